/*
 * Shows a home-screen banner carousel whose container height follows the screen width, and sends
 * each tapped slide to a destination chosen by the slide's type. setData hides the whole view when
 * the data or its list is null or empty. Otherwise it gives the list to a new BannerAdapter:
 * bindImage loads each slide's picture, and onItemClicked records a statistics event and then
 * dispatches on the type. initView reads the bound layout field, so the binding must be in place
 * before it runs.
 */
package com.lorvitix.main.index.first;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.ShowUtil;
import app.util.VideoLauncher;
import app.util2.DensityUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.common.bean.FirstIndexBannerData;
import com.lorvitix.common.bean.FirstIndexBannerInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.List;

/**
 * FirstIndexBannerView
 * 首页banner
 *
 */
@Deprecated
public class FirstIndexBannerView extends BaseLayout<FirstIndexBannerData> {

    @BindView(R.id.first_index_head_banner_view)
    public BannerView firstIndexHeadBannerView; // banner 广告位
    @BindView(R.id.first_index_head_banner_layout)
    public RelativeLayout firstIndexHeadBannerLayout;

    public FirstIndexBannerView(Context context) {
        super(context);
    }

    public FirstIndexBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_banner;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Keeps a 640:180 aspect ratio over the screen width minus both side paddings. For
        // example, a 1080 px screen with 20 px padding gives (1080 - 40) * 180 / 640 = 292 after
        // integer division. Multiplying before dividing matters here, because 1040 / 640 alone
        // would truncate to 1.
        firstIndexHeadBannerLayout.getLayoutParams().height = (CommonUtil.getScreenWidth() - (int) getResources().getDimension(R.dimen.banner_index_padding_left_right) * 2) * 180
                / 640;
    }

    @Override
    public void setData(FirstIndexBannerData data) {
        // super.setData runs before the null check, so the base class receives the value even when
        // it is null.
        super.setData(data);
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        List<FirstIndexBannerInfo> list = data.getList();
        // The else branch sets VISIBLE explicitly, so a view hidden by an earlier empty or null
        // call shows again once real data arrives.
        if (list == null || list.size() <= 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Each setData call builds a fresh adapter around the given list and replaces the previous
        // one.
        firstIndexHeadBannerView.setAdapter(new BannerAdapter<FirstIndexBannerInfo>(list) {
            @Override
            public void bindImage(ImageView imageView, FirstIndexBannerInfo firstIndexBannerInfo) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderHelper2.getInstance().displayWithSize(firstIndexBannerInfo.getApp_subject_indexpic(),
                        imageView, DensityUtil.dpToPx(10));
            }

            @Override
            public void onItemClicked(int position, FirstIndexBannerInfo firstIndexBannerInfo) {
                // The event name uses a 1-based position, so the first slide (position 0) reports
                // "tab1_banner_1".
                StatisticsHelper.getInstance().onEvent(getContext(), "tab1_banner_" + (position + 1));
                // banner点击事件
                LogUtils.logInfo(TAG, "banner type：" + firstIndexBannerInfo.getType());
                // Only types 1, 2, 3 and 100 open something. Any other type only records the event
                // and the log line.
                switch (firstIndexBannerInfo.getType()) {
                    case 1:
                        String url = firstIndexBannerInfo.getAndroid_subject_url();
                        // Treats the URL as absent when it is null, the literal text "null", or
                        // shorter than 6 characters. For example, "a.com" (5 characters) opens the
                        // advert detail screen using the slide's title and id.
                        if (url == null || url.equals("null") || url.length() < 6) {
                            // 跳转到商品广告详情
                            AdvertDetailActivity.startActivity(getContext(),
                                    firstIndexBannerInfo.getTitle(), firstIndexBannerInfo.getId());
                        } else {
                            // 正常跳转 http
                            if (!url.startsWith("http")) {
                                url = "http://" + url;
                            }
                            LogUtils.logInfo(TAG, "info.getTitle()=" + firstIndexBannerInfo.getTitle());
                            // The context is cast to Activity, so this view must be inflated with
                            // an Activity context.
                            ShowUtil.openUrlWithFlag((Activity) getContext(), firstIndexBannerInfo.getTitle(), url, false);
                        }
                        break;
                    case 2:
                        // The same Activity cast applies here; the subject URL is passed straight
                        // to the video launcher without the checks used in case 1.
                        VideoLauncher.launch((Activity) getContext(), firstIndexBannerInfo.getAndroid_subject_url());
                        break;
                    case 3: // 跳转到H5页
                        BCWebActivity.startActivity(getContext(), firstIndexBannerInfo.getTitle(), firstIndexBannerInfo.getAndroid_subject_url());
                        break;
                    case 100:
                        // Type 100 is handled by CommonUtil. Writing the constant first in equals
                        // means a null local URL simply skips the extra event.
                        CommonUtil.handleFirstIndexBanner(getContext(), firstIndexBannerInfo);
                        if("todaybk".equals(firstIndexBannerInfo.getLocal_url())) {
                            StatisticsHelper.getInstance().onEvent(getContext(), "banner_jinribaokuang");
                        }
                        break;
                }
            }
        });
    }
}
