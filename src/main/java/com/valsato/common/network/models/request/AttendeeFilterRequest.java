/*
 * Body for filtering attendees by name, company, event industry, title and profile tags. All five
 * fields are strings set through setters.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so every field starts as null. Fields that are never set are
 * left out of the JSON under Gson's default settings.
 */
public class AttendeeFilterRequest {

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("company")
  private String company;

  @Expose
  @SerializedName("event_industry")
  private String eventIndustry;

  @Expose
  @SerializedName("title")
  private String title;

  /**
   * Profile tags are carried as one string rather than a list, so several tags have to be combined
   * into this single value.
   */
  @Expose
  @SerializedName("profile_tags")
  private String profileTags;

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCompany() {
    return this.company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getEventIndustry() {
    return this.eventIndustry;
  }

  public void setEventIndustry(String eventIndustry) {
    this.eventIndustry = eventIndustry;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getProfileTags() {
    return this.profileTags;
  }

  public void setProfileTags(String profileTags) {
    this.profileTags = profileTags;
  }
}
