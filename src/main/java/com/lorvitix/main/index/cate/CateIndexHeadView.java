/*
 * Header layout for the category screen that only hosts the sub-category row and passes data down
 * to it. The view binding fills cateIndexHeadSecondView from the inflated layout, and setData
 * depends on that.
 */
package com.lorvitix.main.index.cate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.List;

public class CateIndexHeadView extends BaseLayout<List<IndexTypeDetails.IndexTypeDetailInfo>> {

    @BindView(R.id.cate_index_head_second_view)
    public CateIndexSecondView cateIndexHeadSecondView;

    public CateIndexHeadView(Context context) {
        super(context);
    }


    public CateIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CateIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No setup is needed here; the child view configures itself.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cate_index_head;
    }

    /**
     * The three arguments are forwarded in the same order, so the first becomes the child view's
     * categoryId and the second its categoryName.
     */
    public void setData(String keyword,String categoryName,List<IndexTypeDetails.IndexTypeDetailInfo> categoryList) {
        cateIndexHeadSecondView.setData(keyword,categoryName,categoryList);
    }
}
