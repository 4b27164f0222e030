/*
 * Shows the stored notifications of NotificationActivity as RecyclerView rows with a check box
 * each. The checked rows are kept in a map keyed by the notification's id, which the activity
 * reads to delete them; IOnCheckListener tells the activity whether all rows are now checked, so
 * that its select-all box follows. A tap elsewhere on a row goes to IOnItemClickListener.
 */
package com.valsato.common.fcm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.fcm.model.NotificationModel;
import com.valsato.common.interfaces.IOnItemClickListener;

import java.util.HashMap;
import java.util.List;

public class NotificationRVAdapter extends RecyclerView.Adapter<NotificationRVAdapter.NotificationHolder> {
    private Context mContext;
    private List<NotificationModel> mNotificationList;
    /**
     * The ids of the checked notifications.
     */
    private HashMap<Integer, Boolean> mSelectedMap = new HashMap<>();
    private IOnCheckListener mOnCheckListener;
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list itself, so binding and getItemCount read it directly. A caller that
     * changes the list must notify the adapter.
     */
    public NotificationRVAdapter(Context context, List<NotificationModel> notificationList) {
        mContext = context;
        mNotificationList = notificationList;
    }

    public void setOnCheckListener(IOnCheckListener listener) {
        mOnCheckListener = listener;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Hands out the live map, not a copy. Every value stored is true, so only the key set matters
     * to a reader.
     */
    public HashMap<Integer, Boolean> getSelectedMap() {
        return mSelectedMap;
    }

    /**
     * Does not call the check listener; whoever calls checkAll keeps the select-all box in step
     * itself.
     */
    public void checkAll() {
        for (NotificationModel model : mNotificationList) {
            mSelectedMap.put(model.getmId(), true);
        }
        notifyDataSetChanged();
    }

    /**
     * Redrawing every row makes onBindViewHolder untick the boxes that were checked.
     */
    public void uncheckAll() {
        mSelectedMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_notification, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        NotificationModel model = mNotificationList.get(position);
        holder.mTitleTV.setText(model.getmTitle());
        holder.mMessageTV.setText(model.getmMessage());
        holder.mDateTimeTV.setText(model.getmDateTime());
        // Holders are reused, so the box state is set from the map on each bind. Otherwise a
        // recycled row would keep the tick of the notification it showed before.
        holder.mCheckBox.setChecked(mSelectedMap.containsKey(model.getmId()));
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    /**
     * Told whether every row is checked after a row's box changes.
     */
    public interface IOnCheckListener {
        void setChecked(boolean checked);
    }

    /**
     * An inner class, so the holder can read the adapter's list, map and listeners.
     */
    class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cb_notification)
        CheckBox mCheckBox;
        @BindView(R.id.tv_title)
        TextView mTitleTV;
        @BindView(R.id.tv_message)
        TextView mMessageTV;
        @BindView(R.id.tv_date_time)
        TextView mDateTimeTV;

        public NotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the box and the rest of the row come to onClick, which tells them apart by view
            // id.
            mCheckBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row no longer maps to an item, for example while it is being
            // removed, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (v.getId() == R.id.cb_notification) {
                int id = mNotificationList.get(position).getmId();
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state.
                if (mCheckBox.isChecked()) {
                    mSelectedMap.put(id, true);
                } else {
                    mSelectedMap.remove(id);
                }
                if (mOnCheckListener != null) {
                    // With 3 notifications, checking the third while two are already checked makes
                    // the map size 3, so true is passed; unchecking any row then passes false.
                    // This works because keys are only ids from this list.
                    mOnCheckListener.setChecked(mSelectedMap.size() == mNotificationList.size());
                }
            } else if (mOnItemClickListener != null) {
                // The row's own view and its position are passed, with 0 as the id.
                mOnItemClickListener.onItemClick(v, position, 0);
            }
        }
    }
}
