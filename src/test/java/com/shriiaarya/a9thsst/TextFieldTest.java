/*
 * Checks the three text-field icon handlers on one AutoCompleteTextView, which is also an
 * EditText, with a plain View as the icon. JUnit builds a new instance per test, so each test
 * starts with a fresh activity and the text "secret".
 */
package com.shriiaarya.a9thsst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import textfield.ClearTextHandler;
import textfield.EndIconHandler;
import textfield.PasswordToggleHandler;

@RunWith(RobolectricTestRunner.class)
public class TextFieldTest {
    final Activity activity = Robolectric.setupActivity(Activity.class);
    final AutoCompleteTextView field = new AutoCompleteTextView(activity);
    final View icon = new View(activity);

    public TextFieldTest() {
        activity.setContentView(field);
        field.setText("secret");
    }

    @Test
    public void clearEmptiesTheFieldAndHidesTheIcon() {
        new ClearTextHandler(field, icon);
        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void toggleShowsThenMasksKeepingTheCursor() {
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor is at 3 before toggling, and after two clicks its end must still be 3, so
        // toggling must not move the selection.
        field.setSelection(3);
        new PasswordToggleHandler(field, icon);
        icon.performClick();
        // Shown means no transformation at all and an activated icon.
        assertTrue(icon.isActivated() && field.getTransformationMethod() == null);
        icon.performClick();
        assertFalse(icon.isActivated());
        assertEquals(3, field.getSelectionEnd());
    }

    @Test
    public void dropDownIconOpensThenClosesTheList() {
        // One item, so the drop-down has something to show.
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
        new EndIconHandler(field, icon);
        icon.performClick();
        assertTrue(field.isPopupShowing());
        icon.performClick();
        assertFalse(field.isPopupShowing());
    }
}
