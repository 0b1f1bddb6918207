/*
 * Lists the books of one subject and opens a tapped book's chapters by its id. The list comes from
 * the one saved under BOOK_MODEL_LIST plus the subject id when there is one; otherwise it is
 * requested with that id.
 */
package com.shriiaarya.a9thsst.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.ApiUrls;
import com.shriiaarya.a9thsst.R;
import com.shriiaarya.a9thsst.model.BookModel;
import com.shriiaarya.a9thsst.utility.AppUtils;

import java.util.ArrayList;

import ui.BooksCallback;
import ui.IdRequest;
import ui.ViewClickListener;

public class BooksActivity extends ListActivity {
    /**
     * Static, so it is shared by every instance and holds the id of the subject opened last.
     */
    public static String subjectId;
    public View retryView;
    public ProgressDialog loadingView;
    public ArrayList<BookModel> bookList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        getListView().setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, ChaptersActivity.class).putExtra("bookId", bookList.get(position).id)));
        retryView = findViewById(R.id.retryView);
        retryView.setOnClickListener(new ViewClickListener(1, this));
        loadingView = new ProgressDialog(this);
        subjectId = getIntent().getStringExtra("subjectId");
        // Same key that AppUtils.saveBookList writes. Any saved list is shown without a request,
        // so it is never refreshed from the server here.
        ArrayList<BookModel> saved = AppUtils.savedList(this, "BOOK_MODEL_LIST" + subjectId, BookModel[].class);
        if (saved != null) {
            // Assigned as well as shown, because the row click reads bookList by position.
            showBooks(bookList = saved);
        } else {
            loadBooks(subjectId);
        }
    }

    public void loadBooks(String id) {
        loadingView.show();
        BooksCallback callback = new BooksCallback(this);
        // The callback serves as both listeners. showBooks leaves the loader open, so closing it
        // falls to the callback.
        new IdRequest(ApiUrls.books, callback, callback, id, 0).send();
    }

    public void showBooks(ArrayList<BookModel> list) {
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
    }
}
