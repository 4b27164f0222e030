/*
 * Shows one ticket's event and ticket fields. initViews sets up the toolbar with an up arrow, and
 * initVariables creates the presenter and, when online, shows a progress dialog and asks the
 * presenter for tickets. The presenter answers through onMyTicketComplete or onMyTicketFailure,
 * and both hide that progress dialog. The up arrow is handled in onOptionsItemSelected.
 */
package com.valsato.individual.ticketdetails;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsPresenter;
import com.valsato.individual.ticketdetails.interfaces.ITicketDetailsView;

import java.util.List;

/**
 * Activity to show ticket details
 */

public class EventTicketDetailsActivity extends BaseActivity implements ITicketDetailsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDatetTV;
    @BindView(R.id.tv_event_place)
    TextView mEventPlaceTV;
    @BindView(R.id.tv_ticket_name)
    TextView mTicketNameTV;
    @BindView(R.id.tv_ticket_id)
    TextView mTicketIDTV;
    @BindView(R.id.tv_ticket_type)
    TextView mTicketTypeTV;
    @BindView(R.id.iv_barcode)
    ImageView mBarcodeIV;

    /**
     * Created in initVariables, so it stays null until that runs; this activity is passed to it as
     * the view that receives the results.
     */
    private ITicketDetailsPresenter mPresenter;


    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_event_ticket));
        }
    }

    @Override
    protected void initVariables() {
        mPresenter = new TicketDetailsPresenter(this);

        String mEventId = String.valueOf(getIntent().getExtras().get("data"));

        NetworkStatus networkStatus = new NetworkStatus(this);
        // When offline, no request is made and no progress dialog is shown, so only the error
        // message appears and the ticket fields stay unset.
        if (networkStatus.isInternetOn()) {
            showProgress("Fetching your ticket. Please wait...");
            mPresenter.getMyTickets(mEventId);
        } else {
            AppUtilityMethods.showMsg(this, getString(R.string.error_internet), false);
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initViews reports this id, and returning true marks the tap
            // as handled.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMyTicketComplete(List<MyTicketsResponse> response) {
        hideProgress();
        if (response.isEmpty()) {
            return;
        }
        mEventNameTV.setText(response.get(0).getEventName());
        mEventPlaceTV.setText(String.valueOf(response.get(0).getCity()));
        mEventDatetTV.setText(response.get(0).getStartDatetime() + "-" + response.get(0).getEndDatetime());
        mTicketIDTV.setText(String.valueOf(response.get(0).getTicketId()));
        mTicketNameTV.setText(response.get(0).getTicketName());
        mTicketTypeTV.setText(String.valueOf(response.get(0).getTicketAmount()));
    }

    @Override
    public void onMyTicketFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mEventNameTV, error);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_event_ticket_details;
    }

}
