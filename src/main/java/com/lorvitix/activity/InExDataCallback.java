/*
 * Runnable that, when run, jumps the activity's pager to index 0; the pager must exist by then.
 */
package com.lorvitix.activity;

/**
 * 收支明细的页面都建好后，停在第一页。
 */
class InExDataCallback implements Runnable {
    private final InExDetailActivity activity;

    InExDataCallback(InExDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pager.setCurrentItem(0);
    }
}
