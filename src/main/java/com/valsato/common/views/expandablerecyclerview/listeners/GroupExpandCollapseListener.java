package com.valsato.common.views.expandablerecyclerview.listeners;

import com.valsato.common.views.expandablerecyclerview.models.ExpandableGroup;

/**
 * Told by an expandable RecyclerView adapter when one of its groups has been expanded or
 * collapsed.
 */
public interface GroupExpandCollapseListener {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
