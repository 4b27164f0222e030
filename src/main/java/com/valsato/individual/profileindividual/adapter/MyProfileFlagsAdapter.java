/*
 * Shows ProfileFlag items as coloured labels in a RecyclerView, one list_item_profile_interest row
 * per flag. onCreateViewHolder inflates a row and wraps it in an EventHolder, which looks up its
 * views in its constructor. onBindViewHolder then styles the label for the flag at that position.
 * The flag's description string is used as the background colour and its inverted colour as the
 * text colour, so it must be a string Color.parseColor accepts. The list is kept by reference, so
 * its contents at bind time decide what is shown.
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
import com.valsato.common.network.models.response.ProfileFlag;

import java.util.List;

public class MyProfileFlagsAdapter extends RecyclerView.Adapter<MyProfileFlagsAdapter.EventHolder> {
    private List<ProfileFlag> userFlagList;
    private Context mContext;


    public MyProfileFlagsAdapter(Context mContext, List<ProfileFlag> userFlagList) {
        this.mContext = mContext;
        this.userFlagList = userFlagList;
    }


    @NonNull
    @Override
    public MyProfileFlagsAdapter.EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_interest, parent, false);
        return new MyProfileFlagsAdapter.EventHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyProfileFlagsAdapter.EventHolder holder, int position) {
        ProfileFlag profileFlag = userFlagList.get(position);

        // Holders are reused, so both branches set visibility. Without the VISIBLE call, a row
        // hidden for an unsubscribed flag would stay hidden when it is reused for a subscribed
        // one.
        if (profileFlag.isSubscribed()) {
            holder.mInterestTV.setText(profileFlag.getEnumMemberCaption());
            holder.mInterestTV.setTextColor(getComplementaryColor(profileFlag.getDescription()));
            holder.mInterestTV.setBackgroundColor(Color.parseColor(profileFlag.getDescription()));

            holder.mInterestDescriptionRV.setHasFixedSize(true);
            holder.mInterestTV.setVisibility(View.VISIBLE);
        } else
            holder.mInterestTV.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return userFlagList.size();
    }

    // get the complementary color of this color
    private int getComplementaryColor(String colorString) {
        // Each RGB channel is inverted and alpha is dropped, because Color.rgb gives an opaque
        // colour. For example, #336699 (51, 102, 153) becomes (204, 153, 102), which is #CC9966. A
        // string parseColor cannot read makes it throw IllegalArgumentException.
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
