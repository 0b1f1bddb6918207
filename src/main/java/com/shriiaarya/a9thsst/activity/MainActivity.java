/*
 * Builds the start list from the subjects string array plus one last More apps row, and routes a
 * tap by its position. Nothing is loaded over the network here.
 */
package com.shriiaarya.a9thsst.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.shriiaarya.a9thsst.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: the subjects (a subject's position + 1 is its subjectId), then "More apps".
 */
public class MainActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.subjects)));
        // Counted before More apps is added, so that row's position equals this count. With four
        // subjects, rows 0 to 3 open books and row 4 opens apps.
        int subjects = items.size();
        items.add(getString(R.string.more_apps));
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        getListView().setOnItemClickListener((parent, view, position, id) -> startActivity(position < subjects
                ? new Intent(this, BooksActivity.class).putExtra("subjectId", String.valueOf(position + 1))
                : new Intent(this, AppsActivity.class)));
    }
}
