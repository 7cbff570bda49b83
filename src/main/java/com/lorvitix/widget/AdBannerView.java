/*
 * Builds a vertical stack of ad banner rows inside a bound container. setAdBanner takes a list of
 * rows, where each row is a list of ad items, and turns each row into a horizontal strip of
 * equally weighted images separated by 1-pixel dividers. Each row's height comes from the screen
 * width and a ratio chosen by a marker in its first item's picture URL. Each image gets a click
 * listener that reads the item's type, and for type 2 a keyword in other_url. Depending on these
 * it opens a screen, posts an EventBus event, shows a toast or does nothing.
 */
package com.lorvitix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ShowUtil;
import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebLauncher;

import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.ShakeActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.IndexAdBannerDetails;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.enumerate.OrderEnum;
import com.lorvitix.event.FilterEvent;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.user.signin.SignInNewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdBannerView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    /**
     * Filled by ButterKnife in init from the inflated adbanner layout; every row strip is added to
     * it.
     */
    @BindView(R.id.container)
    public LinearLayout containerLayout;
    /**
     * Kept from construction to create child views and to start screens from click listeners.
     */
    private Context context;


    public AdBannerView(Context context) {
        super(context);
        init(context);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates adbanner without attaching it, so ButterKnife can bind containerLayout from that
     * view, and then adds the view as a child. All three constructors route here, so
     * containerLayout is bound however the view is created.
     */
    private void init(final Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.adbanner, this, false);
        ButterKnife.bind(this, view);

        addView(view);

    }


    /**
     * With rows present, each call clears the container and rebuilds it from scratch. Null or
     * empty input hides the container and returns before anything is removed or added. A row that
     * is null, empty or starts with a null item is skipped with no gap, so there can be fewer
     * strips than list entries.
     */
    public void setAdBanner(List<List<IndexAdBannerDetails.IndexAdBannerDetailInfo>> adBannerList) {
        if (adBannerList == null || adBannerList.size() == 0) {
            containerLayout.setVisibility(GONE);
            return;
        } else {
            containerLayout.setVisibility(VISIBLE);
            containerLayout.removeAllViews();
        }

        int bannerCount = adBannerList.size();
        for (int i = 0; i < bannerCount * 0 + bannerCount; i++) {
            List<IndexAdBannerDetails.IndexAdBannerDetailInfo> adItemList = adBannerList.get(i);
            if (adItemList == null || adItemList.size() == 0) {
                continue;
            }
            final IndexAdBannerDetails.IndexAdBannerDetailInfo temp = adItemList.get(0);
            if (temp == null) {
                continue;
            }

            String picUrl = temp.getPic();

            // Height is the row width less one pixel per divider, scaled by the ratio the URL
            // marker picks. A 1080-pixel screen with three items and a _160 picture gives (1080 -
            // 2) * 160 / 640 = 269 after integer division, and _104 gives 175. URLs with neither
            // marker use the 160 ratio.
            int size = adItemList.size();
            int heightBanner;
            if (picUrl.contains("_160")) {
                heightBanner = (CommonUtil.getScreenWidth() - (size - 1)) * 160 / 640;
            } else if (picUrl.contains("_104")) {
                heightBanner = (CommonUtil.getScreenWidth() - (size - 1)) * 104 / 640;
            } else {
                heightBanner = (CommonUtil.getScreenWidth() - (size - 1)) * 160 / 640;
            }
            LogUtils.debug(TAG, "height[" + i + "]:" + heightBanner);

            // Each strip is the full screen width, and its background color is what shows through
            // the 1-pixel gaps between images.
            LinearLayout llParent = new LinearLayout(context);
            LayoutParams layoutParams = new LayoutParams(CommonUtil.getScreenWidth(), heightBanner);
            llParent.setLayoutParams(layoutParams);
            llParent.setOrientation(HORIZONTAL);
            llParent.setBackgroundResource(R.color.background);

            // The loading placeholder depends on the row's item count: its own drawable for one,
            // two or three items, and default_bg for any other count.
            int placeHolderId = R.drawable.default_bg;
            switch (size) {
                case 1:
                    placeHolderId = R.drawable.loading_bg1;
                    break;
                case 2:
                    placeHolderId = R.drawable.loading_bg2;
                    break;
                case 3:
                    placeHolderId = R.drawable.loading_bg3;
                    break;
            }
            for (int j = 0; j < size; j++) {
                final IndexAdBannerDetails.IndexAdBannerDetailInfo detailInfo = adItemList.get(j);
                if (detailInfo == null) {
                    continue;
                }
                ImageView adImageView = new ImageView(context);
                adImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // This call replaces the one above; weight 1 on every image makes the strip share
                // its width equally among them once the dividers take their pixels.
                adImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
                adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String banner_url = detailInfo.getPic();
                ImageLoaderHelper2.getInstance().displayWithPlaceholder(banner_url, placeHolderId, adImageView, null);
                adImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 0 and 5 do nothing. Every other case reads its own set of fields
                        // from the item, so it depends on those fields being filled.
                        int type = detailInfo.getType();//广告资源类型,0无效,1品类,2官方活动,3h5专题,4H5单品,5单品,6二级品类,7BC单品
                        switch (type) {
                            case 0:
                                break;
                            case 1://品类
                                String categoryId = detailInfo.getUrl_id();
                                String categoryTitle = detailInfo.getUrl_title();
                                CategoryDetailActivity.startActivity(context, categoryId, categoryTitle, "", "");
                                break;
                            case 2://官方活动
                                // Type 2 dispatches on a keyword in other_url; appindex, brand,
                                // bbsindex and any unmatched value do nothing. equals is called on
                                // otherUrl itself, so a type 2 item needs a non-null other_url.
                                String otherUrl = detailInfo.getOther_url();
                                LogUtils.debug(TAG, "otherUrl:" + otherUrl);
                                if (otherUrl.equals("appindex") || otherUrl.equals("brand")) {
                                } else if (otherUrl.equals("sign")) {
                                    context.startActivity(new Intent(context, SignInNewActivity.class));
                                } else if (otherUrl.equals("shake")) {
                                    // Shake needs a logged-in user; without a token the login
                                    // screen opens with request code 2001 instead.
                                    if (UserUtil.hasToken()) {
                                        context.startActivity(new Intent(context, ShakeActivity.class));
                                    } else {
                                        LoginActivity.start(context, 2001);
                                    }
                                } else if (otherUrl.equals("shop")) {
                                    context.startActivity(new Intent(context, IntegralShopActivity.class));
                                } else if (otherUrl.equals("invite")) {
                                    WebLauncher.openDefaultWebPage(context);
                                } else if (otherUrl.equals("order")) {
                                    // Order follows the same login rule with request code 3003. It
                                    // opens the order home URL in a web screen titled from
                                    // resources.
                                    if (UserUtil.hasToken()) {
                                        WebTActivity.startActivity(context, getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                                    } else {
                                        LoginActivity.start(context, 3003);
                                    }
                                } else if (otherUrl.equals("wall")) {
                                    ToastUtil.showToast("下载应用赚Z币暂未开放");
                                } else if (otherUrl.equals("bbsindex")) {
                                } else if (otherUrl.equals("jyh")) {
                                    StatisticsHelper.getInstance().onEvent(context, "banner1");
                                    // The tab event is posted first. The main screen is then
                                    // brought forward with CLEAR_TOP, which finishes the screens
                                    // above an existing instance in the task.
                                    EventBus.getDefault().post(MainTabEnum.JYH);
                                    Intent intent = new Intent(context, MainNewActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);

                                } else if (otherUrl.equals("latest")) {
                                    // Only posts a FilterEvent carrying OrderEnum.NEWTIME and
                                    // starts no screen; the reaction is left to whatever listens
                                    // on the bus.
                                    EventBus.getDefault().post(new FilterEvent(OrderEnum.NEWTIME));
                                }
                                break;
                            case 3://h5专题
                                String other_url = detailInfo.getOther_url();
                                String title = detailInfo.getTitle();
                                // The cast requires the view's context to be an Activity; a view
                                // built from any other Context throws ClassCastException on a type
                                // 3 click.
                                ShowUtil.openUrlWithFlag((Activity) context, title, other_url, false);
                                break;
                            case 4://h5单品
                                String url_title = detailInfo.getUrl_title();
                                String url_id = detailInfo.getUrl_id();
                                AdvertDetailActivity.startActivity(context, url_title, url_id);
                                break;
                            case 5:
                                break;
                            case 6://二级品类
                                // Type 6 passes the parent category id and title as well as the
                                // subcategory id and title, while type 1 passes only the category
                                // and empty strings.
                                String pid = detailInfo.getUrl_pid();
                                String ptitle = detailInfo.getUrl_ptitle();
                                String subCategoryId = detailInfo.getUrl_id();
                                String subCategoryTitle = detailInfo.getUrl_title();
                                CategoryDetailActivity.startActivity(context, pid, ptitle, subCategoryId, subCategoryTitle);
                                break;
                            case 7://BC单品
                                BCWebActivity.startActivity(context, detailInfo.getTitle(), detailInfo.getOther_url());
                                break;

                        }
                    }
                });

                llParent.addView(adImageView);
                // An empty 1-pixel-wide ImageView follows every index but the last, giving size -
                // 1 dividers, which matches the size - 1 pixels taken off in the height formula.
                if (size - 1 != j) {
                    adImageView = new ImageView(context);
                    adImageView.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
                    llParent.addView(adImageView);
                }
            }
            containerLayout.addView(llParent);

        }


    }
}
