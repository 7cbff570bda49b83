/*
 * Holds two private dialog flags that both start true and change only through their setters; only
 * the default constructor exists.
 */
package com.lorvitix.event;

/**
 * des    :首页复制提醒事件
 */

public class MainCopyTipEvent {
    private boolean version_dialog = true;
    private boolean index_dialog = true;

    public boolean isIndex_dialog() {
        return index_dialog;
    }

    public boolean isVersion_dialog() {
        return version_dialog;
    }

    public void setIndex_dialog(boolean index_dialog) {
        this.index_dialog = index_dialog;
    }

    public void setVersion_dialog(boolean version_dialog) {
        this.version_dialog = version_dialog;
    }
}
