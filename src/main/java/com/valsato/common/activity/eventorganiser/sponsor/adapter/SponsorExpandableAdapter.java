/*
 * Renders sponsor groups as an expandable RecyclerView list: each SponsorData is a header showing
 * its title, and its SponsorDataDetail items are child rows with an image, name, city and country,
 * industry and website. The adapter registers itself as its own expand and collapse listener and
 * remembers the last expanded group, so opening another group collapses the one before. Child
 * holders receive whichever item click listener is set when they are created. Edit and delete
 * icons on headers and rows are hidden.
 */
package com.valsato.common.activity.eventorganiser.sponsor.adapter;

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

public class SponsorExpandableAdapter extends ExpandableRecyclerViewAdapter<SponsorExpandableAdapter.SponsorViewHolder,
        SponsorExpandableAdapter.ItemViewHolder> implements GroupExpandCollapseListener {
    /**
     * Most recently expanded group that is still open, or null when none is tracked;
     * onGroupExpanded and onGroupCollapsed keep it current.
     */
    private ExpandableGroup mLastExpandedGroup;
    private Context mContext;
    /**
     * Handed to each child holder at creation; null until setOnItemClickListener is called.
     */
    private IOnItemClickListener mOnItemClickListener;

    public SponsorExpandableAdapter(Context context, List<SponsorData> groups) {
        super(groups);
        // Registering itself is what drives the single-open-group behaviour in onGroupExpanded.
        setOnGroupExpandCollapseListener(this);
        this.mContext = context;
    }

    /**
     * Holders created before this call keep the listener they were given, so set it before rows
     * are created.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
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
        // Each child holder captures the listener value current at this moment.
        return new ItemViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindChildViewHolder(ItemViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Groups given to this adapter must be SponsorData or this cast fails; childIndex selects
        // the detail within that group.
        SponsorDataDetail sponsor = ((SponsorData) group).getItems().get(childIndex);

        String imgUrl = sponsor.getImage();
        // With no image path, any pending Glide load on the view is cancelled and its image
        // cleared, and the profile drawable is shown as the background instead.
        if (imgUrl == null) {
            Glide.clear(holder.mSponsorImageIV);
            holder.mSponsorImageIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (imgUrl != null) {
            // Removing the placeholder background keeps a row reused from the no-image case from
            // still showing it.
            holder.mSponsorImageIV.setBackground(null);
            // The stored value is a path appended to a fixed storage host address; override asks
            // Glide for a 100 by 100 pixel image.
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + imgUrl).override(100, 100).into(holder.mSponsorImageIV);
        }

        holder.mNameTV.setText(sponsor.getName());
        // City and country are joined with a comma and a space, so Pune and India become Pune,
        // India.
        holder.mAddressTV.setText(sponsor.getCity() + ", " + sponsor.getCountry());
        holder.mIndustryTV.setText(sponsor.getIndustryName());
        holder.mWebsiteTV.setText(sponsor.getWebsite());
    }

    @Override
    public void onBindGroupViewHolder(SponsorViewHolder holder, int flatPosition, ExpandableGroup group) {
        SponsorData sponsor = (SponsorData) group;
        // The header shows the group's title, which the fragment sets up with updateTitleAndItems
        // before the data arrives here.
        holder.mSponsorHeaderLabel.setText(sponsor.getTitle());
    }

    @Override
    public void onGroupExpanded(ExpandableGroup group) {
        // Trace: A opens with nothing tracked, so A is stored; reopening A keeps it; B opening
        // while A is tracked takes the else branch.
        if (mLastExpandedGroup == null || mLastExpandedGroup == group) {
            mLastExpandedGroup = group;
        } else {
            // Keep only one group open: collapse the previously expanded one
            toggleGroup(mLastExpandedGroup);
            // Set after the toggle so B ends as the tracked group even if collapsing A calls
            // onGroupCollapsed and clears the field.
            mLastExpandedGroup = group;
        }
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
        // Nothing is tracked, so there is nothing to clear.
        if (mLastExpandedGroup == null)
            return;

        // Collapsing a group other than the tracked one leaves the tracking unchanged.
        if (mLastExpandedGroup == group) {
            mLastExpandedGroup = null;
        }
    }

    /**
     * Header row holder that shows the group title and hides the edit icon.
     */
    public static class SponsorViewHolder extends GroupViewHolder {

        private TextView mSponsorHeaderLabel;
        private ImageView mSponsorHeaderEdit;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            mSponsorHeaderLabel = (TextView) itemView.findViewById(R.id.lblListHeader);
            mSponsorHeaderEdit = (ImageView) itemView.findViewById(R.id.iv_header_edit);

            // Header taps go to the click handling inherited from GroupViewHolder, which this
            // holder does not override.
            itemView.setOnClickListener(this);

            mSponsorHeaderEdit.setVisibility(View.GONE);
        }

        /**
         * expand and collapse only defer to GroupViewHolder.
         */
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
     * Child row holder that looks up its views with findViewById; a list_child layout without
     * iv_delete or iv_edit makes the constructor throw when it hides them.
     */
    public static class ItemViewHolder extends ChildViewHolder implements View.OnClickListener {
        private TextView mNameTV;
        private TextView mAddressTV;
        private TextView mIndustryTV;
        private TextView mWebsiteTV;
        private ImageView mSponsorImageIV;
        private IOnItemClickListener mOnItemClickListener;
        private ImageView mDeleteIV;
        private ImageView mEditIV;

        public ItemViewHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;

            mSponsorImageIV = (ImageView) itemView.findViewById(R.id.iv_sponsor);
            mDeleteIV = (ImageView) itemView.findViewById(R.id.iv_delete);
            mEditIV = (ImageView) itemView.findViewById(R.id.iv_edit);
            mNameTV = (TextView) itemView.findViewById(R.id.tv_name);
            mAddressTV = (TextView) itemView.findViewById(R.id.tv_location);
            mWebsiteTV = (TextView) itemView.findViewById(R.id.tv_website);
            mIndustryTV = (TextView) itemView.findViewById(R.id.tv_industry);

            // Edit and delete icons are hidden on every sponsor row.
            mDeleteIV.setVisibility(View.GONE);
            mEditIV.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {

        }

    }

}
