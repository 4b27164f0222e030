/*
 * Hosts an event's delegate lists in four swipeable tabs, with two actions: spot registration and
 * QR ticket scanning. Selecting a page asks that page's fragment to load its data, if the fragment
 * implements IOnPageLoaded. A scan result arrives in onActivityResult, where it is decoded and
 * opened in the ticket details screen. That screen's own result returns to the same method under
 * request code 399.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.mytickets.ticketdetails.TicketDetailsActivity;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.delegates.adapter.DelegatesFragmentPagerAdapter;
import com.valsato.corporate.dashboard.eventdashboard.delegates.checkedin.CheckedInFragment;
import com.valsato.corporate.dashboard.eventdashboard.delegates.noshows.NoShowsFragment;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.RegisteredFragment;
import com.valsato.corporate.dashboard.eventdashboard.delegates.spotregister.SpotRegisterFragment;
import com.valsato.corporate.spotregister.SpotRegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class DelegatesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mAttendeesVP;
    @BindView(R.id.sliding_tabs)
    TabLayout mAttendeesTL;
    @BindView(R.id.btn_spot_register)
    Button mSpotRegisterBTN;
    @BindView(R.id.btn_scan_ticket)
    Button mScanTicketBTN;

    /**
     * These are the same fragment instances handed to the pager adapter. getData indexes this list
     * by pager position, so its order must match the tab order.
     */
    private List<Fragment> mFragmentList;

    @Override
    protected int getContentView() {
        return R.layout.activity_delegates;
    }

    @Override
    protected void initViews() {
        // setSupportActionBar must run first, or getSupportActionBar below has no toolbar to
        // return.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_registration_list));
        }

        //attaching the tab layout and the viewpager together so that on swiping, specific tab will be changed as well
        mAttendeesTL.setupWithViewPager(mAttendeesVP);
        mAttendeesVP.addOnPageChangeListener(this);

        getFragments();
    }

    @Override
    protected void initVariables() {

        mSpotRegisterBTN.setOnClickListener(this);
        mScanTicketBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_spot_register:
                // finish closes this list, so going back from spot registration does not return
                // here.
                startActivity(new Intent(DelegatesActivity.this, SpotRegisterActivity.class));
                finish();
                break;
            case R.id.btn_scan_ticket:

                // ZXing's IntentIntegrator launches a scanner for QR codes only, on camera 0, with
                // no beep and no saved barcode image; its result arrives in onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                integrator.setPrompt("Scan");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
                break;
        }
    }

    private List<Fragment> getFragments() {
        mFragmentList = new ArrayList<>();

        // Insertion order sets page order: 0 registered, 1 checked-in, 2 no-shows, 3 spot
        // register, matching the adapter's titles.
        mFragmentList.add(RegisteredFragment.getInstance());
        mFragmentList.add(CheckedInFragment.getInstance());
        mFragmentList.add(NoShowsFragment.getInstance());
        mFragmentList.add(SpotRegisterFragment.getInstance());

        DelegatesFragmentPagerAdapter adapter = new DelegatesFragmentPagerAdapter(getSupportFragmentManager(), DelegatesActivity.this, mFragmentList);
        mAttendeesVP.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive while any other page is shown.
        mAttendeesVP.setOffscreenPageLimit(3);

        // set a vertical divider in between the tabs
        LinearLayout tabStrip = ((LinearLayout) mAttendeesTL.getChildAt(0));
        // The tab layout's first child is the strip that holds the tabs; dividers are drawn only
        // between tabs, not at the ends.
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(DelegatesActivity.this, R.color.lighter_gray));
        // A 1x1 drawable gives a one-pixel divider, and the padding of 10 trims it at top and
        // bottom.
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(10);
        tabStrip.setDividerDrawable(drawable);
        return mFragmentList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Data loads on each selection, so returning to a tab fetches its list again.
        getData(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void getData(int currentPosition) {
        // Only pages that implement IOnPageLoaded load on demand; other pages are skipped.
        Fragment fragment = (mFragmentList.get(currentPosition));
        if (fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    /**
     * Implemented by pages that fetch their list when their tab is selected rather than when they
     * are created.
     */
    public interface IOnPageLoaded {

        void getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for request codes that are not the scanner's, so a
        // non-null result means the scanner has returned.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //qrcode doesn't give any data
            if (result.getContents() == null) {
                Toast.makeText(DelegatesActivity.this, getString(R.string.txt_scan_cancel), Toast.LENGTH_SHORT).show();
            }
            //qrcode scan successful, send the decoded data to the ticket details screen
            else {
                String appData;
                try {
                    // If decodeText rejects the contents with a NumberFormatException, the scan is
                    // reported as invalid and nothing opens.
                    appData = AppUtilityMethods.decodeText(result.getContents());
                } catch (NumberFormatException e) {
                    Toast.makeText(DelegatesActivity.this, getString(R.string.txt_scan_invalid), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(DelegatesActivity.this, TicketDetailsActivity.class);
                intent.putExtra("FROM", 319);
                intent.putExtra("data", appData);
                // Request code 399 brings the details screen's result back into the else-if branch
                // below.
                startActivityForResult(intent, 399);
            }
        } else if (requestCode == 399) {
            if (resultCode == RESULT_OK) {

                // On RESULT_OK the details screen's "data" string extra is shown as a message; any
                // other result code does nothing.
                AppUtilityMethods.showMsg(DelegatesActivity.this, data.getStringExtra("data"), false);

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
