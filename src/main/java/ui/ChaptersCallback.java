/*
 * Receives the chapter list response: each entry of the "chapter" array becomes a ChapterModel
 * whose pdf field is appended to the activity's pdfBaseUrl, the list is shown, and the whole of
 * chapterList is stored as Gson JSON in the "MY_PREF" preferences. On a JSONException it falls
 * back to onFailure, which toasts, hides the loader and shows the retry view.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shriiaarya.a9thsst.R;
import com.shriiaarya.a9thsst.activity.ChaptersActivity;
import com.shriiaarya.a9thsst.model.ChapterModel;

import java.util.ArrayList;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChaptersCallback implements ResponseListener, ErrorListener {
    public final ChaptersActivity activity;

    public ChaptersCallback(ChaptersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
        activity.loadingView.hide();
        activity.retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String response) {
        // The success path here changes neither loadingView nor retryView itself.
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("chapter");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject obj = jsonArray.getJSONObject(index);
                String Id = obj.getString("id");
                String unit = obj.getString("unit");
                String chapter = obj.getString("chap");
                String bookID = obj.getString("bookID");
                String pdf = obj.getString("pdf");
                // A pdf value of "c1.pdf" gives pdfBaseUrl followed by c1.pdf.
                String url = activity.pdfBaseUrl + pdf;
                activity.chapterList.add(new ChapterModel(Id, unit, chapter, bookID, url));
            }
            activity.showChapters(activity.chapterList);
            // Cache the chapter list per book
            ArrayList list = activity.chapterList;
            String bookId = activity.bookId;
            // apply() writes to disk asynchronously.
            SharedPreferences.Editor editor = activity.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
            String json = new Gson().toJson(list);
            // The key carries the book id, so bookId "7" stores under "CHAP_MODEL_LIST7"; since
            // entries are appended, the saved JSON holds everything chapterList contains at this
            // point.
            editor.putString("CHAP_MODEL_LIST" + bookId, json);
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure();
        }
    }
}
