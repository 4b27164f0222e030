/*
 * Shows a list of ProfileFlag items in a RecyclerView, one row per flag, with the caption drawn on
 * a background colour parsed from the flag's description, text in the inverted colour, and a
 * Follow or Unfollow label from its subscription state. Listeners must be set before rows are
 * created, because onCreateViewHolder hands the current listeners to each new holder and later
 * setter calls never reach holders already made. Taps on the follow label go to the child listener
 * and other taps on the row go to the item listener, both with the holder's adapter position.
 */
package com.valsato.individual.interest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ProfileFlag;

import java.util.List;

public class AllTagsRVAdapter extends RecyclerView.Adapter<AllTagsRVAdapter.EventHolder> {
    private Context mContext;
    private List<ProfileFlag> profileFlagList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public AllTagsRVAdapter(Context mContext, List<ProfileFlag> profileFlagList) {
        this.mContext = mContext;
        this.profileFlagList = profileFlagList;
    }

    /**
     * Only holders created after this call receive the listener; while it is null, row taps are
     * ignored.
     */
    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_tags, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, final int position) {
        ProfileFlag profileFlag = profileFlagList.get(position);
        holder.mNameTV.setText(profileFlag.getEnumMemberCaption());
        holder.mNameTV.setTextColor(getComplementaryColor(profileFlag.getDescription()));
        // Color.parseColor throws IllegalArgumentException if the description is not a colour
        // string it accepts, such as "#FF0000"; the text colour above parses the same string, so
        // it fails first.
        holder.mNameTV.setBackgroundColor(Color.parseColor(profileFlag.getDescription()));

        holder.mFollowTV.setText(profileFlag.isSubscribed() ? "Unfollow" : "Follow");
    }

    /**
     * Inverts each RGB channel and drops any transparency: "#336699" (51, 102, 153) becomes the
     * opaque (204, 153, 102), which is #CC9966.
     */
    private int getComplementaryColor(String colorString) {
        // convert the color string to integer
        int color = Color.parseColor(colorString);

        // get complementary color
        color = Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));

        return color;
    }

    @Override
    public int getItemCount() {
        return profileFlagList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_follow)
        TextView mFollowTV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mFollowTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row and the follow label share this handler, so the view id decides which
            // listener runs; getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the
            // row is no longer tied to an item.
            switch (view.getId()) {
                case R.id.tv_follow:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
            }

        }
    }
}
