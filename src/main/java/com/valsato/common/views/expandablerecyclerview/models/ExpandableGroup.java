package com.valsato.common.views.expandablerecyclerview.models;

import java.util.List;

/**
 * A group of a two-level expandable RecyclerView list: its title and the child items shown under
 * it when the group is expanded.
 */
public class ExpandableGroup<T> {

    protected String title;
    protected List<T> items;

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }
}
