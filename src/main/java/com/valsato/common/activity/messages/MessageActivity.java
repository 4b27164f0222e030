/*
 * Runs a one-to-one chat with the user whose id and name arrive in the launching Intent's extras.
 * initViews reads those extras and the current user's identity and sets up the list. initVariables
 * then marks the chat active, resets its unread count and subscribes to messages through the
 * FirebaseChatHelper singleton, which feeds onMessageReceived. Sending writes the message through
 * the same helper and then reports it to the server through MessagePresenter. onDestroy marks the
 * chat inactive and removes the message listener, which undoes initVariables.
 */
package com.valsato.common.activity.messages;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.firebase.FirebaseChatHelper;
import com.valsato.common.fragment.adapter.MessageAdapter;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener, IMessageView, FirebaseChatHelper.IOnMessageReceivedListener {

    /**
     * Intent extra keys: a caller must put the other user's id under USER_UID and their display
     * name under USER_NAME; a missing extra leaves the matching field null.
     */
    public static final String USER_UID = "user_uid";
    public static final String USER_NAME = "user_name";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_message)
    RecyclerView mMessageRV;
    @BindView(R.id.et_message)
    EditText mMessageET;
    @BindView(R.id.btn_send)
    ImageButton mSendBTN;

    private String mChatUserId;
    private String mChatUserName;
    private String mCurrentUserId;
    private String mCurrentUserName;

    private List<Message> mMessageList = new ArrayList<>();
    private MessagePresenter mPresenter;
    private MessageAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;


    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        mChatUserId = getIntent().getStringExtra(USER_UID);
        mChatUserName = getIntent().getStringExtra(USER_NAME);
        mCurrentUserId = String.valueOf(mAppPreference.getProfileId());
        mCurrentUserName = mAppPreference.getFirstName()+" "+ mAppPreference.getLastName();

        mSendBTN.setOnClickListener(this);
        mAdapter = new MessageAdapter(mMessageList, this);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mMessageRV.setHasFixedSize(true);
        mMessageRV.setAdapter(mAdapter);
        mMessageRV.setLayoutManager(mLinearLayoutManager);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mChatUserName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    protected void initVariables() {
        mPresenter = new MessagePresenter(this);
        // These three calls use both ids set in initViews, so initViews must have run first;
        // getMessages registers this activity as the receiver of messages.
        FirebaseChatHelper.getInstance().setChatActive(mCurrentUserId, mChatUserId, true);
        FirebaseChatHelper.getInstance().resetUnreadCount(mCurrentUserId, mChatUserId);
        FirebaseChatHelper.getInstance().getMessages(mCurrentUserId, mChatUserId, this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and mirrors initVariables: the chat is marked inactive and
        // the listener removed, so onMessageReceived no longer reaches this activity.
        FirebaseChatHelper.getInstance().setChatActive(mCurrentUserId, mChatUserId, false);
        FirebaseChatHelper.getInstance().removeMessagesListener();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Only btn_send is given this listener in initViews; Up navigation arrives through
            // onOptionsItemSelected instead.
            case R.id.btn_send:
                sendMessage();
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void sendMessage() {
        String message = mMessageET.getText().toString().trim();
        NetworkStatus networkStatus = new NetworkStatus(this);
        // When offline, a Snackbar appears whatever the text is; when online, blank or
        // whitespace-only text is ignored.
        if(networkStatus.isInternetOn()) {
            if (!TextUtils.isEmpty(message)) {
                try {
                    com.valsato.common.fragment.model.Message chatMessage = new com.valsato.common.fragment.model.Message();
                    chatMessage.setData(message);
                    // Direct messages carry an empty event id, and the receiver id ties the
                    // message to the other user.
                    chatMessage.setEventId("");
                    chatMessage.setSender(mCurrentUserName);
                    chatMessage.setSenderId(mCurrentUserId);
                    chatMessage.setReceiverId(mChatUserId);

                    // The chat message goes to Firebase before the field is cleared, so if this
                    // call throws, the typed text stays in place.
                    FirebaseChatHelper.getInstance().sendMessage(chatMessage);

                    mMessageET.setText("");

                    // The server is told only the receiver and an empty event id, not the message
                    // text.
                    SendMessageRequest request = new SendMessageRequest();
                    request.setEventId("");
                    request.setReceiverProfileId(mChatUserId);

                    mPresenter.sendNewMessage(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            Snackbar.make(mMessageET, getString(R.string.error_internet), Snackbar.LENGTH_SHORT).show();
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
    public void onSendMessageComplete(BaseResponse response) {

    }

    @Override
    public void onSendMessageFailure(ApiError error) {

    }

    @Override
    public void onMessageReceived(Message message) {
        mMessageList.add(message);
        mAdapter.notifyDataSetChanged();
        mLinearLayoutManager.scrollToPosition(mMessageList.size() - 1);
    }
}
