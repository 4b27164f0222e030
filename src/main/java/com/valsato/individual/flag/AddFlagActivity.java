/*
 * Lets the user toggle profile flags, or event tags, from the full list fetched from the server,
 * and saves that list. On a successful save it returns only the subscribed flags to the caller as
 * the activity result. The activity is the view for AddFlagsPresenter: initVariables wires two
 * RecyclerViews to activity-owned lists and requests all tags, and the presenter callbacks refill
 * those lists and notify their adapters. The "my tags" row is filled only in
 * onGetUserTagsComplete. onDestroy releases the presenter's pending requests.
 */
package com.valsato.individual.flag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.individual.flag.adapter.AllFlagsRVAdapter;
import com.valsato.individual.flag.adapter.MyFlagsRVAdapter;
import com.valsato.individual.flag.interfaces.IAddFlagsPresenter;
import com.valsato.individual.flag.interfaces.IAddFlagsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the all-flags adapter's row listener so that follow taps toggle flags here; its
 * TextWatcher methods are all empty.
 */
public class AddFlagActivity extends BaseActivity implements IAddFlagsView, AllFlagsRVAdapter.IOnItemChildClickListener, TextWatcher {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_my_tags)
    RecyclerView mMyTagsRV;
    @BindView(R.id.rv_all_tags)
    RecyclerView mAllTagsRV;
    @BindView(R.id.btn_save)
    Button mSaveBTN;

    private IAddFlagsPresenter mPresenter;

    /**
     * Shown in the horizontal top row and filled only by onGetUserTagsComplete.
     */
    private List<TagsDetails> mMyTagsList;
    private MyFlagsRVAdapter mMyTagsAdapter;
    private LinearLayoutManager mRVLayoutManager;
    /**
     * This is the list sent to the server on save and filtered into the result; its rows are
     * toggled in onFollowClicked.
     */
    private List<ProfileFlag> mAllTagsList;
    private AllFlagsRVAdapter mAllTagsAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_flags;
    }

    @Override
    protected void initViews() {
        // The extra defaults to 0, which gives the profile-flags title.
        int mFrom = getIntent().getIntExtra("FROM",0);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // 331 and 314: opened to add tags to an event
            if (mFrom == 331 || mFrom == 314){
                getSupportActionBar().setTitle(getString(R.string.txt_add_tags));
            }else {
                getSupportActionBar().setTitle(getString(R.string.txt_my_profile_flags));
            }

        }

        // The save click is handled in onClick, which calls updateProfileFlags.
        mSaveBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

        mPresenter = new AddFlagsPresenter(this);

        mMyTagsList = new ArrayList<>();
        mAllTagsList = new ArrayList<>();

        mMyTagsAdapter = new MyFlagsRVAdapter(this, mMyTagsList);
        // The user's own tags are laid out as one horizontal row.
        mRVLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mMyTagsRV.setLayoutManager(mRVLayoutManager);
        mMyTagsRV.setAdapter(mMyTagsAdapter);
        mMyTagsRV.setHasFixedSize(true);

        mAllTagsAdapter = new AllFlagsRVAdapter(this, mAllTagsList);
        // Follow taps on a row come back to onFollowClicked with the row position.
        mAllTagsAdapter.setOnItemChildClickListener(this);
        mAllTagsRV.setLayoutManager(new LinearLayoutManager(this));
        mAllTagsRV.setAdapter(mAllTagsAdapter);
        mAllTagsRV.setHasFixedSize(true);

        // The progress indicator is hidden by onGetAllTagsComplete or onGetAllTagsFailure.
        showProgress("Fetching all tags. Please wait...");
        mPresenter.getAllTags();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Save sends the current toggled state of every flag.
                updateProfileFlags();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void updateProfileFlags() {
        showProgress("Update Profile flags...");
        // The whole list is sent, both subscribed and unsubscribed flags, each with its current
        // flag.
        mPresenter.updateProfileFlags(mAllTagsList);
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
    public void onGetUserTagsComplete(List<TagsDetails> tagsList) {
        hideProgress();
        mMyTagsList.clear();
        // The list is cleared and refilled in place, and the adapter is then notified of the
        // change.
        mMyTagsList.addAll(tagsList);
        mMyTagsAdapter.notifyDataSetChanged();
        // The progress indicator was already hidden above, so this follow-up fetch runs without
        // it.
        mPresenter.getAllTags();
    }

    @Override
    public void onGetUserTagsFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onGetAllTagsComplete(ProfileFlagResponse profileFlagResponse) {
        hideProgress();
        // An empty result keeps whatever list is already shown instead of clearing it.
        if (profileFlagResponse.getData().size() > 0) {
            mAllTagsList.clear();
            mAllTagsList.addAll(profileFlagResponse.getData());
            mAllTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAllTagsFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileFlagsComplete(BaseResponse model) {
        hideProgress();
        // If the response is not a success, nothing happens besides hiding the progress indicator,
        // and the screen stays open.
        if (model.isSuccess()) {
            Toast.makeText(AddFlagActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
            ArrayList<ProfileFlag> newProfileFlagList = new ArrayList<>();
            // Keeps only subscribed flags; for example, 5 flags with 2 toggled on give a result of
            // 2.
            for (int i = 0; i < mAllTagsList.size(); i++) {
                if (mAllTagsList.get(i).isSubscribed()) newProfileFlagList.add(mAllTagsList.get(i));
            }
            Intent intent = new Intent();
            // The caller reads the subscribed flags from the result under this key.
            intent.putParcelableArrayListExtra("individual_profile_flag_update", newProfileFlagList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onUpdateProfileFlagsFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mAllTagsRV, error);
    }

    @Override
    public void onAddTagsComplete(List<MyTicketsResponse> responseList) {
        hideProgress();
        // The all-tags list is emptied here, and no adapter refresh follows.
        mAllTagsList.clear();
    }

    @Override
    public void onAddTagsFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onFollowClicked(int position) {
        // Toggles the tapped flag only in memory, for example from false to true; nothing reaches
        // the server until save.
        ProfileFlag changeFlag = mAllTagsList.get(position);
        changeFlag.setSubscribed(!changeFlag.isSubscribed());
        mAllTagsList.set(position, changeFlag);
        mAllTagsAdapter.notifyDataSetChanged();
        Log.i("TEST", "onFollowClicked: " + changeFlag.isSubscribed());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing pending requests before the activity is torn down keeps late results from
        // reaching it.
        mPresenter.destroy();
        super.onDestroy();
    }
}
