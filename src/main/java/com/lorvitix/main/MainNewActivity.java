/*
 * Main screen that hosts the index, rebate, JYH and mine fragments behind a radio group through
 * FragmentTabAdapter. Init builds the tabs, runs the sign-in tip check, handles any action passed
 * in the launch intent, starts the version check and requests the index popup ad. The version
 * check callback and the ad paths that end without showing the ad each clear one flag on the
 * shared mainCopyTipEvent and post it over EventBus. The copy dialog is handled only when both
 * flags read false, either in that subscriber or in onStart. Actions from push, the splash ad and
 * the popup ad go through gotoAction. That method reads the ad fields saved in PreferenceStore and
 * lets openAd map each type code to a screen.
 */
package com.lorvitix.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.SearchLauncher;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.activity.CommodityDetailActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.entity.IndexAdDetails;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MainCopyTipEvent;
import com.lorvitix.fragment.JYHFragment;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UpdateHelper;
import com.lorvitix.interfaces.OnCheckVersionDialogListener;
import com.lorvitix.main.index.IndexNewFragment;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.main.rebate.RebateFragment;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：首页、返利、聚优惠、我的四个tab，首页弹窗广告，签到提示，订单追踪弹框
 */
public class MainNewActivity extends ExtraBaseActivity {
    @BindView(R.id.main_radio_group)
    public RadioGroup mRadioGroup;
    @BindView(R.id.tab_rb_index)
    public RadioButton mIndexRBtn;
    @BindView(R.id.tab_rb_rebate)
    public RadioButton mRebateBtn;
    @BindView(R.id.tab_rb_jyh)
    public RadioButton mJYHRBtn;
    @BindView(R.id.tab_rb_mine)
    public RadioButton mMineRBtn;
    @BindView(R.id.adcontainer)
    public RelativeLayout adContainer;
    @BindView(R.id.adimg)
    public ImageView adImg;
    @BindView(R.id.adtmpimg)
    public ImageView adTmpImg;
    @BindView(R.id.adclose)
    public ImageView adCloseImg;
    @BindView(R.id.tab_share_recommend_img)
    public ImageView tabShareRecommendImg;
    @BindView(R.id.main_sign_in_tip_view)
    public MainSignInTipView mainSignInTipView;

    /**
     * The list position is the tab index, so mAdapter.getCurrentTab() == 0 means the index tab is
     * showing.
     */
    private final List<Fragment> mFragmentLists = new ArrayList<>();
    private FragmentTabAdapter mAdapter;
    private IndexNewFragment indexFragment;
    private RebateFragment rebateFragment;
    private JYHFragment jyhFragment;
    private MineNewFragment mineFragment;
    /**
     * Set to true only when the video ad list is chosen, and not reset afterwards. It makes
     * showADImg skip the shown-count limit.
     */
    private boolean isVideo = false;

    /**
     * The ad and the version check each clear one flag and repost this instance; the copy dialog
     * waits until both are cleared.
     */
    private final MainCopyTipEvent mainCopyTipEvent = new MainCopyTipEvent();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initMainView();
        mainSignInTipView.checkTip();
        // The tab adapter exists here, so an action that switches tabs goes through it.
        gotoAction(getIntent().getStringExtra("action"), getIntent().getStringExtra("param"));
        // The callback clears the version flag and reposts the same shared event, so the copy
        // dialog opens there only if the ad has already cleared its own flag.
        UpdateHelper.getInstance().checkVersionWithDialog(this, new OnCheckVersionDialogListener() {
            @Override
            public void onNotVersionDialogListener() {
                mainCopyTipEvent.setVersion_dialog(false);
                EventBus.getDefault().post(mainCopyTipEvent);
            }
        });
        //请求首页广告
        loadIndexAdData();
    }

    private void initView() {
        // Tapping outside the ad and tapping close both hide it; the ad itself is wired in
        // showADImg.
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
     * The list order is the order of the radio buttons: index, rebate, JYH, mine.
     */
    private void initMainView() {
        indexFragment = new IndexNewFragment();
        rebateFragment = new RebateFragment();
        jyhFragment = new JYHFragment();
        mineFragment = new MineNewFragment();
        mFragmentLists.add(indexFragment);
        mFragmentLists.add(rebateFragment);
        mFragmentLists.add(jyhFragment);
        mFragmentLists.add(mineFragment);
        mRadioGroup.check(R.id.tab_rb_index);
        // The index tab is checked first, so it starts as the only fragment acting on its own
        // resumes, matching the rule applied later in onTabChanged.
        indexFragment.setOnPauseBySelf(true);
        mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragmentLists, R.id.main_container, mRadioGroup);
        mAdapter.setOnTabCheckedListener(new FragmentTabAdapter.OnTabCheckedListener() {
            @Override
            public void onTabChanged(RadioGroup group, int checkedId, int index) {
                LogUtils.log(TAG, "onTabChanged index:" + index);
                mainSignInTipView.closeTip();
                // Only the shown tab acts on its own resumes: index and JYH time their visits, mine reloads the account.
                indexFragment.setOnPauseBySelf(checkedId == R.id.tab_rb_index);
                jyhFragment.setOnPauseBySelf(checkedId == R.id.tab_rb_jyh);
                mineFragment.setOnPauseBySelf(checkedId == R.id.tab_rb_mine);
                if (checkedId == R.id.tab_rb_index) {
                    // Returning to the index tab refreshes it and the message count. The mine tab
                    // asks for its own count instead.
                    indexFragment.updateIndexFragment();
                    ReqHelper.getInstance().requestMessageCount();
                } else if (checkedId == R.id.tab_rb_mine) {
                    ReqHelper.getInstance().requestMineMessageCount();
                }
                tabClickCheckOrderTrack();
            }
        });
        // Requests the message count once at startup for the index tab that is first shown.
        ReqHelper.getInstance().requestMessageCount();
    }

    /**
     * HWS and SHARE_RECOMMED have no tab on this screen and are ignored.
     */
    @Subscribe
    public void onEvent(MainTabEnum event) {
        switch (event) {
            case HOME:
                mIndexRBtn.setChecked(true);
                // The inner page is set only once the index fragment has a view. Before that, only
                // the radio button changes.
                if (indexFragment.getView() != null) {
                    indexFragment.setCurrentItem(event.pos);
                }
                break;
            case JYH:
                mJYHRBtn.setChecked(true);
                break;
            case MINE:
                mMineRBtn.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(MainCopyTipEvent mainCopyTipEvent) {
        // The flags are read from the posted instance.
        if (!mainCopyTipEvent.isIndex_dialog() && !mainCopyTipEvent.isVersion_dialog()) {
            dealCopyDialog();
        }
    }

    /**
     * The request headers carry the user's uid and token: they follow a login or logout.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LoadServiceHelper.getInstance().reload();
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LoadServiceHelper.getInstance().reload();
    }

    @Override
    public boolean isOpenCopyDialog() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The copy dialog is handled only once neither the index ad nor the version check holds
        // it.
        if (!mainCopyTipEvent.isIndex_dialog() && !mainCopyTipEvent.isVersion_dialog()) {
            dealCopyDialog();
        }
    }

    /**
     * 订单追踪：刷新我的页面的最近订单
     */
    public void checkOrderTrackRecentList() {
        // Null before initMainView has run, so a call made that early does nothing.
        if (mineFragment != null) {
            mineFragment.checkOrderTrackRecentList();
        }
    }

    private void postIndexDialogDone() {
        // Clears the ad's flag on the shared instance and reposts it. If the version flag is
        // already false, the subscriber then handles the copy dialog.
        mainCopyTipEvent.setIndex_dialog(false);
        EventBus.getDefault().post(mainCopyTipEvent);
    }

    /**
     * Every path that ends without showing the ad clears the index-dialog flag, so the copy
     * dialog stops waiting on the ad.
     */
    public void loadIndexAdData() {
        CommunityRequestHelper.loadIndexAd(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                LogUtils.log(TAG, "loadIndexAdData onLoadSuccess:" + response);
                // Once the activity is finishing, the response is dropped before it is parsed.
                if (isFinishing()) return;
                IndexAdDetails details = JsonUtil.parseObject(IndexAdDetails.class, response);
                // A parse that yields null, a missing data block or any nonzero error_code all
                // count as having no ad.
                if (details == null || details.getData() == null || details.getError_code() != 0) {
                    postIndexDialogDone();
                    return;
                }
                IndexAdDetails.IndexAdDetail data = details.getData();
                // Counted as soon as valid data arrives, before the shown-count limit or the image
                // load decides whether the ad really appears.
                countEvent("tab1_ad_show");
                List<IndexAdDetails.IndexAdDetailInfos> list = data.getList();
                // The video list is used only while first_video is set and the first three starts
                // have not passed.
                if (PreferenceStore.getBoolean("first_video", false)
                        && PreferenceStore.getInt("first_install_video_count", 0) < 3
                        && data.getList_video() != null) {
                    isVideo = true;
                    list = data.getList_video();
                }
                // Only the first entry is used, and a null or empty list gives no ad.
                final IndexAdDetails.IndexAdDetailInfos detailInfo = (list == null || list.isEmpty()) ? null : list.get(0);
                if (detailInfo == null) {
                    postIndexDialogDone();
                    return;
                }
                // A disk-cached image is shown at once. Otherwise it is first loaded into the
                // hidden adTmpImg and shown only if the index tab is still current.
                java.io.File cached = ImageLoader.getInstance().getDiskCache().get(detailInfo.getPic());
                if (cached != null && cached.exists()) {
                    showADImg(detailInfo, isVideo);
                } else {
                    ImageLoaderHelper2.getInstance().displayWithListener(detailInfo.getPic(), adTmpImg, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            postIndexDialogDone();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                // If the user has moved off the index tab, or the activity is
                                // finishing, while the image loads, the ad is skipped and the flag
                                // is cleared.
                                if (!isFinishing() && mAdapter.getCurrentTab() == 0) {
                                    showADImg(detailInfo, isVideo);
                                } else {
                                    postIndexDialogDone();
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            postIndexDialogDone();
                        }
                    });
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errorMsg) {
                LogUtils.log(TAG, "loadIndexAdData onLoadFail:" + errorMsg);
                postIndexDialogDone();
            }
        });
    }

    private void showADImg(final IndexAdDetails.IndexAdDetailInfos detailInfo, boolean isV) {
        // The shown-count restarts when the server time or the ad id changes.
        if (!PreferenceStore.getString("ad_server_time", "").equals(detailInfo.getServer_time())
                || !PreferenceStore.getString("ad_id", "").equals(detailInfo.getAd_id())) {
            PreferenceStore.putInt("ad_times", 0);
        }
        int cacheTimes = PreferenceStore.getInt("ad_times", 0);
        LogUtils.log(TAG, "currentTimes:" + cacheTimes + ",totalTimes:" + detailInfo.getTimes());
        // Example: with times 3 and ad_times 3, a picture ad is not shown again. A video ad
        // ignores the limit. A times value of 0 or less blocks every picture ad.
        if (detailInfo.getTimes() <= cacheTimes && !isV) {
            postIndexDialogDone();
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        ImageLoaderHelper2.getInstance().displayNoBg(detailInfo.getPic(), adImg);
        // These ad_ keys are what gotoAction("index_ad") reads back.
        PreferenceStore.putString("ad_type", detailInfo.getType());
        PreferenceStore.putString("ad_url_ptitle", detailInfo.getUrl_ptitle());
        PreferenceStore.putString("ad_url_pid", detailInfo.getUrl_pid());
        PreferenceStore.putString("ad_url_title", detailInfo.getUrl_title());
        PreferenceStore.putString("ad_url_id", detailInfo.getUrl_id());
        PreferenceStore.putString("ad_other_url", detailInfo.getOther_url());
        PreferenceStore.putString("ad_title", detailInfo.getTitle());
        int dura = 0;
        try {
            // Duration is in seconds. A null or non-numeric value leaves 0, which means no
            // auto-hide, while "5" hides the ad after 5000 ms.
            dura = Integer.parseInt(detailInfo.getDuration());
        } catch (Exception ignore) {
        }
        if (dura > 0) {
            baseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs later on baseHandler, so it checks the view before hiding it.
                    if (adContainer != null) adContainer.setVisibility(View.GONE);
                }
            }, dura * 1000L);
        }
        // The count is saved together with the id and server time it belongs to, so the next
        // launch can tell whether to reset it.
        PreferenceStore.putInt("ad_times", cacheTimes + 1);
        PreferenceStore.putString("ad_id", detailInfo.getAd_id());
        PreferenceStore.putString("ad_server_time", detailInfo.getServer_time());
        adImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("tab1_ad_click");
                adContainer.setVisibility(View.GONE);
                gotoAction("index_ad", "");
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved, so the tab fragments are not restored twice over new ones.
    }

    /**
     * 动作处理：open_commodity/open_subject 来自推送，start_ad 来自闪屏广告，index_ad 来自首页弹窗广告
     */
    public void gotoAction(String actionType, String targetId) {
        LogUtils.log(TAG, "action:" + actionType + ",param:" + targetId);
        // A null or empty action, which is the case for a plain launch with no extras, does
        // nothing.
        if (TextUtils.isEmpty(actionType)) {
            return;
        }
        switch (actionType) {
            case "open_commodity": {
                // The param is "url@title"; without a title the default one is kept.
                String[] temp = ("" + targetId).split("@");
                Intent intent = new Intent(this, CommodityDetailActivity.class);
                intent.putExtra("TITLE", temp.length == 2 ? temp[1] : "\u5546\u54c1\u8be6\u60c5");
                intent.putExtra("URL", temp[0]);
                startActivity(intent);
                break;
            }
            case "open_subject": {
                // The param is "type@id@title@url"; type "1" is a subject, any other a web page.
                String[] temp = ("" + targetId).split("@");
                if (temp.length < 3) break;
                if ("1".equals(temp[0])) {
                    AdvertDetailActivity.startActivity(this, temp[2], temp[1]);
                } else if (temp.length > 3) {
                    Intent intent = new Intent(this, CommodityDetailActivity.class);
                    intent.putExtra("BannerID", temp[1]);
                    intent.putExtra("TITLE", temp[2]);
                    intent.putExtra("URL", temp[3]);
                    startActivity(intent);
                }
                break;
            }
            case "start_ad":
                // Stored by the splash screen.
                openAd(PreferenceStore.getString("type", ""), PreferenceStore.getString("title", ""),
                        PreferenceStore.getString("url_title", ""), PreferenceStore.getString("url_id", ""),
                        PreferenceStore.getString("other_url", ""), PreferenceStore.getString("cat_pid", ""),
                        PreferenceStore.getString("cat_ptitle", ""));
                break;
            case "index_ad":
                // Stored by showADImg.
                openAd(PreferenceStore.getString("ad_type", ""), PreferenceStore.getString("ad_title", ""),
                        PreferenceStore.getString("ad_url_title", ""), PreferenceStore.getString("ad_url_id", ""),
                        PreferenceStore.getString("ad_other_url", ""), PreferenceStore.getString("ad_url_pid", ""),
                        PreferenceStore.getString("ad_url_ptitle", ""));
                break;
            default:
                break;
        }
    }

    private void openAd(String type, String title, String urlTitle, String urlId, String otherUrl, String pid, String ptitle) {
        LogUtils.log(TAG, "ad type:" + type + ",other_url:" + otherUrl);
        // Type codes: "1" opens a category by url id; "2" either switches to the index tab or
        // opens a local page; "3", "7" and "8" open a web page; "4" opens advert detail; "5"
        // searches with the title as keyword; "6" opens a child category; "9" opens a BC web page.
        // Any other code does nothing.
        switch (type) {
            case "1":
                CategoryDetailActivity.startActivity(this, urlId, urlTitle, "", "");
                break;
            case "2":
                // "appindex" only checks the index radio button, which switches tabs through the
                // adapter instead of opening a screen.
                if ("appindex".equals(otherUrl)) {
                    mIndexRBtn.setChecked(true);
                } else {
                    CommonUtil.skipLocal(this, otherUrl, 0, title, urlId);
                }
                break;
            case "3":
            case "7":
            case "8":
                WebTActivity.startActivity(this, title, otherUrl);
                break;
            case "4":
                AdvertDetailActivity.startActivity(this, urlTitle, urlId);
                break;
            case "5":
                SearchLauncher.startSearchWithKeyword(this, title);
                break;
            case "6":
                // Type "6" passes the parent id and title first, then the child url id and url
                // title.
                CategoryDetailActivity.startActivity(this, pid, ptitle, urlId, urlTitle);
                break;
            case "9":
                BCWebActivity.startActivity(this, title, otherUrl);
                break;
            default:
                break;
        }
    }
}
