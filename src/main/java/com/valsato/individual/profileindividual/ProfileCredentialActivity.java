/*
 * Edits the mobile number and email of the stored individual profile, plus a secondary email. On
 * start it fills the fields from the profile cached in shared preferences. A click on the update
 * button goes to the presenter, which reads the trimmed values back through the getters. When the
 * presenter reports a successful server response, the activity returns the entered mobile and
 * email to its caller as a result and closes.
 */
package com.valsato.individual.profileindividual;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileCredentialRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.profileindividual.interfaces.IProfileCredentialPresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileCredentialView;

public class ProfileCredentialActivity extends BaseActivity implements IProfileCredentialView {


    @BindView(R.id.et_mobile)
    EditText mMobileET;

    @BindView(R.id.et_email)
    EditText mEmailET;

    @BindView(R.id.et_sec_email)
    EditText mSecEmailET;

    @BindView(R.id.btn_update)
    Button mUpdateBtn;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private IProfileCredentialPresenter mPresenter;
    /**
     * Cached profile loaded in showData. It stays null when shared preferences have no profile
     * saved.
     */
    private IndividualProfileResponse resViewProfile;

    @Override
    protected int getContentView() {
        return R.layout.activity_profile_credential;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar must already be bound by the time super.onCreate returns, because it is used
        // right away as the action bar.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.profile_credential));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        // The activity itself is the click listener, and update is the only view registered here,
        // so every onClick comes from it.
        mUpdateBtn.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The presenter is created before showData, and onClick uses it, so it exists before the
        // user can press update.
        mPresenter = new ProfileCredentialPresenter(this);
        showData();
    }

    @Override
    public void onClick(View view) {
        mPresenter.validateData();
    }

    private void showData() {
        // Both null checks below must pass before any field is filled. With no cached profile the
        // inputs stay empty. The secondary email field is never filled from the cache.
        resViewProfile = AppSharedPreference.getInstance().getIndividualProfileJson();
        if (resViewProfile != null) {
            UserProfile profile = resViewProfile.getData().getUserProfile();
            if (profile != null) {
                mMobileET.setText(profile.getMobileNo());
                mEmailET.setText(profile.getEmailId());
            }
        }
    }

    @Override
    public void onValidationComplete() {
        ProfileCredentialRequest request = new ProfileCredentialRequest();
        request.setMobileNo(getMobile());
        request.setEmailId(getEmail());
        request.setSecondaryEmail(getSecondaryEmail());
        showProgress(getString(R.string.txt_progress_updating_profile));
        mPresenter.updateProfileCredential(request);
    }

    @Override
    public String getMobile() {
        // These getters return trimmed text, so input that is only whitespace comes back as an
        // empty string.
        return mMobileET.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return mEmailET.getText().toString().trim();
    }

    @Override
    public String getSecondaryEmail() {
        return mSecEmailET.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // No password input is bound on this screen, so the three password getters return null.
        return null;
    }

    @Override
    public String getNewPassword() {
        return null;
    }

    @Override
    public String getConfirmPassword() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onValidationFailure(String msg) {
        AppUtilityMethods.showMsg(this, msg, false);
    }

    @Override
    public void onProfileCredentialComplete(BaseResponse response) {
        // The progress indicator is hidden before the success check, so it is dismissed for both
        // successful and unsuccessful responses.
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            // The returned profile is built from the current field values, not from the server
            // response. It carries only the mobile and primary email.
            UserProfile userProfile = new UserProfile();
            String etMobile = getMobile();
            String etEmail = getEmail();
            userProfile.setMobileNo(etMobile);
            userProfile.setEmailId(etEmail);
            Intent returnIntent = new Intent();
            // The caller reads the updated profile under this exact key, together with RESULT_OK.
            // finish then closes the screen.
            returnIntent.putExtra("individual_profile_credential_update", userProfile);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }

    }

    @Override
    public void onProfileCredentialFailure(ApiError e) {
        hideProgress();
        AppUtilityMethods.showMsg(this, e.getMessage(), false);
    }
}
