/*
 * Downloads a PDF into the activity's private file named fileName (mode 0) or reports a failed
 * download (any other mode). The download path posts every view change through runOnUiThread: it
 * shows the progress layout, posts a ProgressUpdater after each chunk, then a UiRunnable with mode
 * 1 and the file name on success, or a new DownloadTask with mode 1 on any exception, which runs
 * the failure branch on the UI thread.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.shriiaarya.a9thsst.activity.PdfActivity;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import tasks.UiRunnable;

public final class DownloadTask implements Runnable {
    public final int mode;
    public final PdfActivity activity;

    public DownloadTask(PdfActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // File download
                PdfActivity th = activity;
                String cName = th.fileName;
                th.runOnUiThread(() -> {
                    th.progressLayout.setVisibility(View.VISIBLE);
                    th.contentView.setVisibility(View.GONE);
                });
                // The file is opened, and with MODE_PRIVATE truncated, before the connection is
                // made, so a failed connection still leaves a file of this name behind.
                try (FileOutputStream fos = th.openFileOutput(cName, Context.MODE_PRIVATE)) {
                    URLConnection connection = new URL(th.pdfUrl).openConnection();
                    // The length is -1 when the server gives no size.
                    int length = connection.getContentLength();
                    InputStream is = new BufferedInputStream(connection.getInputStream());
                    byte[] data = new byte[8192];
                    long total = 0;
                    int count;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        // total is a long, so total * 100 cannot overflow int first; 4096 of 16384
                        // bytes gives 25, and an unknown length always shows 0.
                        int percent = length > 0 ? (int) ((total * 100) / length) : 0;
                        th.runOnUiThread(new ProgressUpdater(th, percent, total, length));
                        fos.write(data, 0, count);
                    }
                    // Flush the output stream
                    fos.flush();
                    fos.close();
                    is.close();
                    // for Update UI runOnUiThread
                    th.runOnUiThread(new UiRunnable(th, 1, cName));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Handle the error on the main thread
                    th.runOnUiThread(new DownloadTask(th, 1));
                }
                break;
            default: // File fail message
                PdfActivity ti = activity;
                Toast.makeText(ti, "Download failed:", Toast.LENGTH_SHORT).show();
                ti.loadingView.hide();
                ti.retryView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
