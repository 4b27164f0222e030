/*
 * Body carrying a current date and a state.
 */
package com.valsato.common.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearByEventRequest {

  @Expose
  @SerializedName("currentDate")
  private String currentDate;

  @Expose
  @SerializedName("state")
  private String state;

  public String getCurrentDate() {
    return currentDate;
  }

  public void setCurrentDate(String currentDate) {
    this.currentDate = currentDate;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  /**
   * This is the only constructor and it requires both values. Setters can still replace them
   * afterwards.
   */
  public NearByEventRequest(String currentDate, String state) {
    this.currentDate = currentDate;
    this.state = state;
  }
}
