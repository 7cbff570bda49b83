/*
 * Reacts to a page change in the channel container. If the nav bar is not at tab-top, it scrolls
 * the new page's list back to the top. It then points the presenter's sort type and channel at the
 * selected category, so the next request loads that category.
 */
package com.lorvitix.goods.channel.goods;

import androidx.viewpager.widget.ViewPager;

import com.base.fragment.BaseParamFragment;
import com.lorvitix.common.bean.ChannelGoodsCateInfo;
import com.lorvitix.common.fragment.ExtraListBaseFragment;

import java.util.List;

/**
 * viewpager 监听器,监听子fragment页面的切换
 */

public class ChannelGoodsPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ChannelGoodsLoadCallback callback;
    /**
     * Raw list of ChannelGoodsCateInfo from the response, indexed by page position. When the
     * response had no categories the list is empty, the lookup below throws, and the catch leaves
     * the presenter values unchanged.
     */
    private final List channelList;

    @Override
    public void onPageSelected(int position) {
        try {
            BaseParamFragment baseParamFragment = callback.wareFragment.getTabInfoList().
                    get(position).getFragment();
            if (!callback.wareFragment.navBarView.isTabTop() && baseParamFragment instanceof ExtraListBaseFragment) {
                ((ExtraListBaseFragment) baseParamFragment).goTopListView();
            }
            // The selected category's site type becomes the presenter's sort type, and its channel
            // id the presenter's channel.
            callback.getSortPresenter().setSort_type(((ChannelGoodsCateInfo) channelList.get(position)).getSite_type());
            callback.getChannelPresenter().setChannel(((ChannelGoodsCateInfo) channelList.get(position)).getChannel_id());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing
    }

    public ChannelGoodsPageChangeListener(ChannelGoodsLoadCallback callback, List channelList) {
        this.callback = callback;
        this.channelList = channelList;
    }
}
