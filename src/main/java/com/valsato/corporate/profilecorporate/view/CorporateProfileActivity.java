/*
 * Shows a corporate user's profile and routes edits to separate editor screens. Each onResume
 * shows a progress message and asks the presenter for the profile. The reply comes through
 * onCorporateProfileComplete, is cached as JSON in preferences, and fills the header, contact,
 * brochure, event-count and upcoming-event views. Edit icons open editor activities for a result
 * under request codes 411 to 413, and email verification sends an OTP and then opens a
 * verification screen under code 410. onActivityResult patches the views from what each screen
 * returns, and also passes LinkedIn login results to the LinkedIn SDK.
 */
package com.valsato.corporate.profilecorporate.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.valsato.common.activity.loginwithotp.LoginWithOtpActivity;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.home.event.organizer.adapter.BrochuresListAdapter;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ContactDetails;
import com.valsato.common.network.models.response.CorporateProfile;
import com.valsato.common.network.models.response.CorporateProfileDetails;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.EventCount;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.LinkedinProfileResponse;
import com.valsato.common.network.models.response.UpcomingEvents;
import com.valsato.common.network.models.response.UserBrochures;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.profilecorporate.adapter.UpcomingEventsAdapter;
import com.valsato.corporate.profilecorporate.update.CorporateProfileContactDetailEditActivity;
import com.valsato.corporate.profilecorporate.update.CorporateProfileEditActivity;
import com.valsato.corporate.profilecorporate.update.CorporateProfileSummaryEditActivity;
import com.valsato.individual.signupindividual.otp.OtpActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CorporateProfileActivity extends BaseActivity implements ICorporateProfileView,
        IOnItemClickListener {

    /**
     * Created in initVariables with this activity passed in; the profile fetch and the email OTP
     * request both go through it.
     */
    CorporateProfilePresenter mPresenter;

    @BindView(R.id.iv_back)
    ImageView mBackIV;
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;
    @BindView(R.id.iv_edit)
    ImageView mEditIV;
    @BindView(R.id.tv_company_name)
    TextView mCompanyNameTV;
    @BindView(R.id.tv_industry)
    TextView mIndustryTV;
    @BindView(R.id.tv_sync)
    TextView mLinkedInSyncTV;
    @BindView(R.id.tv_url)
    TextView mWebsiteTV;
    @BindView(R.id.tv_email)
    TextView mEmailTV;
    @BindView(R.id.tv_email_verify)
    TextView mEmailVerifyTV;
    @BindView(R.id.tv_detail)
    TextView mDetailTV;
    @BindView(R.id.tv_person_name)
    TextView mPersonNameTV;
    @BindView(R.id.tv_person_email)
    TextView mPersonEmailTV;
    @BindView(R.id.tv_person_mobile)
    TextView mPersonMobileTV;
    @BindView(R.id.tv_address_line1)
    TextView mAddressLine1TV;
    @BindView(R.id.tv_address_city)
    TextView mAddressCityTV;
    @BindView(R.id.tv_address_state)
    TextView mAddressStateTV;
    @BindView(R.id.tv_address_country)
    TextView mAddressCountryTV;
    @BindView(R.id.tv_total_events_count)
    TextView mTotalEvents;
    @BindView(R.id.tv_past_events_count)
    TextView mPastEvents;
    @BindView(R.id.rv_brochures)
    RecyclerView mBrochuresRV;
    @BindView(R.id.iv_brochures_left)
    ImageView mBrochuresLeftIV;
    @BindView(R.id.iv_brochures_right)
    ImageView mBrochuresRightIV;
    @BindView(R.id.rv_organizer_upcoming_events)
    RecyclerView mUpcomingEventsRV;
    @BindView(R.id.tv_no_events)
    TextView mNoEventsTV;
    @BindView(R.id.iv_profile_summary_edit)
    ImageView mProfileSummaryEditIV;
    @BindView(R.id.iv_contact_detail_edit)
    ImageView mContactDetailEditIV;

    private RecyclerView.LayoutManager mLayoutManager;
    private DividerItemDecoration itemDecoration;
    private LinearLayoutManager mBrochuresLayoutManager;
    private BrochuresListAdapter mBrochuresAdapter;
    /**
     * Same list instance the brochure adapter was built with; refreshes clear and refill it in
     * place and then notify the adapter, so reassigning it would detach it from the adapter.
     */
    private List<UserBrochures> mBrochuresList;
    private LinearLayoutManager mUpcomingEventsLayoutManager;
    private UpcomingEventsAdapter mUpcomingEventAdapter;
    /**
     * Shared with the upcoming-events adapter in the same way as the brochure list, and updated
     * only in place.
     */
    private List<UpcomingEvents> mUpcomingEventList;

    @Override
    protected int getContentView() {
        return R.layout.activity_corporate_profile;
    }

    @Override
    protected void initViews() {
        // Every view registered here is handled in onClick; the email verify label's listener is
        // later removed or restored depending on verification state.
        mBackIV.setOnClickListener(this);
        mEditIV.setOnClickListener(this);
        mEmailVerifyTV.setOnClickListener(this);
        mProfileSummaryEditIV.setOnClickListener(this);
        mContactDetailEditIV.setOnClickListener(this);
        mLinkedInSyncTV.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new CorporateProfilePresenter(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes unspecified specs, so the arrow reports its natural width without
        // depending on a finished layout pass.
        mBrochuresLeftIV.measure(0, 0);
        int lWidth = mBrochuresLeftIV.getMeasuredWidth();
        // Worked example: a 1080 px screen, 60 px arrows and 10 px padding give (1080 - 120 - 20)
        // / 3, about 313.3 px per brochure; the float padding makes the whole expression
        // floating-point, so the fraction is kept.
        float rWidth = getResources().getDimension(R.dimen.padding_5);
        // three brochures share the width left between the arrow buttons and paddings
        float itemW = (width - (lWidth * 2) - (rWidth * 2)) / 3;
        mBrochuresList = new ArrayList<>();
        mBrochuresAdapter = new BrochuresListAdapter(this, itemW, mBrochuresList);
        mBrochuresAdapter.setOnItemClickListener(this);
        itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        mBrochuresLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBrochuresRV.setLayoutManager(mBrochuresLayoutManager);
        mBrochuresRV.addItemDecoration(itemDecoration);
        mBrochuresRV.setAdapter(mBrochuresAdapter);
        mUpcomingEventList = new ArrayList<>();
        mUpcomingEventsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mUpcomingEventAdapter = new UpcomingEventsAdapter(this, mUpcomingEventList);
        // Both adapters send item clicks to this activity's onItemClick.
        mUpcomingEventAdapter.setOnItemClickListener(this);
        mUpcomingEventsRV.setLayoutManager(mUpcomingEventsLayoutManager);
        mUpcomingEventsRV.setAdapter(mUpcomingEventAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume also refreshes the screen after an editor or OTP screen
        // returns; Android calls onActivityResult before onResume, so the fetched data then
        // replaces what onActivityResult set.
        getCorporateProfileData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_sync:
                // When the LinkedIn flag is already set, the login flow is skipped and the profile
                // fetch starts at once; otherwise login runs first, and its success callback sets
                // the flag and starts the same fetch.
                if (mAppPreference.getIsLinkedInLogin()) {
                    showProgress("Fetching your profile details from LinkedIn. Please wait...");
                    getLinkedInUserData();
                } else {
                    linkedInLogin();
                }
                break;

            case R.id.iv_edit:
                // Request codes 411, 412 and 413 select the onActivityResult branch that reads
                // each editor's returned parcel, so a new editor needs its own code handled there
                // too.
                startActivityForResult(new Intent(this, CorporateProfileEditActivity.class),
                        411);
                break;

            case R.id.iv_profile_summary_edit:
                startActivityForResult(new Intent(this, CorporateProfileSummaryEditActivity.class),
                        412);
                break;

            case R.id.iv_contact_detail_edit:
                startActivityForResult(new Intent(this, CorporateProfileContactDetailEditActivity.class),
                        413);
                break;

            case R.id.iv_view_business_card:
                AppDialog.showViewBusinessCardDialog(this);
                break;

            case R.id.tv_email_verify:
                sendEmailOtpRequest();
                break;

            case R.id.tv_mobile_verify:
                Intent otpIntent = new Intent(this, LoginWithOtpActivity.class);
                otpIntent.putExtra("FROM", 329);
                startActivity(otpIntent);
                break;
        }
    }

    /**
     * Sends an OTP for the login id stored in shared preferences; the presenter answers through
     * onEmailOtpVerifyComplete or onEmailOtpVerifyFailure.
     */
    private void sendEmailOtpRequest() {
        ResendOtpRequest request = new ResendOtpRequest();
        request.setId(AppSharedPreference.getInstance().getLoginId());
        request.setUserType(2);
        mPresenter.sendEmailOtpRequest(request);
    }

    /**
     * Hands the OTP screen the displayed email, trimmed, and waits on request code 410, whose OK
     * result switches the badge to verified.
     */
    private void openEmailVerificationActivity() {
        Intent emailIntent = new Intent(this, OtpActivity.class);
        emailIntent.putExtra("FROM", 330);
        emailIntent.putExtra("data", mEmailTV.getText().toString().trim());
        startActivityForResult(emailIntent, 410);
    }

    /**
     * Starts a LinkedIn SDK session with basic-profile scope. On success it stores the LinkedIn
     * login flag, so later sync taps go straight to the fetch, and then fetches profile data. On
     * error it only shows a toast.
     */
    private void linkedInLogin() {
        LISessionManager.getInstance(getApplicationContext()).init(this, buildScope(),
                new AuthListener() {
                    @Override
                    public void onAuthSuccess() {
                        Toast.makeText(getApplicationContext(), "Successfully logged in through LinkedIn", Toast.LENGTH_SHORT).show();
                        mAppPreference.setIsLinkedInLogin(true);
                        getLinkedInUserData();
                    }

                    @Override
                    public void onAuthError(LIAuthError error) {
                        Toast.makeText(getApplicationContext(), "Failed to login through LinkedIn. Please check LinkedIn app is installed on your phone.", Toast.LENGTH_LONG).show();
                    }
                }, true
        );
    }

    /**
     * Requests the signed-in member's listed profile fields as JSON through the SDK's APIHelper;
     * both callbacks hide the progress that onClick showed, and the success path parses the JSON
     * into a LinkedinProfileResponse.
     */
    private void getLinkedInUserData() {
        String url = "https://api.linkedin.com/v1/people/~:(id," +
                "first-name,last-name,email-address,formatted-name,headline,location," +
                "industry,current-share,num-connections,num-connections-capped,summary," +
                "specialties,positions,phone-numbers,public-profile-url,picture-url," +
                "picture-urls::(original))?format=json";

        APIHelper apiHelper = APIHelper.getInstance(getApplicationContext());

        apiHelper.getRequest(this, url, new ApiListener() {
            @Override
            public void onApiSuccess(ApiResponse apiResponse) {
                hideProgress();
                Log.e("LinkedIn Resp", "- " + apiResponse.getResponseDataAsJson());

                updateProfile(apiResponse);

                JSONObject result = apiResponse.getResponseDataAsJson();
                Gson gson = new Gson();
                LinkedinProfileResponse linkedinProfilResponse =
                        gson.fromJson(result.toString(), LinkedinProfileResponse.class);
            }

            @Override
            public void onApiError(LIApiError liApiError) {
                hideProgress();
                Log.e("LinkedIn Error", "- " + liApiError.getMessage());
            }
        });
    }

    private void updateProfile(ApiResponse apiResponse) {
        JSONObject result = apiResponse.getResponseDataAsJson();

    }

    private static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE);
    }

    /**
     * Dispatches by request code. Code 410 marks the email verified, codes 411 to 413 copy fields
     * from the parcel each editor returned, and any other code goes to the LinkedIn session
     * manager, which is how the login begun in linkedInLogin completes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 410) {
            // Only RESULT_OK changes anything; a cancelled screen leaves the views as they were.
            if (resultCode == RESULT_OK) {
                mEmailVerifyTV.setText("");
                mEmailVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                // Dropping the listener keeps a verified email from starting another OTP request.
                mEmailVerifyTV.setOnClickListener(null);
            }
        } else if (requestCode == 411) {
            if (resultCode == RESULT_OK) {
                CorporateProfile profile = data.getParcelableExtra("corporate_profile_update");
                if (profile != null) {
                    String profilePicUrl = profile.getUserProfilePic();
                    // A null or empty picture path keeps the current image; otherwise the stored
                    // relative path is appended to a fixed storage host.
                    if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
                        // Disk and memory caches are both bypassed, so the image is fetched again
                        // each time even when its path is unchanged; it is decoded at 100 by 100
                        // px.
                        Glide.with(this)
                                .load("https://s3.us-east-2.amazonaws.com/" + profilePicUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(100, 100)
                                .into(mProfileIV);
                    }
                    mCompanyNameTV.setText(profile.getCompany());
                    mIndustryTV.setText(profile.getIndustryName());
                    mWebsiteTV.setText(profile.getWebsite());

                    // Same badge logic as in showCorporateProfileData; the unverified branch
                    // restores the click listener that the verified state removes.
                    if (profile.isEmailVerified()) {
                        mEmailVerifyTV.setText("");
                        mEmailVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                        mEmailVerifyTV.setOnClickListener(null);
                    } else {
                        mEmailVerifyTV.setText("Verify");
                        mEmailVerifyTV.setBackgroundResource(R.drawable.border_blue);
                        mEmailVerifyTV.setOnClickListener(this);
                    }
                }
            }
        } else if (requestCode == 412) {
            if (resultCode == RESULT_OK) {
                CorporateProfile profile = data.getParcelableExtra("corporate_profile_summary_update");
                if (profile != null) {
                    mDetailTV.setText(profile.getSummary());
                }
            }
        } else if (requestCode == 413) {
            if (resultCode == RESULT_OK) {
                ContactDetails contactDetails = data.getParcelableExtra("corporate_profile_contact_detail_update");
                if (contactDetails != null) {
                    mPersonNameTV.setText(contactDetails.getContactPersonName());
                    mPersonEmailTV.setText(contactDetails.getContactPersonEmail());
                    mPersonMobileTV.setText(contactDetails.getContactPersonPhone());
                    mAddressLine1TV.setText(contactDetails.getAddress());
                    mAddressCityTV.setText(contactDetails.getCity());
                    mAddressStateTV.setText(contactDetails.getState());
                    mAddressCountryTV.setText(contactDetails.getCountry());
                }
            }
        } else {
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getCorporateProfileData() {
        showProgress("Fetching your profile details. Please wait...");
        mPresenter.getCorporateProfileData();
    }

    @Override
    public void onCorporateProfileComplete(CorporateProfileResponse response) {
        hideProgress();
        // Only a successful response is cached and shown; an unsuccessful one just hides the
        // progress and leaves the screen unchanged.
        if (response.isSuccess()) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            // The whole response, not only the profile, is stored as JSON in preferences.
            mAppPreference.setCorporateProfileJson(json);
            showCorporateProfileData(response);
        }
    }

    /**
     * Fills every section from one response. The header and email badge are skipped when the
     * profile is null, while contact details, brochures, event counts and upcoming events are read
     * in every case.
     */
    private void showCorporateProfileData(CorporateProfileResponse response) {
        CorporateProfileDetails data = response.getData();
        CorporateProfile profile = data.getUserProfile();
        if (profile != null) {
            String profilePicUrl = profile.getUserProfilePic();
            if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
                Glide.with(this)
                        .load("https://s3.us-east-2.amazonaws.com/" + profilePicUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(100, 100)
                        .into(mProfileIV);
            }
            mCompanyNameTV.setText(profile.getCompany());
            mIndustryTV.setText(profile.getIndustryName());
            mWebsiteTV.setText(profile.getWebsite());
            mEmailTV.setText(profile.getEmailId());
            mDetailTV.setText(profile.getSummary());

            if (profile.isEmailVerified()) {
                mEmailVerifyTV.setText("");
                mEmailVerifyTV.setBackgroundResource(R.drawable.ic_verified);
                mEmailVerifyTV.setOnClickListener(null);
            } else {
                mEmailVerifyTV.setText("Verify");
                mEmailVerifyTV.setBackgroundResource(R.drawable.border_blue);
                mEmailVerifyTV.setOnClickListener(this);
            }
        }
        ContactDetails contactDetails = data.getContactDetails();
        mPersonNameTV.setText(contactDetails.getContactPersonName());
        mPersonEmailTV.setText(contactDetails.getContactPersonEmail());
        mPersonMobileTV.setText(contactDetails.getContactPersonPhone());
        String address = contactDetails.getAddress();
        mAddressCountryTV.setText(contactDetails.getCountry());
        mAddressStateTV.setText(contactDetails.getState());
        mAddressCityTV.setText(contactDetails.getCity());
        // Only the address line maps null to an empty string; the other contact fields are set
        // exactly as returned.
        mAddressLine1TV.setText(address == null ? "" : address);

        List<UserBrochures> brochuresList = data.getUserBrochures();
        // A non-empty list replaces the adapter's contents; an empty one leaves the previously
        // shown brochures in place.
        if (brochuresList.size() > 0) {
            mBrochuresList.clear();
            mBrochuresList.addAll(brochuresList);
            mBrochuresAdapter.notifyDataSetChanged();
        }

        EventCount eventCount = data.getEventCount();
        mTotalEvents.setText(String.valueOf(eventCount.getAllEventCount()));
        mPastEvents.setText(String.valueOf(eventCount.getPastEventCount()));

        List<UpcomingEvents> upcomingEventsList = data.getUpcoming();
        // A non-empty list replaces the events and hides the empty-state label; an empty one shows
        // the label, and the adapter keeps whatever items it held before.
        if (upcomingEventsList.size() > 0) {
            mUpcomingEventList.clear();
            mUpcomingEventList.addAll(upcomingEventsList);
            mUpcomingEventAdapter.notifyDataSetChanged();
            mNoEventsTV.setVisibility(View.GONE);
        } else {
            mNoEventsTV.setVisibility(View.VISIBLE);
        }

        // The sync label shows the profile's first and last name only when the LinkedIn flag is
        // set and a profile arrived; otherwise it keeps its previous text.
        if (mAppPreference.getIsLinkedInLogin() && profile != null) {
            mLinkedInSyncTV.setText("Linkedin.com/" + profile.getFirstName() + " " + profile.getLastName());
        }
    }

    @Override
    public void onUpdateProfileComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateProfileFailure(ApiError e) {

    }

    @Override
    public void onUpdateProfileSummaryComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateProfileSummaryFailure(ApiError e) {

    }

    @Override
    public void onUpdateContactDetailsComplete(BaseResponse response) {

    }

    @Override
    public void onUpdateContactDetailsFailure(ApiError e) {

    }

    /**
     * Hides the progress shown by getCorporateProfileData and leaves the current views as they
     * are.
     */
    @Override
    public void onCorporateProfileFailure(ApiError e) {
        hideProgress();
        Toast.makeText(this, "Failed to fetch your profile details. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmailOtpVerifyComplete(IndividualSignupResponse response) {
        // The verification screen opens only when the OTP response reports success; any other
        // response does nothing visible.
        if (response.isSuccess()) {
            openEmailVerificationActivity();
        }
    }

    @Override
    public void onEmailOtpVerifyFailure(ApiError e) {
        Toast.makeText(this, "Failed to send verification code. Please try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both the brochure and upcoming-event adapters report here with only a position and flag, and
     * the call only logs the position.
     */
    @Override
    public void onItemClick(View view, int position, int flag) {
        Log.i("TEST", "onItemClick: " + position);
    }
}
