/*
 * Shows an organizer's company, contact details and event counts, lists their upcoming events, and
 * offers horizontal brochure and catalogue strips plus a button to contact the organizer.
 * initViews wires the toolbar, the three RecyclerViews and the click listeners. initVariables then
 * picks a data source from the FROM extra: either an OrganizerInfoDetails parcel that showData
 * renders at once, or an event id passed to OrganizerPresenter, whose reply arrives in
 * onOrganizerInfoComplete or onOrganizerInfoFailure. Both render paths write into the same bound
 * views and into mUpcomingEventList, the list the upcoming-events adapter holds. onDestroy tells
 * the presenter to drop any request still pending.
 */
package com.valsato.common.home.event.organizer;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.ExhibitorContactActivity;
import com.valsato.common.home.event.organizer.adapter.BrochuresListAdapter;
import com.valsato.common.home.event.organizer.adapter.ProductCataloguesListAdapter;
import com.valsato.common.home.event.organizer.interfaces.IOrganizerPresenter;
import com.valsato.common.home.event.organizer.interfaces.IOrganizerView;
import com.valsato.common.home.event.schedule.model.ScheduleDate;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.OrganizerInfoDetails;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.UpcomingEvents;
import com.valsato.common.network.models.response.UserBrochures;
import com.valsato.common.utils.SimpleSpanBuilder;
import com.valsato.corporate.profilecorporate.adapter.UpcomingEventsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrganizerInformationActivity extends BaseActivity implements View.OnClickListener, IOnItemClickListener, IOrganizerView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_company)
    TextView mCompanyTV;
    @BindView(R.id.tv_industry)
    TextView mIndustryTV;
    @BindView(R.id.tv_website)
    TextView mWebsiteTV;
    @BindView(R.id.tv_address)
    TextView mAddressTV;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.tv_email)
    TextView mEmailTV;
    @BindView(R.id.tv_mobile)
    TextView mMobileTV;
    @BindView(R.id.tv_total_event_count)
    TextView mTotalEventCountTV;
    @BindView(R.id.tv_past_event_count)
    TextView mPastEventCountTV;
    @BindView(R.id.cv_upcoming_event)
    CardView mUpcomingEventCV;
    @BindView(R.id.btn_contact_organizer)
    Button mContactOrganizerBTN;
    @BindView(R.id.iv_brochures_left)
    ImageView mBrochuresLeftIV;
    @BindView(R.id.iv_brochures_right)
    ImageView mBrochuresRightIV;
    @BindView(R.id.iv_catalogues_left)
    ImageView mCataloguesLeftIV;
    @BindView(R.id.iv_catalogues_right)
    ImageView mCataloguesRightIV;
    @BindView(R.id.rv_brochures)
    RecyclerView mBrochuresRV;
    @BindView(R.id.rv_catalogues)
    RecyclerView mCataloguesRV;
    @BindView(R.id.rv_upcoming_events)
    RecyclerView mUpcomingEventsRV;
    @BindView(R.id.iv_profile)
    ImageView mProfileIV;

    /**
     * These layout managers are kept as fields so the arrow clicks in onClick can ask them for the
     * first and last visible positions.
     */
    private LinearLayoutManager mBrochuresLayoutManager;
    private LinearLayoutManager mCataloguesLayoutManager;
    private LinearLayoutManager mUpcomingEventsLayoutManager;
    /**
     * The upcoming-events adapter holds this same list instance, so it is refilled in place and
     * never reassigned after initViews.
     */
    private List<UpcomingEvents> mUpcomingEventList;
    private UpcomingEventsAdapter mUpcomingEventAdapter;
    private ArrayList<UserBrochures> mBrochuresList;

    /**
     * Created in initVariables and released in onDestroy.
     */
    private IOrganizerPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_organizer_information;
    }

    @Override
    protected void initViews() {
        // Making the toolbar the action bar lets its Up arrow reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_organizer_information));
        }

        // Brochures and catalogues scroll sideways between their arrow buttons, while upcoming
        // events stack vertically.
        mBrochuresLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mCataloguesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mUpcomingEventsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mBrochuresRV.setLayoutManager(mBrochuresLayoutManager);
        mCataloguesRV.setLayoutManager(mCataloguesLayoutManager);
        mUpcomingEventsRV.setLayoutManager(mUpcomingEventsLayoutManager);

        int width = getResources().getDisplayMetrics().widthPixels;

        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the arrow reports its natural
        // width even though the first layout pass has not run yet; without this call
        // getMeasuredWidth would still be 0.
        mBrochuresLeftIV.measure(0, 0);

        // This is the space left between the two arrows and two paddings. For example, a 1080 px
        // screen with 48 px arrows and a 10 px padding gives 1080 - 96 - 20 = 964 px.
        float itemWidth = width - (2 * mBrochuresLeftIV.getMeasuredWidth()) - (2 * getResources().getDimension(R.dimen.padding_5));

        List<ScheduleDate> mDatesList = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            ScheduleDate date = new ScheduleDate();
            if (i == 0) {
                date.setSelected(true);
            } else {
                date.setSelected(false);
            }
            mDatesList.add(date);
        }
        mBrochuresList = new ArrayList<>();

        // Each adapter gets a third of the free width, so three items fit between the arrows (964
        // / 3 ≈ 321.3 px in the example above).
        BrochuresListAdapter brochuresListAdapter = new BrochuresListAdapter(OrganizerInformationActivity.this, itemWidth / 3, mBrochuresList);
        ProductCataloguesListAdapter productCataloguesListAdapter = new ProductCataloguesListAdapter(OrganizerInformationActivity.this, itemWidth / 3, new ArrayList<>());

        // One divider instance is added to both horizontal lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.HORIZONTAL);

        mBrochuresRV.addItemDecoration(itemDecoration);
        mBrochuresRV.setAdapter(brochuresListAdapter);

        mCataloguesRV.addItemDecoration(itemDecoration);
        mCataloguesRV.setAdapter(productCataloguesListAdapter);

        // The four arrows and the contact button all route to onClick, which branches on the view
        // id.
        mBrochuresLeftIV.setOnClickListener(this);
        mBrochuresRightIV.setOnClickListener(this);
        mCataloguesLeftIV.setOnClickListener(this);
        mCataloguesRightIV.setOnClickListener(this);
        mContactOrganizerBTN.setOnClickListener(this);

        mUpcomingEventList = new ArrayList<>();

        // Item taps come back through onItemClick on this activity.
        mUpcomingEventAdapter = new UpcomingEventsAdapter(this, mUpcomingEventList);
        mUpcomingEventAdapter.setOnItemClickListener(this);
        mUpcomingEventsRV.setAdapter(mUpcomingEventAdapter);
    }

    /**
     * Set only when FROM is 713; on the network path it stays null.
     */
    private OrganizerInfoDetails organiser;

    @Override
    protected void initVariables() {
        // The presenter is created before the branch so that onDestroy can call destroy on it
        // whichever path is taken.
        mPresenter = new OrganizerPresenter(this);
        // FROM selects the source: 713 means the organizer arrives as the "data" parcelable; any
        // other value means it must be fetched by the "Event_Id" extra.
        int from = getIntent().getExtras().getInt("FROM");
        if (from == 713) {
             organiser = getIntent().getExtras().getParcelable("data");
            // showData uses the views and the adapter built in initViews, so initViews must
            // already have run.
            showData();
        } else {
            int eventId = getIntent().getExtras().getInt("Event_Id");
            // The progress dialog opened here is closed in both presenter callbacks.
            showProgress(getString(R.string.txt_progress_fetching_orhanizer_detail));
            mPresenter.getOrganizerInfo(String.valueOf(eventId));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_brochures_left: {
                // The view moves back by one item. For example, with positions 3 to 5 visible this
                // scrolls to 2. scrollToPosition only brings that item into view, so it appears at
                // the left edge.
                mBrochuresRV.getLayoutManager().scrollToPosition(mBrochuresLayoutManager.findFirstVisibleItemPosition() - 1);
                break;
            }
            case R.id.iv_brochures_right: {
                // The view moves forward by one item. For example, with positions 3 to 5 visible
                // this scrolls to 6, which scrollToPosition brings in at the right edge.
                mBrochuresRV.getLayoutManager().scrollToPosition(mBrochuresLayoutManager.findLastVisibleItemPosition() + 1);
                break;
            }
            case R.id.iv_catalogues_left: {
                mCataloguesRV.getLayoutManager().scrollToPosition(mCataloguesLayoutManager.findFirstVisibleItemPosition() - 1);
                break;
            }
            case R.id.iv_catalogues_right: {
                mCataloguesRV.getLayoutManager().scrollToPosition(mCataloguesLayoutManager.findLastVisibleItemPosition() + 1);
                break;
            }
            // The contact screen receives whatever text is currently shown in the views, so it
            // gets empty strings if no organizer has been rendered yet.
            case R.id.btn_contact_organizer: {
                Intent intent = new Intent(this, ExhibitorContactActivity.class);
                intent.putExtra("FROM", 405);
                intent.putExtra("company", mCompanyTV.getText().toString().trim());
                intent.putExtra("name", mNameTV.getText().toString().trim());
                intent.putExtra("email", mEmailTV.getText().toString().trim());
                intent.putExtra("mobile", mMobileTV.getText().toString().trim());
                // For FROM 713 the event id comes from the stored check-in event id, parsed as an
                // int. Otherwise the "Event_Id" extra is forwarded, defaulting to 0.
                intent.putExtra("Event_Id", getIntent().getIntExtra("FROM", 0) == 713 ? Integer.parseInt(mAppPreference.getCheckinEventId()) : getIntent().getIntExtra("Event_Id", 0));
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onOrganizerInfoComplete(OrganizerResponse organizerResponse) {
        // The progress dialog is hidden before the success check, so it closes even when isSuccess
        // is false. In that case the views keep their initial contents.
        hideProgress();
        if (organizerResponse.isSuccess()) {
            mCompanyTV.setText(organizerResponse.getData().getCompany());
            // A null industry hides its row instead of showing an empty line.
            if (organizerResponse.getData().getIndustryName() != null) {
                mIndustryTV.setText(organizerResponse.getData().getIndustryName());
            } else {
                mIndustryTV.setVisibility(View.GONE);
            }
            mWebsiteTV.setText(organizerResponse.getData().getWebsite());
            // The address row appears only when the country is non-null; city A and country B are
            // shown as "A, B".
            if (organizerResponse.getData().getCountry() != null) {
                mAddressTV.setText(organizerResponse.getData().getCity() + ", " + organizerResponse.getData().getCountry());
            } else {
                mAddressTV.setVisibility(View.GONE);
            }
            mNameTV.setText(organizerResponse.getData().getContactPersonName());
            mEmailTV.setText(organizerResponse.getData().getContactPersonEmail());
            mMobileTV.setText(organizerResponse.getData().getContactPersonPhone());
            // The picture is loaded only when a path is present. That path is appended to a fixed
            // storage host prefix, and Glide resizes the image to 200 by 100 px.
            if (organizerResponse.getData().getUserProfilePic() != null) {
                Glide.with(this)
                        .load("https://s3.us-east-2.amazonaws.com/" + organizerResponse.getData().getUserProfilePic())
                        .override(200, 100)
                        .into(mProfileIV);
            }

            SimpleSpanBuilder ssb = new SimpleSpanBuilder();
            // The count is drawn 1.5 times larger in the primary dark color, and the label below
            // it at normal size in black. For example, 12 events renders as "12" on one line and
            // the total-events label on the next.
            ssb.append(String.valueOf(organizerResponse.getData().getAllEventCount()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssb.append("\n");
            ssb.append(getString(R.string.txt_total_events), new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mTotalEventCountTV.setText(ssb.build());

            SimpleSpanBuilder ssbPast = new SimpleSpanBuilder();
            ssbPast.append(String.valueOf(organizerResponse.getData().getPastEventCount()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssbPast.append("\n");
            ssbPast.append(getString(R.string.txt_past_events), new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mPastEventCountTV.setText(ssbPast.build());

            // Clearing before addAll keeps the shared list from doubling if results are delivered
            // again. An empty upcoming list hides the whole card.
            if (organizerResponse.getData().getUpcoming().size() > 0) {

                mUpcomingEventList.clear();
                mUpcomingEventList.addAll(organizerResponse.getData().getUpcoming());
                mUpcomingEventAdapter.notifyDataSetChanged();
            } else {
                mUpcomingEventCV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders the parcelled organizer into the same views as onOrganizerInfoComplete. This path
     * does not fill the address, sets the industry without a null check, and uses literal label
     * text; it does nothing when organiser is null.
     */
    private void showData() {
        if (organiser != null) {
            mCompanyTV.setText(organiser.getCompany());
            mIndustryTV.setText(organiser.getIndustryName());
            mWebsiteTV.setText(organiser.getWebsite());
            mNameTV.setText(organiser.getContactPersonName());
            mEmailTV.setText(organiser.getContactPersonEmail());
            mMobileTV.setText(organiser.getContactPersonPhone());
            if (organiser.getUserProfilePic() != null) {
                Glide.with(this)
                        .load("https://s3.us-east-2.amazonaws.com/" + organiser.getUserProfilePic())
                        .override(200, 100)
                        .into(mProfileIV);
            }

            SimpleSpanBuilder ssb = new SimpleSpanBuilder();
            ssb.append(String.valueOf(organiser.getAllEventCount()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssb.append("\n");
            ssb.append("Total Events", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mTotalEventCountTV.setText(ssb.build());

            SimpleSpanBuilder ssbPast = new SimpleSpanBuilder();
            ssbPast.append(String.valueOf(organiser.getPastEventCount()), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_primary_dark)), new RelativeSizeSpan(1.5f));
            ssbPast.append("\n");
            ssbPast.append("Past Events", new ForegroundColorSpan(Color.BLACK), new RelativeSizeSpan(1f));
            mPastEventCountTV.setText(ssbPast.build());

            // Same refill-or-hide rule for the shared upcoming list as in onOrganizerInfoComplete.
            if (organiser.getUpcoming().size() > 0) {

                mUpcomingEventList.clear();
                mUpcomingEventList.addAll(organiser.getUpcoming());
                mUpcomingEventAdapter.notifyDataSetChanged();
            } else {
                mUpcomingEventCV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrganizerInfoFailure(ApiError apiError) {
        // Only the progress dialog is closed, so the views stay as initViews left them.
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        // Called before super so a pending request is unsubscribed and cannot call back into this
        // view once it is destroyed.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, int id) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow takes the same route as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
