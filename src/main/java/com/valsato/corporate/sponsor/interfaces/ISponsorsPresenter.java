/*
 * Operations a sponsors presenter offers: validating form input, listing, adding and deleting an
 * event's sponsors, adding or updating sponsor levels, and uploading a sponsor image.
 */
package com.valsato.corporate.sponsor.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.AddSponsorLevelRequest;
import com.valsato.common.network.models.request.AddSponsorRequest;

import java.io.File;

public interface ISponsorsPresenter extends IBasePresenter
{
    void validateData();

    void getSponsorsList(int eventID);

    void addSponsor(int eventID, AddSponsorRequest request);

    void deleteSponsor(int sponsorID);

    void addSponsorLevel(int eventID, AddSponsorLevelRequest request);

    void updateSponsorLevel(int eventID, int levelID, AddSponsorLevelRequest request);

    /**
     * Receives the image both as a Uri and as a File, together with a ContentResolver, plus the
     * event and sponsor ids it belongs to.
     */
    void uploadImage(int eventID, int sponsorID, Uri filepath, File file, ContentResolver resolver);
}
