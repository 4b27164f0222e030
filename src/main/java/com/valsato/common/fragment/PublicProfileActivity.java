/*
 * Shows another user's public profile, loaded by the "profile_id" intent extra, and lets the
 * viewer message that person or exchange a business card. Each onResume builds a public-profile
 * request through ApiManager and hands the response to showIndividualProfileData, which fills the
 * header views and three RecyclerView sections. The list fields are the same instances given to
 * their adapters in initVariables, and every update changes them in place and then notifies the
 * adapter. ProfilePresenter results come back through the IProfileView callbacks, and results from
 * screens opened for result are applied in onActivityResult.
 */
package com.valsato.common.fragment;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.utils.Scope;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.ApiManager;
import com.valsato.common.network.IApiListener;
import com.valsato.common.network.SubscriberCallback;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DelegateDetails;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.JobProfile;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.UserInterest;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.network.models.response.UserProfileFlag;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Logger;
import com.valsato.individual.eventlive.NewMessageActivity;
import com.valsato.individual.profileindividual.JobProfileEditActivity;
import com.valsato.individual.profileindividual.ProfilePresenter;
import com.valsato.individual.profileindividual.adapter.ProfileFlagsAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileInterestAdapter;
import com.valsato.individual.profileindividual.adapter.ProfileJobAdapter;
import com.valsato.individual.profileindividual.adapter.PublicProfileJobAdapter;
import com.valsato.individual.profileindividual.interfaces.IProfilePresenter;
import com.valsato.individual.profileindividual.interfaces.IProfileView;
import com.valsato.individual.signupindividual.otp.OtpActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Registered as the click listener for many views in initViews, but onClick acts only on back,
 * message and exchange-card, so clicks on the other registered views do nothing; it also serves as
 * the IProfileView target of ProfilePresenter and the job-row child-click listener.
 */
public class PublicProfileActivity extends BaseActivity implements IProfileView, ProfileJobAdapter.IOnItemChildClickListener {

    private static final Logger LOGGER = Logger.getLogger(PublicProfileActivity.class);


    @BindView(R.id.iv_profile_sync_edit)
    ImageView mSyncIV;

    @BindView(R.id.iv_profile_edit)
    ImageView mEditIV;

    @BindView(R.id.tv_edit_business_card)
    TextView mEditBCTV;

    @BindView(R.id.iv_view_business_card)
    ImageView mViewBusinessCardIV;

    @BindView(R.id.iv_profile)
    ImageView mProfileIV;

    @BindView(R.id.tv_name)
    TextView mNameTV;

    @BindView(R.id.tv_designation)
    TextView mDesignationTV;

    @BindView(R.id.tv_date)
    TextView mDateTV;

    @BindView(R.id.tv_company)
    TextView mCompanyTV;

    @BindView(R.id.tv_email)
    TextView mEmailTV;

    @BindView(R.id.tv_email_verify)
    TextView mEmailVerifyTV;

    @BindView(R.id.tv_mobile)
    TextView mMobileTV;

    @BindView(R.id.tv_mobile_verify)
    TextView mMobileVerifyTV;

    @BindView(R.id.tv_profile_summary)
    ReadMoreTextView mDetailTV;


    @BindView(R.id.rv_interest)
    RecyclerView mInterestRV;

    @BindView(R.id.rv_job_profile)
    RecyclerView mJobProfileRV;

    @BindView(R.id.rv_flag)
    RecyclerView mFlagsRV;

    @BindView(R.id.cv_flags)
    CardView mFlagsCV;

    @BindView(R.id.cv_interest)
    CardView mInterestCV;

    @BindView(R.id.cv_job_profile)
    CardView mJobProfileCV;

    @BindView(R.id.cv_job_description)
    CardView mJobDescriptionCV;

    @BindView(R.id.tv_job_description)
    TextView mJobDescriptionTV;

    @BindView(R.id.cv_profile_summary)
    CardView mProfileSummaryCV;

    @BindView(R.id.iv_my_interest_edit)
    ImageView mMyInterestEditIV;

    @BindView(R.id.iv_my_profile_flag_edit)
    ImageView mMyProfileFlagEditIV;

    @BindView(R.id.iv_profile_summary_edit)
    ImageView mProfileSummaryEditIV;

    @BindView(R.id.iv_job_profile_add)
    ImageView mJobProfileAddIV;

    @BindView(R.id.tv_sync)
    TextView mLinkedInSyncTV;

    @BindView(R.id.iv_back)
    ImageView mBackIV;

    @BindView(R.id.btn_exchange_card)
    Button mExchangeCardBTN;

    @BindView(R.id.btn_message)
    Button mMessageBTN;

    @BindView(R.id.ll_message)
    LinearLayout mMessageLL;

    /**
     * Created in initVariables with this activity as its view; released in onDestroy.
     */
    private IProfilePresenter mPresenter;

    /**
     * Handed to mInterestAdapter at creation; refilled in place with clear and addAll, then
     * notified, rather than reassigned.
     */
    private List<UserInterest> mInterestList;
    /**
     * Handed to mFlagAdapter; replaced wholesale both by a fetched profile and by a flag-editing
     * result (request 406).
     */
    private List<UserProfileFlag> mFlagList;
    /**
     * Handed to mJobAdapter; grows by one on a 407 result and shrinks by one on a successful
     * delete.
     */
    private List<JobProfile> mJobList;
    private ProfileInterestAdapter mInterestAdapter;
    private ProfileFlagsAdapter mFlagAdapter;
    private PublicProfileJobAdapter mJobAdapter;

    /**
     * Set only when FROM is 501; read by sendNewMessage and sendNewBusinessCard.
     */
    private DelegateDetails mDelegateDetails;
    /**
     * Row position saved by onDeleteClicked and read when the delete result arrives, so it must
     * still match the row in mJobList at that point.
     */
    private int jobProfileIndex;
    /**
     * Sent as-is to the public-profile request on every resume; stays null if the extra is absent.
     */
    private String profileId;
    /**
     * The "FROM" extra, or -1 when absent; chooses which sections initViews shows.
     */
    private int from;
    /**
     * Held so that a fetch already in flight can be cancelled before a new one starts or when the
     * activity is destroyed.
     */
    private Subscription mProfileSubscription;

    @Override
    protected int getContentView() {
        return R.layout.activity_individual_chat_profile;
    }

    @Override
    protected void initViews() {
        mJobProfileRV.setHasFixedSize(true);
        mEditIV.setOnClickListener(this);
        mViewBusinessCardIV.setOnClickListener(this);
        mMyInterestEditIV.setOnClickListener(this);
        mMyProfileFlagEditIV.setOnClickListener(this);
        mJobProfileAddIV.setOnClickListener(this);
        mEditBCTV.setOnClickListener(this);
        // The edit-business-card text is always hidden here, whatever FROM is.
        mEditBCTV.setVisibility(View.GONE);
        mSyncIV.setOnClickListener(this);
        mProfileSummaryEditIV.setOnClickListener(this);
        mBackIV.setOnClickListener(this);
        mMobileVerifyTV.setOnClickListener(this);
        mEmailVerifyTV.setOnClickListener(this);
        mMessageBTN.setOnClickListener(this);
        mExchangeCardBTN.setOnClickListener(this);

        profileId = getIntent().getStringExtra("profile_id");
        // With the default -1, the final else branch hides both the flag card and the message row.
        from = getIntent().getIntExtra("FROM", -1);
        // The calling screen decides which sections are shown
        if (from == 403) {
            // For 403 only the flag card is forced visible; the message row keeps the layout's own
            // visibility and no delegate details are read.
            mFlagsCV.setVisibility(View.VISIBLE);

        } else if (from == 501) {
            mFlagsCV.setVisibility(View.VISIBLE);
            mMessageLL.setVisibility(View.VISIBLE);
            // Only this branch fills mDelegateDetails, which the message and exchange-card buttons
            // later read.
            mDelegateDetails = getIntent().getParcelableExtra("data");

        } else {
            mFlagsCV.setVisibility(View.GONE);
            mMessageLL.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initVariables() {
        // Interests and flags scroll horizontally, while job profiles use the default vertical
        // LinearLayoutManager.
        mPresenter = new ProfilePresenter(this);
        mInterestList = new ArrayList<>();
        mInterestAdapter = new ProfileInterestAdapter(this, mInterestList);
        mInterestRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mInterestRV.setAdapter(mInterestAdapter);

        mFlagList = new ArrayList<>();
        mFlagAdapter = new ProfileFlagsAdapter(this, mFlagList);
        mFlagsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFlagsRV.setAdapter(mFlagAdapter);

        mJobList = new ArrayList<>();
        mJobAdapter = new PublicProfileJobAdapter(this, mJobList);
        mJobProfileRV.setLayoutManager(new LinearLayoutManager(this));
        mJobProfileRV.setAdapter(mJobAdapter);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a screen opened for result; Android
        // calls onActivityResult before onResume, so a local update made there is followed by a
        // full refetch.
        getIndividualProfileData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.btn_message:
                sendNewMessage();
                break;

            case R.id.btn_exchange_card:
                sendNewBusinessCard();
                break;
        }
    }

    private void sendNewBusinessCard() {
        showProgress("Sending business card. Please wait...");
        // The progress shown here is hidden in onExchangeBusinessCardComplete or
        // onExchangeBusinessCardFailure. The event id comes from preferences, and the other
        // party's id comes from mDelegateDetails.
        mPresenter.exchangeBusinessCard(Integer.valueOf(mAppPreference.getCheckinEventId()), Integer.valueOf(mDelegateDetails.getId()));
    }

    private void sendNewMessage() {
        Intent intent = new Intent(this, NewMessageActivity.class);
        // Forwards the delegate parcel under "data" with FROM set to 707 for the message screen.
        intent.putExtra("FROM", 707);
        intent.putExtra("data", mDelegateDetails);
        startActivity(intent);
    }

    /**
     * Requests a mobile OTP for the logged-in user with user type fixed at 1; a successful reply
     * arrives in onMobileOtpVerifyComplete, which opens the OTP screen under request 402.
     */
    private void sendMobileOtpRequest() {
        ResendOtpRequest request = new ResendOtpRequest();
        int userId = AppSharedPreference.getInstance().getLoginId();
        AppSharedPreference.getInstance().getUserType();
        request.setId(userId);
        request.setUserType(1);
        mPresenter.sendMobileOtpRequest(request);

    }


    /**
     * Email counterpart of sendMobileOtpRequest; success lands in onEmailOtpVerifyComplete, which
     * opens the OTP screen under request 401.
     */
    private void sendEmailOtpRequest() {
        ResendOtpRequest request = new ResendOtpRequest();
        int userId = AppSharedPreference.getInstance().getLoginId();
        AppSharedPreference.getInstance().getUserType();
        request.setId(userId);
        request.setUserType(1);
        mPresenter.sendEmailOtpRequest(request);
    }

    private void openEmailVerificationActivity() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 328);
        // Sends whatever text the email view currently shows as the address to verify.
        intent.putExtra("data", mEmailTV.getText().toString());
        startActivityForResult(intent, 401);
    }

    private void openMobileVerificationActivity() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("FROM", 327);
        // Sends the displayed mobile number; a RESULT_OK under 402 marks it verified in
        // onActivityResult.
        intent.putExtra("data", mMobileTV.getText().toString());
        startActivityForResult(intent, 402);
    }


    /**
     * Fills only the views whose source values are non-null, so a null field keeps the view's
     * earlier text. For example, a null first name leaves the name unchanged even when a last name
     * is present.
     */
    private void showIndividualProfileData(IndividualProfileResponse response) {
        UserProfile profile = response.getData().getUserProfile();
        if (profile != null) {
            String image = profile.getUserProfilePic();
            if (image != null) {
                // The profile picture arrives as a relative key and is prefixed with a fixed
                // storage host, then loaded into a 100 by 100 target.
                image = "https://s3.us-east-2.amazonaws.com/" + image;
                Glide.with(this)
                        .load(image).override(100, 100).into(mProfileIV);
            }

            if (profile.getFirstName() != null) {
                if (profile.getLastName() != null) {
                    mNameTV.setText(profile.getFirstName() + " " + profile.getLastName());
                } else {
                    mNameTV.setText(profile.getFirstName());
                }
            }

            if (profile.getDesignation() != null) {
                mDesignationTV.setText(profile.getDesignation());
            }

            if (profile.getCompany() != null) {
                mCompanyTV.setText(profile.getCompany());
            }

            mDateTV.setText("");
            if (profile.getSummary() != null) {
                mDetailTV.setText(profile.getSummary());
            }
        }


        List<UserInterest> interestList = response.getData().getUserInterest();
        // Each list section is replaced only when the new list has entries. If the previous load
        // showed 3 interests and this response has 0, those 3 stay on screen.
        if (interestList.size() > 0) {
            mInterestList.clear();
            mInterestList.addAll(interestList);
            mInterestAdapter.notifyDataSetChanged();
        }


        List<JobProfile> jobProfileList = response.getData().getJobProfile();
        Log.i("TEST", "showIndividualProfileData: " + jobProfileList.size());
        if (jobProfileList.size() > 0) {
            mJobList.clear();
            mJobList.addAll(jobProfileList);
            mJobAdapter.notifyDataSetChanged();
        }

        List<UserProfileFlag> profileFlagList = response.getData().getUserProfileFlag();
        if (profileFlagList.size() > 0) {
            mFlagList.clear();
            mFlagList.addAll(profileFlagList);
            mFlagAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String message) {

    }

    @Override
    public void onProfileComplete(ProfileResponse response) {
        hideProgress();
    }

    @Override
    public void onProfileFailure(ApiError error) {
        hideProgress();
    }

    /**
     * Stores the whole response in preferences as Gson JSON before showing it. The onResume fetch
     * uses its own listener and does not pass through here.
     */
    @Override
    public void onIndividualProfileComplete(IndividualProfileResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            mAppPreference.setIndividualProfileJson(json);
            showIndividualProfileData(response);
        }

    }

    @Override
    public void onIndividualProfileFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileComplete(BaseResponse response) {
        // Reloads the profile through the presenter; that result reaches onProfileComplete, which
        // only hides progress.
        mPresenter.getProfile();
    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse response) {
    }

    @Override
    public void onUpdateProfileFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError error) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {

    }

    @Override
    public void onUploadImageFailure(ApiError error) {

    }

    @Override
    public void onMobileOtpVerifyComplete(IndividualSignupResponse response) {
        if (response.isSuccess()) {
            openMobileVerificationActivity();
        }
    }

    @Override
    public void onMobileOtpVerifyFailure(ApiError error) {

    }

    @Override
    public void onNewMobileOtpVerifyComplete(BaseResponse response) {

    }

    @Override
    public void onNewMobileOtpVerifyFailure(ApiError error) {

    }

    @Override
    public void onEmailOtpVerifyComplete(IndividualSignupResponse response) {
        if (response.isSuccess()) {
            openEmailVerificationActivity();
        }
    }

    @Override
    public void onEmailOtpVerifyFailure(ApiError error) {

    }


    /**
     * This and the following five getters return null or false because this screen has no job-form
     * inputs to read from.
     */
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

    @Override
    public void onUpdateJobProfileComplete(BaseResponse response) {
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateJobProfileFailure(ApiError error) {

    }

    @Override
    public void onDeleteJobProfileComplete(BaseResponse response) {
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            // Removes the row saved by onDeleteClicked and signals a single-item removal, so the
            // adapter updates just that row.
            mJobList.remove(jobProfileIndex);
            mJobAdapter.notifyItemRemoved(jobProfileIndex);
        }
    }

    @Override
    public void onDeleteJobProfileFailure(ApiError error) {

    }

    @Override
    public void onExchangeBusinessCardComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            String msg = "Success :" + response.getMessage();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            // A reply that arrives but is not successful shows the server message through
            // AppUtilityMethods instead of a toast.
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onExchangeBusinessCardFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onSendLinkedinDataComplete(BaseResponse response) {

    }

    @Override
    public void onSendLinkedinDataFailure(ApiError error) {

    }


    private void updateProfile(ApiResponse apiResponse) {
        apiResponse.getResponseDataAsJson();
    }


    private static Scope buildScope() {
        // Asks for the basic-profile and email-address permissions together.
        return Scope.build(Scope.R_BASICPROFILE, Scope.R_EMAILADDRESS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on request code. Codes 401 to 407 update views locally from the returned data,
        // and any other code is passed to the LinkedIn session manager.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 401) {
            if (resultCode == RESULT_OK) {
                mEmailVerifyTV.setText("");
                mEmailVerifyTV.setBackgroundResource(R.drawable.ic_verified);
            }
        } else if (requestCode == 402) {
            if (resultCode == RESULT_OK) {
                mMobileVerifyTV.setText("");
                mMobileVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                // For the mobile badge the click listener is also removed, so a verified number
                // can no longer start a new OTP request; the email branch above only changes the
                // badge.
                mMobileVerifyTV.setOnClickListener(null);
            }
        } else if (requestCode == 403) {
            if (resultCode == RESULT_OK) {
                UserProfile profile = data.getParcelableExtra("individual_profile_update");
                String image = profile.getUserProfilePic();
                if (image != null) {
                    image = "https://s3.us-east-2.amazonaws.com/" + image;
                    // Disk and memory caches are skipped so that a picture replaced under the same
                    // key is fetched again instead of being served from Glide's cache.
                    Glide.with(this)
                            .load(image)
                            .diskCacheStrategy((DiskCacheStrategy.NONE))
                            .skipMemoryCache(true)
                            .into(mProfileIV);
                }

                mNameTV.setText(profile.getFirstName() + " " + profile.getLastName());
                if (profile.getDesignation() != null) {
                    mDesignationTV.setText(profile.getDesignation());
                }
                if (profile.getCompany() != null) {
                    mCompanyTV.setText(profile.getCompany());
                }
                mDateTV.setText("");
                mMobileTV.setText(profile.getMobileNo());
                // The badge is rebuilt in both directions, and the listener is restored when the
                // updated number is not verified, so "Verify" works again.
                if (profile.isMobileVerified()) {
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
                // Only the summary text is taken from this returned profile.
                UserProfile profile = data.getParcelableExtra("individual_profile_summary_update");
                mDetailTV.setText(profile.getSummary());
            }
        } else if (requestCode == 405) {
            // Nothing to update for this request code
        } else if (requestCode == 406) {
            if (resultCode == RESULT_OK) {
                // Each returned ProfileFlag becomes a UserProfileFlag: the caption comes from the
                // enum member caption, the color code from the description, the id from the enum
                // member id, and it is marked not deleted. A returned list of 2 flags replaces
                // every shown flag with those 2.
                List<UserProfileFlag> flagList = new ArrayList<>();
                ArrayList<ProfileFlag> list = data.getParcelableArrayListExtra("individual_profile_flag_update");
                for (int i = 0; i < list.size(); i++) {
                    UserProfileFlag flag = new UserProfileFlag();
                    flag.setFlagCaption(list.get(i).getEnumMemberCaption());
                    flag.setColorCode(list.get(i).getDescription());
                    flag.setId(list.get(i).getEnumMemberId());
                    flag.setDeleted(false);
                    flagList.add(flag);
                }
                mFlagList.clear();
                mFlagList.addAll(flagList);
                mFlagAdapter.notifyDataSetChanged();


            }
        } else if (requestCode == 407) {
            if (resultCode == RESULT_OK) {
                JobProfile jobProfile = data.getParcelableExtra("individual_job_profile_update");
                if (jobProfile != null) {
                    // A returned job is appended at the end of the list; a null extra leaves the
                    // list unchanged.
                    mJobList.add(jobProfile);
                    mJobAdapter.notifyDataSetChanged();
                }

            }
        } else {
            // Reached by every request code not matched above, including 409 from onEditClicked.
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this,requestCode, resultCode, data);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and the fetch unsubscribed before super.onDestroy, so no
        // listener updates views after this point.
        mPresenter.destroy();
        if (mProfileSubscription != null) {
            mProfileSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getIndividualProfileData() {
        showProgress("Fetching your profile details. Please wait...");
        // Cancelling the previous subscription means that only the most recent request can call
        // the listener below, even when resumes happen quickly one after another.
        if (mProfileSubscription != null) {
            mProfileSubscription.unsubscribe();
        }
        // Uses its own listener, so this path only displays the data and does not write the
        // profile JSON to preferences.
        mProfileSubscription = getIndividualProfile(new IApiListener<IndividualProfileResponse>() {
            @Override
            public void onSuccess(IndividualProfileResponse response) {
                hideProgress();
                if (response.isSuccess()) {
                    showIndividualProfileData(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                hideProgress();
            }
        }, profileId);
    }

    /**
     * Wraps the public-profile service call for the given id in ApiManager's observable and
     * subscribes a SubscriberCallback, which passes the outcome to the listener. The returned
     * Subscription lets the caller cancel it.
     */
    public Subscription getIndividualProfile(IApiListener<IndividualProfileResponse> listener, String profileId) {
        final ApiManager apiManager = ApiManager.getInstance();
        return apiManager.createObservable(apiManager.createService().getIndividualProfilePublic(profileId))
                .subscribe(new SubscriberCallback<IndividualProfileResponse>(listener));
    }

    @Override
    public void onDeleteClicked(int position) {
        Toast.makeText(this, "Delete :" + position, Toast.LENGTH_SHORT).show();
        // Saved before the request is sent because the delete reply carries no position;
        // onDeleteJobProfileComplete uses this value to remove the row.
        jobProfileIndex = position;
        mPresenter.deleteJobProfile(mJobList.get(position).getId());
    }

    @Override
    public void onEditClicked(int position) {
        Toast.makeText(this, "Edit :" + position, Toast.LENGTH_SHORT).show();
        JobProfile job = mJobList.get(position);
        Intent intent = new Intent(this, JobProfileEditActivity.class);
        // Opens the job editor with the selected job under "data1" and request code 409.
        intent.putExtra("FROM", 712);
        intent.putExtra("data1", job);
        startActivityForResult(intent, 409);
    }

    @Override
    public void onFollowClicked(int position) {

    }


}
