/*
 * Runnable that, when run, sets the points activity's pager to index 0; the pager must already
 * exist.
 */
package com.lorvitix.activity;

/**
 * 积分明细的页面都建好后，停在第一页。
 */
class JiFenDataCallback implements Runnable {
    private final MineJiFenActivity activity;

    JiFenDataCallback(MineJiFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pager.setCurrentItem(0);
    }
}
