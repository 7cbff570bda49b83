/*
 * Head area of the index page: a background image, a grid of category entries and an image banner,
 * all filled from one JxIndexData. initView sizes the background and the banner to fixed ratios of
 * the screen width and attaches an empty category adapter. setData then refills that adapter's
 * list in place and installs a new banner adapter on each call. Each section is hidden when its
 * list is empty. Taps on a category or a banner log the item's event and pass its jump fields to
 * SkipUtil. The getters expose the background, layout and divider views to callers.
 */
package com.lorvitix.goods.jx.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.RowGrouper;
import app.util.SkipUtil;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.JdIndexBannerInfo;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.common.bean.JxIndexData;
import com.lorvitix.goods.jd.index.JdIndexTypeAdapter;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页 head 布局
 */
public class JxIndexHeadView extends BaseLayout<JxIndexData> {

    @BindView(R.id.jd_index_banner_view)
    public BannerView jdIndexBannerView;
    @BindView(R.id.jd_index_grid_view)
    public NoScrollGridView jdIndexGridView;
    @BindView(R.id.jd_index_bg_img)
    public ImageView jdIndexBgImg;
    @BindView(R.id.jd_index_layout)
    public LinearLayout jdIndexLayout;
    @BindView(R.id.jd_index_divider_view)
    public View jdIndexDividerView;

    private JdIndexTypeAdapter typeAdapter;

    public JxIndexHeadView(Context context) {
        super(context);
    }

    public JxIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JxIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Height follows a 1125:600 width-to-height ratio. For example, a 1080 px wide screen
        // gives 1080*600/1125 = 576 px. Multiplying first keeps integer division from truncating
        // the ratio.
        jdIndexBgImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 600 / 1125;//宽度:高度=1125:600

        // 分类
        typeAdapter = new JdIndexTypeAdapter(new ArrayList<>());
        // One adapter instance lives as long as the view; setData changes its item list rather
        // than replacing the adapter.
        jdIndexGridView.setAdapter(typeAdapter);

        //轮播
        jdIndexBannerView.getLayoutParams().height = (CommonUtil.getScreenWidth() - ((int) getResources().getDimension(R.dimen.banner_jd_index_padding_left_right)) * 2) * 200 / 690;
    }

    @Override
    public void setData(JxIndexData data) {
        super.setData(data);

        // 分类
        List<JdIndexTypeInfo> typeInfoList = data.getList_nav();
        // When the nav list is empty, the grid is hidden rather than refilled, so its previous
        // items stay in the adapter but out of sight.
        if (!RowGrouper.isEmpty(typeInfoList)) {
            // Clear then addAll keeps the adapter's own list object, and notifyDataSetChanged
            // makes the grid redraw from it.
            typeAdapter.getItems().clear();
            typeAdapter.getItems().addAll(typeInfoList);
            typeAdapter.notifyDataSetChanged();
            jdIndexGridView.setVisibility(VISIBLE);
            // The listener is attached again on each setData call and replaces the previous one.
            jdIndexGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the adapter's current items, which is the list just filled
                    // above.
                    JdIndexTypeInfo info = typeAdapter.getItem(position);
                    StatisticsHelper.getInstance().onEvent(info.getYou_meng());
                    // Categories go through showSkipDialog, while banners below use skipWithDialog
                    // with the same set of fields.
                    SkipUtil.showSkipDialog(getContext(), info.getEvoke(), info.getUrl_type(), info.getUrl(),
                            info.getTitle(), info.getPop_info(), info.getId());
                }
            });
        } else {
            jdIndexGridView.setVisibility(GONE);
        }

        //轮播
        List<JdIndexBannerInfo> bannerList = data.getList_banner();
        // bannerList is used without a null check, so getList_banner must return a list, even an
        // empty one.
        if (bannerList.size() <= 0) {
            jdIndexBannerView.setVisibility(GONE);
        } else {
            jdIndexBannerView.setVisibility(VISIBLE);
            // A fresh adapter bound to this call's list is created on every setData call.
            jdIndexBannerView.setAdapter(new BannerAdapter<JdIndexBannerInfo>(bannerList) {
                @Override
                public void bindImage(ImageView view, JdIndexBannerInfo info) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each image is center-cropped and loaded through ImageLoaderHelper2 with a 10
                    // dp value converted to pixels and default_banner_jd as its drawable argument.
                    ImageLoaderHelper2.getInstance().displaySized(info.getLogo(), view, DensityUtil.dpToPx(10), R.drawable.default_banner_jd);
                }

                @Override
                public void onItemClicked(int position, JdIndexBannerInfo data) {
                    StatisticsHelper.getInstance().onEvent(data.getYou_meng());
                    SkipUtil.skipWithDialog(getContext(), data.getEvoke(), data.getUrl_type(), data.getUrl(),
                            data.getTitle(), data.getPop_info(), data.getId());
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_jx_index_head;
    }

    public ImageView getIndexBgImg() {
        return jdIndexBgImg;
    }

    public LinearLayout getIndexLayout() {
        return jdIndexLayout;
    }

    public View getIndexDividerView() {
        return jdIndexDividerView;
    }
}
