/*
 * Actions the sign-up view can ask of its presenter: validate the form, submit sign-up with a
 * role, and upload a profile image file.
 */
package com.valsato.individual.signupindividual.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;

import java.io.File;

public interface ISignUpPresenter extends IBasePresenter {

    void validateIndividualData();

    void doSignUp(String role);

    /**
     * The id is the user id passed to the upload request. The Uri supplies the MIME type through
     * contentResolver, and file supplies the bytes.
     */
    void uploadImage(int id , Uri selectedFileUri, File file, ContentResolver contentResolver);
}
