/*
 * Lists chat messages and picks one of two row layouts by comparing each message's sender id with
 * the profile id stored in the shared preference singleton. getItemViewType decides the type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it with a formatted
 * timestamp and the message body decrypted with AESCrypt. Only rows from other senders show a name
 * and react to clicks, which report the position and sender id to the listener.
 */
package com.valsato.individual.eventlive.adapter;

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

public class LiveDiscussionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The constructor replaces this list. The adapter then reads the caller's list directly, so
     * the caller must notify the adapter after changing it.
     */
    List<Message> messageList = new ArrayList<>();
    Context context;
    public static final int VIEW_TYPE_FRIEND_MESSAGE = 1;
    public static final int VIEW_TYPE_USER_MESSAGE = 2;
    private IOnChatItemClickListener mOnItemClickListener;

    public LiveDiscussionAdapter(List<Message> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    /**
     * Each holder copies the listener when it is created, so set it before rows are built; rows
     * that already exist keep the earlier value.
     */
    public void setOnChatItemClickListener(LiveDiscussionAdapter.IOnChatItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mapping crosses over. VIEW_TYPE_USER_MESSAGE, which is given to other senders, gets
        // the friend layout with a name and clicks. VIEW_TYPE_FRIEND_MESSAGE, which is given to
        // the current profile's own messages, gets the user layout.
        if (viewType == VIEW_TYPE_USER_MESSAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_friend_live, parent, false);
            return new ItemMessageFriendHolder(view, mOnItemClickListener);
        } else if (viewType == VIEW_TYPE_FRIEND_MESSAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_user_live, parent, false);
            return new ItemMessageUserHolder(view);
        }

        // getItemViewType only returns the two constants checked above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messageList.get(position);
        if (holder instanceof ItemMessageFriendHolder) {

            ((ItemMessageFriendHolder) holder).txtName.setText(message.getSender());
            ((ItemMessageFriendHolder) holder).txtName.setVisibility(View.VISIBLE);
            ((ItemMessageFriendHolder) holder).txtDate.setText(AppUtilityMethods.createChatDateTimeFromTimestamp(message.getTimestamp()));
            // The body is decrypted on every bind using a fixed password string. On a
            // GeneralSecurityException the content is cleared, so a recycled row does not keep the
            // previous message's text.
            try {
                final String content = AESCrypt.decrypt("YOUR_AES_PASSWORD", message.getData());
                ((ItemMessageFriendHolder) holder).txtContent.setText(content);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                ((ItemMessageFriendHolder) holder).txtContent.setText("");
            }


        } else if (holder instanceof ItemMessageUserHolder) {

            ((ItemMessageUserHolder) holder).txtDate.setText(AppUtilityMethods.createChatDateTimeFromTimestamp(message.getTimestamp()));
            try {
                final String content = AESCrypt.decrypt("YOUR_AES_PASSWORD", message.getData());
                ((ItemMessageUserHolder) holder).txtContent.setText(content);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                ((ItemMessageUserHolder) holder).txtContent.setText("");
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messageList.get(position);

        // The sender id is parsed from a string, so a non-numeric id throws NumberFormatException.
        // For example, senderId "42" with a stored profile id of 42 yields
        // VIEW_TYPE_FRIEND_MESSAGE, which binds as ItemMessageUserHolder.
        return Integer.parseInt(message.getSenderId()) == AppSharedPreference.getInstance().getProfileId() ? VIEW_TYPE_FRIEND_MESSAGE : VIEW_TYPE_USER_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * This is an inner class, not static, so onClick can read the adapter's messageList to find
     * the sender id of the tapped row.
     */
    class ItemMessageFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtContent;
        public TextView txtName;
        public CircleImageView avatar;
        private TextView txtDate;
        private IOnChatItemClickListener mOnItemClickListener;
        private View view;


        public ItemMessageFriendHolder(View view, IOnChatItemClickListener onItemClickListener) {
            super(view);

            this.view = view;
            mOnItemClickListener = onItemClickListener;
            this.view.setOnClickListener(this);
            txtContent = (TextView) view.findViewById(R.id.textContentFriend);
            txtName = (TextView) view.findViewById(R.id.textFriendName);
            txtDate = (TextView) view.findViewById(R.id.textDateFriend);
            avatar = (CircleImageView) view.findViewById(R.id.imageView3);
        }

        @Override
        public void onClick(View v) {
            // A row that is being removed or has not been laid out has no adapter position, so the
            // click is dropped rather than indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onChatItemClick(v, getAdapterPosition(),
                        Integer.parseInt(messageList.get(getAdapterPosition()).getSenderId()));
            }
        }
    }

    /**
     * It has no click handling, and onBindViewHolder never sets txtName or avatar here.
     */
    class ItemMessageUserHolder extends RecyclerView.ViewHolder {
        public TextView txtContent;
        public TextView txtName;
        public CircleImageView avatar;
        private TextView txtDate;

        public ItemMessageUserHolder(View view) {
            super(view);

            txtContent = (TextView) view.findViewById(R.id.textContentUser);
            txtName = (TextView) view.findViewById(R.id.textUserName);
            txtDate = (TextView) view.findViewById(R.id.textDateUser);
            avatar = (CircleImageView) view.findViewById(R.id.imageView2);

        }
    }

    public interface IOnChatItemClickListener {
        public void onChatItemClick(View view, int position, int senderId);
    }
}
