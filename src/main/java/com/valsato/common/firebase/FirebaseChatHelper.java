package com.valsato.common.firebase;

import android.content.Context;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.scottyab.aescrypt.AESCrypt;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.utils.Firebase;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's one-to-one chats in the Firebase database: one instance for the whole app,
 * made when the app starts.
 * <p>
 * Messages/{chatId}/{pushKey} holds the messages of two users (chatId is made of both user ids,
 * the same for both sides), Chats/{userId}/{otherUserId} the last message, its time and the unread
 * count that the chat list shows, and ActiveChats/{userId}/{otherUserId} marks a chat open on screen.
 */
public class FirebaseChatHelper {

    private static final String AES_PASSWORD = "YOUR_AES_PASSWORD";

    private static FirebaseChatHelper sInstance;

    private final Context mContext;
    private DatabaseReference mMessagesReference;
    private ChildEventListener mMessagesListener;

    private FirebaseChatHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseChatHelper(context);
        }
    }

    public static FirebaseChatHelper getInstance() {
        return sInstance;
    }

    private DatabaseReference getRootReference() {
        return FirebaseDatabase.getInstance(Firebase.getInstance(mContext)).getReference();
    }

    private static String getChatId(String userId, String otherUserId) {
        return userId.compareTo(otherUserId) < 0 ? userId + "_" + otherUserId : otherUserId + "_" + userId;
    }

    /**
     * Encrypts the message's text and stores the message in the chat of its sender and receiver,
     * updates both sides' last message and counts it as unread for the receiver unless the receiver
     * has the chat open; the count is raised in a transaction on it, so that no message is lost.
     */
    public void sendMessage(Message message) {
        final String senderId = message.getSenderId();
        final String receiverId = message.getReceiverId();
        String encryptedData;
        try {
            encryptedData = AESCrypt.encrypt(AES_PASSWORD, message.getData());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        message.setData(encryptedData);

        final DatabaseReference rootReference = getRootReference();
        String chatId = getChatId(senderId, receiverId);
        String key = rootReference.child("Messages").child(chatId).push().getKey();

        Map<String, Object> update = new HashMap<>();
        update.put("Messages/" + chatId + "/" + key, message);
        update.put("Chats/" + senderId + "/" + receiverId + "/lastMessage", encryptedData);
        update.put("Chats/" + senderId + "/" + receiverId + "/lastMessageTime", message.getTimestamp());
        update.put("Chats/" + receiverId + "/" + senderId + "/lastMessage", encryptedData);
        update.put("Chats/" + receiverId + "/" + senderId + "/lastMessageTime", message.getTimestamp());
        rootReference.updateChildren(update);

        rootReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.child("ActiveChats").child(receiverId).child(senderId).exists()) {
                    return;
                }
                rootReference.child("Chats").child(receiverId).child(senderId).child("unreadCount")
                        .runTransaction(new Transaction.Handler() {
                            @Override
                            public Transaction.Result doTransaction(MutableData currentData) {
                                Object counterObj = currentData.getValue();
                                int counter = counterObj != null ? Integer.parseInt(counterObj.toString()) : 0;
                                currentData.setValue(counter + 1);
                                return Transaction.success(currentData);
                            }

                            @Override
                            public void onComplete(DatabaseError databaseError, boolean committed,
                                                   DataSnapshot currentData) {
                            }
                        });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Tells the listener of each message of the chat between the two users, the stored ones first,
     * then each new one, until {@link #removeMessagesListener()}.
     */
    public void getMessages(String currentUserId, String chatUserId, final IOnMessageReceivedListener listener) {
        mMessagesReference = getRootReference().child("Messages").child(getChatId(currentUserId, chatUserId));
        mMessagesListener = mMessagesReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                listener.onMessageReceived(dataSnapshot.getValue(Message.class));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public void removeMessagesListener() {
        if (mMessagesListener != null) {
            mMessagesReference.removeEventListener(mMessagesListener);
            mMessagesListener = null;
        }
    }

    /**
     * Marks the user's chat with the other user as open on screen (or no more), so that messages
     * coming in meanwhile are not counted as unread.
     */
    public void setChatActive(String currentUserId, String chatUserId, boolean active) {
        DatabaseReference activeReference = getRootReference().child("ActiveChats").child(currentUserId).child(chatUserId);
        if (active) {
            activeReference.setValue(true);
        } else {
            activeReference.removeValue();
        }
    }

    public void resetUnreadCount(String currentUserId, String chatUserId) {
        getRootReference().child("Chats").child(currentUserId).child(chatUserId).child("unreadCount").setValue(0);
    }

    /**
     * Told of each message of the chat being followed.
     */
    public interface IOnMessageReceivedListener {
        void onMessageReceived(Message message);
    }
}
