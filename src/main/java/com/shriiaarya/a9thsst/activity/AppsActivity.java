/*
 * Shows a list of other apps fetched from the apps endpoint, and opens a tapped app's link with
 * whatever handles ACTION_VIEW. onCreate wires the row and retry clicks and then loads. The same
 * AppsCallback receives either the body or the failure.
 */
package com.shriiaarya.a9thsst.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.ApiUrls;
import com.shriiaarya.a9thsst.R;
import com.shriiaarya.a9thsst.model.AppModel;

import java.util.ArrayList;

import request.TextRequest;

import ui.AppsCallback;
import ui.ViewClickListener;

public class AppsActivity extends ListActivity {
    public View retryView;
    public ProgressDialog loadingView;
    public ArrayList<AppModel> appList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        // The position indexes appList, not the adapter's list, so appList must hold the shown
        // items in the shown order.
        getListView().setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).link))));
        retryView = findViewById(R.id.retryView);
        retryView.setOnClickListener(new ViewClickListener(0, this));
        loadingView = new ProgressDialog(this);
        // Nothing is saved for apps, so every open fetches the list again.
        loadApps();
    }

    public void loadApps() {
        loadingView.show();
        AppsCallback callback = new AppsCallback(this);
        // The callback serves as both listeners. Nothing in this class hides the loader shown
        // above, so closing it is left to the callback.
        new TextRequest(ApiUrls.apps, callback, callback).send();
    }

    public void showApps(ArrayList<AppModel> list) {
        // Each row's text is AppModel.toString, the title.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
    }
}
