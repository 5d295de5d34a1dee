/*
 * Receives a JSON request's outcome: the parsed response or its Volley error.
 */
package net.lanvifen.lanvifen;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface VolleyCallbackJson {
        void onSuccess(JSONObject response);
        void onError(VolleyError error);

}
