/*
 * Presenter contract for uploading an event's banner or inner image, given the event id, the
 * image's Uri and File, and a ContentResolver.
 */
package com.valsato.corporate.eventimage.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;

import java.io.File;

public interface IEventImagesPresenter extends IBasePresenter {

    void uploadBannerImage(int eventId, Uri uri, File file, ContentResolver contentResolver);

    void uploadInnerImage(int eventId, Uri uri, File file, ContentResolver contentResolver);
}
