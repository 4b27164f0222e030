/*
 * Body sent to update an event. It has the same keys as CreateEventRequest, except that
 * eventDetail holds UpdateEventData. Callers set the nested objects, lists and flags through
 * setters, and Gson serializes each field under the key named in its SerializedName annotation.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so every field starts as null. Under Gson's default settings
 * any field still null at serialization time is left out of the body.
 */
public class UpdateEventRequest {

  @Expose
  @SerializedName("eventDetail")
  private UpdateEventData eventDetail;

  @Expose
  @SerializedName("organiser")
  private OrganizerData organiser;

  @Expose
  @SerializedName("eventManager")
  private EventManagerData eventManager;

  @Expose
  @SerializedName("tags")
  private List<TagsRequest> tags;

  @Expose
  @SerializedName("industry")
  private List<IndustryRequest> industry;

  @Expose
  @SerializedName("isOrganiserSelf")
  private String isOrganiserSelf;

  @Expose
  @SerializedName("isEventManagerSelf")
  private String isEventManagerSelf;

  @Expose
  @SerializedName("isEventManagerAssigned")
  private String isEventManagerAssigned;

  public String getIsOrganiserSelf() {
    return this.isOrganiserSelf;
  }

  public void setIsOrganiserSelf(String isOrganiserSelf) {
    this.isOrganiserSelf = isOrganiserSelf;
  }

  public String getIsEventManagerAssigned() {
    return this.isEventManagerAssigned;
  }

  public void setIsEventManagerAssigned(String isEventManagerAssigned) {
    this.isEventManagerAssigned = isEventManagerAssigned;
  }

  public UpdateEventData getEventDetail() {
    return this.eventDetail;
  }

  public void setEventDetail(UpdateEventData eventDetail) {
    this.eventDetail = eventDetail;
  }

  public OrganizerData getOrganiser() {
    return this.organiser;
  }

  public void setOrganiser(OrganizerData organiser) {
    this.organiser = organiser;
  }

  public List<TagsRequest> getTags() {
    return this.tags;
  }

  public void setTags(List<TagsRequest> tags) {
    this.tags = tags;
  }

  public EventManagerData getEventManager() {
    return this.eventManager;
  }

  public void setEventManager(EventManagerData eventManager) {
    this.eventManager = eventManager;
  }

  public List<IndustryRequest> getIndustry() {
    return this.industry;
  }

  public void setIndustry(List<IndustryRequest> industry) {
    this.industry = industry;
  }

  public String getIsEventManagerSelf() {
    return this.isEventManagerSelf;
  }

  /**
   * Unlike the setter in CreateEventRequest, this parameter has the same name as its field.
   */
  public void setIsEventManagerSelf(String isEventManagerSelf) {
    this.isEventManagerSelf = isEventManagerSelf;
  }
}
