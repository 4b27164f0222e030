package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api request for approving or starring a business card
 */
public class ApproveBusinessCardRequest {

  @Expose
  @SerializedName("user_id")
  private String userId;

  @Expose
  @SerializedName("businessCard_id")
  private String businessCardId;

  /**
   * Sent as a JSON string, not a boolean, so the exact text the caller passes goes over the wire.
   */
  @Expose
  @SerializedName("approve")
  private String approve;

  /**
   * Sent as a JSON number. Because it is a primitive int, it always appears in the body, even when
   * the value is 0.
   */
  @Expose
  @SerializedName("starred")
  private int starred;

  /**
   * This is the only constructor, so every instance starts with all four values set. Any string
   * passed as null is left out of the JSON under Gson's default settings, which skip nulls.
   */
  public ApproveBusinessCardRequest(String userId, String businessCardId, String approve,
      int starred) {
    this.userId = userId;
    this.businessCardId = businessCardId;
    this.approve = approve;
    this.starred = starred;
  }

  public String getUserId() {
    return this.userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getBusinessCardId() {
    return this.businessCardId;
  }

  public void setBusinessCardId(String businessCardId) {
    this.businessCardId = businessCardId;
  }

  public String getApprove() {
    return this.approve;
  }

  public void setApprove(String approve) {
    this.approve = approve;
  }

  public int getStarred() {
    return this.starred;
  }

  public void setStarred(int starred) {
    this.starred = starred;
  }
}
