/*
 * Fetches the category list as JSON from the fixed category endpoint each time the service handles
 * an intent. Each entry of the response's data array becomes a CategoryBeen holding its id and
 * category name. Each one is sent as its own broadcast, in array order and limited to this app, so
 * receivers build the list one item at a time. A failed request shows a toast with the status
 * message, and a JSON error is only printed, so any categories already sent stay sent.
 */
package module.blu.service.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import module.been.CategoryBeen;
import module.blu.service.base.BaseIntentService;
import module.constants.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCatList extends BaseIntentService {
	
	/**
	 * Built with the service as its context; that context also serves the error toast.
	 */
	AQuery aQuery = new AQuery(this);

    public ServiceCatList(){
        super("ServiceCatList");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // The request is asynchronous, so parsing and broadcasting happen later in the callback,
        // not before this call returns.
        asyncJson();
    }


    public void asyncJson() {

        String url = AppConstants.Category_url;

        Log.d("tag", "URL called:" + url);

        aQuery.ajax(url, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {

                if (json != null) {
                    // successful ajax call, broadcast each category
                    try {
                        JSONObject mainJsonObject = new JSONObject(json.toString());
                        if (mainJsonObject != null) {
                            // Throws JSONException if the response has no data array, and then
                            // nothing is broadcast.
                            JSONArray list = mainJsonObject.getJSONArray("data");
                            if (list != null) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject subObject = list.getJSONObject(i);
                                    CategoryBeen categoryBeen = new CategoryBeen();

                                    // A missing id or category_name throws here and ends the loop;
                                    // entries before it have already been published.
                                    categoryBeen.id = subObject.getInt("id");
                                    categoryBeen.catName = subObject.getString("category_name");
                                    publishResult(categoryBeen);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    	e.printStackTrace();
                    }

                } else {
                    Toast.makeText(aQuery.getContext(), "Error:" + status.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public void publishResult(CategoryBeen categoryBeen) {
        Intent intent = new Intent(AppConstants.RECEIVER_CAT_LIST);
        // Keeps delivery to receivers inside this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra(AppConstants.EXTRA_CAT_LIST, categoryBeen);
        sendBroadcast(intent);
    }
}
