/*
 * Home-page shortcut cell that shows a title and an image. On tap it hands the shortcut to
 * CommonUtil and logs the shortcut's analytics event. initView fixes the cell at a fifth of the
 * screen width minus 10dp. setData does nothing for a null item and otherwise binds the text, the
 * image and a click listener that captures the item.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ShortCutDetail;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoaderHelper2;

/**
 * 首页快捷嵌套
 */
public class ShortCutView extends BaseLayout<ShortCutDetail> {
    @BindView(R.id.short_cut_img)
    public ImageView shortCutImg;
    @BindView(R.id.short_cut_title_txt)
    public TextView shortCutTitleTxt;
    @BindView(R.id.short_cut_layout)
    public RelativeLayout shortCutLayout;
    @BindView(R.id.short_cut_title_new_txt)
    public TextView shortCutTitleNewTxt;

    private final String EAT_INDEX_NEW_COUNT = "eat_index_new_count";
    private final String BURST_INDEX_NEW_COUNT = "burst_index_new_count";

    public ShortCutView(Context context) {
        super(context);
    }

    public ShortCutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Example: a 1080px screen at density 3 gives (1080 - 30) / 5 = 210px, so five cells fit
        // across one row.
        shortCutLayout.getLayoutParams().width = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(10.0F)) / 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_short_cut_index;
    }

    @Override
    public void setData(final ShortCutDetail shortCut) {
        // A null item leaves the earlier title, image and listener in place.
        if (null == shortCut) {
            return;
        }
        shortCutTitleTxt.setText(shortCut.getTitle());
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(shortCut.getPic(), shortCutImg);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shortCut.getUrl();
                // Navigation is left to CommonUtil.handleShortCut, which receives the whole item.
                CommonUtil.handleShortCut(getContext(), shortCut);

                // The event key comes from the item. An empty key skips logging, while navigation
                // still happens.
                String key = shortCut.getYou_meng();
                if (!TextUtils.isEmpty(key)) {
                    StatisticsHelper.getInstance().onEvent(getContext(), key);
                }
            }
        });
    }
}
