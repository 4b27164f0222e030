/*
 * Shows UserProfileFlag items as coloured labels in a RecyclerView, one list_item_profile_interest
 * row per entry, with every row visible. onCreateViewHolder inflates the row and builds an
 * EventHolder that binds its views. onBindViewHolder writes the caption and colours for the entry
 * at the given position. The colour code string must be one Color.parseColor accepts, because it
 * sets both the background and, inverted, the text colour.
 */
package com.valsato.individual.profileindividual.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

public class ProfileFlagsAdapter extends RecyclerView.Adapter<ProfileFlagsAdapter.EventHolder> {
    private List<UserProfileFlag> userFlagList;
    private Context mContext;


    public ProfileFlagsAdapter(Context mContext, List<UserProfileFlag> userFlagList) {
        this.mContext = mContext;
        this.userFlagList = userFlagList;
    }


    @NonNull
    @Override
    public ProfileFlagsAdapter.EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_interest, parent, false);
        return new ProfileFlagsAdapter.EventHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ProfileFlagsAdapter.EventHolder holder, int position) {
        UserProfileFlag profileFlag = userFlagList.get(position);

        // All three label properties are written on every bind, so a reused holder never keeps
        // another entry's caption or colours.
        holder.mInterestTV.setText(profileFlag.getFlagCaption());
        holder.mInterestTV.setTextColor(getComplementaryColor(profileFlag.getColorCode()));
        holder.mInterestTV.setBackgroundColor(Color.parseColor(profileFlag.getColorCode()));

        holder.mInterestDescriptionRV.setHasFixedSize(true);
    }


    @Override
    public int getItemCount() {
        return userFlagList.size();
    }

    // get the complementary color of this color
    private int getComplementaryColor(String colorString) {
        // The colour is inverted channel by channel and made opaque by Color.rgb. For example,
        // #FF0000 (255, 0, 0) gives (0, 255, 255), which is cyan. A malformed code throws
        // IllegalArgumentException from parseColor.
        int color = Color.parseColor(colorString);
        int complement = Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
        return complement;
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_interest)
        TextView mInterestTV;
        @BindView(R.id.rv_interest_description)
        RecyclerView mInterestDescriptionRV;


        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
