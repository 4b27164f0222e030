package com.valsato.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.google.firebase.database.FirebaseDatabase;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Firebase;

import java.util.HashMap;
import java.util.Map;

/**
 * Base Activity class which is sub class of {@link AppCompatActivity AppCompatActivity}: sets the
 * screen's layout, binds its views and defines the fields and methods common to all screens.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected AppSharedPreference mAppPreference;
    protected AppUtilityMethods mUtility;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        mAppPreference = AppSharedPreference.getInstance();
        mUtility = new AppUtilityMethods(this);
        initViews();
        initVariables();
    }

    /**
     * <p>{@link ProgressDialog} is displayed.</p>
     *
     * @param message message displayed with loader.
     */
    protected void showProgress(String message) {
        hideProgress();
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(message);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    protected void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Keeps the signed-in user's name and picture under Users/{uid} in the Firebase database,
     * where the chat screens read them.
     */
    protected void createFirebaseUser(String uid, String name, String image) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("image", image);
        FirebaseDatabase.getInstance(Firebase.getInstance(this)).getReference().child("Users").child(uid)
                .updateChildren(user);
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    protected abstract void initVariables();
}
