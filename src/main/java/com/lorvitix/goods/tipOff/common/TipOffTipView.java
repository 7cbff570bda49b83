/*
 * Shows a notice text rendered as HTML. The text comes from the stored preference tip_off_tip,
 * with a built-in fallback, and is set once in initView.
 */
package com.lorvitix.goods.tipOff.common;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

/**
 * <p>描述：说明view</p>
 */
public class TipOffTipView extends BaseLayout {

    @BindView(R.id.tip_off_tip_txt)
    public TextView tipTxt;

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        String tip = PreferenceStore.getString("tip_off_tip", "");
        // A missing stored value reads as the empty default, so a missing value and an empty one
        // both get the built-in notice.
        if (TextUtils.isEmpty(tip)) {
            tip = "一折线报汇集了全网福利单，实时更新秒杀、半价、整点抢购等活动。活动时效性短，看到喜欢的商品请尽快下单。若实际购买与页面说明不一致，请以拍下价格为准哦。";
        }
        // Html.fromHtml renders any markup in the stored text instead of showing the tags
        // literally.
        tipTxt.setText(Html.fromHtml(tip));
    }

    public TipOffTipView(Context context) {
        super(context);
    }

    public TipOffTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipOffTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tip_off_tip;
    }
}
