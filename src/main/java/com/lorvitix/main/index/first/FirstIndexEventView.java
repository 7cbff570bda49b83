/*
 * Renders an event section in two parts. The first is an optional banner built from head_new and
 * sized from the configured header ratio. The second is a set of rows built from list, where each
 * inner list becomes one horizontal row of equal-width images. The banner's selected page sets the
 * rows container's background through updateBg, using a single page listener that reads the
 * current head list from a field. Every banner item and row image sends its clicks to skipEvent,
 * which records statistics, applies the browse-mode and install checks, and then opens a screen
 * chosen by the item's type.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util.PreferenceStore;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.common.bean.FirstIndexEventConfInfo;
import com.lorvitix.common.bean.FirstIndexEventData;
import com.lorvitix.common.bean.FirstIndexEventInfo;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.List;

public class FirstIndexEventView extends BaseLayout<FirstIndexEventData> {
    @BindView(R.id.first_index_event_banner_view)
    public BannerView firstIndexEventBannerView;
    @BindView(R.id.first_index_event_layout)
    public LinearLayout firstIndexEventLayout;

    /**
     * Holds the latest banner list in a field, so the one listener registered on the banner always
     * maps pages against the most recent data.
     */
    private List<FirstIndexEventInfo> bannerHeadList;
    /**
     * Created once, on the first setData that shows a banner; later calls reuse it instead of
     * adding a second listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public FirstIndexEventView(Context context) {
        super(context);
    }

    public FirstIndexEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_event;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(FirstIndexEventData data) {
        // The whole view hides only when head_new is null and list is null or empty. An empty but
        // non-null head_new passes this check and is handled below.
        if (data == null || (data.getHead_new() == null && (data.getList() == null || data.getList().isEmpty()))) {
            //隐藏
            setVisibility(GONE);
            return;
        }

        LogUtils.log(TAG, "FirstIndexEventData:" + JsonUtil.toJson(data));
        //展示
        setVisibility(VISIBLE);

        final FirstIndexEventConfInfo conf = data.getConf();

        //头图
        final List<FirstIndexEventInfo> headList = data.getHead_new();
        // A zero header dimension skips the banner, which also keeps the ratio below from dividing
        // by zero. The container then falls back to the config's bottom color, and an unparseable
        // color string is ignored.
        if (headList == null || headList.size() <= 0 || conf == null || conf.getHeader_width() == 0 || conf.getHeader_height() == 0) {
            firstIndexEventBannerView.setVisibility(GONE);
            if (conf != null && !TextUtils.isEmpty(conf.getBottom_bgc())) {
                try {
                    LogUtils.log(TAG, "bottom_gbc:" + conf.getBottom_bgc());
                    firstIndexEventLayout.setBackgroundColor(Color.parseColor(conf.getBottom_bgc()));
                } catch (Exception e) {

                }
            }
        } else {
            firstIndexEventBannerView.setVisibility(VISIBLE);

            // The height keeps the configured aspect ratio at full screen width. For a 1080 pixel
            // screen and a 750x300 header, 1080 * 300 / 750 = 432.
            int bannerHeight = DeviceUtil.getScreenWidth() * conf.getHeader_height() / conf.getHeader_width();
            // Colors the container from the first head item before any page change fires.
            updateBg(headList.get(0));

            firstIndexEventBannerView.getLayoutParams().height = bannerHeight;
            firstIndexEventBannerView.setAdapter(new BannerAdapter<FirstIndexEventInfo>(headList) {
                @Override
                public void bindImage(ImageView imageView, FirstIndexEventInfo info) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(info.getPic(), imageView, 0, R.drawable.default_share_recommend_video);
                }

                @Override
                public void onItemClicked(int position, FirstIndexEventInfo info) {
                    skipEvent(info);
                }
            });
            bannerHeadList = headList;
            if (pageChangeListener == null) {
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Pages map to items shifted by one: position 0 maps to the last item and
                        // position k maps to item k - 1. With three items, positions 1 to 3 pick
                        // items 0 to 2, and position 4 or higher returns early.
                        List<FirstIndexEventInfo> headList = bannerHeadList;
                        if (headList.size() <= position - 1) {
                            return;
                        }

                        //滚动到那个页面,更新那个页面背景
                        FirstIndexEventInfo info;
                        if (position - 1 == -1) {
                            info = headList.get(headList.size() - 1);
                        } else {
                            info = headList.get(position - 1);
                        }
                        updateBg(info);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                firstIndexEventBannerView.addOnPageChangeListener(pageChangeListener);
            }
        }

        //中部集合
        firstIndexEventLayout.removeAllViews();
        // The container was just cleared, so when list is empty the method returns here with only
        // the banner part applied.
        final List<List<FirstIndexEventInfo>> list = data.getList();
        if (list == null || list.size() <= 0) {
            firstIndexEventLayout.setVisibility(GONE);
            return;
        } else {
            firstIndexEventLayout.setVisibility(VISIBLE);
        }

        int size = list.size();
        // Rows span the screen minus 10dp on each side, with 5dp between images. On a 1080 pixel
        // screen where 10dp is 30 pixels, maxWidth is 1020 and margin is 15.
        int maxWidth = DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(10) * 2;
        int margin = DensityUtil.dpToPx(5);
        for (int i = 0; i < size; i++) {
            List<FirstIndexEventInfo> iList = list.get(i);
            // Rows that are null, empty or start with a null entry are skipped entirely.
            if (iList == null || iList.size() == 0 || iList.get(0) == null) {
                //iList不可以为空 & 第一个元素不可以为空
                continue;
            }

            int iSize = iList.size();
            // Subtracts the gaps between iSize images and splits the rest evenly, rounding down.
            // With maxWidth 1020 and margin 15, three images give (1020 - 30) / 3 = 330 each, and
            // 330 * 68 / 115 = 195 pixels tall.
            int itemWidth = (maxWidth - (iSize - 1) * margin) / iSize;
            // Heights are in pixels. For four or more images the height is the literal 68 pixels,
            // not converted from dp.
            int height = 0;
            if (iSize == 1) {
                //  首页-定向消息流高度值： 高= 内容盒子宽度（按屏幕减左右padding10计算后的宽度）* 68 / 355 ）
                height = itemWidth * 68 / 355;
            } else if (iSize == 2) {
                // 定向消息活动接口-2个消息高度值 = 内容盒子宽度（按屏幕减左右padding10计算后的宽度）* 68 / 175 ）
                height = itemWidth * 68 / 175;
            } else if (iSize == 3) {
                // 定向消息活动接口-3个消息高度值 = 内容盒子宽度（按屏幕减左右padding10计算后的宽度）* 68 / 115 ）
                height = itemWidth * 68 / 115;
            } else if (iSize > 0) {
                // 其他数量固定高度68
                height = 68;
            }

            LogUtils.log(TAG, "height[" + i + "]:" + height);

            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, height));
            layout.setOrientation(LinearLayout.HORIZONTAL);

            // The placeholder drawable depends on row size, and default_bg is used for four or
            // more images.
            int defaultDrawableRes = R.drawable.default_bg;
            if (iSize == 3) {
                defaultDrawableRes = R.drawable.loading_bg3;
            } else if (iSize == 2) {
                defaultDrawableRes = R.drawable.loading_bg2;
            } else if (iSize == 1) {
                defaultDrawableRes = R.drawable.loading_bg1;
            }

            // A null entry is skipped together with the spacer that would have followed it.
            for (int j = 0; j < iSize; j++) {
                if (iList.get(j) == null) {
                    continue;
                }

                ImageView imgView = new ImageView(getContext());
                imgView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, height));
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // info is final, so each click listener captures its own item.
                final FirstIndexEventInfo info = iList.get(j);
                ImageLoaderHelper2.getInstance().displaySized(info.getPic(), imgView, DensityUtil.dpToPx(5), defaultDrawableRes);
                imgView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        skipEvent(info);
                    }
                });
                layout.addView(imgView);

                // A margin-wide spacer goes between images but not after the last index.
                if (iSize - 1 != j) {
                    ImageView view = new ImageView(getContext());
                    view.setLayoutParams(new LinearLayout.LayoutParams(margin, LinearLayout.LayoutParams.MATCH_PARENT));
                    layout.addView(view);
                }
            }

            firstIndexEventLayout.addView(layout);

            // A 5dp-tall spacer separates rows and is omitted after the last index.
            if (size - 1 != i) {
                ImageView view = new ImageView(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(5)));
                firstIndexEventLayout.addView(view);
            }
        }
    }

    /**
     * Sets the rows container's background from an item's bottom_bgc. A null item or an empty
     * color leaves the current background, and Color.parseColor failures are swallowed.
     */
    private void updateBg(FirstIndexEventInfo info) {
        if (info == null) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(info.getBottom_bgc())) {
                LogUtils.log(TAG, "bottom_gbc:" + info.getBottom_bgc());
                firstIndexEventLayout.setBackgroundColor(Color.parseColor(info.getBottom_bgc()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Statistics are sent first, so they are recorded even when one of the following checks stops
     * navigation.
     */
    private void skipEvent(FirstIndexEventInfo info) {
        if (info == null) {
            return;
        }

        //统计
        StatisticsHelper.getInstance().onEvent(info.getYou_meng());

        // Type 3 in browse mode only shows a tip dialog, and the browse-mode preference defaults
        // to false when unset. After that, a true result from shouldShowInstallTipForEvent ends
        // handling.
        int type = info.getType();

        // 浏览模式特殊处理
        if (type == 3 && PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            // 浏览模式需要提示一下
            BrowserTipDialog.showFirstTip(getContext());
            return;
        }

        // 未安装APP提示
        if (NotInstallTipUtil.shouldShowInstallTipForEvent(getContext(), info)) {
            return;
        }

        // Type 6 passes parent and child ids and titles. Type 1 passes its id and title in the
        // parent slots with empty child values. Type 4 opens AdvertDetailActivity, and type 7
        // opens BCWebActivity with other_url. Every other type, including type 3 outside browse
        // mode, goes to CommonUtil.logAndDispatch with the type as a string.
        if (type == 6) {
            //分类列表
            String url_pid = info.getUrl_pid();
            String url_ptitle = info.getUrl_ptitle();
            String url_id = info.getUrl_id();
            String url_title = info.getUrl_title();
            CategoryDetailActivity.startActivity(getContext(), url_pid, url_ptitle, url_id, url_title);
        } else if (type == 1) {
            //频道列表
            String url_id = info.getUrl_id();
            String url_title = info.getUrl_title();
            CategoryDetailActivity.startActivity(getContext(), url_id, url_title, "", "");
        } else if (type == 4) {
            String url_title = info.getUrl_title();
            String url_id = info.getUrl_id();
            AdvertDetailActivity.startActivity(getContext(), url_title, url_id);
        } else if (type == 7) {
            BCWebActivity.startActivity(getContext(), info.getTitle(), info.getOther_url());
        } else {
            CommonUtil.logAndDispatch(getContext(), type + "", info.getTitle(), info.getUrl_title(),
                    info.getUrl_id(), info.getOther_url(), "", 0, info.getMall_type());
        }
    }
}
