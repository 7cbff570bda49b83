/*
 * Shows a dismissible tip at the bottom of the home screen, read from a JSON string stored in
 * preferences under "control_index_tip". setData keeps the view hidden unless that string parses,
 * has non-empty tip text and a stop time still in the future. When shown, it renders the text as
 * HTML, wires the close icon to hide the view, and makes a tap on the whole view open the tip's
 * URL. Closing sets isShowTip to false, so later setData calls on the same instance keep it
 * hidden.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.IndexTipInfo;

/**
 * FirstIndexBottomTipView
 * 首页底部提示语
 *
 */
public class FirstIndexBottomTipView extends BaseLayout {

    @BindView(R.id.first_index_bottom_tip_txt)
    public TextView firstIndexBottomTipTxt; // 提示语
    @BindView(R.id.first_index_bottom_tip_img)
    public ImageView firstIndexBottomTipImg; // 关闭

    /**
     * Held only in memory, so a newly created view starts showing the tip again.
     */
    private boolean isShowTip = true; // 是否显示

    public FirstIndexBottomTipView(Context context) {
        super(context);
    }

    public FirstIndexBottomTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexBottomTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_bottom_tip;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) { }

    @Override
    public void setData(Object data) {
        super.setData(data);
        String tip = PreferenceStore.getString("control_index_tip", "");
        LogUtils.logInfo(TAG, "showTip tip:" + tip);
        if (TextUtils.isEmpty(tip) || !isShowTip) {
            setVisibility(GONE);
            return;
        }
        IndexTipInfo indexTipInfo = JsonUtil.parseObject(IndexTipInfo.class, tip);
        if (indexTipInfo == null) {
            setVisibility(GONE);
            return;
        }
        // The stored stop time is in seconds and is scaled to milliseconds to compare with
        // currentTimeMillis; 1000 s becomes 1,000,000 ms. The L suffix makes the product use long
        // arithmetic.
        long stopTimestamp = indexTipInfo.getStop_timestamp() * 1000L;
        long nowTimestamp = System.currentTimeMillis();
        // A stop time equal to now already counts as expired.
        if (TextUtils.isEmpty(indexTipInfo.getTips()) || stopTimestamp <= nowTimestamp) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The tip text is read as HTML markup rather than plain text.
        firstIndexBottomTipTxt.setText(Html.fromHtml(indexTipInfo.getTips()));
        firstIndexBottomTipImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                isShowTip = false;
            }
        });
        // setOnClickListener replaces any earlier listener, so repeated setData calls do not stack
        // handlers.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL makes the tap do nothing; otherwise the page opens with an empty
                // title.
                if (TextUtils.isEmpty(indexTipInfo.getUrl())) return;
                WebTActivity.startActivity(getContext(), "", indexTipInfo.getUrl());
            }
        });
    }
}
