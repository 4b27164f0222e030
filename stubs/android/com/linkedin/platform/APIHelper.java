/*
 * Stand-in for the LinkedIn SDK's APIHelper. It does not reach LinkedIn: a GET request is answered,
 * on the main thread, with the signed-in member's profile (whatever the URL asks), or with an error
 * when no member is signed in.
 */
package com.linkedin.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class APIHelper {

    public static APIHelper getInstance(Context context) {
        return new APIHelper();
    }

    public void getRequest(Context context, String url, final ApiListener apiListener) {
        final LISession session = LISessionManager.getInstance(context).getSession();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!session.isValid()) {
                    apiListener.onApiError(new LIApiError("No LinkedIn member is signed in"));
                    return;
                }
                try {
                    apiListener.onApiSuccess(new ApiResponse(new JSONObject(session.mProfile)));
                } catch (JSONException e) {
                    apiListener.onApiError(new LIApiError(e.getMessage()));
                }
            }
        });
    }
}
