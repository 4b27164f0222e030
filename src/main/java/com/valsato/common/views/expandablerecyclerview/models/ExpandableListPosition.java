package com.valsato.common.views.expandablerecyclerview.models;

/**
 * Where a row of an expandable RecyclerView list sits in its two levels: the index of its group
 * and, for a child row, its index within that group ({@link #NO_CHILD} for a group row).
 */
public class ExpandableListPosition {

    public static final int NO_CHILD = -1;

    public int groupPos;
    public int childPos;

    public ExpandableListPosition(int groupPos, int childPos) {
        this.groupPos = groupPos;
        this.childPos = childPos;
    }
}
