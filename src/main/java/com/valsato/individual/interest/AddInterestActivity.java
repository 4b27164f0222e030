/*
 * Screen where the user reviews tag flags and toggles subscriptions before saving them. It creates
 * an AddInterestPresenter with itself as the view, shows progress and asks for all tags. Results
 * come back through the IAddInterestView callbacks, which copy data into lists shared by reference
 * with the two RecyclerView adapters and then notify them. Follow clicks from the all-tags adapter
 * flip a flag's subscribed state in place, and the save button sends the whole all-tags list to
 * the presenter. The screen finishes only after a successful update response.
 */
package com.valsato.individual.interest;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.valsato.individual.interest.adapter.AllTagsRVAdapter;
import com.valsato.individual.interest.adapter.MyTagsRVAdapter;
import com.valsato.individual.interest.interfaces.IAddInterestPresenter;
import com.valsato.individual.interest.interfaces.IAddInterestView;

import java.util.ArrayList;
import java.util.List;

public class AddInterestActivity
        extends BaseActivity
        implements IAddInterestView,
        AllTagsRVAdapter.IOnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.et_search)
    EditText mSearchET;

    @BindView(R.id.btn_save)
    Button mSaveBTN;

    @BindView(R.id.rv_my_tags)
    RecyclerView mMyTagsRV;

    @BindView(R.id.rv_all_tags)
    RecyclerView mAllTagsRV;


    private IAddInterestPresenter mPresenter;
    private MyTagsRVAdapter mMyTagsAdapter;
    private AllTagsRVAdapter mAllTagsAdapter;

    private List<TagsDetails> mMyTagsList;
    private List<ProfileFlag> mAllTagsList;

    private LinearLayoutManager mRVLayoutManager;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_flags;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("My IndividualProfile Flags");
        }

        // When the FROM extra equals 331, the title set above is replaced; with no extra, the
        // default 0 keeps the first title.
        if (getIntent().getIntExtra("FROM", 0) == 331) {
            getSupportActionBar().setTitle("Add Interest");
        }

        // The activity itself is the click listener for both views, but onClick only acts on the
        // save button.
        mSearchET.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

        mPresenter = new AddInterestPresenter(this);
        // These lists are handed to the adapters below, so later clear and addAll calls change
        // what the adapters display once they are notified.
        mMyTagsList = new ArrayList<>();
        mAllTagsList = new ArrayList<>();

        mMyTagsAdapter = new MyTagsRVAdapter(this, mMyTagsList);
        mRVLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);

        mMyTagsRV.setLayoutManager(mRVLayoutManager);
        mMyTagsRV.setAdapter(mMyTagsAdapter);
        mMyTagsRV.setHasFixedSize(true);


        mAllTagsAdapter = new AllTagsRVAdapter(this, mAllTagsList);
        // Routes taps on an item's follow control to onFollowClicked with that item's position.
        mAllTagsAdapter.setOnItemChildClickListener(this);
        mAllTagsRV.setLayoutManager(new LinearLayoutManager(this));
        mAllTagsRV.setAdapter(mAllTagsAdapter);
        mAllTagsRV.setHasFixedSize(true);

        // The progress indicator stays up until a get-all-tags callback calls hideProgress.
        showProgress("Fetching all tags. Please wait...");
        mPresenter.getAllTags();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            updateProfileFlags();
        }
    }

    private void updateProfileFlags() {
        // Sends every loaded flag, subscribed or not, carrying the states toggled on this screen.
        mPresenter.updateProfileFlags(mAllTagsList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetUserTagsComplete(List<TagsDetails> tagsDetailsList) {
        hideProgress();

        mAllTagsAdapter.notifyDataSetChanged();

        mMyTagsList.clear();
        mMyTagsList.addAll(tagsDetailsList);
        mMyTagsAdapter.notifyDataSetChanged();

        // After the user's own tags are replaced, all tags are requested again, which refreshes
        // the lower list through onGetAllTagsComplete.
        mPresenter.getAllTags();
    }

    @Override
    public void onGetUserTagsFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onGetAllTagsComplete(ProfileFlagResponse response) {
        hideProgress();
        // An empty result leaves the previously loaded flags on screen instead of clearing them.
        if (response.getData().size() > 0) {
            mAllTagsList.clear();
            mAllTagsList.addAll(response.getData());

            mAllTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAllTagsFailure(ApiError error) {
        hideProgress();
    }

    @Override
    public void onUpdateProfileFlagsComplete(BaseResponse response) {
        // On an unsuccessful response nothing is shown, and the screen stays open with the user's
        // selections.
        if (response.isSuccess()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onUpdateProfileFlagsFailure(ApiError error) {
        Toast.makeText(this, "Could not save flags. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddTagsComplete(List<MyTicketsResponse> response) {
        hideProgress();

        // Empties the list that is shared with the all-tags adapter.
        mAllTagsList.clear();
    }

    @Override
    public void onAddTagsFailure(ApiError error) {
        hideProgress();
    }


    @Override
    public void onFollowClicked(int position) {
        // Toggles the flag in place; for example, subscribed false becomes true. The position must
        // be within the list, and the change stays local until save sends it.
        ProfileFlag tmpFlag = mAllTagsList.get(position);
        tmpFlag.setSubscribed(!tmpFlag.isSubscribed());
        mAllTagsList.set(position, tmpFlag);

        mAllTagsAdapter.notifyDataSetChanged();
        Log.i("TEST", "onFollowClicked: " + tmpFlag.isSubscribed());
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
