/*
 * One click listener serving several screens, chosen by mode, with target cast to the type that
 * mode expects; a target of another type throws ClassCastException. Modes 0 to 3 reload the apps,
 * books, chapters or PDF screen when a network is available and otherwise only toast, mode 5
 * clears a text field, mode 6 hands the click to its handler, and every other mode toggles
 * password visibility.
 */
package ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.datepicker.l_2;
import com.shriiaarya.a9thsst.R;
import com.shriiaarya.a9thsst.activity.AppsActivity;
import com.shriiaarya.a9thsst.activity.BooksActivity;
import com.shriiaarya.a9thsst.activity.ChaptersActivity;
import com.shriiaarya.a9thsst.activity.PdfActivity;
import com.shriiaarya.a9thsst.utility.AppUtils;

import textfield.ClearTextHandler;
import textfield.EndIconHandler;
import textfield.PasswordToggleHandler;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Held as Object so one class can cover all modes; its real type must match mode.
     */
    public final Object target;
    public final int mode;

    public ViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // AppsActivity reload
                AppsActivity appsActivity = (AppsActivity) target;
                if (AppUtils.isNetworkAvailable(appsActivity)) {
                    appsActivity.retryView.setVisibility(View.GONE);
                    appsActivity.loadApps();
                } else {
                    Toast.makeText(appsActivity, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1: // BooksActivity reload
                BooksActivity booksActivity = (BooksActivity) target;
                if (AppUtils.isNetworkAvailable(booksActivity)) {
                    booksActivity.retryView.setVisibility(View.GONE);
                    // Books reload with the static subjectId, while chapters below use the
                    // activity's own bookId.
                    booksActivity.loadBooks(BooksActivity.subjectId);
                } else {
                    Toast.makeText(booksActivity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2: // ChaptersActivity reload
                ChaptersActivity chaptersActivity = (ChaptersActivity) target;
                if (AppUtils.isNetworkAvailable(chaptersActivity)) {
                    chaptersActivity.retryView.setVisibility(View.GONE);
                    chaptersActivity.loadChapters(chaptersActivity.bookId);
                } else {
                    Toast.makeText(chaptersActivity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3: // PdfActivity reload
                PdfActivity pdfActivity = (PdfActivity) target;
                if (AppUtils.isNetworkAvailable(pdfActivity)) {
                    // Here the download starts before the retry view is hidden, the reverse of the
                    // other reload modes.
                    pdfActivity.downloadPdf();
                    pdfActivity.retryView.setVisibility(View.GONE);
                } else {
                    Toast.makeText(pdfActivity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                l_2 listener = (l_2) target;
                listener.G();
                throw null;
            case 5: // Clear EditText
                ClearTextHandler clearHandler = (ClearTextHandler) target;
                EditText editText = clearHandler.editText;
                if (editText != null) {
                    // Clearing the Editable in place keeps the same text object, so attached
                    // watchers see the change; with no field at all neither the clear nor the icon
                    // refresh runs.
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearHandler.refreshIcon();
                }
                break;
            case 6:
                EndIconHandler handler = (EndIconHandler) target;
                handler.handleClick();
                break;
            // Reached by mode 7, any higher value and any negative value.
            default: // Password Visibility toggle
                PasswordToggleHandler toggle = (PasswordToggleHandler) target;
                if (toggle.editText != null) {
                    // The cursor end is saved before switching the transformation and restored
                    // after it; getSelectionEnd gives -1 when there is no selection, which the pos
                    // >= 0 check skips.
                    int pos = toggle.editText.getSelectionEnd();
                    // A password transformation is removed to show the text; any other state,
                    // including none, gets one to hide it.
                    if (toggle.editText != null && toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (pos >= 0) {
                        toggle.editText.setSelection(pos);
                    }
                    toggle.refreshIcon();
                }
                break;
        }
    }
}
