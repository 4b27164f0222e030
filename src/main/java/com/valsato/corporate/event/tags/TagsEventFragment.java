/*
 * Event-wizard step where the user builds a list of tags and then saves the event through the
 * parent CreateEventFragment. The AutoCompleteTextView and a ListView share one suggestion
 * adapter. The dropdown is sized to nothing, so suggestions show in the list, and tapping one
 * copies its name into the text field. "Add tag" appends the typed name to mViewTagList, shown as
 * a three-column grid, unless an equal tag is already there; the grid's remove callback deletes by
 * index. Save copies the list into the parent's create or update request and asks the parent to
 * save. onEventDataAvailable switches the fragment into update mode and preloads existing tags.
 */
package com.valsato.corporate.event.tags;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.TagsRequest;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Logger;
import com.valsato.corporate.event.CreateEventFragment;
import com.valsato.corporate.event.tags.adapter.MyTagsRVAdapter;
import com.valsato.corporate.event.tags.adapter.TagAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagsEventFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        CreateEventFragment.IOnEventDataAvailableListener, MyTagsRVAdapter.IOnItemChildClickListener {

    private static final Logger LOGGER = Logger.getLogger(TagsEventFragment.class);

    @BindView(R.id.lv_tag)
    ListView mTagSearchLV;
    @BindView(R.id.btn_save)
    Button mSaveBTN;
    @BindView(R.id.btn_previous)
    Button mPreviousBTN;
    @BindView(R.id.atv_tags)
    AutoCompleteTextView mAddTagsATV;
    @BindView(R.id.rv_my_tags)
    RecyclerView mMyTagRV;
    @BindView(R.id.tv_add_tag)
    TextView mAddTagTV;
    @BindView(R.id.tv_tag_hide)
    TextView mTagHideTV;

    /**
     * Shared by mTagSearchLV and mAddTagsATV, so both show the same suggestions.
     */
    private TagAutoCompleteAdapter mSearchAdapter;
    /**
     * Tags chosen so far, shown in mMyTagRV; each change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<TagsRequest> mViewTagList;
    private MyTagsRVAdapter myTagsRVAdapter;
    /**
     * Stays false until onEventDataAvailable runs; chooses between the update and create paths on
     * save.
     */
    private boolean mFromUpdate = false;

    public static Fragment getInstance() {
        return new TagsEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_tag_event;
    }

    @Override
    protected void initViews(View view) {
        mAddTagsATV.setOnClickListener(this);
        mAddTagTV.setOnClickListener(this);
        mSaveBTN.setOnClickListener(this);
        mPreviousBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mTagSearchLV.setOnItemClickListener(this);
        mSearchAdapter = new TagAutoCompleteAdapter(getActivity(), 0, 10);
        mTagSearchLV.setAdapter(mSearchAdapter);
        mAddTagsATV.setAdapter(mSearchAdapter);
        mAddTagsATV.requestFocus();
        // A zero-sized dropdown keeps the autocomplete popup out of view, leaving mTagSearchLV to
        // display the suggestions.
        mAddTagsATV.setDropDownHeight(0);
        mAddTagsATV.setDropDownWidth(0);
        mViewTagList = new ArrayList<>();
        myTagsRVAdapter = new MyTagsRVAdapter(getActivity(), mViewTagList);
        myTagsRVAdapter.setOnItemChildClickListener(this);
        mMyTagRV.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mMyTagRV.setAdapter(myTagsRVAdapter);
        mMyTagRV.setHasFixedSize(true);
    }

    @Override
    protected void initBundle(Bundle bundle) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_tag:
                // Trimmed, so "  java " is added as "java" and input made only of spaces is
                // rejected as empty.
                String tagName = mAddTagsATV.getText().toString().trim();
                if (TextUtils.isEmpty(tagName)) {
                    AppUtilityMethods.showMsg(getActivity(), getString(R.string.txt_error_tag), false);
                } else {
                    TagsRequest model = new TagsRequest(tagName);
                    // Duplicate detection relies on TagsRequest equality, and the comparison is
                    // made after trimming.
                    int index = mViewTagList.indexOf(model);
                    if (index == -1) {
                        mViewTagList.add(model);
                        myTagsRVAdapter.notifyDataSetChanged();
                        // The field is cleared only on a successful add; on a duplicate the text
                        // stays so it can be edited.
                        mAddTagsATV.setText("");
                    } else {
                        AppUtilityMethods.showShortSnackBar(mMyTagRV, R.string.err_tag_exists);
                    }
                }
                break;
            case R.id.btn_save:
                // Both branches cast the parent to CreateEventFragment, so this step must be
                // hosted inside one.
                if (mFromUpdate) {
                    UpdateEventRequest updateEventRequest = ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();
                    // Saving is refused unless the request's event detail already has a non-empty
                    // description and country.
                    if (!TextUtils.isEmpty(updateEventRequest.getEventDetail().getDescription()) && !TextUtils.isEmpty(updateEventRequest.getEventDetail().getCountry())) {
                        // A new list is handed over, so later adds or removes here do not change
                        // the request's tags.
                        List<TagsRequest> mTagRequestList = new ArrayList<>();
                        mTagRequestList.addAll(mViewTagList);
                        updateEventRequest.setTags(mTagRequestList);
                        ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(updateEventRequest);
                        ((CreateEventFragment) getParentFragment()).updateData();
                    } else {
                        AppUtilityMethods.showMsg(getActivity(), getString(R.string.txt_error_new_event), false);
                    }
                } else {
                    CreateEventRequest createEventRequest = ((CreateEventFragment) getParentFragment()).getCreateEventRequest();
                    // Any exception in the create path, such as a missing event detail, is logged
                    // and shown as the same error message as failed validation.
                    try {
                        if (!TextUtils.isEmpty(createEventRequest.getEventDetail().getDescription()) && !TextUtils.isEmpty(createEventRequest.getEventDetail().getCountry())) {
                            List<TagsRequest> mTagRequestList = new ArrayList<>();
                            mTagRequestList.addAll(mViewTagList);
                            createEventRequest.setTags(mTagRequestList);
                            ((CreateEventFragment) getParentFragment()).setCreateEventRequest(createEventRequest);
                            ((CreateEventFragment) getParentFragment()).saveData();
                        } else {
                            AppUtilityMethods.showMsg(getActivity(), getString(R.string.txt_error_new_event), false);
                        }
                    }catch (Exception e){
                        Log.e(TagsEventFragment.class.getSimpleName(), "Saving event failed", e);
                        AppUtilityMethods.showMsg(getActivity(), getString(R.string.txt_error_new_event), false);
                    }
                }
                break;
            case R.id.btn_previous:
                // Unlike save, this checks the parent type first and does nothing when the parent
                // is not a CreateEventFragment.
                if (getParentFragment() instanceof CreateEventFragment) {
                    ((CreateEventFragment) getParentFragment()).moveNext(2);
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Selecting a suggestion only fills the text field; the tag is added after "Add tag" is
        // tapped.
        TagsRequest tagsRequest = mSearchAdapter.getItem(index);
        mAddTagsATV.setText(tagsRequest.getName());
    }

    @Override
    public void onEventDataAvailable(EventDetailsResponse eventDetailsResponse) {
        // Loaded tags are appended to the current list, and a copy goes into the parent's update
        // request right away, so saving without edits keeps the existing tags.
        mFromUpdate = true;
        mViewTagList.addAll(eventDetailsResponse.getData().getTags());
        myTagsRVAdapter.notifyDataSetChanged();

        UpdateEventRequest updateEventRequest = ((CreateEventFragment) getParentFragment()).getUpdateEventRequest();
        List<TagsRequest> mTagRequestList = new ArrayList<>();
        mTagRequestList.addAll(mViewTagList);
        updateEventRequest.setTags(mTagRequestList);
        ((CreateEventFragment) getParentFragment()).setUpdateEventRequest(updateEventRequest);
    }

    @Override
    public void onRemoveClicked(int index) {
        // An index outside the list is ignored instead of throwing.
        if (index < 0 || index >= mViewTagList.size()) {
            return;
        }
        mViewTagList.remove(index);
        myTagsRVAdapter.notifyDataSetChanged();
    }


}
