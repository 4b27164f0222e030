package com.valsato.common.network.models;

/**
 * Error handed to an {@link com.valsato.common.network.IApiListener} when an API call fails.
 */
public class ApiError {

  private double mCode;

  private String mMessage;

  public ApiError(double code, String message) {
    mCode = code;
    mMessage = message;
  }

  public String getMessage() {
    return mMessage;
  }
}
