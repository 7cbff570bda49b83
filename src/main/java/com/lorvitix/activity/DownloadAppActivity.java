/*
 * An Android screen that lists third-party offer walls in a grid, with a banner carousel, a styled
 * invite tip, clickable warning texts and two rule dialogs. On start, init sets up the views,
 * requests the banner, counts an entry event, builds the tip and dialogs and shows the title
 * cached from the last run, and only then requests the offer-wall list. That request's callback
 * caches the new title and refills mJFQBeanLists through initNameSDK. Each filled entry gets an
 * icon, a JFQType and its SDK initialised with userid. A grid tap reads the same list, may show
 * the rule dialog, and then opens the matching SDK's wall through showOfferWall.
 */
package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.dow.android.DOW;

import com.temayizhe.DevInit;
import com.lorvitix.R;
import com.lorvitix.adapter.BannerAdapter;
import com.lorvitix.adapter.JFQAdapter;
import app.config2.AppConfig;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.OfferWallBean;
import com.lorvitix.entity.OfferWallControlInfos;
import com.lorvitix.enumerate.JFQType;
import com.lorvitix.helper.AdDataLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import app.util.ClipboardUtil;
import app.util2.DeviceUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.AutoScrollViewPager;
import com.lorvitix.widget.CirclePageIndicator;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.SpanTextView;
import com.yizhewp.AppConnect;
import com.yql.dr.sdk.DRSdk;

import java.util.ArrayList;
import java.util.List;

public class DownloadAppActivity extends Base2Activity {


    @BindView(R.id.downloadapp_invitedetai2)
    TextView mIinviteMsgTxt;
    @BindView(R.id.downloadapp_gridview)
    NoScrollGridView mGridView;
    @BindView(R.id.custom_toolbar_right_text)
    TextView mRuleText;
    @BindView(R.id.seven_faq_txt)
    SpanTextView sevenFaqTxt;
    @BindView(R.id.download_app_banner_view)
    View mBannerView;
    @BindView(R.id.download_app_viewpager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.download_app_viewpager_indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.title)
    TextView titleTxt;
    @BindView(R.id.download_app_warning0_txt)
    SpanTextView mWarningText0;
    @BindView(R.id.download_app_warning1_txt)
    SpanTextView mWarningText1;
    @BindView(R.id.download_app_warning2_txt)
    SpanTextView mWarningText2;
    private Dialog dialog;
    private Dialog ruleDialog;
    /**
     * Never read or written by the code shown here; the WP wall is reached through
     * AppConnect.getInstance instead.
     */
    private AppConnect mDatouniaoInstance;
    /**
     * Read from preferences in initOfferWall before any SDK is initialised, because every SDK init
     * in initNameSDK and the WP wall in showOfferWall pass this value.
     */
    private String userid;

    /**
     * Backing list shared by the grid adapter and onItemClick, so grid positions index straight
     * into it. Every entry added in initNameSDK has its resId and JFQType set first, which
     * showOfferWall's switch relies on.
     */
    private List<OfferWallControlInfos.OfferWallControl> mJFQBeanLists = new ArrayList();
    /**
     * Callback for the offer-wall request: it parses the JSON, toasts when the body or its data is
     * missing, caches the title info and fills the grid.
     */
    private LoadServiceHelper.OnloadDataListener onOfferWallListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable ex, String msg) {
            LogUtils.e(TAG, msg + "");
        }

        @Override
        public void onLoadSuccess(int errCode, String s) {
            LogUtils.d(TAG, s + "");
            OfferWallBean bean = JsonUtil.fromJson(OfferWallBean.class, s);
            if (bean == null) {
                ToastUtil.showToast(R.string.server_response_null);
                return;
            }
            OfferWallControlInfos infos = bean.getData();
            if (infos == null) {
                ToastUtil.showToast(R.string.server_response_null);
                return;
            }
            OfferWallControlInfos.OfferWallInfo info = infos.getInfo();
            if (info != null) {
                // Cached as JSON so initData can show the last known title on the next launch
                // before this request returns.
                PreferenceStore.put("offerwall_title_info", JsonUtil.toJson(info));
                updateOfferWallTitle(info);
            }
            List<OfferWallControlInfos.OfferWallControl> lists = infos.getList();
            if (lists != null) {
                initOfferWall(lists);
            }
        }
    };

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_text_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_app;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRuleText.setText("");
        initView();
        getBannerInfo();
        initYouMengEvent();
        initData();
        AdDataLoader.loadOfferWall(onOfferWallListener);
    }


    @OnClick(R.id.plus_txt)
    void downloadTopClick() {
        String h5Url = UrlConfig.getInstance().getUrl("html5", "ranking", "index");
        WebTActivity.startActivity(self, getString(R.string.downloadapp_top_title), h5Url);
    }


    @OnClick(R.id.download_app_warning_txt)
    void jfqDetailClick() {
        WebActivity.startActivity(self, "如何下载应用赚Z币", UrlConfig.getInstance().getDownloadAppHelpUrl());
    }


    private void initView() {
        // Keeps a 640:160 (4:1) aspect ratio from screen width; for example, a 1080 px wide screen
        // gives 1080 * 160 / 640 = 270 px for both the pager and the banner container.
        mViewPager.getLayoutParams().height = ScreenUtils.getScreenWidth() * 160 / 640;
        mBannerView.getLayoutParams().height = ScreenUtils.getScreenWidth() * 160 / 640;
        // SpanTextView reports the clicked text, so each handler compares it with fixed labels; a
        // text that matches none does nothing.
        mWarningText0.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                if (text.equals(getString(R.string.downloadapp_warning_qq))) {
                    ClipboardUtil.copy(self, getString(R.string.downloadapp_warning_qq));
                } else if (text.equals(getString(R.string.downloadapp_warning_feedback))) {
                    // The feedback page URL carries the device id and app version as extra
                    // parameters.
                    String url = UrlConfig.getInstance().getUrlWithParams("html5", "suggest", "index", DeviceUtil.getDeviceId(), DeviceUtil.getAppVersion());
                    WebActivity.startActivity(self, "", url);
                }
            }
        });


        // This handler and the one on mWarningText2 are identical, so both warning texts open the
        // same two help pages.
        mWarningText1.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                if (text.equals("如何防止恶意扣费>>")) {
                    WebTActivity.startActivity(self, "如何防止恶意扣费", UrlConfig.getInstance().getPreventDeductUrl());
                } else if (text.equals("如何追回被扣话费>>")) {
                    WebTActivity.startActivity(self, "如何追回被扣话费", UrlConfig.getInstance().getRecallDeductUrl());
                }
            }
        });


        mWarningText2.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                if (text.equals("如何防止恶意扣费>>")) {
                    WebTActivity.startActivity(self, "如何防止恶意扣费", UrlConfig.getInstance().getPreventDeductUrl());
                } else if (text.equals("如何追回被扣话费>>")) {
                    WebTActivity.startActivity(self, "如何追回被扣话费", UrlConfig.getInstance().getRecallDeductUrl());
                }
            }
        });
        sevenFaqTxt.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                ClipboardUtil.copy(self, getString(R.string.downloadapp_faq_seven_qq));
            }
        });
    }


    /**
     * Falls back to the static banner on a request failure, an unparsable or data-less response, a
     * non-zero error code (which also toasts the server message) or an empty ad list.
     */
    private void getBannerInfo() {

        AdDataLoader.loadBanner("3", new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable ex, String erroMsg) {
                mBannerView.setVisibility(View.VISIBLE);
                showDefaultBanner();
            }

            @Override
            public void onLoadSuccess(int errorCode, String json) {
                InnerADDetails details = JsonUtil.fromJson(InnerADDetails.class, json);
                if (details == null) {
                    showDefaultBanner();
                    return;
                }
                InnerADDetails.InnerADDetail innerADDetail = details.getData();
                if (innerADDetail == null) {
                    showDefaultBanner();
                    return;
                }
                int error_code = details.getError_code();
                switch (error_code) {
                    case 0:
                        List<InnerADDetails.InnerADDetailInfos> lists = innerADDetail.getList();
                        if (lists != null && lists.size() > 0) {
                            //初始化广告位
                            mViewPager.setVisibility(View.VISIBLE);
                            mIndicator.setVisibility(View.VISIBLE);
                            // The indicator is bound only after the adapter is set, and
                            // auto-scroll starts once the pages exist.
                            mViewPager.setAdapter(new BannerAdapter(self, lists, 3));
                            mIndicator.setViewPager(mViewPager);
                            mViewPager.startScroll();
                            mBannerView.setVisibility(View.VISIBLE);
                        } else {
                            showDefaultBanner();
                        }
                        break;
                    default:
                        showDefaultBanner();
                        ToastUtil.showMessage(details.getError_message());
                        break;
                }
            }
        });
    }


    /**
     * Hides the pager and indicator, shows a fixed drawable instead and makes the whole banner
     * open the download-help page.
     */
    private void showDefaultBanner() {
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setBackgroundResource(R.drawable.icon_download_top);
        mViewPager.setVisibility(View.GONE);
        mIndicator.setVisibility(View.GONE);
        mBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTActivity.startActivity(self, "如何下载应用赚Z币", UrlConfig.getInstance().getDownloadAppHelpUrl());
            }
        });
    }


    private void updateOfferWallTitle(OfferWallControlInfos.OfferWallInfo info) {
        // A colour flag of 1 picks visible_color9; any other value, including 0, picks
        // visible_color4.
        if (info.getColor() == 1) {
            titleTxt.setTextColor(getResources().getColor(R.color.visible_color9));
        } else {
            titleTxt.setTextColor(getResources().getColor(R.color.visible_color4));
        }
        titleTxt.setText(info.getMsg());
    }

    /**
     * A new adapter is set on the cleared list before filling, so a second load replaces the grid
     * instead of appending. An empty or null input leaves an empty grid.
     */
    private void initOfferWall(List<OfferWallControlInfos.OfferWallControl> lists) {
        userid = PreferenceStore.get("uid_hash", "");
        LogUtils.d(TAG, "uid_hash(userid):" + userid);

        mJFQBeanLists.clear();
        JFQAdapter jfqAdapter = new JFQAdapter(this, mJFQBeanLists);

        mGridView.setAdapter(jfqAdapter);
        if (lists == null || lists.size() < 1) {
            return;
        }
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            OfferWallControlInfos.OfferWallControl control = lists.get(i);
            if (control != null) {
                String isShow = control.getIsshow();
                LogUtils.d(TAG, "isShow:" + isShow);
                // Only controls whose isshow is exactly "1" are added; null entries and other
                // values are skipped.
                if ("1".equals(isShow)) {
                    initNameSDK(control);
                }
            }
        }
        // Needed because initNameSDK adds entries to the list after the adapter was built on it.
        jfqAdapter.notifyDataSetChanged();

    }

    /**
     * The first branch whose name check matches runs; it sets the entry's icon and JFQType,
     * appends it to mJFQBeanLists and initialises that SDK with userid. A control that matches
     * none is not shown.
     */
    private void initNameSDK(OfferWallControlInfos.OfferWallControl infos) {
        if (infos == null) {
            return;
        }
        String name = infos.getName();
        if ("".equals(name)) {
            infos.setResId(R.drawable.jfq_dl);
            infos.setType(JFQType.JFQ_DL);
            mJFQBeanLists.add(infos);
            DevInit.initGoogleContext(this, "");
            DevInit.setCurrentUserID(this, userid);
        } else if ("".equals(name)) {
            infos.setResId(R.drawable.jfq_dm);
            infos.setType(JFQType.JFQ_DM);
            mJFQBeanLists.add(infos);
            DOW.getInstance(this).init(userid);
        } else if ("".equals(name)) {
            infos.setResId(R.drawable.jfq_ym);
            infos.setType(JFQType.JFQ_YM);
            mJFQBeanLists.add(infos);
            tj.zl.op.a.a(this).a("", "", false, false);

            tj.zl.op.os.a.a(this).a(userid);

            tj.zl.op.os.a.a(this).a(true);
            tj.zl.op.os.a.a(this).a();

        } else if ("".equals(name)) {
            infos.setResId(R.drawable.jfq_dr);
            infos.setType(JFQType.JFQ_DR);
            mJFQBeanLists.add(infos);
            DRSdk.initialize(this, true, userid);
        } else if ("".equals(name)) {
            infos.setResId(R.drawable.jfq_bd);
            infos.setType(JFQType.JFQ_BD);
            mJFQBeanLists.add(infos);
            com.yizhetmbd.a.a(this, "", "");
            com.yizhetmbd.a.a(userid);
        } else if ("".equals(name)) {
            infos.setResId(R.drawable.jfq_wp);
            infos.setType(JFQType.JFQ_WP);
            mJFQBeanLists.add(infos);
            AppConnect.getInstance("", "", self);
        }
    }

    /**
     * Builds the invite tip with coloured and clickable spans, creates the two reusable dialogs,
     * warns when offline and applies the cached title.
     */
    private void initData() {
        String hasList = getString(R.string.downloadapp_tip);
        SpannableStringBuilder style = new SpannableStringBuilder(hasList);
        String str1 = "";
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)), hasList.indexOf(str1), hasList.indexOf(str1)
                + str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first "10%" is coloured with indexOf and the second with lastIndexOf, so a tip
        // holding the text once colours the same range twice. The tip string must contain "10%",
        // or indexOf returns -1 and setSpan gets a negative start.
        String str2 = "10%";
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)),
                hasList.indexOf(str2), hasList.indexOf(str2) + str2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String str3 = "10%";
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)),
                hasList.lastIndexOf(str3), hasList.lastIndexOf(str3) + str3.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG, "invite detailSpan");
                WebActivity.startActivity(self, getString(R.string.invite_strategy), UrlConfig.getInstance().getInviteStrategyUrl());
            }
        };
        style.setSpan(new ClickListenerSpan(listener), hasList.indexOf(""),
                hasList.indexOf("") + "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)),
                hasList.indexOf(""), hasList.indexOf("")
                        + "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIinviteMsgTxt.setText(style);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickListenerSpan.
        mIinviteMsgTxt.setMovementMethod(LinkMovementMethod.getInstance());
        // Both dialogs are created once here and reused, so showRuleDialog and showRule2Dialog
        // depend on initData having run.
        dialog = new Dialog(self, R.style.cash_dialog);
        ruleDialog = new Dialog(self, R.style.cash_dialog);
        if (!ScreenUtils.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_bad);
        }
        // When nothing is cached yet, the stored string is empty and this only applies a title if
        // parsing still yields an object.
        OfferWallControlInfos.OfferWallInfo info = JsonUtil.fromJson(OfferWallControlInfos.OfferWallInfo.class, PreferenceStore.get("offerwall_title_info", ""));
        if (info != null) {
            updateOfferWallTitle(info);
        }
    }

    @OnClick(R.id.custom_toolbar_right_text)
    void showRuleDialog() {
        // The isShowing guard stops a second tap from reinflating and showing the same dialog
        // again; the layout is inflated fresh on each opening.
        if (!dialog.isShowing()) {
            View view = View.inflate(this, R.layout.downloadapp_ruledialog, null);
            dialog.setContentView(view);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.downloadapp_ruledialog_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        } else {
            LogUtils.d(TAG, "正在显示对话框");
        }
    }


    /**
     * Shows a wall's rule text. Its confirm button opens the wall for the given type and closes
     * the dialog, and its checkbox controls whether later taps skip this dialog.
     */
    private void showRule2Dialog(final JFQType type, String rule) {
        if (!ruleDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_wallrule, null);
            ruleDialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type != null) {
                        showOfferWall(type);
                    }
                    ruleDialog.cancel();
                }
            });
            CheckBox remindCheckBox = ((CheckBox) view.findViewById(R.id.remindlayout));
            remindCheckBox.setVisibility(View.VISIBLE);
            boolean isRemind = PreferenceStore.get("downloadapp_ruledialogv2_remind", false);
            remindCheckBox.setChecked(isRemind);
            remindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Saved on every toggle, so the choice persists even if the wall is never
                    // opened; onItemClick reads the same key.
                    PreferenceStore.put("downloadapp_ruledialogv2_remind", isChecked);
                }
            });
            TextView ruleTxt = ((TextView) view.findViewById(R.id.rule));
            try {
                // Only when both markers are present is the text turned into HTML, with [red] ...
                // [/red] becoming an orange font tag; for example, "a [red]b[/red]" renders b in
                // #ff6c00. Otherwise the raw text is shown.
                if (rule.contains("[red]") && rule.contains("[/red]")) {
                    ruleTxt.setText(Html.fromHtml(rule.replace("[red]", "<font color=#ff6c00>").replace("[/red]", "</font>")));
                } else {
                    ruleTxt.setText(rule);
                }
            } catch (Exception e) {
                LogUtils.d(TAG, "rule2 e:" + e.getMessage());
            }
            ruleDialog.setContentView(view);
            ruleDialog.show();
        } else {
            LogUtils.d(TAG, "正在显示对话框");
        }

    }


    @OnClick(R.id.downloadapp_invitebtn)
    void invitebtnClick() {
        startActivity(new Intent(this, InviteActivity.class));
    }

    /**
     * An entry with no rule, or a user who ticked the remind box, goes straight to the wall;
     * otherwise the rule dialog is shown first. Any exception, such as an out-of-range position,
     * is swallowed.
     */
    @OnItemClick(R.id.downloadapp_gridview)
    void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        try {
            OfferWallControlInfos.OfferWallControl jfqBeaList = mJFQBeanLists.get(position);
            JFQType type = jfqBeaList.getType();
            String remindDialog = jfqBeaList.getRule();

            if (TextUtils.isEmpty(remindDialog)) {
                showOfferWall(type);
            } else {
                boolean isRemind = PreferenceStore.get("downloadapp_ruledialogv2_remind", false);
                if (isRemind) {
                    showOfferWall(type);
                } else {
                    showRule2Dialog(type, remindDialog);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops with a toast when offline, then passes control to the SDK call that matches the
     * entry's JFQType; a type not listed does nothing.
     */
    private void showOfferWall(JFQType type) {
        if (!ScreenUtils.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_bad);
            return;
        }
        switch (type) {
            case JFQ_DL:
                DevInit.showOffers(this);
                break;
            case JFQ_BD:
                com.yizhetmbd.a.a(this);
                break;
            case JFQ_DM:
                DOW.getInstance(this).show(this);
                break;
            case JFQ_YM:
                tj.zl.op.os.a.a(this).c();
                break;
            case JFQ_WP:
                // The WP wall is the one that takes userid when opened; the other walls receive it
                // during initNameSDK.
                AppConnect.getInstance(this).showOffers(this, userid);
                break;
            case JFQ_DR:
                DRSdk.showOfferWall(self, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Records a different analytics event depending on which value the shared
     * AppConfig.REQUEST_CODE_A holds on entry; any other value records nothing.
     */
    private void initYouMengEvent() {
        Log.i(TAG, "Constant.LOGIN_ENTRY:" + AppConfig.REQUEST_CODE_A);
        if (AppConfig.REQUEST_CODE_A == 4002) {
            countEvent("qd_download");
        } else if (AppConfig.REQUEST_CODE_A == 3002) {
            countEvent("tab5_download");
        }
    }

    @Override
    public void onDestroy() {
        // Each SDK handle is released only when its lookup returns non-null, and super.onDestroy
        // runs after both.
        if (tj.zl.op.os.a.a(this) != null) {
            tj.zl.op.os.a.a(this).b();
        }
        if (AppConnect.getInstance(this) != null) {
            AppConnect.getInstance(this).close();
        }
        super.onDestroy();
    }

    /**
     * Adapts a plain View.OnClickListener to a ClickableSpan so a range of spanned text can run
     * the same listener a view would.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

    }
}
