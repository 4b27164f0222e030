/*
 * Sends an event invitation by reusing the speaker view contract. The send button asks
 * InvitationPresenter to validate, and onValidationComplete packs the four fields into an
 * AddSpeakerRequest for the event stored in the app preference. The outcome is handled in
 * onSpeakersComplete and onSpeakersFailure, which both hide the progress shown on send; the other
 * speaker callbacks do nothing here.
 */
package com.valsato.corporate.invitation;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.invitation.interfaces.IInvitationPresenter;
import com.valsato.corporate.speaker.interfaces.ISpeakerView;

/**
 * Screen that sends an invitation for the current event: the sender's name, the invitee's email
 * address, a subject and a message, checked and sent through {@link InvitationPresenter}.
 */
public class InvitationActivity extends BaseActivity implements ISpeakerView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_from)
    EditText mFromET;
    @BindView(R.id.et_to)
    EditText mToET;
    @BindView(R.id.et_subject)
    EditText mSubjectET;
    @BindView(R.id.et_message)
    EditText mMessageET;
    @BindView(R.id.btn_send)
    Button mSendBTN;

    private IInvitationPresenter mPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.txt_invitation));
        }
        // The activity is its own click listener and dispatches clicks by view id in onClick.
        mSendBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new InvitationPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // The button only triggers validation; the request itself is built later, in
                // onValidationComplete.
                mPresenter.validateData();
                break;
        }
    }

    @Override
    public String getName() {
        // Both getName and getEmail trim their text, so a field holding only spaces reads as
        // empty.
        return mFromET.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return mToET.getText().toString().trim();
    }

    @Override
    public void onValidationComplete() {
        // The invitation travels as an AddSpeakerRequest: the sender's name goes in as first name,
        // the invitee's address as email, the subject as title and the message as summary.
        AddSpeakerRequest request = new AddSpeakerRequest();
        request.setFirstName(getName());
        request.setEmailId(getEmail());
        request.setTitle(mSubjectET.getText().toString().trim());
        request.setSummary(mMessageET.getText().toString().trim());

        showProgress(getString(R.string.txt_progress_sending_invitation));
        // The event id comes from the app preference, not from the intent.
        mPresenter.sendInvitation(mAppPreference.getEvent(), request);
    }

    @Override
    public void onValidationFailure(String error) {
        // The validation error text is shown exactly as given.
        Snackbar.make(mSendBTN, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSpeakersComplete(SpeakerResponse speakerResponse) {
        hideProgress();
        if (speakerResponse.isSuccess()) {
            // After a successful send, the recipient, subject and message are cleared, but the
            // sender's name is kept for the next invitation.
            mToET.setText("");
            mSubjectET.setText("");
            mMessageET.setText("");
            Snackbar.make(mSendBTN, R.string.txt_invitation_sent, Snackbar.LENGTH_SHORT).show();
        } else {
            // A reply whose isSuccess is false shows the server's message instead.
            AppUtilityMethods.showMsg(this, speakerResponse.getMessage(), false);
        }
    }

    @Override
    public void onSpeakersFailure(ApiError apiError) {
        hideProgress();
        // Any network error shows the generic internet message.
        Snackbar.make(mSendBTN, R.string.err_internet, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAddSpeakersComplete(AddSpeakerResposne addSpeakerResponse) {
    }

    @Override
    public void onAddSpeakersFailure(ApiError apiError) {
    }

    @Override
    public void onAddKeySpeakersComplete(SpeakerResponse speakerResponse) {
    }

    @Override
    public void onAddKeySpeakersFailure(ApiError apiError) {
    }

    @Override
    public void onUploadImageComplete(BaseResponse baseResponse) {
    }

    @Override
    public void onUploadImageFailure(ApiError apiError) {
    }

    @Override
    public void onDeleteSpeakerComplete(BaseResponse baseResponse) {
    }

    @Override
    public void onDeleteSpeakerFailure(ApiError apiError) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }
}
