/*
 * Shows one exhibitor's details with a sideways-scrolling brochure strip, and opens the contact
 * screen from the send-message button. initViews sets up the toolbar, click handlers and brochure
 * list, and reads the exhibitor id from the launching intent. initVariables then creates an
 * ExhibitorPresenter and asks it for that id's details. The presenter answers through
 * onExhibitorComplete, which copies the first exhibitor record into the bound text views. The
 * brochure arrows move the strip by asking the shared layout manager which positions are on
 * screen.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.adapter.ExhibitorBrochureRVAdapter;
import com.valsato.common.home.event.eventinfo.exhibitor.interfaces.IExhibitorPresenter;
import com.valsato.common.home.event.eventinfo.exhibitor.interfaces.IExhibitorView;
import com.valsato.common.home.event.schedule.model.ScheduleDate;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorDetailActivity extends BaseActivity implements IOnItemClickListener, IExhibitorView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.btn_send_message)
    Button mSendMessageBTN;

    @BindView(R.id.rv_brochure)
    RecyclerView mBrochureRv;

    /**
     * Kept so the arrow clicks in onClick can ask which brochure positions are currently visible.
     */
    private LinearLayoutManager mRVLayoutManager;

    @BindView(R.id.tv_exhibitor)
    TextView mExhibitorNameTV;

    @BindView(R.id.tv_address)
    TextView mAddressTV;

    @BindView(R.id.tv_stall)
    TextView mStallTV;

    @BindView(R.id.tv_industry)
    TextView mIndustryTV;

    @BindView(R.id.tv_products)
    TextView mProductTV;

    @BindView(R.id.tv_deals)
    TextView mDealsTV;

    @BindView(R.id.tv_name)
    TextView mRsvpNameTV;

    @BindView(R.id.tv_email)
    TextView mRsvpEmailTV;

    @BindView(R.id.tv_mobile)
    TextView mRsvpMobileTV;

    @BindView(R.id.tv_desc)
    TextView mDescriptionTV;

    private IExhibitorPresenter mPresenter;

    /**
     * Exhibitor id from the intent extra "data". It is 0 when the extra is absent and is passed to
     * the presenter unchanged.
     */
    private int mId;

    @Override
    protected int getContentView() {
        return R.layout.activity_exhibitor_detail;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        // The action bar is null when the theme provides none, so the up arrow and title are set
        // only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_exhibitor_detail));
        }

        mSendMessageBTN.setOnClickListener(this);

        ImageView productLeftIV = (ImageView) findViewById(R.id.iv_product_left);
        ImageView productRightIV = (ImageView) findViewById(R.id.iv_product_right);

        ImageView brochureLeftIV = (ImageView) findViewById(R.id.iv_brochure_left);
        ImageView brochureRightIV = (ImageView) findViewById(R.id.iv_brochure_right);

        // Ten entries feed the brochure adapter, and only the first is flagged selected. The list
        // length sets how many brochure cells can be scrolled through.
        List<ScheduleDate> scheduleDateList = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            ScheduleDate scheduleDate = new ScheduleDate();
            scheduleDate.setSelected(i == 0);
            scheduleDateList.add(scheduleDate);
        }

        mBrochureRv = (RecyclerView) findViewById(R.id.rv_brochure);
        // The list runs horizontally and is not reversed, so position 0 sits at the left and the
        // arrow handlers can step positions by one.
        mRVLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBrochureRv.setLayoutManager(mRVLayoutManager);


        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Layout has not run yet, so the arrow's measured width would still be 0. measure(0, 0)
        // passes UNSPECIFIED specs and yields the width the image wants on its own.
        productLeftIV.measure(0,0);

        // The left product arrow's width is used for both arrows in the width sum below.
        int iv_product_left_width = productLeftIV.getMeasuredWidth();

        // Space left for the brochure list between the two arrow images
        float rv_width = (screenWidth - (iv_product_left_width * 2) - (2 * getResources().getDimension(R.dimen.padding_5)));

        Log.e("width Brochure", "-> " + iv_product_left_width);
        Log.e("rv width Brochure", "-> " + rv_width);

        // Each brochure cell gets a quarter of the free width, so four fit on screen. For example,
        // a 1080 px screen with 60 px arrows and 10 px padding leaves 1080 - 120 - 20 = 940 px,
        // which gives 235 px cells.
        ExhibitorBrochureRVAdapter adapter = new ExhibitorBrochureRVAdapter(this, rv_width / 4, scheduleDateList);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        mBrochureRv.addItemDecoration(mDividerItemDecoration);
        mBrochureRv.setAdapter(adapter);

        productLeftIV.setOnClickListener(this);
        productRightIV.setOnClickListener(this);

        brochureLeftIV.setOnClickListener(this);
        brochureRightIV.setOnClickListener(this);

        // initVariables sends mId to the presenter, so this read must happen before that call.
        // With no "data" extra, the request goes out for id 0.
        mId = getIntent().getIntExtra("data", 0);

    }

    @Override
    protected void initVariables() {
        mPresenter = new ExhibitorPresenter(this);
        // The presenter reports back through this activity's onExhibitorComplete or
        // onExhibitorFailure.
        mPresenter.getExibitorDetail(mId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_message:
                Intent contactExhibitor = new Intent(this, ExhibitorContactActivity.class);
                contactExhibitor.putExtra("FROM", 324);
                startActivity(contactExhibitor);
                break;

            case R.id.iv_brochure_left:
                // Brings the item just before the first visible one into view, which moves the
                // strip one cell to the left.
                int brochureLeft = mRVLayoutManager.findFirstVisibleItemPosition();
                mBrochureRv.getLayoutManager().scrollToPosition(brochureLeft - 1);
                break;

            case R.id.iv_brochure_right:
                // Brings the item just after the last visible one into view, which moves the strip
                // one cell to the right.
                int brochureRight = mRVLayoutManager.findLastVisibleItemPosition();
                mBrochureRv.getLayoutManager().scrollToPosition(brochureRight + 1);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow enabled in initViews arrives as android.R.id.home and is handled the
            // same way as the back key.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onItemClick(View view, int position, int from) {

    }

    @Override
    public void onExhibitorComplete(ExhibitorResponse response) {

        // Only the first record in the response data is shown, so the response must carry at least
        // one entry. City and country are joined as "City, Country".
        mExhibitorNameTV.setText(response.getData().get(0).getFirstName());
        mAddressTV.setText(response.getData().get(0).getCity()+", "+response.getData().get(0).getCountry());
        mIndustryTV.setText(response.getData().get(0).getIndustry());
        mStallTV.setText(response.getData().get(0).getStall());
        mProductTV.setText(response.getData().get(0).getProducts());
        mDealsTV.setText(response.getData().get(0).getHallName());

        mRsvpNameTV.setText(response.getData().get(0).getContactPersonName());
        mRsvpEmailTV.setText(response.getData().get(0).getContactPersonEmail());
        mRsvpMobileTV.setText(response.getData().get(0).getContactPersonPhone());
        mDescriptionTV.setText(response.getData().get(0).getAbout());


    }

    @Override
    public void onExhibitorFailure(ApiError error) {

    }

    @Override
    public void onContactOrganizerComplete(BaseResponse response) {

    }

    @Override
    public void onContactOrganizerFailure(ApiError error) {

    }
}
