/*
 * Shows a block of a user's recent tracked orders: a title line and a rotating banner with one
 * item per order, and opens a web page when the user taps an order. setData is the only entry
 * point for data. It hides the whole view when there is nothing to show; otherwise it renders the
 * title, keeps the list and installs a fresh banner adapter. The adapter hands each entry to a
 * banner item view. On a tap it records a statistics event, logs the entry as JSON and picks a
 * page from three codes on the entry: order type, platform type and order status.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.OrderTrackRecentData;
import com.lorvitix.common.bean.OrderTrackRecentInfo;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.widget.banner.trackOrder.TrackOrderBannerAdapter;
import com.lorvitix.widget.banner.trackOrder.TrackOrderBannerItemView;
import com.lorvitix.widget.banner.trackOrder.TrackOrderBannerView;

import java.util.List;

/**
 * 跟踪订单view
 */

public class TrackOrderView extends com.lorvitix.widget.BaseLayout<OrderTrackRecentData> {
    /**
     * Banner that cycles through the order entries; it gets a new adapter on every setData call
     * that has at least one entry.
     */
    @BindView(R.id.track_order_banner_view)
    public TrackOrderBannerView trackOrderBannerView; // 轮播视图
    /**
     * Title line; setData parses the data's title with Html.fromHtml, so any HTML tags in it show
     * as formatting rather than as literal text.
     */
    @BindView(R.id.track_order_title_txt)
    public TextView trackOrderTitleTxt; // 标题

    /**
     * Holds the list from the last non-empty setData call; a null or empty update returns before
     * this field is reassigned, so it keeps the earlier list.
     */
    private List<OrderTrackRecentInfo> orderTrackRecentInfoList; // 跟踪订单列表

    /**
     * All three constructors pass straight to BaseLayout and do no setup of their own; everything
     * visible is filled in later by setData.
     */
    public TrackOrderView(Context context) {
        super(context);
    }

    /**
     * Constructor that Android uses when the view is inflated from XML.
     */
    public TrackOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout resource for this view; it must contain the banner and title ids bound above, or
     * binding fails on a missing required view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_track_order;
    }

    /**
     * No attribute-driven setup is needed here, because all content comes from setData.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * Null data and a null or empty list both hide the view and return early, so the title, the
     * stored list and the adapter are only touched when there is at least one entry. Example: a
     * list of 3 entries makes the view visible and gives the banner 3 items, while a list of 0
     * entries leaves the view gone and the previous adapter untouched.
     */
    @Override
    public void setData(OrderTrackRecentData orderTrackRecentData) {
        // The base class receives the data first, including null or empty data, before any of the
        // early returns below.
        super.setData(orderTrackRecentData);
        if (orderTrackRecentData == null) {setVisibility(View.GONE);return;}
        // Visibility is set back to VISIBLE here because an earlier call may have hidden the view.
        if (orderTrackRecentData.getList() != null && orderTrackRecentData.getList().size() > 0) {
            setVisibility(View.VISIBLE);
        } else {setVisibility(View.GONE);return;}
        trackOrderTitleTxt.setText(Html.fromHtml(orderTrackRecentData.getTitle() + ""));
        orderTrackRecentInfoList = orderTrackRecentData.getList();
        // A new adapter is built on each call from the same list that was just stored, and it
        // replaces whatever the banner showed before.
        trackOrderBannerView.setAdapter(new TrackOrderBannerAdapter<OrderTrackRecentInfo>(orderTrackRecentData.getList()) {
            // Called for each banner item; the item view renders the entry itself.
            @Override
            public void bindView(TrackOrderBannerItemView trackOrderBannerItemView, OrderTrackRecentInfo orderTrackRecentInfo) {
                trackOrderBannerItemView.setData(orderTrackRecentInfo);
            }

            // The statistics event and the log line are sent on every tap, before any page is
            // chosen. A page opens only when orderType is 1, 2 or 3, platformType is one of the
            // handled codes, and status is 1 or 2. Any other combination falls through every
            // switch and does nothing more.
            @Override
            public void onItemClicked(int position, OrderTrackRecentInfo info) {
                // The same event name is recorded for every tapped entry whatever its codes, so it
                // counts taps rather than which page opened.
                StatisticsHelper.getInstance().onEvent("tab4_recentOrder");
                // Logs the whole tapped entry as JSON, so the three codes read below can be
                // checked when a tap opens nothing.
                LogUtils.log(TAG, "onItemClicked info:" + JsonUtil.toJson(info));
                // These three codes drive the nested switch. orderType picks the URL family and
                // the page title, platformType picks the home page or one of the tabs, and status
                // picks between the plain URL (status 1) and the sub URL built with argument 1
                // (status 2).
                int platformType = info.getPlatform_type();
                int orderType = info.getOrder_type();
                int status = info.getOrder_status();
                // 按订单类型、平台和状态打开对应页面
                switch (orderType) {
                    // Order type 1: every page opens with the placedraw_title string as its title
                    // and an order URL from UrlConfig.
                    case 1:
                        switch (platformType) {
                            // Platform 1 uses the home URLs, and platforms 2 to 6 map in order to
                            // tabs 1 to 5.
                            case 1:
                                // Status 2 opens the sub URL with argument 1 and status 1 opens
                                // the plain URL; any other status opens nothing for this platform.
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderHomeSubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderHomeUrl());
                                        break;
                                }
                                // Each of these breaks leaves only the platform switch. Without
                                // it, control would fall into the next platform's status switch
                                // and could start a second page.
                                break;
                            // Example: orderType 1, platform 2, status 1 reaches this case and
                            // opens getOrderTab1Url(); status 2 would open getOrderTab1SubUrl(1)
                            // instead.
                            case 2:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab1SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab1Url());
                                        break;
                                }
                                break;
                            // Platform 3 maps to tab 2, one lower than the platform code, as in
                            // every branch after the home branch.
                            case 3:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab2SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab2Url());
                                        break;
                                }
                                break;
                            // Platform 4 maps to tab 3; status 2 here opens getOrderTab3SubUrl(1).
                            case 4:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab3SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab3Url());
                                        break;
                                }
                                break;
                            // Platform 5 maps to tab 4.
                            case 5:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab4SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab4Url());
                                        break;
                                }
                                break;
                            // Platform 6 maps to tab 5 and is the last platform handled for order
                            // type 1.
                            case 6:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab5SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getContext().getString(R.string.placedraw_title),
                                                UrlConfig.getInstance().getOrderTab5Url());
                                        break;
                                }
                                break;
                        }
                        // Ends order type 1. Without this break, a tap on an order-type-1 entry
                        // would also run the order-type-2 platform switch.
                        break;
                    // Order type 2 has the same platform and status layout as order type 1, but
                    // uses the share URLs and the title_activity_making_share title.
                    case 2:
                        switch (platformType) {
                            // Example: orderType 2, platform 1, status 2 opens
                            // getShareHomeSubUrl(1); status 1 opens getShareHomeUrl().
                            case 1:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareHomeSubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareHomeUrl());
                                        break;
                                }
                                break;
                            case 2:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab1SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab1Url());
                                        break;
                                }
                                break;
                            // Example: orderType 2, platform 3, status 2 lands here and opens
                            // getShareTab2SubUrl(1).
                            case 3:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab2SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab2Url());
                                        break;
                                }
                                break;
                            case 4:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab3SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab3Url());
                                        break;
                                }
                                break;
                            case 5:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab4SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab4Url());
                                        break;
                                }
                                break;
                            // Platform 6 is the last platform handled for order type 2 and maps to
                            // tab 5.
                            case 6:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab5SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making_share),
                                                UrlConfig.getInstance().getShareTab5Url());
                                        break;
                                }
                                break;
                        }
                        // Ends order type 2, so control does not fall into the order-type-3
                        // switch.
                        break;
                    // Order type 3 uses the making URLs and the title_activity_making title, and
                    // covers only platforms 1 to 5; a platform-6 entry of this type opens nothing.
                    case 3:
                        switch (platformType) {
                            // Platform 1 uses the home pair: status 2 opens
                            // getMakingInexHomeSubUrl(1) and status 1 opens
                            // getMakingInexHomeUrl().
                            case 1:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexHomeSubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexHomeUrl());
                                        break;
                                }
                                break;
                            case 2:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab1SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab1Url());
                                        break;
                                }
                                break;
                            case 3:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab2SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab2Url());
                                        break;
                                }
                                break;
                            case 4:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab3SubUrl(1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab3Url());
                                        break;
                                }
                                break;
                            // Platform 5 (tab 4) differs from the other branches on status 2. It
                            // calls getMakingIndexTabUrl(4, 1), passing tab number 4 and argument
                            // 1, instead of a tab-specific sub-URL method; status 1 still uses
                            // getMakingInexTab4Url().
                            case 5:
                                switch (status) {
                                    case 2:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingIndexTabUrl(4, 1));
                                        break;
                                    case 1:
                                        WebTActivity.startActivity(getContext(),
                                                getResources().getString(R.string.title_activity_making),
                                                UrlConfig.getInstance().getMakingInexTab4Url());
                                        break;
                                }
                                break;
                        }
                        // Ends order type 3. An orderType other than 1, 2 or 3 matches no case, so
                        // only the event and the log line above happen.
                        break;
                }
            }
        });
    }
}
