/*
 * Shows at most six exhibitors in a RecyclerView. getItemCount caps the rows at six,
 * getItemViewType turns position 5 into a "more" tile, and onCreateViewHolder and onBindViewHolder
 * build and fill a holder of the matching type. Normal rows show the exhibitor's name and either a
 * placeholder drawable or an image loaded by Glide. The tile shows how many exhibitors lie past
 * the first five and toasts that text when tapped. Normal-row clicks go to the listener set
 * through setOnItemClickListener. The list is held by reference and read on each bind and count.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.network.models.response.EventInfoExhibitor;

import java.util.List;
import java.util.Locale;

public class ExhibitorsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_NORMAL = 1;
    public static final int VIEW_MORE = 2;

    private List<EventInfoExhibitor> itemsList;
    private Context mContext;
    /**
     * Copied into each NormalViewHolder when it is created, so it must be set before rows are
     * first built; holders made earlier keep the old value.
     */
    private IOnExhibitorItemClickListener mOnItemClickListener;

    public ExhibitorsRVAdapter(Context context, List<EventInfoExhibitor> listItems) {
        this.itemsList = listItems;
        this.mContext = context;
    }

    public void setOnItemClickListener(IOnExhibitorItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface IOnExhibitorItemClickListener {
        /**
         * From this adapter, type is 0 and position comes from getAdapterPosition, which can be -1
         * (NO_POSITION) for a row that is being removed.
         */
        void onExhibitorItemClick(View v, int position, int type);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case VIEW_NORMAL:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_normal, null);
                holder = new NormalViewHolder(itemView, mOnItemClickListener);
                break;

            case VIEW_MORE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more, null);
                holder = new MoreViewHolder(itemView);
                break;

            // getItemViewType returns only VIEW_NORMAL or VIEW_MORE, so holder stays null only for
            // a view type this adapter never produces.
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's type matches what getItemViewType returned for this position, so position 5
        // takes the VIEW_MORE branch.
        switch (holder.getItemViewType()) {

            case VIEW_NORMAL:

                if (holder instanceof NormalViewHolder) {
                    EventInfoExhibitor item = itemsList.get(position);
                    ((NormalViewHolder) holder).tvTitle.setText(item.getName());
                    NormalViewHolder imageHolder = (NormalViewHolder) holder;
                    String imageURL = itemsList.get(position).getImage();

                    // A null image key shows the placeholder. Glide.clear first cancels any load
                    // still pending on this recycled ImageView, so an earlier request cannot
                    // replace the placeholder later.
                    if (imageURL == null) {
                        Glide.clear(((NormalViewHolder) holder).itemImage);
                        imageHolder.itemImage.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
                    } else if(imageURL != null) {
                        // Drops a placeholder background left by an earlier bind of this reused
                        // view. The image key is appended to a fixed Amazon S3 host prefix and
                        // loaded at 100x100 px.
                        imageHolder.itemImage.setBackground(null);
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
                    // The count excludes the five named rows. With 9 exhibitors the tile reads "+4
                    // more", and with exactly 6 it reads "+1 more" in the sixth slot.
                    moreHolder.tvTitle.setText(String.format(Locale.getDefault(), "+%d more", itemsList.size() - 5));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Three exhibitors give 3 rows, so position 5 never exists and no tile appears. Ten
        // exhibitors give 6 rows: five names plus the tile.
        return Math.min(itemsList.size(), 6);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids follow the slot rather than the exhibitor shown in
        // it.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on position, not on list size, so any list of six or more gets the tile at
        // position 5.
        if (position == 5) {
            return VIEW_MORE;
        } else {
            return VIEW_NORMAL;
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the IDs in the annotations, so each layout
     * inflated for it must contain both views.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemImage)
        ImageView itemImage;
        IOnExhibitorItemClickListener mOnItemClickListener;

        public NormalViewHolder(View view, IOnExhibitorItemClickListener onItemClickListener)
        {
            super(view);

            this.mOnItemClickListener = onItemClickListener;
            // The whole row is the click target, and onClick reports the adapter position at click
            // time rather than at bind time.
            view.setOnClickListener(this);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view)
        {
            if (mOnItemClickListener != null)
            {
                mOnItemClickListener.onExhibitorItemClick(view, getAdapterPosition(), 0);
            }
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemImage)
        ImageView itemImage;

        public MoreViewHolder(View view)
        {
            // Unlike normal rows, this tile does not use the adapter's listener; its click only
            // shows a toast.
            super(view);

            ButterKnife.bind(this, itemView);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Shows the tile's current "+N more" text, which onBindViewHolder set.
                    Toast.makeText(v.getContext(), tvTitle.getText(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
