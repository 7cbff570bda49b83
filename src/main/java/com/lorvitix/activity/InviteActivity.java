/*
 * Shows the signed-in user's invite screen: counters, invite code, download link, QR code, share
 * grid, reward texts and a banner. init builds the texts and views from the code cached in
 * PreferenceStore under "invite_code", then starts a server load. When that load succeeds it
 * refreshes the counters, rewrites that preference and replays any share that shareEntery has kept
 * waiting. Grid taps read the code from the same preference; while it is empty they record the
 * target in shareEntery and reload instead of sharing. The toolbar button opens a dialog that
 * submits a friend's code and, on success, reloads invite info and then user info.
 */
package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import app.config2.AppConfig;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.InviteDetails;
import com.lorvitix.entity.InviteShareDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.event.InviteCodeSuccessEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.ui.activity.PosterActivity;
import app.util.ClipboardUtil;
import com.lorvitix.utils.EmulatorDetector;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.utils.ShareInfoUtils;
import com.lorvitix.utils.ShareStatUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.WebViewUtils;
import com.lorvitix.widget.JustifyTextView;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请页面
 */
public class InviteActivity extends ExtraBase2Activity {

    /**
     * These counters are only set by successful invite-info loads in loadInviteStatusData and
     * getInvite; the code view is also prefilled from the cached code in initData.
     */
    @BindView(R.id.invite_invitedcount)
    TextView mFirstLayerCountText;//一级人数
    @BindView(R.id.invite_invitesuccesscount)
    TextView mTotalInviteSuccessText;//成功邀请
    @BindView(R.id.invite_getjifenbaocount)
    TextView mTotalJifenbaoText;//获得Z币
    @BindView(R.id.invite_invitefriendjifenbaocount)
    TextView mTotalInviteJifenbaoText;//累积邀请获得Z币
    @BindView(R.id.invite_invitecode)
    TextView mInviteCodeText;//邀请码

    @BindView(R.id.invite_share_gridview)
    NoScrollGridView mGridView;//分享的GridView

    /**
     * Only one of the two tip layouts is visible at a time; checkThreeSetup and
     * changeEarnJifenbaoLayout3 choose it from the is_olduser preference.
     */
    @BindView(R.id.skill1_layout)
    LinearLayout mSkill1Layout; //技巧布局
    @BindView(R.id.skill2_layout)
    LinearLayout mSkill2Layout; //技巧布局

    //技巧文字1
    @BindView(R.id.skill1)
    TextView mSkill1Txt;

    //技巧文字2
    @BindView(R.id.skill2)
    TextView mSkill2Txt;

    /**
     * Shows the invite download link built from link type 2 and the current code; copyApkUrlClick
     * rebuilds the same link from preferences rather than reading this text.
     */
    @BindView(R.id.invite_copy_apk_url_text)
    TextView mApkUrlText;
    /**
     * Toolbar button that opens the fill-code dialog. A load shows it only while the server
     * reports has_been_invited as "0", and it is hidden once a code is accepted and user info
     * reloads.
     */
    @BindView(R.id.custom_toolbar_right_btn)
    Button mInputCodeBtn;

    @BindView(R.id.invite_earnjifenbaotitle)
    TextView mEarnJifenbaoTitleTxt; //获取Z币标题
    @BindView(R.id.invite_earnjifenbao1)
    TextView mEarnJifenbaoText1; //获取Z币描述1
    @BindView(R.id.invite_earnjifenbao2)
    JustifyTextView mEarnJifenbaoText2; //获取Z币描述2
    @BindView(R.id.invite_second_title)
    TextView mEarnJifenbaoTitleText2; //获取Z币标题2

    /**
     * Loads a QR page for the cached code once in initView, and again whenever a load returns a
     * code.
     */
    @BindView(R.id.invite_barcode_webview)
    WebView mQRCodeView;//邀请二维码

    @BindView(R.id.scrollview)
    ScrollView mScrollView;

    @BindView(R.id.invite_banner_view)
    BannerView mBannerView;

    /**
     * Invite code used by the clipboard action; set from preferences in initData and replaced by
     * each successful loadInviteStatusData.
     */
    private String mInviteCode;
    /**
     * The share helpers are built in init after the first load has already started. That load's
     * replay needs none of them, because shareEntery is still 1001 at that point.
     */
    private QQShareHelper mQQShareHelper;
    private WXShareHelper mWXShareHelper;
    private WeiboShareHelper mSinaShareHelper;

    /**
     * Pending share target. 1001 means none; a SHARE_* value means a grid tap found no invite
     * code, so the share waits for the next successful load, which replays it in shareEnterySkip.
     */
    private int shareEntery = 1001;
    /**
     * These codes are only compared inside this class to pick the deferred share; they are not
     * passed to any helper.
     */
    private static final int SHARE_QQ = 2003;
    private static final int SHARE_QZONE = 2004;
    private static final int SHARE_WX = 2001;
    private static final int SHARE_WXCIRCLE = 2002;
    private static final int SHARE_SINA = 2005;

    /**
     * Logged-out users are sent to login instead of this screen. 4001 and 3001 are the same values
     * initYouMengEvent checks AppConfig.REQUEST_CODE_A against.
     */
    public static void start(Context context, boolean fromInit) {
        if (!UserUtil.isLogin()) {
            if (fromInit) {
                LoginActivity.start(context, 4001);
            } else {
                LoginActivity.start(context, 3001);
            }
        } else {
            context.startActivity(new Intent(context, InviteActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // View setup and the cached-code display run before the network load, so the screen shows
        // the cached code until the server answers.
        initView();
        initData();
        initShare();

        //umeng
        initYouMengEvent();

        showEarnJifenbaoTitle();
        showEarnJifenbaoFirst();
        showEarnJifenbaoSecond();
        initSkill();

        // Both callbacks of loadInviteStatusData hide this progress bar, whatever the outcome.
        showFullScreenProgressBar();
        loadInviteStatusData();

        checkThreeSetup();
        mQQShareHelper = new QQShareHelper(this);
        mWXShareHelper = new WXShareHelper(this);
        mSinaShareHelper = new WeiboShareHelper(this);

        // The banner request is independent of the invite load; its callbacks only touch
        // mBannerView.
        getBannerInfo();
    }

    @OnClick(R.id.invite_intro_btn)
    void onInviteIntroBtnClick() {
        // Opens the same strategy URL as the title link and the default banner, with a fixed page
        // title.
        WebActivity.startActivity(self, "邀请好友详情攻略", UrlConfig.getInstance().getInviteStrategyUrl());
    }

    private void initView() {


        // Scrolls to the top so the screen opens at its header.
        mScrollView.smoothScrollTo(0, 0);

        mQRCodeView.getSettings().setDefaultTextEncodingName("UTF-8");
        mQRCodeView.getSettings().setJavaScriptEnabled(true);
        WebViewUtils.initWebView(mQRCodeView);
        // Uses the cached code; the first successful load reloads this view with the code the
        // server returns.
        mQRCodeView.loadUrl(UrlConfig.getInstance().getQRCodeUrl(PreferenceStore.getString("invite_code", "")));

        ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
        // Keeps a 640:160 aspect ratio from the screen width; for example a 1080 px wide screen
        // gives 1080 * 160 / 640 = 270 px. The params object is changed in place.
        layoutParams.height = ScreenUtils.getScreenWidth() * 160 / 640;

    }

    private void initShare() {
        // The grid order must match this list, since the click handler reads the tapped option
        // back by position.
        List<ShareOption> mLists = new ArrayList<ShareOption>();
        mLists.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
        mLists.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
        mLists.add(new ShareOption("微信", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
        mLists.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
        mLists.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        mLists.add(new ShareOption("海报推广", R.drawable.icon_invite_poster, ShareOption.ShareType.POSTER));

        ShareAdapter shareAdapter = new ShareAdapter(mLists);
        mGridView.setAdapter(shareAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the share origin in preferences on every tap, before any branch, the
                // poster option included.
                PreferenceStore.putString("share_entry", "0");
                //获取分享配置
                InviteShareDetails.InviteShareDetailInfos mShareInfo = ShareInfoUtils.getInviteShareInfo(self);

                String title, detail;
                title = mShareInfo.getTitle();
                detail = mShareInfo.getContent();
                // Decoded on each tap; the WeChat and Weibo shares take this bitmap, while QQ and
                // Qzone take thumb_url instead.
                final Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                final String thumb_url = ShareInfoUtils.getThumbUrl();

                ShareOption currentShare = mLists.get(position);
                // Counted before the code check, so a tap that only starts a reload is still
                // counted.
                ShareStatUtils.countShare(self, currentShare.getShareType());
                switch (currentShare.getShareType()) {
                    case QQ:
                        // Reads the code from preferences, not mInviteCode. An empty value defers
                        // the share: the target goes into shareEntery and a reload starts, whose
                        // success stores the code and calls shareEnterySkip.
                        if (TextUtils.isEmpty(PreferenceStore.getString("invite_code", ""))) {
                            shareEntery = SHARE_QQ;
                            loadInviteStatusData();
                        } else {
                            // Resetting here drops any earlier deferred target, so a later load
                            // does not replay it after this direct share.
                            shareEntery = 1001;
                            // QQ, Qzone and Weibo links use link type 2; the two WeChat cases use
                            // type 1.
                            mQQShareHelper.shareToQQ(title, detail, thumb_url, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", "")));
                            // The first-share task report is sent only while
                            // newbietask_first_share is 0, its default when unset; QQ and Qzone
                            // both report "yq_qq".
                            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                CommunityRequestHelper.commitShare("yq_qq", CommitShareListener);
                            }
                        }
                        break;
                    case QZONE:
                        if (TextUtils.isEmpty(PreferenceStore.getString("invite_code", ""))) {
                            shareEntery = SHARE_QZONE;
                            loadInviteStatusData();
                        } else {
                            shareEntery = 1001;
                            mQQShareHelper.shareToQzone(title, detail, thumb_url, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", "")));
                            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                CommunityRequestHelper.commitShare("yq_qq", CommitShareListener);
                            }
                        }
                        break;
                    case WECHAT:
                        if (TextUtils.isEmpty(PreferenceStore.getString("invite_code", ""))) {
                            shareEntery = SHARE_WX;
                            loadInviteStatusData();
                        } else {
                            shareEntery = 1001;
                            mWXShareHelper.shareToFriend(title, detail, thumb, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(1), PreferenceStore.getString("invite_code", "")));
                            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                CommunityRequestHelper.commitShare("yq_wx", CommitShareListener);
                            }
                        }
                        break;
                    case WECHAT_CIRCLE:
                        if (TextUtils.isEmpty(PreferenceStore.getString("invite_code", ""))) {
                            shareEntery = SHARE_WXCIRCLE;
                            loadInviteStatusData();
                        } else {
                            shareEntery = 1001;
                            // Moments takes its title from ShareInfoUtils.getCircleTitle instead
                            // of the config title used by the other targets.
                            mWXShareHelper.shareToCircle(ShareInfoUtils.getCircleTitle(self), detail, thumb, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(1), PreferenceStore.getString("invite_code", "")));
                            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                CommunityRequestHelper.commitShare("yq_wx", CommitShareListener);
                            }
                        }
                        break;
                    case SINA:
                        if (TextUtils.isEmpty(PreferenceStore.getString("invite_code", ""))) {
                            shareEntery = SHARE_SINA;
                            loadInviteStatusData();
                        } else {
                            shareEntery = 1001;
                            // The config content is passed in both the second and third slots.
                            mSinaShareHelper.share(title, detail, detail, thumb, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", "")));
                            LogUtils.d(TAG, "通过新浪分享");
                            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                CommunityRequestHelper.commitShare("yq_xl", CommitShareListener);
                            }
                        }
                        break;
                    case POSTER:
                        // The poster option needs no invite code here, so it skips the deferral
                        // check and the task report.
                        PosterActivity.start(self);
                        break;
                }
            }
        });
    }

    /**
     * Picks the tip layout. Traced through both methods, the result depends only on is_olduser:
     * "0", which is also the default when unset, shows skill2, and any other value shows skill1.
     * For example, a logged-in user with "1" is decided here, and one with "0" goes to
     * changeEarnJifenbaoLayout3, which shows skill2.
     */
    private void checkThreeSetup() {
        if (!UserUtil.isLogin()) {
            changeEarnJifenbaoLayout3();
        } else {
            String isOldUser = PreferenceStore.getString("is_olduser", "0");
            if (isOldUser.equals("1")) {
                LogUtils.d(TAG, "当前是一位老用户");
                mSkill1Layout.setVisibility(View.VISIBLE);
                mSkill2Layout.setVisibility(View.GONE);
            } else {
                LogUtils.d(TAG, "当前是一位新用户");
                changeEarnJifenbaoLayout3();
            }
        }
    }

    //未登陆、新用户显示
    private void changeEarnJifenbaoLayout3() {
        // Checks the preference again, so a logged-out user whose is_olduser is "1" still sees
        // skill1.
        if ("0".equals(PreferenceStore.getString("is_olduser", "0"))) {
            mSkill1Layout.setVisibility(View.GONE);
            mSkill2Layout.setVisibility(View.VISIBLE);
        } else {
            mSkill1Layout.setVisibility(View.VISIBLE);
            mSkill2Layout.setVisibility(View.GONE);
        }
    }

    private void showEarnJifenbaoTitle() {
        // Only the "详情攻略>>" substring becomes a clickable span, and it opens the strategy page.
        Link mLink = new Link("详情攻略>>").setTextColor(Color.parseColor("#fff722")).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                String url = UrlConfig.getInstance().getInviteStrategyUrl();
                WebActivity.startActivity(self, getString(R.string.invite_strategy), url);
            }
        });

        CharSequence mCharSequence = LinkBuilder.from(self,
                "邀请好友下载一折特卖，狂赚Z币，强大的5级下线分成机制，躺着也赚钱，详情攻略>>").addLink(mLink).build();
        mEarnJifenbaoTitleTxt.setText(mCharSequence);
        mEarnJifenbaoTitleTxt.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
    }

    private void showEarnJifenbaoFirst() {
        // These links only recolor numbers and are not clickable; no movement method is set on
        // this view.
        Link mLink1 = new Link("1").setTextColor(Color.parseColor("#FF6C00")).setUnderlined(false);
        Link mLink2 = new Link("30").setTextColor(Color.parseColor("#FF6C00")).setUnderlined(false);
        Link mLink3 = new Link("10").setTextColor(Color.parseColor("#FF6C00")).setUnderlined(false);

        CharSequence mCharSequence = LinkBuilder.from(self,
                "成功邀请1位好友，即可获得30Z币，被邀请者可获得10Z币").addLink(mLink1).addLink(mLink2).addLink(mLink3).setFindOnlyFirstMatchesForAnyLink(true).build();
        mEarnJifenbaoText1.setText(mCharSequence);
    }

    private void showEarnJifenbaoSecond() {
        // Only "5级" is colored in this heading; the longer body below is colored by character
        // index instead.
        Link mLink = new Link("5级").setTextColor(Color.parseColor("#FF6C00")).setUnderlined(false);
        CharSequence mCharSequence = LinkBuilder.from(self,
                "2. 邀请好友功能有5级下线奖励").addLink(mLink).build();
        mEarnJifenbaoTitleText2.setText(mCharSequence);

        String sourceString = getString(R.string.invite_earnjifenbao2);

        // Builds a flat list of character indices to color. For each marked string, indexOf finds
        // its first occurrence and every index from start to start + length - 1 is added; for
        // example, a marked "5级" at index 3 adds 3 and 4. Later repeats of a marked string are not
        // colored.
        String[] array = getResources().getStringArray(R.array.invite_earnjifenbao2_markcolor);
        // 收集需要标色的字符下标
        ArrayList<Integer> mSpanRanges = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            int start = sourceString.indexOf(array[i]);
            int end = array[i].length() + start;
            for (int j = start; j < end; j++) {
                mSpanRanges.add(j);
            }
        }
        mEarnJifenbaoText2.setMarkTextColor(getResources().getColor(R.color.visible_color1), mSpanRanges);
        mEarnJifenbaoText2.setText(sourceString);


    }

    private void initSkill() {
        // Both tip links open the same strategy URL as the title link, with the page title
        // "邀请好友技巧".
        Link mLink = new Link("来这里看看别人是如何邀请好友赚钱的").setTextColor(Color.parseColor("#4396f3")).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                String url = UrlConfig.getInstance().getInviteStrategyUrl();
                WebActivity.startActivity(self, "邀请好友技巧", url);
            }
        });
        CharSequence mCharSequence = LinkBuilder.from(self,
                "是无限制的，邀请能力强的用户每月能赚到数千元等值的Z币也很正常，因为我们支持邀请好友5级下线，来这里看看别人是如何邀请好友赚钱的。").addLink(mLink).build();
        mSkill1Txt.setText(mCharSequence);
        mSkill1Txt.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件


        Link mLink2 = new Link("按这里看看大家的邀请经验").setTextColor(Color.parseColor("#4396f3")).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                String url = UrlConfig.getInstance().getInviteStrategyUrl();
                WebActivity.startActivity(self, "邀请好友技巧", url);
            }
        });

        CharSequence mCharSequence2 = LinkBuilder.from(self,
                "邀请的途径很多，你可以邀请朋友、同事、同学或者在QQ群、QQ空间、微信、微信朋友圈、论坛、贴吧等进行宣传，一折特卖可是好东西，可以便宜购物，省钱赚钱，大家一定会喜欢的，你还可以教大家如何在一折特卖购物省钱及拿大量Z币红包等。按这里看看大家的邀请经验！").addLink(mLink2).build();
        mSkill2Txt.setText(mCharSequence2);
        mSkill2Txt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initData() {
        // Only the cached code; the counters keep their layout values until loadInviteStatusData
        // succeeds.
        mInviteCode = PreferenceStore.getString("invite_code", "");
        mInviteCodeText.setText(mInviteCode);
        // Link type 2 is the type the QQ, Qzone and Weibo shares and the copy action use, so the
        // shown link matches what they send.
        String weburl = UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), mInviteCode);
        mApkUrlText.setText(weburl);
    }

    private void initYouMengEvent() {
        // Counts one of two analytics events chosen by AppConfig.REQUEST_CODE_A; any other value
        // counts none.
        Log.i(TAG, "AppConfig.REQUEST_CODE_A:" + AppConfig.REQUEST_CODE_A);
        if (AppConfig.REQUEST_CODE_A == 4001) {
            countEvent("qd_yaoq");
        } else if (AppConfig.REQUEST_CODE_A == 3001) {
            countEvent("tab5_yaoqing");
        }
    }

    /**
     * 请求数据
     */
    private void loadInviteStatusData() {
        // Called by init, by refresh and by grid taps that lack a code. Every outcome ends with
        // hideFullScreenProgressBar, including a failed parse and the failure callback.
        CommunityRequestHelper.loadInviteInfo(new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int status, String result) {
                LogUtils.d(TAG, "loadInviteStatusData:" + result);
                // A null result means the body could not be turned into InviteDetails, and it is
                // reported as an empty server response.
                InviteDetails details = JsonUtil.fromJson(InviteDetails.class, result);
                if (details != null) {
                    // 0 is success; 2, 3, 5 and 6 show the server message and log the user out;
                    // any other code only shows the message.
                    switch (details.getError_code()) {
                        case 0:
                            InviteDetails.InviteDetail detail = details.getData();
                            // With error code 0 but no data, nothing is updated and no deferred
                            // share runs, so shareEntery keeps its target until a later successful
                            // load.
                            if (detail != null) {
                                LogUtils.d(TAG, "total" + detail.getInvite_total_user());
                                mFirstLayerCountText.setText(detail.getInvite_total_user());
                                mTotalInviteSuccessText.setText(detail.getInvite_success_user());
                                mInviteCodeText.setText(detail.getInvite_code());
                                mTotalInviteJifenbaoText.setText(detail.getInvite_total_cent());
                                mTotalJifenbaoText.setText(detail.getCent_total());


                                String weburl = UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), detail.getInvite_code());
                                mApkUrlText.setText(weburl);
                                // Writing the code back to preferences lets later grid taps share
                                // directly, and it is the value shareEnterySkip reads when it
                                // replays.
                                PreferenceStore.putString("invite_code", detail.getInvite_code());
                                mInviteCode = detail.getInvite_code();
                                // Reloaded from the preference just written, so the QR matches the
                                // code shown.
                                mQRCodeView.loadUrl(UrlConfig.getInstance().getQRCodeUrl(PreferenceStore.getString("invite_code", "")));

                                if (detail.getHas_been_invited().equals("0")) {
                                    mInputCodeBtn.setVisibility(View.VISIBLE);
                                } else {
                                    mInputCodeBtn.setVisibility(View.GONE);
                                }

                                // Runs only after the code is stored, because the replayed shares
                                // build their links from the preference.
                                shareEnterySkip();

                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.show(details.getError_message());
                            UserUtil.logout();
                            break;
                        default:
                            ToastUtil.show(details.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showRes(R.string.server_response_null);
                }
                hideFullScreenProgressBar();
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                ToastUtil.showRes(R.string.network_bad);
                hideFullScreenProgressBar();
            }
        });
    }

    //填写邀请码
    @OnClick(R.id.custom_toolbar_right_btn)
    void showFillInviteCodeDialog() {

        // The dialog is local to this call, so each tap on the toolbar button builds a new one.
        final Dialog mDialog = new Dialog(this, R.style.cash_dialog);
        View mDialogView = View.inflate(this, R.layout.invite_fillinvitecode_dialog, null);
        final EditText mInviteCodeEdit = (EditText) mDialogView.findViewById(R.id.invite_fillinvitecode_edit);
        TextView mInviteFillInviteCodeDetailTxt = (TextView) mDialogView.findViewById(R.id.invite_fillinvitecode_detailtxt);

        String invitedDetailSource = "填写好友邀请码，即可被邀请成功，你的好友可获得30Z币，同时你自己也可以获得10Z币哦";
        mInviteFillInviteCodeDetailTxt.setText(invitedDetailSource);

        mDialogView.findViewById(R.id.invite_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialogView.findViewById(R.id.invite_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so whitespace-only input counts as empty and gets the prompt instead of
                // a request. This local shadows the field, so the field keeps the user's own code.
                String mInviteCode = mInviteCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mInviteCode)) {
                    ToastUtil.show("请输入邀请码");
                } else {
                    // The emulator check returns before dismissing, so the dialog stays open with
                    // the entered text.
                    if (EmulatorDetector.isEmulator()) {
                        ToastUtil.showRes(R.string.simulator);
                        return;
                    }
                    mDialog.dismiss();
                    // Each callback of the fill request cancels the loading dialog at its end;
                    // getInvite cancels it again when its own loads finish.
                    mLoadingDialog.show();
                    CommunityRequestHelper.fillInviteCode(mInviteCode, new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadSuccess(int status, String result) {
                            LogUtils.d(TAG, "loadFillInviteCodeData:" + result);
                            ResponseStatus status1 = JsonUtil.fromJson(ResponseStatus.class, result);
                            if (status1 != null) {
                                switch (status1.getError_code()) {
                                    case 0:
                                        // Posts InviteCodeSuccessEvent for other subscribers, then
                                        // reloads this screen; the server message is held and
                                        // shown as a toast after the reload succeeds.
                                        EventBus.getDefault().post(new InviteCodeSuccessEvent());
                                        getInvite(status1.getError_message());
                                        break;
                                    case 2:
                                    case 3:
                                    case 5:
                                    case 6:
                                        ToastUtil.show(status1.getError_message());
                                        break;
                                    case 100:
                                        ToastUtil.show(status1.getError_message());
                                        break;
                                    default:
                                        ToastUtil.show(status1.getError_message());
                                        break;
                                }
                            } else {
                                ToastUtil.showRes(R.string.server_response_null);
                            }
                            mLoadingDialog.cancel();
                        }

                        @Override
                        public void onLoadFail(Throwable error, String content) {
                            ToastUtil.showRes(R.string.network_bad);
                            mLoadingDialog.cancel();
                        }
                    });
                }


            }
        });

        // The content is set on the window and then shown. The keyboard request is posted 200 ms
        // later so that it comes after the dialog window is up.
        mDialog.getWindow().setContentView(mDialogView);
        mDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(mInviteCodeEdit);
            }
        }, 200);
    }

    /**
     * 填写邀请码 的 使用邀请码
     */
    private void getInvite(final String successMsg) {
        // Same parsing and error codes as loadInviteStatusData, but it leaves the stored code, QR
        // view and shareEntery alone, and it uses the loading dialog instead of the full-screen
        // bar.
        CommunityRequestHelper.loadInviteInfo(new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int status, String result) {
                LogUtils.d(TAG, "getInvite:" + result);
                InviteDetails details = JsonUtil.fromJson(InviteDetails.class, result);
                if (details != null) {
                    switch (details.getError_code()) {
                        case 0:
                            InviteDetails.InviteDetail detail = details.getData();
                            if (detail != null) {
                                mFirstLayerCountText.setText(detail.getInvite_total_user());
                                mTotalInviteSuccessText.setText(detail.getInvite_success_user());
                                mInviteCodeText.setText(detail.getInvite_code());
                                mTotalInviteJifenbaoText.setText(detail.getInvite_total_cent());
                                mTotalJifenbaoText.setText(detail.getCent_total());

                                // The success toast waits for this reload, so a failed reload
                                // shows the network or server message instead.
                                ToastUtil.show(successMsg);

                                // Chained after the invite reload; saving the user info and hiding
                                // the fill-code button happen only if this third request succeeds.
                                CommunityRequestHelper.loadUserInfo(new LoadServiceHelper.OnloadDataListener() {
                                    @Override
                                    public void onLoadSuccess(int status, String result) {
                                        mLoadingDialog.cancel();
                                        UserUtil.saveUserInfo(result);
                                        mInputCodeBtn.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadFail(Throwable error, String content) {
                                        mLoadingDialog.cancel();
                                        ToastUtil.showRes(R.string.network_bad);
                                    }
                                });
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.show(details.getError_message());
                            UserUtil.logout();
                            break;
                        default:
                            ToastUtil.show(details.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showRes(R.string.server_response_null);
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                ToastUtil.showRes(R.string.network_bad);
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * 分享到第三方平台
     */
    private void shareEnterySkip() {
        String title, detail;

        title = getString(R.string.share_title);
        detail = getString(R.string.share_detail);
        // The bitmap goes to WeChat and Weibo, and QQ targets take thumb_url, as in the grid tap.
        final Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
        final String thumb_url = ShareInfoUtils.getThumbUrl();

        // Replays a share that was deferred because the invite code was missing. It runs after
        // every successful invite-info load, including the one from init and refresh. With
        // shareEntery at 1001 no case matches, so the load only refreshes the screen; after a
        // replay it is reset to 1001, so the share is sent once. Unlike the grid tap, these shares
        // use the share_title and share_detail string resources instead of the ShareInfoUtils
        // config.
        switch (shareEntery) {
            case SHARE_QQ:
                mQQShareHelper.shareToQQ(title, detail, thumb_url, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", "")));
                break;
            case SHARE_QZONE:
                mQQShareHelper.shareToQzone(title, detail, thumb_url, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", "")));
                break;
            case SHARE_WX:
                mWXShareHelper.shareToFriend(title, detail, thumb, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(1), PreferenceStore.getString("invite_code", "")));
                break;
            case SHARE_WXCIRCLE:
                mWXShareHelper.shareToCircle(title, detail, thumb, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(1), PreferenceStore.getString("invite_code", "")));
                break;
            case SHARE_SINA:
                // Weibo gets the share_weixinfriend string in its second slot, where the grid tap
                // passes the content.
                mSinaShareHelper.share(title, getString(R.string.share_weixinfriend), detail, thumb, UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", "")));
                break;
        }
        // Reset on every call, after whichever case ran or none.
        shareEntery = 1001;
    }

    //注册返回接受返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the QQ helper only; the WeChat and Weibo helpers get nothing here.
        mQQShareHelper.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Handles the first-share task report from grid taps. Both outcomes are only logged, so a
     * failed report is neither retried nor shown.
     */
    private LoadServiceHelper.OnloadDataListener CommitShareListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int status, String result) {
            LogUtils.d(TAG, "CommitShareListener onLoadSuccess:" + result);
        }

        @Override
        public void onLoadFail(Throwable error, String content) {
            LogUtils.d(TAG, "CommitShareListener onLoadFail:" + content);
        }
    };

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_invite_toolbar_layout;
    }

    //邀请码复制
    @OnClick(R.id.invite_invitecode_layout)
    void invitecodeClick() {
        // Copies the field value, which is the cached or last loaded code; the toast only reports
        // whether that value was empty.
        ClipboardUtil.copy(self, mInviteCode);
        if (TextUtils.isEmpty(mInviteCode)) {
            ToastUtil.show("请稍候重试");
        } else {
            ToastUtil.show("已复制邀请码在粘贴板上");
        }
    }

    @OnClick(R.id.invite_111show_textsee)
    void jifenbaobtnClick() {
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title),
                UrlConfig.getInstance().getIncomeDetailUrl(1));
    }


    @OnClick(R.id.invite_shouyi)
    void inviteDetailClick() {
        countEvent("yaoq_detail");
        startActivity(new Intent(this, InviteDetailActivity.class));
    }

    @OnClick(R.id.invite_refresh)
    void refreshClick() {
        // Same path as init, so any target still waiting in shareEntery is replayed when this load
        // succeeds.
        showFullScreenProgressBar();
        loadInviteStatusData();
    }

    @OnClick(R.id.invite_copy_apk_url_fl)
    void copyApkUrlClick() {
        // Rebuilt from the preference at click time, so it follows the latest loaded code rather
        // than the text shown in mApkUrlText.
        String weburl = UrlConfig.getInstance().getInviteUrl(ShareInfoUtils.getLinkType(2), PreferenceStore.getString("invite_code", ""));
        ClipboardUtil.copy(self, weburl);
        ToastUtil.show("已复制链接在粘贴板上");
    }

    private void getBannerInfo() {
        // Requests inner ad slot "4"; the same number is passed to ScreenUtils.openInnerAd when a
        // banner item is clicked.
        CommunityRequestHelper.loadInnerAd("4", new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int status, String result) {
                InnerADDetails details = JsonUtil.fromJson(InnerADDetails.class, result);
                // Any missing layer falls back to showDefaultBanner: no parse, no data, a non-zero
                // error code or an empty list. Only the non-zero code also shows the server
                // message.
                if (details == null) {
                    showDefaultBanner();
                    return;
                }
                InnerADDetails.InnerADDetail detail = details.getData();
                if (detail == null) {
                    showDefaultBanner();
                    return;
                }
                if (details.getError_code() == 0) {
                    List<InnerADDetails.InnerADDetailInfos> bannerList = detail.getList();
                    if (!ListUtils.isEmpty(bannerList)) {
                        // Each banner image is loaded with FIT_XY, which stretches it to the
                        // 640:160 height set in initView.
                        mBannerView.setAdapter(new BannerAdapter<InnerADDetails.InnerADDetailInfos>(bannerList) {

                            @Override
                            public void bindImage(ImageView imageView, InnerADDetails.InnerADDetailInfos mData) {
                                loadBannerImage(imageView, mData);
                            }

                            @Override
                            public void onItemClicked(int position, InnerADDetails.InnerADDetailInfos mData) {
                                openBannerItem(position, mData);
                            }

                            public void loadBannerImage(ImageView imageView, InnerADDetails.InnerADDetailInfos lTData) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoader.getInstance().loadImage(lTData.getLogo(), imageView);
                            }

                            public void openBannerItem(int position, InnerADDetails.InnerADDetailInfos lTData) {
                                ScreenUtils.openInnerAd(self, lTData, 4);
                            }
                        });
                        mBannerView.setVisibility(View.VISIBLE);
                    } else {

                        showDefaultBanner();
                    }
                } else {
                    showDefaultBanner();
                    ToastUtil.show(details.getError_message());
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                mBannerView.setVisibility(View.VISIBLE);
                showDefaultBanner();
            }
        });
    }

    /**
     * The fallback uses a background drawable and a click listener on the whole view, so it needs
     * no adapter items; every failure path of getBannerInfo ends here.
     */
    private void showDefaultBanner() {
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setBackgroundResource(R.drawable.icon_invite_banner);
        mBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getInstance().getInviteStrategyUrl();
                WebTActivity.startActivity(self, getString(R.string.invite_strategy), url);
            }
        });
    }
}
