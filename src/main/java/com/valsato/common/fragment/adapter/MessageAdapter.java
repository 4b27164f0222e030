/*
 * Chat adapter without click handling. It compares each message's sender id with the stored
 * profile id to pick a row layout. Rows show a formatted date and AES-decrypted text, plus the
 * sender name in the friend layout. The message list passed in is kept by reference, so later
 * changes to it appear once the RecyclerView is notified.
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

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_FRIEND_MESSAGE = 1;
    public static final int VIEW_TYPE_USER_MESSAGE = 2;

    Context context;

    /**
     * The constructor always replaces this empty list with its argument.
     */
    List<Message> messageList = new ArrayList<>();

    public MessageAdapter(List<Message> messages, Context context) {
        this.messageList = messages;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 (another sender) maps to the friend layout, and type 1 (the current profile)
        // to the user layout. The trailing null is reached only for types that getItemViewType
        // never returns.
        if (viewType == VIEW_TYPE_USER_MESSAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_friend, parent, false);
            return new ItemMessageFriendHolder(view);
        } else if (viewType == VIEW_TYPE_FRIEND_MESSAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_user, parent, false);
            return new ItemMessageUserHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messageList.get(position);

        if (holder instanceof ItemMessageFriendHolder) {
            // Only the GeneralSecurityException from decrypt is caught. When decryption fails, the
            // name and date set above stay and only the content is cleared, which also keeps a
            // recycled row from showing old text.
            try {
                ((ItemMessageFriendHolder) holder).txtName.setText(message.getSender());
                ((ItemMessageFriendHolder) holder).txtName.setVisibility(View.VISIBLE);
                ((ItemMessageFriendHolder) holder).txtDate.setText(AppUtilityMethods.createChatDateTimeFromTimestamp(message.getTimestamp()));
                String messageData = AESCrypt.decrypt("YOUR_AES_PASSWORD", message.getData());
                ((ItemMessageFriendHolder) holder).txtContent.setText(messageData);
            } catch (GeneralSecurityException e) {
                ((ItemMessageFriendHolder) holder).txtContent.setText("");
                e.printStackTrace();
            }
        } else if (holder instanceof ItemMessageUserHolder) {
            try {
                ((ItemMessageUserHolder) holder).txtDate.setText(AppUtilityMethods.createChatDateTimeFromTimestamp(message.getTimestamp()));
                String messageData = AESCrypt.decrypt("YOUR_AES_PASSWORD", message.getData());
                ((ItemMessageUserHolder) holder).txtContent.setText(messageData);
            } catch (GeneralSecurityException e) {
                ((ItemMessageUserHolder) holder).txtContent.setText("");
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int senderId = Integer.parseInt(messageList.get(position).getSenderId());
        // Example: a stored profile id of 5 and senderId "5" give type 1, while "12" gives type 2.
        // A non-numeric sender id makes parseInt throw NumberFormatException.
        return senderId == AppSharedPreference.getInstance().getProfileId() ? VIEW_TYPE_FRIEND_MESSAGE : VIEW_TYPE_USER_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Holder for the user layout. It has no name field, and only its text and date are set when
     * bound.
     */
    class ItemMessageUserHolder extends RecyclerView.ViewHolder {
        public TextView txtContent;
        public CircleImageView avatar;
        private TextView txtDate;

        public ItemMessageUserHolder(View view) {
            super(view);
            txtContent = (TextView) view.findViewById(R.id.textContentUser);
            txtDate = (TextView) view.findViewById(R.id.textDateUser);
            avatar = (CircleImageView) view.findViewById(R.id.imageView2);
        }
    }

    /**
     * Holder for the friend layout. onBindViewHolder fills its name, content and date.
     */
    class ItemMessageFriendHolder extends RecyclerView.ViewHolder {
        public TextView txtContent;
        public CircleImageView avatar;
        public TextView txtName;
        private TextView txtDate;

        public ItemMessageFriendHolder(View view) {
            super(view);
            txtContent = (TextView) view.findViewById(R.id.textContentFriend);
            txtName = (TextView) view.findViewById(R.id.textFriendName);
            txtDate = (TextView) view.findViewById(R.id.textDateFriend);
            avatar = (CircleImageView) view.findViewById(R.id.imageView3);
        }
    }
}
