/*
 * Typed response callback with optional start and finish hooks and a required success handler.
 */
package com.lorvitix.common.interfaces;

public abstract class OnRespListener<T> {

    public void onStart() {

    }

    public abstract void onSuccess(T data);

    public void onFinish() {

    }
}
