/*
 * Plain holder, filled through setters, for the body that sends an event's live flag, a
 * description and RSVP contact details.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for updating the live status and rsvp details of an event
 */
public class CorporateMakeLiveUpdateRequest {

  @Expose
  @SerializedName("live")
  private Integer live;

  @Expose
  @SerializedName("description")
  private String description;

  /**
   * The three RSVP fields are independent strings. This class does not check that they are
   * consistent or correctly formatted.
   */
  @Expose
  @SerializedName("rsvp_name")
  private String rsvpName;

  @Expose
  @SerializedName("rsvp_email")
  private String rsvpEmail;

  @Expose
  @SerializedName("rsvp_phone")
  private String rsvpPhone;

  public Integer getLive() {
    return this.live;
  }

  public void setLive(Integer live) {
    this.live = live;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getRsvpName() {
    return this.rsvpName;
  }

  public void setRsvpName(String rsvpName) {
    this.rsvpName = rsvpName;
  }

  public String getRsvpEmail() {
    return this.rsvpEmail;
  }

  public void setRsvpEmail(String rsvpEmail) {
    this.rsvpEmail = rsvpEmail;
  }

  public String getRsvpPhone() {
    return this.rsvpPhone;
  }

  public void setRsvpPhone(String rsvpPhone) {
    this.rsvpPhone = rsvpPhone;
  }
}
