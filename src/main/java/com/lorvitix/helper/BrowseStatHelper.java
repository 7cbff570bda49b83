/*
 * Maps each browse or reply action to an integer task code from 1 to 5 for ApiHelper.doTaskDeal.
 * Each call passes a null listener, so no result is handled here.
 */
package com.lorvitix.helper;

/**
 * @类名 BrowseStatHelper
 * @描述 浏览类任务上报（other/task/task_deal）：首页、9.9/19.9 包邮、好物说浏览，社区回复
 */
public class BrowseStatHelper {

    /**
     * Created lazily on first use, with no locking.
     */
    private static BrowseStatHelper instance;

    public static BrowseStatHelper getInstance() {
        if (null == instance) {
            instance = new BrowseStatHelper();
        }
        return instance;
    }

    /**
     * 首页浏览
     */
    public void reportBrowse() {
        ApiHelper.doTaskDeal(1, null);
    }

    /**
     * 包邮频道浏览，true 为 9.9
     */
    public void report(boolean nineNine) {
        // true sends code 2 and false sends code 3.
        ApiHelper.doTaskDeal(nineNine ? 2 : 3, null);
    }

    /**
     * 好物说浏览
     */
    public void reportHwsBrowse() {
        ApiHelper.doTaskDeal(4, null);
    }

    /**
     * 社区回复
     */
    public void update() {
        ApiHelper.doTaskDeal(5, null);
    }
}
