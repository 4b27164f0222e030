/*
 * Base for a selectable filter entry: subclasses supply its display text and key, and the
 * selection flag starts out false.
 */
package com.valsato.common.activity.eventattendees.filters.models;

public abstract class FiltersBaseModel {
    private boolean mIsSelected;

    public abstract String getData();

    public abstract String getKey();

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
