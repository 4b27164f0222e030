/*
 * Shows a submitted event's details screen: it sets the title, registers the activity as click
 * listener on the back, share, check-in and marker views, and renders a three-part status line.
 */
package com.valsato.individual.submitevent;

import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.utils.SimpleSpanBuilder;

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
        // Builds "Submitted | Created | Rejected" with spans only on the Created piece; it is
        // coloured with colorPrimary, and RelativeSizeSpan(1f) keeps its size unchanged, so the
        // highlight is colour only.
        SimpleSpanBuilder ssb = new SimpleSpanBuilder();
        ssb.append("Submitted | ");
        ssb.append("Created", new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), new RelativeSizeSpan(1f));
        ssb.append(" | Rejected");
        mStatusTV.setText(ssb.build());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
