/*
 * Downloads the PDF named by the pdfUrl extra and shows it from the app's file named by the
 * fileName extra. onCreate finds the views and starts the download at once. DownloadTask runs on a
 * new thread with this activity. UiRunnable, once posted to the UI thread, reads loadingView,
 * progressLayout and contentView directly to hide the loader and progress and reveal the content.
 */
package com.shriiaarya.a9thsst.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shriiaarya.a9thsst.R;

import java.util.Locale;

import pdf.PdfView;

import ui.DownloadTask;
import ui.SeekBarListener;
import ui.ViewClickListener;

public class PdfActivity extends Activity {
    public SeekBar progressBar;
    public TextView progressText;
    public TextView percentText;
    public View retryView;
    public ProgressDialog loadingView;
    public View progressLayout;
    public PdfView contentView;
    public String fileName;
    public String pdfUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        progressText = findViewById(R.id.progressText);
        percentText = findViewById(R.id.percentText);
        retryView = findViewById(R.id.retryView);
        retryView.setOnClickListener(new ViewClickListener(3, this));
        progressLayout = findViewById(R.id.progressLayout);
        contentView = findViewById(R.id.contentView);
        loadingView = new ProgressDialog(this);
        fileName = getIntent().getStringExtra("fileName");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        downloadPdf();
    }

    public void downloadPdf() {
        loadingView.show();
        new Thread(new DownloadTask(this, 0)).start();
    }

    /** "?" for an unknown (negative) size. */
    public static String formatSize(int size) {
        if (size < 0) {
            return "?";
        }
        // Below 1024 the exact count is shown, e.g. 426 gives "426 B".
        if (size < 1024) {
            return size + " B";
        }
        // Units are powers of 1024 with one decimal, in the US locale so the point is always a
        // dot. 1536 gives 1.5 KB and 1048576 gives 1.0 MB, while 1048575 rounds up to 1024.0 KB.
        return size < 1024 * 1024 ? String.format(Locale.US, "%.1f KB", size / 1024f)
                : String.format(Locale.US, "%.1f MB", size / (1024f * 1024f));
    }
}
