/*
 * The icon is activated whenever the field's transformation is anything but
 * PasswordTransformationMethod, including none: a masked field gives false and a null method gives
 * true. refreshIcon runs once at construction, and a click has to leave the icon in line again.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import ui.ViewClickListener;

/** A password field's icon: a click shows or masks the text; the icon is activated while it shows. */
public final class PasswordToggleHandler {
    public final EditText editText;
    public final View icon;

    public PasswordToggleHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ViewClickListener(7, this));
        refreshIcon();
    }

    public void refreshIcon() {
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
