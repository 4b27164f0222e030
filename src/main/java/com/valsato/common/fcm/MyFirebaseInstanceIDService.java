/*
 * Keeps the device's push registration token current. When Firebase reports a refreshed token, it
 * is saved to the app preferences and, if a user is logged in, also sent to the server through the
 * shared ApiManager. The result of that upload goes to a listener whose callbacks do nothing.
 */
package com.valsato.common.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.preferences.AppSharedPreference;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Saved before any upload, so the token is kept even when nobody is logged in.
        AppSharedPreference.getInstance().setDeviceToken(refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Both callbacks are empty, so a failed upload is not retried here.
     */
    private IApiListener<BaseResponse> mDeviceTokenApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
        }

        @Override
        public void onError(ApiError error) {
        }
    };

    /** Stores the token with the signed-in user on the server; logging in sends it otherwise. */
    private void sendRegistrationToServer(String token) {
        if (AppSharedPreference.getInstance().getIsLogin()) {
            ApiManager manager = ApiManager.getInstance();
            manager.createObservable(manager.createService().putDeviceToken(token))
                    .subscribe(new SubscriberCallback<>(mDeviceTokenApiListener));
        }
    }
}
