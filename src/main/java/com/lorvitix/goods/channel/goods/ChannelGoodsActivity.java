/*
 * Shows the channel goods screen by placing one ChannelGoodsWareFragment into the fragment_layout
 * container, passing it the title and content taken from the activity's own param bean. It has no
 * presenter. It asks for a transparent status bar without light styling and no navigation bar.
 */
package com.lorvitix.goods.channel.goods;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.bean.FragmentParamBean;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;

/**
 * 频道商品页面
 */

public class ChannelGoodsActivity extends ExtraBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_goods;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // After the activity is recreated, the FragmentManager restores the earlier fragment into
        // this container, so adding another would stack a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_layout) != null) {
            return;
        }
        FragmentParamBean fragmentParamBean = new FragmentParamBean();
        fragmentParamBean.setTitle(getParamBean().getTitle());
        fragmentParamBean.setContent(getParamBean().getContent());
        ChannelGoodsWareFragment channelGoodsWareFragment = BaseParamFragment.newFragment
                (ChannelGoodsWareFragment.class, fragmentParamBean);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_layout, channelGoodsWareFragment);
        // This variant does not throw if the activity state is already saved, but the add can then
        // be dropped.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }
}
