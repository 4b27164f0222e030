/*
 * Shows a live discussion board for the event the user is checked into, reading and writing
 * messages under Discussions/<event id> in Firebase Realtime Database. initViews loads the event
 * id and the user's id and name from preferences and sets up the list. initVariables then attaches
 * a child listener that appends each message to messageList and scrolls to it. Sending encrypts
 * the text with AESCrypt and writes it under a newly pushed key, and the new message reaches the
 * screen through that same listener, not by being added locally. onDestroy detaches the listener.
 */
package com.valsato.common.activity.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valsato.R;
import com.valsato.common.base.BaseActivity;
import com.valsato.common.fragment.PublicProfileActivity;
import com.valsato.common.fragment.adapter.DiscussionAdapter;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.utils.Firebase;
import com.valsato.common.utils.NetworkStatus;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussionActivity extends BaseActivity implements DiscussionAdapter.IOnChatItemClickListener {

    public static final String USER_UID = "user_uid";
    public static final String USER_NAME = "user_name";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_message)
    RecyclerView messageRV;
    @BindView(R.id.et_message)
    EditText messageET;
    @BindView(R.id.btn_send)
    ImageButton sendBtn;

    /**
     * Set in initViews from the stored check-in event id. It names the Firebase child that both
     * loading and sending use, so it must be non-null before initVariables runs.
     */
    private String mLiveEventId;
    private String mCurrentUserId;
    private String mCurrentUserName;

    /**
     * Backing list shared with mAdapter. Only onChildAdded adds to it, so it grows for the
     * lifetime of the screen.
     */
    private List<Message> messageList = new ArrayList<>();
    private MessagePresenter messagePresenter;
    private DiscussionAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private DatabaseReference mRootReference;
    private DatabaseReference mDiscussReference;
    private ChildEventListener mDiscussListener;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mLiveEventId = mAppPreference.getCheckinEventId();
        // Converted to a String because it is passed to Message.setSenderId as the sender id when
        // sending.
        mCurrentUserId = String.valueOf(mAppPreference.getProfileId());
        mCurrentUserName = mAppPreference.getFirstName()+" "+ mAppPreference.getLastName();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.txt_discussion_board));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mAdapter = new DiscussionAdapter(messageList,this);
        mAdapter.setOnChatItemClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        messageRV.setHasFixedSize(true);
        messageRV.setAdapter(mAdapter);
        messageRV.setLayoutManager(linearLayoutManager);
        mRootReference = FirebaseDatabase.getInstance(Firebase.getInstance(this)).getReference();
    }

    @Override
    protected void initVariables() {
        loadAllMessages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_send)
    @Override
    public void onClick(View v) {
        sendMessage();
    }

    private void loadAllMessages(){

        mDiscussReference = FirebaseDatabase.getInstance(Firebase.getInstance(this)).getReference().child("Discussions").child(mLiveEventId);
        // Firebase calls onChildAdded once for every message already stored and then once for each
        // new one, so this single listener both loads the history and keeps the list live. The
        // listener is kept so onDestroy can detach it.
        mDiscussListener = mDiscussReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // A child with no value is skipped. Any other child is mapped onto Message by
                // field name and appended at the end, which keeps arrival order.
                if (dataSnapshot.getValue() != null) {
                    Message message = dataSnapshot.getValue(Message.class);
                    messageList.add(message);
                    mAdapter.notifyDataSetChanged();
                    // Scrolls to the newest item, for example index 4 after the fifth message
                    // arrives.
                    linearLayoutManager.scrollToPosition(messageList.size() - 1);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancellation, such as a permission denial, is only logged; the list stays as
                // it was and no further messages arrive.
                Log.i("TEST", "onCancelled: ");
            }
        });
        messageRV.setAdapter(mAdapter);
    }

    private void sendMessage() {
        // The text is trimmed, so a message of only spaces counts as empty and is not sent.
        String message = messageET.getText().toString().trim();
        NetworkStatus networkStatus = new NetworkStatus(this);
        // The network check comes first: when offline, the toast appears even for empty text; when
        // online, empty text does nothing.
        if(networkStatus.isInternetOn()) {
            if (!TextUtils.isEmpty(message)) {
                try {
                    String data = "YOUR_AES_PASSWORD";
                    // AESCrypt derives a key from the password and returns the ciphertext as
                    // Base64 text, which is the value stored; anyone reading it back needs the
                    // same password.
                    String encryptedMsg = AESCrypt.encrypt(data, message);
                    createDiscussionMessage(mCurrentUserId, mCurrentUserName, mLiveEventId, encryptedMsg);
                    // The field is cleared only after encryption succeeds and the write is queued;
                    // on a GeneralSecurityException the typed text stays in the field.
                    messageET.setText("");

                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            Toast.makeText(this, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void createDiscussionMessage(final String senderId, final String messageSender, final String eventId, final String data){
        DatabaseReference discussRef = FirebaseDatabase.getInstance(Firebase.getInstance(this)).getReference().child("Discussions");
        // push().getKey() creates a unique, time-ordered key on the device without writing
        // anything, so messages sort in the order they were sent.
        String key = discussRef.child(eventId).push().getKey();

        // The path is relative to Discussions: for example, event "42" and key "-Nx1" give
        // "42/-Nx1", which is Discussions/42/-Nx1.
        String messagePath = eventId+"/"+key;

        Message chatMessage = new Message();
        chatMessage.setData(data);
        chatMessage.setSender(messageSender);
        chatMessage.setSenderId(senderId);

        Map<String, Object> newMessage = new HashMap<>();
        newMessage.put(messagePath, chatMessage);
        // updateChildren with a path key writes only that one node and leaves sibling messages
        // untouched. Firebase applies the write locally first, so onChildAdded shows the message
        // before the server confirms it.
        discussRef.updateChildren(newMessage, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                // A non-null error means the write failed on the server side. The user gets only a
                // toast, and the cleared text is not put back into the field.
                if (databaseError != null) {
                    System.out.println("Discussion error "+databaseError.getMessage());
                    Toast.makeText(DiscussionActivity.this, "Message could not be sent.", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println("Discussion created");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching stops onChildAdded from touching this destroyed activity's list and adapter;
        // both fields are null if loadAllMessages never ran.
        if (mDiscussReference != null && mDiscussListener != null) {
            mDiscussReference.removeEventListener(mDiscussListener);
        }
        super.onDestroy();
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
    public void onChatItemClick(View view, int position, int senderId) {
        Intent profileIntent = new Intent(DiscussionActivity.this, PublicProfileActivity.class);
        profileIntent.putExtra("FROM", 403);
        profileIntent.putExtra("profile_id", String.valueOf(senderId));
        startActivity(profileIntent);
    }
}
