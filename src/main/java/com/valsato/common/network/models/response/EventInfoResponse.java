/*
 * Gathers what is shown about one event into a single Gson-parsed object: the organiser, an
 * announcement, the event details, documents, key speakers, sponsors, exhibitors and tags. Each
 * part maps from its own JSON key and is independent of the others. Any part can be null when the
 * server leaves it out, and the lists stay null rather than empty in that case.
 */
package com.valsato.common.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valsato.common.network.models.request.TagsRequest;

import java.util.List;

public class EventInfoResponse {
    @SerializedName("organiser")
    @Expose
    private OrganizerInfoDetails organiser = null;
    /**
     * Unlike its neighbours, eventAnnouncement has no explicit null initializer, but as an object
     * field it still starts null.
     */
    @SerializedName("eventAnnouncement")
    @Expose
    private Announcement eventAnnouncement;
    /**
     * The singular key eventDetail fills the field eventDetails.
     */
    @SerializedName("eventDetail")
    @Expose
    private EventInfoEventDetails eventDetails = null;
    @SerializedName("eventDocuments")
    @Expose
    private List<DocumentData> eventDocuments = null;
    /**
     * key_speakers is the only snake_case key here and fills keySpeakers.
     */
    @SerializedName("key_speakers")
    @Expose
    private List<EventInfoKeySpeaker> keySpeakers = null;
    @SerializedName("sponsors")
    @Expose
    private List<EventInfoSponsor> sponsors = null;
    @SerializedName("exhibitors")
    @Expose
    private List<EventInfoExhibitor> exhibitors = null;
    /**
     * Tags reuse the request-side TagsRequest type, so a change to that class affects both sending
     * and reading tags.
     */
    @SerializedName("tags")
    @Expose
    private List<TagsRequest> tags = null;

    public OrganizerInfoDetails getOrganiser() {
        return organiser;
    }

    public void setOrganiser(OrganizerInfoDetails organiser) {
        this.organiser = organiser;
    }

    public Announcement getEventAnnouncement() {
        return eventAnnouncement;
    }

    public void setEventAnnouncement(Announcement eventAnnouncement) {
        this.eventAnnouncement = eventAnnouncement;
    }


    public EventInfoEventDetails getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(EventInfoEventDetails eventDetails) {
        this.eventDetails = eventDetails;
    }

    public List<DocumentData> getEventDocuments() {
        return eventDocuments;
    }

    public void setEventDocuments(List<DocumentData> eventDocuments) {
        this.eventDocuments = eventDocuments;
    }

    public List<EventInfoKeySpeaker> getKeySpeakers() {
        return keySpeakers;
    }

    public void setKeySpeakers(List<EventInfoKeySpeaker> keySpeakers) {
        this.keySpeakers = keySpeakers;
    }

    public List<EventInfoSponsor> getSponsors() {
        return sponsors;
    }

    public void setSponsors(List<EventInfoSponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public List<EventInfoExhibitor> getExhibitors() {
        return exhibitors;
    }

    public void setExhibitors(List<EventInfoExhibitor> exhibitors) {
        this.exhibitors = exhibitors;
    }

    public List<TagsRequest> getTags() {
        return tags;
    }

    public void setTags(List<TagsRequest> tags) {
        this.tags = tags;
    }
}
