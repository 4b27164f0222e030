/*
 * Lets the user write to an event's organiser, an exhibitor or, to become a sponsor, the
 * organiser: FROM tells which (323 sponsor, 324 exhibitor, 403 and 405 organiser). With 405 the
 * organiser's name, company, email and mobile come as extras, with 403 the organiser itself under
 * "data"; they are shown above the subject and message. Sending goes through ExhibitorPresenter's
 * contactOrganizer for the live event (403), the event whose organiser the profile shows (405:
 * "Event_Id", the live event when the live screen opened the profile, else the event that opened
 * it) or the event being viewed, and a sent message closes the screen after the server's reply is
 * shown.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.home.event.eventinfo.exhibitor.interfaces.IExhibitorPresenter;
import com.valsato.common.home.event.eventinfo.exhibitor.interfaces.IExhibitorView;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.ContactOrganizerRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.OrganizerInfoDetails;
import com.valsato.common.utils.AppUtilityMethods;

public class ExhibitorContactActivity extends BaseActivity implements IExhibitorView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_contact_to)
    TextView mContactToTV;
    @BindView(R.id.et_subject)
    EditText mSubjectET;
    @BindView(R.id.et_message)
    EditText mMessageET;
    @BindView(R.id.btn_send)
    Button mSendBTN;

    private IExhibitorPresenter mPresenter;
    private int mFrom;

    @Override
    protected int getContentView() {
        return R.layout.activity_exhibitor_contact;
    }

    @Override
    protected void initViews() {
        mFrom = getIntent().getIntExtra("FROM", 0);
        String title;
        if (mFrom == 323) {
            title = getString(R.string.txt_become_sponsor);
            mSubjectET.setText(title);
        } else if (mFrom == 324) {
            title = getString(R.string.txt_contact_exhibitor);
        } else {
            title = getString(R.string.txt_contact_organizer);
        }
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }

        if (mFrom == 405) {
            showContact(getIntent().getStringExtra("name"), getIntent().getStringExtra("company"),
                    getIntent().getStringExtra("email"), getIntent().getStringExtra("mobile"));
        } else if (mFrom == 403) {
            OrganizerInfoDetails organiser = getIntent().getParcelableExtra("data");
            showContact(organiser.getContactPersonName(), organiser.getCompany(),
                    organiser.getContactPersonEmail(), organiser.getContactPersonPhone());
        } else {
            mContactToTV.setVisibility(View.GONE);
        }
        mSendBTN.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new ExhibitorPresenter(this);
    }

    /**
     * Shows the given details that are not empty, one a line, after "To: ".
     */
    private void showContact(String... details) {
        StringBuilder text = new StringBuilder(getString(R.string.to_space));
        for (String detail : details) {
            if (!TextUtils.isEmpty(detail)) {
                text.append('\n').append(detail);
            }
        }
        mContactToTV.setText(text.toString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            String message = mMessageET.getText().toString().trim();
            if (message.isEmpty()) {
                AppUtilityMethods.showMsg(this, getString(R.string.txt_error_empty_message), false);
                return;
            }
            ContactOrganizerRequest request = new ContactOrganizerRequest();
            request.setSubject(mSubjectET.getText().toString().trim());
            request.setMessage(message);
            int eventId = mFrom == 403 ? Integer.parseInt(mAppPreference.getCheckinEventId())
                    : mFrom == 405 ? getIntent().getIntExtra("Event_Id", 0) : mAppPreference.getEvent();
            showProgress(getString(R.string.txt_progress_sending_message));
            mPresenter.contactOrganizer(eventId, request);
        }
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
    public void onContactOrganizerComplete(BaseResponse response) {
        hideProgress();
        String message = response.getMessage() != null ? response.getMessage() : getString(R.string.txt_message_send_success);
        AppUtilityMethods.showMsgExit(this, message, false);
    }

    @Override
    public void onContactOrganizerFailure(ApiError error) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mSendBTN, error);
    }

    @Override
    public void onExhibitorComplete(ExhibitorResponse response) {
    }

    @Override
    public void onExhibitorFailure(ApiError error) {
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }
}
