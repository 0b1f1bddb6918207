/*
 * Posted by the download loop to the UI thread, it sets the progress bar to the percentage and
 * fills the progress text with formatted downloaded and total sizes.
 */
package ui;

import com.shriiaarya.a9thsst.R;
import com.shriiaarya.a9thsst.activity.PdfActivity;

public final class ProgressUpdater implements Runnable {
    public final PdfActivity activity;
    public final int progress;
    public final long downloaded;
    public final int total;

    public ProgressUpdater(PdfActivity activity, int progress, long downloaded, int total) {
        this.activity = activity;
        this.progress = progress;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final void run() {
        PdfActivity pdfActivity = activity;
        pdfActivity.progressBar.setProgress(progress);
        // total is -1 when the server sent no length, and it is formatted as given.
        pdfActivity.progressText.setText(pdfActivity.getString(R.string.download_progress, PdfActivity.formatSize((int) downloaded), PdfActivity.formatSize(total)));
    }
}
