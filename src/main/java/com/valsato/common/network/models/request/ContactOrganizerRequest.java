/*
 * ExhibitorContactActivity fills it with the trimmed subject and message; only the message is
 * checked there for being empty, so the subject may be empty.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for contacting the organiser of an event
 */
public class ContactOrganizerRequest {

  @Expose
  @SerializedName("subject")
  private String subject;

  @Expose
  @SerializedName("message")
  private String message;

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
