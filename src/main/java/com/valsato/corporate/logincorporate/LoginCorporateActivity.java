/*
 * Corporate login screen that validates credentials through ILoginPresenter, logs in, and then
 * runs a chain of follow-up requests before opening the home screen. Each presenter callback
 * starts the next step: login, corporate profile, device token update, industries, then event
 * types, event list types and gatherings as needed, with each response saved into mAppPreference.
 * The progress dialog shown before login stays up across the whole chain until a failure path or
 * startHome hides it. Every failure from the token update onward still goes home, while login and
 * profile failures keep the user on this screen.
 */
package com.valsato.corporate.logincorporate;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.LandingActivity;
import com.valsato.common.activity.forgotpassword.ForgotPasswordActivity;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateProfile;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.IndividualSignupData;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.corporate.logincorporate.interfaces.ILoginPresenter;
import com.valsato.corporate.logincorporate.interfaces.ILoginView;
import com.valsato.corporate.signupcorporate.SignUpCorporateActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;

import java.util.List;

public class LoginCorporateActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.til_username)
    TextInputLayout mUsernameTIL;
    @BindView(R.id.til_password)
    TextInputLayout mPasswordTIL;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.btn_signup)
    Button mSignUpBtn;
    @BindView(R.id.et_username)
    EditText mUsernameET;
    @BindView(R.id.et_password)
    EditText mPasswordET;
    @BindView(R.id.tv_forgot_pwd)
    TextView mForgotPasswordTV;
    @BindView(R.id.tv_corporate)
    TextView mCorporateTV;
    private ILoginPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_corporate;
    }

    @Override
    protected void initViews() {
        // All four clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        mLoginBtn.setOnClickListener(this);
        mSignUpBtn.setOnClickListener(this);
        mForgotPasswordTV.setOnClickListener(this);
        mCorporateTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The validation result comes back through onValidationComplete or one of the
                // failure callbacks, not as a return value.
                mPresenter.validateData();
                break;
            case R.id.btn_signup:
                Intent signupIntent = new Intent(this, SignUpCorporateActivity.class);
                startActivity(signupIntent);
                // Sign-up and the corporate shortcut finish this screen, while forgot password
                // leaves it on the back stack to return to.
                finish();
                break;
            case R.id.tv_forgot_pwd:
                Intent forgotPasswordIntent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(forgotPasswordIntent);
                break;
            case R.id.tv_corporate:
                // Opens the home screen with user value 2 stored, but without logging in or
                // storing a session token.
                mAppPreference.setUser(2);
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public String getUsername() {
        return mUsernameET.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPasswordET.getText().toString();
    }

    @Override
    public void onValidationComplete() {
        // Connectivity is checked before any request; when offline, only a snackbar shows, and no
        // progress dialog or login starts.
        if (new NetworkStatus(this).isInternetOn()) {
            // This progress stays visible through the whole follow-up chain until a failure path
            // or startHome hides it.
            showProgress(getString(R.string.txt_progress_authentication));
            mPresenter.doLogin();
        } else {
            Snackbar.make(mLoginBtn, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUsernameValidationFailure(String message) {
        mUsernameTIL.setError(message);
        mUsernameTIL.requestFocus();
    }

    @Override
    public void onPasswordValidationFailure(String message) {
        mPasswordTIL.setError(message);
        mPasswordTIL.requestFocus();
    }

    @Override
    public void onValidationFailure(String message) {
        Snackbar snackbar = Snackbar.make(mLoginBtn, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.color_primary));
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, LandingActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginComplete(IndividualSignupResponse individualSignupResponse) {
        // On success the id and session token are saved first, and then the profile request
        // follows; the email and login id saved here may later be overwritten by values from the
        // profile.
        if (individualSignupResponse.isSuccess()) {
            mAppPreference.setUserType("Corporate");
            mAppPreference.setUser(2);
            mAppPreference.setIsLogin(true);
            mAppPreference.setEmail(mUsernameET.getText().toString().trim());
            mAppPreference.setLoginId(individualSignupResponse.getData().getId());
            mAppPreference.setSessionToken(individualSignupResponse.getData().getProviderSessionToken());
            mPresenter.getCorporateProfile();
        } else {
            // On an unsuccessful login the progress is hidden. If the response still carries data,
            // its id and user value 2 are stored, and an unverified email sends the user to OTP
            // instead of showing the server message.
            hideProgress();
            IndividualSignupData data = individualSignupResponse.getData();
            if (data != null) {
                mAppPreference.setLoginId(data.getId());
                mAppPreference.setUser(2);
                if (!data.isEmailVerified()) {
                    openOtpPage();
                } else {
                    AppUtilityMethods.showMsg(this, individualSignupResponse.getMessage(), false);
                }
            } else {
                AppUtilityMethods.showMsg(this, individualSignupResponse.getMessage(), false);
            }
        }
    }

    /**
     * Passes the FROM extra as 709 and finishes this screen.
     */
    private void openOtpPage() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 709);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginFailure(ApiError error) {
        // Any error shows the generic server-error string; the ApiError's own details are not
        // shown.
        hideProgress();
        AppUtilityMethods.showMsg(this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void onCorporateProfileComplete(CorporateProfileResponse profileResponse) {
        // An unsuccessful profile response only hides the progress, leaving the user here with no
        // message.
        if (profileResponse.isSuccess()) {
            CorporateProfile userProfile = profileResponse.getData().getUserProfile();
            if (userProfile != null) {
                // The whole profile response, not just the user profile, is stored as JSON.
                String corporateJson = new Gson().toJson(profileResponse);
                mAppPreference.setCorporateProfileJson(corporateJson);
                mAppPreference.setLoginId(userProfile.getId());
                mAppPreference.setProfileId(userProfile.getUserProfileId());
                mAppPreference.setFirstName(userProfile.getFirstName());
                mAppPreference.setLastName(userProfile.getLastName());
                mAppPreference.setEmail(userProfile.getEmailId());
                mAppPreference.setMobile(userProfile.getMobileNo());
                mAppPreference.setProfileUrl(userProfile.getUserProfilePic());
                mAppPreference.setCompany(userProfile.getCompany());
                mAppPreference.setTitle(userProfile.getDesignation());
                // The third argument is a picture URL built by prefixing the stored picture path
                // with a fixed storage host, or null when the profile has no picture.
                createFirebaseUser(String.valueOf(userProfile.getUserProfileId()), userProfile.getCompany(), userProfile.getUserProfilePic() != null
                        ? "https://s3.us-east-2.amazonaws.com/" + userProfile.getUserProfilePic() : null);
            }
            // Reached even when the user profile is null, so the chain continues with the device
            // token update either way.
            mPresenter.updateDeviceToken(FirebaseInstanceId.getInstance().getToken());
        } else {
            hideProgress();
        }
    }

    @Override
    public void onCorporateProfileFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showMsg(this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void onUpdateDeviceTokenComplete(BaseResponse baseResponse) {
        // Industries are always fetched after a successful token update; unlike the later lookups,
        // no cached flag is checked for them.
        mPresenter.getIndustry();
    }

    @Override
    public void onUpdateDeviceTokenFailure(ApiError error) {
        // A failed token update skips all the lookup requests and goes straight home.
        startHome();
    }

    @Override
    public void onIndustriesComplete(List<IndustryResponse> industryResponses) {
        // Each lookup stores its list as JSON and sets its flag, then asks for the next list not
        // yet cached. Example: a first login with no flags set runs industries, event types, event
        // list types and gatherings, then goes home; with all flags set it runs industries and
        // event list types, then goes home.
        if (industryResponses != null) {
            String industryJson = new Gson().toJson(industryResponses);
            mAppPreference.setIndustryJson(industryJson);
            mAppPreference.setIsIndustry(true);
            // When event types are already cached, this jumps to event list types, which are
            // fetched whatever their own flag says.
            if (!mAppPreference.getIsEventType()) {
                mPresenter.getEventType();
            } else {
                mPresenter.getEventListType();
            }
        }
    }

    @Override
    public void onIndustriesFailure(ApiError error) {
        startHome();
    }

    @Override
    public void onEventTypeComplete(List<EventTypeResponse> eventTypeResponses) {
        if (eventTypeResponses != null) {
            String eventTypeJson = new Gson().toJson(eventTypeResponses);
            mAppPreference.setEventTypeJson(eventTypeJson);
            mAppPreference.setIsEventType(true);
            // With event list types already cached, this goes to gatherings, which are fetched
            // regardless of the gathering flag.
            if (!mAppPreference.getIsEventListType()) {
                mPresenter.getEventListType();
            } else {
                mPresenter.getGathering();
            }
        }
    }

    @Override
    public void onEventTypeFailure(ApiError error) {
        startHome();
    }

    @Override
    public void onEventListTypeComplete(List<EventTypeResponse> eventListTypeResponseList) {
        if (eventListTypeResponseList != null) {
            String eventListTypeJson = new Gson().toJson(eventListTypeResponseList);
            mAppPreference.setEventListTypeJson(eventListTypeJson);
            mAppPreference.setIsEventListType(true);
            if (!mAppPreference.getIsGatheringType()) {
                mPresenter.getGathering();
            } else {
                startHome();
            }
        }
    }

    @Override
    public void onEventListTypeFailure(ApiError error) {
        startHome();
    }

    @Override
    public void onGatheringComplete(List<EventTypeResponse> gatheringTypeResponseList) {
        // Gathering is the last lookup, so home opens whether or not a list arrived.
        if (gatheringTypeResponseList != null) {
            String gatheringJson = new Gson().toJson(gatheringTypeResponseList);
            mAppPreference.setGatheringJson(gatheringJson);
            mAppPreference.setIsGatheringType(true);
        }
        startHome();
    }

    @Override
    public void onGatheringFailure(ApiError error) {
        startHome();
    }

    private void startHome() {
        // Hides the progress shown at login, then replaces this screen with the home screen so
        // that back does not return to login.
        hideProgress();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
