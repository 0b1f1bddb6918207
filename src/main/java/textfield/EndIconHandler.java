/*
 * Only the field is kept, since handleClick asks the field alone whether its popup is showing. The
 * icon just receives a click listener with code 6 and this handler.
 */
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

import ui.ViewClickListener;

/** A drop-down field's icon: a click shows the field's drop-down, or dismisses it when it shows. */
public final class EndIconHandler {
    public final AutoCompleteTextView field;

    public EndIconHandler(AutoCompleteTextView field, View icon) {
        this.field = field;
        icon.setOnClickListener(new ViewClickListener(6, this));
    }

    public void handleClick() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
