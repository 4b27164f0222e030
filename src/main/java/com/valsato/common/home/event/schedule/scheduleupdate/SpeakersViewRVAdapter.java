/*
 * Shows a list of IndustryResponse items as single text rows, putting each item's name into the
 * tv_tags view of an inflated list_item_dashborad_tags layout. The adapter keeps the caller's list
 * by reference and does not copy it, so the caller changes that list and then calls a notify
 * method to refresh the rows.
 */
package com.valsato.common.home.event.schedule.scheduleupdate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

public class SpeakersViewRVAdapter extends RecyclerView.Adapter<SpeakersViewRVAdapter.EventHolder> {


    private Context mContext;
    /**
     * Shared with the caller and must be non-null, because getItemCount reads its size directly.
     */
    private List<IndustryResponse> mSpeakerList ;

    public SpeakersViewRVAdapter(Context context, List<IndustryResponse> speakerList) {
        this.mContext = context;
        this.mSpeakerList = speakerList;
    }

    @Override
    public SpeakersViewRVAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dashborad_tags, parent, false);
        return new SpeakersViewRVAdapter.EventHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SpeakersViewRVAdapter.EventHolder holder, final int position) {
        holder.mNameTV.setText(mSpeakerList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mSpeakerList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_tags)
        TextView mNameTV;

        public EventHolder(View itemView) {
            super(itemView);
            // Fills mNameTV through the generated binding, which must happen before
            // onBindViewHolder touches the field.
            ButterKnife.bind(this, itemView);


        }


    }
}
