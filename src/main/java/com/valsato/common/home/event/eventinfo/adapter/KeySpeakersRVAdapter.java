/*
 * Lists every key speaker in a RecyclerView, one row each with a name and a photo. getItemViewType
 * returns VIEW_NORMAL for every position, so onCreateViewHolder inflates the speaker row layout
 * and onBindViewHolder fills it. The name is the first and last name joined by a space, and the
 * photo is either a placeholder drawable or an image loaded by Glide. Row clicks go to the shared
 * IOnItemClickListener kept on the adapter. The holders read it at click time, so setting it later
 * still reaches existing rows. Views are found with findViewById.
 */
package com.valsato.common.home.event.eventinfo.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.EventInfoKeySpeaker;

import java.util.List;
import java.util.Locale;

public class KeySpeakersRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_NORMAL = 1;
    public static final int VIEW_MORE = 2;

    private List<EventInfoKeySpeaker> itemsList;
    private Context mContext;
    /**
     * The inner holders declare no listener field of their own, so their clicks read this adapter
     * field directly, at the moment of each click.
     */
    private IOnItemClickListener mOnItemClickListener;

    public KeySpeakersRVAdapter(Context context, List<EventInfoKeySpeaker> listItems) {
        this.itemsList = listItems;
        this.mContext = context;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case VIEW_NORMAL:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_normal_speaker, null);
                holder = new NormalViewHolder(itemView, mOnItemClickListener);
                break;

            case VIEW_MORE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more, null);
                holder = new MoreViewHolder(itemView);
                break;

            // An unknown view type leaves holder null. getItemViewType here yields only
            // VIEW_NORMAL.
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder has type VIEW_NORMAL because getItemViewType returns only that value.
        switch (holder.getItemViewType()) {
            case VIEW_NORMAL:

                if (holder instanceof NormalViewHolder) {
                    EventInfoKeySpeaker item = itemsList.get(position);
                    // The last name is added only when present: "Ana" and "Ruiz" give "Ana Ruiz",
                    // and a null last name gives "Ana". A null first name with a last name gives
                    // "null Ruiz" through string concatenation.
                    if (item.getLastName() != null) {
                        ((NormalViewHolder) holder).tvTitle.setText(item.getFirstName() + " " + item.getLastName());
                    } else {
                        ((NormalViewHolder) holder).tvTitle.setText(item.getFirstName());
                    }
                    String imageURL = itemsList.get(position).getImage();
                    // A null image key shows the placeholder. Glide.clear first cancels any load
                    // still pending on this recycled view so it cannot overwrite the placeholder.
                    if (imageURL == null) {
                        NormalViewHolder imageHolder = (NormalViewHolder) holder;
                        Glide.clear(imageHolder.itemImage);
                        imageHolder.itemImage.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
                    } else if(imageURL != null) {
                        ((NormalViewHolder) holder).itemImage.setBackground(null);
                        Glide.with(mContext)
                                .load("https://s3.us-east-2.amazonaws.com/"+imageURL)
                                .override(100,100)
                                .into(((NormalViewHolder) holder).itemImage);
                    }
                }
                break;

            case VIEW_MORE:

                if (holder instanceof MoreViewHolder) {
                    MoreViewHolder moreHolder = (MoreViewHolder) holder;
                    // Counts speakers beyond the first five: with 8 speakers this reads "+3 more".
                    moreHolder.tvTitle.setText(String.format(Locale.getDefault(), "+%d more", itemsList.size() - 5));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // No cap: each speaker gets a row, and an empty list shows nothing.
        return itemsList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it tracks the slot, not the speaker.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_NORMAL;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView tvTitle;
        ImageView itemImage;

        /**
         * The item view is the click target, so onClick receives the whole row.
         */
        public NormalViewHolder(View view, IOnItemClickListener onItemClickListener)
        {
            super(view);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.itemImage = view.findViewById(R.id.itemImage);

            // The holder has no field of this name, so this writes the adapter's
            // mOnItemClickListener with the value the adapter itself passed in.
            mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            int viewID = view.getId();

            if (mOnItemClickListener != null)
            {
                // Position may be -1 (NO_POSITION) if the row is being removed, and type is 0.
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView itemImage;

        public MoreViewHolder(View view) {
            super(view);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.itemImage = view.findViewById(R.id.itemImage);

            // The tile forwards clicks to the same adapter listener with type 0, exactly like a
            // normal row.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int viewID = view.getId();

                    if (mOnItemClickListener != null)
                    {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
                }
            });
        }
    }
}
