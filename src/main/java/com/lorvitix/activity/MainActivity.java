/*
 * Runs the app's main tabbed screen: it fills a FragmentTabAdapter with five fragments driven by
 * the bottom radio group, shows a timed home-page ad overlay from server data, and routes action
 * strings from the launch intent, EventBus events and ad clicks to other screens. The ad request
 * and the version check each clear a flag on the shared mainCopyTipEvent and post it. Once both
 * flags are false, onStart or the MainCopyTipEvent handler runs dealCopyDialog. PreferenceStore
 * carries ad and banner fields from the code that receives them to gotoAction, which reads them
 * back later. init sets things up in a fixed order, a minute timer drives the evening sign-in
 * reminder, and onDestroy clears shared app state and can end the process after a double back
 * press.
 */
package com.lorvitix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.AppCleaner;
import com.lorvitix.common.AppConstants;
import com.lorvitix.common.AppSession;
import com.lorvitix.entity.HotWordDetails;
import com.lorvitix.entity.IndexAdDetails;
import com.lorvitix.entity.ServerIdDetails;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.event.CopyTipEvent;
import com.lorvitix.event.IndexTipControlTouchEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MainCopyTipEvent;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.fragment.IndexFragment;
import com.lorvitix.fragment.JYHFragment;
import com.lorvitix.fragment.MineFragment;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UpdateHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.AppInitHelper;
import com.lorvitix.helper.SessionStatHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.interfaces.OnCheckVersionDialogListener;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.ui.fragment.HWSFragment;
import com.lorvitix.ui.fragment.ShareRecommendFragment;
import com.lorvitix.utils.InviteLauncher;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.SignInDialogUtils;
import com.lorvitix.utils.OpenUrlUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.SearchNavigator;
import com.lorvitix.utils.AppGoodsModeUtils;
import app.util2.StatusBarHelper;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util.AppInfo;
import com.lorvitix.utils.CacheUtils;
import com.lorvitix.widget.AllContainerView;
import com.lorvitix.widget.FragmentTabAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Members used here but not declared here, such as self, TAG, countEvent, getAllView and
 * dealCopyDialog, come from the ExtraShareRecommendActivity superclass chain.
 */
public class MainActivity extends ExtraShareRecommendActivity {
    /**
     * The group is handed to FragmentTabAdapter, and its four buttons are checked directly by
     * setCurrentIndexTab.
     */
    @BindView(R.id.main_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tab_rb_index)
    RadioButton mIndexRBtn;
    @BindView(R.id.tab_rb_jyh)
    RadioButton mJYHRBtn;
    @BindView(R.id.tab_rb_share_recommend)
    RadioButton mShareRecommendRBtn;
    @BindView(R.id.tab_rb_mine)
    RadioButton mMineRBtn;
    /**
     * The arrow and its layout make up the first-install tip. The IndexFragment callback shows
     * them once, and any later tab change or tap hides them.
     */
    @BindView(R.id.tip_arrow)
    ImageView indexTipArrowImg;
    @BindView(R.id.tip_layout)
    RelativeLayout indexTipLayout;

    /**
     * The overlay is made of adContainer, the visible adImg and the adCloseImg button. adTmpImg
     * only serves as the load target when the ad picture is not yet in the disk cache.
     */
    @BindView(R.id.adimg)
    ImageView adImg;
    @BindView(R.id.adclose)
    ImageView adCloseImg;
    @BindView(R.id.adcontainer)
    RelativeLayout adContainer;
    @BindView(R.id.tab_share_recommend_img)
    ImageView tabShareRecommendImg;
    @BindView(R.id.adtmpimg)
    ImageView adTmpImg;

    /**
     * Holds the time of the last back press that showed the exit toast. A second press within 5000
     * ms of it exits, and 0 makes the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * Set only when initData finishes a launch that was brought to front. onDestroy reads it to
     * skip the StatisticsHelper release once.
     */
    private boolean isRestart = false;
    /**
     * Order matters. Index 0 is cast to IndexFragment in the tab listener, and positions must line
     * up with the radio buttons the adapter maps.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();
    private FragmentTabAdapter mAdapter;
    /**
     * Set on the second back press and read in onDestroy to kill the process after cleanup.
     */
    private boolean killProcessSwitch = false;//退出程序开关
    private IndexFragment indexFragment;
    private JYHFragment jyhFragment;
    private ShareRecommendFragment shareRecommendFragment;
    /**
     * Set to 0 to 3 by the tab listener and by setCurrentIndexTab, one value per radio button.
     */
    private int tabIndex = 0;

    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        AppInitHelper.getInstance().init(self.getApplication());
        // Cleared here and set to true again in onDestroy, so shared code can tell whether the
        // main screen is alive.
        AppConstants.isMainDestroyed = false;
        initView();
        initTabImg();
        initData();
        initMainView();
        // Null or empty extras make gotoAction return at once, so a plain launch does nothing
        // here.
        gotoAction(getIntent().getStringExtra("action"), getIntent().getStringExtra("param"));
        // Only the path with no version dialog clears version_dialog. While an update dialog is
        // up, the copy dialog stays blocked by that flag.
        UpdateHelper.getInstance().checkVersionWithDialog(this, new OnCheckVersionDialogListener() {
            @Override
            public void onNotVersionDialogListener() {
                //通知
                mainCopyTipEvent.setVersion_dialog(false);
                EventBus.getDefault().post(mainCopyTipEvent);
            }
        });
        //请求首页广告
        loadIndexAdData();
        StatusBarHelper.setup(self);
    }

    private void initTabImg() {
        updateTabImg();
    }

    /**
     * Counts taps on the share-recommend tab in preferences and returns true for the first three.
     * The stored count goes 0→1 (true), 1→2 (true), 2→3 (true), and at 3 it returns false from
     * then on without changing.
     */
    private boolean clickTabShareRecommend() {
        int count = PreferenceStore.getInt("first_installation_update_tab_share_recommend", 0);
        if (count < 3) {//最多三次
            PreferenceStore.putInt("first_installation_update_tab_share_recommend", count + 1);
            return true;
        }
        return false;
    }

    /**
     * Asks the server for the home ad and decides whether to show it. The ad is not shown, and
     * index_dialog is cleared and posted, when parsing gives null, data is missing, error_code is
     * not 0, the chosen list is empty or its first entry is null. When the ad is actually
     * displayed, nothing is posted from this method.
     */
    public void loadIndexAdData() {
        CommunityRequestHelper.loadIndexAd(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                LogUtils.log(TAG, "loadIndexAdData onLoadSuccess:" + response);
                IndexAdDetails details = JsonUtil.fromJson(IndexAdDetails.class, response);
                if (details == null) {
                    LogUtils.log(TAG, "loadIndexAdData details == null");
                    //通知
                    mainCopyTipEvent.setIndex_dialog(false);
                    EventBus.getDefault().post(mainCopyTipEvent);
                } else {
                    final IndexAdDetails.IndexAdDetail data = details.getData();
                    if (data == null) {
                        LogUtils.log(TAG, "loadIndexAdData detail == null");
                        //通知
                        mainCopyTipEvent.setIndex_dialog(false);
                        EventBus.getDefault().post(mainCopyTipEvent);
                    } else {
                        if (details.getError_code() != 0) {
                            //通知
                            mainCopyTipEvent.setIndex_dialog(false);
                            EventBus.getDefault().post(mainCopyTipEvent);
                        } else {
                            LogUtils.log(TAG, "loadIndexAdData detail != null");
                            countEvent("tab1_ad_show");
                            // The video list is used only when "first_video" is true and
                            // "first_install_video_count" is below 3. If the video list is null it
                            // falls back to the plain list with isVideo false. Other branches
                            // leave isVideo as it was.
                            boolean firstVideo = PreferenceStore.getBoolean("first_video", false);
                            LogUtils.log(TAG, "firstVideo:" + firstVideo);
                            List<IndexAdDetails.IndexAdDetailInfos> list = null;
                            int videoCount = PreferenceStore.getInt("first_install_video_count", 0);
                            if (firstVideo) {
                                LogUtils.log(TAG, "loadIndexAdData firstVideo true");
                                if (videoCount < 3) {
                                    isVideo = true;
                                    list = data.getList_video();
                                    if (list == null) {
                                        LogUtils.log(TAG, "loadIndexAdData firstVideo true but no video");
                                        isVideo = false;
                                        list = data.getList();
                                    }
                                } else {
                                    list = data.getList();
                                }
                            } else {
                                LogUtils.log(TAG, "loadIndexAdData firstVideo false");
                                list = data.getList();
                            }

                            // Only the first entry of the chosen list is ever shown.
                            if (!ListUtils.isEmpty(list)) {
                                final IndexAdDetails.IndexAdDetailInfos detailInfo = list.get(0);
                                if (detailInfo != null) {
                                    // If the picture is already in the image loader's disk cache,
                                    // the ad is shown right away. Otherwise it is fetched into
                                    // adTmpImg first and shown only on completion.
                                    final boolean imageCached = ImageLoader.getInstance().getImageLoader().getDiskCache()
                                            .get(detailInfo.getPic()).exists();
                                    LogUtils.log(TAG, "currentTab:" + mAdapter.getCurrentTab());
                                    if (imageCached) {
                                        showADImg(detailInfo, isVideo);
                                    } else {
                                        // A failed or cancelled load, or one completing while
                                        // another tab is current, clears index_dialog.
                                        ImageLoader.getInstance().loadImage(detailInfo.getPic(), adTmpImg, 0, new ImageLoadingListener() {
                                            @Override
                                            public void onLoadingStarted(String imageUri, View view) {

                                            }

                                            @Override
                                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                                mainCopyTipEvent.setIndex_dialog(false);
                                                EventBus.getDefault().post(mainCopyTipEvent);
                                            }

                                            @Override
                                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                try {
                                                    // The overlay appears only if the home tab (adapter
                                                    // tab 0) is still current when the download
                                                    // finishes. Any exception thrown while showing it is
                                                    // swallowed.
                                                    int currentTab = mAdapter.getCurrentTab();
                                                    if (currentTab == 0) {
                                                        showADImg(detailInfo, isVideo);
                                                    } else {
                                                        mainCopyTipEvent.setIndex_dialog(false);
                                                        EventBus.getDefault().post(mainCopyTipEvent);
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }

                                            @Override
                                            public void onLoadingCancelled(String imageUri, View view) {
                                                mainCopyTipEvent.setIndex_dialog(false);
                                                EventBus.getDefault().post(mainCopyTipEvent);
                                            }
                                        });
                                    }
                                } else {
                                    //通知
                                    mainCopyTipEvent.setIndex_dialog(false);
                                    EventBus.getDefault().post(mainCopyTipEvent);
                                }
                            } else {
                                //通知
                                mainCopyTipEvent.setIndex_dialog(false);
                                EventBus.getDefault().post(mainCopyTipEvent);
                            }
                        }

                    }
                }

            }

            @Override
            public void onLoadFail(Throwable e, String errorMsg) {
                LogUtils.log(TAG, "loadIndexAdData onLoadFail:" + errorMsg);
                //通知
                mainCopyTipEvent.setIndex_dialog(false);
                EventBus.getDefault().post(mainCopyTipEvent);
            }
        });
    }

    /**
     * Limits how often one ad is shown, using a stored counter "ad_times". The counter resets to 0
     * when the ad's server_time or ad_id differs from the stored one. For a non-video ad with
     * times = 2, the first call sees 0 and shows (counter 1), the second sees 1 and shows (counter
     * 2), and the third sees 2 <= 2 and only clears index_dialog. A video ad (isV true) ignores
     * the limit.
     */
    private void showADImg(final IndexAdDetails.IndexAdDetailInfos detailInfo, boolean isV) {
        String server_time = PreferenceStore.getString("ad_server_time", "");
        String temp_server_time = detailInfo.getServer_time();
        if (server_time.equals(temp_server_time)) {
            String ad_id_temp = PreferenceStore.getString("ad_id", "");
            String ad_id = detailInfo.getAd_id();
            if (!ad_id_temp.equals(ad_id)) {
                PreferenceStore.putInt("ad_times", 0);
            }
        } else {
            PreferenceStore.putInt("ad_times", 0);
        }
        int times = detailInfo.getTimes();
        int cache_times = PreferenceStore.getInt("ad_times", 0);
        LogUtils.log(TAG, "currentTimes\uff1a" + cache_times + ",totalTimes:" + times);
        if (times <= cache_times && !isV) {
            //通知
            mainCopyTipEvent.setIndex_dialog(false);
            EventBus.getDefault().post(mainCopyTipEvent);
        } else {
            // Saves the ad's target fields under the "ad_" keys so a later tap can send
            // gotoAction("index_ad") there without holding detailInfo.
            adContainer.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(detailInfo.getPic(), adImg);
            String adType = detailInfo.getType();
            LogUtils.log(TAG, "getType:" + adType);
            PreferenceStore.putString("ad_type", adType);
            PreferenceStore.putString("ad_url_ptitle", detailInfo.getUrl_ptitle());
            PreferenceStore.putString("ad_url_pid", detailInfo.getUrl_pid());
            PreferenceStore.putString("ad_url_title", detailInfo.getUrl_title());
            PreferenceStore.putString("ad_url_id", detailInfo.getUrl_id());
            PreferenceStore.putString("ad_url_ctitle", detailInfo.getUrl_ctitle());
            PreferenceStore.putString("ad_url_cid", detailInfo.getUrl_cid());
            PreferenceStore.putString("ad_other_url", detailInfo.getOther_url());
            PreferenceStore.putString("ad_title", detailInfo.getTitle());
            String duration = detailInfo.getDuration();
            // Duration is taken as whole seconds. For example, "5" hides the overlay after 5 ×
            // 1000 = 5000 ms, unless the user closed it earlier.
            int dura = Integer.parseInt(duration);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.GONE);
                }
            }, dura * 1000);
            // The counter and the ad_id/server_time pair are stored only after the ad is shown.
            // The next call compares against them to decide whether to reset.
            PreferenceStore.putInt("ad_times", PreferenceStore.getInt("ad_times", 0) + 1);
            PreferenceStore.putString("ad_id", detailInfo.getAd_id());
            PreferenceStore.putString("ad_server_time", detailInfo.getServer_time());
            // A tap on the picture records the click, hides the overlay and dispatches through the
            // stored ad_* values.
            adImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEvent("tab1_ad_click");
                    adContainer.setVisibility(View.GONE);
                    gotoAction("index_ad", "");
                }
            });
        }

    }

    /**
     * Tapping the tip hides it and stops the arrow animation. Tapping the overlay background
     * records "tab1_ad_non" and tapping the close button records "tab1_ad_close"; both hide the
     * ad.
     */
    private void initView() {
        indexTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexTipLayout.setVisibility(View.GONE);
                indexTipArrowImg.clearAnimation();
            }
        });
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("tab1_ad_non");
                adContainer.setVisibility(View.GONE);
            }
        });
        adCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("tab1_ad_close");
                adContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Acts only while the tip is visible, so it can be called on every tab change without side
     * effects.
     */
    private void closeFirstInstallationTipLayout() {
        if (indexTipLayout.getVisibility() == View.VISIBLE) {
            indexTipLayout.setVisibility(View.GONE);
            indexTipArrowImg.clearAnimation();
        }
    }

    /**
     * Builds the fragment list in adapter order: index, JYH, share recommend, HWS, mine. The
     * share-recommend fragment comes from ShareRecommendFragment.getInstance() and is kept so
     * getShareCommodityViewLayout can delegate to it.
     */
    private void initMainView() {
        indexFragment = new IndexFragment();
        mFragmentLists.add(indexFragment);
        jyhFragment = new JYHFragment();
        mFragmentLists.add(jyhFragment);
        shareRecommendFragment = ShareRecommendFragment.getInstance();
        mFragmentLists.add(shareRecommendFragment);
        mFragmentLists.add(new HWSFragment());
        mFragmentLists.add(new MineFragment());
        mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragmentLists, R.id.main_container, mRadioGroup);
        // Records "tab1" up front because the home tab is shown first without a tab-change
        // callback.
        StatisticsHelper.getInstance().onPageShow(this, "tab1");
        mAdapter.setOnTabCheckedListener(new FragmentTabAdapter.OnTabCheckedListener() {
            @Override
            public void onTabChanged(RadioGroup group, int checkedId, int index) {
                LogUtils.log(TAG, "setOnTabCheckedListener index:" + index);
                updateMineRBtn();
                switch (checkedId) {
                    case R.id.tab_rb_index:
                        tabIndex = 0;
                        // The cast holds only because the index tab's position in mFragmentLists
                        // is the IndexFragment.
                        IndexFragment fragment = (IndexFragment) mFragmentLists.get(index);
                        fragment.updateIndexFragment();
                        StatisticsHelper.getInstance().onPageShow(self, "tab1");
                        ReqHelper.getInstance().requestMessageCount();
                        closeFirstInstallationTipLayout();
                        indexFragment.setOnPauseBySelf(true);
                        jyhFragment.setOnPauseBySelf(false);
                        break;
                    case R.id.tab_rb_jyh:
                        tabIndex = 1;
                        StatisticsHelper.getInstance().onPageShow(self, "tab_baoliao");
                        ReqHelper.getInstance().requestMessageCount();
                        closeFirstInstallationTipLayout();
                        indexFragment.setOnPauseBySelf(false);
                        jyhFragment.setOnPauseBySelf(true);
                        break;
                    case R.id.tab_rb_share_recommend:
                        tabIndex = 2;
                        StatisticsHelper.getInstance().onPageShow(self, "tab8");
                        ReqHelper.getInstance().requestMessageCount();
                        closeFirstInstallationTipLayout();
                        indexFragment.setOnPauseBySelf(false);
                        jyhFragment.setOnPauseBySelf(false);
                        // For the first three visits to this tab the tab image is refreshed, as
                        // counted by clickTabShareRecommend.
                        if (clickTabShareRecommend()) {
                            updateTabImg();
                        }
                        break;
                    case R.id.tab_rb_mine:
                        tabIndex = 3;
                        StatisticsHelper.getInstance().onPageShow(self, "tab5");
                        // The mine tab asks for its own message counts with
                        // requestMineMessageCount instead of requestMessageCount.
                        ReqHelper.getInstance().requestMineMessageCount();
                        closeFirstInstallationTipLayout();
                        indexFragment.setOnPauseBySelf(false);
                        jyhFragment.setOnPauseBySelf(false);
                        break;
                }
            }
        });

        // "first_installation" defaults to true. The first callback sets it to false and shows the
        // tip with its arrow animation, and every later callback only hides the tip.
        indexFragment.setOnUpdateFirstInstallationTipLayoutListener(new IndexFragment.OnUpdateFirstInstallationTipLayoutListener() {
            @Override
            public void onUpdateInstallationTipLayoutListener() {
                if (PreferenceStore.getBoolean("first_installation", true)) {
                    PreferenceStore.putBoolean("first_installation", false);
                    indexTipLayout.setVisibility(View.VISIBLE);
                    indexTipArrowImg.startAnimation(AnimationUtils.loadAnimation(self, R.anim.index_tip));
                } else {
                    closeFirstInstallationTipLayout();
                }
            }
        });
        // An initial message-count request plus a badge update from cached counts, so the mine tab
        // shows a marker before any tab change.
        ReqHelper.getInstance().requestMessageCount();
        updateMineRBtn();
    }

    /**
     * On the restart path this returns before the device setup and signInRemind, so no reminder
     * timer is started for a finishing instance.
     */
    private void initData() {
        // A BROUGHT_TO_FRONT launch marks this instance as a restart and finishes it. isRestart
        // keeps onDestroy from releasing StatisticsHelper. The return only leaves initData, so init
        // still goes on to initMainView, gotoAction and the ad request.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            isRestart = true;
            super.onResume();
            finish();
            return;
        }
        // Mobile config is set only when Wi-Fi is not connected and the "moible_flow" preference
        // is true.
        if (!ScreenUtils.isWifiConnected() && PreferenceStore.getBoolean("moible_flow", false)) {
            UrlConfig.getInstance().setMobileConfig("180");
        }
        ScreenUtils.init();

        //设备信息
        String Info = ScreenUtils.getDeviceInfo(this);
        LogUtils.log(TAG, "----getDeviceInfo = " + Info);

        // A device is created on the server only when AppInfo has no server id. The cached
        // "server_id" is just logged for comparison.
        String resultServerId = AppInfo.getServerId();
        String cacheServerId = PreferenceStore.getString("server_id", "");
        LogUtils.log(TAG, "cache server_id:" + cacheServerId + ",result server id:" + resultServerId);
        if (TextUtils.isEmpty(resultServerId)) {
            CommunityRequestHelper.createDevice(onloadDeviceCreateDataListener);
        }
        signInRemind();
    }

    /**
     * Handles the device-creation reply. Only when parsing succeeds, error_code is 0 and data is
     * present is the new server_id stored in preferences and in the "cache_serverid" file under
     * AppConstants.cacheDir, followed by a reload of LoadServiceHelper. Other replies and failures
     * only log or return.
     */
    private LoadServiceHelper.OnloadDataListener onloadDeviceCreateDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int state, String value) {
            LogUtils.log(TAG, "DeviceCreate onLoadSuccess:" + value);
            ServerIdDetails serverIdDetails = JsonUtil.fromJson(ServerIdDetails.class, value);
            if (serverIdDetails == null) {
                return;
            } else {
                boolean isRequestSuccess = serverIdDetails.getError_code() == 0;
                if (isRequestSuccess) {
                    ServerIdDetails.ServerIdDetail detail = serverIdDetails.getData();
                    if (detail != null) {
                        String server_id = detail.getServer_id();
                        LogUtils.log(TAG, "serverId:" + server_id);
                        PreferenceStore.putString("server_id", server_id);

                        ScreenUtils.writeFile(AppConstants.cacheDir, "cache_serverid", server_id);
                        LoadServiceHelper.getInstance().reload();
                    }
                }
            }
        }

        @Override
        public void onLoadFail(Throwable error, String value) {
            LogUtils.log(TAG, "DeviceCreate onLoadFail:" + value);
        }
    };

    /**
     * Kept so onDestroy can stop the once-a-minute reminder timer.
     */
    private Subscription subscription;

    /**
     * Emits at once and then every 60 seconds on the main thread. Each tick checks whether to show
     * the sign-in dialog. The sequence value passed on is unused inside remindSignIn.
     */
    private void signInRemind() {
        subscription = Observable.interval(0, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        remindSignIn((Long) o);
                    }

                    public void remindSignIn(Long atTime) {
                        try {
                            // Ticks that arrive after finish() has been called do nothing.
                            boolean activityFinish = isFinishing() || self == null;
                            if (activityFinish) {
                                return;
                            } else {
                                SimpleDateFormat sdf20 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                String sDate20 = sdf20.format(Long.valueOf(System.currentTimeMillis()));
                                String time = "20:00";
                                // The check runs only during the 20:00 minute of local time and
                                // only when both reminder preferences are on, each of which
                                // defaults to true.
                                if (sDate20.equals(time) && PreferenceStore.getBoolean("signin_remind_switch", true)
                                        && PreferenceStore.getBoolean("signin_remind", true)) {
                                    // Today's date in "yy:MM:dd" is compared with
                                    // "first_installation_time", so no reminder is shown on the
                                    // install day. This only works if that preference uses the
                                    // same format.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yy:MM:dd", Locale.getDefault());
                                    String date = sdf.format(Long.valueOf(System.currentTimeMillis()));
                                    String firstInstallationTime = PreferenceStore.getString("first_installation_time", "");
                                    LogUtils.log(TAG, "date:" + date + ",firstInstallationTime:" + firstInstallationTime);
                                    boolean firstDay = firstInstallationTime.equals(date);
                                    if (firstDay) {
                                        LogUtils.log(TAG, "first day");
                                        return;
                                    } else {
                                        String cacheDate = PreferenceStore.getString("device_signin", "");
                                        // Nothing happens if "device_signin" already equals
                                        // today's date string. Otherwise the miss counter is
                                        // raised before any dialog decision.
                                        if (!cacheDate.equals(date)) {
                                            PreferenceStore.putInt("no_signin_times", PreferenceStore.getInt("no_signin_times", 0) + 1);
                                            int signinTimes = PreferenceStore.getInt("device_signin_times", 0);
                                            LogUtils.log(TAG, "signinTimes:" + signinTimes);
                                            int noSignTimes = PreferenceStore.getInt("no_signin_times", 0);
                                            LogUtils.log(TAG, "no signinTimes:" + noSignTimes);

                                            // The first three qualifying evenings each show the
                                            // dialog. After that it appears only when
                                            // no_signin_times is a multiple of 7: with counters at
                                            // 3 shown and 3 missed, the next dialogs come at
                                            // misses 7, 14, 21 and so on.
                                            if (signinTimes < 3) {
                                                SignInDialogUtils.show(self);
                                                PreferenceStore.putInt("device_signin_times", PreferenceStore.getInt("device_signin_times", 0) + 1);
                                            } else {
                                                if (noSignTimes % 7 == 0) {//七天提醒一次
                                                    SignInDialogUtils.show(self);
                                                    PreferenceStore.putInt("device_signin_times", PreferenceStore.getInt("device_signin_times", 0) + 1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        LogUtils.log(TAG, "Destroy");
        // A restarted duplicate skips the StatisticsHelper release but still runs the shared cleanup
        // below.
        if (isRestart) {
            isRestart = false;
        } else {
            StatisticsHelper.getInstance().release(this);
        }
        AppSession.clear();
        AppCleaner.clean();
        SessionStatHelper.getInstance(AppConstants.sessionStatKey, self).release();
        AppConstants.isMainDestroyed = true;
        CacheUtils.clear();
        // Resets the index-banner first-install flag on every destroy of this screen.
        PreferenceStore.putBoolean("first_installation_indexbanner", false);

        // The process is killed after the app-wide cleanup above. Once it is killed, the
        // unsubscribe and super.onDestroy below do not run.
        if (killProcessSwitch) {//退出应用杀掉进程
            killProcessSwitch = false;
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 5000) {
                ToastUtil.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u4e00\u6298\u7279\u5356");
                exitTime = System.currentTimeMillis();
                // Returns without passing this first press to the superclass.
                return false;
            } else {
                LogUtils.log(TAG, "\u9000\u51fa\u6267\u884c\u4e86");
                // Marks the process for killing in onDestroy, then asks AppSession to exit and
                // lets the key reach super.
                killProcessSwitch = true;
                AppSession.exit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mainCopyTipEvent.isIndex_dialog() && !mainCopyTipEvent.isVersion_dialog()) {
            dealCopyDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 动作处理
     */
    public void gotoAction(String actionType, String targetId) {
        LogUtils.log(TAG, "action:" + actionType + ",param\uff1a" + targetId);
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        String actionType1 = "open_commodity";
        String actionType2 = "open_subject";
        String actionType3 = "start_ad";
        String actionType4 = "index_ad";
        String t_t_type_special = "1";
        if (actionType.equals(actionType1)) {
            try {
                // targetId is "url@title" with an optional title. For example, "u@t" opens
                // CommodityDetailActivity with URL "u" and TITLE "t", while "u" alone keeps the
                // built-in title. Exceptions, such as a null targetId, are swallowed.
                String[] temp = targetId.split("@");
                String e_url = temp[0];
                String e_ti = "\u5546\u54c1\u8be6\u60c5";
                if (temp.length == 2) {
                    e_ti = temp[1];
                }
                Intent intent = new Intent(this, CommodityDetailActivity.class);
                intent.putExtra("TITLE", e_ti);
                intent.putExtra("URL", e_url);
                startActivity(intent);
            } catch (Exception e) {

            }

        } else if (actionType.equals(actionType2)) {//专题
            // targetId is split on "@". When the first part is "1", parts 2 and 1 go to
            // AdvertDetailActivity. Otherwise parts 1, 2 and 3 become BannerID, TITLE and URL, so
            // that branch needs four parts.
            String[] temp = targetId.split("@");
            String type = temp[0];//type的值表示web、专题等逻辑
            if (type.equals(t_t_type_special)) {//专题
                AdvertDetailActivity.startActivity(this, temp[2], temp[1]);
            } else {//网页
                Intent intent = new Intent();
                intent.setClass(this, CommodityDetailActivity.class);
                intent.putExtra("BannerID", temp[1]);
                intent.putExtra("TITLE", temp[2]);
                intent.putExtra("URL", temp[3]);
                startActivity(intent);
            }
        } else if (actionType.equals(actionType3)) {//广告页
            // Reads the keys written by onEvent(HotWordDetailInfos): type, url_id, url_title,
            // other_url, title, cat_pid and cat_ptitle. Type "1" to "6" pick the target screen,
            // and any other type only logs.
            String type = PreferenceStore.getString("type", "");
            if (type.equals("1")) {
                CategoryDetailActivity.startActivity(this, PreferenceStore.getString("url_id", ""), PreferenceStore.getString("url_title", ""), "", "");
            } else if (type.equals("2")) {
                String otherUrl = PreferenceStore.getString("other_url", "");
                // For type "2", other_url is a keyword. "appindex" and "brand" switch tabs 0 and
                // 3. "shake" and "order" need a logged-in user and otherwise start LoginActivity
                // with separate request codes. "wall" only shows a toast, and an unknown keyword
                // does nothing.
                if (otherUrl.equals("appindex")) {
                    setCurrentIndexTab(0);
                } else if (otherUrl.equals("brand")) {
                    setCurrentIndexTab(3);
                } else if (otherUrl.equals("sign")) {
                    startActivity(new Intent(this, SignInActivity.class));
                } else if (otherUrl.equals("shake")) {
                    boolean ucenter = UserUtil.isLogin();
                    if (ucenter) {
                        startActivity(new Intent(this, ShakeActivity.class));
                    } else {
                        LoginActivity.start(self, 2001);
                    }
                } else if (otherUrl.equals("shop")) {
                    startActivity(new Intent(this, IntegralShopActivity.class));
                } else if (otherUrl.equals("invite")) {
                    InviteLauncher.start(self);
                } else if (otherUrl.equals("order")) {
                    boolean ucenter = UserUtil.isLogin();
                    if (ucenter) {
                        WebTActivity.startActivity(self, getString(R.string.placedraw_title), UrlConfig.getInstance().getPlaceDrawUrl());
                    } else {
                        LoginActivity.start(self, 3003);
                    }
                } else if (otherUrl.equals("wall")) {
                    ToastUtil.show("\u4e0b\u8f7d\u5e94\u7528\u8d5aZ\u5e01\u6682\u672a\u5f00\u653e");
                }

            } else if (type.equals("3")) {
                String url = PreferenceStore.getString("other_url", "");
                String title = PreferenceStore.getString("title", "");
                AppGoodsModeUtils.openWeb(self, title, url);
            } else if (type.equals("4")) {
                AdvertDetailActivity.startActivity(this, PreferenceStore.getString("url_title", ""), PreferenceStore.getString("url_id", ""));
            } else if (type.equals("5")) {
                String title = PreferenceStore.getString("title", "");
                SearchNavigator.start(self, title);
            } else if (type.equals("6")) {
                String url_pid = PreferenceStore.getString("cat_pid", "");
                String url_ptitle = PreferenceStore.getString("cat_ptitle", "");
                String url_id = PreferenceStore.getString("url_id", "");
                String url_title = PreferenceStore.getString("url_title", "");
                CategoryDetailActivity.startActivity(this, url_pid, url_ptitle, url_id, url_title);
            } else {
                LogUtils.log(TAG, "\u6709\u6ca1\u6709\u641e\u9519");
            }
        } else if (actionType.equals(actionType4)) {
            String type = PreferenceStore.getString("ad_type", "");
            LogUtils.log(TAG, "ad_type:" + type);
            if (type.equals("1")) {
                CategoryDetailActivity.startActivity(this, PreferenceStore.getString("ad_url_id", ""), PreferenceStore.getString("ad_url_title", ""), "", "");
            } else if (type.equals("2")) {
                String otherUrl = PreferenceStore.getString("ad_other_url", "");
                LogUtils.log(TAG, "otherUrl:" + otherUrl);
                if (otherUrl.equals("appindex")) {
                    setCurrentIndexTab(0);
                } else if (otherUrl.equals("brand")) {
                    setCurrentIndexTab(3);
                } else if (otherUrl.equals("sign")) {
                    startActivity(new Intent(this, SignInActivity.class));
                } else if (otherUrl.equals("shake")) {
                    boolean ucenter = UserUtil.isLogin();
                    if (ucenter) {
                        startActivity(new Intent(this, ShakeActivity.class));
                    } else {
                        LoginActivity.start(self, 2001);
                    }
                } else if (otherUrl.equals("shop")) {
                    startActivity(new Intent(this, IntegralShopActivity.class));
                } else if (otherUrl.equals("invite")) {
                    InviteLauncher.start(self);
                } else if (otherUrl.equals("order")) {
                    boolean ucenter = UserUtil.isLogin();
                    if (ucenter) {
                        WebTActivity.startActivity(self, getString(R.string.placedraw_title), UrlConfig.getInstance().getPlaceDrawUrl());
                    } else {
                        LoginActivity.start(self, 3003);
                    }
                } else if (otherUrl.equals("wall")) {
                    ToastUtil.show("\u4e0b\u8f7d\u5e94\u7528\u8d5aZ\u5e01\u6682\u672a\u5f00\u653e");
                }
            } else if (type.equals("3")) {
                String url = PreferenceStore.getString("ad_other_url", "");
                String title = PreferenceStore.getString("ad_title", "");
                AppGoodsModeUtils.openWeb(self, title, url);
            } else if (type.equals("4")) {
                AdvertDetailActivity.startActivity(this, PreferenceStore.getString("ad_url_title", ""), PreferenceStore.getString("ad_url_id", ""));
            } else if (type.equals("5")) {
                String title = PreferenceStore.getString("ad_title", "");
                SearchNavigator.start(self, title);
            } else if (type.equals("6")) {
                String url_pid = PreferenceStore.getString("ad_url_pid", "");
                String url_ptitle = PreferenceStore.getString("ad_url_ptitle", "");
                String url_id = PreferenceStore.getString("ad_url_id", "");
                String url_title = PreferenceStore.getString("ad_url_title", "");
                CategoryDetailActivity.startActivity(this, url_pid, url_ptitle, url_id, url_title);
            } else if (type.equals("7") || type.equals("8")) {
                String url = PreferenceStore.getString("ad_other_url", "");
                OpenUrlUtils.open(self, url);
            } else if (type.equals("9")) {
                String url = PreferenceStore.getString("ad_other_url", "");
                String title = PreferenceStore.getString("ad_title", "");
                BCWebActivity.startActivity(self, title, url);
            } else {
                LogUtils.log(TAG, "\u6709\u6ca1\u6709\u641e\u9519");
            }
        }
    }

    /**
     * Checks the matching radio button so the radio group changes tab. An index outside 0 to 3
     * only updates tabIndex.
     */
    private void setCurrentIndexTab(int index) {
        tabIndex = index;
        switch (index) {
            case 0:
                mIndexRBtn.setChecked(true);
                break;
            case 1:
                mJYHRBtn.setChecked(true);
                break;
            case 2:
                mShareRecommendRBtn.setChecked(true);
                break;
            case 3:
                mMineRBtn.setChecked(true);
                break;
        }
    }

    @Subscribe
    public void onEvent(final HotWordDetails.HotWordDetailInfos bannerDetails) {
        PreferenceStore.putString("type", bannerDetails.getType());
        PreferenceStore.putString("url_title", bannerDetails.getUrl_title());
        PreferenceStore.putString("url_id", bannerDetails.getUrl_id());
        PreferenceStore.putString("other_url", bannerDetails.getOther_url());
        PreferenceStore.putString("title", bannerDetails.getTitle());
        PreferenceStore.putString("cat_pid", bannerDetails.getCat_pid());
        PreferenceStore.putString("cat_ptitle", bannerDetails.getCat_ptitle());
        gotoAction("start_ad", "");
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        LogUtils.log(TAG, "onEvent MessageEvent");
        updateMineRBtn();
    }

    @Subscribe
    public void onEvent(MainTabEnum event) {
        setCurrentIndexTab(event.getIndex());
    }

    /**
     * Adds up eleven cached message counters. A total of 0 uses the plain mine icon, and any other
     * total uses the selector_tab_mine2 icon. setBounds is needed because setCompoundDrawables
     * draws with the drawable's existing bounds.
     */
    private void updateMineRBtn() {
        int hasNewMessage = 0;
        int systemCount = PreferenceStore.getInt("message_system_count", 0);
        hasNewMessage+=systemCount;
        int withdrawCount = PreferenceStore.getInt("message_withdraw_count", 0);
        hasNewMessage+=withdrawCount;
        int inviteCount = PreferenceStore.getInt("message_invite__count", 0);
        hasNewMessage+=inviteCount;
        int personCount = PreferenceStore.getInt("message_person_count", 0);
        hasNewMessage+=personCount;
        int newOrderCount = PreferenceStore.getInt("message_new_order_count", 0);
        hasNewMessage+=newOrderCount;
        int makingOrderCount = PreferenceStore.getInt("message_making_count", 0);
        hasNewMessage+=makingOrderCount;
        int shareOrderCount = PreferenceStore.getInt("message_share_count", 0);
        hasNewMessage+=shareOrderCount;
        int prizeCount = PreferenceStore.getInt("message_prize_count", 0);
        hasNewMessage+=prizeCount;

        int jyhhwsCount = PreferenceStore.getInt("message_jyhhws_count", 0);
        hasNewMessage+=jyhhwsCount;
        int shareCount = PreferenceStore.getInt("message_share_friend_count", 0);
        hasNewMessage+=shareCount;
        int trackCount = PreferenceStore.getInt("message_track_order_count", 0);
        hasNewMessage+=trackCount;
        if (hasNewMessage == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.selector_tab_mine);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mMineRBtn.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.selector_tab_mine2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mMineRBtn.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Set by loadIndexAdData when the video list is chosen and passed to showADImg, where true
     * skips the display-count limit.
     */
    boolean isVideo = false;
    /**
     * While true, onTouchEvent consumes every touch that reaches the activity, and the container
     * view is told to intercept.
     */
    private boolean indexTipCotrolTouch = false;

    @Subscribe
    public void onEvent(IndexTipControlTouchEvent indexTipControlTouchEvent) {
        indexTipCotrolTouch = indexTipControlTouchEvent.open;
        if (indexTipCotrolTouch) {
            AllContainerView v = (AllContainerView) getAllView();
            if (v != null) {
                v.setIntercept(indexTipCotrolTouch);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexTipCotrolTouch) {
            return true;
        }
        indexFragment.closeTip();
        if (!indexTipCotrolTouch) {
            AllContainerView v = (AllContainerView) getAllView();
            if (v != null) {
                v.setIntercept(indexTipCotrolTouch);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A single instance whose index_dialog and version_dialog flags are cleared by the ad and
     * version paths, re-posted after each change and read again in onStart.
     */
    private MainCopyTipEvent mainCopyTipEvent = new MainCopyTipEvent();

    @Subscribe
    public void onEvent(MainCopyTipEvent mainCopyTipEvent) {
        LogUtils.log(TAG, "MainCopyTipEvent");
        if (mainCopyTipEvent == null) {
            return;
        }
        if (!mainCopyTipEvent.isIndex_dialog() && !mainCopyTipEvent.isVersion_dialog()) {
            dealCopyDialog();
        }
    }

    @Subscribe
    @Override
    public void onEvent(CopyTipEvent copyTipEvent) {
        // Reacts only when the event's activity name contains this class's simple name, so copy
        // events aimed at other screens are ignored.
        if (copyTipEvent.getActivityName().contains(this.getClass().getSimpleName())) {
            LogUtils.log(TAG, "CopyTipEvent name:" + this.getClass().getSimpleName());
            dealCopyDialog();
        }
    }

    @Override
    public RelativeLayout getShareCommodityViewLayout() {
        return shareRecommendFragment.getShareCommodityViewLayout();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        LogUtils.log(TAG, "LoginSuccessEvent=========");
        LoadServiceHelper.getInstance().reload();
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent logoutSuccessEvent) {
        LogUtils.log(TAG, "LogoutSuccessEvent=========");
        LoadServiceHelper.getInstance().reload();
    }

    /**
     * Called once from initTabImg and again for each of the first three visits to the
     * share-recommend tab.
     */
    private void updateTabImg() {
    }
}
