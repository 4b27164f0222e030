/*
 * Shows a strip of a delegate's profile flags, one row per UserProfileFlag. Each row shows the
 * flag's mnemonic on a background of its colour code. The list is held by reference and not
 * copied, so changes to it appear only after the owner notifies this adapter.
 */
package com.valsato.common.activity.eventattendees.delegates.adapter;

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
import com.valsato.common.network.models.response.UserProfileFlag;

import java.util.List;

public class DelegateFlagsRVAdapter extends RecyclerView.Adapter<DelegateFlagsRVAdapter.EventHolder> {

    private Context mContext;
    private List<UserProfileFlag> mProfileFlags;

    public DelegateFlagsRVAdapter(Context context, List<UserProfileFlag> profileFlags) {
        mContext = context;
        mProfileFlags = profileFlags;
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flags)
        TextView mFlagsTV;

        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public EventHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_delegate_flags, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        UserProfileFlag profFlag = mProfileFlags.get(position);
        holder.mFlagsTV.setText(profFlag.getFlagMnemonic());
        // The text uses the inverted background colour so the mnemonic contrasts with the flag
        // colour.
        holder.mFlagsTV.setTextColor(getComplementaryColor(profFlag.getColorCode()));
        holder.mFlagsTV.setBackgroundColor(Color.parseColor(profFlag.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return mProfileFlags.size();
    }

    /**
     * Inverts each RGB channel and drops alpha, so "#336699" gives 255-51, 255-102 and 255-153,
     * which is rgb(204, 153, 102) or #CC9966. Color.parseColor throws IllegalArgumentException on
     * a code it cannot parse.
     */
    private int getComplementaryColor(String colorCode) {
        int target = Color.parseColor(colorCode);
        return Color.rgb(255 - Color.red(target), 255 - Color.green(target), 255 - Color.blue(target));
    }
}
