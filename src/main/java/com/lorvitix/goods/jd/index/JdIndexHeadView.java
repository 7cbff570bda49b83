/*
 * Header above the goods list, showing a background image, a banner carousel and a grid of
 * category entries built from a JdIndexData. initView sizes the image and banner from the screen
 * width and creates the grid adapter, so it must run before setData, which relies on that adapter.
 * setData fills the grid and banner, hiding each when it has no entries. A tap on a grid cell or a
 * banner logs that item's statistics event and then opens the item's target through SkipUtil.
 */
package com.lorvitix.goods.jd.index;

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

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.JdIndexBannerInfo;
import com.lorvitix.common.bean.JdIndexData;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

public class JdIndexHeadView extends BaseLayout<JdIndexData> {
  @BindView(R.id.jd_index_bg_img)
  public ImageView jdIndexBgImg;                 // 背景
  @BindView(R.id.jd_index_banner_view)
  public BannerView jdIndexBannerView;           // banner
  @BindView(R.id.jd_index_grid_view)
  public NoScrollGridView jdIndexGridView;       // 分类
  @BindView(R.id.jd_index_layout)
  public LinearLayout jdIndexLayout;
  @BindView(R.id.jd_index_divider_view)
  public View jdIndexDividerView;

  // 分类
  private JdIndexTypeAdapter typeAdapter;

  public JdIndexHeadView(Context context) {
    super(context);
  }

  public JdIndexHeadView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public JdIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {
    // The image keeps a 600:1125 ratio to the screen width; on a 1080px screen, 600 * 1080 / 1125
    // gives 576px.
    jdIndexBgImg.getLayoutParams().height = 600 * DeviceUtil.getScreenWidth() / 1125;
    typeAdapter = new JdIndexTypeAdapter(new ArrayList<>());
    jdIndexGridView.setAdapter(typeAdapter);
    // The banner keeps a 200:690 ratio to the width inside its left and right padding; with width
    // 1080 and padding 30, 200 * 1020 / 690 truncates to 295px.
    jdIndexBannerView.getLayoutParams().height = 200 * (CommonUtil.getScreenWidth() -
      (int) getResources().getDimension(R.dimen.banner_jd_index_padding_left_right) * 2) / 690;
  }

  @Override
  public void setData(JdIndexData data) {
    super.setData(data);
    // 分类
    List<JdIndexTypeInfo> rows = data.getList_nav();
    // Whether the nav list counts as empty is decided by RowGrouper.isEmpty; empty hides the grid.
    if (!RowGrouper.isEmpty(rows)) {
      // The adapter's own list is cleared and refilled, so a second setData replaces the
      // categories instead of adding to them.
      typeAdapter.getItems().clear();
      typeAdapter.getItems().addAll(rows);
      typeAdapter.notifyDataSetChanged();
      jdIndexGridView.setVisibility(VISIBLE);
      jdIndexGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
          // The item is read back from the adapter by position, so it always matches what the cell
          // shows.
          JdIndexTypeInfo typeInfo = typeAdapter.getItem(position);
          StatisticsHelper.getInstance().onEvent(typeInfo.getYou_meng());
          // Grid cells open their target through showSkipDialog, while banners below use
          // skipWithDialog.
          SkipUtil.showSkipDialog(getContext(), typeInfo.getEvoke(), typeInfo.getUrl_type(),
            typeInfo.getUrl(), typeInfo.getTitle(), typeInfo.getPop_info(), typeInfo.getId());
        }
      });
    } else {
      jdIndexGridView.setVisibility(GONE);
    }
    // banner
    List<JdIndexBannerInfo> list = data.getList_banner();
    // An empty banner list hides the banner view; otherwise a new adapter is built on each setData
    // call.
    if (list.size() <= 0) {
      jdIndexBannerView.setVisibility(GONE);
    } else {
      jdIndexBannerView.setVisibility(VISIBLE);
      jdIndexBannerView.setAdapter(new BannerAdapter<JdIndexBannerInfo>(list) {
        @Override
        public void bindImage(ImageView imageView, JdIndexBannerInfo banner) {
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          // Each image is center-cropped and loaded with 10dp, in pixels, plus default_banner_jd
          // as its fallback drawable.
          ImageLoaderHelper2.getInstance().displaySized(
            banner.getLogo(),
            imageView,
            DensityUtil.dpToPx(10.0F),
            R.drawable.default_banner_jd);
        }

        @Override
        public void onItemClicked(int position, JdIndexBannerInfo banner) {
          // 统计事件
          StatisticsHelper.getInstance().onEvent(banner.getYou_meng());
          // 跳转
          SkipUtil.skipWithDialog(JdIndexHeadView.this.getContext(), banner.getEvoke(), banner.getUrl_type(),
            banner.getUrl(), banner.getTitle(), banner.getPop_info(), banner.getId());
        }
      });
    }
  }

  /**
   * Exposes the inner layout and divider so the host screen can work with them directly.
   */
  public LinearLayout getIndexLayout() {
    return jdIndexLayout;
  }

  public View getIndexDividerView() {
    return jdIndexDividerView;
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_jd_index_head;
  }
}
