/*
 * Lists the signed-in user's conversations from the Realtime Database. Each row live-updates its
 * unread count, last message time, decrypted last message, and the other user's name and picture.
 * initVariables sets up references to Chats/{profile id} and Users only for a logged-in user, and
 * onStart then builds a FirebaseRecyclerAdapter over the chats node. Each bound row attaches two
 * value listeners, tracked through mBoundHolders and the holder's receiver id so that rebinding
 * and onStop can detach them. onStop also cleans up the adapter, so each start builds a fresh one.
 */
package com.valsato.common.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valsato.R;
import com.valsato.common.activity.messages.MessageActivity;
import com.valsato.common.base.BaseFragment;
import com.valsato.common.fragment.model.Chat;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.Firebase;
import com.scottyab.aescrypt.AESCrypt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class ChatsFragment extends BaseFragment {

    @BindView(R.id.rv_chats)
    RecyclerView mChatsRV;
    @BindView(R.id.tv_guest)
    TextView mGuestTV;


    /**
     * Both references stay null for guests. The code reaches them only after a login check or
     * through bound rows, and guests never get rows.
     */
    private DatabaseReference mChatsReference;
    private DatabaseReference mUsersReference;
    /**
     * Set only between onStart and onStop for a logged-in user; onStop sets it back to null after
     * cleanup.
     */
    private FirebaseRecyclerAdapter<Chat, ChatsViewHolder> mChatsAdapter;
    /**
     * Every holder that has had listeners attached, each listed once, so onStop can detach them
     * all, even for rows scrolled out of view.
     */
    private final List<ChatsViewHolder> mBoundHolders = new ArrayList<>();

    public static Fragment getInstance() {
        return new ChatsFragment();
    }

    @Override
    protected void initViews(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A reversed vertical layout places the adapter's last child at the top of the list.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mChatsRV.setHasFixedSize(true);
        mChatsRV.setLayoutManager(layoutManager);
        // Opening the chat list counts as seeing pending messages, so the stored pending flag and
        // count are reset each time the views are set up.
        AppSharedPreference.getInstance().setMessagePending(false);
        AppSharedPreference.getInstance().setMessageCount(0);
    }

    @Override
    protected void initVariables() {
        if (mPreference.getIsLogin()) {
            String senderId = String.valueOf(AppSharedPreference.getInstance().getProfileId());
            mChatsReference = FirebaseDatabase.getInstance(Firebase.getInstance(getActivity())).getReference().
                    child("Chats").child(senderId);
            // keepSynced keeps the local cache of each path up to date even while no listener is
            // attached, so rows fill quickly on the next start.
            mChatsReference.keepSynced(true);
            mUsersReference = FirebaseDatabase.getInstance(Firebase.getInstance(getActivity())).getReference().
                    child("Users");
            mUsersReference.keepSynced(true);
        }else{
            // Guests only see the guest text; onStart checks the login flag again and loads
            // nothing for them.
            mGuestTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPreference.getIsLogin()) {
            loadFirebaseChat();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Row listeners are removed while the references are still set and before the adapter's
        // own cleanup. Without this step they would stay attached and keep updating views of a
        // stopped fragment.
        for (ChatsViewHolder holder : mBoundHolders) {
            detachListeners(holder);
        }
        mBoundHolders.clear();
        if (mChatsAdapter != null) {
            // cleanup removes the adapter's own listener on the chats node; onStart always builds
            // a new adapter, so the old one is dropped.
            mChatsAdapter.cleanup();
            mChatsAdapter = null;
        }
    }

    private void detachListeners(ChatsViewHolder holder) {
        // A non-null receiver id marks a holder whose two listeners are attached. Clearing it
        // afterwards makes a second call do nothing, so calling this on a fresh or already
        // detached holder is harmless.
        if (holder.mReceiverId != null) {
            mChatsReference.child(holder.mReceiverId).removeEventListener(holder.mChatListener);
            mUsersReference.child(holder.mReceiverId).removeEventListener(holder.mUserListener);
            holder.mReceiverId = null;
        }
    }

    private void loadFirebaseChat() {
        FirebaseRecyclerAdapter<Chat, ChatsViewHolder> firebaseRecyclerAdapter =
                new FirebaseRecyclerAdapter<Chat, ChatsViewHolder>(Chat.class, R.layout.list_item_chats,
                        ChatsViewHolder.class, mChatsReference) {
                    @Override
                    protected void populateViewHolder(final ChatsViewHolder viewHolder, final Chat model, final int position) {
                        // Each child of Chats/{own id} is keyed by the other user's id, so the key
                        // at this position is the receiver for the row.
                        final String receiverId = getRef(position).getKey();
                        final String senderId = String.valueOf(mPreference.getProfileId());

                        // Holders are recycled, so listeners left from the row this holder showed
                        // before are removed first. Otherwise updates for an old conversation
                        // would overwrite this row.
                        detachListeners(viewHolder);
                        // contains is a linear scan; it keeps each holder listed once, though a
                        // holder is rebound many times.
                        if (!mBoundHolders.contains(viewHolder)) {
                            mBoundHolders.add(viewHolder);
                        }
                        viewHolder.mReceiverId = receiverId;
                        // The listener returned by addValueEventListener is kept so that
                        // detachListeners can later remove exactly this one.
                        viewHolder.mChatListener = mChatsReference.child(receiverId).addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                int counter;
                                // A missing unreadCount counts as zero. A stored number such as 3
                                // is read through its text, shows the badge with 3, and turns the
                                // message and time bold.
                                Object counterObj = dataSnapshot.child("unreadCount").getValue();
                                if (counterObj != null) {
                                    counter = Integer.parseInt(counterObj.toString());
                                } else {
                                    counter = 0;
                                }
                                if (counter > 0) {
                                    viewHolder.mCounterTV.setVisibility(View.VISIBLE);
                                    viewHolder.mCounterTV.setText(String.valueOf(counter));
                                    viewHolder.mLastMessageTV.setTypeface(Typeface.DEFAULT_BOLD);
                                    viewHolder.mLastDateTimeTV.setTypeface(Typeface.DEFAULT_BOLD);
                                } else {
                                    // Both branches set the badge and typeface explicitly because
                                    // a recycled row may still be bold from an earlier
                                    // conversation.
                                    viewHolder.mCounterTV.setVisibility(View.GONE);
                                    viewHolder.mLastMessageTV.setTypeface(Typeface.DEFAULT);
                                    viewHolder.mLastDateTimeTV.setTypeface(Typeface.DEFAULT);
                                }
                                Object timeObj = dataSnapshot.child("lastMessageTime").getValue();
                                if (timeObj != null) {
                                    // The timestamp may arrive as a number or as text; going
                                    // through its string form reads either into a long before it
                                    // is formatted for display.
                                    long lastMessageTimeStampLong = Long.valueOf(String.valueOf(timeObj));
                                    String lastMessageTime = AppUtilityMethods.createChatDateTimeFromTimestamp(lastMessageTimeStampLong);
                                    viewHolder.setDateTime(lastMessageTime);
                                }
                                Object messageObj = dataSnapshot.child("lastMessage").getValue();
                                if (messageObj != null) {
                                    String encryptMessage = String.valueOf(messageObj);
                                    try {
                                        // The last message is stored encrypted and is decrypted
                                        // with AESCrypt. If decryption fails, the row shows an
                                        // empty line instead of cipher text.
                                        String message = AESCrypt.decrypt("YOUR_AES_PASSWORD", encryptMessage);
                                        viewHolder.setLastMessage(message);
                                    } catch (GeneralSecurityException e) {
                                        e.printStackTrace();
                                        viewHolder.setLastMessage("");
                                    }

                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });

                        viewHolder.mUserListener = mUsersReference.child(receiverId).addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // Name and image default to empty strings when the user node lacks
                                // them, so the row is still set rather than keeping a recycled
                                // value.
                                String finalUserName = "";
                                String namestring = "";
                                String imagestring = "";

                                if (dataSnapshot.child("name").exists()) {
                                    namestring = dataSnapshot.child("name").getValue().toString();
                                    finalUserName = namestring;
                                }
                                if (dataSnapshot.child("image").exists()) {
                                    imagestring = dataSnapshot.child("image").getValue().toString();
                                }

                                viewHolder.setSenderName(namestring);
                                viewHolder.setProfilePic(imagestring);

                                // These click listeners are set again on every user update, each
                                // replacing the last, so the row always acts on the current
                                // receiver and name.
                                viewHolder.mMenuIV.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PopupMenu popupMenu = new PopupMenu(getContext(), viewHolder.mMenuIV);
                                        popupMenu.inflate(R.menu.chat_option_menu);
                                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {
                                                int id = item.getItemId();
                                                switch (id) {
                                                    // The first option opens the receiver's public
                                                    // profile, passing the receiver id as profile_id;
                                                    // the second option asks for confirmation before
                                                    // deleting.
                                                    case R.id.menu1:
                                                        Intent intent = new Intent(getContext(), PublicProfileActivity.class);
                                                        intent.putExtra("profile_id", receiverId);
                                                        startActivity(intent);
                                                        break;
                                                    case R.id.menu2:
                                                        showConfirmationDialog(receiverId, senderId);
                                                        break;
                                                }
                                                return false;
                                            }
                                        });
                                        popupMenu.show();
                                    }

                                });

                                // The name is copied to a local that is never reassigned, because
                                // the click listener below can only capture effectively final
                                // variables.
                                final String finalUserName1 = finalUserName;
                                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent chatIntent = new Intent(getContext(), MessageActivity.class);
                                        // MessageActivity receives the receiver id and the display
                                        // name shown for this row.
                                        chatIntent.putExtra("user_uid", receiverId);
                                        chatIntent.putExtra("user_name", finalUserName1);
                                        startActivity(chatIntent);
                                    }
                                });

                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });
                    }

                };

        // The adapter is kept in a field so that onStop can clean it up.
        mChatsRV.setAdapter(firebaseRecyclerAdapter);
        mChatsAdapter = firebaseRecyclerAdapter;
    }


    /**
     * The adapter creates holders from this class, so it stays public and static, with a
     * constructor that takes only the item view.
     */
    public static class ChatsViewHolder extends RecyclerView.ViewHolder 
        implements ChatPopupWindow.IOnChatOptionsClickListener {

        View mView;
        TextView mCounterTV, mLastMessageTV, mLastDateTimeTV;
        ImageView mMenuIV;
        /**
         * Id of the user this holder is currently bound to, or null when no listeners are
         * attached.
         */
        String mReceiverId;
        /**
         * The two listeners attached for mReceiverId, one on the chats node and one on the users
         * node.
         */
        ValueEventListener mChatListener, mUserListener;

        public ChatsViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            CircleImageView civProfilePic = mView.findViewById(R.id.civ_profile_pic);
            mMenuIV = mView.findViewById(R.id.iv_menu);
            mCounterTV = (TextView) mView.findViewById(R.id.tv_counter);
            mLastMessageTV = (TextView) mView.findViewById(R.id.tv_last_message);
            mLastDateTimeTV = (TextView) mView.findViewById(R.id.tv_last_date_time);

            // A default avatar is loaded when the holder is created, so the row shows it until
            // setProfilePic loads the user's image.
            Glide.with(mView.getContext())
                    .load(R.drawable.ic_user_default)
                    .into(civProfilePic);

        }

        /**
         * The setters look up their views again on each call instead of using the cached fields.
         */
        public void setSenderName(String name) {
            TextView userName = (TextView) mView.findViewById(R.id.tv_sender);
            userName.setText(name);
        }

        public void setLastMessage(String message) {
            TextView lastMessage = (TextView) mView.findViewById(R.id.tv_last_message);
            lastMessage.setText(message);
        }

        public void setDateTime(String dateTime) {
            TextView dateTimeTV = (TextView) mView.findViewById(R.id.tv_last_date_time);
            dateTimeTV.setText(dateTime);
        }

        public void setProfilePic(String imageUrl) {
            CircleImageView profileImageView = mView.findViewById(R.id.civ_profile_pic);

            // Loading with the application context ties the request to the app rather than to this
            // row's screen; override asks for a 100 by 100 pixel image.
            Glide.with(mView.getContext().getApplicationContext())
                    .load(imageUrl)
                    .override(100, 100)
                    .into(profileImageView);
        }

        @Override
        public void onChatViewDetailsClicked() {

        }

        @Override
        public void onChatDeleteConversationClicked() {

        }
    }

    /**
     * Asks the user to confirm deleting one conversation: OK deletes it, and Cancel only closes
     * the dialog.
     */
    public void showConfirmationDialog(final String receiverId, final String senderId) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.txt_delete_sponsor)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteChat(dialog, receiverId, senderId);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Removes only the Chats/{sender}/{receiver} node. The adapter listens on the sender's chats
     * node, so the row disappears once the removal is applied.
     */
    private void deleteChat(DialogInterface dialog, String receiverId, String senderId) {
        FirebaseDatabase.getInstance(Firebase.getInstance(getActivity())).getReference().
                child("Chats").child(senderId).child(receiverId).removeValue();
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_chats;
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }


}
