/*
 * Header above the goods list: a background image, a grid of category entries and an image banner,
 * all filled from a PddIndexData. initView sizes the image and the banner from the screen width
 * and attaches an empty grid adapter. setData then refills that same adapter and replaces the
 * banner adapter on each call. A click on a grid cell or banner item logs a statistics event named
 * by that item, then passes the item's target fields to SkipUtil. The divider and the inner layout
 * are handed to the host through getters.
 */
package com.lorvitix.goods.pdd.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.JdIndexBannerInfo;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.common.bean.PddIndexData;
import com.lorvitix.goods.jd.index.JdIndexTypeAdapter;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtil;
import app.util.RowGrouper;
import app.util.SkipUtil;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

public class PddIndexHeadView extends BaseLayout<PddIndexData> {

    @BindView(R.id.pdd_index_bg_img)
    public ImageView pddIndexBgImg;
    @BindView(R.id.pdd_index_banner_view)
    public BannerView pddIndexBannerView;
    @BindView(R.id.pdd_index_grid_view)
    public NoScrollGridView pddIndexGridView;
    @BindView(R.id.pdd_index_layout)
    public LinearLayout pddIndexLayout;
    @BindView(R.id.pdd_index_divider_view)
    public View pddIndexDividerView;
    /**
     * Created once in initView and reused by every setData call, so setData relies on initView
     * having run.
     */
    private JdIndexTypeAdapter typeAdapter;

    public PddIndexHeadView(Context context) {
        super(context);
    }

    public PddIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PddIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdd_index_head;
    }

    /**
     * Heights are written into the existing layout params from the screen width. Background at
     * 1125:600: a width of 1080 px gives 1080*600/1125 = 576 px. Banner: width minus twice the
     * side padding, at 690:200. With 30 px padding that is (1080-60)*200/690 = 295 px after
     * integer division.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // bg宽:高=1125:600
        pddIndexBgImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 600 / 1125;
        // tab
        typeAdapter = new JdIndexTypeAdapter(new ArrayList<>());
        // The grid starts empty; setData fills this same adapter in place.
        pddIndexGridView.setAdapter(typeAdapter);
        // banner
        pddIndexBannerView.getLayoutParams().height = (CommonUtil.getScreenWidth() - (int) getResources().getDimension(R.dimen.banner_jd_index_padding_left_right) * 2) * 200 / 690;
    }

    @Override
    public void setData(final PddIndexData data) {
        super.setData(data);
        // tab
        final List<JdIndexTypeInfo> list_nav = data.getList_nav();
        // The adapter's own list is cleared and refilled rather than swapped, so the grid keeps
        // one adapter for its lifetime; an empty nav list hides the grid instead.
        if (!RowGrouper.isEmpty(list_nav)) {
            typeAdapter.getItems().clear();
            typeAdapter.getItems().addAll(list_nav);
            typeAdapter.notifyDataSetChanged();
            pddIndexGridView.setVisibility(VISIBLE);
            // A fresh listener is set on each setData call; it reads the clicked item from the
            // adapter at click time, so it follows the current list.
            pddIndexGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    JdIndexTypeInfo item = typeAdapter.getItem(position);
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    SkipUtil.showSkipDialog(getContext(), item.getEvoke(), item.getUrl_type(),
                            item.getUrl(), item.getTitle(), item.getPop_info(), item.getId());
                }
            });
        } else {
            pddIndexGridView.setVisibility(GONE);
        }
        // banner
        final List<JdIndexBannerInfo> banners = data.getList_banner();
        // An empty banner list hides the banner; otherwise a new BannerAdapter over this list
        // replaces whatever adapter was set before.
        if (banners.size() <= 0) {
            pddIndexBannerView.setVisibility(GONE);
        } else {
            pddIndexBannerView.setVisibility(VISIBLE);
            pddIndexBannerView.setAdapter(new BannerAdapter<JdIndexBannerInfo>(banners) {
                @Override
                public void bindImage(ImageView imageView, JdIndexBannerInfo row) {
                    // CENTER_CROP fills the banner height fixed in initView, cropping images whose
                    // ratio differs.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(row.getLogo(), imageView, DensityUtil.dpToPx(10.0F), R.drawable.default_banner_jd);
                }
                @Override
                public void onItemClicked(int position, JdIndexBannerInfo row) {
                    StatisticsHelper.getInstance().onEvent(row.getYou_meng());
                    // Banner clicks go through SkipUtil.skipWithDialog, while grid clicks use
                    // showSkipDialog, with the same seven item fields.
                    SkipUtil.skipWithDialog(PddIndexHeadView.this.getContext(), row.getEvoke(), row.getUrl_type(),
                            row.getUrl(), row.getTitle(), row.getPop_info(), row.getId());
                }
            });
        }
    }

    /**
     * Both getters hand out bound views, so they return null once the binding has been cleared.
     */
    public View getIndexDividerView() {
        return pddIndexDividerView;
    }

    public LinearLayout getIndexLayout() {
        return pddIndexLayout;
    }
}
