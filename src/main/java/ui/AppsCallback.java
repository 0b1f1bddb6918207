/*
 * Receives the apps list response: onSuccess parses the "apps" array of a JSON object into
 * AppModel entries appended to the activity's appList, displays them and hides the retry view,
 * while onFailure toasts, hides the loader and shows the retry view. A JSONException from any
 * lookup is routed into onFailure.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import com.shriiaarya.a9thsst.activity.AppsActivity;
import com.shriiaarya.a9thsst.model.AppModel;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppsCallback implements ResponseListener, ErrorListener {
    public final AppsActivity activity;

    public AppsCallback(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        activity.loadingView.hide();
        activity.retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String response) {
        AppsActivity th = activity;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("apps");
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject obj = jsonArray.getJSONObject(index);
                // getString throws when a key is missing, which ends the loop; entries already
                // added stay in appList, but showApps is not reached.
                String Id = obj.getString("id");
                String Title = obj.getString("name");
                // The icon field is appended to a base URL constant, so "x.png" becomes that base
                // followed by x.png.
                String Icon = com.bumptech.glide.ApiUrls.icons + obj.getString("icon");
                String Link = obj.getString("link");
                AppModel model = new AppModel(Id, Title, Icon, Link);
                th.appList.add(model);
            }
            th.showApps(th.appList);
            th.retryView.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure();
        } finally {
            // Runs even after a parse error, so the loader always closes.
            th.loadingView.hide();
        }
    }
}
