/*
 * Must run on the UI thread because it changes views. The file comes from getFileStreamPath, the
 * app's private files folder, so the download must have written it there under the same name.
 */
package tasks;

import android.view.View;

import com.shriiaarya.a9thsst.activity.PdfActivity;

/** Posted to the UI thread once the download is done: shows the downloaded file. */
public final class UiRunnable implements Runnable {
    public final PdfActivity activity;
    public final int mode;
    public final String fileName;

    public UiRunnable(PdfActivity activity, int mode, String fileName) {
        this.activity = activity;
        this.mode = mode;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        activity.loadingView.hide();
        activity.progressLayout.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.contentView.show(activity.getFileStreamPath(fileName));
    }
}
