/*
 * Presenter contract for the event creation flow: loading the option lists for the form, creating
 * or updating an event, and uploading an image for an event identified by its id.
 */
package com.valsato.corporate.event.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.UpdateEventRequest;

import java.io.File;

public interface ICreateEventPresenter extends IBasePresenter {

    void getEventType();

    void getEventListType();

    void getGathering();

    void getTags();

    void createEvent(CreateEventRequest request);

    void uploadImage(int eventId, Uri fileUri, File file, ContentResolver contentResolver);

    void updateEvent(UpdateEventRequest request, int eventId);
}
