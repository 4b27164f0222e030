/*
 * Builds the app's small dialogs from shared layouts and returns user input through listener
 * interfaces. Most builders inflate dialog_update and switch which input fields are visible. When
 * send is pressed, they pass the trimmed text to the listener and dismiss. The image picker
 * returns its dialog without showing it, the editing dialogs show theirs and also return it, and
 * the business card and notification dialogs are shown but not returned. The business card dialog
 * reads the cached individual profile from AppSharedPreference instead of taking it as parameters.
 */
package com.valsato.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.dialogs.interfaces.IOnImageChooserSelectedListener;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.UserProfile;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IOnEditEventDescriptionListener;
import com.valsato.corporate.dashboard.eventdashboard.interfaces.IOnEditRSVPListener;
import com.valsato.corporate.sponsor.interfaces.IOnAddLevelListener;

public class AppDialog {

    /**
     * Returns a dialog that is not yet shown. Its camera and gallery rows call the matching
     * listener method and then dismiss. The listener is called without a null check, so it must be
     * non-null.
     */
    public static Dialog getProfileImageDialog(Activity activity, final IOnImageChooserSelectedListener onImageChooserSelectedListener) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_image_picker);
        dialog.setTitle(R.string.title_image_picker);

        TextView cameraView = dialog.findViewById(R.id.tv_camera);
        TextView galleryView = dialog.findViewById(R.id.tv_gallery);

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle Camera option here.
                onImageChooserSelectedListener.onCameraSelected();
                dialog.dismiss();
            }
        });

        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle Gallery option here.
                onImageChooserSelectedListener.onGallerySelected();
                dialog.dismiss();
            }
        });

        // In the platform Dialog, setCanceledOnTouchOutside(true) also makes the dialog cancelable
        // again. After this pair, both the back key and an outside tap cancel it, and the same
        // holds in the other builders below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Inflates the card layout and fills it from the cached profile. If no profile is cached, the
     * dialog still shows with the layout's own text.
     */
    public static void showViewBusinessCardDialog(Activity activity){
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        final View mView = activity.getLayoutInflater().inflate(R.layout.dialog_view_business_card, null);
        mBuilder.setView(mView);
        ImageView ivEvent = mView.findViewById(R.id.iv_event);
        TextView tvPersonName = mView.findViewById(R.id.tv_person_name);
        TextView tvDesignation = mView.findViewById(R.id.tv_designation);
        TextView tvMobile = mView.findViewById(R.id.tv_mobile);
        TextView tvEmail = mView.findViewById(R.id.tv_email);
        TextView tvCompany = mView.findViewById(R.id.tv_company);

        IndividualProfileResponse individualProfileResponse = AppSharedPreference.getInstance().getIndividualProfileJson();
        if(individualProfileResponse!=null){
            // getData is dereferenced without a check, so any cached response must carry data.
            UserProfile userProfile = individualProfileResponse.getData().getUserProfile();
            if(userProfile!=null){
                // The name falls back to the first name alone when the last name is null, so the
                // card never shows a trailing null.
                if(userProfile.getLastName()!=null)
                    tvPersonName.setText(userProfile.getFirstName()+" "+userProfile.getLastName());
                else
                    tvPersonName.setText(userProfile.getFirstName());
                if(userProfile.getDesignation()!=null)
                    tvDesignation.setText(userProfile.getDesignation());
                // Email and mobile rows are hidden when null or empty so the card closes up around
                // them. Designation and company simply keep the layout text when null.
                if(userProfile.getEmailId()!=null && !userProfile.getEmailId().isEmpty()){
                    tvEmail.setText(userProfile.getEmailId());
                    tvEmail.setVisibility(View.VISIBLE);
                }else
                    tvEmail.setVisibility(View.GONE);
                if(userProfile.getMobileNo()!=null && !userProfile.getMobileNo().isEmpty()){
                    tvMobile.setText(userProfile.getMobileNo());
                    tvMobile.setVisibility(View.VISIBLE);
                }else
                    tvMobile.setVisibility(View.GONE);
                if(userProfile.getCompany()!=null)
                    tvCompany.setText(userProfile.getCompany());
                // The stored picture path is appended to a fixed storage host and loaded at 100 by
                // 100 pixels into the card's image view.
                if(userProfile.getUserProfilePic()!=null)
                    Glide.with(activity).load("https://s3.us-east-2.amazonaws.com/" + userProfile.getUserProfilePic()).override(100, 100).into(ivEvent);
            }

        }

        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    /**
     * Shows a description editor prefilled with the given text. On send, the trimmed text (for
     * example "  Hi " becomes "Hi") goes to the listener if one was given, and the dialog
     * dismisses either way.
     */
    public static Dialog updateDescriptionDialog(Activity activity, String description, final IOnEditEventDescriptionListener listener) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_update);

        TextView mTitleTV = dialog.findViewById(R.id.tv_dialog_name);
        mTitleTV.setText(R.string.txt_description);

        final EditText mEditET = dialog.findViewById(R.id.et_message);
        mEditET.setText(description);

        Button mSendBTN = dialog.findViewById(R.id.btn_send);
        mSendBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onEventDescriptionEdit(mEditET.getText().toString().trim());
                }

                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        return dialog;

    }

    /**
     * Reuses dialog_update for RSVP editing by showing the name, email and mobile fields and
     * hiding the message field. Send hands all three back trimmed, in that order, then dismisses.
     */
    public static Dialog updateRSVPDialog(Activity activity, final IOnEditRSVPListener listener, String participantName, String participantEmail, String participantMobileNumber){

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_update);

        TextView mTitleTV = dialog.findViewById(R.id.tv_dialog_name);
        mTitleTV.setText(R.string.title_rsvp);

        final EditText mNameET = dialog.findViewById(R.id.et_name);
        mNameET.setVisibility(View.VISIBLE);
        mNameET.setText(participantName);

        final EditText mEmailET = dialog.findViewById(R.id.et_email);
        mEmailET.setVisibility(View.VISIBLE);
        mEmailET.setText(participantEmail);

        final EditText mMobileET = dialog.findViewById(R.id.et_mobile);
        mMobileET.setVisibility(View.VISIBLE);
        mMobileET.setText(participantMobileNumber);

        EditText mEditET = dialog.findViewById(R.id.et_message);
        mEditET.setVisibility(View.GONE);

        Button mSendBTN = dialog.findViewById(R.id.btn_send);
        mSendBTN.setText(R.string.txt_update);
        mSendBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onEventRSVPEdit(mNameET.getText().toString().trim(), mEmailET.getText().toString().trim(), mMobileET.getText().toString().trim());
                }

                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        return dialog;

    }

    /**
     * Uses the schedule entry's day as the title and its description as the message.
     */
    public static void showNotificationDialog(Activity activity, EventScheduleResponse model) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(model.getDay())
                .setMessage(model.getDescription())
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

        // Both flags are set after show and neither is turned back on, so only the OK button
        // closes this dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A from value of 1 switches to update mode, which retitles the dialog and prefills levelName.
     * Any other value keeps the add title and an empty field. from and levelId go back unchanged
     * with the trimmed name, so the listener can tell an add from an update.
     */
    public static Dialog addSponsorLevelDialog(Activity activity, final IOnAddLevelListener listener, String levelName, int from, int levelId) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_update);

        EditText mMessageET = dialog.findViewById(R.id.et_message);
        mMessageET.setVisibility(View.GONE);

        TextView mTitleTV = dialog.findViewById(R.id.tv_dialog_name);
        mTitleTV.setText(R.string.txt_add_level);

        final EditText mNameET = dialog.findViewById(R.id.et_name);
        mNameET.setVisibility(View.VISIBLE);

        if(from == 1)
        {
            mTitleTV.setText("Update Level");
            mNameET.setText(levelName);
        }

        // The hint is set in both modes and is visible only while the field is empty.
        mNameET.setHint(R.string.title_add_level);

        Button mSendBTN = dialog.findViewById(R.id.btn_send);
        mSendBTN.setText(R.string.txt_save);
        mSendBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onLevelAdd(mNameET.getText().toString().trim(),from,levelId);
                }

                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        return dialog;


    }

}
