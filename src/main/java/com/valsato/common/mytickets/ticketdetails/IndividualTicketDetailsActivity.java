/*
 * Shows the details of one ticket and its check-in history, and lets the user go live for the
 * check-in event. initVariables reads the integer extra "FROM". Only the 307 path fills the ticket
 * card from a MyEventTickets, draws a QR code from the ticket id and asks CheckInHistoryPresenter
 * for the registrant's history; other paths read other parcelables or start a ticket request.
 * Results come back through the ICheckInHistoryView callbacks, which fill the shared history list
 * or the ticket card. A successful go-live stores values in app preferences and opens
 * HomeActivity.
 */
package com.valsato.common.mytickets.ticketdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.firebase.FirebaseCheckInHelper;
import com.valsato.common.home.HomeActivity;
import com.valsato.common.mytickets.ticketdetails.adapter.CheckInHistoryRVAdapter;
import com.valsato.common.mytickets.ticketdetails.interfaces.ICheckInHistoryPresenter;
import com.valsato.common.mytickets.ticketdetails.interfaces.ICheckInHistoryView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.common.network.models.response.EventCheckInHistory;
import com.valsato.common.network.models.response.EventRegistrantDetailResponse;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.RegisteredResponse;
import com.valsato.common.network.models.response.RegistrantCheckinHistoryResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class IndividualTicketDetailsActivity extends BaseActivity implements ICheckInHistoryView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_guest)
    TextView mGuestTV;
    @BindView(R.id.tv_event_name)
    TextView mEventNameTV;
    @BindView(R.id.tv_event_date)
    TextView mEventDateTV;
    @BindView(R.id.tv_ticket_name)
    TextView mTicketNameTV;
    @BindView(R.id.tv_ticket_id)
    TextView mTicketIDTV;
    @BindView(R.id.iv_barcode)
    ImageView mBarcodeIV;
    @BindView(R.id.rv_checkIn_history)
    RecyclerView mCheckInHistoryRV;
    @BindView(R.id.cv_top)
    CardView mTopCV;
    @BindView(R.id.cv_bottom)
    CardView mHistoryCV;
    @BindView(R.id.tv_ticket_price)
    TextView mTicketPrice;
    @BindView(R.id.tv_ticket_color_left)
    View mTicketColorLeft;
    @BindView(R.id.tv_ticket_color_right)
    View mTicketColorRight;
    @BindView(R.id.btn_go_live)
    Button mGoLiveBTN;

    private CheckInHistoryRVAdapter mHistoryRVAdapter;
    private List<EventCheckInHistory> mCheckInHistoryResponsesList;

    private ICheckInHistoryPresenter mPresenter;
    /**
     * Holds a single MyEventTickets, set only on the 307 path and null otherwise.
     */
    private MyEventTickets mTicket;
    /**
     * Assigned on the 316 path, from the CorporateUsersData id, and on the 304 path, from the
     * FollowedEvent id.
     */
    private String mEventId;

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_ticket_details));
        }
        // Taps on the go-live button reach onClick below.
        mGoLiveBTN.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_individual_my_tickets_detail;
    }

    @Override
    protected void initVariables() {
        mPresenter = new CheckInHistoryPresenter(this);

        // getExtras() must be non-null; a missing "FROM" key reads as 0, which matches no branch.
        int type = getIntent().getExtras().getInt("FROM");
        // Starts null, so every branch other than 307 leaves it null.
        mTicket = null;

        if (type == 307) {
            // On this path "data" must hold a MyEventTickets.
            mTicket = getIntent().getParcelableExtra("data");

            if (mTicket.getEventDetail() != null) {
                mEventNameTV.setText(mTicket.getEventDetail().getName());
                // Dates are shown as "start to end", each converted from its timestamp by
                // AppUtilityMethods.
                mEventDateTV.setText(AppUtilityMethods.createDateFromTimestamp(mTicket.getEventDetail().getStartDate())
                        + " to " + AppUtilityMethods.createDateFromTimestamp(mTicket.getEventDetail().getEndDate()));
            }

            // The displayed id goes through encryptTicketId, while the QR code below is built from
            // the raw id.
            mTicketIDTV.setText(AppUtilityMethods.encryptTicketId(String.valueOf(mTicket.getId()), true));
            mTicketNameTV.setText(mTicket.getName());
            mTicketPrice.setText(mTicket.getCurrencyName() + " " + String.valueOf(mTicket.getAmount()));

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the ticket colour must be a form it accepts, such as "#RRGGBB".
            mTicketColorLeft.setBackgroundColor(Color.parseColor(mTicket.getColor()));
            mTicketColorRight.setBackgroundColor(Color.parseColor(mTicket.getColor()));

            generateBarcode(String.valueOf(mTicket.getId()));

            // The history request uses the event registrant id, not the ticket id.
            mPresenter.getRegistrantCheckinHistory(String.valueOf(mTicket.getEventRegistrantId()));

        } else if (type == 315) {
            // Nothing is shown for this source.

        } else if (type == 302) {
            RegisteredResponse response = getIntent().getParcelableExtra("data");

        } else if (type == 316) {
            // The CorporateUsersData supplies both the name shown and the id stored in mEventId.
            CorporateUsersData usersData = getIntent().getParcelableExtra("data");
            usersData.getId();
            mEventNameTV.setText(usersData.getFirstName() + " " + usersData.getLastName());
            mEventId = String.valueOf(usersData.getId());

        } else if (type == 304) {
            FollowedEvent response = getIntent().getParcelableExtra("data");
            mEventId = String.valueOf(response.getId());
            // The dialog is hidden in onMyTicketComplete or onMyTicketFailure.
            showProgress("Fetching ticket. Please wait...");
            mPresenter.getMyTickets(mEventId);
        }


        // Built after the branch for every FROM value; this list backs mHistoryRVAdapter and is
        // only changed in place.
        mCheckInHistoryResponsesList = new ArrayList<>();
        mHistoryRVAdapter = new CheckInHistoryRVAdapter(this, mCheckInHistoryResponsesList);
        mCheckInHistoryRV.setLayoutManager(new LinearLayoutManager(this));
        mCheckInHistoryRV.setAdapter(mHistoryRVAdapter);
    }

    /**
     * Passes the ticket number through AppUtilityMethods.encodeText and renders it as a 200 by 200
     * pixel QR code in mBarcodeIV. If either step throws, the stack trace is printed and the image
     * view keeps its previous content.
     */
    public void generateBarcode(String ticketNo) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        try {
            String encodedString = AppUtilityMethods.encodeText(ticketNo);
            BitMatrix bitMatrix = multiFormatWriter.encode(encodedString, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            mBarcodeIV.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The test reduces to id == R.id.btn_go_live, so only the go-live button starts a request.
        if (id != R.id.btn_event_details && id == R.id.btn_go_live) {
            showProgress(getString(R.string.txt_progress_checking_accept_organizer));
            // Goes live for the check-in event id stored in preferences, not for mEventId.
            mPresenter.registrantGoLive(mAppPreference.getCheckinEventId());
        }
    }

    /**
     * Required by ICheckInHistoryView; this screen takes no action on registrant detail results.
     */
    @Override
    public void onRegistrantDetailComplete(EventRegistrantDetailResponse registrantDetailResponse) {
    }

    @Override
    public void onRegistrantDetailFailure(ApiError error) {
    }

    @Override
    public void onMyTicketComplete(List<MyTicketsResponse> myTicketsResponseList) {
        hideProgress();
        // Only the first ticket in the response is shown; an empty response hides both cards and
        // shows the no-data message.
        if (myTicketsResponseList.size() > 0) {

            mTicketIDTV.setText(String.valueOf(myTicketsResponseList.get(0).getTicketId()));
            mTicketPrice.setText(myTicketsResponseList.get(0).getTicketAmount());
            mTicketNameTV.setText(myTicketsResponseList.get(0).getTicketName());
            mTicketColorLeft.setBackgroundColor(Color.parseColor(myTicketsResponseList.get(0).getColor()));
            mTicketColorRight.setBackgroundColor(Color.parseColor(myTicketsResponseList.get(0).getColor()));

        } else {
            mTopCV.setVisibility(View.GONE);
            mHistoryCV.setVisibility(View.GONE);
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onMyTicketFailure(ApiError error) {
        hideProgress();
    }

    /**
     * The check-in callbacks are required by the interface and do nothing here.
     */
    @Override
    public void acceptRegistrantCheckinComplete(BaseResponse response) {
    }

    @Override
    public void acceptRegistrantCheckinFailure(ApiError error) {
    }

    @Override
    public void onRegistrantCheckinHistoryComplete(RegistrantCheckinHistoryResponse historyResponse) {
        hideProgress();
        if (historyResponse.isSuccess()) {
            // A successful non-empty response replaces the whole list; an empty one leaves
            // whatever was shown.
            if (historyResponse.getData().size() > 0) {
                mCheckInHistoryResponsesList.clear();
                mCheckInHistoryResponsesList.addAll(historyResponse.getData());
                mHistoryRVAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRegistrantCheckinHistoryFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onRegistrantGoLiveComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();

            // After success the check-in event id also becomes the current event id in
            // preferences, and the go-live flag is set.
            mAppPreference.setGoLive(true);
            mAppPreference.setEventId(mAppPreference.getCheckinEventId());
            if (mTicket != null) {
                FirebaseCheckInHelper.getInstance().setCheckedIn(mAppPreference.getCheckinEventId(),
                        mTicket.getEventRegistrantId());
            }

            // HomeActivity is opened with FROM 912 on its live event section; this activity is not
            // finished, so it stays on the back stack.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("FROM", 912);
            intent.putExtra("data", HomeActivity.SECTION_LIVE_EVENT);
            startActivity(intent);

        } else {
            // An unsuccessful response shows the server message through AppUtilityMethods.showMsg.
            AppUtilityMethods.showMsg(this, response.getMessage(), false);
        }
    }

    @Override
    public void onRegistrantGoLiveFailure(ApiError error) {
        // A failure only hides the progress; no message is shown.
        hideProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
