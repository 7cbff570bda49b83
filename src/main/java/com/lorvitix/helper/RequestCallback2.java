/*
 * Base callback with empty success, result and error hooks for subclasses to override.
 */
package com.lorvitix.helper;

public class RequestCallback2<T> {

  public void onSuccess(T result) {
  }

  public void onResult(int code, T msg) {
  }

  public void onError(Throwable e, String msg) {
  }

}
