/*
 * Runs the one-time-code screen for email and mobile. The FROM extra picks which channel rows are
 * shown, clicks go to the presenter, and the presenter reports back through the IOtpView callbacks
 * here. A verify click flows through validation, then on*ValidationComplete builds the request,
 * then verify*Otp, then on*OtpVerifyComplete. That last step either returns RESULT_OK to the
 * caller, reveals the sign-up button, or, for code 711, sends a profile update. The sign-up button
 * fetches a corporate or individual profile, copies it into mAppPreference, registers the Firebase
 * token, and only then opens the home screen.
 */
package com.valsato.individual.signupindividual.otp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.request.VerifyEmailOtpRequest;
import com.valsato.common.network.models.request.VerifyMobileOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfile;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.profilecorporate.view.CorporateProfileActivity;
import com.valsato.individual.profileindividual.ProfileActivity;
import com.valsato.individual.signupindividual.otp.interfaces.IOtpPresenter;
import com.valsato.individual.signupindividual.otp.interfaces.IOtpView;

/**
 * The views below are assigned by OtpActivity_ViewBinding. This activity is also the single click
 * listener for every control registered in initViews, and onClick tells them apart by view id.
 */
public class OtpActivity extends BaseActivity implements IOtpView {
    @BindView(R.id.iv_back)
    ImageView mBackIV;
    @BindView(R.id.et_email_otp)
    EditText mEmailOtpET;
    @BindView(R.id.tv_email_verify)
    TextView mEmailVerifyTV;
    @BindView(R.id.iv_email_verified)
    ImageView mEmailVerifiedIV;
    @BindView(R.id.tv_resend_email)
    TextView mEmailResendTV;
    @BindView(R.id.et_mobile_otp)
    EditText mMobileOtpET;
    @BindView(R.id.tv_mobile_verify)
    TextView mMobileVerifyTV;
    @BindView(R.id.iv_mobile_verified)
    ImageView mMobileVerifiedIV;
    @BindView(R.id.tv_resend_mobile)
    TextView mMobileResendTV;
    @BindView(R.id.btn_signup)
    Button mSignupBTN;
    @BindView(R.id.tv_otp_message)
    TextView mOtpMessageTV;
    @BindView(R.id.tv_verify_otp)
    TextView mVerifyOtpTV;
    @BindView(R.id.ll_email_verify)
    LinearLayout mEmailVerifyLL;
    @BindView(R.id.ll_mobile_verify)
    LinearLayout mMobileVerifyLL;

    /**
     * Created in initVariables with this activity as its view and destroyed in onDestroy. Every
     * network action on this screen goes through it.
     */
    private IOtpPresenter mPresenter;
    /**
     * Holds the caller's code from the FROM extra, or -1 when the extra is absent. It is read
     * again in onClick and in both verify callbacks, and -1 or any unknown code falls through to
     * their default branches.
     */
    private int from;
    /**
     * Built once from the stored login id and user type and reused for every email and mobile
     * resend. A later change to either stored value is not picked up.
     */
    private ResendOtpRequest resendOtpRequest;
    /**
     * Set only for code 711, from the data1 extra. Its names, designation and company feed the
     * profile update sent after the mobile code is verified.
     */
    private UserProfile profile;
    private String data;

    @Override
    protected int getContentView() {
        return R.layout.activity_otp;
    }

    @Override
    protected void initViews() {
        mBackIV.setOnClickListener(this);
        mEmailVerifyTV.setOnClickListener(this);
        mEmailResendTV.setOnClickListener(this);
        mMobileVerifyTV.setOnClickListener(this);
        mMobileResendTV.setOnClickListener(this);
        mSignupBTN.setOnClickListener(this);

        from = getIntent().getIntExtra("FROM", -1);
        data = getIntent().getStringExtra("data");

        // Each code hides the channel it does not verify: 711 and 327 keep only the mobile row,
        // while 710, 709, 336, 330 and 328 keep only the email row. For example, 327 shows the
        // mobile sign-up message and hides both the email row and its resend link.
        if (from == 711) {
            profile = getIntent().getParcelableExtra("data1");
            mOtpMessageTV.setText(R.string.txt_otp_message_individual_edit);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            mEmailVerifyLL.setVisibility(View.GONE);
            mEmailResendTV.setVisibility(View.GONE);
        } else if (from == 710) {
            mOtpMessageTV.setText(R.string.txt_otp_message_corporate_signup);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            mMobileVerifyLL.setVisibility(View.GONE);
            mMobileResendTV.setVisibility(View.GONE);
        } else if (from == 709) {
            mOtpMessageTV.setText(R.string.txt_otp_message_corporate_signup);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            // Codes 709 and 336 also hide the verify-OTP heading.
            mVerifyOtpTV.setVisibility(View.GONE);
            mVerifyOtpTV.setVisibility(View.GONE);
            mMobileVerifyLL.setVisibility(View.GONE);
            mMobileResendTV.setVisibility(View.GONE);
        } else if (from == 336) {
            mOtpMessageTV.setText(R.string.txt_otp_message_corporate_signup);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            mVerifyOtpTV.setVisibility(View.GONE);
            mMobileVerifyLL.setVisibility(View.GONE);
            mMobileResendTV.setVisibility(View.GONE);
        } else if (from == 330) {
            mOtpMessageTV.setText(R.string.txt_otp_message_corporate_signup);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            mMobileVerifyLL.setVisibility(View.GONE);
            mMobileResendTV.setVisibility(View.GONE);
        } else if (from == 328) {
            mOtpMessageTV.setText(R.string.txt_otp_message_individual_signup_email);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            mMobileVerifyLL.setVisibility(View.GONE);
            mMobileResendTV.setVisibility(View.GONE);
        } else if (from == 327) {
            mOtpMessageTV.setText(R.string.txt_otp_message_individual_signup_mobile);
            mVerifyOtpTV.setText(R.string.txt_verify_otp_corporate_signup);
            mEmailVerifyLL.setVisibility(View.GONE);
            mEmailResendTV.setVisibility(View.GONE);
        } else if (mAppPreference.getUser() == 2) {
            mMobileVerifyLL.setVisibility(View.GONE);
            mMobileResendTV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new OtpPresenter(this);
        resendOtpRequest = new ResendOtpRequest();
        // The resend request carries no code, only who to resend to: the stored login id and user
        // type.
        resendOtpRequest.setId(mAppPreference.getLoginId());
        resendOtpRequest.setUserType(mAppPreference.getUser());
    }

    @Override
    public void onClick(View v) {
        // Looked up on every click but used only by the verify and resend branches, which hide the
        // keyboard of whatever view currently has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_email_verify:
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.validateEmail();
                break;
            case R.id.tv_resend_email:
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.resendEmailOtp(resendOtpRequest);
                break;
            case R.id.tv_mobile_verify:
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.validateMobile();
                break;
            case R.id.tv_resend_mobile:
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.resendMobileOtp(resendOtpRequest);
                break;
            // The progress shown here stays up through both the profile fetch and the device-token
            // update. It is hidden in onUpdateDeviceTokenComplete or wherever one of these steps
            // fails.
            case R.id.btn_signup:
                showProgress(getString(R.string.txt_progress_authentication));
                // Codes 709 and 336 fetch the corporate profile; every other code, -1 included,
                // fetches the individual profile.
                if (from == 709)
                    mPresenter.getCorporateProfile();
                else if (from == 336)
                    mPresenter.getCorporateProfile();
                else
                    mPresenter.getIndividualProfile();
                break;
        }
    }

    @Override
    public String getEmailOTP() {
        // Trimmed so that surrounding spaces are not part of the code the presenter validates.
        return mEmailOtpET.getText().toString().trim();
    }

    @Override
    public String getMobileOTP() {
        return mMobileOtpET.getText().toString().trim();
    }

    @Override
    public void onEmailValidationComplete() {
        // Reached only after the presenter's validateEmail accepts the input. The code is re-read
        // and trimmed the same way as in getEmailOTP, and the login id and user type come from
        // mAppPreference.
        showProgress(getString(R.string.txt_progress_verify_otp));
        VerifyEmailOtpRequest verifyEmailOtpRequest = new VerifyEmailOtpRequest(mEmailOtpET.getText().toString().trim(),
                mAppPreference.getLoginId(), mAppPreference.getUser());
        mPresenter.verifyEmailOtp(verifyEmailOtpRequest);

    }

    @Override
    public void onEmailValidationFailure(String message) {
        AppUtilityMethods.showErrorDialog(this, message, false);
    }

    @Override
    public void onMobileValidationComplete() {
        showProgress(getString(R.string.txt_progress_verify_otp));
        // For code 711 the request is flagged with setTemp(true); every other code sends the same
        // request without the flag.
        if (from == 711) {
            VerifyMobileOtpRequest request = new VerifyMobileOtpRequest(mMobileOtpET.getText().toString().trim(),
                    mAppPreference.getLoginId(), mAppPreference.getUser());
            request.setTemp(true);
            mPresenter.verifyMobileOtp(request);
        } else {
            VerifyMobileOtpRequest request = new VerifyMobileOtpRequest(mMobileOtpET.getText().toString().trim(),
                    mAppPreference.getLoginId(), mAppPreference.getUser());
            mPresenter.verifyMobileOtp(request);
        }
    }

    @Override
    public void onMobileValidationFailure(String message) {
        AppUtilityMethods.showErrorDialog(this, message, false);
    }


    @Override
    public void onEmailOtpVerifyComplete(IndividualSignupResponse response) {
        hideProgress();
        // On success, 709 and the default branch keep the screen open with the sign-up button
        // shown. Codes 330, 328 and 327 hand RESULT_OK back to the caller and finish, and the
        // Intent only names a class and carries no extras.
        if (response.isSuccess()) {
            if (from == 709)
                mSignupBTN.setVisibility(View.VISIBLE);
            else if (from == 330) {
                setResult(RESULT_OK, new Intent(this, CorporateProfileActivity.class));
                finish();
            } else if (from == 328) {
                setResult(RESULT_OK, new Intent(this, ProfileActivity.class));
                finish();
            } else if (from == 327) {
                setResult(RESULT_OK, new Intent(this, ProfileActivity.class));
                finish();
            } else {
                mSignupBTN.setVisibility(View.VISIBLE);
                mEmailVerifyTV.setVisibility(View.GONE);
                mEmailVerifiedIV.setVisibility(View.VISIBLE);
                mEmailResendTV.setVisibility(View.GONE);
            }
            // finish() does not return from this method, so the session token and login flag are
            // stored on every success branch, including those that just finished.
            // response.getData() must be non-null whenever isSuccess() is true.
            mAppPreference.setSessionToken(response.getData().getProviderSessionToken());
            mAppPreference.setIsLogin(true);

        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onEmailOtpVerifyFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    public void onMobileOtpVerifyComplete(IndividualSignupResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            // Unlike the email path, 328 and 327 finish here without storing the session token or
            // login flag. Only the default branch below stores them.
            if (from == 328) {
                setResult(RESULT_OK, new Intent(this, ProfileActivity.class));
                finish();
            } else if (from == 327) {
                setResult(RESULT_OK, new Intent(this, ProfileActivity.class));
                finish();
            } else if (from == 711) {
                // Progress is shown again and stays up until onUpdateProfileComplete. When profile
                // is null, nothing follows the hideProgress above.
                if (profile != null) {
                    showProgress(getString(R.string.txt_progress_updating_profile));
                    ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest();
                    profileUpdateRequest.setFirstName(profile.getFirstName());
                    profileUpdateRequest.setLastName(profile.getLastName());
                    profileUpdateRequest.setDesignation(profile.getDesignation());
                    profileUpdateRequest.setCompany(profile.getCompany());
                    mPresenter.updateProfile(profileUpdateRequest);
                }
            } else {
                mSignupBTN.setVisibility(View.VISIBLE);
                mMobileVerifyTV.setVisibility(View.GONE);
                mMobileVerifiedIV.setVisibility(View.VISIBLE);
                mMobileResendTV.setVisibility(View.GONE);
                mAppPreference.setSessionToken(response.getData().getProviderSessionToken());
                mAppPreference.setIsLogin(true);
            }

        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onMobileOtpVerifyFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    public void onResendEmailOtpComplete(IndividualSignupResponse response) {
        // Only a successful resend is reported, and the message is a fixed string rather than the
        // server's text.
        if (response.isSuccess()) {
            AppUtilityMethods.showMsg(this, getString(R.string.txt_email_otp_message), false);
        }
    }

    @Override
    public void onResendEmailOtpFailure(ApiError error) {
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    public void onResendMobileOtpComplete(IndividualSignupResponse response) {
        if (response.isSuccess()) {
            AppUtilityMethods.showMsg(this, getString(R.string.txt_mobile_otp_message), false);
        }
    }

    @Override
    public void onResendMobileOtpFailure(ApiError error) {
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse response) {
        if (response.isSuccess()) {
            UserProfile profile = response.getData().getUserProfile();

            if (profile != null) {
                // The whole response, not just the profile, is stored as JSON before the
                // individual fields are copied out one by one.
                Gson gson = new Gson();
                String json = gson.toJson(response);
                mAppPreference.setIndividualProfileJson(json);
                mAppPreference.setFirstTimeLogin(true);
                mAppPreference.setLoginId(profile.getId());
                mAppPreference.setIsLogin(true);
                mAppPreference.setUserType("Individual");
                mAppPreference.setProfileId(profile.getUserProfileId());
                mAppPreference.setFirstName(profile.getFirstName());
                mAppPreference.setLastName(profile.getLastName());
                mAppPreference.setEmail(profile.getEmailId());
                mAppPreference.setMobile(profile.getMobileNo());
                mAppPreference.setProfileUrl(profile.getUserProfilePic());
                mAppPreference.setCompany(profile.getCompany());
                mAppPreference.setTitle(profile.getDesignation());
                mAppPreference.setAddress(profile.getCity());

                // The picture URL is the stored path appended to a fixed storage host, or null
                // when the profile has no picture. The Firebase user is keyed by the profile id as
                // a string, and its display name is first and last name joined by one space. For
                // example, id 42 with names A and B gives "42" and "A B".
                String profilePic = null;
                if (profile.getUserProfilePic() != null)
                    profilePic = "https://s3.us-east-2.amazonaws.com/" + profile.getUserProfilePic();
                createFirebaseUser(String.valueOf(profile.getUserProfileId()), profile.getFirstName() + " " + profile.getLastName(), profilePic);
                // The home screen opens only after this token update is answered, in
                // onUpdateDeviceTokenComplete or onUpdateDeviceTokenFailure.
                mPresenter.updateDeviceToken(FirebaseInstanceId.getInstance().getToken());
            } else {
                hideProgress();
            }
        } else {
            hideProgress();
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    /**
     * finish() removes this screen, so Back from the home screen does not return to code entry.
     */
    private void openHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onIndividualProfileFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    public void onCorporateProfileComplete(CorporateProfileResponse response) {
        // Compared with the individual path, no first-login flag, address or Firebase user is set,
        // and the device token is sent even when the profile is null.
        if (response.isSuccess()) {
            CorporateProfile profile = response.getData().getUserProfile();
            if (profile != null) {
                Gson gson = new Gson();
                String json = gson.toJson(response);
                mAppPreference.setCorporateProfileJson(json);
                mAppPreference.setLoginId(profile.getId());
                mAppPreference.setIsLogin(true);
                mAppPreference.setUserType("Corporate");
                mAppPreference.setProfileId(profile.getUserProfileId());
                mAppPreference.setFirstName(profile.getFirstName());
                mAppPreference.setLastName(profile.getLastName());
                mAppPreference.setEmail(profile.getEmailId());
                mAppPreference.setMobile(profile.getMobileNo());
                mAppPreference.setProfileUrl(profile.getUserProfilePic());
                mAppPreference.setCompany(profile.getCompany());
                mAppPreference.setTitle(profile.getDesignation());
            }
            mPresenter.updateDeviceToken(FirebaseInstanceId.getInstance().getToken());
        } else {
            hideProgress();
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onCorporateProfileFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    public void onUpdateDeviceTokenComplete(BaseResponse response) {
        hideProgress();
        openHomePage();
    }

    @Override
    public void onUpdateDeviceTokenFailure(ApiError error) {
        hideProgress();
        openHomePage();
    }

    @Override
    public void onUpdateProfileComplete(BaseResponse response) {
        hideProgress();
        // On success the server's message is shown as a toast, ProfileActivity is started with
        // flags that clear the activities above it, and this screen finishes. A failed response
        // only hides the progress.
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onUpdateProfileFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showErrorDialog(this, error.getMessage(), false);
    }

    @Override
    protected void onDestroy() {
        // The presenter created in initVariables is destroyed here, before the base class tears
        // down the activity.
        mPresenter.destroy();
        super.onDestroy();
    }

}
