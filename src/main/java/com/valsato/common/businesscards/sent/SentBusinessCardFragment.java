/*
 * Shows the list of business cards the user has sent, inside a tab hosted by either
 * BusinessCardsFragment or LiveBusinessCardsFragment. Setup builds the presenter, a list and an
 * adapter that shares that list, then calls getData, which shows progress and asks the presenter
 * for the sent cards. The presenter answers through the IAllBusinessCardView callbacks, and only
 * the sent-card pair does real work. The success path refills the shared list, asks the parent to
 * rebuild its sent tab icons, and switches between the list and the empty-state text.
 */
package com.valsato.common.businesscards.sent;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.businesscards.BusinessCardsFragment;
import com.valsato.common.businesscards.all.AllBusinessCardPresenter;
import com.valsato.common.businesscards.all.interfaces.IAllBusinessCardPresenter;
import com.valsato.common.businesscards.all.interfaces.IAllBusinessCardView;
import com.valsato.common.businesscards.sent.adapter.SentBCAdapter;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCard;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.network.models.response.FollowEventResponse;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.eventlive.fragment.LiveBusinessCardsFragment;
import com.valsato.individual.eventlive.interfaces.IOnPageLoaded;

import java.util.ArrayList;
import java.util.List;

public class SentBusinessCardFragment extends BaseFragment
        implements IAllBusinessCardView,
        SentBCAdapter.IOnItemChildClickListener, IOnPageLoaded {


    @BindView(R.id.tv_guest)
	TextView mGuestTV;

    @BindView(R.id.rv_bc_sent)
    RecyclerView mSentBusinessCardRV;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;


    /**
     * Created in initVariables and released in onDestroy, so it exists for the fragment's whole
     * life.
     */
    private IAllBusinessCardPresenter mPresenter;
    /**
     * The adapter keeps this same list object, so clearing or filling it here changes what the
     * adapter shows once notifyDataSetChanged is called.
     */
    private List<BusinessCard> mBusinessCardList;
    private SentBCAdapter mSentBCAdapter;


    public static Fragment getInstance() {
        return new SentBusinessCardFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_bc_sent;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {
        this.mSentBusinessCardRV.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initVariables() {
        this.mPresenter = new AllBusinessCardPresenter(this);
        this.mBusinessCardList = new ArrayList<>();
        this.mSentBCAdapter = new SentBCAdapter(this.getContext(), this.mBusinessCardList);
        this.mSentBCAdapter.setOnItemChildClickListener(this);
        // Touches mSentBusinessCardRV, so the bound views must already be in place before this
        // method runs; this vertical, non-reversed manager is the one the list ends up with
        // whenever it runs after initViews.
        this.mSentBusinessCardRV.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        this.mSentBusinessCardRV.setAdapter(this.mSentBCAdapter);

        this.getData();
    }



    @Override
    public void onAllBusinessCardComplete(BusinessCardResponse response) {
        this.hideProgress();
    }

    @Override
    public void onAllBusinessCardFailure(ApiError error) {
        // Unlike the sent-card failure, this sets the text without making mGuestTV visible.
        this.hideProgress();

        this.mGuestTV.setText(R.string.txt_no_data);
    }



    @Override
    public void onSentBusinessCardComplete(BusinessCardResponse response) {
        this.hideProgress();

        BusinessCardsFragment businessCardsFragment;

        // Cleared first so both branches below start from an empty list; without it a refresh
        // would add the new cards after the old ones.
        this.mBusinessCardList.clear();
        // Any parent that is not a BusinessCardsFragment is cast to LiveBusinessCardsFragment, so
        // this fragment must be hosted by one of those two.
        if(this.getParentFragment() instanceof BusinessCardsFragment) {
            businessCardsFragment = (BusinessCardsFragment) this.getParentFragment();
            businessCardsFragment.createSentTabIcons();
        }
        else {
            LiveBusinessCardsFragment liveBusinessCardsFragment = (LiveBusinessCardsFragment) this.getParentFragment();
            liveBusinessCardsFragment.createSentTabIcons();
        }
        // For example, 3 cards give a 3-row list with the empty text hidden, while 0 cards leave
        // the cleared list empty and show the no-business-card message.
        if(response.getData().size() > 0) {
            this.mBusinessCardList.addAll(response.getData());
            this.mSentBCAdapter.notifyDataSetChanged();
            this.mGuestTV.setVisibility(View.GONE);
        }else {
            // Still needed here because the list was just cleared, so rows from an earlier load
            // must be removed.
            this.mSentBCAdapter.notifyDataSetChanged();
            this.mGuestTV.setVisibility(View.VISIBLE);
            this.mGuestTV.setText(R.string.txt_no_business_card);
        }
    }

    @Override
    public void onSentBusinessCardFailure(ApiError error) {
        this.hideProgress();

        this.mGuestTV.setVisibility(View.VISIBLE);
        this.mGuestTV.setText(R.string.txt_no_data);
    }

    /**
     * The remaining presenter and click callbacks are left empty, so accept, reject, star, pending
     * and approve results have no effect on this screen.
     */
    @Override
    public void onBusinessCardAcceptFailure(ApiError error) {

    }

    @Override
    public void onPendingBusinessCardComplete(BusinessCardResponse response) {

    }

    @Override
    public void onPendingBusinessCardFailure(ApiError error) {

    }

    @Override
    public void onBusinessCardAcceptComplete(BaseResponse response) {

    }

    @Override
    public void onBusinessCardRejectComplete(BaseResponse response) {

    }

    @Override
    public void onBusinessCardRejectFailure(ApiError error) {

    }

    @Override
    public void onBusinessCardStarComplete(BaseResponse response) {

    }

    @Override
    public void onBusinessCardStarFailure(ApiError error) {

    }

    @Override
    public void onApproveRejectBCComplete(FollowEventResponse response) {

    }

    @Override
    public void onApproveRejectBCFailure(ApiError error) {

    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPendingItemClicked(int position) {

    }

    @Override
    public void onApproveItemClicked(int position) {

    }




    @Override
    public void getData() {
        // When offline, no request is made and no progress is shown, so no callback is expected;
        // the Snackbar only needs mGuestTV as a view to anchor to.
        if (new NetworkStatus(this.getActivity()).isInternetOn()) {
            // Each request path that shows progress relies on a complete or failure callback to
            // call hideProgress.
            this.showProgress(this.getString(R.string.txt_progress_fetching_sent_bc));
            this.mPresenter.getSentBusinessCardList();
        } else {
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the fragment.
        this.mPresenter.destroy();
        super.onDestroy();
    }
}
