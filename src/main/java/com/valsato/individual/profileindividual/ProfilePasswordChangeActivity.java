package com.valsato.individual.profileindividual;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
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

    @Override
    protected int getContentView() {
        return R.layout.activity_profile_password_change;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setTitle(getString(R.string.profile_credential));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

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
    public void onClick(View v) {

    }
    @Override
    public void onValidationComplete() {

    }
    @Override
    public void onValidationFailure(String msg) {

    }
    @Override
    public void onProfileCredentialComplete(BaseResponse response) {

    }
    @Override
    public void onProfileCredentialFailure(ApiError error) {

    }
}
