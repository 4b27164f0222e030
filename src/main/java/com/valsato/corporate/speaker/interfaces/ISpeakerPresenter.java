/*
 * Declares the operations a speaker screen asks its presenter for: validating input, loading
 * speakers, adding speakers, marking a key speaker, uploading a speaker image and deleting a
 * speaker, each keyed by an event or speaker id.
 */
package com.valsato.corporate.speaker.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AddSpeakerRequest;

import java.io.File;

public interface ISpeakerPresenter extends IBasePresenter {
    void validateData();

    void getSpeakers(int eventId);

    void addSpeakers(int eventId, AddSpeakerRequest request);

    void addKeySpeakers(int speakerId);

    void uploadImage(int eventId, int speakerId, Uri fullPhotoUri, File file, ContentResolver contentResolver);

    void deleteSpeaker(int speakerId);
}
