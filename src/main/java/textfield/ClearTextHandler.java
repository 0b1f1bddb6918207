/*
 * Sets the icon's visibility from the text length when built: "secret" shows it and an empty field
 * hides it. Nothing here watches typing, so refreshIcon has to run again after the text changes.
 */
package textfield;

import android.view.View;
import android.widget.EditText;

import ui.ViewClickListener;

/** A text field's clear icon: shown while the field holds text; a click clears the field. */
public final class ClearTextHandler {
    public final EditText editText;
    public final View icon;

    public ClearTextHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ViewClickListener(5, this));
        refreshIcon();
    }

    public void refreshIcon() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
