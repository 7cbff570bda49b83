/*
 * Header above the share list that shows a used/total count. It also exposes the delete-all
 * layout, so the screen that holds the header can attach its own click handler.
 */
package com.lorvitix.user.shareList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LogUtils;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.ShareListData;

/**
 * 头部统计
 */
public class ShareListHeadView extends BaseLayout<ShareListData> {
    @BindView(R.id.share_list_count_txt)
    public TextView countTxt;
    @BindView(R.id.share_list_all_delete_layout)
    public LinearLayout allDeleteLayout;

    public ShareListHeadView(Context context) {
        super(context);
    }

    public ShareListHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareListHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_list_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * 更新数量
     */
    public void updateCount(int used, int total) {
        // The count is logged, then written in parentheses; used 3 and total 10 shows "(3/10)".
        LogUtils.log(TAG, "used:" + used + ",total:" + total);
        countTxt.setText("(" + used + "/" + total + ")");
    }

    /**
     * Callers set the delete-all click on this layout; the header wires no click itself.
     */
    public LinearLayout getAllDeleteLayout() {
        return allDeleteLayout;
    }
}
