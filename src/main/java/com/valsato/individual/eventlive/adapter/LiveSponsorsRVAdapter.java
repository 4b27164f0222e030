/*
 * Shows sponsors as rows of a name and a picture, and passes row taps with the adapter position to
 * an optional item listener. The list passed in is kept, not copied, so callers must notify the
 * adapter after changing it. The listener must be set before rows are created, since each holder
 * copies it.
 */
package com.valsato.individual.eventlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.SponsorDataDetail;

import java.util.List;

public class LiveSponsorsRVAdapter extends RecyclerView.Adapter<LiveSponsorsRVAdapter.EventHolder> {

    private Context mContext;
    private List<SponsorDataDetail> mSponsorList;
    private IOnItemClickListener mOnItemClickListener;

    public LiveSponsorsRVAdapter(Context context, List<SponsorDataDetail> sponsorList) {
        mContext = context;
        mSponsorList = sponsorList;

    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_sponsor, parent, false);
        return new EventHolder(v, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        SponsorDataDetail sponsorDataDetail = mSponsorList.get(position);
        // The title comes from the sponsor's name and the picture from its image path.
        holder.tvTitle.setText(sponsorDataDetail.getName());
        String imagePath = sponsorDataDetail.getImage();
        // A non-null path gets a fixed storage host prefix and is loaded resized to 100 by 100
        // pixels. A null path still goes through Glide, so a reused row does not keep the old
        // picture.
        if (imagePath != null) {
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + imagePath).override(100, 100).into(holder.itemImage);
        } else {
            Glide.with(mContext).load((String) null).into(holder.itemImage);
        }
    }

    @Override
    public int getItemCount() {
        return mSponsorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvTitle;
        ImageView itemImage;
        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener listener) {
            super(itemView);
            // Looked up once when the holder is made, then reused for every bind of this row view.
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            mOnItemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION if the row was removed before the
            // layout updated; it is forwarded unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
