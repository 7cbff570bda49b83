/*
 * Shows the index page header: a background image, an image carousel and a grid of navigation
 * icons, each sized from the screen width and filled from a WphIndexData. initView sizes the views
 * and attaches an empty JdIndexTypeAdapter to the grid. setData later refills that same adapter in
 * place and builds a new banner adapter on each call, hiding either part when it has nothing to
 * show. A click on a grid icon or a banner logs a statistics event and passes that item's link
 * fields to SkipUtil. initView reads the bound view fields, so it assumes binding has already run.
 */
package com.lorvitix.goods.wph.index;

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
import com.lorvitix.common.bean.WphIndexData;
import com.lorvitix.goods.jd.index.JdIndexTypeAdapter;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部，轮播+导航图标
 */
public class WphIndexHeadView extends BaseLayout<WphIndexData> {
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
    /**
     * Created once in initView and then reused. setData changes its item list instead of replacing
     * it, so setData must not run before initView.
     */
    private JdIndexTypeAdapter typeAdapter;

    public WphIndexHeadView(Context context) {
        super(context);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Keeps a 1125:600 width-to-height ratio. For example, a 1080px-wide screen gives
        // 1080*600/1125 = 576px. Multiplying before dividing keeps integer precision.
        jdIndexBgImg.getLayoutParams().height = DeviceUtil.getScreenWidth()*600/1125;
        typeAdapter = new JdIndexTypeAdapter(new ArrayList<JdIndexTypeInfo>());
        jdIndexGridView.setAdapter(typeAdapter);
        // Uses a 690:200 ratio of the screen width minus the left and right banner padding. For
        // example, a 1080px screen with 30px padding gives (1080-60)*200/690 = 295px after integer
        // truncation.
        jdIndexBannerView.getLayoutParams().height =
                (CommonUtil.getScreenWidth() - ((int) getResources().getDimension(R.dimen.banner_jd_index_padding_left_right) * 2)) * 200 / 690;
    }

    public WphIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WphIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_wph_index_head;
    }

    @Override
    public void setData(WphIndexData data) {
        super.setData(data);
        List<JdIndexTypeInfo> list_nav = data.getList_nav();
        // When the nav list has items, the adapter's list is cleared and refilled so the grid
        // shows exactly the new items; otherwise the grid is hidden and keeps its old items.
        if (!RowGrouper.isEmpty(list_nav)) {
            typeAdapter.getItems().clear();
            typeAdapter.getItems().addAll(list_nav);
            typeAdapter.notifyDataSetChanged();
            jdIndexGridView.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each setData. It reads the item from the
            // adapter at click time, so it always matches the latest refill.
            jdIndexGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 导航点击
                    JdIndexTypeInfo indexTypeInfo = typeAdapter.getItem(position);
                    StatisticsHelper.getInstance().onEvent(indexTypeInfo.getYou_meng());
                    SkipUtil.showSkipDialog(getContext(), indexTypeInfo.getEvoke(), indexTypeInfo.getUrl_type(), indexTypeInfo.getUrl(),
                            indexTypeInfo.getTitle(), indexTypeInfo.getPop_info(), indexTypeInfo.getId());
                }
            });
        } else {
            jdIndexGridView.setVisibility(View.GONE);
        }
        // The banner list is used with size() directly, with no empty-check helper, so setData
        // needs a non-null banner list.
        List<JdIndexBannerInfo> list_banner = data.getList_banner();
        if (list_banner.size() > 0) {
            jdIndexBannerView.setVisibility(View.VISIBLE);
            // Each call installs a new adapter over the list as given, so banner contents follow
            // the latest data.
            jdIndexBannerView.setAdapter(new BannerAdapter<JdIndexBannerInfo>(list_banner) {
                @Override
                public void bindImage(ImageView imageView, JdIndexBannerInfo data) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(data.getLogo(), imageView, DensityUtil.dp2px(10.0F), R.drawable.default_banner_jd);
                }

                @Override
                public void onItemClicked(int position, JdIndexBannerInfo data) {
                    StatisticsHelper.getInstance().onEvent(data.getYou_meng());
                    // Banner clicks go through skipWithDialog, while grid clicks use
                    // showSkipDialog; both take the same seven item fields.
                    SkipUtil.skipWithDialog(getContext(), data.getEvoke(), data.getUrl_type(), data.getUrl(),
                            data.getTitle(), data.getPop_info(), data.getId());
                }
            });
        } else {
            jdIndexBannerView.setVisibility(View.GONE);
        }
    }

    public View getIndexDividerView() {
        return jdIndexDividerView;
    }

    public LinearLayout getIndexLayout() {
        return jdIndexLayout;
    }
}
