/*
 * Header view that shows a grid of brand categories read from preferences. Each constructor
 * inflates view_brand_head into this FrameLayout, binds mGridView, and fills it at once, so the
 * grid reflects whatever was stored under "Categorys" when the view was built. It does not reload
 * later.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.adapter.BrandCateAdapter;
import com.lorvitix.entity.IndexTypeDetails;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class BrandHeadView extends FrameLayout {
    @BindView(R.id.brand_cate_grid_view)
    NoScrollGridView mGridView;

    public BrandHeadView(Context context) {
        super(context);
        init();
    }

    public BrandHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrandHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout directly. ButterKnife must bind before
     * initData, because initData uses mGridView.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.view_brand_head, this);
        ButterKnife.bind(this, view);
        initData();
    }

    /**
     * Parses the JSON stored under "Categorys" into one IndexTypeDetail and puts an "all" entry
     * (id "all_type_goods", title "全部") before its list. For example, 3 stored categories give 4
     * grid cells. The "all" entry is added whenever parsing yields an object, so the grid is
     * hidden only when fromJson returns null, as it does with no stored value.
     */
    private void initData() {
        String category = PreferenceStore.getString("Categorys", "");
        IndexTypeDetails.IndexTypeDetail indexCategory = JsonUtil.fromJson(IndexTypeDetails.IndexTypeDetail.class, category);
        List<IndexTypeDetails.IndexTypeDetailInfos> types = new ArrayList<>();
        if (indexCategory != null) {
            IndexTypeDetails.IndexTypeDetailInfos indexTypeDetailInfos = new IndexTypeDetails.IndexTypeDetailInfos();
            indexTypeDetailInfos.setId("all_type_goods");
            indexTypeDetailInfos.setTitle("全部");
            types.add(indexTypeDetailInfos);
            types.addAll(indexCategory.getList());
        }
        if (ListUtils.isEmpty(types)) {
            mGridView.setVisibility(GONE);
        } else {
            BrandCateAdapter adapter = new BrandCateAdapter(types);
            mGridView.setAdapter(adapter);
            mGridView.setVisibility(VISIBLE);
        }
    }
}
