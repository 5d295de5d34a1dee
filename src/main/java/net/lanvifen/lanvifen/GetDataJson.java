/*
 * Sends JSON POST requests through one shared Volley queue and passes each parsed response or
 * error to a VolleyCallbackJson. Every getRecords overload ends in the five-argument form. That
 * form builds the body from paired key and value lists plus an optional string array, adds a
 * Cookie header read from the WebView cookie store, and enqueues the request. getStringImage
 * separately turns a bitmap into Base64 text.
 */
package net.lanvifen.lanvifen;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDataJson {
    String mUrl = "";
    int MY_SOCKET_TIMEOUT_MS = 120000;
    ArrayList<String> mKeyArrayList;
    ArrayList<String> mValueArrayList;
    /**
     * Defaults to true and only the boolean overload sets it. No other overload resets it, so the
     * value carries over to later calls on this instance.
     */
    boolean mIsCookie = true;
    Context mContext;
    // one queue for the whole app, so its worker threads are started once
    static RequestQueue mRequestQueue;

    public GetDataJson(Context context) {
        mContext = context;

    }

    public void getRecords(final VolleyCallbackJson callback, String url) {
        this.getRecords(callback,url,null,null);
    }

    public void getRecords(final VolleyCallbackJson callback, String url,boolean isCookie) {
        mIsCookie = isCookie;
        this.getRecords(callback,url,null,null);
    }

    public void getRecords(final VolleyCallbackJson callback, String url, ArrayList<String> keyArrayList, ArrayList<String> valueArrayList) {
        getRecords(callback,url,keyArrayList,valueArrayList,null);
    }

    /**
     * Returns once the request is queued. Volley later calls the callback on the main thread with
     * the parsed object or the error.
     */
    public void getRecords(final VolleyCallbackJson callback, String url, ArrayList<String> keyArrayList, ArrayList<String> valueArrayList,String[] values) {
        mKeyArrayList = keyArrayList;
        mValueArrayList = valueArrayList;
        Map<String,String> params = new HashMap<String,String>();
        // Pairs are matched by index, so valueArrayList needs at least as many entries as
        // keyArrayList. A repeated key keeps its last value, and a null key list gives the empty
        // body {}.
        if (mKeyArrayList != null) {
            for (int i = 0; i < mKeyArrayList.size(); i++) {
                params.put(mKeyArrayList.get(i), mValueArrayList.get(i));
            }
        }


        JSONObject parameters = new JSONObject(params);

        // Added after the pairs, so it replaces any pair keyed ProductFeatureValuesId; for
        // example, values {"4","9"} add "ProductFeatureValuesId":["4","9"].
        if (values != null) {
            JSONArray arr = new JSONArray();
            for (String value : values) {
                arr.put(value);
            }
            try {
                parameters.put("ProductFeatureValuesId", arr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, parameters,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject result) {
                        callback.onSuccess(result);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callback.onError(volleyError);
                    }
                }) {@Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Volley asks for headers only when it sends the request, so mIsCookie and the cookie
            // are read at that time.
            Map<String, String> params = new Hashtable<String, String>();

            if (mIsCookie) {
                // CookieSyncManager.getInstance throws IllegalStateException unless createInstance
                // has run first.
                CookieSyncManager.createInstance(mContext);
                CookieManager cookieManage = CookieManager.getInstance();
                // The cookie comes from this fixed page under the stored SITE_URL, whatever url
                // the request targets.
                String url = Configuration.getInstance().getString(mContext, Configuration.SharedPrefsTypes.SITE_URL)+"/api_mobile/user_android/def_app.aspx";
                CookieSyncManager.getInstance().sync();
                // Hashtable rejects null values; no cookie stored yet means no header
                String cookie = cookieManage.getCookie(url);
                if (cookie != null) {
                    params.put("Cookie", cookie);
                }
            }
            return params;
        }};
        // With the default single retry and a backoff multiplier of 1, the first attempt waits
        // 120000 ms and the retry waits 240000 ms before onError.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (mRequestQueue == null) {
            // Using the application context keeps the static queue from holding on to the activity
            // or service that made the first request.
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Compresses at JPEG quality 50, then encodes with Base64.DEFAULT, which wraps the text into
     * lines separated by newline characters.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        Log.i("000000000000000",encodedImage);
        return encodedImage;
    }

}
