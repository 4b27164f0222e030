/*
 * Shows a submitted event's details screen: it sets the title, registers the activity as click
 * listener on the back, share, check-in and marker views, and shows the contributed event passed
 * as "data" (a live one has no venue); the back arrow closes it.
 */
package com.valsato.individual.submitevent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.response.ContributedResponse;

public class SubmitEventDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBackIV;

    @BindView(R.id.tv_activity_name)
    TextView mActivityNameTV;

    @BindView(R.id.btn_checkin)
    Button mCheckInBTN;

    @BindView(R.id.btn_share)
    Button mShareBTN;

    @BindView(R.id.iv_marker)
    ImageView mMarkerIV;

    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;

    @BindView(R.id.tv_event_type)
    TextView mEventTypeTV;

    @BindView(R.id.tv_industry)
    TextView mIndustryTV;

    @BindView(R.id.tv_contributed_by)
    TextView mContributedTV;

    @BindView(R.id.tv_date)
    TextView mDateTV;

    @BindView(R.id.tv_venue)
    TextView mVenueTV;

    @BindView(R.id.tv_status)
    TextView mStatusTV;

    @Override
    protected int getContentView() {
        // Every view id bound in this class must exist in this layout, or binding fails.
        return R.layout.activity_submit_event_details;
    }

    @Override
    protected void initVariables() {
        ContributedResponse event = (ContributedResponse) getIntent().getSerializableExtra("data");
        mEventNameTV.setText(event.getName());
        mEventTypeTV.setText(event.getEventType());
        mIndustryTV.setText(event.getIndustry());
        mDateTV.setText(event.getStartDatetime());
        mVenueTV.setText(event.getCity() + ", " + event.getCountry());
        mVenueTV.setVisibility(event.getCity() != null ? View.VISIBLE : View.GONE);
        mStatusTV.setText(event.getStatus());
    }

    @Override
    protected void initViews() {
        mActivityNameTV.setText("Submit Event - Details");
        // Passing this requires the activity itself to be a View.OnClickListener, so all four
        // views deliver their clicks to onClick.
        mBackIV.setOnClickListener(this);
        mShareBTN.setOnClickListener(this);
        mCheckInBTN.setOnClickListener(this);
        mMarkerIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
