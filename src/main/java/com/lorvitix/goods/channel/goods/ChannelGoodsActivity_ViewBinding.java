/*
 * Binds ten views of a ChannelGoodsActivity layout into the activity's fields and clears them
 * again on unbind. The constructor does all the lookups against a root view, which is the window's
 * decor view by default. Each lookup throws if its id is missing or if the view found has a
 * different type. No listeners are attached, so unbind only nulls the target reference and each
 * field, and a second call throws.
 */
package com.lorvitix.goods.channel.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class ChannelGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and it doubles as the flag that rejects a second unbind.
     */
    private ChannelGoodsActivity target;

    @UiThread
    public ChannelGoodsActivity_ViewBinding(ChannelGoodsActivity target) {
        // The content view must already be set on the window, or every required lookup below
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelGoodsActivity_ViewBinding(ChannelGoodsActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.navBarView = Utils.findRequiredViewAsType(source, R.id.channel_goods_nav_bar_view, "field 'navBarView'", ChannelGoodsNavBarView.class);
        // This is the only lookup without a type check, so the field accepts any View.
        target.navBarBcView = Utils.findRequiredView(source, R.id.channel_goods_nav_bar_bc_view, "field 'navBarBcView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.channel_goods_tool_bar, "field 'toolbar'", Toolbar.class);
        target.channelGoodsAppBarLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_app_bar_layout, "field 'channelGoodsAppBarLayout'", AppBarLayout.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.channel_goods_head_view, "field 'headView'", ChannelGoodsHeadView.class);
        target.channelGoodsTabRelLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_tab_rel_layout, "field 'channelGoodsTabRelLayout'", RelativeLayout.class);
        target.channelGoodsShadowImg = Utils.findRequiredViewAsType(source, R.id.channel_goods_shadow_img, "field 'channelGoodsShadowImg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.channel_goods_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.channel_goods_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelGoodsActivity target = this.target;
        // Set to null on the first call, so a repeated unbind stops here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer holds references to the views once it
        // is unbound.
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
