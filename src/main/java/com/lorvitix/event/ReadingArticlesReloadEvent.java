/*
 * Has no fields; the explicit empty constructor behaves like the default one.
 */
package com.lorvitix.event;

/**
 * Des    : 素材重新加载
 */
public class ReadingArticlesReloadEvent {

    public ReadingArticlesReloadEvent() {
    }
}
