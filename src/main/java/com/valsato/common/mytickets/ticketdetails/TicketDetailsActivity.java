/*
 * Shows one registrant's ticket, profile and check-in history, and lets the user accept a
 * check-in. initVariables reads the launch code in the intent and either fills the ticket fields
 * straight from a parcelable or asks the presenter to fetch the registrant's detail for the
 * current event, or (from Event updates) the user's own ticket of the event. The presenter
 * answers through the ICheckInHistoryView callbacks, which fill the views, refill the history
 * list that the adapter shares, and reveal the accept button. Accepting sends eventId and
 * mRegistrantId to the presenter and closes the screen on success. The callbacks need initViews
 * to have created the list and adapter first.
 */
package com.valsato.common.mytickets.ticketdetails;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.mytickets.ticketdetails.adapter.CheckInHistoryRVAdapter;
import com.valsato.common.mytickets.ticketdetails.interfaces.ICheckInHistoryPresenter;
import com.valsato.common.mytickets.ticketdetails.interfaces.ICheckInHistoryView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.EventCheckInHistory;
import com.valsato.common.network.models.response.EventRegistrantDetail;
import com.valsato.common.network.models.response.EventRegistrantDetailResponse;
import com.valsato.common.network.models.response.EventTicket;
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.network.models.response.RegistrantCheckinHistoryResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view that CheckInHistoryPresenter reports to, and as the click listener for the
 * accept button.
 */
public class TicketDetailsActivity extends BaseActivity implements ICheckInHistoryView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_guest)
    TextView mGuestTV;
    @BindView(R.id.tv_registrant_name)
    TextView mRegistrantNameTV;
    @BindView(R.id.tv_registrant_designation)
    TextView mRegistrantDesignationTV;
    @BindView(R.id.tv_registrant_company)
    TextView mRegistrantCompanyTV;
    @BindView(R.id.tv_registrant_email)
    TextView mRegistrantEmailTV;
    @BindView(R.id.tv_registrant_phone)
    TextView mRegistrantPhoneTV;
    @BindView(R.id.tv_ticket_name)
    TextView mTicketNameTV;
    @BindView(R.id.tv_ticket_id)
    TextView mTicketIDTV;
    @BindView(R.id.tv_ticket_type)
    TextView mTicketTypeTV;
    @BindView(R.id.iv_ticket)
    ImageView mTicketIV;
    @BindView(R.id.iv_registrant_image)
    ImageView mRegistrantImageIV;
    @BindView(R.id.rv_checkIn_history)
    RecyclerView mCheckInHistoryRV;
    @BindView(R.id.cv_top)
    CardView mTopCV;
    @BindView(R.id.cv_bottom)
    CardView mHistoryCV;
    @BindView(R.id.btn_accept)
    Button mAcceptCheckInBTN;
    @BindView(R.id.btn_event_details)
    Button mEventDetailsBTN;
    @BindView(R.id.btn_check_in)
    Button mCheckInBTN;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced; a new list would not reach the adapter.
     */
    private List<EventCheckInHistory> mCheckInHistoryResponsesList;
    private MyEventTickets mTicket;
    private CheckInHistoryRVAdapter mHistoryRVAdapter;
    private ICheckInHistoryPresenter mPresenter;
    /**
     * Registrant id sent with the accept request: taken from the intent for code 319, and replaced
     * by the fetched detail's id once onRegistrantDetailComplete succeeds.
     */
    private String mRegistrantId;
    private String mEventId;
    /**
     * Event id from the app preferences as a string, passed with every presenter request.
     */
    private String eventId;

    @Override
    protected int getContentView() {

        return R.layout.activity_my_tickets_details;
    }

    @Override
    protected void initViews() {
        // The up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_ticket_details));
        }

        // Taps are routed to onClick, which switches on the view id.
        mAcceptCheckInBTN.setOnClickListener(this);
        // The list must exist before the adapter is built on it.
        mCheckInHistoryResponsesList = new ArrayList<>();
        mHistoryRVAdapter = new CheckInHistoryRVAdapter(TicketDetailsActivity.this, mCheckInHistoryResponsesList);
        mCheckInHistoryRV.setLayoutManager(new LinearLayoutManager(this));
        mCheckInHistoryRV.setAdapter(mHistoryRVAdapter);
    }

    @Override
    protected void initVariables() {
        // The presenter gets this activity so it can deliver the callbacks below.
        mPresenter = new CheckInHistoryPresenter(this);
        // "FROM" carries the code of the screen that opened this one
        int from = getIntent().getExtras().getInt("FROM");
        RegisteredEvent registeredResponse = null;
        FollowedEvent followedResponse = null;
        mTicket = null;
        eventId = String.valueOf(mAppPreference.getEvent());
        // Code 319 passes the registrant id itself as a string in "data"; a progress dialog is
        // shown until the detail callback hides it.
        if (from == 319) {
            mRegistrantId = getIntent().getStringExtra("data");
            showProgress(getString(R.string.txt_progress_fetching_registered_details));
            mPresenter.getRegistrantDetailForTicket(eventId, mRegistrantId);

        } else if (from == 316) {
            // Codes 316 and 410 pass an int profile id, defaulting to 0, and send it as the
            // registrant id without showing progress; the callback still calls hideProgress.
            int profileID = getIntent().getIntExtra("profile_id", 0);
            mPresenter.getRegistrantDetailForTicket(eventId, String.valueOf(profileID));
        } else if (from == 307) {
            // Code 307 passes the ticket itself, so the fields are filled here with no network
            // request.
            mTicket = getIntent().getParcelableExtra("data");
            mEventId = String.valueOf(mTicket.getEventId());
            // The displayed id goes through AppUtilityMethods.encryptTicketId, while the barcode
            // below is built from the raw id.
            mTicketIDTV.setText(AppUtilityMethods.encryptTicketId(String.valueOf(mTicket.getId()), true));
            mTicketNameTV.setText(mTicket.getName());
            mTicketTypeTV.setText(String.valueOf(mTicket.getAmount()));
            generateBarcode(String.valueOf(mTicket.getId()));

        } else if (from == 302) {
            registeredResponse = getIntent().getParcelableExtra("data");
            mPresenter.getMyTickets(String.valueOf(registeredResponse.getId()));
        } else if (from == 304) {
            followedResponse = getIntent().getParcelableExtra("data");
            mPresenter.getMyTickets(String.valueOf(followedResponse.getId()));
        } else if (from == 410) {
            int profileID = getIntent().getIntExtra("profile_id", 0);
            mPresenter.getRegistrantDetailForTicket(eventId, String.valueOf(profileID));
        } else {
            // Event updates of the checked-in event: the user's ticket of that event
            mPresenter.getMyTickets(mAppPreference.getCheckinEventId());
        }
    }

    /**
     * Encodes the ticket id as a 200 by 200 QR matrix and converts it to a bitmap; an encoding
     * failure is caught and only printed.
     */
    public void generateBarcode(String ticketId) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(String.valueOf(ticketId), BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            mTicketIV.setImageBitmap(barcodeEncoder.createBitmap(bitMatrix));

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the accept button is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.btn_accept:
                showProgress(getString(R.string.txt_progress_checkin));
                // For codes 316 and 410, mRegistrantId is set only by onRegistrantDetailComplete,
                // which is also the callback that shows this button.
                mPresenter.acceptRegistrantCheckin(eventId, mRegistrantId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMyTicketComplete(List<MyTicketsResponse> myTicketsResponses) {
        hideProgress();
        // Only the first response is shown; an empty list hides both cards and shows the no-data
        // text instead.
        if (myTicketsResponses.size() > 0) {
            mTicketIDTV.setText(String.valueOf(myTicketsResponses.get(0).getTicketId().intValue()));
            mTicketNameTV.setText(myTicketsResponses.get(0).getTicketName());
            mTicketTypeTV.setText(myTicketsResponses.get(0).getTicketAmount());
        } else {
            mTopCV.setVisibility(View.GONE);
            mHistoryCV.setVisibility(View.GONE);
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_data);
        }
    }

    @Override
    public void onMyTicketFailure(ApiError error) {
        // A failure dismisses progress, shows the server's message and leaves the fields as they were.
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mTicketIDTV, error);

    }

    @Override
    public void onRegistrantDetailComplete(EventRegistrantDetailResponse eventRegistrantDetailResponse) {
        hideProgress();
        // On success the views are filled; on failure the server message goes back to the caller
        // and the screen closes.
        if (eventRegistrantDetailResponse.isSuccess()) {
            if (eventRegistrantDetailResponse.getData().getEventRegistrantDetail() != null) {
                EventRegistrantDetail registrantDetail = eventRegistrantDetailResponse.getData().getEventRegistrantDetail();
                mRegistrantId = String.valueOf(registrantDetail.getId());
                // The name is joined with a space, e.g. "Ann" and "Lee" give "Ann Lee"; a null
                // last name shows only the first name.
                if (registrantDetail.getLastName() != null)
                    mRegistrantNameTV.setText(registrantDetail.getFirstName() + " " + registrantDetail.getLastName());
                else
                    mRegistrantNameTV.setText(registrantDetail.getFirstName());

                mRegistrantDesignationTV.setText(registrantDetail.getDesignation());
                mRegistrantCompanyTV.setText(registrantDetail.getCompany());
                mRegistrantEmailTV.setText(registrantDetail.getEmailId());
                mRegistrantPhoneTV.setText(registrantDetail.getMobileNo());
                // The stored picture path is appended to a fixed storage base and loaded with
                // Glide only when it is non-null.
                String image = registrantDetail.getUserProfilePic();
                if (image != null)
                    Glide.with(this).load("https://s3.us-east-2.amazonaws.com/" + image)
                            .into(mRegistrantImageIV);

            }
            if (eventRegistrantDetailResponse.getData().getEventTicket() != null) {
                EventTicket ticket = eventRegistrantDetailResponse.getData().getEventTicket();
                mTicketNameTV.setText(ticket.getName());
                mTicketIDTV.setText(AppUtilityMethods.encryptTicketId(String.valueOf(ticket.getId()), true));
                mTicketTypeTV.setText(String.valueOf(ticket.getTicketTypeCaption()));
                // Color.parseColor reads strings such as "#RRGGBB"; a value it cannot parse throws
                // IllegalArgumentException.
                mTicketIV.setBackgroundColor(Color.parseColor(ticket.getColor()));
            }
            // The history is replaced only when the response has entries; an empty history leaves
            // any earlier rows in place.
            if (eventRegistrantDetailResponse.getData().getEventCheckInHistory().size() > 0) {
                mCheckInHistoryResponsesList.clear();
                mCheckInHistoryResponsesList.addAll(eventRegistrantDetailResponse.getData().getEventCheckInHistory());
                // The adapter must be notified after the in-place refill, or the list keeps
                // showing stale rows.
                mHistoryRVAdapter.notifyDataSetChanged();
            }
            // The accept button is shown only after a successful detail load.
            mAcceptCheckInBTN.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent();
            // The message is returned under "data" with RESULT_OK even though the request did not
            // succeed, so the caller reads it from a normal result.
            intent.putExtra("data", eventRegistrantDetailResponse.getMessage());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRegistrantDetailFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onRegistrantCheckinHistoryComplete(RegistrantCheckinHistoryResponse registrantCheckinHistoryResponse) {

    }

    @Override
    public void onRegistrantCheckinHistoryFailure(ApiError error) {

    }

    @Override
    public void acceptRegistrantCheckinComplete(BaseResponse baseResponse) {
        hideProgress();
        // On success a toast shows the server message and the screen closes; an unsuccessful
        // response only hides progress.
        if (baseResponse.isSuccess()) {
            Toast.makeText(this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void acceptRegistrantCheckinFailure(ApiError error) {
        // Failure only hides progress, so the user stays on the screen and can tap accept again.
        hideProgress();
    }

    @Override
    public void onRegistrantGoLiveComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onRegistrantGoLiveFailure(ApiError error) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
