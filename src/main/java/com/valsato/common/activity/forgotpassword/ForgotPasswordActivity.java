/*
 * Runs a three-step password reset screen: the user enters a mobile number or email, then a
 * one-time code, then a new password, each in its own panel that is revealed in turn. Every click
 * hands validation to the presenter, which calls back a matching validation complete or failure
 * method here. The complete callbacks check connectivity, show progress and send a request through
 * the presenter, whose result comes back through the verification callbacks. The login id saved
 * after step one and the reset token kept after step two feed the later requests, so the steps
 * must succeed in order.
 */
package com.valsato.common.activity.forgotpassword;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.activity.forgotpassword.interfaces.IForgotPasswordPresenter;
import com.valsato.common.activity.forgotpassword.interfaces.IForgotPasswordView;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ForgotPasswordConfirmRequest;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;

/**
 * Serves as the view for ForgotPasswordPresenter, which reads the input fields through the getters
 * below and reports back through the callbacks.
 */
public class ForgotPasswordActivity extends BaseActivity implements IForgotPasswordView {

    @BindView(R.id.btn_continue)
    Button mContinueBtn;
    @BindView(R.id.btn_update)
    Button mUpdateBtn;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.et_mobile_email)
    EditText mMobileEmailET;
    @BindView(R.id.et_otp)
    EditText mOtpET;
    @BindView(R.id.tv_resend_otp)
    TextView mResendOtpTV;
    @BindView(R.id.et_new_password)
    EditText mNewPasswordET;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPasswordET;

    @BindView(R.id.ll_mobile)
    LinearLayout mMobileLL;
    @BindView(R.id.ll_otp)
    LinearLayout mOtpLL;
    @BindView(R.id.ll_update)
    LinearLayout mUpdateLL;

    @BindView(R.id.til_mobile)
    TextInputLayout mMobileTIL;
    @BindView(R.id.til_otp)
    TextInputLayout mOtpTIL;
    @BindView(R.id.til_password)
    TextInputLayout mPasswordTIL;

    /**
     * Mode read from the "FROM" intent extra: 1 selects user type 1 in every request, and any
     * other value, including the default 0 when the extra is absent, selects user type 2.
     */
    private int mFrom;
    private IForgotPasswordPresenter mPresenter;
    /**
     * Built once in initVariables; each continue or resend click only replaces its user
     * identifier, so the user type set there is kept for every send.
     */
    private ForgotPasswordRequest forgotPasswordRequest;
    /**
     * Holds whatever was typed in the first field, phone number or email alike, and both are sent
     * as the same user identifier.
     */
    private String mMobileNumber;
    /**
     * Reset token from a successful OTP check; the final password request sends it back, so it
     * stays null until step two succeeds.
     */
    private String mSessionToken;
    /**
     * Set to one of the two verify strings at the last continue or resend click, and carried into
     * the OTP request to record which path the identifier took.
     */
    private String mVerifyBy;


    @Override
    protected int getContentView() {
        return R.layout.activity_forgotpassword;
    }


    /**
     * Routes all four clickable views to onClick, which tells them apart by id.
     */
    @Override
    protected void initViews() {
        mLoginBtn.setOnClickListener(this);
        mContinueBtn.setOnClickListener(this);
        mUpdateBtn.setOnClickListener(this);
        mResendOtpTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // For example, an intent with FROM set to 1 gives user type 1, while one with no FROM
        // extra reads 0 and gives user type 2.
        mFrom = getIntent().getIntExtra("FROM", 0);
        mPresenter = new ForgotPasswordPresenter(this);
        forgotPasswordRequest = new ForgotPasswordRequest();
        if (mFrom == 1) {
            forgotPasswordRequest.setUserType(1);
        } else
            forgotPasswordRequest.setUserType(2);
    }


    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // Each button only validates its own step; the network request starts later, from the
        // presenter's complete callback.
        switch (v.getId()) {
            case R.id.btn_continue:
                inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // An empty entry counts as digits-only, so it takes the mobile path, where the
                // empty check reports it; any entry with a non-digit character, even a plus sign,
                // is validated as an email.
                mMobileNumber = mMobileEmailET.getText().toString();
                if (TextUtils.isDigitsOnly(mMobileNumber)) {
                    mVerifyBy = getString(R.string.verify_mobile);
                    mPresenter.validateMobileData();
                } else {
                    mVerifyBy = getString(R.string.verify_email);
                    mPresenter.validateEmailData();
                }
                break;
            // This button belongs to the OTP panel and checks the code, not the password.
            case R.id.btn_update:
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.validateOtpData();
                break;
            // This button belongs to the password panel and starts the password checks.
            case R.id.btn_login:
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.validatePasswordData();
                break;
            // Resending repeats step one with the current entry; unlike continue, it checks
            // connectivity and shows progress before validating.
            case R.id.tv_resend_otp:
                mMobileNumber = mMobileEmailET.getText().toString();
                NetworkStatus networkStatus = new NetworkStatus(this);
                if (networkStatus.isInternetOn()) {
                    showProgress(getString(R.string.txt_progress_resend_otp));
                    if (TextUtils.isDigitsOnly(mMobileNumber)) {
                        mVerifyBy = getString(R.string.verify_mobile);
                        mPresenter.validateMobileData();
                    } else {
                        mVerifyBy = getString(R.string.verify_email);
                        mPresenter.validateEmailData();
                    }
                } else
                    Snackbar.make(mContinueBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();

                break;

        }
    }

    @Override
    public String getMobileEmail() {
        return mMobileEmailET.getText().toString();
    }

    @Override
    public String getOTP() {
        return mOtpET.getText().toString();
    }

    @Override
    public String getPassword() {
        return mNewPasswordET.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mConfirmPasswordET.getText().toString();
    }

    /**
     * Reached only after validateMobileData passes; the stored identifier is sent with the user
     * type fixed in initVariables.
     */
    @Override
    public void onMobileValidationComplete() {
        NetworkStatus networkStatus = new NetworkStatus(this);
        if (networkStatus.isInternetOn()) {
            showProgress("Sending OTP to your mobile number. Please wait...");
            // Reuses the shared step-one request object, so a resend overwrites the identifier
            // sent before.
            forgotPasswordRequest.setUserIdentifier(mMobileNumber);
            mPresenter.verifyMobileEmail(forgotPasswordRequest);
        } else
            Snackbar.make(mContinueBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onEmailValidationComplete() {
        NetworkStatus networkStatus = new NetworkStatus(this);
        if (networkStatus.isInternetOn()) {
            showProgress("Sending OTP to your email address. Please wait...");
            forgotPasswordRequest.setUserIdentifier(mMobileNumber);
            mPresenter.verifyMobileEmail(forgotPasswordRequest);
        } else
            Snackbar.make(mContinueBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onMobileValidationFailure(String errorMsg) {
        mMobileTIL.setError(errorMsg);
    }

    /**
     * Mobile and email errors share one input layout because a single field accepts either.
     */
    @Override
    public void onEmailValidationFailure(String errorMsg) {
        mMobileTIL.setError(errorMsg);
    }


    /**
     * Reached only after validateOtpData passes its empty and length checks.
     */
    @Override
    public void onOtpValidationComplete() {
        NetworkStatus networkStatus = new NetworkStatus(this);
        if (networkStatus.isInternetOn()) {
            showProgress("Validating OTP. Please wait...");
            ForgotPasswordVerifyOtpRequest otpRequest = new ForgotPasswordVerifyOtpRequest();
            // Reads the login id saved by onMobileVerificationComplete, so this request depends on
            // step one having succeeded.
            otpRequest.setId(mAppPreference.getLoginId());
            // The code is sent as an int parsed from the trimmed text, so "123456" becomes 123456.
            otpRequest.setOtp(Integer.parseInt(mOtpET.getText().toString().trim()));
            if (mFrom == 1) {
                otpRequest.setUserType(1);
            } else
                otpRequest.setUserType(2);
            // Records whether the identifier was treated as a mobile number or an email at the
            // last continue or resend.
            otpRequest.setVerifyBy(mVerifyBy);

            mPresenter.verifyOtp(otpRequest);
        } else
            Snackbar.make(mUpdateBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void onOtpValidationFailure(String errorMsg) {
        mOtpTIL.setError(errorMsg);
    }


    /**
     * Reached only after every password rule in validatePasswordData passes.
     */
    @Override
    public void onPasswordValidationComplete() {
        NetworkStatus networkStatus = new NetworkStatus(this);
        if (networkStatus.isInternetOn()) {
            showProgress("Updating password. Please wait...");
            ForgotPasswordConfirmRequest confirmRequest = new ForgotPasswordConfirmRequest();
            confirmRequest.setId(mAppPreference.getLoginId());
            // Sends the trimmed new password together with the stored login id and the reset token
            // from step two.
            confirmRequest.setPassword(mNewPasswordET.getText().toString().trim());
            confirmRequest.setPasswordRestToken(mSessionToken);
            if (mFrom == 1) {
                confirmRequest.setUserType(1);
            } else
                confirmRequest.setUserType(2);

            mPresenter.updatePassword(confirmRequest);
        } else
            Snackbar.make(mLoginBtn, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onPasswordValidationFailure(String errorMsg) {
        mPasswordTIL.setError(errorMsg);
    }

    /**
     * On success the returned id is saved for the later requests and the OTP panel replaces the
     * first panel; a false success flag shows the server message and leaves the screen on step
     * one.
     */
    @Override
    public void onMobileVerificationComplete(ForgotPasswordResponse passwordResponse) {
        hideProgress();
        if (passwordResponse.isSuccess()) {
            mAppPreference.setLoginId(passwordResponse.getData().getId());
            mAppPreference.setUser(2);
            mMobileLL.setVisibility(View.GONE);
            mOtpLL.setVisibility(View.VISIBLE);
        } else {
            AppUtilityMethods.showMsg(this, passwordResponse.getMessage(), false);
        }
    }

    @Override
    public void onMobileVerificationFailure(ApiError apiError) {
        // Every transport error shows the same fixed string resource rather than the error's own
        // message.
        hideProgress();
        AppUtilityMethods.showMsg(this, getString(R.string.mobile_exist), false);
    }

    /**
     * Only a successful check keeps the token and reveals the password panel; otherwise the screen
     * stays on the OTP step with the server message shown.
     */
    @Override
    public void onOtpVerificationComplete(ForgetPasswordVerifyOtpResponse otpResponse) {
        hideProgress();
        if (otpResponse.isSuccess()) {
            mSessionToken = otpResponse.getData().getPasswordRestToken();
            mMobileLL.setVisibility(View.GONE);
            mOtpLL.setVisibility(View.GONE);
            mUpdateLL.setVisibility(View.VISIBLE);
        } else {
            AppUtilityMethods.showMsg(this, otpResponse.getMessage(), false);
        }
    }


    @Override
    public void onOtpVerificationFailure(ApiError apiError) {
        hideProgress();
        AppUtilityMethods.showMsg(this, apiError.getMessage(), false);
    }

    /**
     * A success flag shows the login prompt through showMsgCancel; a false flag shows the server
     * message and keeps the password panel open for another try.
     */
    @Override
    public void onPasswordVerificationComplete(IndividualSignupResponse signupResponse) {
        hideProgress();
        if (signupResponse.isSuccess()) {
            AppUtilityMethods.showMsgCancel(this, getString(R.string.txt_forgot_login), false);
        } else {
            AppUtilityMethods.showMsg(this, signupResponse.getMessage(), false);
        }
    }

    @Override
    public void onPasswordVerificationFailure(ApiError apiError) {
        // Progress is hidden before the message so the dialog is not left behind it.
        hideProgress();
        AppUtilityMethods.showMsg(this, apiError.getMessage(), false);
    }
}
