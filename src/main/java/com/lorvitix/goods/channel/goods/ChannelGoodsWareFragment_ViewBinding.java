/*
 * Binds the views of ChannelGoodsWareFragment's layout into its public fields and clears them
 * again. The constructor looks up each id under the given root view and checks its type; unbind
 * nulls the same fields and may run only once per binding.
 */
package com.lorvitix.goods.channel.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

/**
 * <p/>
 * 类描述：精选(商品)容器fragment ChannelGoodsWareFragment的绑定类
 */

public class ChannelGoodsWareFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the bindings as cleared.
     */
    public ChannelGoodsWareFragment target;

    @UiThread
    public ChannelGoodsWareFragment_ViewBinding(ChannelGoodsWareFragment target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name in its message if the view is
        // missing or has a different type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.navBarView = Utils.findRequiredViewAsType(source, R.id.channel_goods_nav_bar_view, "field 'navBarView'", ChannelGoodsNavBarView.class);
        // navBarBcView is bound as a plain View, so no type check applies.
        target.navBarBcView = Utils.findRequiredView(source, R.id.channel_goods_nav_bar_bc_view, "field 'navBarBcView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.channel_goods_tool_bar, "field 'toolbar'", Toolbar.class);
        target.channelGoodsAppBarLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_app_bar_layout, "field 'channelGoodsAppBarLayout'", AppBarLayout.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.channel_goods_head_view, "field 'headView'", ChannelGoodsHeadView.class);
        target.channelGoodsTabRelLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_tab_rel_layout, "field 'channelGoodsTabRelLayout'", RelativeLayout.class);
        target.channelGoodsShadowImg = Utils.findRequiredViewAsType(source, R.id.channel_goods_shadow_img, "field 'channelGoodsShadowImg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.channel_goods_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the fields, so a second unbind throws
        // instead of clearing again.
        ChannelGoodsWareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's view fields read null, so any code using them must run before
        // unbind.
        target.smartRefreshLayout = null;
        target.navBarView = null;
        target.navBarBcView = null;
        target.toolbar = null;
        target.channelGoodsAppBarLayout = null;
        target.headView = null;
        target.channelGoodsTabRelLayout = null;
        target.channelGoodsShadowImg = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
