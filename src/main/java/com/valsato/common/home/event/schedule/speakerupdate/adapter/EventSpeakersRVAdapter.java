/*
 * Lists the speakers already attached to an event, showing each name in a row whose photo serves
 * as the remove control. The adapter reads mSpeakerList directly for both count and binding, so
 * the caller owns the list and must call a notify method after changing it. A tap on the photo
 * reports the row's adapter position through IOnItemChildClickListener.onRemoveClicked.
 */
package com.valsato.common.home.event.schedule.speakerupdate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

public class EventSpeakersRVAdapter extends RecyclerView.Adapter<EventSpeakersRVAdapter.EventHolder> {

    public static final int TAG = 0;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;



    private Context mContext;
    /**
     * Kept by reference, not copied; caller edits show on the next bind or count.
     */
    private List<SpeakerDetails> mSpeakerList;

    public EventSpeakersRVAdapter(Context context, List<SpeakerDetails> speakerList) {
        this.mContext = context;
        this.mSpeakerList = speakerList;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are taken from the adapter when the holder is created, so setters called later
        // reach only new holders.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remove_speaker, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // Only the name changes per bind; the photo view is never loaded here. The last name is
        // appended only when non-null.
        if(mSpeakerList.get(position).getLastName() != null){
            holder.mNameTV.setText(mSpeakerList.get(position).getFirstName() + " "+mSpeakerList.get(position).getLastName());
        }
        else {
            holder.mNameTV.setText(mSpeakerList.get(position).getFirstName());
        }

    }

    @Override
    public int getItemCount() {
       return mSpeakerList.size();
    }

    /**
     * Static, so it cannot see the adapter's fields and receives the listeners through its
     * constructor instead.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_speaker) TextView mNameTV;
        @BindView(R.id.iv_speaker) ImageView mSpeakerIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView,
                           IOnItemClickListener onItemClickListener,
                           IOnItemChildClickListener onItemChildClickListener) {

            super(itemView);

            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;

            ButterKnife.bind(this, itemView);

            // Only the photo is made clickable; taps elsewhere on the row are not listened to.
            mSpeakerIV.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_speaker:
                {
                    if(mOnItemChildClickListener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the row is being
                        // removed, and it is passed on unchanged.
                        mOnItemChildClickListener.onRemoveClicked(getAdapterPosition());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Callback for a tap on a row's photo, given that row's adapter position, which is also its
     * index in mSpeakerList.
     */
    public interface IOnItemChildClickListener {

        void onRemoveClicked(int position);
    }

}
