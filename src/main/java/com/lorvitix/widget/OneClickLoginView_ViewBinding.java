/*
 * ButterKnife binding for OneClickLoginView. It assigns five layouts to the view's public fields,
 * and for the four auth entries it also attaches DebouncingOnClickListeners that forward to
 * onViewClicked. It keeps its own references to the four clicked views, so unbind can still detach
 * their listeners after it has nulled the target's fields. Like every Unbinder here, it can be
 * unbound only once.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class OneClickLoginView_ViewBinding implements Unbinder {
    private OneClickLoginView target;

    /**
     * Held apart from the target's fields, because unbind nulls those fields before it removes the
     * click listeners.
     */
    private View wxAuthView;
    private View taobaoAuthView;
    private View qqAuthView;
    private View weiboAuthView;
    @UiThread
    public OneClickLoginView_ViewBinding(OneClickLoginView target) {
        this(target, target);
    }

    @UiThread
    public OneClickLoginView_ViewBinding(final OneClickLoginView target, View source) {
        this.target = target;

        target.qqLayout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'qqLayout'", LinearLayout.class);
        View view;
        // A single lookup serves both the field and the click handler. The description names both,
        // so a missing id reports which field and method needed it.
        view = Utils.findRequiredView(source, R.id.wx_auth_layout, "field 'wxAuthLayout' and method 'onViewClicked'");
        target.wxAuthLayout = Utils.castView(view, R.id.wx_auth_layout, "field 'wxAuthLayout'", LinearLayout.class);
        wxAuthView = view;
        // DebouncingOnClickListener ignores repeat clicks that follow the first one too quickly,
        // and passes the accepted click on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured as a final parameter, so each listener keeps it reachable
                // until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.taobao_auth_layout, "field 'taobaoAuthLayout' and method 'onViewClicked'");
        target.taobaoAuthLayout = Utils.castView(view, R.id.taobao_auth_layout, "field 'taobaoAuthLayout'", LinearLayout.class);
        taobaoAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_auth_layout, "field 'qqAuthLayout' and method 'onViewClicked'");
        target.qqAuthLayout = Utils.castView(view, R.id.qq_auth_layout, "field 'qqAuthLayout'", LinearLayout.class);
        qqAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_auth_layout, "field 'weiboAuthLayout' and method 'onViewClicked'");
        target.weiboAuthLayout = Utils.castView(view, R.id.weibo_auth_layout, "field 'weiboAuthLayout'", LinearLayout.class);
        weiboAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneClickLoginView target = this.target;
        // A second unbind throws here, before any view reference that was already nulled could be
        // used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qqLayout = null;
        target.wxAuthLayout = null;
        target.taobaoAuthLayout = null;
        target.qqAuthLayout = null;
        target.weiboAuthLayout = null;

        // Removing the listeners stops the views from calling onViewClicked on a target that has
        // been unbound.
        wxAuthView.setOnClickListener(null);
        wxAuthView = null;
        taobaoAuthView.setOnClickListener(null);
        taobaoAuthView = null;
        qqAuthView.setOnClickListener(null);
        qqAuthView = null;
        weiboAuthView.setOnClickListener(null);
        weiboAuthView = null;
    }
}
