/*
 * Keeps the groups and which of them are expanded in an ExpandableList, and turns each flat
 * RecyclerView position into a group index and child index by walking the groups in order.
 * getItemCount, getItemViewType and onBindViewHolder all read that mapping, so it must match what
 * RecyclerView was last told. A click on a group row goes through onGroupClick to toggleGroup,
 * which changes the expanded set and then notifies exactly the rows changed, inserted or removed.
 * Passing new groups builds a fresh ExpandableList, so every group starts collapsed.
 */
package com.valsato.common.views.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valsato.common.views.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.valsato.common.views.expandablerecyclerview.models.ExpandableGroup;
import com.valsato.common.views.expandablerecyclerview.models.ExpandableListPosition;
import com.valsato.common.views.expandablerecyclerview.viewholders.ChildViewHolder;
import com.valsato.common.views.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter of a two-level list: a row for each {@link ExpandableGroup} and, under an
 * expanded group, a row for each of its items. A click on a group row expands or collapses it.
 * Subclasses create and bind the group rows and the child rows.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    /**
     * View types chosen in getItemViewType; onCreateViewHolder hands every type other than
     * TYPE_GROUP to the child factory.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    protected ExpandableList expandableList;
    private GroupExpandCollapseListener mGroupExpandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ExpandableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Only group holders get the adapter as click listener, so that their clicks reach
            // onGroupClick.
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The mapping is worked out again on each bind, since a row's group and child depend on
        // which groups above it are expanded.
        ExpandableListPosition listPosition = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.groups.get(listPosition.groupPos);
        if (listPosition.childPos == ExpandableListPosition.NO_CHILD) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            // Holders are reused across rows, so the expanded or collapsed look is set on every
            // bind and not only on a click.
            if (expandableList.isExpanded(group)) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, listPosition.childPos);
        }
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With group A expanded with two items and group B collapsed, position 0 is A's row, 1 and
        // 2 are A's children, and 3 is B's row.
        return expandableList.getUnflattenedPosition(position).childPos == ExpandableListPosition.NO_CHILD
                ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        // A holder no longer in the adapter reports NO_POSITION; the click is ignored and, since
        // false is returned, the holder shows itself collapsed.
        if (flatPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        int groupIndex = expandableList.getUnflattenedPosition(flatPosition).groupPos;
        return toggleGroup(expandableList.groups.get(groupIndex));
    }

    /**
     * Expands the group when it is collapsed, collapses it when it is expanded, and tells the
     * listener. Returns true when the group is now expanded.
     */
    public boolean toggleGroup(ExpandableGroup group) {
        int groupIndex = expandableList.groups.indexOf(group);
        if (groupIndex < 0) {
            // Not (or no longer) one of the shown groups.
            return false;
        }
        // The group's own row position counts only the groups before it, so it is the same before
        // and after the toggle, and childCount is the full item count, which is exactly how many
        // rows appear or vanish.
        int flatGroupPosition = expandableList.getFlattenedGroupPosition(groupIndex);
        int childCount = expandableList.getChildCount(groupIndex);
        if (expandableList.isExpanded(group)) {
            expandableList.expandedGroups.remove(group);
            // The group row is rebound so it shows its new state; its children sit right after it,
            // from flatGroupPosition + 1.
            notifyItemChanged(flatGroupPosition);
            // A range is reported only when there are rows in it; a null or empty item list counts
            // as zero children.
            if (childCount > 0) {
                notifyItemRangeRemoved(flatGroupPosition + 1, childCount);
            }
            if (mGroupExpandCollapseListener != null) {
                mGroupExpandCollapseListener.onGroupCollapsed(group);
            }
            return false;
        }
        // For example, with group 0 collapsed, expanding group 1 with three items rebinds row 1
        // and inserts rows 2 to 4.
        expandableList.expandedGroups.add(group);
        notifyItemChanged(flatGroupPosition);
        if (childCount > 0) {
            notifyItemRangeInserted(flatGroupPosition + 1, childCount);
        }
        if (mGroupExpandCollapseListener != null) {
            mGroupExpandCollapseListener.onGroupExpanded(group);
        }
        return true;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        mGroupExpandCollapseListener = listener;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return expandableList.groups;
    }

    /**
     * Shows these groups in place of the former ones, all collapsed.
     */
    public void notifyDataChanged(List<? extends ExpandableGroup> groups) {
        // Expanded state lives in the ExpandableList, so it is dropped here, and the whole list is
        // redrawn without comparing old and new groups.
        expandableList = new ExpandableList(groups);
        notifyDataSetChanged();
    }

    /**
     * The groups with their expanded state, and the mapping between the flat adapter positions
     * and the (group, child) positions of the rows.
     */
    public static class ExpandableList {

        public final List<? extends ExpandableGroup> groups;
        /**
         * Membership is by identity, so two distinct groups with equal content are expanded or
         * collapsed apart.
         */
        private final Set<ExpandableGroup> expandedGroups =
                Collections.newSetFromMap(new IdentityHashMap<ExpandableGroup, Boolean>());

        public ExpandableList(List<? extends ExpandableGroup> groups) {
            this.groups = groups;
        }

        public boolean isExpanded(ExpandableGroup group) {
            return expandedGroups.contains(group);
        }

        private int getChildCount(int groupIndex) {
            List items = groups.get(groupIndex).getItems();
            // A group whose items are null counts as having no children.
            return items == null ? 0 : items.size();
        }

        private int getVisibleChildCount(int groupIndex) {
            return isExpanded(groups.get(groupIndex)) ? getChildCount(groupIndex) : 0;
        }

        /**
         * Each group adds its own row plus its children only while it is expanded.
         */
        public int getVisibleItemCount() {
            int count = 0;
            for (int i = 0; i < groups.size(); i++) {
                count += 1 + getVisibleChildCount(i);
            }
            return count;
        }

        public int getFlattenedGroupPosition(int groupIndex) {
            int position = 0;
            // Sums the rows of all groups before groupIndex; with group 0 expanded with three
            // items, group 1 sits at position 4.
            for (int i = 0; i < groupIndex; i++) {
                position += 1 + getVisibleChildCount(i);
            }
            return position;
        }

        /**
         * The group and child of the row at this flat adapter position.
         */
        public ExpandableListPosition getUnflattenedPosition(int flatPosition) {
            int remaining = flatPosition;
            // With A expanded with two items and B collapsed, position 2 passes A's row (remaining
            // 1), which is below A's two children, giving (0, 1); position 3 passes all of A
            // (remaining 0) and stops at B's row, giving (1, NO_CHILD).
            for (int i = 0; i < groups.size(); i++) {
                if (remaining == 0) {
                    return new ExpandableListPosition(i, ExpandableListPosition.NO_CHILD);
                }
                remaining--;
                int childCount = getVisibleChildCount(i);
                if (remaining < childCount) {
                    return new ExpandableListPosition(i, remaining);
                }
                remaining -= childCount;
            }
            // A position at or beyond the visible row count passes every group and ends here, as
            // does any position when there are no groups.
            throw new IllegalArgumentException("No row at position " + flatPosition);
        }
    }
}
