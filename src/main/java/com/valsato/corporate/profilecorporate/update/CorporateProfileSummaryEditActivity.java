/*
 * Lets the user edit the corporate profile summary. On start it fills the text field from the
 * corporate profile cached in AppSharedPreference. Pressing update trims the text, shows a
 * progress message and sends it through CorporateProfileEditPresenter. On success it returns a
 * CorporateProfile carrying only the new summary under "corporate_profile_summary_update" with
 * RESULT_OK, then finishes. On a network error it hides progress and shows a generic server error.
 * Only the summary-related ICorporateProfileView callbacks act here; the field getters return
 * null.
 */
package com.valsato.corporate.profilecorporate.update;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfile;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.profilecorporate.update.interfaces.ICorporateProfileView;

import java.util.List;

public class CorporateProfileSummaryEditActivity extends BaseActivity implements ICorporateProfileView {


    @BindView(R.id.et_summary)
    TextView mSummaryET;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_update)
    Button mUpdateBTN;

    private CorporateProfileResponse resViewProfile;

    /**
     * The activity passes itself as the view, so presenter results come back through the callbacks
     * below.
     */
    CorporateProfileEditPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_corporate_profile_summary_edit;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.profile_summary));
        }

        // The activity is its own click listener; clicks are routed by view id in onClick.
        mUpdateBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The presenter has to exist before the update button can call updateProfileSummary.
        mPresenter = new CorporateProfileEditPresenter(CorporateProfileSummaryEditActivity.this);
        showData();
    }

    private void showData() {
        // When no profile is cached, nothing is set and the field keeps its layout default.
        resViewProfile = AppSharedPreference.getInstance().getCorporateProfileJson();
        if (resViewProfile != null) {
            // The summary is shown only when the cached response contains a user profile.
            CorporateProfile userProfile = resViewProfile.getData().getUserProfile();
            if (userProfile != null) {

                String summary = userProfile.getSummary();
                mSummaryET.setText(summary);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_update:
                updateCorporateProfileSummary();
                break;
        }
    }

    private void updateCorporateProfileSummary() {
        ProfileSummaryUpdateRequest profileUpdateRequest = new ProfileSummaryUpdateRequest();
        // Surrounding whitespace is trimmed, so input that is only spaces is sent as an empty
        // summary.
        profileUpdateRequest.setSummary(mSummaryET.getText().toString().trim());

        // Progress is shown before the call, and both the success and the failure callback hide
        // it.
        showProgress(getString(R.string.txt_progress_updating_profile));
        mPresenter.updateProfileSummary(profileUpdateRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getWebsite() {
        return null;
    }

    @Override
    public String getIndustry() {
        return null;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public String getLine1() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getRsvpName() {
        return null;
    }

    @Override
    public String getRsvpEmail() {
        return null;
    }

    @Override
    public String getRsvpMobile() {
        return null;
    }

    @Override
    public String getCountry() {
        return null;
    }

    @Override
    public String getState() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public void onValidationFailure(String message) {
        AppUtilityMethods.showMsg(CorporateProfileSummaryEditActivity.this, message, false);
    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse data) {
        hideProgress();
        // If the server answers but isSuccess() is false, progress is hidden and the screen stays
        // open with no message.
        if (data.isSuccess()) {
            // A fresh object holding only the summary; the calling screen reads it from the result
            // Intent under this key.
            CorporateProfile corporateProfile = new CorporateProfile();
            corporateProfile.setSummary(mSummaryET.getText().toString().trim());

            Intent intent = new Intent();
            intent.putExtra("corporate_profile_summary_update", corporateProfile);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError failureMsg) {
        hideProgress();
        // The ApiError details are not shown; the user always sees the same server error text.
        AppUtilityMethods.showMsg(CorporateProfileSummaryEditActivity.this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void onUpdateProfileContactDetailComplete(BaseResponse data) {

    }

    @Override
    public void onUpdateProfileContactDetailFailure(ApiError failureMsg) {

    }

    @Override
    public void onUpdateProfileComplete(BaseResponse res) {

    }


    @Override
    public void onUploadImageComplete(BaseResponse res) {

    }

    @Override
    public void onUploadImageFailure(ApiError failureMsg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves the same as the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateProfileFailure(ApiError failureMsg) {

    }

    @Override
    public void onIndustriesComplete(List<IndustryResponse> data) {

    }

    @Override
    public void onIndustriesFailure(ApiError failureMsg) {

    }
}
