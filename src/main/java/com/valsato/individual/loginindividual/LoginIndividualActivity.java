/*
 * Drives the individual-user sign-in screen. Email/password login goes through the presenter's
 * validateData and doLogin, while Google, Facebook and LinkedIn sign-ins first get a provider
 * token and then hand it to the presenter's googleSignup, fbSignup or linkedInSignup. A successful
 * login of any kind stores the login id and session token in mAppPreference and calls
 * getIndividualProfile. A successful profile response is cached, and a present user profile also
 * creates a Firebase user; then the device push token is sent. Either outcome of that token call
 * ends in openHomePage, which replaces this screen with the home screen. Provider results arrive
 * through onActivityResult, which routes them by request code.
 */
package com.valsato.individual.loginindividual;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.linkedin.platform.APIHelper;
import com.linkedin.platform.LISession;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;
import com.valsato.R;
import com.valsato.common.LandingActivity;
import com.valsato.common.activity.forgotpassword.ForgotPasswordActivity;
import com.valsato.common.activity.loginwithotp.LoginWithOtpActivity;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.FacebookSignupRequest;
import com.valsato.common.network.models.request.GoogleSignupRequest;
import com.valsato.common.network.models.request.LinkedinSignupRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupData;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.LinkedinProfileResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.loginindividual.interfaces.ILoginPresenter;
import com.valsato.individual.loginindividual.interfaces.ILoginView;
import com.valsato.individual.signupindividual.SignUpIndividualActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;

import java.util.Arrays;

/**
 * Screen that implements ILoginView, so the presenter reports each network result back through the
 * on...Complete and on...Failure methods below.
 */
public class LoginIndividualActivity extends BaseActivity implements ILoginView {
    private static final String Txt_Login = "Txt_Login Successfully";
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
    @BindView(R.id.tv_login_otp)
    TextView mLoginOtpTV;
    @BindView(R.id.iv_linkedln)
    ImageView mLinkedlnIV;
    @BindView(R.id.iv_fb)
    ImageView mFBIV;
    @BindView(R.id.iv_google)
    ImageView mGoogleIV;
    @BindView(R.id.tv_guest)
    TextView mGuestTV;
    @BindView(R.id.til_username)
    TextInputLayout mUsernameTIL;
    @BindView(R.id.til_password)
    TextInputLayout mPasswordTIL;
    /**
     * Created in initVariables. It receives every login, signup, profile and device-token request,
     * and answers through this activity's callbacks.
     */
    private ILoginPresenter mPresenter;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that marks the Google sign-in result in onActivityResult. Any other code is
     * offered to Facebook and then LinkedIn.
     */
    private static final int RC_SIGN_IN = 101;
    /**
     * Filled from the Google account in handleGoogleSignInResult or from the LinkedIn profile in
     * getLinkedInUserData, and written to preferences by saveDataOnPreferences.
     */
    private String mFirstName, mLastName, mEmail, mProfileURL, mUID;
    /**
     * Created in setUpFb. onActivityResult must forward results to it, or the Facebook callback
     * never fires.
     */
    private CallbackManager mCallbackManager;

    private GoogleApiClient.OnConnectionFailedListener mOnConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_login_individual;
    }

    /**
     * Google and Facebook are set up right after super.onCreate, so the client and the callback
     * manager exist before any click can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpGoogle();
        setUpFb();
    }

    @Override
    protected void initViews() {
        // Every clickable view routes to the single onClick switch below.
        mLoginBtn.setOnClickListener(this);
        mSignUpBtn.setOnClickListener(this);
        mGoogleIV.setOnClickListener(this);
        mFBIV.setOnClickListener(this);
        mLinkedlnIV.setOnClickListener(this);
        mForgotPasswordTV.setOnClickListener(this);
        mLoginOtpTV.setOnClickListener(this);
        mGuestTV.setOnClickListener(this);
        // Stores user kind 1 up front, the same value each login path writes again later.
        mAppPreference.setUser(1);
    }

    @Override
    protected void initVariables() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Views with ids not listed here, such as the text fields, do nothing on click.
        switch (v.getId()) {
            case R.id.btn_login:
                // The presenter answers through onValidationComplete or one of the
                // validation-failure callbacks; the network call only starts from
                // onValidationComplete.
                mPresenter.validateData();
                break;
            case R.id.tv_guest:
                // The guest path opens home without storing any login data. finish removes this
                // screen, so Back from home does not return here.
                startActivity(new Intent(LoginIndividualActivity.this, HomeActivity.class));
                finish();
                break;
            case R.id.btn_signup:
                startActivity(new Intent(LoginIndividualActivity.this, SignUpIndividualActivity.class));
                finish();
                break;
            case R.id.iv_fb:
                NetworkStatus internet = new NetworkStatus(this);
                // The Facebook login result comes back through onActivityResult to the callback
                // registered in setUpFb.
                if (internet.isInternetOn())
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_friends"));
                else
                    AppUtilityMethods.showMsg(LoginIndividualActivity.this, getString(R.string.error_internet), false);
                break;
            case R.id.iv_google:
                NetworkStatus internet1 = new NetworkStatus(this);
                if (internet1.isInternetOn())
                    googleSignIn();
                else
                    AppUtilityMethods.showMsg(LoginIndividualActivity.this, getString(R.string.error_internet), false);
                break;
            case R.id.iv_linkedln:
                linkedInLogin();
                break;
            case R.id.tv_forgot_pwd:
                intent = new Intent(this, ForgotPasswordActivity.class);
                // Both the forgot-password and OTP-login screens get FROM = 1 from this screen.
                intent.putExtra("FROM", 1);
                startActivity(intent);
                break;
            case R.id.tv_login_otp:
                intent = new Intent(this, LoginWithOtpActivity.class);
                intent.putExtra("FROM", 1);
                startActivity(intent);
                break;
        }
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
    public void onUsernameValidationFailure(String error) {
        mUtility.showMsg(LoginIndividualActivity.this, error, false);
    }

    @Override
    public void onPasswordValidationFailure(String error) {
        mUtility.showMsg(LoginIndividualActivity.this, error, false);
    }

    /**
     * The progress shown here stays up until a failure callback or the profile step hides it. The
     * success path goes doLogin, then onLoginComplete, then getIndividualProfile, then
     * onIndividualProfileComplete.
     */
    @Override
    public void onValidationComplete() {
        NetworkStatus internet = new NetworkStatus(this);
        if (internet.isInternetOn()) {
            showProgress(getString(R.string.txt_progress_authentication));
            mPresenter.doLogin();
        } else
            AppUtilityMethods.showMsg(LoginIndividualActivity.this, getString(R.string.error_internet), false);
    }

    @Override
    public void onValidationFailure(String error) {
        AppUtilityMethods.showMsg(LoginIndividualActivity.this, error, false);
    }

    /**
     * On success, the ids, user type and session token are stored first, because
     * getIndividualProfile follows at once and the progress stays visible. On failure, the
     * progress is hidden and the response data, if any, chooses between the OTP page and the
     * server message.
     */
    @Override
    public void onLoginComplete(IndividualSignupResponse response) {
        if (response.isSuccess()) {
            IndividualSignupData mUserData = response.getData();
            mAppPreference.setLoginId(mUserData.getId());
            mAppPreference.setProfileId(mUserData.getProfileId());
            mAppPreference.setUserType("Individual");
            mAppPreference.setUser(1);
            mAppPreference.setSessionToken(response.getData().getProviderSessionToken());
            mPresenter.getIndividualProfile();
        } else {
            hideProgress();
            IndividualSignupData userData = response.getData();
            if (userData != null) {
                mAppPreference.setLoginId(userData.getId());
                mAppPreference.setUser(1);
                // For example, a failed response whose data has isEmailVerified false stores the
                // login id and sends the user to the OTP page. With verified email, or with no
                // data at all, only the message is shown.
                if (!userData.isEmailVerified())
                    openOtpPage();
                else
                    AppUtilityMethods.showMsg(LoginIndividualActivity.this, response.getMessage(), false);
            } else
                AppUtilityMethods.showMsg(LoginIndividualActivity.this, response.getMessage(), false);
        }
    }

    /**
     * Opens OTP verification with FROM = 710 and closes this screen, so Back does not return to
     * the login form.
     */
    private void openOtpPage() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 710);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showMsg(LoginIndividualActivity.this, getString(R.string.txt_server_error), false);
    }

    /**
     * Progress is hidden on any response. An unsuccessful response just leaves the user on this
     * screen with no message.
     */
    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse response) {
        hideProgress();
        String profileImageUrl, displayNameValue;
        if (response.isSuccess()) {
            UserProfile mProfileData = response.getData().getUserProfile();
            if (mProfileData != null) {
                // The whole response, not just the user profile, is serialized with Gson and
                // stored as one JSON string next to the single fields below.
                String json = new Gson().toJson(response);
                mAppPreference.setIndividualProfileJson(json);
                mAppPreference.setFirstTimeLogin(true);
                mAppPreference.setLoginId(mProfileData.getId());
                mAppPreference.setProfileId(mProfileData.getUserProfileId());
                mAppPreference.setFirstName(mProfileData.getFirstName());
                mAppPreference.setLastName(mProfileData.getLastName());
                mAppPreference.setEmail(mProfileData.getEmailId());
                mAppPreference.setMobile(mProfileData.getMobileNo());
                mAppPreference.setProfileUrl(mProfileData.getUserProfilePic());
                mAppPreference.setCompany(mProfileData.getCompany());
                mAppPreference.setTitle(mProfileData.getDesignation());
                mAppPreference.setAddress(mProfileData.getCity());
                // The picture path is prefixed with a fixed storage host, so a path "p/x.jpg"
                // becomes host + "p/x.jpg". A null path stays null, so createFirebaseUser gets no
                // image.
                profileImageUrl = mProfileData.getUserProfilePic() != null ? "https://s3.us-east-2.amazonaws.com/" + mProfileData.getUserProfilePic() : null;
                // First and last name joined by one space, for example "Ana" and "Ruiz" give "Ana
                // Ruiz"; a null part shows up as the text "null".
                displayNameValue = mProfileData.getFirstName() + " " + mProfileData.getLastName();
                createFirebaseUser(String.valueOf(mProfileData.getUserProfileId()), displayNameValue, profileImageUrl);
            }
            // Runs for every successful response, even one with no user profile. Its two callbacks
            // both lead to the home page.
            mPresenter.updateDeviceToken(FirebaseInstanceId.getInstance().getToken());
        }
    }

    @Override
    public void onIndividualProfileFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showMsg(LoginIndividualActivity.this, getString(R.string.txt_server_error), false);
    }

    @Override
    public void onProfileComplete(ProfileResponse response) {
    }

    @Override
    public void onProfileFailure(ApiError error) {

    }

    /**
     * Success and failure of the token update both open home, so a failed token upload never
     * blocks a login that already succeeded.
     */
    @Override
    public void onUpdateDeviceTokenComplete(BaseResponse response) {
        boolean status = response.isSuccess();
        openHomePage();
    }

    @Override
    public void onUpdateDeviceTokenFailure(ApiError error) {
        openHomePage();
    }

    /**
     * Unlike the Facebook and LinkedIn callbacks, the progress is left visible on success until
     * the profile step hides it.
     */
    @Override
    public void onGoogleSignUpComplete(IndividualSignupResponse response) {
        if (response.isSuccess()) {
            mAppPreference.setLoginId(response.getData().getId());
            mAppPreference.setSessionToken(response.getData().getProviderSessionToken());
            mPresenter.getIndividualProfile();
        } else {
            hideProgress();
            AppUtilityMethods.showMsg(LoginIndividualActivity.this, response.getMessage(), false);
        }
    }

    /**
     * Only hides progress; no message is shown for a transport-level Google signup failure.
     */
    @Override
    public void onGoogleSignUpFailure(ApiError error) {
        hideProgress();
    }

    /**
     * The progress is hidden before the profile request starts, so the profile fetch runs with no
     * progress shown.
     */
    @Override
    public void onFBSignUpComplete(IndividualSignupResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            mAppPreference.setLoginId(response.getData().getId());
            mAppPreference.setSessionToken(response.getData().getProviderSessionToken());
            mPresenter.getIndividualProfile();
        } else
            AppUtilityMethods.showMsg(LoginIndividualActivity.this, response.getMessage(), false);
    }

    @Override
    public void onFBSignUpFailure(ApiError error) {
        hideProgress();
    }

    /**
     * Same flow as the Facebook result: store the login id and session token, then fetch the
     * profile, or show the server message.
     */
    @Override
    public void onLinkedInSignUpComplete(IndividualSignupResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            mAppPreference.setLoginId(response.getData().getId());
            mAppPreference.setSessionToken(response.getData().getProviderSessionToken());
            mPresenter.getIndividualProfile();
        } else
            AppUtilityMethods.showMsg(LoginIndividualActivity.this, response.getMessage(), false);
    }

    @Override
    public void onLinkedISignUpFailure(ApiError error) {
        hideProgress();
    }

    /**
     * Asks Google for an ID token issued for the default_web_client_id and for the email.
     * enableAutoManage ties the client's connect and disconnect to this activity's lifecycle, with
     * connection failures going to mOnConnectionFailedListener.
     */
    private void setUpGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, mOnConnectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /*
     * Google sign in methods.
     */
    private void googleSignIn() {
        // The chosen account comes back to onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Only the ID token and user type 1 go to the server. The name, email and photo fields are
     * kept locally, and a null photo URI becomes the text "null" through String.valueOf.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            mEmail = account.getEmail();
            mFirstName = account.getGivenName();
            mLastName = account.getFamilyName();
            mProfileURL = String.valueOf(account.getPhotoUrl());
            GoogleSignupRequest request = new GoogleSignupRequest();
            request.setGoogleToken(account.getIdToken());
            request.setUserType(1);
            showProgress(getString(R.string.txt_progress_google_singup));
            mPresenter.googleSignup(request);
        } else
            Snackbar.make(mLoginBtn, "Login Failed through Google.", Snackbar.LENGTH_SHORT).show();
    }

    private void linkedInLogin() {
        // Starts LinkedIn auth with the basic-profile and email scope. On success, the session's
        // access token is sent to the server as the LinkedIn token; on failure, a toast is shown.
        LISessionManager.getInstance(getApplicationContext()).init(this, buildScope(), new AuthListener() {
            @Override
            public void onAuthSuccess() {
                setUpdateState();
                LinkedinSignupRequest request = new LinkedinSignupRequest();
                request.setLinkedinIdToken(LISessionManager.getInstance(getApplicationContext()).getSession().getAccessToken().getValue());
                request.setUserType(1);
                showProgress(getString(R.string.txt_progress_linkedin_signup));
                mPresenter.linkedInSignup(request);
            }

            @Override
            public void onAuthError(LIAuthError error) {
                setUpdateState();
                Toast.makeText(getApplicationContext(), getString(R.string.txt_linkedin_failure), Toast.LENGTH_LONG).show();
            }
        }, true);
    }

    /**
     * Fetches the LinkedIn member profile as JSON and parses it with Gson into
     * LinkedinProfileResponse. It stores the industry and the name, email and picture fields, then
     * finishes through saveDataOnPreferences, which opens home.
     */
    private void getLinkedInUserData() {
        APIHelper apiHelper = APIHelper.getInstance(getApplicationContext());
        String url = "https://api.linkedin.com/v1/people/~:(id,first-name,last-name,email-address,formatted-name,headline,location,industry,current-share,num-connections,num-connections-capped,summary,specialties,positions,phone-numbers,public-profile-url,picture-url,picture-urls::(original))?format=json";
        apiHelper.getRequest(this, url, new ApiListener() {
            @Override
            public void onApiSuccess(ApiResponse apiResponse) {
                mAppPreference.setIsLinkedInLogin(true);
                LinkedinProfileResponse response = new Gson().fromJson(apiResponse.getResponseDataAsJson().toString(), LinkedinProfileResponse.class);
                mAppPreference.setIndustry(response.getIndustry());
                mFirstName = response.getFirstName();
                mLastName = response.getLastName();
                mProfileURL = response.getPictureUrl();
                mEmail = response.getEmailAddress();
                hideProgress();
                saveDataOnPreferences();
            }

            @Override
            public void onApiError(LIApiError error) {
                hideProgress();
            }
        });
    }

    private void setUpdateState() {
        LISession session = LISessionManager.getInstance(getApplicationContext()).getSession();
        boolean accessToken = session.isValid();
    }

    /**
     * Requests read access to the basic profile and the email address only.
     */
    private static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE, Scope.R_EMAILADDRESS);
    }

    /**
     * The callback is registered once, when the activity is created. A successful login sends the
     * current Facebook profile id and the access token with user type 1. Cancel and error only
     * show a toast.
     */
    private void setUpFb() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                String mFBAccessToken = String.valueOf(loginResult.getAccessToken().getToken());
                Profile profile = Profile.getCurrentProfile();
                FacebookSignupRequest request = new FacebookSignupRequest();
                request.setFacebookId(profile.getId());
                request.setFacebookIdToken(loginResult.getAccessToken().getToken());
                request.setUserType(1);
                showProgress(getString(R.string.txt_progress_facebook_signup));
                mPresenter.fbSignup(request);
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginIndividualActivity.this, "Facebook Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginIndividualActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Order matters. The Google code is checked first; then the Facebook callback manager claims
     * the result if it recognizes it. Anything left goes to the LinkedIn session manager, which
     * finishes the auth started in linkedInLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else if (mCallbackManager.onActivityResult(requestCode, resultCode, data))
            return;
        else
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Common exit of every completed login. It sets the login flag, the "Individual" type and user
     * kind 1, then replaces this screen with home.
     */
    private void openHomePage() {
        mAppPreference.setIsLogin(true);
        mAppPreference.setUserType("Individual");
        mAppPreference.setUser(1);
        startActivity(new Intent(LoginIndividualActivity.this, HomeActivity.class));
        finish();
    }

    /**
     * super closes this screen, and the landing screen is then started in its place, so Back
     * always leads to the landing screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(LoginIndividualActivity.this, LandingActivity.class));
        finish();
    }

    /**
     * Writes the provider-supplied identity fields to preferences and then opens home, without a
     * server profile fetch.
     */
    private void saveDataOnPreferences() {
        mAppPreference.setUserType("Individual");
        mAppPreference.setUser(1);
        mAppPreference.setUid(mUID);
        mAppPreference.setEmail(mEmail);
        mAppPreference.setFirstName(mFirstName);
        mAppPreference.setLastName(mLastName);
        mAppPreference.setProfileUrl(mProfileURL);
        openHomePage();
    }

    /**
     * The presenter is released before the activity tears down.
     */
    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
