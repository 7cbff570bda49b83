/*
 * Shows a user's level either as plain text or as a badge image, chosen from a level string passed
 * to show. Each constructor calls initView, which inflates the layout once; show only switches
 * which of the two views is visible.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LogUtils;

import com.lorvitix.R;

/**
 * 用户等级符号
 */

public class VipLevelView extends LinearLayout {

    private final String TAG = getClass().getSimpleName();
    private Context context;

    private ImageView levelImg;
    private TextView levelTxt;

    public VipLevelView(final Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        initView(context);
    }

    private void initView(final Context context){
        this.context = context;
        View view = View.inflate(context, R.layout.vip_level, null);

        levelImg = (ImageView) view.findViewById(R.id.level_img);
        levelTxt = (TextView) view.findViewById(R.id.level_txt);

        addView(view);

    }

    public VipLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipLevelView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Parses the string, falling back to 0 when it is null or not a whole number. Level 0 shows
     * the text and hides the image, while 1 and 2 show the matching badge and hide the text.
     * Example: "2" shows vip2 and "abc" shows the plain-user text, but "5" matches no case, so
     * both views keep whatever state an earlier call left.
     */
    public void show(String levelStr) {
        int level = 0;
        try {
            level = Integer.valueOf(levelStr);
        } catch (Exception e) {}
        LogUtils.log(TAG, "level：" + level);
        switch (level) {
            case 0:
                levelTxt.setVisibility(VISIBLE);
                levelTxt.setText("普通用户");
                levelImg.setVisibility(GONE);
                break;
            case 1:
                levelTxt.setVisibility(GONE);
                levelImg.setVisibility(VISIBLE);
                levelImg.setBackgroundResource(R.drawable.vip1);
                break;
            case 2:
                levelTxt.setVisibility(GONE);
                levelImg.setVisibility(VISIBLE);
                levelImg.setBackgroundResource(R.drawable.vip2);
                break;
        }
    }

}
