/*
 * Shows an event's sponsors grouped by level in an expandable RecyclerView, and lets the user add
 * or rename levels, reorder, and add, edit or delete sponsors. initVariables wires the adapter
 * over mSponsorDataList, shows progress and asks the presenter for the list.
 * onSponsorsListComplete refills that same list in place and notifies the adapter. Successful
 * level add or update, and any completed delete, trigger another fetch instead of hiding progress,
 * so the spinner stays up until the refreshed list arrives. Adding or editing a sponsor hands a
 * snapshot of all levels to AddSponsorActivity and finishes this screen.
 */
package com.valsato.corporate.sponsor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.dialogs.AppDialog;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSponsorLevelRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SponsorData;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.sponsor.adapter.SponsorExpandableAdapter;
import com.valsato.corporate.sponsor.adapter.SponsorItemTouchHelper;
import com.valsato.corporate.sponsor.interfaces.IOnAddLevelListener;
import com.valsato.corporate.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.corporate.sponsor.interfaces.ISponsorsView;
import com.valsato.corporate.sponsor.model.SponsorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SponsorActivity extends BaseActivity implements ISponsorsView,
        SponsorExpandableAdapter.IOnItemChildClickListener ,SponsorExpandableAdapter.IOnGroupItemChildClickListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fab_menu)
    FloatingActionMenu mFamMenu;
    @BindView(R.id.fab_level)
    FloatingActionButton mFabLevel;
    @BindView(R.id.fab_sponsor)
    FloatingActionButton mFabSponsor;
    @BindView(R.id.fab_reorder)
    FloatingActionButton mFabReorder;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLL;
    @BindView(R.id.btn_cancel)
    Button mCancelBTN;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.rv_sponsor)
    RecyclerView mSponsorRV;

    private ISponsorsPresenter mPresenter;
    private SponsorExpandableAdapter mSponsorAdapter;

    /**
     * This list is shared with the adapter and is only mutated in place, never reassigned. Group
     * positions from adapter callbacks index straight into it.
     */
    private List<SponsorData> mSponsorDataList;
    private List<SponsorLevelList> sponsorLevelList;

    private HashMap<String, List<String>> listDataChild;

    /**
     * One listener serves both the create and rename dialogs. With from == 1 it updates the level
     * with levelId, and any other value adds a new level. For example, onEditClicked passes 1 and
     * the group's id, so the update path runs. The level FAB passes 0 and 0, so the add path runs.
     */
    private IOnAddLevelListener mOnAddLevelListener = new IOnAddLevelListener() {
        @Override
        public void onLevelAdd(String name, int from,int levelId) {
            // The request is built before validation. An empty name only shows a message, with no
            // progress indicator and no network call.
            AddSponsorLevelRequest mRequest = new AddSponsorLevelRequest();
            mRequest.setName(name);
            if (TextUtils.isEmpty(name)) {
                AppUtilityMethods.showMsg(SponsorActivity.this, "Level name cannot be empty", false);
            } else if (from == 1) {
                showProgress(getString(R.string.txt_progress_update_sponsor_level));
                mPresenter.updateSponsorLevel(mAppPreference.getEvent(),levelId, mRequest);

            } else {
                showProgress(getString(R.string.txt_progress_adding_sponsor_level));
                mPresenter.addSponsorLevel(mAppPreference.getEvent(), mRequest);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_sponsor;
    }

    @Override
    protected void initViews() {
        // The toolbar becomes the action bar here. Its up arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_sponsor));
        }
        mSponsorRV.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void initVariables() {
        // All five controls share onClick, which dispatches on the view id.
        mFabLevel.setOnClickListener(this);
        mFabSponsor.setOnClickListener(this);
        mFabReorder.setOnClickListener(this);
        mCancelBTN.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);

        // The presenter is created here, so onDestroy assumes initVariables has already run.
        mPresenter = new SponsorsPresenter(this);


        mSponsorDataList=new ArrayList<>();


        // The adapter starts with the empty list. Rows appear once the first fetch completes.
        mSponsorAdapter = new SponsorExpandableAdapter(this,
                mSponsorDataList);
        mSponsorAdapter.setOnItemChildClickListener(this);
        mSponsorAdapter.setOnGroupItemChildClickListener(this);
        mSponsorRV.setAdapter(mSponsorAdapter);
        // The SponsorItemTouchHelper callback wraps the adapter, and the ItemTouchHelper attaches
        // it to the RecyclerView for touch gestures on rows.
        ItemTouchHelper.Callback callback = new SponsorItemTouchHelper(mSponsorAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mSponsorRV);

        // The adapter needs the helper to start drags from its rows.
        mSponsorAdapter.setItemTouchHelper(touchHelper);


        // This progress indicator is hidden in onSponsorsListComplete or onSponsorsListFailure.
        showProgress(getString(R.string.txt_progress_fetching_sponsor));
        mPresenter.getSponsorsList(mAppPreference.getEvent());
    }

    @Override
    public void onClick(View view) {
        // Cancel and save take the same branch. Both leave reorder mode by swapping the bottom bar
        // back for the FAB menu and redrawing the rows.
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_save:
                mBottomLL.setVisibility(View.GONE);
                mFamMenu.setVisibility(View.VISIBLE);
                mSponsorAdapter.setReorder(false);
                mSponsorAdapter.notifyDataSetChanged();
                break;
            case R.id.fab_level:
                AppDialog.addSponsorLevelDialog(this, mOnAddLevelListener,"",0,0);
                break;
            // Entering reorder mode hides the FAB menu, shows the cancel and save bar, and
            // switches the adapter's rows before collapsing every group.
            case R.id.fab_reorder:
                mFamMenu.setVisibility(View.GONE);
                mBottomLL.setVisibility(View.VISIBLE);
                mSponsorAdapter.setReorder(true);
                mSponsorAdapter.notifyDataSetChanged();


                mSponsorAdapter.collapseAllGroups();
                break;

            case R.id.fab_sponsor:
                // Each level is wrapped in a SponsorModel for the intent. FROM is 338 on this add
                // path and 339 on the edit path in onUpdateClicked. This activity finishes after
                // launching.
                Intent intent=new Intent(SponsorActivity.this,AddSponsorActivity.class);
                ArrayList<SponsorModel> data=new ArrayList<>();
                for (SponsorData s:mSponsorDataList){
                    data.add(new SponsorModel(s));
                }
                intent.putExtra("FROM",338);
                intent.putParcelableArrayListExtra("data",data);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onSponsorsListComplete(SponsorResponse response) {
        hideProgress();
        // An unsuccessful response only hides progress. The current list and rows stay as they
        // were, with no message.
        if (response.isSuccess()) {
            // updateTitleAndItems runs on every level before it is stored, so the adapter only
            // ever receives prepared entries.
            for (SponsorData s:response.getData()){
                s.updateTitleAndItems();
            }
            // Clearing and refilling the same list keeps the instance the adapter was built with,
            // then notifyDataChanged passes it again.
            mSponsorDataList.clear();
            mSponsorDataList.addAll(response.getData());

            // Update data.
            mSponsorAdapter.notifyDataChanged(mSponsorDataList);
            mSponsorAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSponsorsListFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mCancelBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onValidationComplete() {

    }

    @Override
    public void onValidationFailure(String msg) {

    }

    @Override
    public void onAddSponsorComplete(AddSpeakerResposne resposne) {

    }

    @Override
    public void onAddSponsorFailure(ApiError e) {

    }

    @Override
    public void onUploadImageComplete(BaseResponse response) {

    }

    @Override
    public void onUploadImageFailure(ApiError e) {

    }

    /**
     * On success the progress from the level dialog stays visible because a list fetch follows,
     * and onSponsorsListComplete hides it. An unsuccessful response hides it here.
     */
    @Override
    public void onAddSponsorLevelComplete(SponsorResponse response) {
        if (response.isSuccess()){
            Snackbar.make(mToolbar, response.getMessage(), Snackbar.LENGTH_SHORT).show();
            mPresenter.getSponsorsList(mAppPreference.getEvent());
        } else {
            hideProgress();
            Snackbar.make(mToolbar, response.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onAddSponsorLevelFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mCancelBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }
    /**
     * Any completed delete refetches the list without checking response success. The progress
     * shown from the confirmation dialog is hidden when that fetch returns.
     */
    @Override
    public void onDeleteSponsorComplete(BaseResponse response) {
        mPresenter.getSponsorsList(mAppPreference.getEvent());
    }

    @Override
    public void onDeleteSponsorFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mCancelBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Mirrors onAddSponsorLevelComplete: success leaves progress up for the refetch, and any other
     * outcome hides it and shows the server message.
     */
    @Override
    public void onUpdateSponsorLevelComplete(SponsorResponse response) {
        if (response.isSuccess()){
            Snackbar.make(mToolbar, response.getMessage(), Snackbar.LENGTH_SHORT).show();
            mPresenter.getSponsorsList(mAppPreference.getEvent());
        } else {
            hideProgress();
            Snackbar.make(mToolbar, response.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateSponsorLevelFailure(ApiError e) {
        hideProgress();
        Snackbar.make(mCancelBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getWebsite() {
        return null;
    }

    @Override
    public int getSponsorLevel() {
        return 0;
    }

    @Override
    public int getIndustryLevel() {
        return 0;
    }

    @Override
    public String getContactPersonEmail() {
        return null;
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }


    @Override
    public void onDeleteClicked( int groupPosition, int childPosition) {
        showConfirmationDialog(groupPosition,childPosition);
    }

    @Override
    public void onUpdateClicked(int groupPosition, int childPosition) {
        // Both positions index directly into mSponsorDataList and the level's getEventSponsor
        // list, so they must match the data the adapter is currently showing.
        String levelName=mSponsorDataList.get(groupPosition).getName();
        final SponsorDataDetail mData = mSponsorDataList.get(groupPosition).getEventSponsor().get(childPosition);

        Intent intent=new Intent(SponsorActivity.this,AddSponsorActivity.class);
        ArrayList<SponsorModel> data=new ArrayList<>();
        for (SponsorData s:mSponsorDataList){
            data.add(new SponsorModel(s));
        }
        // The edit intent carries FROM 339, every level under "data", the chosen sponsor under
        // "data1" and the level name under the key "position".
        intent.putExtra("FROM",339);
        intent.putExtra("data",data);
        intent.putExtra("data1",mData);
        intent.putExtra("position",levelName);
        startActivity(intent);
        finish();
    }

    public void showConfirmationDialog(int groupPosition, int childPosition) {
        // The sponsor row is captured when the dialog opens, so the delete targets that sponsor
        // even if the list refreshes before OK is pressed.
        final SponsorDataDetail mData = mSponsorDataList.get(groupPosition).getEventSponsor().get(childPosition);
        new AlertDialog.Builder(this)
                .setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        showProgress(getString(R.string.txt_progress_delete_ticket));
                        // Only the sponsor id is sent. The outcome arrives in
                        // onDeleteSponsorComplete or onDeleteSponsorFailure.
                        mPresenter.deleteSponsor(mData.getId());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onEditClicked(int groupPosition) {
        final SponsorData mData = mSponsorDataList.get(groupPosition);
        // The dialog is prefilled with the level's name, and from = 1 plus the level id route
        // mOnAddLevelListener to updateSponsorLevel.
        AppDialog.addSponsorLevelDialog(this, mOnAddLevelListener,mData.getName(),1,mData.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }

    }
}
