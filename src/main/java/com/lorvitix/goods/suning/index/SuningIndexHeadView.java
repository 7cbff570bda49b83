/*
 * Renders the index screen header: a background image, a grid of navigation entries and a banner
 * carousel. initView sizes the image and the banner from the screen width and creates a single
 * grid adapter. setData refills that adapter, replaces the banner adapter on every response, and
 * hides whichever section has no items. The activity uses the divider and layout accessors to show
 * the divider once tabs exist and to offset the content below its nav bar.
 */
package com.lorvitix.goods.suning.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.RowGrouper;
import app.util.SkipUtil;
import app.util.CommonUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.JdIndexBannerInfo;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.common.bean.SuningIndexData;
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

/**
 * 苏宁首页头部
 */
public class SuningIndexHeadView extends BaseLayout<SuningIndexData> {

    @BindView(R.id.suning_index_bg_img)
    public ImageView suningIndexBgImg;
    @BindView(R.id.suning_index_grid_view)
    public NoScrollGridView suningIndexGridView;
    @BindView(R.id.suning_index_banner_view)
    public BannerView suningIndexBannerView;
    @BindView(R.id.suning_index_divider_view)
    public View suningIndexDividerView;
    @BindView(R.id.suning_index_layout)
    public LinearLayout suningIndexLayout;

    private JdIndexTypeAdapter typeAdapter;

    public SuningIndexHeadView(Context context) {
        super(context);
    }

    public SuningIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuningIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_suning_index_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Keeps a 1125:600 ratio at full width; a 1080 px screen gives 1080 * 600 / 1125 = 576 px,
        // and integer division drops any fraction.
        suningIndexBgImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 600 / 1125;
        typeAdapter = new JdIndexTypeAdapter(new ArrayList<>());
        suningIndexGridView.setAdapter(typeAdapter);
        // The banner width is the screen width minus the padding on both sides, at a 690:200
        // ratio; with 1080 px and 30 px padding the height is 1020 * 200 / 690 = 295 px.
        suningIndexBannerView.getLayoutParams().height = (CommonUtil.getScreenWidth() - (int) getResources().getDimension(R.dimen.banner_jd_index_padding_left_right) * 2) * 200 / 690;
    }

    @Override
    public void setData(SuningIndexData data) {
        super.setData(data);
        // Clears and refills the existing adapter so the grid keeps one adapter across refreshes.
        // The click listener is set again each time and reads the tapped item from that adapter.
        List<JdIndexTypeInfo> list_nav = data.getList_nav();
        if (!RowGrouper.isEmpty(list_nav)) {
            typeAdapter.getItems().clear();
            typeAdapter.getItems().addAll(list_nav);
            typeAdapter.notifyDataSetChanged();
            suningIndexGridView.setVisibility(View.VISIBLE);
            suningIndexGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    JdIndexTypeInfo item = typeAdapter.getItem(position);
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    SkipUtil.skipNav(getContext(), item.getEvoke(), item.getUrl_type(), item.getUrl(), item.getTitle(), item.getPop_info(), item.getId());
                }
            });
        } else {
            suningIndexGridView.setVisibility(View.GONE);
        }
        // Each response with banners gets a new BannerAdapter over its list, while an empty list
        // hides the carousel.
        List<JdIndexBannerInfo> list_banner = data.getList_banner();
        if (list_banner.size() > 0) {
            suningIndexBannerView.setVisibility(View.VISIBLE);
            suningIndexBannerView.setAdapter(new BannerAdapter<JdIndexBannerInfo>(list_banner) {
                @Override
                public void bindImage(ImageView imageView, JdIndexBannerInfo itemData) {
                    // Center-crops each banner and loads its logo through ImageLoaderHelper2 with
                    // a 10 dp value and a banner drawable resource.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(itemData.getLogo(), imageView, DensityUtil.dpToPx(10.0F), R.drawable.default_banner_jd);
                }

                @Override
                public void onItemClicked(int position, JdIndexBannerInfo itemData) {
                    StatisticsHelper.getInstance().onEvent(itemData.getYou_meng());
                    SkipUtil.skipBanner(getContext(), itemData.getEvoke(), itemData.getUrl_type(), itemData.getUrl(), itemData.getTitle(), itemData.getPop_info(), itemData.getId());
                }
            });
        } else {
            suningIndexBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the activity to reveal the divider once the category tabs are built.
     */
    public View getIndexDividerView() {
        return suningIndexDividerView;
    }

    /**
     * Used by the activity in init to give this layout its top margin.
     */
    public LinearLayout getIndexLayout() {
        return suningIndexLayout;
    }
}
