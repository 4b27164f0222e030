/*
 * Shows the signed-in user's complete list of business cards, with a horizontal letter strip,
 * search, filter and starring. On setup, the two adapters are wired to one shared card list, and
 * getData asks the presenter for the cards only when the user is logged in. The presenter answers
 * through onAllBusinessCardComplete, which refills the list in place and reports the total to the
 * parent fragment's tab. Starring records the tapped index, sends the request, and flips that
 * card's flag when a successful reply arrives. Search and filter screens return a card list that
 * replaces the displayed one.
 */
package com.valsato.common.businesscards.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.businesscards.BusinessCardsFragment;
import com.valsato.common.businesscards.all.adapter.AllBCAdapter;
import com.valsato.common.businesscards.all.adapter.AlphabetsAdapter;
import com.valsato.common.businesscards.all.interfaces.IAllBusinessCardPresenter;
import com.valsato.common.businesscards.all.interfaces.IAllBusinessCardView;
import com.valsato.common.businesscards.businesscarddetails.BusinessCardDetailsActivity;
import com.valsato.common.businesscards.businesscardfilters.BusinessCardFilterActivity;
import com.valsato.common.businesscards.businesscardsearch.BusinessCardSearchActivity;
import com.valsato.common.businesscards.model.AlphabetModel;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCard;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.network.models.response.FollowEventResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.eventlive.fragment.LiveBusinessCardsFragment;
import com.valsato.individual.eventlive.interfaces.IOnPageLoaded;

import java.util.ArrayList;
import java.util.List;

/**
 * A single instance serves as the view callback target for the presenter, the click listener for
 * both adapters and the star-click listener for card rows.
 */
public class AllBusinessCardFragment extends BaseFragment implements IAllBusinessCardView, IOnItemClickListener, AllBCAdapter.IOnItemChildClickListener, IOnPageLoaded {
    @BindView(R.id.tv_guest)
    TextView mGuestTV;
    @BindView(R.id.rv_bc_all)
    RecyclerView mAllBusinessCardRV;
    @BindView(R.id.rv_bc_star)
    RecyclerView mAllBusinessCardStarRV;
    @BindView(R.id.rv_alphabets)
    RecyclerView mAlphabetsRV;
    @BindView(R.id.switch_on_off)
    SwitchCompat mToggleSwitch;
    @BindView(R.id.ll_star)
    LinearLayout mStarLL;
    @BindView(R.id.iv_search)
    ImageView mSearchIV;
    @BindView(R.id.iv_filter)
    ImageView mFilterIV;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;
    private IAllBusinessCardPresenter mPresenter;
    private List<BusinessCard> mBusinessCardList;
    private AllBCAdapter mAllBCAdapter;
    private AlphabetsAdapter mAlphabetsAdapter;
    private List<AlphabetModel> mAlphabetsList;
    /**
     * Position of the card whose star request is in flight. onStarClicked sets it before sending,
     * and onBusinessCardStarComplete reads it. Only one is tracked, so a second tap before the
     * reply replaces it.
     */
    private int mStarredIndex;
    /**
     * Read only in onApproveRejectBCComplete, where 1 picks the "starred" toast and any other
     * value picks the "unstarred" one.
     */
    private int mStarred;

    public static Fragment getInstance() {
        return new AllBusinessCardFragment();
    }


    @Override
    protected void initBundle(Bundle pBundle) {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_bc_all;
    }

    @Override
    protected void initViews(View pView) {
        // The letter strip scrolls horizontally, and setHasFixedSize lets the RecyclerView skip
        // relayout when item contents change.
        mAlphabetsRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAlphabetsRV.setHasFixedSize(true);
        mAllBusinessCardRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAllBusinessCardStarRV.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initVariables() {
        mPresenter = new AllBusinessCardPresenter(this);
        mBusinessCardList = new ArrayList<>();
        // The adapter is given the same list instance, so every later update mutates
        // mBusinessCardList in place and then notifies the adapter, rather than replacing the
        // reference.
        mAllBCAdapter = new AllBCAdapter(getContext(), mBusinessCardList);
        mAllBusinessCardRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAllBusinessCardRV.setAdapter(mAllBCAdapter);
        mAlphabetsList = new ArrayList<>();
        // Letters are copied into a list owned by this fragment. onItemClick sets the selection
        // flags on these entries.
        mAlphabetsList.addAll(AppUtilityMethods.getAlphabets());
        mAlphabetsAdapter = new AlphabetsAdapter(mAlphabetsList);
        mAlphabetsRV.setAdapter(mAlphabetsAdapter);

        // This fragment is the item listener for both adapters. onItemClick uses the type argument
        // to tell a card row from a letter.
        mAllBCAdapter.setOnItemChildClickListener(this);
        mAllBCAdapter.setOnItemClickListener(this);
        mSearchIV.setOnClickListener(this);
        mFilterIV.setOnClickListener(this);

        mAlphabetsAdapter.setOnItemClickListener(this);
        // Guests never trigger a fetch. They see the guest TextView instead, which later also
        // carries the "no cards" message.
        if (mPreference.getIsLogin()) {
            getData();
        } else {
            mGuestTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                // Request code 219 identifies the filter screen. It receives a copy of the current
                // cards under "data", and its result is handled in onActivityResult.
                startActivityForResult(new Intent(getActivity(), BusinessCardFilterActivity.class)
                        .putParcelableArrayListExtra("data", new ArrayList<>(mBusinessCardList)), 219);
                break;
            case R.id.iv_search:
                // Request code 218 identifies the search screen. No cards are passed to it, but
                // its result also comes back under "data".
                startActivityForResult(new Intent(getActivity(), BusinessCardSearchActivity.class), 218);
                break;
        }
    }

    @Override
    public void onAllBusinessCardComplete(BusinessCardResponse businessCardResponse) {
        hideProgress();
        // Clear plus addAll keeps the list instance the adapter holds, which notifyDataSetChanged
        // depends on.
        mBusinessCardList.clear();
        mBusinessCardList.addAll(businessCardResponse.getData());
        mAllBCAdapter.notifyDataSetChanged();
        // The parent must be a BusinessCardsFragment or a LiveBusinessCardsFragment. Any other
        // parent fails the cast in the else branch.
        if (getParentFragment() instanceof BusinessCardsFragment) {
            ((BusinessCardsFragment) getParentFragment()).createAllTabIcons(businessCardResponse.getTotal());
        } else {
            ((LiveBusinessCardsFragment) getParentFragment()).createAllTabIcons(businessCardResponse.getTotal());
        }
        // An empty response hides the starred section and reuses the guest TextView for the "no
        // business card" message.
        if (businessCardResponse.getData().size() > 0) {
            mGuestTV.setVisibility(View.GONE);
        } else {
            mStarLL.setVisibility(View.GONE);
            mGuestTV.setVisibility(View.VISIBLE);
            mGuestTV.setText(R.string.txt_no_business_card);
        }
        // The letter strip is only shown here, for more than three cards (4 cards shows it, 3 does
        // not). This method never hides it again.
        if (businessCardResponse.getData().size() > 3) {
            mAlphabetsRV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAllBusinessCardFailure(ApiError pThrowable) {
        // A failed fetch only dismisses the progress indicator. The cards already shown stay as
        // they were.
        hideProgress();
    }

    /**
     * This tab sends only the "all" fetch and star requests. The pending, sent, accept and reject
     * callbacks required by the shared view interface therefore do nothing here.
     */
    @Override
    public void onPendingBusinessCardComplete(BusinessCardResponse businessCardResponse) {

    }

    @Override
    public void onPendingBusinessCardFailure(ApiError pThrowable) {

    }

    @Override
    public void onSentBusinessCardComplete(BusinessCardResponse businessCardResponse) {

    }

    @Override
    public void onSentBusinessCardFailure(ApiError pThrowable) {

    }

    @Override
    public void onBusinessCardStarComplete(BaseResponse baseResponse) {
        hideProgress();
        // The local flag is toggled only on a successful reply rather than by refetching. It uses
        // the index captured in onStarClicked, so only that row is rebound.
        if (baseResponse.isSuccess()) {
            boolean stared = mBusinessCardList.get(mStarredIndex).isStared();
            mBusinessCardList.get(mStarredIndex).setStared(!stared);
            mAllBCAdapter.notifyItemChanged(mStarredIndex);
            Toast.makeText(mActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBusinessCardStarFailure(ApiError pThrowable) {
        hideProgress();
        // On failure the card's star flag is left unchanged.
        Toast.makeText(mActivity, getString(R.string.starred_failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBusinessCardAcceptComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onBusinessCardAcceptFailure(ApiError pThrowable) {

    }

    @Override
    public void onBusinessCardRejectComplete(BaseResponse baseResponse) {

    }

    @Override
    public void onBusinessCardRejectFailure(ApiError pThrowable) {

    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // type 0: alphabet strip, type 1: business card row
        switch (type) {
            case 1:
                Intent intent = new Intent(getActivity(), BusinessCardDetailsActivity.class);
                // The details screen gets the fixed "FROM" value 350 plus the tapped card's id.
                intent.putExtra("FROM", 350);
                intent.putExtra("business_id", mBusinessCardList.get(position).getId());
                startActivity(intent);
                break;
            case 0:
                // Letter selection is exclusive: every letter is cleared first, then only the
                // tapped one is marked. The card adapter is then filtered by that letter's text.
                for (AlphabetModel model : mAlphabetsList) {
                    model.setSelected(false);
                }
                mAlphabetsList.get(position).setSelected(true);
                mAlphabetsAdapter.notifyDataSetChanged();
                mAllBCAdapter.getFilter().filter(mAlphabetsList.get(position).getAlphabets());
                break;
        }
    }

    @Override
    public void onStarClicked(int position) {
        // When offline, nothing is sent and mStarredIndex is left unchanged. The snackbar is
        // anchored to mGuestTV.
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_starred));
            // The index must be stored before the request is sent, because the star callback reads
            // it to find the card.
            mStarredIndex = position;
            mPresenter.putBusinessCardStar(mBusinessCardList.get(position).getId());
        } else {
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEditClicked(int position) {

    }

    @Override
    public void onApproveRejectBCComplete(FollowEventResponse response) {
        hideProgress();
        if (mStarred == 1) {
            Toast.makeText(getActivity(), getString(R.string.starred), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.unstarred), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onApproveRejectBCFailure(ApiError pThrowable) {
        hideProgress();
        // Approve/reject failures show a fixed "Not starred" toast regardless of the error.
        Toast.makeText(getActivity(), "Not starred", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getData() {
        // Shared by initial load and updateCount. When offline it shows a snackbar and leaves the
        // current list untouched.
        if (new NetworkStatus(getActivity()).isInternetOn()) {
            showProgress(getString(R.string.txt_progress_fetching_business_card_all));
            mPresenter.getAllBusinessCardList();
        } else {
            Snackbar.make(mGuestTV, R.string.error_internet, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Search (218) and filter (219) both return a card list under "data" that replaces the
        // displayed one without refetching. A cancelled result or any other code leaves the list
        // as it was.
        if ((requestCode == 218 || requestCode == 219) && resultCode == Activity.RESULT_OK) {
            mBusinessCardList.clear();
            mBusinessCardList.addAll(data.<BusinessCard>getParcelableArrayListExtra("data"));
            mAllBCAdapter.notifyDataSetChanged();
        }
    }

    public void updateCount() {
        // A refetch also re-reports the total through createAllTabIcons, which refreshes the
        // parent's tab badge.
        getData();
    }

    @Override
    public void onDestroy() {
        // Cancelling the presenter's subscriptions before the fragment is destroyed stops network
        // callbacks from reaching a dead view.
        mPresenter.destroy();
        super.onDestroy();
    }
}
