/*
 * Receives the books list response: each entry of the "books" array becomes a BookModel appended
 * to bookList, the list is shown, then it is passed to AppUtils.saveBookList with the static
 * subjectId. Errors show a toast, hide the loader and reveal the retry view.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import com.shriiaarya.a9thsst.R;
import com.shriiaarya.a9thsst.activity.BooksActivity;
import com.shriiaarya.a9thsst.model.BookModel;
import com.shriiaarya.a9thsst.utility.AppUtils;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BooksCallback implements ResponseListener, ErrorListener {
    public final BooksActivity activity;

    public BooksCallback(BooksActivity activity) {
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
        BooksActivity th = activity;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("books");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String id = obj.getString("id");
                String title = obj.getString("book");
                String cover = com.bumptech.glide.ApiUrls.covers + obj.getString("cover");
                String subName = obj.getString("subID");
                th.bookList.add(new BookModel(id, title, cover, subName));
            }
            th.showBooks(th.bookList);
            // Saving runs only after every entry parsed and the list was shown; a parse failure
            // skips both, and entries added before it remain in bookList.
            AppUtils.saveBookList(th, th.bookList, BooksActivity.subjectId);
            th.retryView.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure();
        } finally {
            // Hides the loader on both paths; after a parse error it is hidden a second time,
            // since onFailure also hides it.
            th.loadingView.hide();
        }
    }
}
