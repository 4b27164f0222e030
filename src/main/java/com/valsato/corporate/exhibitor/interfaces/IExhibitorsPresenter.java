package com.valsato.corporate.exhibitor.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AddExhibitorRequest;

import java.io.File;

public interface IExhibitorsPresenter extends IBasePresenter {
    void validateData();

    void addExhibitor(int id, AddExhibitorRequest request);

    void getExhibitorsList(int id);

    void deleteExhibitor(int eventId, int id);

    void uploadImage(final int EventId,final int id, final Uri mImageUri, final File mFile, final ContentResolver mResolver);
}
