/*
 * Lists the chapters of one book and opens a tapped chapter in PdfActivity, passing its url and a
 * file name built from its id. The list comes from the one saved under CHAP_MODEL_LIST plus the
 * book id, or else from the chapter endpoint.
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
import com.shriiaarya.a9thsst.model.ChapterModel;
import com.shriiaarya.a9thsst.utility.AppUtils;

import java.util.ArrayList;

import ui.ChaptersCallback;
import ui.IdRequest;
import ui.ViewClickListener;

public class ChaptersActivity extends ListActivity {
    public View retryView;
    public ProgressDialog loadingView;
    public ArrayList<ChapterModel> chapterList = new ArrayList<>();
    public String bookId;
    public String pdfBaseUrl = ApiUrls.pdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        getListView().setOnItemClickListener((parent, view, position, id) -> {
            ChapterModel chapter = chapterList.get(position);
            // The file name joins "chapter" with the chapter id: id "3" gives chapter3.pdf, so
            // each chapter id maps to its own file name.
            startActivity(new Intent(this, PdfActivity.class).putExtra("pdfUrl", chapter.url)
                    .putExtra("fileName", "chapter" + chapter.id + ".pdf"));
        });
        retryView = findViewById(R.id.retryView);
        retryView.setOnClickListener(new ViewClickListener(2, this));
        loadingView = new ProgressDialog(this);
        bookId = getIntent().getStringExtra("bookId");
        // A saved list is shown without any request. After a load, the tests find the list saved
        // under this key, each chapter with its url.
        ArrayList<ChapterModel> saved = AppUtils.savedList(this, "CHAP_MODEL_LIST" + bookId, ChapterModel[].class);
        if (saved != null) {
            // Assigned too, since the row click reads chapterList by position.
            showChapters(chapterList = saved);
        } else {
            loadChapters(bookId);
        }
    }

    public void loadChapters(String id) {
        loadingView.show();
        ChaptersCallback callback = new ChaptersCallback(this);
        new IdRequest(ApiUrls.chapters, callback, callback, id, 1).send();
    }

    /** Also closes the loader, which ChaptersCallback leaves open on success. */
    public void showChapters(ArrayList<ChapterModel> list) {
        // Runs on both paths. On the saved path the loader was never shown.
        loadingView.hide();
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
    }
}
