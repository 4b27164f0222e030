/*
 * Lists an event's tickets and shows their summed price. The event id arrives in the arguments
 * bundle and must be set before initVariables runs, because that method ends by requesting
 * tickets. initVariables builds the presenter, the shared ticket list and the adapter, then
 * getData shows progress and asks the presenter for the tickets. The result comes back through
 * onTicketComplete or onTicketFailure, and both hide the progress. Tapping a description shows its
 * text in a message, while the submit button only shows a fixed dialog.
 */
package com.valsato.common.home.event.ticket.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.home.event.EventDetailsActivity;
import com.valsato.common.home.event.ticket.TicketPresenter;
import com.valsato.common.home.event.ticket.adapter.RecyclerViewTicketAdapter;
import com.valsato.common.home.event.ticket.interfaces.ITicketPresenter;
import com.valsato.common.home.event.ticket.interfaces.ITicketView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.TicketDetail;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.SimpleSpanBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * This For ticket  fragment
 */
public class TicketsFragment extends BaseFragment implements View.OnClickListener, ITicketView, RecyclerViewTicketAdapter.IOnItemChildClickListener,EventDetailsActivity.IOnPageLoaded {

    @BindView(R.id.btn_submit)
    Button mSubmitBTN;
    @BindView(R.id.tv_total_cost)
    TextView mTotalCostTV;

    @BindView(R.id.et_message)
    TextView mMessageET;
    @BindView(R.id.rv_ticket)
    RecyclerView mTicketRV;

    private ITicketPresenter mPresenter;
    private List<TicketDetail> mTicketList;
    private RecyclerViewTicketAdapter mTicketAdapter;
    /**
     * Sum of the amounts in the latest response, reset to 0 each time one arrives.
     */
    private double mAmount;
    private int mEventId;


    /**
     * Stores the event id under "Event_Id", the same key initBundle reads.
     */
    public static Fragment getInstance(int eventId) {
        Fragment fragment = new TicketsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Event_Id", eventId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_tickets;
    }

    @Override
    protected void initViews(View view) {
        mSubmitBTN.setOnClickListener(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // getInt gives 0 when the key is absent.
        mEventId = bundle.getInt("Event_Id");
    }

    @Override
    protected void initVariables() {

        mPresenter = new TicketPresenter(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mTicketRV.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mTicketRV.addItemDecoration(dividerItemDecoration);
        mTicketList = new ArrayList<>();

        // The adapter shares mTicketList, so clearing and refilling it followed by
        // notifyDataSetChanged updates the rows.
        mTicketAdapter=new RecyclerViewTicketAdapter(getActivity(),mTicketList);
        // Only the child listener is set, so the item listener stays null and taps on a row itself
        // do nothing.
        mTicketAdapter.setOnItemChildClickListener(this);
        // Replaces the layout manager set above with a default one, which also lays rows out
        // vertically.
        mTicketRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTicketRV.setAdapter(mTicketAdapter);
        getData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                AppUtilityMethods.showErrorDialog(getActivity(), getString(R.string.txt_ticket_purchase_corporate), false);

                break;


        }
    }

    @Override
    public void onTicketComplete(TicketResponse data) {
        hideProgress();
        List<TicketDetail> listTicket = new ArrayList<>();
        listTicket.addAll(data.getData());
        // An empty response leaves the previously shown tickets on screen.
        if (listTicket.size() > 0) {
            mTicketList.clear();
            mTicketList.addAll(listTicket);
            mTicketAdapter.notifyDataSetChanged();
        }
        // The total comes from the response and not from mTicketList, so an empty response gives 0
        // even though old rows stay; amounts 10.0 and 15.5 give 25.5.
        mAmount = 0;
        for (int i = 0; i < listTicket.size(); i++) {
            mAmount+=listTicket.get(i).getAmount();

        }
        // user type 2 does not see the total cost or message
        if(mPreference.getUser()== 2){

            mTotalCostTV.setVisibility(View.GONE);
            mMessageET.setVisibility(View.GONE);

        }
        else {
            // Builds the total label as one text with the amount in the primary colour; relative
            // size 1f keeps it the same size as the label text.
            SimpleSpanBuilder spanBuilder = new SimpleSpanBuilder();
            spanBuilder.append(getString(R.string.total_cost_ticket));
            // Double.toString prints the raw sum, e.g. 25.5 or 30.0, not the two-decimal format
            // used on each row.
            spanBuilder.append(Double.toString(mAmount), new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), new RelativeSizeSpan(1f));
            mTotalCostTV.setText(spanBuilder.build());
        }




    }

    @Override
    public void onTicketFailure(ApiError mApiError) {
        // A failure only hides the progress; the list and total stay as they were.
        hideProgress();
    }

    @Override
    public void onDescriptionClicked(int position) {
        // The position indexes mTicketList, the same list the adapter shows, so it matches the
        // tapped row.
        AppUtilityMethods.showMsg(getActivity(),mTicketList.get(position).getDescription(),false);

    }



    @Override
    public void getData() {
        // The progress shown here is hidden by whichever of onTicketComplete or onTicketFailure
        // runs.
        showProgress(getString(R.string.txt_progress_fetching_ticket));
        mPresenter.getTicket(mEventId);
    }
}
