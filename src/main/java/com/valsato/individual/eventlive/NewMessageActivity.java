/*
 * Screen for composing a direct message to one user at an event. initVariables chooses the
 * receiver from the intent's FROM code. When a DelegateDetails or UserData is passed in, the To
 * field is filled and locked. Otherwise the event's checked-in users are fetched through
 * NewMessagePresenter and offered as autocomplete suggestions keyed by display name. Sending
 * writes the message through FirebaseChatHelper and also posts a SendMessageRequest through the
 * presenter.
 */
package com.valsato.individual.eventlive;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.firebase.FirebaseChatHelper;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.DelegateDetails;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.NetworkStatus;
import com.valsato.individual.eventlive.interfaces.INewMessagePresenter;
import com.valsato.individual.eventlive.interfaces.INewMessageView;
import com.valsato.individual.eventlive.model.UserData;
import com.valsato.individual.eventlive.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMessageActivity extends BaseActivity implements INewMessageView, AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_message_from)
    EditText mMessageFromET;
    @BindView(R.id.atv_message_to)
    AutoCompleteTextView mMessageToET;
    @BindView(R.id.lv_users)
    ListView mUsersLV;
    @BindView(R.id.et_message)
    EditText mMessageET;
    @BindView(R.id.btn_send_message)
    Button mSendMessageBTN;

    /**
     * The receiver fields stay null until a receiver is resolved. onClick will not send while
     * mReceiverProfileId is null.
     */
    private String mSenderProfileId, mSenderProfileName, mReceiverProfileId, mReceiverProfileName, mReceiverProfileImage;
    private List<UserData> mUserList;
    private INewMessagePresenter mPresenter;
    /**
     * Event id attached both to the chat message and to the send request.
     */
    private String mCheckedInEvent;
    /**
     * Maps each suggestion string shown in the dropdown back to its UserData, so a tapped
     * suggestion can be resolved to a user.
     */
    private Map<String, UserData> mUserDataMap;

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.messages));
        }
        // Sender details come from stored preferences, not from the intent.
        mSenderProfileId = String.valueOf(mAppPreference.getProfileId());
        mSenderProfileName = mAppPreference.getName();
        mMessageFromET.setText(getString(R.string.txt_from_colon_space) + mSenderProfileName);
        mSendMessageBTN.setOnClickListener(this);
        mMessageToET.setOnItemClickListener(this);
    }

    @Override
    protected void initVariables() {
        mPresenter = new NewMessagePresenter(this, this);
        mUserDataMap = new HashMap<>();
        // A missing extra defaults to 0. That matches no branch below, so no receiver and no user
        // list are set up.
        int from = getIntent().getIntExtra("FROM", 0);
        // Code 707 takes two paths. Without a To_Email extra the receiver is read directly here;
        // with one, the later branch finds the receiver by email.
        if (from == 707 && !getIntent().hasExtra("To_Email")) {
            // receiver given as delegate details
            DelegateDetails userData = getIntent().getParcelableExtra("data");
            if (userData != null) {
                mReceiverProfileId = String.valueOf(userData.getUserProfileId());
                if (userData.getLastName() != null)
                    mReceiverProfileName = userData.getFirstName() + " " + userData.getLastName();
                else {
                    mReceiverProfileName = userData.getFirstName();
                }
                if (userData.getUserProfilePic() != null)
                    mReceiverProfileImage = "https://s3.us-east-2.amazonaws.com/" + userData.getUserProfilePic();
                setData();
            }
        } else if (from == 706) {
            // receiver picked from the live user search list
            UserData userData = getIntent().getParcelableExtra("data");
            if (userData != null) {
                mReceiverProfileId = String.valueOf(userData.getUserProfileId());
                if (userData.getLastName() != null)
                    mReceiverProfileName = userData.getFirstName() + " " + userData.getLastName();
                else
                    mReceiverProfileName = userData.getFirstName();
                if (userData.getUserProfilePic() != null)
                    mReceiverProfileImage = "https://s3.us-east-2.amazonaws.com/" + userData.getUserProfilePic();
                else
                    mReceiverProfileImage = "";
                setData();
            }
        } else if (from == 403 || from == 707) {
            // receiver to be chosen among the users checked in to the event; the corporate attendee
            // pages give the receiver's email address, at the organiser's event
            mUserList = new ArrayList<>();
            // Code 403 uses the event the user checked in to. Code 707 uses the stored event.
            mCheckedInEvent = from == 403 ? mAppPreference.getCheckinEventId() : String.valueOf(mAppPreference.getEvent());
            getCheckedInUserData();
        }
    }

    /**
     * Locks the To field so the receiver taken from the intent cannot be edited, then moves focus
     * to the message box. This path always uses the checked-in event id.
     */
    private void setData() {
        mCheckedInEvent = mAppPreference.getCheckinEventId();
        mMessageToET.setText(mReceiverProfileName);
        mMessageToET.setClickable(false);
        mMessageToET.setFocusable(false);
        mMessageToET.setFocusableInTouchMode(false);
        mMessageET.requestFocus();
    }

    @Override
    public void onClick(View view) {
        // No receiver has been chosen yet, so focus goes to the To field for the user to pick one.
        if (mReceiverProfileId == null) {
            mMessageToET.requestFocus();
            return;
        }
        SendMessageRequest request = new SendMessageRequest();
        request.setEventId(mCheckedInEvent);
        request.setReceiverProfileId(mReceiverProfileId);
        // The receiver is registered with the chat helper before the text is checked. This happens
        // even when the message is empty or the device is offline.
        createFirebaseUser(mReceiverProfileId, mReceiverProfileName, mReceiverProfileImage);
        String data = mMessageET.getText().toString().trim();
        if (new NetworkStatus(this).isInternetOn()) {
            // Empty or whitespace-only text sends nothing and shows no notice.
            if (!TextUtils.isEmpty(data)) {
                Message message = new Message();
                message.setData(data);
                message.setEventId(mCheckedInEvent);
                message.setSender(mSenderProfileName);
                message.setSenderId(mSenderProfileId);
                message.setReceiverId(mReceiverProfileId);
                // The chat copy and the server request are started together, and neither waits for
                // the other.
                FirebaseChatHelper.getInstance().sendMessage(message);
                mPresenter.sendNewMessage(request);
            }
        } else {
            Snackbar.make(mSendMessageBTN, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mUserList.size() > 0) {
            // The adapter holds display names, which may carry an email suffix. They are built by
            // the same getDisplayName as the map keys, so the lookup matches.
            String name = (String) parent.getItemAtPosition(position);
            UserData data = mUserDataMap.get(name);
            mReceiverProfileId = String.valueOf(data.getUserProfileId());
            mReceiverProfileName = data.getFirstName() + " " + data.getLastName();
            mReceiverProfileImage = data.getUserProfilePic() != null ? "https://s3.us-east-2.amazonaws.com/" + data.getUserProfilePic() : "";
            // This path shows the name with a "to" prefix. The email-match path shows the bare
            // name.
            mMessageToET.setText(getString(R.string.to_space) + mReceiverProfileName);
        } else {
            Snackbar.make(mSendMessageBTN, getString(R.string.txt_no_checkedin_user), Snackbar.LENGTH_SHORT).show();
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

    /**
     * Shows a progress dialog. It is hidden by onCheckedInUserDataComplete or by
     * onCheckedInUserDataFailure.
     */
    public void getCheckedInUserData() {
        showProgress(getString(R.string.txt_progress_fetching_event));
        mPresenter.getAllCheckedInUserData(mCheckedInEvent);
    }

    @Override
    public void onCheckedInUserDataComplete(UserModel model) {
        // An unsuccessful model lists nothing, but the progress dialog is still hidden below.
        if (model.isSuccess()) {
            // mUserList must be replaced before getDisplayName runs, because that method compares
            // each user against mUserList.
            mUserList = model.getData();
            for (UserData data : mUserList) {
                mUserDataMap.put(getDisplayName(data), data);
                // When the intent carries To_Email, the user whose email matches becomes the
                // receiver, and if several match the last one wins. Without the extra,
                // getStringExtra returns null and no user matches.
                if (data.getEmailId() != null && data.getEmailId().equals(getIntent().getStringExtra("To_Email"))) {
                    mReceiverProfileId = String.valueOf(data.getUserProfileId());
                    mReceiverProfileName = data.getFirstName() + " " + data.getLastName();
                    mReceiverProfileImage = data.getUserProfilePic() != null ? "https://s3.us-east-2.amazonaws.com/" + data.getUserProfilePic() : "";
                    mMessageToET.setText(mReceiverProfileName);
                }
            }
            String[] users = getUserDataAsArray(mUserList);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, users);
            // A threshold of 1 shows suggestions after one typed character.
            mMessageToET.setThreshold(1);
            mMessageToET.requestFocus();
            mMessageToET.setAdapter(adapter);
            mMessageToET.setOnItemClickListener(this);
        }
        hideProgress();

    }

    /**
     * Builds the dropdown entries in list order, using the same strings that serve as map keys.
     */
    private String[] getUserDataAsArray(List<UserData> userDataList) {
        String[] userNames = new String[userDataList.size()];
        for (int i = 0; i < userDataList.size(); i++) {
            userNames[i] = getDisplayName(userDataList.get(i));
        }
        return userNames;
    }

    /**
     * Tells apart users whose full names are the same by appending the email. Two users named "Ann
     * Lee" become "Ann Lee (their email)" each, while a unique name is returned unchanged. The
     * identity check keeps a user from matching itself. Each call scans the whole list, so
     * labelling every user costs quadratic time.
     */
    private String getDisplayName(UserData data) {
        String name = data.getFirstName() + " " + data.getLastName();
        for (UserData other : mUserList) {
            if (other != data && name.equals(other.getFirstName() + " " + other.getLastName()))
                return name + " (" + data.getEmailId() + ")";
        }
        return name;
    }

    @Override
    public void onCheckedInUserDataFailure(ApiError exception) {
        hideProgress();
        AppUtilityMethods.showServerErrorMsg(this, mSendMessageBTN, exception);
    }

    @Override
    public void onSendMessageComplete(BaseResponse response) {
        AppUtilityMethods.showMsgCancel(this, getString(R.string.txt_message_send_success), false);
    }

    @Override
    public void onSendMessageFailure(ApiError exception) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_message;
    }
}
