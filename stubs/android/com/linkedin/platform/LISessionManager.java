/*
 * Stand-in for the LinkedIn SDK's LISessionManager, a sign-in service that is not rebuilt here.
 * init starts the sign-in as an activity for result (ACTION_AUTHORIZE, AUTH_REQUEST_CODE); the
 * result comes back through the activity's onActivityResult, which hands it to onActivityResult
 * here. RESULT_OK with EXTRA_ACCESS_TOKEN and EXTRA_PROFILE (the member's profile as a JSON string)
 * signs the member in; any other result is a failed sign-in. One manager per application.
 */
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;

public class LISessionManager {

    public static final int AUTH_REQUEST_CODE = 0x4C49;
    public static final String ACTION_AUTHORIZE = "com.linkedin.platform.action.AUTHORIZE";
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_PROFILE = "profile";

    private static LISessionManager sInstance;

    private final Context mContext;
    private final LISession mSession = new LISession();
    private AuthListener mAuthListener;

    private LISessionManager(Context context) {
        mContext = context;
    }

    public static synchronized LISessionManager getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LISessionManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void init(Activity activity, Scope scope, AuthListener callback, boolean showGoToAppStoreDialog) {
        mAuthListener = callback;
        Intent intent = new Intent(ACTION_AUTHORIZE).putExtra(EXTRA_SCOPE, scope.toString());
        activity.startActivityForResult(intent, AUTH_REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != AUTH_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            mSession.signIn(data.getStringExtra(EXTRA_ACCESS_TOKEN), data.getStringExtra(EXTRA_PROFILE));
            mAuthListener.onAuthSuccess();
        } else {
            mAuthListener.onAuthError(new LIAuthError("LinkedIn sign-in did not succeed"));
        }
    }

    public LISession getSession() {
        return mSession;
    }
}
