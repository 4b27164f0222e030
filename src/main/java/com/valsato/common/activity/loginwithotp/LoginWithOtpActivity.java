/*
 * Screen for signing in with a one-time code sent to a mobile number or email. The presenter
 * checks the user's identifier, verifyMobileEmail sends it, and the returned id is stored as the
 * login id; the mobile panel is then swapped for the OTP panel. Submitting the code calls
 * loginVerifyOtp, whose session token is saved before getIndividualProfile loads the profile into
 * preferences and HomeActivity is opened. A local broadcast receiver fills the OTP field from
 * incoming SMS text, and a FROM intent extra decides whether the code is requested automatically
 * from stored contact details.
 */
package com.valsato.common.activity.loginwithotp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.activity.loginwithotp.interfaces.ILoginWithOtpPresenter;
import com.valsato.common.activity.loginwithotp.interfaces.ILoginWithOtpView;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginWithOtpActivity extends BaseActivity implements ILoginWithOtpView {

    @BindView(R.id.btn_continue)
    Button mContinueBtn;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_otp)
    EditText mOtpET;
    @BindView(R.id.tv_resend_otp)
    TextView mResendOtpTV;

    @BindView(R.id.ll_mobile)
    LinearLayout mMobileLL;
    @BindView(R.id.ll_otp)
    LinearLayout mOtpLL;

    @BindView(R.id.til_mobile)
    TextInputLayout mMobileTIL;
    @BindView(R.id.til_otp)
    TextInputLayout mOtpTIL;

    @BindView(R.id.tv_otp_msg)
    TextView mOtpMsgTV;

    private ILoginWithOtpPresenter mPresenter;
    /**
     * FROM intent extra: 1 sets the first user type and waits for manual entry; 327 to 330 pick a
     * stored identifier and user type in setData; 329 and 330 also make OTP verification send user
     * type 2.
     */
    private int mFrom;

    /**
     * Verify mode string, either R.string.verify_mobile or R.string.verify_email, chosen from the
     * identifier's shape and sent with the OTP check.
     */
    private String mVerifyBy;
    /**
     * Identifier that was typed or prefilled; despite the name it may hold an email address.
     */
    private String mMobileNumber;
    /**
     * One request object reused for every send and resend; the user type is set once at start, and
     * the identifier is set before each send.
     */
    private ForgotPasswordRequest forgotPasswordRequest;
    private String mSessionToken;

    /**
     * Listens on the local broadcast action registered in onCreate and removed in onDestroy.
     */
    private BroadcastReceiver mOtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.valsato.otp.received")) {
                Log.e("SMS", "-> " + intent.getStringExtra("sms"));
                // Picks a standalone run of exactly six digits: in "Code 123456 valid" it yields
                // 123456, while a seven-digit run has no word boundary after six digits and is
                // skipped.
                Matcher code = Pattern.compile("\\b\\d{6}\\b").matcher(intent.getStringExtra("sms"));
                // Only the first match is used; with no six-digit code the field is left
                // untouched.
                if (code.find()) {
                    mOtpET.setText(code.group());
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_loginwithotp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mOtpReceiver, new IntentFilter("com.valsato.otp.received"));

    }

    @Override
    protected void initViews() {
        mLoginBtn.setOnClickListener(this);
        mContinueBtn.setOnClickListener(this);
        mResendOtpTV.setOnClickListener(this);

        forgotPasswordRequest = new ForgotPasswordRequest();
        // Defaults to 0 when the extra is absent. A value of 1 only sets the user type and waits
        // for typed input; every other value goes to setData, which sends an OTP request at once.
        mFrom = getIntent().getIntExtra("FROM", 0);
        if (mFrom == 1) {
            forgotPasswordRequest.setUserType(1);
        } else
            setData();
    }

    @Override
    protected void initVariables() {
        mPresenter = new LoginWithOtpPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                mMobileNumber = mMobileET.getText().toString();
                // Routes by content: all-digit text is treated as a mobile number and anything
                // else as an email. TextUtils.isDigitsOnly is true for an empty string, so blank
                // input goes to mobile validation.
                if (TextUtils.isDigitsOnly(mMobileNumber)) {
                    mVerifyBy = getString(R.string.verify_mobile);
                    mPresenter.validateMobileData();
                } else {
                    mVerifyBy = getString(R.string.verify_email);
                    mPresenter.validateEmailData();
                }
                break;
            case R.id.btn_login:
                // The presenter checks the OTP field and answers with onOtpValidationComplete or
                // onOtpValidationFailure.
                mPresenter.validateOtpData();
                break;

            case R.id.tv_resend_otp:
                // Resend re-reads the field and repeats the send path, showing progress before
                // validation starts.
                mMobileNumber = mMobileET.getText().toString();
                if (new NetworkStatus(this).isInternetOn()) {
                    showProgress(getString(R.string.txt_progress_resend_otp));
                    if (TextUtils.isDigitsOnly(mMobileNumber)) {
                        mVerifyBy = getString(R.string.verify_mobile);
                        mPresenter.validateMobileData();
                    } else {
                        mVerifyBy = getString(R.string.verify_email);
                        mPresenter.validateEmailData();
                    }
                } else {
                    Snackbar.make(mContinueBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public String getMobile() {
        return mMobileET.getText().toString().trim();
    }

    @Override
    public String getOTP() {
        return mOtpET.getText().toString().trim();
    }

    @Override
    public void onMobileValidationComplete() {
        // Both success callbacks copy mMobileNumber, set in onClick or setData, into the shared
        // request before sending it.
        if (new NetworkStatus(this).isInternetOn()) {
            showProgress("Sending OTP to your mobile number. Please wait...");
            forgotPasswordRequest.setUserIdentifier(mMobileNumber);
            mPresenter.verifyMobileEmail(forgotPasswordRequest);
        } else {
            Snackbar.make(mContinueBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEmailValidationComplete() {
        if (new NetworkStatus(this).isInternetOn()) {
            showProgress("Sending OTP to your email address. Please wait...");
            forgotPasswordRequest.setUserIdentifier(mMobileNumber);
            mPresenter.verifyMobileEmail(forgotPasswordRequest);
        } else {
            Snackbar.make(mContinueBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMobileValidationFailure(String message) {
        mMobileTIL.setError(message);
    }

    @Override
    public void onEmailValidationFailure(String message) {
        mMobileTIL.setError(message);
    }

    @Override
    public void onOtpValidationComplete() {
        if (new NetworkStatus(this).isInternetOn()) {
            showProgress("Validating OTP. Please wait...");
            ForgotPasswordVerifyOtpRequest forgotPasswordVerifyOtpRequest = new ForgotPasswordVerifyOtpRequest();
            // The login id was saved from the send response in onMobileVerificationComplete, so
            // this step relies on that call having succeeded first.
            forgotPasswordVerifyOtpRequest.setId(mAppPreference.getLoginId());
            // Parses the trimmed code as an int, so leading zeros are dropped: "012345" is sent as
            // 12345.
            forgotPasswordVerifyOtpRequest.setOtp(Integer.parseInt(mOtpET.getText().toString().trim()));
            // Example: FROM 330 gives user type 2; FROM 327, 1 or the default 0 give 1.
            forgotPasswordVerifyOtpRequest.setUserType((mFrom == 329 || mFrom == 330) ? 2 : 1);
            forgotPasswordVerifyOtpRequest.setVerifyBy(mVerifyBy);
            mPresenter.loginVerifyOtp(forgotPasswordVerifyOtpRequest);
        } else {
            Snackbar.make(mLoginBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtpValidationFailure(String message) {
        mOtpTIL.setError(message);
    }

    @Override
    public void onMobileVerificationComplete(ForgotPasswordResponse response) {
        hideProgress();

        if (response.isSuccess()) {
            // Stores the returned id for the later OTP request and the FROM value as the user
            // marker.
            mAppPreference.setLoginId(response.getData().getId());
            mAppPreference.setUser(mFrom);
            mMobileLL.setVisibility(View.GONE);
            // The message is chosen by comparing mVerifyBy with the mobile string, ignoring case;
            // the mobile panel is hidden and the OTP panel shown.
            if (mVerifyBy.equalsIgnoreCase(getString(R.string.verify_mobile)))
                mOtpMsgTV.setText(R.string.txt_mobile_otp_message);
            else
                mOtpMsgTV.setText(R.string.txt_email_otp_message);
            mOtpLL.setVisibility(View.VISIBLE);
        } else {
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onMobileVerificationFailure(ApiError error) {
        hideProgress();
        // Shows a fixed string resource; the ApiError contents are not displayed.
        AppUtilityMethods.showMsg(this, getString(R.string.mobile_exist), false);
    }

    /**
     * Handles the forgot-password OTP response: it marks the user logged in and loads the profile,
     * keeping the reset token only in mSessionToken.
     */
    @Override
    public void onOtpVerificationComplete(ForgetPasswordVerifyOtpResponse response) {
        hideProgress();

        if (response.isSuccess()) {
            mSessionToken = response.getData().getPasswordRestToken();
            mAppPreference.setIsLogin(true);
            mPresenter.getIndividualProfile();
        } else
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
    }

    @Override
    public void onOtpVerificationFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showMsg(this, error.getMessage(), false);
    }

    @Override
    public void onLoginOtpVerificationComplete(IndividualSignupResponse response) {
        hideProgress();

        if (response.isSuccess()) {
            // The provider session token is persisted before the profile request, which runs with
            // the user already marked logged in.
            mSessionToken = response.getData().getProviderSessionToken();
            Log.i("TEST", "onLoginOtpVerificationComplete");
            mAppPreference.setSessionToken(mSessionToken);
            mAppPreference.setIsLogin(true);
            mPresenter.getIndividualProfile();

        } else
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
    }

    @Override
    public void onLoginOtpVerificationFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showMsg(this, error.getMessage(), false);
    }

    /**
     * Copies only the first entry of the profile list into preferences, then opens HomeActivity
     * with the same flags as openHomePage.
     */
    @Override
    public void onProfileComplete(ProfileResponse response) {
        hideProgress();
        mAppPreference.setIsLogin(true);
        mAppPreference.setUserType("Individual");
        mAppPreference.setFirstName(response.getProfile().get(0).getFirstName());
        mAppPreference.setLastName(response.getProfile().get(0).getLastName());
        mAppPreference.setEmail(response.getProfile().get(0).getEmail());
        mAppPreference.setMobile(response.getProfile().get(0).getPhone());
        mAppPreference.setProfileUrl(response.getProfile().get(0).getProfilePic());
        mAppPreference.setCompany(response.getProfile().get(0).getCompany());
        mAppPreference.setTitle(response.getProfile().get(0).getTitle());
        mAppPreference.setAddress(response.getProfile().get(0).getCityName());

        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onProfileFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse response) {
        hideProgress();
        // An unsuccessful response only hides progress; the user stays on this screen.
        if (response.isSuccess()) {
            UserProfile userProfile = response.getData().getUserProfile();
            Log.i("TEST", "onIndividualProfileComplete: " + response.toString());
            if (userProfile != null) {
                // The whole response is serialised with Gson and kept as JSON alongside the
                // individual fields.
                Gson gson = new Gson();
                String profileJson = gson.toJson(response);
                mAppPreference.setIndividualProfileJson(profileJson);
                mAppPreference.setUserType("Individual");
                mAppPreference.setLoginId(userProfile.getId());
                mAppPreference.setProfileId(userProfile.getUserProfileId());
                mAppPreference.setFirstName(userProfile.getFirstName());
                mAppPreference.setLastName(userProfile.getLastName());
                mAppPreference.setEmail(userProfile.getEmailId());
                mAppPreference.setMobile(userProfile.getMobileNo());
                mAppPreference.setProfileUrl(userProfile.getUserProfilePic());
                mAppPreference.setCompany(userProfile.getCompany());
                mAppPreference.setTitle(userProfile.getDesignation());
                mAppPreference.setAddress(userProfile.getCity());
            }
            // Reached on success even when the profile is null, in which case no preference fields
            // are updated.
            openHomePage();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity, and finish drops
     * this screen from the back stack.
     */
    private void openHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onIndividualProfileFailure(ApiError error) {
        hideProgress();
        // Reverts the login flag set by the OTP success callbacks, since the profile never loaded.
        mAppPreference.setIsLogin(false);
        AppUtilityMethods.showMsg(this, error.getMessage(), false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and releases the presenter before the base class tears down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOtpReceiver);
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * FROM 327 and 329 prefill from the stored mobile, and 328 and 330 from the stored email; 329
     * and 330 use user type 2. The OTP request is then sent immediately, without a tap on
     * continue.
     */
    private void setData() {
        if (mFrom == 327) {
            mMobileNumber = mAppPreference.getMobile();
            mVerifyBy = getString(R.string.verify_mobile);
            forgotPasswordRequest.setUserType(1);
        } else if (mFrom == 328) {
            mMobileNumber = mAppPreference.getEmail();
            mVerifyBy = getString(R.string.verify_email);
            forgotPasswordRequest.setUserType(1);
        } else if (mFrom == 329) {
            mMobileNumber = mAppPreference.getMobile();
            mVerifyBy = getString(R.string.verify_mobile);
            forgotPasswordRequest.setUserType(2);
        } else if (mFrom == 330) {
            mMobileNumber = mAppPreference.getEmail();
            mVerifyBy = getString(R.string.verify_email);
            forgotPasswordRequest.setUserType(2);
        }

        // The field is filled so that a later resend re-reads the same identifier.
        mMobileET.setText(mMobileNumber);
        forgotPasswordRequest.setUserIdentifier(mMobileNumber);
        mPresenter.verifyMobileEmail(forgotPasswordRequest);
    }
}
