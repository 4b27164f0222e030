/*
 * Screen for changing the account password. It reads the current, new and confirm-password fields
 * and hands update clicks to a ProfileCredentialPresenter. When onValidationComplete is called, it
 * checks the new password locally before sending the change. A progress indicator is shown just
 * before the request and hidden in both the success and failure callbacks, and a successful
 * response closes the screen.
 */
package com.valsato.individual.profileindividual;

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
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.profileindividual.interfaces.IProfileCredentialPresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileCredentialView;

public class ProfilePasswordChangeActivity extends BaseActivity implements IProfileCredentialView {
    @BindView(R.id.et_password)
    EditText mPasswordET;
    @BindView(R.id.et_new_password)
    EditText mNewPasswordET;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPasswordET;
    @BindView(R.id.btn_update)
    Button mUpdateBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created in initVariables. onClick and onValidationComplete are its only users here.
     */
    private IProfileCredentialPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_profile_password_change;
    }

    @Override
    protected void initVariables() {
        mPresenter = new ProfileCredentialPresenter(this);
    }

    @Override
    protected void initViews() {
        // The activity itself listens, and onClick ignores which view was clicked, so any view
        // given this listener starts validation.
        mUpdateBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        // If setSupportActionBar leaves no action bar, the title and up arrow are skipped rather
        // than dereferencing null.
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setTitle(getString(R.string.profile_credential));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * This screen has no email, mobile or secondary-email fields, so these getters of the shared
     * credential view return null.
     */
    @Override
    public String getEmail() {
        return null;
    }
    @Override
    public String getMobile() {
        return null;
    }
    @Override
    public String getSecondaryEmail() {
        return null;
    }
    @Override
    public String getPassword() {
        return mPasswordET.getText().toString();
    }
    @Override
    public String getNewPassword() {
        return mNewPasswordET.getText().toString();
    }
    @Override
    public String getConfirmPassword() {
        return mConfirmPasswordET.getText().toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        mPresenter.validateData();
    }
    @Override
    public void onValidationComplete() {
        // The regex check runs before the match check, so a weak new password is reported even
        // when the confirm field matches. Example: if the new password passes isValidPassword but
        // the confirm value differs by one character, the mismatch message is shown and no request
        // is sent.
        if (!AppUtilityMethods.isValidPassword(getNewPassword())) {
            onValidationFailure(getString(R.string.txt_password_regex));
        } else if (!getNewPassword().equals(getConfirmPassword())) {
            onValidationFailure("Confirm Password must be same as password");
        } else {
            // Only the current and new passwords go into the request; the confirm value serves
            // only the match check above.
            ProfileCredentialRequest request = new ProfileCredentialRequest();
            request.setPassword(getPassword());
            request.setNewPassword(getNewPassword());
            showProgress(getString(R.string.txt_progress_updating_profile));
            mPresenter.updateProfileCredential(request);
        }
    }
    @Override
    public void onValidationFailure(String msg) {
        AppUtilityMethods.showMsg(this, msg, false);
    }
    @Override
    public void onProfileCredentialComplete(BaseResponse response) {
        // Hiding first removes the indicator shown in onValidationComplete, whether the server
        // accepts or rejects the change.
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }
    @Override
    public void onProfileCredentialFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showMsg(this, error.getMessage(), false);
    }
}
