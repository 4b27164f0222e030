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

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.network.models.response.EventInfoSponsor;

import java.util.List;
import java.util.Locale;

/**
 * Shows up to six sponsors in a RecyclerView, each row with a name and a logo. When there are more
 * than six sponsors, the sixth slot becomes a "+N more" tile. getItemCount caps the rows,
 * getItemViewType picks the tile only for longer lists, and onBindViewHolder fills the name and
 * either a placeholder or a Glide image. Normal-row clicks go to the IOnSponsorItemClickListener
 * each holder captured when it was created. Tapping the tile only toasts its text.
 */
public class SponsorsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_NORMAL = 1;
    public static final int VIEW_MORE = 2;

    private List<EventInfoSponsor> itemsList;
    private Context mContext;
    /**
     * Each NormalViewHolder copies this when it is created, so set it before rows are built;
     * holders that already exist keep the previous value.
     */
    private IOnSponsorItemClickListener mOnItemClickListener;

    public SponsorsRVAdapter(Context context, List<EventInfoSponsor> listItems) {
        this.itemsList = listItems;
        this.mContext = context;
    }

    public void setOnItemClickListener(IOnSponsorItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface IOnSponsorItemClickListener {
        /**
         * From this adapter, type is 0 and position comes from getAdapterPosition, which is -1 for
         * a row being removed.
         */
        void onSponsorItemClick(View v, int position, int type);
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

            // getItemViewType yields only VIEW_NORMAL or VIEW_MORE, so this branch is reached only
            // for types this adapter does not produce.
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {

            case VIEW_NORMAL:

                if (holder instanceof NormalViewHolder) {
                    EventInfoSponsor item = itemsList.get(position);
                    String imageURL = itemsList.get(position).getImage();
                    String name = itemsList.get(position).getName();

                    NormalViewHolder viewHolder = (NormalViewHolder) holder;
                    viewHolder.tvTitle.setText(name);

                    // A null image key shows the placeholder. Glide.clear cancels any load still
                    // pending on this recycled ImageView first, so a late result cannot replace
                    // the placeholder.
                    if (imageURL == null) {
                        Glide.clear(viewHolder.itemImage);
                        viewHolder.itemImage.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
                    } else if(imageURL != null) {
                        // Removes a placeholder background left by an earlier bind of this reused
                        // holder. The key is appended to a fixed Amazon S3 host prefix and loaded
                        // at 100x100 px.
                        viewHolder.itemImage.setBackground(null);
                        Glide.with(mContext)
                                .load("https://s3.us-east-2.amazonaws.com/"+imageURL)
                                .override(100,100)
                                .into(viewHolder.itemImage);
                    }
                }
                break;

            case VIEW_MORE:

                if (holder instanceof MoreViewHolder) {
                    MoreViewHolder moreHolder = (MoreViewHolder) holder;
                    // Reached only when there are more than six sponsors. With 10 sponsors, five
                    // are named and this reads "+5 more".
                    moreHolder.tvTitle.setText(String.format(Locale.getDefault(), "+%d more", itemsList.size() - 5));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Rows are capped at six: 4 sponsors give 4 rows and 20 give 6.
        return Math.min(itemsList.size(), 6);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it follows the slot rather than the sponsor.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The tile appears only when more than six sponsors exist. Six sponsors give six named
        // rows at positions 0-5, and seven give five names plus "+2 more".
        if (position == 5 && itemsList.size() > 6) {
            return VIEW_MORE;
        }
        return VIEW_NORMAL;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView tvTitle;
        ImageView itemImage;
        IOnSponsorItemClickListener mOnItemClickListener;

        public NormalViewHolder(View view, IOnSponsorItemClickListener onItemClickListener)
        {
            super(view);

            this.mOnItemClickListener = onItemClickListener;
            // The whole row is clickable, and the position is read when the click happens.
            view.setOnClickListener(this);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.itemImage = view.findViewById(R.id.itemImage);
        }

        @Override
        public void onClick(View view)
        {
            if (mOnItemClickListener != null)
            {
                mOnItemClickListener.onSponsorItemClick(view, getAdapterPosition(), 0);
            }
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView itemImage;

        public MoreViewHolder(View view)
        {
            super(view);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.itemImage = view.findViewById(R.id.itemImage);

            // The tile ignores the sponsor listener; a click only shows a toast.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Shows the "+N more" text that onBindViewHolder put on this tile.
                    Toast.makeText(v.getContext(), tvTitle.getText(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
