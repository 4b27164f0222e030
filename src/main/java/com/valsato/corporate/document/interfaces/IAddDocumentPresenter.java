package com.valsato.corporate.document.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;

import java.io.File;

public interface IAddDocumentPresenter extends IBasePresenter {

    void validateData();

    void uploadDocument(int mEventId, int pos, String document_title,
                        String document_description, int mPrivacy, Uri mFileName,
                        File mFile, ContentResolver mContentResolver);

    void updateDocument(int document_id, int mEventId, int pos,
                        String document_title, String document_description, int mPrivacy,
                        Uri mFileName, File mFile, ContentResolver mContentResolver);
}
