/*
 * Chooses how to show a list of channel entries. With two or more entries it hides the single top
 * card and fills a left and a right inner view from the first two. With exactly one it shows only
 * the top card. Null data or an empty list hides the whole view.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexChannelData;
import com.lorvitix.common.bean.FirstIndexChannelInfo;

import java.util.List;

public class FirstIndexChannelGoodsView extends BaseLayout<FirstIndexChannelData> {
    @BindView(R.id.first_index_channel_goods_top_view)
    public FirstIndexChannelGoodsTopView topView;
    @BindView(R.id.first_index_channel_goods_inner_left_view)
    public FirstIndexChannelGoodsInnerView leftView;
    @BindView(R.id.first_index_channel_goods_inner_right_view)
    public FirstIndexChannelGoodsInnerView rightView;
    @BindView(R.id.first_index_channel_goods_inner_layout)
    public LinearLayout innerLayout;

    public FirstIndexChannelGoodsView(Context context) {
        super(context);
    }

    public FirstIndexChannelGoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexChannelGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_channel_goods;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(FirstIndexChannelData data) {
        super.setData(data);

        if (data == null || data.getList().size() <= 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        List<FirstIndexChannelInfo> infos = data.getList();
        // Entries beyond index 1 are ignored, so a list of five still shows only infos.get(0) and
        // infos.get(1). Both branches set the visibility of both containers because the same view
        // may be rebound from one case to the other.
        if (infos.size() >= 2) {
            //两个渠道，左右展示
            topView.setVisibility(GONE);
            innerLayout.setVisibility(VISIBLE);
            leftView.setData(infos.get(0));
            rightView.setData(infos.get(1));
        } else if (infos.size() == 1) {
            //单个渠道
            topView.setVisibility(VISIBLE);
            innerLayout.setVisibility(GONE);
            topView.setData(infos.get(0));
        }
    }
}
