/*
 * Drives the activities under Robolectric against ApiServer, which is started before each test and
 * stopped after. Results that workers post run only when the main looper is idled, so every wait
 * for a load goes through waitFor. open, list and clickRow build an activity from extras, wait for
 * its adapter and tap a row.
 */
package com.shriiaarya.a9thsst;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import api.ApiServer;

import com.bumptech.glide.ApiUrls;
import com.shriiaarya.a9thsst.activity.AppsActivity;
import com.shriiaarya.a9thsst.activity.BooksActivity;
import com.shriiaarya.a9thsst.activity.ChaptersActivity;
import com.shriiaarya.a9thsst.activity.MainActivity;
import com.shriiaarya.a9thsst.activity.PdfActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens against the API stand-in on api.base's port. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from ApiUrls.base, so setting api.base moves both the app and the server.
        server = ApiServer.start(URI.create(ApiUrls.base).getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Idles the main looper, where the workers post, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds, each idling the main looper so posted
        // results run. The condition is then asserted once more, so a timeout fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key, value pairs, e.g. ("subjectId", "1"). An odd count fails on the last
        // key's missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs create, start and resume, so onCreate's load has already begun when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ListView list(Activity activity) throws InterruptedException {
        ListView list = ((ListActivity) activity).getListView();
        // Only a show method sets an adapter, so this waits until the list has arrived.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    static Intent clickRow(Activity activity, int position) throws InterruptedException {
        list(activity).performItemClick(null, position, position);
        // The intent the tapped row started, or null when it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void subjectsOpenTheirBooksAndMoreAppsOpensApps() throws Exception {
        MainActivity activity = open(MainActivity.class);
        // Row 3 holds the fourth subject and row 4 More apps, so these checks assume four
        // subjects.
        assertEquals("Economics", list(activity).getItemAtPosition(3));
        assertEquals("2", clickRow(activity, 1).getStringExtra("subjectId"));
        assertEquals(AppsActivity.class.getName(), clickRow(activity, 4).getComponent().getClassName());
    }

    @Test
    public void booksOfOneSubjectAreShownSavedAndShownAgainWithTheServerStopped() throws Exception {
        // The first open loads two books. The second open has no server to ask, so it passes only
        // if the first load saved the list under BOOK_MODEL_LIST1.
        assertEquals(2, list(open(BooksActivity.class, "subjectId", "1")).getCount());
        server.stop(0);
        BooksActivity again = open(BooksActivity.class, "subjectId", "1");
        assertEquals("History Workbook", list(again).getItemAtPosition(1).toString());
        // Row 1 is the second book, whose id is "2".
        assertEquals("2", clickRow(again, 1).getStringExtra("bookId"));
    }

    @Test
    public void chaptersOfOneBookAreShownWithTheirUrlAndSaved() throws Exception {
        ChaptersActivity activity = open(ChaptersActivity.class, "bookId", "1");
        assertEquals("Unit 1: Socialism in Europe", list(activity).getItemAtPosition(1).toString());
        assertEquals(ApiUrls.pdf + "ch1.pdf", clickRow(activity, 0).getStringExtra("pdfUrl"));
        // The loader must be closed after a load, which showChapters does.
        assertTrue(!activity.loadingView.isShowing());
        // The loaded list must also be saved under CHAP_MODEL_LIST1 with each chapter's url, such
        // as the one ending in ch2.pdf.
        assertTrue(activity.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getString("CHAP_MODEL_LIST1", "").contains(ApiUrls.pdf + "ch2.pdf"));
    }

    @Test
    public void failureShowsRetryWhichWithoutANetworkStays() throws Exception {
        // With the server stopped the request fails, so retry shows and the loader closes. Then,
        // with no active network, a retry click only shows a toast and leaves retry visible.
        server.stop(0);
        BooksActivity activity = open(BooksActivity.class, "subjectId", "2");
        waitFor(() -> activity.retryView.isShown() && !activity.loadingView.isShowing());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        activity.retryView.performClick();
        assertTrue(activity.retryView.isShown());
        assertEquals("Check Your Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appsRetryOnceTheServerIsUpShowsThemAndTheyOpenTheirLink() throws Exception {
        server.stop(0);
        AppsActivity activity = open(AppsActivity.class);
        waitFor(activity.retryView::isShown);
        // Restarts the server on the same port and replaces the field, so @After stops the new
        // one.
        startServer();
        activity.retryView.performClick();
        assertEquals("9th Science", list(activity).getItemAtPosition(1).toString());
        // The row click puts the app's link into the intent's data.
        assertEquals("https://example.org/apps/9thsci", clickRow(activity, 1).getDataString());
    }

    static PdfActivity openPdf(String file) {
        // Every PDF test saves to chapter.pdf in the app's files.
        return open(PdfActivity.class, "pdfUrl", ApiUrls.pdf + file, "fileName", "chapter.pdf");
    }

    @Test
    public void twoPageChapterIsDownloadedWithProgressAndShown() throws Exception {
        PdfActivity activity = openPdf("ch1.pdf");
        waitFor(activity.contentView::isShown);
        // Read relative to the working folder, as ApiServer reads its files, so the tests must run
        // from the project root.
        byte[] served = Files.readAllBytes(Path.of("stubs/api/ch1.pdf"));
        assertArrayEquals(served, Files.readAllBytes(activity.getFileStreamPath("chapter.pdf").toPath()));
        assertEquals("100 %", activity.percentText.getText().toString());
        // A 426-byte file shows as 426 B, the form formatSize gives below 1024.
        assertEquals("426 B of 426 B", activity.progressText.getText().toString());
        assertEquals("chapter.pdf: 2 pages", activity.contentView.getText().toString());
    }

    @Test
    public void missingPdfShowsFailureAndRetry() throws Exception {
        PdfActivity activity = openPdf("missing.pdf");
        waitFor(activity.retryView::isShown);
        // ApiServer answers 404 for a PDF it does not have, and the test expects this toast for
        // it.
        assertEquals("Download failed:", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void releasingTheBarBelowFullShowsRetry() throws Exception {
        PdfActivity activity = openPdf("ch1.pdf");
        // Moving the bar to 40 and releasing it must show retry at once, even while the download
        // goes on.
        activity.progressBar.setProgress(40);
        shadowOf(activity.progressBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.progressBar);
        assertTrue(activity.retryView.isShown());
        waitFor(activity.contentView::isShown);
        // A retry after the download has finished starts it again. The test waits only for the
        // loader to close.
        activity.retryView.performClick();
        waitFor(() -> !activity.loadingView.isShowing());
    }
}
