/*
 * Declares the presenter side of adding or changing a document: a validation step, then an upload
 * or an update call that carries the document fields plus the image as both a content Uri and a
 * File, with a ContentResolver.
 */
package com.valsato.corporate.document.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;

import java.io.File;

public interface IAddDocumentPresenter extends IBasePresenter {

    void validateData();

    void uploadDocument(int eventId, int documentType, String description,
                        String title, int privacyType, Uri documentImageUri,
                        File documentImageFile, ContentResolver contentResolver);

    /**
     * Unlike uploadDocument, this also takes the documentId of the existing document to change.
     */
    void updateDocument(int eventId, int documentId, int documentType,
                        String description, String title, int privacyType,
                        Uri documentImageUri, File documentImageFile, ContentResolver contentResolver);
}
