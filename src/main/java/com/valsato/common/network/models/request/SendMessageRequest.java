/*
 * Body carrying a receiver profile id and an event id.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendMessageRequest {

  @Expose
  @SerializedName("receiverProfileId")
  private String receiverProfileId;

  @Expose
  @SerializedName("eventId")
  private String eventId;

  /**
   * The no-arg constructor means both fields start as null until their setters are called. Under
   * Gson's default settings an unset field is left out of the JSON.
   */
  public SendMessageRequest() {
  }

  public String getReceiverProfileId() {
    return this.receiverProfileId;
  }

  public void setReceiverProfileId(String receiverProfileId) {
    this.receiverProfileId = receiverProfileId;
  }

  public String getEventId() {
    return this.eventId;
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
  }
}
