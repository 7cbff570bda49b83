/*
 * On each tab selection, reports an event to StatisticsHelper keyed by the selected tab's sort
 * info key; reselecting a tab reports nothing.
 */
package com.lorvitix.goods.channel.goods;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvitix.helper.StatisticsHelper;

/**
 * 自定义tab切换监听器增加友盟统计代码
 */

public class ChannelGoodsTabSelectListener implements OnTabSelectListener {
    private final ChannelGoodsLoadCallback callback;

    public ChannelGoodsTabSelectListener(ChannelGoodsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTabSelect(int position) {
        // The key was set from the category when ChannelGoodsLoadCallback built the tabs.
        StatisticsHelper.getInstance().
                onEvent(callback.wareFragment.getTabInfoList().get(position).getSort_info().getUmeng_key());
    }

    @Override
    public void onTabReselect(int position) {
        //do nothing
    }
}
