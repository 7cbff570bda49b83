/*
 * Request callback: loadSuccess receives the result, loadFailure the error.
 */
package com.base.request.interfaces;

/**
 * app base
 */
public interface OnRequestListener<T> {
    void loadSuccess(T t);

    void loadFailure(Throwable e);
}
