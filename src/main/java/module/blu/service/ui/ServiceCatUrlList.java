/*
 * Fetches the item JSON and takes, from its data array, the entry at the position held by the
 * shared Session as the selected category. That entry's count and frame_image fields define a run
 * of numbered PNG URLs under the frame base path. Each URL is broadcast separately within this
 * app. The Session position must be set before the service starts; a failed request shows a toast,
 * and a JSON error is only printed.
 */
package module.blu.service.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.List;

import module.base.Session;
import module.blu.service.base.BaseIntentService;
import module.constants.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCatUrlList extends BaseIntentService {

	List<String> list1;
	
	AQuery aQuery = new AQuery(this);
	/**
	 * Shared singleton; its category position is read when the response arrives, not when the
	 * intent is handled.
	 */
	Session session = Session.getInstance();
	
	public ServiceCatUrlList() {
		super("ServiceCatUrlList");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		super.onHandleIntent(intent);
		
		list1 = new ArrayList<String>();
		
		asyncJson();
	}

	public void asyncJson() {

		String url = AppConstants.Item_url;

		Log.d("tag", "URL called:" + url);

		try {
			aQuery.ajax(url, JSONObject.class, new AjaxCallback<JSONObject>() {
				@Override
				public void callback(String url, JSONObject json,
						AjaxStatus status) {

					if (json != null) {
						// successful ajax call, broadcast a frame image URL
						// for each frame of the selected category
						try {
							JSONObject mainJsonObject = new JSONObject(json
									.toString());
							if (mainJsonObject != null) {
								JSONArray list = mainJsonObject
										.getJSONArray("data");
								
								
								// The Session value is used as a zero-based array index, so 2
								// selects the third entry; an index outside the array throws
								// JSONException.
								JSONObject jsonObject = list.getJSONObject(session.getCategoriesID());
									// count arrives as a string and is parsed to an int here.
									int count = Integer.parseInt(jsonObject.getString("count"));	
									if (list != null) {

										// Numbering starts at 1 and includes count: with count 3
										// and frame_image "f", the URLs end in f1.png, f2.png and
										// f3.png, with no separator before the number.
										for (int i = 1; i <= count; i++) {
											
											String imageUrl =AppConstants.Frame_url +jsonObject.getString("frame_image") + i+".png";
											
											publishResult(imageUrl);
										}
									}
								}
							
						} catch (JSONException e) {
						e.printStackTrace();
						}

					} else {
					Toast.makeText(aQuery.getContext(),
							"Error:" + status.getMessage(), Toast.LENGTH_LONG)
							.show();
					}
				}
			});
		} catch (Exception ex) {
		Toast.makeText(aQuery.getContext(), "Error:" + ex.getMessage(),
				Toast.LENGTH_LONG).show();}

		}
	
	 public void publishResult(String imageUrl) {
	        Intent intent = new Intent(AppConstants.RECEIVER_CAT_URL_LIST);
	        intent.setPackage(getPackageName());
	        intent.putExtra(AppConstants.EXTRA_CAT_URL_LIST, imageUrl);
	        sendBroadcast(intent);
	    }
}
