/*
 * Presenter contract for an individual's profile screen. It covers fetching the profile,
 * validating and updating it, email and mobile OTP requests, the profile summary, and adding,
 * editing and deleting job profiles. It also covers LinkedIn data, image upload and business card
 * exchange. Each call pairs with Complete and Failure callbacks on the profile view.
 */
package com.valsato.individual.profileindividual.interfaces;

import android.content.ContentResolver;
import android.net.Uri;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.JobProfileUpdateRequest;
import com.valsato.common.network.models.request.MobileOtpRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;

import java.io.File;

import org.json.JSONObject;

public interface IProfilePresenter extends IBasePresenter
{
	void getProfile();

	void validateData();

	void updateProfile(ProfileUpdateRequest request);

	void sendEmailOtpRequest(ResendOtpRequest request);

	void sendMobileOtpRequest(ResendOtpRequest request);

	void sendMobileOtp(MobileOtpRequest request);

	void updateProfileSummary(ProfileSummaryUpdateRequest request);

	void addNewJobProfile(JobProfileUpdateRequest request);

	/**
	 * Takes the id of an existing job profile alongside the request, while addNewJobProfile takes
	 * only the request.
	 */
	void updateJobProfile(int id, JobProfileUpdateRequest request);

	void deleteJobProfile(int id);

	void getIndividualProfile();

	void sendLinkedinData(JSONObject jsonObject);

	void uploadImage(Uri uri, File file, ContentResolver resolver);

	void exchangeBusinessCard(int individualId, int accountId);
}
