/*
 * Presenter contract for the exhibitors of an event: validating form input, adding, listing and
 * deleting exhibitors by event id, and uploading an exhibitor image from a URI or a file.
 */
package com.valsato.corporate.exhibitor.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AddExhibitorRequest;

import java.io.File;

public interface IExhibitorsPresenter extends IBasePresenter {
    void validateData();

    void addExhibitor(int eventId, AddExhibitorRequest request);

    void getExhibitorsList(int eventId);

    void deleteExhibitor(int eventId, int exhibitorId);

    void uploadImage(final int eventId,final int exhibitorId, final Uri imageURI, final File file, final ContentResolver contentResolver);
}
