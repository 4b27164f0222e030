/*
 * Shows a list of announcements, one row per item, with the message text and the time it was
 * created. The constructor keeps the list by reference, and both binding and counting read it
 * directly, so changes appear only after the owner notifies the adapter.
 */
package com.valsato.individual.eventlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.Announcement;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class AnnouncementRVAdapter extends RecyclerView.Adapter<AnnouncementRVAdapter.EventHolder> {

    private Context mContext;
    private List<Announcement> mAnnouncementList;

    public AnnouncementRVAdapter(Context context,List<Announcement> announcementList) {
        this.mContext = context;
        this.mAnnouncementList = announcementList;
    }

    /**
     * Holds the two text views, which are looked up once per inflated row so binding does not call
     * findViewById again for every recycled row.
     */
    static class EventHolder extends RecyclerView.ViewHolder{

        TextView mAnnouncementTV,mAnnouncementTimeTV;

        public EventHolder(View v) {
            super(v);
            mAnnouncementTV = v.findViewById(R.id.tv_announcement);
            mAnnouncementTimeTV = v.findViewById(R.id.tv_announcement_time);

        }
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_live_event_announcement, parent, false);
        EventHolder holder = new EventHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        Announcement announcement = mAnnouncementList.get(position);
        holder.mAnnouncementTV.setText(announcement.getMessage());
        // The time label joins the short date and the clock time taken from the same createdAt
        // value, with one space between them.
        holder.mAnnouncementTimeTV.setText(AppUtilityMethods.createShortDateFromTimestamp(announcement.getCreatedAt()).toString() +" "+ AppUtilityMethods.createTimeFromTimestamp(announcement.getCreatedAt()).toString());
    }

    @Override
    public int getItemCount() {
        return mAnnouncementList.size();
    }
}
