/*
 * Base for API callbacks, with empty start, failure and finish hooks.
 */
package com.lorvitix.common.interfaces;

/**
 * API监听器
 */
public abstract class OnAPIListener {

    public void onStart() {

    }

    public void onFailure() {

    }

    public void onFinish() {

    }

}
