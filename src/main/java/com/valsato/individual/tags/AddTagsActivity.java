/*
 * Lets the user build and save the tag list for the event id held in preferences. initVariables
 * creates the presenter, wires the tag grid and the search list, then fetches the event's current
 * tags, which replace the local list on success. Tags are added by typing or picking a suggestion
 * and tapping the add label, and removed through the adapter's remove callback. The save button
 * sends the whole list. A successful save shows a dialog whose OK button ends the activity with
 * result code 2.
 */
package com.valsato.individual.tags;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.TagsRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.network.models.response.TagsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.event.tags.adapter.TagAutoCompleteAdapter;
import com.valsato.individual.tags.adapter.MyTagsRVAdapter;
import com.valsato.individual.tags.interfaces.IAddTagsPresenter;
import com.valsato.individual.tags.interfaces.IAddTagsView;

import java.util.ArrayList;
import java.util.List;

public class AddTagsActivity extends BaseActivity implements IAddTagsView, AdapterView.OnItemClickListener, TextWatcher,
        MyTagsRVAdapter.IOnItemChildClickListener {


    @BindView(R.id.rv_my_tags)
    RecyclerView mMyTagsRV;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.atv_tags)
    AutoCompleteTextView mAddTagsATV;
    @BindView(R.id.lv_tag)
    ListView mTagSearchLV;

    @BindView(R.id.btn_save)
    Button mSaveBTN;

    @BindView(R.id.tv_add_tag)
    TextView mAddTagTV;

    private List<TagsDetails> mViewTagList;
    /**
     * The same list object is handed to MyTagsRVAdapter. It is only changed in place (clear,
     * addAll, add, remove) and never reassigned, so the grid keeps showing it.
     */
    private List<TagsDetails> mMyTagsList;
    private MyTagsRVAdapter mMyTagsAdapter;
    private IAddTagsPresenter mPresenter;
    private TagAutoCompleteAdapter mSearchAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_add_tags;
    }

    /**
     * Initviews
     */
    @Override
    protected void initViews() {
        // Making the toolbar the action bar routes the home arrow to onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_add_tags));
        }

        mAddTagsATV.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
    }

    /**
     * initializes Variables
     */
    @Override
    protected void initVariables() {
        // The presenter must exist before the fetch at the end of this method.
        mPresenter = new AddTagsPresenter(this);

        mMyTagsList = new ArrayList<>();
        mMyTagsAdapter = new MyTagsRVAdapter(this, mMyTagsList);
        mMyTagsAdapter.setOnItemChildClickListener(this);
        // Lays the tags out in three columns.
        mMyTagsRV.setLayoutManager(new GridLayoutManager(this, 3));
        mMyTagsRV.setAdapter(mMyTagsAdapter);
        mMyTagsRV.setHasFixedSize(true);

        mAddTagsATV.addTextChangedListener(this);
        mAddTagTV.setOnClickListener(this);

        mViewTagList = new ArrayList<>();
        mTagSearchLV.setOnItemClickListener(this);
        // One adapter serves both the text field and the ListView. Typing filters it through the
        // AutoCompleteTextView, and the filtered rows appear in the ListView.
        mSearchAdapter = new TagAutoCompleteAdapter(AddTagsActivity.this, 0, 10);
        mTagSearchLV.setAdapter(mSearchAdapter);

        mAddTagsATV.setAdapter(mSearchAdapter);
        mAddTagsATV.requestFocus();
        // A zero-sized dropdown keeps the text field's own popup out of view, so the ListView is
        // where suggestions are seen.
        mAddTagsATV.setDropDownHeight(0);
        mAddTagsATV.setDropDownWidth(0);

        // Either fetch callback hides this progress indicator.
        showProgress(getString(R.string.txt_progress_fetching_tag));
        mPresenter.getEventTags(mAppPreference.getEvent());
    }

    /**
     * onClick
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                break;
            case R.id.btn_save:
                // Sends the whole current list, including locally added tags with id 0, for the
                // event id in preferences.
                mPresenter.aggTags(mMyTagsList, mAppPreference.getEvent());
                break;
            case R.id.tv_add_tag:
                // The text is trimmed first, so text of only spaces counts as empty.
                String tagName = mAddTagsATV.getText().toString().trim();
                Log.e("Tag Name", tagName + "");
                if (TextUtils.isEmpty(tagName)) {
                    AppUtilityMethods.showMsg(this, "Tag cannot be empty", false);

            } else {
                TagsDetails tagAdd = new TagsDetails();
                tagAdd.setName(tagName);
                // New tags get id 0 and are sent with that id on save.
                tagAdd.setTagId(0);
                // The duplicate check uses indexOf, so it depends on TagsDetails.equals. The field
                // is cleared only when the tag is added; on a duplicate the text stays.
                if (mMyTagsList.indexOf(tagAdd) == -1) {
                    mMyTagsList.add(tagAdd);
                    mMyTagsAdapter.notifyDataSetChanged();
                    mAddTagsATV.setText("");
                }else{
                    AppUtilityMethods.showShortSnackBar(mMyTagsRV,R.string.err_tag_exists);
                }
            }

        }
    }

    @Override
    public void onGetUserTagsComplete(TagsResponse response) {
        hideProgress();
        // On success the list is replaced, not merged. On an unsuccessful response it keeps its
        // previous contents.
        if (response.isSuccess()) {
            mMyTagsList.clear();
            mMyTagsList.addAll(response.getData().getTags());
            mMyTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetUserTagsFailure(ApiError apiError) {
        // A failure only hides the progress and leaves the list as it is.
        hideProgress();
    }

    @Override
    public void onAddTagsComplete(BaseResponse response) {
        hideProgress();
        // With false, a touch outside does not dismiss the dialog; its OK button finishes the
        // activity.
        showMsg(AddTagsActivity.this, response.getMessage(), false);
    }

    @Override
    public void onAddTagsFailure(ApiError apiError) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mMyTagsRV, apiError);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The picked suggestion only fills the text field. It is added to the list only when the
        // add label is tapped.
        TagsRequest tagsDetails = mSearchAdapter.getItem(position);
        mAddTagsATV.setText(tagsDetails.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable et) {

    }


    /**
     * Builds a dialog with no title, a transparent background and the popup layout, and puts the
     * message in tv_msg.
     */
    public void showMsg(Activity mActivity, String msg, boolean canceledTouchOutside) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_msg);
        text.setText(msg);

        TextView dialogButton = (TextView) dialog.findViewById(R.id.tv_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The caller receives result code 2 with an empty intent. The dialog is dismissed
                // before finish().
                Intent intent=new Intent();
                setResult(2,intent);
                finish();
            }
        });

        dialog.show();
    }

    @Override
    public void onRemoveClicked(int position) {
        // position comes from the adapter and must be a valid index. notifyItemRemoved then
        // updates just that row rather than rebinding the whole grid.
        mMyTagsList.remove(position);
        mMyTagsAdapter.notifyItemRemoved(position);
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

}
