/*
 * Hosts a four-page tabbed wizard that builds one event, then creates or updates it through the
 * presenter. The pages fill the shared request objects this fragment exposes through getters and
 * setters; saveData or updateData then sends them. After a successful save, if the organizer page
 * has a picked image, that image is uploaded as a second call, and the final message is shown only
 * when that call returns. On setup it also fetches the event type, event list type and gathering
 * lists that preferences have not yet cached, one after another. Each list is stored there as JSON
 * with a flag.
 */
package com.valsato.corporate.event;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valsato.R;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.CreateEventData;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.UpdateEventData;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.CreateEventResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.event.adapter.CreateEventFragmentPagerAdapter;
import com.valsato.corporate.event.create.CreateEventActivity;
import com.valsato.corporate.event.interfaces.ICreateEventPresenter;
import com.valsato.corporate.event.interfaces.ICreateEventView;
import com.valsato.corporate.event.newevent.NewEventFragment;
import com.valsato.corporate.event.organizer.OrganizerEventFragment;
import com.valsato.corporate.event.tags.TagsEventFragment;
import com.valsato.corporate.event.venue.VenueEventFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateEventFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ICreateEventView, CreateEventActivity.IOnEventDetailsFetchedListener {
    @BindView(R.id.view_pager)
    ViewPager mMyEventsVP;
    @BindView(R.id.sliding_tabs)
    TabLayout mMyEventsTL;
    /**
     * Pages in tab order. Index 2 must stay the OrganizerEventFragment, because both save
     * callbacks cast mFragmentList.get(2) to that type.
     */
    private List<Fragment> mFragmentList;
    private ICreateEventPresenter mPresenter;
    /**
     * Set by saveData or updateData before the request goes out, and read only by
     * onUploadImageComplete to choose the success message.
     */
    private boolean mFromCreate = false, mFromUpdate = false;
    /**
     * Created empty in initVariables and filled by the pages. saveData sends createEventRequest
     * and updateData sends updateEventRequest.
     */
    private CreateEventRequest createEventRequest;
    private CreateEventData createEventData;
    private UpdateEventRequest updateEventRequest;
    private UpdateEventData updateEventData;
    public static Fragment getInstance() {
        return new CreateEventFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_event;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {

        // The tabs take their titles and count from the adapter that initVariables sets on the
        // pager.
        mMyEventsTL.setupWithViewPager(mMyEventsVP);
        mMyEventsVP.addOnPageChangeListener(this);

    }

    @Override
    protected void initVariables() {

        // Must exist before the type fetches below and before any page calls saveData or
        // updateData.
        mPresenter = new CreateEventPresenter(this);

        mFragmentList = new ArrayList<>();

        mFragmentList.add(NewEventFragment.getInstance());
        mFragmentList.add(VenueEventFragment.getInstance());
        mFragmentList.add(OrganizerEventFragment.getInstance());
        mFragmentList.add(TagsEventFragment.getInstance());

        CreateEventFragmentPagerAdapter mAdapter = new CreateEventFragmentPagerAdapter(
                getChildFragmentManager(), getContext(), mFragmentList);

        mMyEventsVP.setAdapter(mAdapter);
        // A limit of 3 with four pages keeps every page alive off screen, so what was typed on one
        // tab survives a switch to another.
        mMyEventsVP.setOffscreenPageLimit(3);

        // Draws a 1x1 px divider between tabs with 10 px padding. The cast assumes the TabLayout's
        // first child is a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) mMyEventsTL.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mActivity, R.color.lighter_gray));
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);

        // Only the first list not yet cached is requested here, and the complete callbacks request
        // the next one. Example: event type is cached but event list type is not, so
        // getEventListType runs here, and onEventListTypeComplete then requests gathering if it is
        // still missing. The progress dialog is shown only in the first branch.
        if (!mPreference.getIsEventType()) {
            showProgress(getString(R.string.txt_progress_fetching_event_type));
            mPresenter.getEventType();
        } else if (!mPreference.getIsEventListType()) {
            mPresenter.getEventListType();
        } else if (!mPreference.getIsGatheringType()) {
            mPresenter.getGathering();
        }

        createEventRequest = new CreateEventRequest();
        createEventData = new CreateEventData();
        updateEventRequest = new UpdateEventRequest();
        updateEventData = new UpdateEventData();
    }

    @Override
    public void onPageSelected(int position) {
        // Only when logged in, the newly selected page loads its data, and only if it implements
        // IOnPageLoaded.
        if (mPreference.getIsLogin()) {
            getData(position);
        }
    }

    private void getData(int position) {
        Fragment fragment = mFragmentList.get(position);
        if (fragment instanceof IOnPageLoaded) {
            ((IOnPageLoaded) fragment).getData();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onEventTypeComplete(List<EventTypeResponse> response) {
        // On a null list the flag stays false, so the next setup tries the fetch again.
        if (response != null) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            mPreference.setEventTypeJson(json);
            mPreference.setIsEventType(true);

            // Goes on to the event list type only if it is not cached; otherwise the progress
            // dialog ends here.
            if (!mPreference.getIsEventListType()) {
                mPresenter.getEventListType();
            } else {
                hideProgress();
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void onEventTypeFailure(ApiError e) {
        hideProgress();
    }

    @Override
    public void onEventListTypeComplete(List<EventTypeResponse> response) {
        // Progress is hidden before gathering is requested, so that last fetch runs with no
        // dialog.
        hideProgress();
        if (response != null) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            mPreference.setEventListTypeJson(json);
            mPreference.setIsEventListType(true);

            if (!mPreference.getIsGatheringType()) {
                mPresenter.getGathering();
            }
        }
    }

    @Override
    public void onEventListTypeFailure(ApiError e) {
        hideProgress();
    }

    /**
     * Caches like the other lists but does not touch the progress dialog.
     */
    @Override
    public void onGatheringComplete(List<EventTypeResponse> response) {
        if (response != null) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            mPreference.setGatheringJson(json);
            mPreference.setIsGatheringType(true);
        }
    }

    @Override
    public void onGatheringFailure(ApiError e) {
        hideProgress();
    }

    @Override
    public void onTagsComplete(ProfileFlagResponse response) {
        if (response != null) {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            mPreference.setTagsJson(json);
            mPreference.setIsTags(true);
        }
    }

    @Override
    public void onTagsFailure(ApiError e) {

    }

    @Override
    public void onCreateEventComplete(CreateEventResponse response) {
        // On success, progress stays up while the organizer image uploads against the new event's
        // id from response.getData(). With no image, the server message is shown through
        // showMsgExit. A response that is not a success uses showMsg instead.
        if (response.isSuccess()) {
            OrganizerEventFragment fragment = (OrganizerEventFragment) mFragmentList.get(2);

            if (fragment.getSelectedImage()) {
                Uri mFileUri = fragment.getOrganizerImageUri();
                File imageFile = fragment.getOrganizerImageFile();
                mPresenter.uploadImage(response.getData(), mFileUri, imageFile, mActivity.getContentResolver());
            } else {
                hideProgress();
                AppUtilityMethods.showMsgExit(getActivity(), response.getMessage(), false);
            }

        } else {
            hideProgress();
            AppUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onCreateEventFailure(ApiError e) {
        hideProgress();
    }

    @Override
    public void onUpdateEventComplete(BaseResponse response) {
        if (response.isSuccess()) {
            OrganizerEventFragment fragment = (OrganizerEventFragment) mFragmentList.get(2);

            if (fragment.getSelectedImage()) {
                Uri mFileUri = fragment.getOrganizerImageUri();
                File imageFile = fragment.getOrganizerImageFile();
                // The update path has no id in its response, so it uploads against the event id
                // kept in preferences, the same id updateData sent.
                mPresenter.uploadImage(mPreference.getEvent(), mFileUri, imageFile, mActivity.getContentResolver());
            } else {
                hideProgress();
                AppUtilityMethods.showMsgExit(getActivity(), response.getMessage(), false);
            }

        } else {
            hideProgress();
            AppUtilityMethods.showMsg(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onUpdateEventFailure(ApiError e) {
        hideProgress();
    }

    /**
     * The else branch treats any save that was not a create as an update. A failed response shows
     * the server text, still through showMsgExit.
     */
    @Override
    public void onUploadImageComplete(BaseResponse response) {
        hideProgress();
        if (response.isSuccess()) {
            if (mFromCreate) {
                mFromCreate = false;
                AppUtilityMethods.showMsgExit(getActivity(), getString(R.string.txt_event_created), false);
            } else {
                mFromUpdate = false;
                AppUtilityMethods.showMsgExit(getActivity(), getString(R.string.txt_event_updated), false);
            }
        } else {
            AppUtilityMethods.showMsgExit(getActivity(), response.getMessage(), false);
        }
    }

    @Override
    public void onUploadImageFailure(ApiError e) {
        hideProgress();
    }

    /**
     * Called by the pages to step the wizard, with an animated scroll.
     */
    public void moveNext(int position) {
        mMyEventsVP.setCurrentItem(position, true);
    }

    public CreateEventRequest getCreateEventRequest() {
        return createEventRequest;
    }

    public void setCreateEventRequest(CreateEventRequest createEventRequest) {
        this.createEventRequest = createEventRequest;
    }

    public CreateEventData getCreateEventData() {
        return createEventData;
    }

    public void setCreateEventData(CreateEventData createEventData) {
        this.createEventData = createEventData;
    }

    /**
     * Flags are set before the request so the later upload callback knows which message to show.
     */
    public void saveData() {
        mFromCreate = true;
        mFromUpdate = false;
        showProgress(getString(R.string.txt_progress_cretaing_event));
        mPresenter.createEvent(createEventRequest);
    }

    public void updateData() {
        mFromUpdate = true;
        mFromCreate = false;
        showProgress(getString(R.string.txt_progress_updating_event));
        mPresenter.updateEvent(updateEventRequest,mPreference.getEvent());
    }

    /**
     * Pages implement this to load their content when their tab becomes selected.
     */
    public interface IOnPageLoaded {
        void getData();
    }

    /**
     * Hands the fetched event details to every page that implements IOnEventDataAvailableListener.
     * Pages that do not implement it are skipped.
     */
    @Override
    public void onEventDetailsFetched(EventDetailsResponse eventDetailsResponse) {
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof IOnEventDataAvailableListener) {
                ((IOnEventDataAvailableListener) fragment).onEventDataAvailable(eventDetailsResponse);
            }
        }
    }

    public interface IOnEventDataAvailableListener {
        void onEventDataAvailable(EventDetailsResponse eventDetailsResponse);
    }

    public UpdateEventRequest getUpdateEventRequest() {
        return updateEventRequest;
    }

    public void setUpdateEventRequest(UpdateEventRequest updateEventRequest) {
        this.updateEventRequest = updateEventRequest;
    }

    public UpdateEventData getUpdateEventData() {
        return updateEventData;
    }

    public void setUpdateEventData(UpdateEventData updateEventData) {
        this.updateEventData = updateEventData;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels all pending calls before the fragment goes, so no callback reaches a destroyed
        // view.
        mPresenter.destroy();
        super.onDestroy();
    }
}
