/*
 * Builds the index page header from the screen width: a background image, a grid of category
 * entries, a banner carousel and a title row. initView sizes the background and the banner and
 * installs an empty grid adapter once. setData then refills that adapter, builds a new banner
 * adapter and chooses which sections show. setMode switches the background image, its height and
 * the content's top margin between two layouts. A tap on a grid item or a banner logs the item's
 * statistics key, may stop at an install tip, and otherwise passes the item's link fields to
 * SkipUtil.
 */
package com.lorvitix.goods.tt.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.NotInstallTipUtil;
import app.util.RowGrouper;
import app.util.SkipUtil;

import com.base.bean.TabInfo;
import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.JdIndexBannerInfo;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.common.bean.TtIndexData;
import com.lorvitix.goods.jd.index.JdIndexTypeAdapter;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

public class TtIndexHeadView extends BaseLayout<TtIndexData> {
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
    @BindView(R.id.jd_index_title_layout)
    public View jdIndexTitleLayout;
    /**
     * Created once in initView and kept; setData only swaps its item list, so initView must run
     * before setData.
     */
    private JdIndexTypeAdapter typeAdapter;
    public TtIndexHeadView(Context context) {
        super(context);
    }

    public TtIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TtIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The background keeps a 1125:600 ratio to the screen width; a 1080 px screen gives
        // 600*1080/1125 = 576. Multiplying first leaves integer truncation to the last step.
        jdIndexBgImg.getLayoutParams().height = 600 * DeviceUtil.getScreenWidth() / 1125;
        typeAdapter = new JdIndexTypeAdapter(new ArrayList<JdIndexTypeInfo>());
        jdIndexGridView.setAdapter(typeAdapter);

        // The banner spans the screen minus padding on both sides, with a 690:200 ratio; a 1080 px
        // screen with 30 px padding gives width 1020 and height 1020*200/690 = 295.
        int bannerWidth = CommonUtil.getScreenWidth() - (int) getResources().getDimension(R.dimen.banner_jd_index_padding_left_right) * 2;
        jdIndexBannerView.getLayoutParams().height = bannerWidth * 200 / 690;
    }

    /**
     * data, its banner list and tabs must all be non-null, since each is read directly.
     */
    public void setData(TtIndexData data, List<TabInfo> tabs) {
        super.setData(data);
        List<JdIndexTypeInfo> list_nav = data.getList_nav();
        if (!RowGrouper.isEmpty(list_nav)) {
            // The existing adapter's list is refilled in place, so the grid keeps the adapter from
            // initView, and notifyDataSetChanged redraws it.
            typeAdapter.getItems().clear();
            typeAdapter.getItems().addAll(list_nav);
            typeAdapter.notifyDataSetChanged();
            jdIndexGridView.setVisibility(VISIBLE);
            // Replaced on every call; it reads the item back from the adapter by position, so it
            // sees the latest list.
            jdIndexGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    final JdIndexTypeInfo info = typeAdapter.getItem(position);
                    // The event is logged before the install check, so it counts even when the tap
                    // stops at the install tip.
                    StatisticsHelper.getInstance().onEvent(info.getYou_meng());
                    if (NotInstallTipUtil.shouldShowInstallTipForJdType(getContext(), info)) {
                        return;
                    }
                    SkipUtil.showSkipDialog(getContext(), info.getEvoke(), info.getUrl_type(), info.getUrl(),
                            info.getTitle(), info.getPop_info(), info.getId());
                }
            });
        } else {
            jdIndexGridView.setVisibility(GONE);
        }
        List<JdIndexBannerInfo> list_banner = data.getList_banner();
        // An empty banner list hides the carousel; otherwise each call builds a new adapter over
        // the list.
        if (list_banner.size() <= 0) {
            jdIndexBannerView.setVisibility(GONE);
        } else {
            jdIndexBannerView.setVisibility(VISIBLE);
            jdIndexBannerView.setAdapter(new BannerAdapter<JdIndexBannerInfo>(list_banner) {
                @Override
                public void bindImage(ImageView imageView, JdIndexBannerInfo data) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(
                            data.getLogo(),
                            imageView,
                            DensityUtil.dpToPx(10),
                            R.drawable.default_banner_jd
                    );
                }

                @Override
                public void onItemClicked(int position, JdIndexBannerInfo data) {
                    StatisticsHelper.getInstance().onEvent(data.getYou_meng());
                    if (NotInstallTipUtil.shouldShowInstallTipForJdBanner(getContext(), data)) {
                        return;
                    }
                    SkipUtil.skipWithDialog(getContext(), data.getEvoke(), data.getUrl_type(), data.getUrl(),
                            data.getTitle(), data.getPop_info(), data.getId());
                }
            });
        }

        // The title row shows only for zero or one tab.
        if (tabs.size() > 1) {
            jdIndexTitleLayout.setVisibility(GONE);
        } else {
            jdIndexTitleLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tt_index_head;
    }


    /**
     * Mode 0 uses the other image, a shorter 1125:450 height (432 px on a 1080 px screen) and a 70
     * dp top margin; any other mode restores the initView height with a 110 dp margin.
     */
    public void setMode(int mode) {
        if (mode == 0) {
            jdIndexBgImg.setImageResource(R.mipmap.img_tt_index_head_none);
            jdIndexBgImg.getLayoutParams().height = 450 * DeviceUtil.getScreenWidth() / 1125;
            // The new RelativeLayout params replace the old ones, so jdIndexLayout must sit in a
            // RelativeLayout.
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, DensityUtil.dpToPx(70), 0, 0);
            jdIndexLayout.setLayoutParams(llp);
        } else {
            jdIndexBgImg.setImageResource(R.mipmap.img_tt_index_head);
            jdIndexBgImg.getLayoutParams().height = 600 * DeviceUtil.getScreenWidth() / 1125;
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, DensityUtil.dpToPx(110), 0, 0);
            jdIndexLayout.setLayoutParams(llp);
        }
    }

    /**
     * Gives callers direct access to the background, divider and content views.
     */
    public ImageView getIndexBgImg() {
        return jdIndexBgImg;
    }

    public View getIndexDividerView() {
        return jdIndexDividerView;
    }

    public LinearLayout getIndexLayout() {
        return jdIndexLayout;
    }
}
