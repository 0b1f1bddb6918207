/*
 * Mirrors each seek bar change into percentText as "N %", and when the user lets go below 100 it
 * toasts that the download is unfinished and shows the retry view.
 */
package ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.shriiaarya.a9thsst.activity.PdfActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfActivity activity;

    public SeekBarListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.percentText.setText(progress + " %");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PdfActivity pdfActivity = activity;
        // Only values under 100 react on release; at exactly 100 nothing happens.
        if (seekBar.getProgress() < 100) {
            Toast.makeText(pdfActivity, "Download is not complete", Toast.LENGTH_SHORT).show();
            pdfActivity.retryView.setVisibility(View.VISIBLE);
        }
    }
}
