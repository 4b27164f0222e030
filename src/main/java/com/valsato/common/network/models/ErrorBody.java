/*
 * Gson model of an API error body with the keys Code, Data and Message. It has plain getters and
 * setters, and it is filled during deserialization.
 */
package com.valsato.common.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson POJO class representing the ErrorBody returned by the API call.
 */
public class ErrorBody {

  @Expose
  @SerializedName("Code")
  private double mCode;

  @Expose
  @SerializedName("Data") private Object mData;

  @Expose
  @SerializedName("Message") private String mMessage;

  public double getCode() {
    return mCode;
  }

  public void setCode(double code) {
    mCode = code;
  }

  public Object getData() {
    return mData;
  }

  public void setData(Object data) {
    mData = data;
  }

  public String getMessage() {
    return mMessage;
  }

  public void setMessage(String message) {
    mMessage = message;
  }
}
