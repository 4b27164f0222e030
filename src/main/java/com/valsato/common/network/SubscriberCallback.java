/*
 * Connects an RxJava subscription to an IApiListener. Each emitted item goes to onSuccess, and a
 * terminal error is turned into an ApiError and passed to onError. The listener is held only
 * through a WeakReference, so once it has been collected, both results and errors are dropped
 * without notice.
 */
package com.valsato.common.network;

import com.google.gson.JsonSyntaxException;
import com.valsato.common.network.models.ApiError;
import com.valsato.common.utils.Logger;

import java.lang.ref.WeakReference;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Subscriber implementation to return the response of an API call to the interested listener.
 */
public class SubscriberCallback<T> extends Subscriber<T> {

  private static final Logger LOGGER = Logger.getLogger(SubscriberCallback.class);

  /**
   * Holding the listener weakly means the subscription does not keep it reachable. Callers have to
   * keep their own strong reference for as long as they want callbacks.
   */
  private WeakReference<IApiListener<T>> mApiListenerWeakReference;

  public SubscriberCallback(IApiListener<T> listener) {
    mApiListenerWeakReference = new WeakReference<>(listener);
  }

  /**
   * Nothing happens on completion, because every result has already been delivered through onNext.
   */
  @Override public void onCompleted() {
  }

  /**
   * Returns early in two cases: when there is no reference, and when the listener has been
   * collected. In both cases the error is only logged.
   */
  @Override public void onError(Throwable e) {
    LOGGER.error("IN ON ERROR "+mApiListenerWeakReference);
    if (mApiListenerWeakReference == null) {
      return;
    }
    IApiListener<T> listener = mApiListenerWeakReference.get();
    LOGGER.error("IN ON ERROR "+listener);
    if (listener == null) {
      return;
    }
    LOGGER.error(e.getMessage() +" <-> "+listener);
    ApiError error;
    // HTTP failures keep their status code, so an HTTP 500 becomes ApiError(500.0, message). If a
    // JsonSyntaxException is thrown while the error is built, the code falls back to 402.
    if (e instanceof HttpException) {
      HttpException exception = (HttpException) e;
      try {
        error = new ApiError((double) exception.code(), e.getMessage());
      } catch (JsonSyntaxException exp) {
        LOGGER.error(exp.getMessage());
        error = new ApiError(402.0, exp.getMessage());
      }
    } else {
      // Any throwable that is not an HttpException gets code 404, for example a connection
      // failure.
      error = new ApiError(404.0, e.getMessage());
    }
    listener.onError(error);
  }

  /**
   * Runs once per emitted item, so a stream that emits three items calls onSuccess three times.
   */
  @Override public void onNext(T t) {
    if (mApiListenerWeakReference == null) {
      return;
    }
    IApiListener<T> listener = mApiListenerWeakReference.get();
    if (listener == null) {
      return;
    }
    listener.onSuccess(t);
  }
}
