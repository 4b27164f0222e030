/*
 * Shows sponsors grouped under expandable headers, with one SponsorData per group and one child
 * row per SponsorDataDetail. Header rows show the group title; child rows show the sponsor's logo,
 * name, "city, country", industry and website. The adapter registers itself as its own expand and
 * collapse listener and records the one group it last saw expand. Expanding a different group
 * toggles that recorded group, so at most one group stays open through this path.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.SponsorData;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.views.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.valsato.common.views.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.valsato.common.views.expandablerecyclerview.models.ExpandableGroup;
import com.valsato.common.views.expandablerecyclerview.viewholders.ChildViewHolder;
import com.valsato.common.views.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class SponsorExpandableAdapter extends ExpandableRecyclerViewAdapter<SponsorExpandableAdapter.SponsorViewHolder, SponsorExpandableAdapter.ItemViewHolder> implements GroupExpandCollapseListener {
    private Context mContext;
    /**
     * The one group recorded as open, or null when none is recorded; onGroupExpanded and
     * onGroupCollapsed are the only places that change it.
     */
    private ExpandableGroup mLastExpandedGroup;
    private IOnItemClickListener mOnItemClickListener;

    public SponsorExpandableAdapter(Context mContext, List<SponsorData> groups) {
        super(groups);
        // Registering itself here is what makes onGroupExpanded and onGroupCollapsed run, which
        // keeps only one group open at a time.
        setOnGroupExpandCollapseListener(this);
        this.mContext = mContext;
    }

    /**
     * Child holders copy the listener when they are created, so this must be set before rows are
     * created to reach them.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SponsorViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_header, parent, false);
        return new SponsorViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_child, parent, false);
        return new ItemViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindChildViewHolder(ItemViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {

       // The cast needs every group to be SponsorData, which the constructor's List<SponsorData>
       // ensures.
       SponsorDataDetail sponsor = ((SponsorData)group).getItems().get(childIndex);

        String url= sponsor.getImage();

        // With no image, any Glide request on the reused view is cleared and the profile drawable
        // is shown as the background instead.
        if(url==null) {
            Glide.clear(holder.mSponsorImageIV);
            holder.mSponsorImageIV.setBackground(AppCompatResources.getDrawable(mContext,R.drawable.profile));
        } else {
           if(url!=null) {
               holder.mSponsorImageIV.setBackground(null);
               // The stored value is a relative key: it is put after a fixed storage host prefix,
               // and the image is sized to 100 by 100 pixels; the background is cleared first so
               // the placeholder does not show behind the logo.
               Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + url).override(100, 100).into(holder.mSponsorImageIV);
           }
        }

        holder.mNameTV.setText(sponsor.getName());
        // For example, "Pune" and "India" give "Pune, India"; a null part is printed as the word
        // "null".
        holder.mAddressTV.setText(sponsor.getCity()+", "+sponsor.getCountry());
        holder.mIndustryTV.setText(sponsor.getIndustryName());
        holder.mWebsiteTV.setText(sponsor.getWebsite());
    }

    @Override
    public void onBindGroupViewHolder(SponsorViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {

       SponsorData sponsorData = (SponsorData) group;

        holder.mSponsorHeaderLabel.setText(sponsorData.getTitle());

    }

    @Override
    public void onGroupExpanded(ExpandableGroup expandedGroup) {
        // For example, with group A recorded, expanding B toggles A and records B; expanding the
        // first group, or A again, just records it.
        if (mLastExpandedGroup != null && mLastExpandedGroup != expandedGroup) {
            toggleGroup(mLastExpandedGroup);
            mLastExpandedGroup = expandedGroup;
        } else {
            mLastExpandedGroup = expandedGroup;
        }
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
        // Only collapsing the recorded group clears the record; collapsing any other group leaves
        // it as is.
        if (mLastExpandedGroup == null) {
            return;
        }
        if (mLastExpandedGroup == group) {
            mLastExpandedGroup = null;
        }
    }
    /**
     * Header row holder showing the group title; the edit icon is found but hidden.
     */
    public static class SponsorViewHolder extends GroupViewHolder {

        private TextView mSponsorHeaderLabel;
        private ImageView mSponsorHeaderEdit;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            mSponsorHeaderLabel = (TextView) itemView.findViewById(R.id.lblListHeader);
            mSponsorHeaderEdit= (ImageView) itemView.findViewById(R.id.iv_header_edit);

            mSponsorHeaderEdit.setVisibility(View.GONE);

            // The whole row and the hidden edit icon both send clicks to this holder's own handler
            // from GroupViewHolder.
            itemView.setOnClickListener(this);
            mSponsorHeaderEdit.setOnClickListener(this);

        }

        @Override
        public void expand() {
            super.expand();
        }

        @Override
        public void collapse() {
            super.collapse();
        }

    }

    /**
     * Child row holder that holds the views for one sponsor and the listener passed in when it was
     * created.
     */
    public static class ItemViewHolder extends ChildViewHolder  implements View.OnClickListener  {

        private IOnItemClickListener mOnItemClickListener;
        private ImageView mSponsorImageIV;
        private ImageView mDeleteIV;
        private ImageView mEditIV;
        private TextView mNameTV;
        private TextView mAddressTV;
        private TextView mWebsiteTV;
        private TextView mIndustryTV;

        public ItemViewHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            mOnItemClickListener= onItemClickListener;
            mSponsorImageIV= (ImageView) itemView.findViewById(R.id.iv_sponsor);
            mDeleteIV= (ImageView) itemView.findViewById(R.id.iv_delete);
            mEditIV= (ImageView) itemView.findViewById(R.id.iv_edit);
            mNameTV= (TextView) itemView.findViewById(R.id.tv_name);
            mAddressTV= (TextView) itemView.findViewById(R.id.tv_location);
            mWebsiteTV= (TextView) itemView.findViewById(R.id.tv_website);
            mIndustryTV= (TextView) itemView.findViewById(R.id.tv_industry);

            // Click handling is wired to the delete and edit icons, but both are then hidden, so
            // no click reaches onClick from them.
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);

            // Hide sponsor edit or delete options to attendees
            mDeleteIV.setVisibility(View.GONE);
            mEditIV.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
