/*
 * Builds the header of the first index screen from one FirstIndexData. It holds a banner carousel,
 * a horizontally scrolling shortcut strip with a seek bar that follows its scroll position, and a
 * row of hot keywords, and it hands the channel goods and event sections to child views. setData
 * passes each part of the data to its own private setter, and the banner, shortcut and keyword
 * setters hide their section when their part is null or empty. The newbie section is filled
 * separately through setNewbie. Both initView and setData dereference the bound view fields, so
 * binding must be done before either runs.
 */
package com.lorvitix.main.index.first;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util.PreferenceStore;
import app.util.ShowUtil;
import app.util.VideoLauncher;
import app.util2.DensityUtil;

import com.base.holder.BaseAdapterHolder;
import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.common.bean.FirstIndexBannerData;
import com.lorvitix.common.bean.FirstIndexBannerInfo;
import com.lorvitix.common.bean.FirstIndexChannelData;
import com.lorvitix.common.bean.FirstIndexData;
import com.lorvitix.common.bean.FirstIndexEventData;
import com.lorvitix.common.bean.FirstIndexKeywordData;
import com.lorvitix.common.bean.FirstIndexKeywordInfo;
import com.lorvitix.common.bean.FirstIndexShortCutData;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.entity.FreeOrderData;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class FirstIndexHeadView extends BaseLayout<FirstIndexData> {

    @BindView(R.id.first_index_head_banner_view)
    public BannerView firstIndexHeadBannerView;
    @BindView(R.id.first_index_head_banner_layout)
    public RelativeLayout firstIndexHeadBannerLayout;
    @BindView(R.id.first_index_head_short_cut_layout)
    public LinearLayout firstIndexShortCutLayout;
    @BindView(R.id.first_index_short_cut_recyceler_view)
    public RecyclerView firstIndexShortCutRecycelerView;
    @BindView(R.id.first_index_short_cut_seek_bar)
    public SeekBar firstIndexShortCutSeekBar;
    @BindView(R.id.first_index_keyword_layout)
    public RelativeLayout firstIndexKeywordLayout;
    @BindView(R.id.first_index_keyword_recycler_view)
    public RecyclerView firstIndexKeywordRecyclerView;
    @BindView(R.id.first_index_newbie_view)
    public FirstIndexNewbieView firstIndexNewbieView;
    @BindView(R.id.first_index_channel_goods_view)
    public FirstIndexChannelGoodsView firstIndexChannelGoodsView;
    @BindView(R.id.first_index_event_view)
    public FirstIndexEventView firstIndexEventView;

    /**
     * Scroll listener currently attached to the shortcut RecyclerView, kept so that the next
     * setShortCut call can detach it.
     */
    private RecyclerView.OnScrollListener shortCutScrollListener;

    public FirstIndexHeadView(Context context) {
        super(context);
    }

    public FirstIndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(FirstIndexData data) {
        super.setData(data);
        setBanner(data.getIndex_banner());
        setShortCut(data.getIndex_channel());
        setKeyword(data.getGet_hot_word());
        setChannelGoods(data.getIndex_channel_brands());
        setEvent(data.getIndex_ad());
    }

    public FirstIndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the banner carousel for a non-empty list and hides the whole banner layout otherwise;
     * a new BannerAdapter is built on every call with the latest list.
     */
    private void setBanner(FirstIndexBannerData data) {
        if (data == null) {
            firstIndexHeadBannerLayout.setVisibility(View.GONE);
            return;
        }
        List<FirstIndexBannerInfo> list = data.getList();
        if (list == null || list.size() <= 0) {
            firstIndexHeadBannerLayout.setVisibility(View.GONE);
        } else {
            firstIndexHeadBannerLayout.setVisibility(View.VISIBLE);
            firstIndexHeadBannerView.setAdapter(new BannerAdapter<FirstIndexBannerInfo>(list) {
                @Override
                public void bindImage(ImageView imageView, FirstIndexBannerInfo data) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(data.getApp_subject_indexpic(), imageView,
                            DensityUtil.dpToPx(10),
                            R.drawable.default_banner_index);
                }

                @Override
                public void onItemClicked(int position, FirstIndexBannerInfo item) {
                    // In browse mode a tip dialog is shown and the click stops here, before any
                    // tracking or navigation happens.
                    if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                        BrowserTipDialog.showFirstTip(FirstIndexHeadView.this.getContext());
                        return;
                    }
                    // Positions are zero-based, so the first slide is tracked as tab1_banner_1.
                    StatisticsHelper.getInstance().trackEvent(FirstIndexHeadView.this.getContext(), "tab1_banner_" + (position + 1));
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    LogUtils.log(FirstIndexHeadView.this.TAG, "banner type：" + item.getType());
                    // When the install tip helper reports that a tip applies, the click ends
                    // without navigating.
                    if (NotInstallTipUtil.shouldShowInstallTipForBanner(FirstIndexHeadView.this.getContext(), item)) {
                        return;
                    }
                    // A mall type of 0 routes by the item's own type below; any other mall type
                    // goes to CommonUtil.jumpByMallType with the title and URL. Types not listed
                    // in the switch do nothing.
                    if (item.getMall_type() == 0) {
                        switch (item.getType()) {
                            case 2:
                                String videoUrl = item.getAndroid_subject_url();
                                // Type 2 passes the subject URL to the video launcher; this cast
                                // needs the view's context to be an Activity.
                                VideoLauncher.launch((Activity) FirstIndexHeadView.this.getContext(), videoUrl);
                                break;
                            case 3:
                                BCWebActivity.startActivity(FirstIndexHeadView.this.getContext(), item.getTitle(), item.getAndroid_subject_url());
                                break;
                            case 1:
                                String ur = item.getAndroid_subject_url();
                                if (ur != null && !ur.equals("null") && ur.length() >= 6) {
                                    if (!ur.startsWith("http")) {
                                        ur = "http://" + ur;
                                    }
                                    LogUtils.log(FirstIndexHeadView.this.TAG, "info.getTitle()=" + item.getTitle());
                                    ShowUtil.openUrlWithFlag((Activity) FirstIndexHeadView.this.getContext(), item.getTitle(), ur, false);
                                } else {
                                    AdvertDetailActivity.startActivity(FirstIndexHeadView.this.getContext(), item.getTitle(), item.getId());
                                }
                                break;
                            case 4:
                                // Type 4 also opens the advert detail page, but passes the subject
                                // URL where type 1 passes the id.
                                AdvertDetailActivity.startActivity(FirstIndexHeadView.this.getContext(), item.getTitle(), item.getAndroid_subject_url());
                                break;
                            case 100:
                                // Type 100 is handled by CommonUtil; items whose local URL is
                                // todaybk also record their own tracking event.
                                CommonUtil.handleFirstIndexBanner(FirstIndexHeadView.this.getContext(), item);
                                if ("todaybk".equals(item.getLocal_url())) {
                                    StatisticsHelper.getInstance().trackEvent(FirstIndexHeadView.this.getContext(), "banner_jinribaokuang");
                                }
                                break;
                        }
                    } else {
                        CommonUtil.jumpByMallType(FirstIndexHeadView.this.getContext(), item.getMall_type(), item.getTitle(), item.getAndroid_subject_url());
                    }
                }
            });
        }
    }

    /**
     * Shows the shortcut strip for a non-empty list. The seek bar is visible only for more than 10
     * items, so 10 items hide it and 11 show it. The layout manager and adapter are rebuilt on
     * every call.
     */
    private void setShortCut(FirstIndexShortCutData data) {
        List<FirstIndexShortCutInfo> list;
        if (data == null || (list = data.getList()) == null || list.size() <= 0) {
            firstIndexShortCutLayout.setVisibility(View.GONE);
        } else {
            LogUtils.log(TAG, "firstIndexShortCutData:" + JsonUtil.toJson(data));
            firstIndexShortCutLayout.setVisibility(View.VISIBLE);

            if (list.size() <= 10) {
                firstIndexShortCutSeekBar.setVisibility(View.GONE);
            } else {
                firstIndexShortCutSeekBar.setVisibility(View.VISIBLE);
            }

            //调整进度条
            if (shortCutScrollListener != null) {
                // Without this removal every refresh would add another listener, and each one
                // would update the same seek bar.
                firstIndexShortCutRecycelerView.removeOnScrollListener(shortCutScrollListener);
            }
            shortCutScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    /**
                     * computeHorizontalScrollExtent()获取当前可见块大小。
                     * computeHorizontalScrollRange()获取总范围大小。
                     */
                    int extent = firstIndexShortCutRecycelerView.computeHorizontalScrollExtent();
                    int range = firstIndexShortCutRecycelerView.computeHorizontalScrollRange();
                    int offset = firstIndexShortCutRecycelerView.computeHorizontalScrollOffset();
                    LogUtils.log(TAG, "extent:" + extent + ",range:" + range + ",offset:" + offset);
                    // The seek bar's maximum is the scrollable distance, range minus extent, and
                    // its progress is the current offset. With a range of 2000 and an extent of
                    // 1080 the maximum is 920, and an offset of 460 puts the thumb halfway.
                    firstIndexShortCutSeekBar.setMax(range - extent);
                    // A callback with a dx of 0, such as the one RecyclerView sends after a layout
                    // pass, resets the thumb to the start instead of using the offset.
                    if (dx == 0) {
                        firstIndexShortCutSeekBar.setProgress(0);
                    } else if (dx > 0) {
                        firstIndexShortCutSeekBar.setProgress(offset);
                    } else if (dx < 0) {
                        firstIndexShortCutSeekBar.setProgress(offset);
                    }
                }
            };
            firstIndexShortCutRecycelerView.addOnScrollListener(shortCutScrollListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            firstIndexShortCutRecycelerView.setLayoutManager(layoutManager);
            // The adapter takes a list of rows, and the whole shortcut list is wrapped as one row,
            // so the adapter receives a single row holding every shortcut.
            List<List<FirstIndexShortCutInfo>> shortCutRows = new ArrayList<>();
            shortCutRows.add(list);
            FirstIndexShortCutItemAdapter adapter = new FirstIndexShortCutItemAdapter(shortCutRows);
            firstIndexShortCutRecycelerView.setAdapter(adapter);
        }
    }

    /**
     * Shows the keyword row only for a non-empty list; the adapter starts empty and is filled with
     * setNewData, and FirstIndexKeywordAdapter handles the clicks.
     */
    private void setKeyword(FirstIndexKeywordData data) {
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            firstIndexKeywordLayout.setVisibility(View.GONE);
        } else {
            firstIndexKeywordLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            firstIndexKeywordRecyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter<FirstIndexKeywordInfo, BaseAdapterHolder> adapter = new FirstIndexKeywordAdapter(new ArrayList<FirstIndexKeywordInfo>());
            firstIndexKeywordRecyclerView.setAdapter(adapter);
            adapter.setNewData(data.getList());
        }
    }

    /**
     * There is no null check here: the data, null or not, goes straight to the child view.
     */
    private void setChannelGoods(FirstIndexChannelData data) {
        firstIndexChannelGoodsView.setData(data);
    }

    /**
     * Public and not called from setData, so the newbie section is refreshed only when the owner
     * calls this with its own FreeOrderData.
     */
    public void setNewbie(FreeOrderData data) {
        firstIndexNewbieView.setData(data);
    }

    private void setEvent(FirstIndexEventData data) {
        firstIndexEventView.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        final ViewGroup.LayoutParams params = firstIndexHeadBannerLayout.getLayoutParams();
        // The banner height is 180/640 of the screen width less the left and right padding. With a
        // 1080 px screen and 20 px padding that is (1080 - 40) * 180 / 640 = 292 after integer
        // division.
        params.height = (CommonUtil.getScreenWidth() - (int) getResources().getDimension(R.dimen.banner_index_padding_left_right) * 2) * 180 / 640;
    }

    // Notify the listener before the normal intercept handling
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener is called on every intercept pass, whether or not the default handling
        // intercepts, and it has no effect on the returned value.
        if (onInterceptTouchEventListener != null) {
            onInterceptTouchEventListener.onInterceptTouchEventListener();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Optional; null means no callback is made.
     */
    private OnInterceptTouchEventListener onInterceptTouchEventListener;

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener onInterceptTouchEventListener) {
        this.onInterceptTouchEventListener = onInterceptTouchEventListener;
    }

    /**
     * Callback fired each time the header is asked whether to intercept a touch event.
     */
    public interface OnInterceptTouchEventListener {
        void onInterceptTouchEventListener();
    }

}
