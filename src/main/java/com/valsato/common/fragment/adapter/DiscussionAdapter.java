/*
 * Feeds a RecyclerView with chat messages, picking one of two row layouts per message by comparing
 * its sender id with the profile id held in AppSharedPreference. getItemViewType decides the type,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the date and the
 * AES-decrypted text, plus the sender name in friend-layout rows. Taps on friend-layout rows go to
 * an optional IOnChatItemClickListener, with the row position and its parsed sender id. The list
 * passed in is kept by reference and read on every call.
 */
package com.valsato.common.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.fragment.model.Message;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;
import com.scottyab.aescrypt.AESCrypt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class DiscussionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May stay null, in which case clicks are ignored. Holders receive it when they are created,
     * so setting it after rows exist does not reach those rows.
     */
    private IOnChatItemClickListener mOnItemClickListener;
    public static final int VIEW_TYPE_FRIEND_MESSAGE = 1;
    public static final int VIEW_TYPE_USER_MESSAGE = 2;

    Context context;

    List<Message> messageList = new ArrayList<>();

    public DiscussionAdapter(List<Message> messages, Context context) {
        this.messageList = messages;
        this.context = context;
    }

    public void setOnChatItemClickListener(IOnChatItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface IOnChatItemClickListener {
        void onChatItemClick(View view, int pos, int senderId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 (another sender) gets the friend layout, with a name and click handling. Type 1
        // (the current profile) gets the user layout. getItemViewType produces only these two
        // values, so the trailing null is not reached by its output.
        if (viewType == VIEW_TYPE_USER_MESSAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_friend, parent, false);
            return new ItemMessageFriendHolder(view, mOnItemClickListener);
        } else if (viewType == VIEW_TYPE_FRIEND_MESSAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_user, parent, false);
            return new ItemMessageUserHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messageList.get(position);

        // Dispatch is on the holder class, not on the view type, so it follows whatever
        // onCreateViewHolder built.
        if (holder instanceof ItemMessageFriendHolder) {
            ((ItemMessageFriendHolder) holder).txtName.setText(message.getSender());
            ((ItemMessageFriendHolder) holder).txtName.setVisibility(View.VISIBLE);
            ((ItemMessageFriendHolder) holder).txtDate.setText(AppUtilityMethods.createChatDateTimeFromTimestamp(message.getTimestamp()));
            // On a decryption failure the text is set to empty rather than left as it is.
            // Otherwise a recycled holder would still show the previous row's message.
            try {
                String messageData = AESCrypt.decrypt("YOUR_AES_PASSWORD", message.getData());
                ((ItemMessageFriendHolder) holder).txtContent.setText(messageData);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                ((ItemMessageFriendHolder) holder).txtContent.setText("");
            }
        } else if (holder instanceof ItemMessageUserHolder) {
            ((ItemMessageUserHolder) holder).txtDate.setText(AppUtilityMethods.createChatDateTimeFromTimestamp(message.getTimestamp()));
            try {
                String messageData = AESCrypt.decrypt("YOUR_AES_PASSWORD", message.getData());
                ((ItemMessageUserHolder) holder).txtContent.setText(messageData);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                ((ItemMessageUserHolder) holder).txtContent.setText("");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int senderId = Integer.parseInt(messageList.get(position).getSenderId());
        // Example: with a stored profile id of 42, senderId "42" gives type 1 and the user layout,
        // while "7" gives type 2 and the friend layout. A sender id that is not a decimal int
        // makes parseInt throw NumberFormatException here.
        return senderId == AppSharedPreference.getInstance().getProfileId() ? VIEW_TYPE_FRIEND_MESSAGE : VIEW_TYPE_USER_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    class ItemMessageFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        private IOnChatItemClickListener mOnItemClickListener;
        public TextView txtContent;
        public CircleImageView avatar;
        public TextView txtName;
        private TextView txtDate;

        public ItemMessageFriendHolder(View view, IOnChatItemClickListener listener) {
            super(view);
            this.view = view;
            this.mOnItemClickListener = listener;
            this.view.setOnClickListener(this);
            txtContent = (TextView) view.findViewById(R.id.textContentFriend);
            txtName = (TextView) view.findViewById(R.id.textFriendName);
            txtDate = (TextView) view.findViewById(R.id.textDateFriend);
            avatar = (CircleImageView) view.findViewById(R.id.imageView3);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Reads the sender id from the adapter list at the holder's current position, so
                // the listener gets the id of the message shown now.
                mOnItemClickListener.onChatItemClick(v, getAdapterPosition(), Integer.parseInt(messageList.get(getAdapterPosition()).getSenderId()));
            }
        }
    }

    class ItemMessageUserHolder extends RecyclerView.ViewHolder {
        public TextView txtContent;
        public CircleImageView avatar;
        public TextView txtName;
        private TextView txtDate;

        public ItemMessageUserHolder(View view) {
            super(view);
            txtContent = (TextView) view.findViewById(R.id.textContentUser);
            txtName = (TextView) view.findViewById(R.id.textUserName);
            txtDate = (TextView) view.findViewById(R.id.textDateUser);
            avatar = (CircleImageView) view.findViewById(R.id.imageView2);
        }
    }
}
