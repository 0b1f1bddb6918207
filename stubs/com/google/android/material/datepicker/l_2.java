package com.google.android.material.datepicker;

/** Stand-in for a part of a date-picker library that no registry serves: ViewClickListener's G(). */
public class l_2 {
    public void G() {
    }
}
