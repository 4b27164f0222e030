/*
 * Constants for the network layer: multipart content types, base addresses, a timeout value and
 * HTTP status codes. The status codes are stored as doubles.
 */
package com.valsato.common.network;

/**
 * Constants pertaining to the network layer.
 */
public interface NetworkConstants {

  String TYPE_MULTIPART_FILE = "image/*";
  String TYPE_MULTIPART_TEXT = "text/plain";
  String URL = "aHR0cDovLzE4LjIxOC4xNS40MTo4MDgwL3BiL3Jlc3Qv";
  String URL_HOME = "http://203.0.113.10:8080/pb/";
  long TIME_OUT = 300;
  interface ApiCodes {

    /**
     * These are doubles so they compare directly with the double codes that SubscriberCallback
     * puts into ApiError.
     */
    double CODE_UNAUTHORIZED = 401;
    double CODE_SUCCESS = 200;
  }
}
