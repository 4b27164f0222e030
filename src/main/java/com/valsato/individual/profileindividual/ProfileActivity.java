/*
 * Shows and edits an individual user's profile. On every resume it asks the presenter for the full
 * profile; the success callback stores the response as JSON in preferences and fills the header,
 * contact rows, summary, and the interest, flag and job lists. Edit icons launch child screens
 * with request codes, and onActivityResult matches those codes to patch the views in place; any
 * code it does not match goes to the LinkedIn session manager. LinkedIn sync signs in if needed,
 * fetches the member's profile JSON and hands it to the presenter, whose success callback reloads
 * the profile. A job deletion is confirmed in a dialog, and the row is removed only once the
 * presenter reports success.
 */
package com.valsato.individual.profileindividual;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.linkedin.platform.APIHelper;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.businesscards.viewbusinesscard.BusinessCardActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.JobProfile;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.UserInterest;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.network.models.response.UserProfileFlag;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.Logger;
import com.valsato.individual.flag.AddFlagActivity;
import com.valsato.individual.profileindividual.adapter.ProfileFlagsAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileInterestAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileJobAdapter;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;
import com.valsato.individual.profileinterest.InterestUpdateActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, receiving one success or failure callback per request, and as
 * the job adapter's listener for the edit, delete and follow taps on each job row.
 */
public class ProfileActivity extends BaseActivity implements IProfileView, ProfileJobAdapter.IOnItemChildClickListener {
    private static final Logger LOGGER = Logger.getLogger(ProfileActivity.class);

    private List<UserInterest> mInterestList;
    private ProfileInterestAdapter mInterestAdapter;

    private List<UserProfileFlag> mFlagList;
    private ProfileFlagsAdapter mFlagAdapter;

    private List<JobProfile> mJobList;
    private ProfileJobAdapter mJobAdapter;

    /**
     * Created in initVariables with this activity as its view, and destroyed in onDestroy.
     */
    private IProfilePresenter mPresenter;

    /**
     * Position of the job row waiting for delete confirmation. onDeleteClicked writes it and
     * onDeleteJobProfileComplete reads it to remove that row, so it must still match the row's
     * place in mJobList when the server's answer arrives.
     */
    private int jobProfileIndex;


    @BindView(R.id.tv_name)
    TextView mNameTV;

    @BindView(R.id.tv_mobile)
    TextView mMobileTV;

    @BindView(R.id.tv_company)
    TextView mCompanyTV;

    @BindView(R.id.tv_designation)
    TextView mDesignationTV;

    @BindView(R.id.tv_email)
    TextView mEmailTV;

    @BindView(R.id.tv_date)
    TextView mDateTV;

    /**
     * Holds a LinkedIn label built from the user's name; it is filled only while preferences
     * record a LinkedIn login.
     */
    @BindView(R.id.tv_sync)
    TextView mLinkedInSyncTV;

    @BindView(R.id.tv_profile_summary)
    ReadMoreTextView mDetailTV;

    @BindView(R.id.iv_profile)
    ImageView mProfileIV;

    @BindView(R.id.iv_profile_edit)
    ImageView mEditIV;

    @BindView(R.id.iv_view_business_card)
    ImageView mViewBusinessCardIV;

    @BindView(R.id.iv_my_interest_edit)
    ImageView mMyInterestEditIV;

    @BindView(R.id.iv_profile_credential_edit)
    ImageView mProfileCredentialEditIV;

    @BindView(R.id.cv_interest)
    CardView mInterestCV;

    @BindView(R.id.rv_interest)
    RecyclerView mInterestRV;

    @BindView(R.id.rv_flag)
    RecyclerView mFlagsRV;

    @BindView(R.id.cv_flags)
    CardView mFlagsCV;

    @BindView(R.id.iv_my_profile_flag_edit)
    ImageView mMyProfileFlagEditIV;

    @BindView(R.id.cv_job_profile)
    CardView mJobProfileCV;

    @BindView(R.id.iv_job_profile_add)
    ImageView mJobProfileAddIV;

    @BindView(R.id.rv_job_profile)
    RecyclerView mJobProfileRV;

    @BindView(R.id.tv_edit_business_card)
    TextView mEditBCTV;

    @BindView(R.id.iv_profile_sync_edit)
    ImageView mSyncIV;

    @BindView(R.id.iv_profile_summary_edit)
    ImageView mProfileSummaryEditIV;

    @BindView(R.id.cv_job_description)
    CardView mJobDescriptionCV;

    @BindView(R.id.tv_job_description)
    TextView mJobDescriptionTV;

    @BindView(R.id.tv_mobile_verify)
    TextView mMobileVerifyTV;

    @BindView(R.id.tv_email_verify)
    TextView mEmailVerifyTV;

    @BindView(R.id.tv_change_password)
    TextView mChangePasswordTV;

    @BindView(R.id.iv_back)
    ImageView mBackIV;

    @Override
    protected int getContentView() {
        return R.layout.activity_individual_profile;
    }

    @Override
    protected void initViews() {
        // The job list's RecyclerView is declared fixed in size, so changes to the adapter's
        // content do not make it re-measure itself.
        mJobProfileRV.setHasFixedSize(true);
        // Every clickable view sends its taps to the single onClick switch below, which branches
        // on the view id.
        mEditIV.setOnClickListener(this);
        mViewBusinessCardIV.setOnClickListener(this);
        mMyInterestEditIV.setOnClickListener(this);
        mProfileCredentialEditIV.setOnClickListener(this);
        mMyProfileFlagEditIV.setOnClickListener(this);
        mJobProfileAddIV.setOnClickListener(this);
        mEditBCTV.setOnClickListener(this);
        mEditBCTV.setVisibility(View.GONE);
        mSyncIV.setOnClickListener(this);
        mProfileSummaryEditIV.setOnClickListener(this);
        mBackIV.setOnClickListener(this);
        // Both verify views get the listener here, but showIndividualProfileData later removes or
        // restores it depending on whether each contact is already verified.
        mMobileVerifyTV.setOnClickListener(this);
        mEmailVerifyTV.setOnClickListener(this);
        mChangePasswordTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The presenter answers through this activity's IProfileView callbacks, such as
        // onIndividualProfileComplete.
        mPresenter = new ProfilePresenter(this);

        //initialize interest adapter
        mInterestList = new ArrayList<>();
        // Each adapter is given a list created here. Later loads clear and refill that same list
        // object and then notify the adapter; they never assign a new list to the field.
        mInterestAdapter = new ProfileInterestAdapter(this, mInterestList);
        // Interests and flags scroll horizontally as chips, while the job list below uses the
        // default vertical layout.
        mInterestRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mInterestRV.setAdapter(mInterestAdapter);

        //initialize flag adapter
        mFlagList = new ArrayList<>();
        mFlagAdapter = new ProfileFlagsAdapter(this, mFlagList);
        mFlagsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFlagsRV.setAdapter(mFlagAdapter);

        //initialize job  adapter
        mJobList = new ArrayList<>();
        mJobAdapter = new ProfileJobAdapter(this, mJobList);
        // Job rows report edit, delete and follow taps back here through onEditClicked,
        // onDeleteClicked and onFollowClicked.
        mJobAdapter.setOnItemChildClickListener(this);
        mJobProfileRV.setLayoutManager(new LinearLayoutManager(this));
        mJobProfileRV.setAdapter(mJobAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every resume, including each return from a child editor. Android
        // delivers onActivityResult before onResume, so the in-place patches made there are soon
        // replaced by the server's data.
        getIndividualProfileData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_profile_edit:
                // The request code selects the onActivityResult branch. The password change below
                // also uses 403, so both screens come back through the same profile-update branch.
                startActivityForResult(new Intent(this, ProfileEditActivity.class), 403);
                break;

            case R.id.iv_view_business_card:
                AppDialog.showViewBusinessCardDialog(this);
                break;

            case R.id.iv_my_interest_edit:
                // Request code 405 maps to an empty branch; updated interests arrive through the
                // onResume reload instead.
                startActivityForResult(new Intent(this, InterestUpdateActivity.class), 405);
                break;
            case R.id.iv_profile_credential_edit:
                startActivityForResult(new Intent(this, ProfileCredentialActivity.class), 415);
                break;

            case R.id.iv_my_profile_flag_edit:
                startActivityForResult(new Intent(this, AddFlagActivity.class), 406);
                break;

            case R.id.iv_job_profile_add:
                startActivityForResult(new Intent(this, JobProfileEditActivity.class), 407);
                break;

            case R.id.tv_edit_business_card:
                Intent businessCardIntent = new Intent(this, BusinessCardActivity.class);
                businessCardIntent.putExtra("FROM", 402);
                // Started without asking for a result, so nothing comes back through
                // onActivityResult.
                startActivity(businessCardIntent);
                break;

            case R.id.iv_profile_sync_edit:
                // If preferences already record a LinkedIn login, the profile is fetched at once
                // under a progress message. Otherwise linkedInLogin signs in first and runs the
                // same fetch when sign-in succeeds.
                if (mAppPreference.getIsLinkedInLogin()) {
                    showProgress("Fetching your profile details from LinkedIn. Please wait...");
                    getLinkedInUserData();
                } else {
                    linkedInLogin();
                }
                break;

            case R.id.iv_profile_summary_edit:
                startActivityForResult(new Intent(this, ProfileSummaryEditActivity.class), 404);
                break;

            case R.id.tv_mobile_verify:
                // This only asks the server to send a code; the OTP entry screen opens from
                // onMobileOtpVerifyComplete, and only when the server reports success.
                sendMobileOtpRequest();
                break;

            case R.id.tv_email_verify:
                sendEmailOtpRequest();
                break;

            case R.id.tv_change_password:
                startActivityForResult(new Intent(this, ProfilePasswordChangeActivity.class), 403);
                break;
        }
    }

    /**
     * Builds the OTP request from the stored login id with user type 1 and passes it to the
     * presenter. The answer arrives in onMobileOtpVerifyComplete or onMobileOtpVerifyFailure.
     */
    private void sendMobileOtpRequest() {
        ResendOtpRequest resendOtpRequest = new ResendOtpRequest();
        int loginId = AppSharedPreference.getInstance().getLoginId();
        AppSharedPreference.getInstance().getUserType();
        resendOtpRequest.setId(loginId);
        resendOtpRequest.setUserType(1);
        mPresenter.sendMobileOtpRequest(resendOtpRequest);
    }

    /**
     * Builds the same request as the mobile version; only the presenter call differs, so the
     * answer comes back through the email callbacks.
     */
    private void sendEmailOtpRequest() {
        ResendOtpRequest resendOtpRequest = new ResendOtpRequest();
        int loginId = AppSharedPreference.getInstance().getLoginId();
        AppSharedPreference.getInstance().getUserType();
        resendOtpRequest.setId(loginId);
        resendOtpRequest.setUserType(1);
        mPresenter.sendEmailOtpRequest(resendOtpRequest);
    }

    /**
     * Passes the address shown in mEmailTV as the data extra and uses request code 401;
     * onActivityResult turns a RESULT_OK for that code into the verified badge. The verify view is
     * hidden when no email is registered, so this path runs only while the row shows a real
     * address.
     */
    private void openEmailVerificationActivity() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 328);
        intent.putExtra("data", mEmailTV.getText().toString());
        startActivityForResult(intent, 401);
    }
    /**
     * Mirrors the email flow for the mobile number, using request code 402, which onActivityResult
     * maps to the mobile verified badge.
     */
    private void openMobileVerificationActivity() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 327);
        intent.putExtra("data", mMobileTV.getText().toString());
        startActivityForResult(intent, 402);
    }

    /**
     * Fills the screen from a profile response. Header and contact fields are set only when a user
     * profile is present. Each list is replaced only when the response carries it, so a null list
     * leaves the rows from an earlier load on screen.
     */
    private void showIndividualProfileData(IndividualProfileResponse individualProfileResponse) {

        UserProfile userProfile = individualProfileResponse.getData().getUserProfile();

        if (userProfile!=null) {

            String url = userProfile.getUserProfilePic();
            // The stored picture value is appended to a fixed storage host prefix. Both Glide
            // caches are turned off, so each load fetches the image again, and the image is
            // decoded at 100 by 100 pixels.
            if (url!=null && !url.isEmpty()) {
                Glide.with(this).load("https://s3.us-east-2.amazonaws.com/"+url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(100, 100)
                        .into(mProfileIV);
            }


            // The name is the first and last names joined by a space: Ana and Ruiz give Ana Ruiz.
            // With no last name only the first name shows, and with no first name the previous
            // text stays.
            if (userProfile.getFirstName() != null) {
                if (userProfile.getLastName() != null) {
                    mNameTV.setText(userProfile.getFirstName() + " " + userProfile.getLastName());
                } else {
                    mNameTV.setText(userProfile.getFirstName());
                }
            }

            if (userProfile.getDesignation() != null) {
                // Designation and company are also cached in preferences, but only when present.
                // The mobile number and email below are cached every time, even when null.
                mAppPreference.setTitle(userProfile.getDesignation());
                mDesignationTV.setText(userProfile.getDesignation());
            }

            if (userProfile.getCompany() != null) {
                mCompanyTV.setText(userProfile.getCompany());
                mAppPreference.setCompany(userProfile.getCompany());
            }

            // The date row is blanked on every load.
            mDateTV.setText("");
            mMobileTV.setText(userProfile.getMobileNo());
            mAppPreference.setMobile(userProfile.getMobileNo());
            mEmailTV.setText(userProfile.getEmailId());
            mAppPreference.setEmail(userProfile.getEmailId());

            // A verified contact shows the verified drawable with no text and loses its click
            // listener, so tapping it cannot request another OTP. An unverified contact shows
            // Verify with the blue border and gets the listener back, because an earlier load may
            // have removed it.
            if (userProfile.isMobileVerified()) {
                mMobileVerifyTV.setText("");
                mMobileVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                mMobileVerifyTV.setOnClickListener(null);
            } else {
                mMobileVerifyTV.setText("Verify");
                mMobileVerifyTV.setBackgroundResource(R.drawable.border_blue);
                mMobileVerifyTV.setOnClickListener(this);
            }

            if (userProfile.isEmailVerified()) {
                mEmailVerifyTV.setText("");
                mEmailVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                mEmailVerifyTV.setOnClickListener(null);
            } else {
                mEmailVerifyTV.setText("Verify");
                mEmailVerifyTV.setBackgroundResource(R.drawable.border_blue);
                mEmailVerifyTV.setOnClickListener(this);
            }

            //check mobile and email is registered, then set mobile or email verify button visibility
            if (userProfile.getMobileNo() == null || userProfile.getMobileNo().isEmpty()) {
                // This check runs after the text and badge were set above, so a null or empty
                // number overrides them: the row shows an italic placeholder and the verify view
                // is hidden.
                mMobileTV.setText("Mobile no. is not registered");
                mMobileTV.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                mMobileVerifyTV.setVisibility(View.GONE);
            } else {
                // The normal typeface has to be set explicitly, because an earlier load may have
                // left the row in italic.
                mMobileTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mMobileVerifyTV.setVisibility(View.VISIBLE);
            }
            if (userProfile.getEmailId() == null || userProfile.getEmailId().isEmpty()) {
                mEmailTV.setText("Email id is not registered");
                mEmailTV.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                mEmailVerifyTV.setVisibility(View.GONE);
            } else {
                mEmailTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mEmailVerifyTV.setVisibility(View.VISIBLE);
            }
        }
        // The summary is set under the same null check as the block above, but outside it.
        if (userProfile != null) {
            mDetailTV.setText(userProfile.getSummary());
        }

        List<UserInterest> userInterestList = individualProfileResponse.getData().getUserInterest();
        if (userInterestList != null) {
            // The list is replaced wholesale: a response with two interests leaves exactly those
            // two rows, whatever was shown before.
            mInterestList.clear();
            mInterestList.addAll(userInterestList);
            mInterestAdapter.notifyDataSetChanged();
        }

        List<UserProfileFlag> userProfileFlags = individualProfileResponse.getData().getUserProfileFlag();
        if (userProfileFlags != null) {
            mFlagList.clear();
            mFlagList.addAll(userProfileFlags);
            mFlagAdapter.notifyDataSetChanged();
        }

        List<JobProfile> jobProfileList = individualProfileResponse.getData().getJobProfile();
        if (jobProfileList != null) {
            mJobList.clear();
            mJobList.addAll(jobProfileList);
            mJobAdapter.notifyDataSetChanged();
        }

        // The sync label is set only after a LinkedIn login. It is a fixed prefix followed by the
        // first name, a space and the last name.
        if (mAppPreference.getIsLinkedInLogin() && userProfile != null) {
            mLinkedInSyncTV.setText("Linkedin.com/" + userProfile.getFirstName() + " " + userProfile.getLastName());
        }
    }


    @Override
    public void onProfileComplete(ProfileResponse profileResponse) {
        // hide progress
        hideProgress();

    }

    @Override
    public void onProfileFailure(ApiError apiError) {
        // hide progress
        hideProgress();

    }

    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse individualProfileResponse) {
        hideProgress();
        // Only a successful response is stored and shown. An unsuccessful one just hides the
        // progress and leaves the earlier content on screen.
        if (individualProfileResponse.isSuccess()) {
            // The whole response is serialized with Gson and stored in preferences before the
            // views are filled, so preferences always hold the last profile that loaded
            // successfully.
            String json = new Gson().toJson(individualProfileResponse);
            mAppPreference.setIndividualProfileJson(json);
            showIndividualProfileData(individualProfileResponse);
        }
    }

    @Override
    public void onIndividualProfileFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileComplete(BaseResponse baseResponse) {
        // A successful update triggers a fresh fetch through the presenter, whose answer arrives
        // in onProfileComplete or onProfileFailure.
        mPresenter.getProfile();
    }

    @Override
    public void onUpdateProfileFailure(ApiError apiError) {
        hideProgress();
    }

    @Override
    public void onMobileOtpVerifyComplete(IndividualSignupResponse individualSignupResponse) {
        // It is the success of the OTP send, not a verification, that opens OtpActivity for the
        // mobile number.
        if (individualSignupResponse.isSuccess()) {
            openMobileVerificationActivity();
        }
    }

    @Override
    public void onMobileOtpVerifyFailure(ApiError apiError) {

    }

    @Override
    public void onEmailOtpVerifyComplete(IndividualSignupResponse individualSignupResponse) {
        // Same rule as the mobile path: a successful OTP send opens OtpActivity for the email
        // address.
        if (individualSignupResponse.isSuccess()) {
            openEmailVerificationActivity();
        }

    }

    @Override
    public void onEmailOtpVerifyFailure(ApiError apiError) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError apiError) {

    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {

    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String message) {

    }

    @Override
    public void onNewMobileOtpVerifyComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onNewMobileOtpVerifyFailure(ApiError apiError) {

    }

    @Override
    public void onUpdateJobProfileComplete(BaseResponse baseResponse) {
        // Only shows the server's message; the job list changes through onActivityResult or the
        // onResume reload.
        if (baseResponse.isSuccess()) {
            Toast.makeText(this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateJobProfileFailure(ApiError apiError) {

    }

    @Override
    public void onDeleteJobProfileComplete(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            Toast.makeText(this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            // Removes the row recorded in jobProfileIndex only after the server confirms. A failed
            // delete leaves the list untouched, because onDeleteJobProfileFailure does nothing.
            // notifyItemRemoved updates just that one row instead of rebinding the whole list.
            mJobList.remove(jobProfileIndex);
            mJobAdapter.notifyItemRemoved(jobProfileIndex);
        }
    }

    @Override
    public void onDeleteJobProfileFailure(ApiError apiError) {

    }

    @Override
    public void onExchangeBusinessCardComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError apiError) {

    }

    @Override
    public void onSendLinkedinDataComplete(BaseResponse baseResponse) {
        // Hides the sync progress, shows the server's message and reloads the profile. The reload
        // shows its own progress message and refreshes every field with the synced data.
        hideProgress();
        if (baseResponse.isSuccess()) {
            Toast.makeText(this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            getIndividualProfileData();
        }
    }

    @Override
    public void onSendLinkedinDataFailure(ApiError apiError) {
        hideProgress();
    }

    private void linkedInLogin() {

        // Starts the LinkedIn SDK sign-in for the permissions from buildScope. The SDK returns its
        // result through onActivityResult, which forwards unmatched request codes to
        // LISessionManager so that this AuthListener runs.
        LISessionManager.getInstance(getApplicationContext()).init(this, buildScope(), new AuthListener() {
            @Override
            public void onAuthSuccess() {
                Toast.makeText(getApplicationContext(), "Successfully logged in through LinkedIn", Toast.LENGTH_SHORT).show();
                // The login flag is saved before the fetch, so later sync taps go straight to
                // getLinkedInUserData.
                mAppPreference.setIsLinkedInLogin(true);
                getLinkedInUserData();
            }

            @Override
            public void onAuthError(LIAuthError error) {
                Toast.makeText(getApplicationContext(), "Failed to login through LinkedIn. Please check LinkedIn app is installed on your phone.", Toast.LENGTH_LONG).show();
            }
        }, true);
    }


    private void getLinkedInUserData() {

        // Asks for the signed-in member's fields named in the URL's field selector, in JSON
        // format. The response JSON is passed to the presenter unchanged.
        String url = "https://api.linkedin.com/v1/people/~:(id,first-name,last-name,email-address,formatted-name,headline,location,industry,current-share,num-connections,num-connections-capped,summary,specialties,positions,phone-numbers,public-profile-url,picture-url,picture-urls::(original))?format=json";
        APIHelper apiHelper = APIHelper.getInstance(getApplicationContext());
        Log.e("LinkedIn Request", "- " + url);
        apiHelper.getRequest(this, url, new ApiListener() {
            @Override
            public void onApiSuccess(ApiResponse apiResponse) {
                Log.e("LinkedIn Resp", "- " + apiResponse.getResponseDataAsJson());
                // Replaces the message shown by onClick with a sync message while the presenter
                // posts the data; onSendLinkedinDataComplete or onSendLinkedinDataFailure hides
                // it.
                showProgress("Sync your linkedin data. Please wait...");
                mPresenter.sendLinkedinData(apiResponse.getResponseDataAsJson());
            }

            @Override
            public void onApiError(LIApiError liApiError) {
                Log.e("LinkedIn Error", "- " + liApiError.getMessage());
            }
        });
    }

    private void updateProfile(ApiResponse apiResponse) {
        apiResponse.getResponseDataAsJson();
    }

    // Build the list of member permissions our LinkedIn session requires
    private static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE, Scope.R_EMAILADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch below matches a request code used by a launcher in this class and acts only
        // on RESULT_OK, so a cancelled child screen leaves the views as they were.
        if (requestCode == 401) {
            if (resultCode == RESULT_OK) {
                mEmailVerifyTV.setText("");
                mEmailVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                mEmailVerifyTV.setOnClickListener(null);
            }

        } else if (requestCode == 402) {
            if (resultCode == RESULT_OK) {
                mMobileVerifyTV.setText("");
                mMobileVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                mMobileVerifyTV.setOnClickListener(null);
            }
        } else if (requestCode == 403) {
            if (resultCode == RESULT_OK) {
                // Patches the header from the profile that the editor returns, without writing
                // anything to preferences. The onResume reload that follows overwrites these
                // values with the server's data.
                UserProfile userProfile = data.getParcelableExtra("individual_profile_update");
                String url = userProfile.getUserProfilePic();
                if(url!=null && !url.isEmpty()) {
                    // Here the picture value is loaded as it is, without the storage prefix and
                    // with Glide's default caching, unlike in showIndividualProfileData.
                    Glide.with(this).load(url).override(100, 100).into(mProfileIV);
                }

                if (userProfile.getLastName() != null) {
                    mNameTV.setText(userProfile.getFirstName() + " " + userProfile.getLastName());
                } else {
                    mNameTV.setText(userProfile.getFirstName());
                }

                if (userProfile.getDesignation() != null) {
                    mDesignationTV.setText(userProfile.getDesignation());
                }
                if (userProfile.getCompany() != null) {
                    mCompanyTV.setText(userProfile.getCompany());
                }
                mDateTV.setText("");
                mMobileTV.setText(userProfile.getMobileNo());

                if (userProfile.isMobileVerified()) {
                    mMobileVerifyTV.setText("");
                    mMobileVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                    mMobileVerifyTV.setOnClickListener(null);
                } else {
                    mMobileVerifyTV.setText("Verify");
                    mMobileVerifyTV.setBackgroundResource(R.drawable.border_blue);
                    mMobileVerifyTV.setOnClickListener(this);
                }
            }
        } else if (requestCode == 404) {
            if (resultCode == RESULT_OK) {
                UserProfile userProfile = data.getParcelableExtra("individual_profile_summary_update");
                // Shows the summary returned by the summary editor until the next reload replaces
                // it.
                mDetailTV.setText(userProfile.getSummary());
            }
        } else if (requestCode == 405) {
            // interests are reloaded with the profile in onResume
        } else if (requestCode == 406) {
            if (resultCode == RESULT_OK) {

                // Rebuilds the flag list from the picker's ProfileFlag items: the caption comes
                // from the enum member caption, the color code from the description and the id
                // from the enum member id, and each flag is marked not deleted. Three picked flags
                // replace whatever rows were shown with exactly those three.
                List<UserProfileFlag> userProfileFlags = new ArrayList<>();
                ArrayList<ProfileFlag> profileFlags = data.getParcelableArrayListExtra("individual_profile_flag_update");

                for (int i = 0; i < profileFlags.size(); i++) {
                    UserProfileFlag userProfileFlag = new UserProfileFlag();
                    userProfileFlag.setFlagCaption(profileFlags.get(i).getEnumMemberCaption());
                    userProfileFlag.setColorCode(profileFlags.get(i).getDescription());
                    userProfileFlag.setId(profileFlags.get(i).getEnumMemberId());
                    userProfileFlag.setDeleted(false);
                    userProfileFlags.add(userProfileFlag);
                }
                mFlagList.clear();
                mFlagList.addAll(userProfileFlags);
                mFlagAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 407) {
            if (resultCode == RESULT_OK) {
                // A newly added job is appended at the end of the list; a null extra leaves the
                // list unchanged.
                JobProfile jobProfile = data.getParcelableExtra("individual_job_profile_update");
                if (jobProfile != null) {
                    mJobList.add(jobProfile);
                    mJobAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Any other request code, including LinkedIn's sign-in result, goes to the LinkedIn
            // session manager so the AuthListener in linkedInLogin can run.
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this,
                    requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    private void getIndividualProfileData() {
        // Shows the fetching progress, which onIndividualProfileComplete or
        // onIndividualProfileFailure hides.
        showProgress(getString(R.string.txt_progress_fetching_profile_details));
        mPresenter.getIndividualProfile();
    }

    @Override
    public void onDeleteClicked(int position) {
        // The position is saved before the dialog opens, so the delete callback knows which row to
        // remove.
        jobProfileIndex = position;
        showConfirmationDialog(position);
    }

    @Override
    public void onEditClicked(int position) {
        Toast.makeText(this, "Edit :" + position, Toast.LENGTH_SHORT).show();
        // Passes the selected job to the editor with request code 409; the edited values reach the
        // screen through the onResume reload.
        JobProfile jobProfile = mJobList.get(position);
        Intent intent = new Intent(this, JobProfileEditActivity.class);
        intent.putExtra("FROM", 712);
        intent.putExtra("data1", jobProfile);
        startActivityForResult(intent, 409);
    }


    public void showConfirmationDialog(final int position) {
        // Cancel only dismisses the dialog. OK sends the delete request, and the row stays until
        // onDeleteJobProfileComplete reports success.
        new AlertDialog.Builder(this).setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteJobProfile(dialog, position);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void deleteJobProfile(DialogInterface dialog, int position) {
        // Deletes by the job's server id, read from the row at the given position, then closes the
        // dialog without waiting for the answer.
        mPresenter.deleteJobProfile(mJobList.get(position).getId());
        dialog.dismiss();

    }

    @Override
    public void onFollowClicked(int position) {

    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getDesignation() {
        return null;
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public boolean isCurrentlyWorking() {
        return false;
    }

    @Override
    public String getJobDescription() {
        return null;
    }
}
