/*
 * Bar that shows a rebate amount and hides itself when its close area is tapped. onCreateView
 * picks the layout to inflate: one named by the HWSShareView attribute, or view_hws_share by
 * default. hwsShareRebateTxt and hwsShareCloseLayout come from that layout. initView wires the
 * close click and setData decides visibility from the amount. Both use the bound fields, which are
 * null until binding runs.
 */
package com.lorvitix.widget.hws;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommodityUtil;

import com.lorvitix.R;
import com.lorvitix.widget.Base2Layout;

/**
 * @description 分享HWS赚-分享View
 */
public class HWSShareView extends Base2Layout<String> {

    /*****************************ViewById******************************************/
    @BindView(R.id.hws_share_rebate_txt)
    public TextView hwsShareRebateTxt;// 返利额度
    @BindView(R.id.hws_share_close_layout)
    public LinearLayout hwsShareCloseLayout;// 关闭layout

    /**
     * Custom layout resource from the attribute; 0 means none was given.
     */
    @LayoutRes
    private int mLayoutResId;

    public HWSShareView(Context context) {
        super(context);
    }

    public HWSShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // Views built in code have no attributes, so mLayoutResId stays 0 and the default layout
        // is used.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HWSShareView);
            // Only overwritten when the attribute is present, so a missing attribute keeps 0.
            if (a.hasValue(0)) {
                mLayoutResId = a.getResourceId(0, 0);
            }
            a.recycle();
        }
        // A positive id means a layout was named; it is inflated with attachToRoot false, so it is
        // returned rather than added to this view here.
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.view_hws_share, this, false);
    }

    /***********************对外方法********************************/

    /** 设置返利 */
    @Override
    public void setData(String s) {
        // The view stays hidden unless CommodityUtil.isNonZero accepts the value. The rebate text is
        // only written when the view is shown.
        if (CommodityUtil.isNonZero(s)) {
            setVisibility(VISIBLE);
            hwsShareRebateTxt.setText("" + s);
        } else {
            setVisibility(GONE);
        }
    }

    /** 获取关闭layout */
    public LinearLayout getHwsShareCloseLayout() {
        // Setting a new click listener on this layout replaces the one from initView, and the view
        // then no longer hides itself on tap.
        return hwsShareCloseLayout;
    }

    @Override
    public void initView() {
        // 关闭layout
        hwsShareCloseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the view; the text is kept, and a later setData with an accepted
                // value shows it again.
                setVisibility(GONE);
            }
        });
    }
}
