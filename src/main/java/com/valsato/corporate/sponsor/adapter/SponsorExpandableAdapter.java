/*
 * Shows sponsor levels (SponsorData) as expandable groups with their sponsors (SponsorDataDetail)
 * as child rows, and lets groups be dragged into a new order. mLastExpandedGroup tracks one open
 * group: opening another group collapses the previous one, and collapseAllGroups closes the
 * tracked one. In reorder mode (setReorder), headers show a drag handle and tapping them no longer
 * expands; touching the handle starts a drag through the helper given to setItemTouchHelper. Moves
 * then come back through onItemMove. Row clicks are turned from flat adapter positions into group
 * and child indexes before reaching the listeners.
 */
package com.valsato.corporate.sponsor.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.SponsorData;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.utils.Logger;
import com.valsato.common.views.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.valsato.common.views.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.valsato.common.views.expandablerecyclerview.models.ExpandableGroup;
import com.valsato.common.views.expandablerecyclerview.models.ExpandableListPosition;
import com.valsato.common.views.expandablerecyclerview.viewholders.ChildViewHolder;
import com.valsato.common.views.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.List;

public class SponsorExpandableAdapter extends
        ExpandableRecyclerViewAdapter<SponsorExpandableAdapter.SponsorViewHolder, SponsorExpandableAdapter.ItemViewHolder>
implements GroupExpandCollapseListener, ISponsorItemTouchListener{

    private static final Logger LOGGER = Logger.getLogger(SponsorExpandableAdapter.class);
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;
    private IOnGroupItemChildClickListener mOnGroupItemChildClickListener;
    /**
     * The one group this adapter treats as open, or null; updated by onGroupExpanded and
     * onGroupCollapsed.
     */
    private ExpandableGroup mLastExpandedGroup;
    /**
     * When true, headers show the reorder handle, header taps do not toggle and onItemMove swaps
     * groups. Headers already bound pick up the handle change only when rebound.
     */
    private boolean mIsReorder;
    /**
     * Must be set before any reorder handle is touched, because onTouch calls startDrag on it
     * without a null check.
     */
    private ItemTouchHelper mItemTouchHelper;


    /**
     * Registers itself as the expand/collapse listener so it can keep a single group open.
     */
    public SponsorExpandableAdapter(Context context, List<SponsorData> groups) {
        super(groups);
        setOnGroupExpandCollapseListener(this);
        mContext = context;
    }

    public void setReorder(boolean isReorder) {
        mIsReorder = isReorder;
    }

    public void setItemTouchHelper(ItemTouchHelper touchHelper) {
        mItemTouchHelper = touchHelper;
    }

    /**
     * Closes only the tracked group, then forgets it; with nothing tracked it does nothing.
     */
    public void collapseAllGroups() {
        if (mLastExpandedGroup != null) {
            toggleGroup(mLastExpandedGroup);
            mLastExpandedGroup = null;
        }
    }

    /**
     * Listeners are read when view holders are created. Holders created before a setter call keep
     * the listener they were given, which may be null.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnGroupItemChildClickListener(IOnGroupItemChildClickListener listener) {
        mOnGroupItemChildClickListener = listener;
    }

    @Override
    public SponsorViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header, parent, false);
        return new SponsorViewHolder(view, mOnGroupItemChildClickListener);
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_child, parent, false);
        return new ItemViewHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }


    /**
     * Binds one sponsor row. With an image key, Glide loads it from the S3 host prefix resized to
     * 100 by 100. With no key, any pending Glide load on this recycled view is cleared, so a late
     * image cannot replace the placeholder.
     */
    @Override
    public void onBindChildViewHolder(ItemViewHolder holder, int flatPosition,
                                      ExpandableGroup group, int childIndex) {
        SponsorDataDetail detail = ((SponsorData) group).getItems().get(childIndex);
        String imageUrl = detail.getImage();
        if (imageUrl == null) {
            Glide.clear(holder.mSponsorImageIV);
            holder.mSponsorImageIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (imageUrl != null) {
            holder.mSponsorImageIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + imageUrl)
                    .override(100, 100)
                    .into(holder.mSponsorImageIV);
        }

        holder.mNameTV.setText(detail.getName());
        holder.mIndustryTV.setText(detail.getIndustryName());
        holder.mWebsiteTV.setText(detail.getWebsite());
        // Shows city and country joined by a comma, e.g. "Paris, France"; a null part is written
        // as the text "null".
        holder.mAddressTV.setText(detail.getCity() + ", " + detail.getCountry());
    }

    /**
     * Sets the header title, and shows the reorder handle only while reorder mode is on.
     */
    @Override
    public void onBindGroupViewHolder(SponsorViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        SponsorData data = (SponsorData) group;
        holder.mSponsorHeaderLabel.setText(data.getTitle());
        if (mIsReorder) {
            holder.mReorderIV.setVisibility(View.VISIBLE);
        } else {
            holder.mReorderIV.setVisibility(View.GONE);
        }
    }

    /**
     * Example: A is open and the user opens B. A is tracked and differs from B, so A is toggled
     * closed and B becomes tracked. B is stored after toggleGroup, so any clearing that
     * onGroupCollapsed does for A does not leave the field null.
     */
    @Override
    public void onGroupExpanded(ExpandableGroup group) {
        //Collapse previously expanded group.
        if (mLastExpandedGroup != null && mLastExpandedGroup != group) {
            toggleGroup(mLastExpandedGroup);
            mLastExpandedGroup = group;
            return;
        }

        mLastExpandedGroup = group;
    }

    /**
     * Clears the tracked group only when it is the one being collapsed; collapsing any other group
     * leaves it as is.
     */
    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
        if (mLastExpandedGroup == null) {
            return;
        }

        if (mLastExpandedGroup == group) {
            mLastExpandedGroup = null;
        }
    }

    /**
     * Does nothing unless reorder mode is on, so a long-press drag outside reorder mode changes no
     * data.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (mIsReorder) {
            itemMoved(fromPosition, toPosition);
        }
    }

    /**
     * These two callbacks do nothing here.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMoveCompleted() {

    }


    /**
     * Swaps the two entries of the group list at the given adapter positions, then notifies
     * RecyclerView of the move so the row animates.
     */
    private void itemMoved(int fromPosition, int toPosition) {
        Collections.swap(getGroups(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Reports a tap on a header's edit icon with its group index.
     */
    public interface IOnGroupItemChildClickListener {

        void onEditClicked(int position);
    }

    /**
     * Reports edit and delete taps on a sponsor row with its group and child index.
     */
    public interface IOnItemChildClickListener {

        void onUpdateClicked(int groupPosition, int childPosition);

        void onDeleteClicked(int groupPosition, int childPosition);
    }

    /**
     * Child row holder. It caches its views and receives clicks on its edit and delete icons.
     */
    public class ItemViewHolder extends ChildViewHolder implements View.OnClickListener {
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        private TextView mNameTV, mAddressTV, mWebsiteTV, mIndustryTV;
        private ImageView mSponsorImageIV, mEditIV, mDeleteIV;

        public ItemViewHolder(View itemView, IOnItemClickListener listener, IOnItemChildClickListener childClickListener) {
            super(itemView);
            mOnItemClickListener = listener;
            mOnItemChildClickListener = childClickListener;

            mSponsorImageIV = (ImageView) itemView.findViewById(R.id.iv_sponsor);
            mDeleteIV = (ImageView) itemView.findViewById(R.id.iv_delete);
            mEditIV = (ImageView) itemView.findViewById(R.id.iv_edit);
            mNameTV = (TextView) itemView.findViewById(R.id.tv_name);
            mAddressTV = (TextView) itemView.findViewById(R.id.tv_location);
            mWebsiteTV = (TextView) itemView.findViewById(R.id.tv_website);
            mIndustryTV = (TextView) itemView.findViewById(R.id.tv_industry);

            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
        }

        /**
         * Turns the flat adapter position into group and child indexes at click time, so they
         * match the current expansion. Example: group 0 is open with three sponsors. Flat position
         * 0 is its header, so delete on flat position 2 reports group 0, child 1.
         */
        @Override
        public void onClick(View v) {
            ExpandableListPosition listPosition;
            switch (v.getId()) {
                case R.id.iv_delete:
                    if (mOnItemChildClickListener != null) {
                        listPosition = expandableList.getUnflattenedPosition(getAdapterPosition());
                        mOnItemChildClickListener.onDeleteClicked(listPosition.groupPos, listPosition.childPos);
                    }
                    break;
                case R.id.iv_edit:
                    if (mOnItemChildClickListener != null) {
                        listPosition = expandableList.getUnflattenedPosition(getAdapterPosition());
                        mOnItemChildClickListener.onUpdateClicked(listPosition.groupPos, listPosition.childPos);
                    }
                    break;
            }
        }
    }

    /**
     * Group header holder. The edit icon and the whole row take clicks, and the reorder icon works
     * as a drag handle.
     */
    public class SponsorViewHolder extends GroupViewHolder implements View.OnTouchListener {

        private TextView mSponsorHeaderLabel;
        private ImageView mEditSponsorIV, mReorderIV;
        private IOnGroupItemChildClickListener mOnGroupItemChildClickListener;

        public SponsorViewHolder(View itemView, IOnGroupItemChildClickListener listener) {
            super(itemView);

            mOnGroupItemChildClickListener = listener;

            mSponsorHeaderLabel = (TextView) itemView.findViewById(R.id.lblListHeader);
            mEditSponsorIV = (ImageView) itemView.findViewById(R.id.iv_header_edit);
            mReorderIV = (ImageView) itemView.findViewById(R.id.iv_reorder);

            mEditSponsorIV.setOnClickListener(this);
            itemView.setOnClickListener(this);
            mReorderIV.setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_header_edit:
                    if (mOnGroupItemChildClickListener != null) {
                        ExpandableListPosition groupPosition = expandableList.getUnflattenedPosition(getAdapterPosition());
                        mOnGroupItemChildClickListener.onEditClicked(groupPosition.groupPos);
                    }
                    break;
                default:
                    // Expanding/collapsing is disabled while reordering
                    if (!mIsReorder) {
                        super.onClick(v);
                    }
                    break;
            }
        }

        @Override
        public void expand() {
            super.expand();
        }

        @Override
        public void collapse() {
            super.collapse();
        }

        /**
         * Starts the drag on finger down without waiting for a long press. Returning false leaves
         * the event unconsumed, so other touch handling still receives it.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startDrag(this);
            }
            return false;
        }
    }
}
