/*
 * Edit screen for a corporate profile's contact person and address. On init it fills the form from
 * the profile cached in AppSharedPreference. Tapping update runs validation, and only when every
 * check passes does it build a ProfileContactUpdateRequest from the trimmed field text, show
 * progress and hand the request to the presenter. The presenter reports back through the
 * ICorporateProfileView callbacks. On a successful contact-detail response the screen rebuilds a
 * ContactDetails from the current fields, returns it as a RESULT_OK extra and finishes.
 */
package com.valsato.corporate.profilecorporate.update;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileContactUpdateRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ContactDetails;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.profilecorporate.update.interfaces.ICorporateProfileView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CorporateProfileContactDetailEditActivity extends BaseActivity implements ICorporateProfileView {

    @BindView(R.id.et_rsvp_name)
    TextView mPersonNameET;
    @BindView(R.id.et_rsvp_mobile)
    TextView mPersonMobileET;
    @BindView(R.id.et_rsvp_email)
    TextView mPersonEmailET;
    @BindView(R.id.et_country)
    TextView mCountryET;
    @BindView(R.id.et_state)
    TextView mStateET;
    @BindView(R.id.et_city)
    TextView mCityET;
    @BindView(R.id.et_address1)
    TextView mAddress1ET;

    /**
     * These three "1" inputs are the address fields that showData fills and that getCountry,
     * getState, getCity, the request and the returned result all read.
     */
    @BindView(R.id.et_country1)
    TextView mCountry1ET;
    @BindView(R.id.et_state1)
    TextView mState1ET;
    @BindView(R.id.et_city1)
    TextView mCity1ET;

    @BindView(R.id.btn_update)
    Button mUpdateBTN;

    CorporateProfileEditPresenter mPresenter;
    /**
     * Profile as loaded from preferences by showData; it may be null when nothing is stored.
     */
    private CorporateProfileResponse resViewProfile;

    @Override
    protected int getContentView() {
        return R.layout.activity_corporate_profile_contact_detail_edit;
    }

    @Override
    protected void initViews() {
        // Routes update-button taps to onClick, which dispatches them to validateCorporateData.
        mUpdateBTN.setOnClickListener(this);

    }

    @Override
    protected void initVariables() {
        // The presenter is created before showData and keeps this view so it can deliver the
        // update callbacks.
        mPresenter = new CorporateProfileEditPresenter(this);
        showData();
    }


    private void showData() {
        resViewProfile = AppSharedPreference.getInstance().getCorporateProfileJson();
        // With no stored profile the fields stay as the layout defines them.
        if (resViewProfile != null) {
            ContactDetails contactDetails = resViewProfile.getData().getContactDetails();
            // A missing ContactDetails block is skipped, but a present profile is expected to
            // return non-null data.
            if(contactDetails != null){
                mPersonNameET.setText(contactDetails.getContactPersonName());
                mPersonMobileET.setText(contactDetails.getContactPersonPhone());
                mPersonEmailET.setText(contactDetails.getContactPersonEmail());
                // Country, state and city go into the same "1" fields that the getters and the
                // request read, so an unedited form sends the stored values back.
                mCountry1ET.setText(contactDetails.getCountry());
                mState1ET.setText(contactDetails.getState());
                mCity1ET.setText(contactDetails.getCity());
                mAddress1ET.setText(contactDetails.getAddress());
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // View ids not listed in the switch are ignored.
        switch (id) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.btn_update:
                validateCorporateData();
                break;
        }
    }

    /**
     * The checks run in a fixed order and report only the first failure: name, then email
     * presence, then email format, then country, state and city. Mobile and address line may be
     * empty.
     */
    private void validateCorporateData() {
        String contactName = getRsvpName();
        String contactEmail = getRsvpEmail();
        String contactMobile = getRsvpMobile();

        String country = getCountry();
        String state = getState();
        String city = getCity();
        String line1 = getLine1();

        if (TextUtils.isEmpty(contactName)) {
            onValidationFailure("Person name cannot be empty.");
        } else if (TextUtils.isEmpty(contactEmail)) {
            onValidationFailure("Person email cannot be empty.");
        } else {
            Pattern pattern;
            Matcher matcher;
            final String PERSON_EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
            pattern = Pattern.compile(PERSON_EMAIL_PATTERN);
            matcher = pattern.matcher(contactEmail);
            // getRsvpEmail already trimmed the text, so surrounding spaces do not cause a
            // mismatch.
            if (matcher.matches()) {
                if (TextUtils.isEmpty(country)) {
                    onValidationFailure("Country cannot be empty.");
                } else if (TextUtils.isEmpty(state)) {
                    onValidationFailure("State cannot be empty.");
                } else if (TextUtils.isEmpty(city)) {
                    onValidationFailure("City cannot be empty.");
                } else {
                    onValidationComplete();
                }
            } else {
                onValidationFailure("Person email is not valid.");
            }
        }
    }

    /**
     * The request reads the same trimmed field text that validation checked.
     */
    private void updateCorporateProfileContactDetail() {
        ProfileContactUpdateRequest profileContactUpdateRequest = new ProfileContactUpdateRequest();
        profileContactUpdateRequest.setContactPersonName(mPersonNameET.getText().toString().trim());
        profileContactUpdateRequest.setContactPersonPhone(mPersonMobileET.getText().toString().trim());
        profileContactUpdateRequest.setContactPersonEmail(mPersonEmailET.getText().toString().trim());
        profileContactUpdateRequest.setCity(mCity1ET.getText().toString().trim());
        profileContactUpdateRequest.setState(mState1ET.getText().toString().trim());
        profileContactUpdateRequest.setCountry(mCountry1ET.getText().toString().trim());
        profileContactUpdateRequest.setAddress(mAddress1ET.getText().toString().trim());
        // Progress is shown before the call and hidden only in
        // onUpdateProfileContactDetailComplete or onUpdateProfileContactDetailFailure.
        showProgress("Updating your profile. Please wait...");
        mPresenter.updateProfileContactDetail(profileContactUpdateRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns null because this screen has no company-name input.
     */
    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getCountry() {
        return mCountry1ET.getText().toString().trim();
    }

    @Override
    public String getState() {
        return mState1ET.getText().toString().trim();
    }

    @Override
    public String getCity() {
        return mCity1ET.getText().toString().trim();
    }

    @Override
    public String getLine1() {
        return mAddress1ET.getText().toString().trim();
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
    public String getMobile() {
        return null;
    }

    @Override
    public String getRsvpName() {
        return mPersonNameET.getText().toString().trim();
    }

    @Override
    public String getRsvpMobile() {
        return mPersonMobileET.getText().toString().trim();
    }

    @Override
    public String getRsvpEmail() {
        return mPersonEmailET.getText().toString().trim();
    }

    @Override
    public String getWebsite() {
        return null;
    }

    /**
     * Called only by validateCorporateData after every check passes, so the request is sent only
     * for input that passed those checks.
     */
    @Override
    public void onValidationComplete() {
        updateCorporateProfileContactDetail();
    }

    /**
     * The Snackbar needs a view to find its parent, so it is anchored on the update button.
     */
    @Override
    public void onValidationFailure(String error) {
        Snackbar.make(mUpdateBTN, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateProfileComplete(BaseResponse updateProfileResponse) {

    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse baseResponse) {
        hideProgress();
        // Progress is already hidden, so when the response is not a success the screen stays open
        // with no message.
        if(baseResponse.isSuccess()){
            Toast.makeText(this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            ContactDetails profileSummary = new ContactDetails();
            profileSummary.setContactPersonName(mPersonNameET.getText().toString().trim());
            profileSummary.setContactPersonPhone(mPersonMobileET.getText().toString().trim());
            profileSummary.setContactPersonEmail(mPersonEmailET.getText().toString().trim());
            profileSummary.setCity(mCity1ET.getText().toString().trim());
            profileSummary.setState(mState1ET.getText().toString().trim());
            profileSummary.setCountry(mCountry1ET.getText().toString().trim());
            profileSummary.setAddress(mAddress1ET.getText().toString().trim());
            Intent intent = new Intent();
            // The caller reads the result under this key.
            intent.putExtra("corporate_profile_summary_update", profileSummary);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onUpdateProfileContactDetailComplete(BaseResponse baseResponse) {
        hideProgress();
        // When the response is not a success, progress is hidden and the screen stays open without
        // a message.
        if(baseResponse.isSuccess()){
            Toast.makeText(this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            // Values are rebuilt from the current fields, which match what was sent, so the caller
            // can refresh without refetching.
            ContactDetails profileContactDetails = new ContactDetails();
            profileContactDetails.setContactPersonName(mPersonNameET.getText().toString().trim());
            profileContactDetails.setContactPersonPhone(mPersonMobileET.getText().toString().trim());
            profileContactDetails.setContactPersonEmail(mPersonEmailET.getText().toString().trim());
            profileContactDetails.setCity(mCity1ET.getText().toString().trim());
            profileContactDetails.setState(mState1ET.getText().toString().trim());
            profileContactDetails.setCountry(mCountry1ET.getText().toString().trim());
            profileContactDetails.setAddress(mAddress1ET.getText().toString().trim());
            Intent intent = new Intent();
            // The caller must read this key to pick up the updated contact details.
            intent.putExtra("corporate_profile_contact_detail_update", profileContactDetails);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onUpdateProfileFailure(ApiError apiError) {

    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError apiError) {

    }

    @Override
    public void onUpdateProfileContactDetailFailure(ApiError apiError) {
        // The ApiError details are not shown; the user sees only a generic retry message.
        hideProgress();
        Snackbar.make(mUpdateBTN, "Unable to update your profile. Please try again.", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadImageComplete(BaseResponse uploadImageResponse) {

    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {

    }

    @Override
    public void onIndustriesComplete(List<IndustryResponse> industryResponses) {

    }

    @Override
    public void onIndustriesFailure(ApiError apiError) {

    }
}
