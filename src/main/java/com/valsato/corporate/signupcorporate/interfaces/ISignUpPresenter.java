/*
 * Declares what a corporate sign-up presenter offers: checking form input, submitting a
 * SignupCorporateRequest, loading event-type and industry lists, and uploading an image.
 */
package com.valsato.corporate.signupcorporate.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.SignupCorporateRequest;

import java.io.File;

public interface ISignUpPresenter  extends IBasePresenter {

    void validateCorporateData();
    void doSignUp(SignupCorporateRequest corporateRequest);

    void getEventType();
    void getEventListType();
    void getIndustry();

    /**
     * The image is given both as a content Uri and as a File, along with a ContentResolver for
     * reading details of that Uri.
     */
    void uploadImage(int corporateId, Uri fullPhotoUri, File file, ContentResolver contentResolver);
}
