/*
 * Shows the signed-in user's pending business cards in a vertical list and lets the user approve,
 * reject or open each one. The fragment is the view for an AllBusinessCardPresenter. Each action
 * first checks connectivity and shows a progress message, then calls the presenter. Results come
 * back through the matching Complete or Failure callback, which hides that progress. The adapter
 * wraps the same mBusinessCardList object, so the fragment changes that list and then notifies the
 * adapter. After a successful approve or reject, the row is removed locally and the pending list
 * is fetched again. A static OnCardAcceptListener passed to getInstance is told about accepts and
 * about returns from the details screen.
 */
package com.valsato.common.businesscards.pending;

import android.content.Intent;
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
import com.valsato.common.businesscards.businesscarddetails.BusinessCardDetailsActivity;
import com.valsato.common.businesscards.pending.adapter.PendingBCAdapter;
import com.valsato.common.interfaces.IOnItemClickListener;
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

public class PendingBusinessCardFragment extends BaseFragment implements IAllBusinessCardView,
        PendingBCAdapter.IOnItemChildClickListener, IOnPageLoaded, IOnItemClickListener {

    /**
     * No-argument callback fired after a successful approve and after returning from the details
     * screen; a reject does not fire it.
     */
    public interface OnCardAcceptListener {
        void setOnCardAccept();
    }

    /**
     * This view describe fragment title i.e. "welcome message" or "No Business Card"
     */
    @BindView(R.id.tv_guest)
    TextView mGuestTV;

    /**
     * recyclerview object describe list of pending business cards
     */
    @BindView(R.id.rv_bc_pending)
    RecyclerView mPendingRV;

    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;

    /**
     * presenter of this view
     */
    private IAllBusinessCardPresenter mPresenter;

    /**
     * adapter object of pending business cards list
     */
    private PendingBCAdapter mPendingBCAdapter;

    /**
     * list of Business object to populate list of business cards
     */
    private List<BusinessCard> mBusinessCardList;

    /**
     * integer value of the clicked business card index
     */
    private int mAcceptRejectIndex;

    /**
     * Static, so every instance of this fragment shares one listener. It is set by getInstance and
     * cleared in onDestroy, and each use checks it for null first.
     */
    static OnCardAcceptListener mAcceptListener;

    /**
     * Stores the listener before the fragment exists, so a later call replaces it for all
     * instances; null is accepted.
     */
    public static Fragment getInstance(OnCardAcceptListener acceptListener) {
        mAcceptListener = acceptListener;
        return new PendingBusinessCardFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_bc_pending;
    }

    @Override
    protected void initViews(View view) {
        mPendingRV.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Setup order matters here: the presenter, then the list, then an adapter wrapping that same
     * list object, then the listeners, all before any fetch. A user who is not logged in sees the
     * guest text and no request is sent.
     */
    @Override
    protected void initVariables() {
        mPresenter = new AllBusinessCardPresenter(this);
        mBusinessCardList = new ArrayList<>();
        mPendingBCAdapter = new PendingBCAdapter(getContext(), mBusinessCardList);
        mPendingBCAdapter.setOnItemClickListener(this);
        mPendingBCAdapter.setOnItemChildClickListener(this);
        // Replaces the layout manager set in initViews with an explicit vertical, non-reversed
        // one.
        mPendingRV.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mPendingRV.setAdapter(mPendingBCAdapter);

        if (mPreference.getIsLogin()) {
            getData();
        } else {
            mGuestTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAllBusinessCardComplete(BusinessCardResponse response) {
    }

    @Override
    public void onAllBusinessCardFailure(ApiError error) {
        // Only the text changes here; the view's visibility is left as it was.
        hideProgress();
        mGuestTV.setText(R.string.txt_no_data);
    }

    @Override
    public void onPendingBusinessCardComplete(BusinessCardResponse response) {
        // Clears the list before adding the response page, so a refetch after approve or reject
        // leaves no stale rows. An empty page shows the no-card text instead. The parent's
        // pending-tab counter is then set from response.getTotal(), on whichever of the two parent
        // fragment types hosts this one.
        hideProgress();
        mBusinessCardList.clear();
        if (response.getData().size() > 0) {
            mBusinessCardList.addAll(response.getData());
            mGuestTV.setVisibility(View.GONE);
        } else {
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_business_card);
        }
        // A full refresh is needed because the contents were replaced, not edited row by row.
        mPendingBCAdapter.notifyDataSetChanged();

        /*To update the tab counter*/
        if (getParentFragment() instanceof BusinessCardsFragment) {
            ((BusinessCardsFragment) getParentFragment()).createPendingTabIcons(response.getTotal());
        } else {
            ((LiveBusinessCardsFragment) getParentFragment()).createPendingTabIcons(response.getTotal());
        }
    }

    @Override
    public void onPendingBusinessCardFailure(ApiError error) {
        hideProgress();
        mGuestTV.setVisibility(View.VISIBLE);
        mGuestTV.setText(R.string.txt_no_data);
    }

    @Override
    public void onSentBusinessCardComplete(BusinessCardResponse response) {

        hideProgress();

    }

    @Override
    public void onSentBusinessCardFailure(ApiError error) {

        hideProgress();
    }

    /**
     * Uses mAcceptRejectIndex saved by onApproveItemClicked. For example, with three cards and
     * index 1, the second card is removed and rows 0 and 2 stay. The progress then stays up while
     * the list is refetched, and onPendingBusinessCardComplete hides it. When the success flag is
     * false, only the progress is hidden.
     */
    @Override
    public void onBusinessCardAcceptComplete(BaseResponse response) {

        if (response.isSuccess()) {
            mBusinessCardList.remove(mAcceptRejectIndex);
            mPendingBCAdapter.notifyItemRemoved(mAcceptRejectIndex);
            showProgress(getString(R.string.txt_progress_fetching_pending_bc));
            mPresenter.getPendingBusinessCardList();

            // Notifies the listener, if one is set, that a card was accepted.
            if (mAcceptListener != null)
                mAcceptListener.setOnCardAccept();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onBusinessCardAcceptFailure(ApiError error) {
        hideProgress();
    }

    /**
     * Same path as accept, including the removal and refetch, except that the accept listener is
     * not notified.
     */
    @Override
    public void onBusinessCardRejectComplete(BaseResponse response) {
        if (response.isSuccess()) {
            mBusinessCardList.remove(mAcceptRejectIndex);
            mPendingBCAdapter.notifyItemRemoved(mAcceptRejectIndex);
            showProgress(getString(R.string.txt_progress_fetching_pending_bc));
            mPresenter.getPendingBusinessCardList();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onBusinessCardRejectFailure(ApiError error) {
        hideProgress();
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

    /**
     * Saves the row index before the request, so the completion callback knows which row to
     * remove. Only one index is held, so the latest click wins. When offline, a short Snackbar
     * anchored on mGuestTV is shown and nothing is sent.
     */
    @Override
    public void onApproveItemClicked(int index) {
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_pending_bc));
            mAcceptRejectIndex = index;
            mPresenter.putBusinessCardPendingAccept(mBusinessCardList.get(index).getId());
        } else {
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors onApproveItemClicked but sends the reject request for that card's id.
     */
    @Override
    public void onRejectItemClicked(int index) {
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_pending_bc));
            mAcceptRejectIndex = index;
            mPresenter.putBusinessCardPendingReject(mBusinessCardList.get(index).getId());
        } else {
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onApproveRejectBCFailure(ApiError error) {
        hideProgress();
    }

    /**
     * Fetches the pending list behind a progress message when online; the result arrives in
     * onPendingBusinessCardComplete or onPendingBusinessCardFailure. Called from initVariables for
     * a logged-in user and from onActivityResult.
     */
    @Override
    public void getData() {
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_pending_bc));
            mPresenter.getPendingBusinessCardList();
        } else {
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases the presenter and clears the shared static listener before the normal teardown.
     */
    @Override
    public void onDestroy() {
        mPresenter.destroy();
        mAcceptListener = null;
        super.onDestroy();
    }

    /**
     * Handles only type 1, which the adapter sends for a tap on the card itself. It opens the
     * details screen for that card's id, with the FROM extra and the request code both set to 351.
     */
    @Override
    public void onItemClick(View view, int position, int type) {
        if (type == 1) {
            Intent intent = new Intent(getActivity(), BusinessCardDetailsActivity.class);
            intent.putExtra("FROM", 351);
            intent.putExtra("business_id", mBusinessCardList.get(position).getId());
            startActivityForResult(intent, 351);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 351, whatever its resultCode or data, reloads the pending list
        // and notifies the accept listener.
        if (requestCode == 351) {
            getData();
            if (mAcceptListener != null)
                mAcceptListener.setOnCardAccept();
        }
    }
}
