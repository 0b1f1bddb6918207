/*
 * Platform helpers: a connectivity check, and a Gson-backed list cache in the private MY_PREF
 * preferences, where saveBookList writes keys of the form savedList reads.
 */
package com.shriiaarya.a9thsst.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public final class AppUtils {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives false, and so does one that exists but is not connected.
        return info != null && info.isConnected();
    }

    public static void saveBookList(Context context, ArrayList list, String subjectId) {
        context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit()
                .putString("BOOK_MODEL_LIST" + subjectId, new Gson().toJson(list)).apply();
    }

    /** The list saved in MY_PREF under the key, or null when none is. */
    public static <T> ArrayList<T> savedList(Context context, String key, Class<T[]> type) {
        String json = context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getString(key, null);
        // A saved empty array gives an empty list, not null, so callers treat it as saved. The
        // result is a fresh ArrayList that can be changed.
        return json == null ? null : new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }
}
