/*
 * Carries one immutable tab index, fixed by the constructor and read through getIndex.
 */
package com.lorvitix.event;

/**
 * Des   : 切换素材tab
 */

public class ReadingArticlesSwitchTabEvent {

    private final int index;

    public ReadingArticlesSwitchTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
