package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.views.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * One sponsor level of an event (e.g. Gold) with the sponsors at that level; shown as a group of
 * the expandable sponsor list.
 */
public class SponsorData extends ExpandableGroup<SponsorDataDetail> {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("eventSponsor")
    @Expose
    private List<SponsorDataDetail> eventSponsor = null;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SponsorDataDetail> getEventSponsor() {
        return eventSponsor;
    }

    /**
     * Makes the level name the group title and its sponsors the group items; Gson fills only the
     * fields above.
     */
    public void updateTitleAndItems() {
        title = name;
        items = eventSponsor;
    }
}
