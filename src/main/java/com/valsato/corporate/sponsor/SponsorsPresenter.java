/*
 * Connects a sponsor-management screen to SponsorsInteractor. Form input is read from the
 * ISponsorsView and checked here, while list, level, sponsor, delete and image requests go to the
 * interactor, each with its own fixed listener. Each listener passes success or ApiError to the
 * matching view callback, so results reach the screen only through mView. The Subscription
 * returned for each request is stored per kind, so destroy can cancel any that are still running
 * when the view goes away.
 */
package com.valsato.corporate.sponsor;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.valsato.common.network.IApiListener;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSponsorLevelRequest;
import com.valsato.common.network.models.request.AddSponsorRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.corporate.sponsor.interfaces.ISponsorsPresenter;
import com.valsato.corporate.sponsor.interfaces.ISponsorsView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class SponsorsPresenter implements ISponsorsPresenter {

    private ISponsorsView mView;
    private SponsorsInteractor mInteractor;
    /**
     * One handle per request kind. A second request of the same kind replaces the stored handle,
     * so destroy cancels only the latest one of each kind.
     */
    private Subscription mGetSponsorSubscription;
    private Subscription mAddSponsorLevelSubscription;
    private Subscription mUploadImageSubscription;
    private Subscription mAddSponsorSubscription;
    private Subscription mDeleteSponsorSubscription;
    private Subscription mUpdateSponsorLevelSubscription;


    /**
     * Each listener is created once with the presenter and reused for every request of its kind.
     */
    private IApiListener<BaseResponse> mUploadImageApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse obj) {
            mView.onUploadImageComplete(obj);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUploadImageFailure(apiError);
        }
    };

    private IApiListener<SponsorResponse> mGetSponsorsApiListener = new IApiListener<SponsorResponse>() {
        @Override
        public void onSuccess(SponsorResponse obj) {
            mView.onSponsorsListComplete(obj);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onSponsorsListFailure(apiError);
        }
    };

    private IApiListener<SponsorResponse> mAddSponsorLevelApiListener = new IApiListener<SponsorResponse>() {
        @Override
        public void onSuccess(SponsorResponse obj) {
            mView.onAddSponsorLevelComplete(obj);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onAddSponsorLevelFailure(apiError);
        }
    };

    private IApiListener<SponsorResponse> mUpdateSponsorLevelApiListener = new IApiListener<SponsorResponse>() {

        @Override
        public void onSuccess(SponsorResponse response) {
            mView.onUpdateSponsorLevelComplete(response);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onUpdateSponsorLevelFailure(apiError);
        }
    };

    private IApiListener<AddSpeakerResposne> mAddSponsorApiListener = new IApiListener<AddSpeakerResposne>() {
        @Override
        public void onSuccess(AddSpeakerResposne resposne) {
            mView.onAddSponsorComplete(resposne);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onAddSponsorFailure(apiError);
        }
    };

    private IApiListener<BaseResponse> mDeleteSponsorApiListener = new IApiListener<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse response) {
            mView.onDeleteSponsorComplete(response);
        }

        @Override
        public void onError(ApiError apiError) {
            mView.onDeleteSponsorFailure(apiError);
        }
    };

    /**
     * The view must be non-null, because validateData and every listener call it without a check.
     */
    public SponsorsPresenter(ISponsorsView view) {
        mView = view;
        mInteractor = new SponsorsInteractor();
    }

    /**
     * Checks the form fields in a fixed order and stops at the first failure. It sends exactly one
     * onValidationFailure message, or onValidationComplete if every check passes. Example: name
     * "Acme" with an empty website reports only "Website URL cannot be empty", even if the email
     * is also blank. It starts no request.
     */
    @Override
    public void validateData() {
        String name = mView.getName();
        String website = mView.getWebsite();
        int sponsorLevel = mView.getSponsorLevel();
        int industryLevel = mView.getIndustryLevel();
        String contactPersonEmail = mView.getContactPersonEmail();

        if (TextUtils.isEmpty(name)) {
            mView.onValidationFailure("Sponsor name cannot be empty");
            return;
        }
        if (TextUtils.isEmpty(website)) {
            mView.onValidationFailure("Website URL cannot be empty");
            return;
        }
        // Sponsor level and industry are selection ids where 0 means nothing was picked; any other
        // value, negative included, passes.
        if (sponsorLevel == 0) {
            mView.onValidationFailure("Please select sponsor level");
            return;
        }
        if (industryLevel == 0) {
            mView.onValidationFailure("Please select industry");
            return;
        }
        if (TextUtils.isEmpty(contactPersonEmail)) {
            mView.onValidationFailure("Contact person email cannot be empty");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(contactPersonEmail).matches()) {
            mView.onValidationFailure("Please fill proper email address");
            return;
        }
        mView.onValidationComplete();
    }

    /**
     * The list arrives later through mGetSponsorsApiListener as onSponsorsListComplete or
     * onSponsorsListFailure.
     */
    @Override
    public void getSponsorsList(int eventId) {
        mGetSponsorSubscription = mInteractor.getSponsor(mGetSponsorsApiListener, eventId);
    }

    @Override
    public void addSponsorLevel(int eventId, AddSponsorLevelRequest request) {
        mAddSponsorLevelSubscription = mInteractor.addSponsorsLevel(mAddSponsorLevelApiListener, eventId, request);
    }

    /**
     * Targets an existing level by levelId and reports to the update callbacks, so an add and an
     * update running together keep their results apart.
     */
    @Override
    public void updateSponsorLevel(int eventId, int levelId, AddSponsorLevelRequest request) {
        mUpdateSponsorLevelSubscription = mInteractor.updateSponsorsLevel(mUpdateSponsorLevelApiListener, eventId, levelId, request);
    }

    @Override
    public void addSponsor(int eventId, AddSponsorRequest addSponsorRequest) {
        mAddSponsorSubscription = mInteractor.addSponsor(mAddSponsorApiListener, eventId, addSponsorRequest);
    }

    @Override
    public void deleteSponsor(int sponsorId) {
        mDeleteSponsorSubscription = mInteractor.deleteSponsor(mDeleteSponsorApiListener, sponsorId);

    }

    /**
     * Sends the picked image as a multipart part for the given event and sponsor. The content type
     * comes from the ContentResolver for uri, but the bytes are read from file, so both must refer
     * to the same image.
     */
    @Override
    public void uploadImage(int eventId, int sponsorId, Uri uri, File file, ContentResolver resolver) {
        String mimeType = resolver.getType(uri);
        // If the resolver names no type, the body is created with a null media type.
        RequestBody requestFile =
                RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);

        // The part goes under the form field "image", with the file's own name as its file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        mUploadImageSubscription = mInteractor.uploadImage(mUploadImageApiListener, body, eventId, sponsorId);
    }

    /**
     * Unsubscribes each request that was started and is still active; a null handle means that
     * kind was never requested. A handle that has already been unsubscribed reports
     * isUnsubscribed, so calling this again skips it.
     */
    @Override
    public void destroy() {
        if (mGetSponsorSubscription != null && !mGetSponsorSubscription.isUnsubscribed())
            mGetSponsorSubscription.unsubscribe();
        if (mAddSponsorLevelSubscription != null && !mAddSponsorLevelSubscription.isUnsubscribed())
            mAddSponsorLevelSubscription.unsubscribe();
        if (mAddSponsorSubscription != null && !mAddSponsorSubscription.isUnsubscribed())
            mAddSponsorSubscription.unsubscribe();
        if (mDeleteSponsorSubscription != null && !mDeleteSponsorSubscription.isUnsubscribed())
            mDeleteSponsorSubscription.unsubscribe();
        if (mUpdateSponsorLevelSubscription != null && !mUpdateSponsorLevelSubscription.isUnsubscribed())
            mUpdateSponsorLevelSubscription.unsubscribe();
        if (mUploadImageSubscription != null && !mUploadImageSubscription.isUnsubscribed())
            mUploadImageSubscription.unsubscribe();
    }
}
