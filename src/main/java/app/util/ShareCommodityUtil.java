/*
 * Starts the share screen for a commodity, choosing one activity for each shopping site. A login
 * token is required first. The Taobao path also needs a bound rid; without one it starts a
 * BaiChuan binding flow. Each bindFor method stores a BindStateEnum on the BaiChuanHelper
 * singleton and then calls authorizeBaiChuan. showBindTipDialog reads that state back to decide
 * whether to show a tip dialog, with text taken from a JSON preference, before it runs the login
 * or bind step. This makes the set-then-authorize order required. The Pdd path makes a request
 * first and opens its share screen only when the request succeeds.
 */
package app.util;

import app.util.CommodityUtil;

import app.util.UserUtil;

import app.util.PreferenceStore;

import app.util.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.bean.ActivityParamBean;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.bean.PddAuthBean;
import com.lorvitix.common.bean.TaobaoBindRidTipData;
import com.lorvitix.common.dialog.TaobaoBindRidTipDialog;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.enumerate.BindStateEnum;
import com.lorvitix.goods.jd.share.JdShareCommodityActivity;
import com.lorvitix.goods.pdd.share.PddShareCommodityActivity;
import com.lorvitix.goods.suning.share.SuningShareCommodityActivity;
import com.lorvitix.goods.wph.share.WphShareCommodityActivity;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.interfaces.OnTipAuthDialogListener;
import com.lorvitix.ui.activity.ShareCommodityActivity;

public class ShareCommodityUtil {
    public static final String SHARE_TAG = "ShareCommodityUtil";

    public static void startShareCommodity(Context context, int type, String webUrl, String numIid,
                                           String serverId) {
        if (!UserUtil.hasToken()) { // 未登录先登录
            // Opens login with request code 1001 and returns. Nothing here resumes the share once
            // login finishes.
            LoginActivity.start(context, 1001);
            return;
        } else if (UserUtil.isRidBound()) {
            ShareCommodityActivity.start(context, type, webUrl, numIid, serverId);
            return;
        }

        // 拉起百川授权
        bindForToast(context);
    }

    public static void startShareFromCommodity(Context context, int type, CommodityInfo commodityInfo) {
        // A null commodity is ignored silently, even before the login check.
        if (commodityInfo == null) {
            return;
        }

        if (!UserUtil.hasToken()) { // 未登录先登录
            LoginActivity.start(context, 1001);
            return;
        }
        // The site checks run in order and the first match wins. A site that matches none of them
        // ends at the error toast below.
        if (CommodityUtil.isTaobao(commodityInfo.getSite())) {
            String preNumIid = null;
            // Any pre-sale object turns serverId into "1"; otherwise it stays null. spare_id is
            // passed along as the web URL.
            if (commodityInfo.getPre_sale() != null) {
                preNumIid = "1";
            }
            startShareCommodity(context, type, commodityInfo.getSpare_id(), commodityInfo.getNum_iid(), preNumIid);
            return;
        } else if (CommodityUtil.isJd(commodityInfo.getSite())) {
            // The JD, Wph and Suning branches each pass num_iid, type and spare_id (as the url)
            // under the extra key "activity_param". Wph adds ad_code, and Suning puts seller_id
            // into content.
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(commodityInfo.getNum_iid());
            activityParamBean.setType(type);
            activityParamBean.setUrl(commodityInfo.getSpare_id());

            Intent intent = new Intent(context, JdShareCommodityActivity.class);
            intent.putExtra("activity_param", activityParamBean);
            context.startActivity(intent);
            return;
        } else if (CommodityUtil.isPdd(commodityInfo.getSite())) {
            startPddShare(context, commodityInfo.getNum_iid(), type, commodityInfo.getSpare_id());
            return;
        } else if (CommodityUtil.isWph(commodityInfo.getSite())) {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(commodityInfo.getNum_iid());
            activityParamBean.setType(type);
            activityParamBean.setUrl(commodityInfo.getSpare_id());
            activityParamBean.setAd_code(commodityInfo.getAd_code());

            Intent intent = new Intent(context, WphShareCommodityActivity.class);
            intent.putExtra("activity_param", activityParamBean);
            context.startActivity(intent);
            return;
        } else if (CommodityUtil.isSuning(commodityInfo.getSite())) {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(commodityInfo.getNum_iid());
            activityParamBean.setType(type);
            activityParamBean.setUrl(commodityInfo.getSpare_id());
            activityParamBean.setContent(commodityInfo.getSeller_id());

            Intent intent = new Intent(context, SuningShareCommodityActivity.class);
            intent.putExtra("activity_param", activityParamBean);
            context.startActivity(intent);
            return;
        }

        ToastUtil.showToastRes(R.string.share_making_tip_error);
    }

    public static void startShareFromJyhList(Context context, int type, JYHDetail jyhDetail) {
        // jyhDetail must be non-null; it is serialized here and then dereferenced by getSite with
        // no check.
        LogUtils.log(SHARE_TAG, "startShareFromJYHList:" + JsonUtil.toJson(jyhDetail));
        if (!UserUtil.hasToken()) { // 未登录先登录
            LoginActivity.start(context, 1001);
            return;
        }
        if (CommodityUtil.isTaobao(jyhDetail.getSite())) {
            // Taobao uses the detail's id as the web URL and num_iid for both numIid and serverId.
            startShareByNumIid(context, type, jyhDetail.getId(), jyhDetail.getNum_iid());
            return;
        } else if (CommodityUtil.isJd(jyhDetail.getSite())) {
            // Unlike the CommodityInfo path, the non-Taobao sites use product_id as num_iid and id
            // as the url.
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(jyhDetail.getProduct_id());
            activityParamBean.setType(type);
            activityParamBean.setUrl(jyhDetail.getId());

            Intent intent = new Intent(context, JdShareCommodityActivity.class);
            intent.putExtra("activity_param", activityParamBean);
            context.startActivity(intent);
            return;
        } else if (CommodityUtil.isPdd(jyhDetail.getSite())) {
            startPddShare(context, jyhDetail.getProduct_id(), type, jyhDetail.getId());
            return;
        } else if (CommodityUtil.isWph(jyhDetail.getSite())) {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(jyhDetail.getProduct_id());
            activityParamBean.setType(type);
            activityParamBean.setUrl(jyhDetail.getId());
            activityParamBean.setAd_code(jyhDetail.getAd_code());

            Intent intent = new Intent(context, WphShareCommodityActivity.class);
            intent.putExtra("activity_param", activityParamBean);
            context.startActivity(intent);
            return;
        } else if (CommodityUtil.isSuning(jyhDetail.getSite())) {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(jyhDetail.getProduct_id());
            activityParamBean.setType(type);
            activityParamBean.setUrl(jyhDetail.getId());
            activityParamBean.setContent(jyhDetail.getSeller_id());

            Intent intent = new Intent(context, SuningShareCommodityActivity.class);
            intent.putExtra("activity_param", activityParamBean);
            context.startActivity(intent);
            return;
        }

        ToastUtil.showToastRes(R.string.share_making_tip_error);
    }

    public static void authorizeBaiChuan(final Context context) {
        // When not logged in to BaiChuan, the dialog tap first runs the BaiChuan login and binds
        // only on success; failure does nothing. context must be an Activity for the cast.
        if (!BaiChuanHelper.getInstance().isLoggedIn()) {
            showBindTipDialog(context, new OnTipAuthDialogListener() {
                @Override
                public void onTipAuthDialogListener() {
                    BaiChuanHelper.getInstance().login((Activity) context,
                            new BCLoginCallback() {
                                @Override
                                public void onSuccess(String session, String user, String nick) {
                                    loginBaiChuan(context);
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                }
                            });
                }
            });
            return;
        }

        // When already logged in, the dialog tap goes straight to binding.
        showBindTipDialog(context, new OnTipAuthDialogListener() {
            @Override
            public void onTipAuthDialogListener() {
                loginBaiChuan(context);
            }
        });
    }

    public static void showBindTipDialog(final Context context, final OnTipAuthDialogListener authListener) {
        BindStateEnum bindStateEnum = BaiChuanHelper.getInstance().getBindState();
        // Only TOAST and DIALOG_TIP show a dialog. ACCOUNT_SECURITY, LIMIT, or a null state run
        // the listener at once.
        if (bindStateEnum != BindStateEnum.TOAST && bindStateEnum != BindStateEnum.DIALOG_TIP) {
            // 另外的绑定状态，走原逻辑
            if (authListener != null) {
                authListener.onTipAuthDialogListener();
            }
            return;
        }

        // The dialog text comes from JSON stored under "taobao_bind_rid_tip_data". If that text is
        // missing or cannot be parsed, the listener runs without a dialog, so binding still
        // proceeds.
        String taobaoBindRidTipData = PreferenceStore.getString("taobao_bind_rid_tip_data", "");
        if (TextUtils.isEmpty(taobaoBindRidTipData)) { // 不合法防卫
            if (authListener != null) {
                authListener.onTipAuthDialogListener();
            }
            return;
        }
        TaobaoBindRidTipData taobaoBindRidTipDataBean = JsonUtil.parseObject(
                TaobaoBindRidTipData.class, taobaoBindRidTipData);
        if (taobaoBindRidTipDataBean == null) { // 不合法防卫
            if (authListener != null) {
                authListener.onTipAuthDialogListener();
            }
            return;
        }

        String title = taobaoBindRidTipDataBean.getTitle();
        String desc = taobaoBindRidTipDataBean.getDesc();
        // DIALOG_TIP swaps in desc_h5 for the description; the title and button text are the same
        // for both states.
        if (bindStateEnum == BindStateEnum.DIALOG_TIP) { // 弹窗提示，去取H5的data文案
            desc = taobaoBindRidTipDataBean.getDesc_h5();
        }
        String btn = taobaoBindRidTipDataBean.getBtn();

        final TaobaoBindRidTipDialog taobaoBindRidTipDialog = new TaobaoBindRidTipDialog(context);
        taobaoBindRidTipDialog.showTip(title, desc, btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the login or bind screen
                // does not open beneath it.
                taobaoBindRidTipDialog.dismiss();
                if (authListener != null) {
                    authListener.onTipAuthDialogListener();
                }
            }
        });
    }

    // 绑定淘宝账号，账号安全绑定
    public static void bindForAccountSecurity(Context context) {
        // The state must be stored before authorizeBaiChuan, because showBindTipDialog reads it to
        // pick the dialog behaviour. ACCOUNT_SECURITY skips the dialog.
        BaiChuanHelper.getInstance().setBindState(BindStateEnum.ACCOUNT_SECURITY);
        authorizeBaiChuan(context);
    }

    // 绑定淘宝账号，受限绑定
    public static void bindForLimit(Context context) {
        // LIMIT also skips the tip dialog and moves straight to login or binding.
        BaiChuanHelper.getInstance().setBindState(BindStateEnum.LIMIT);
        authorizeBaiChuan(context);
    }

    // 绑定淘宝账号，吐丝绑定
    public static void bindForToast(Context context) {
        // TOAST shows the tip dialog, using desc, whenever stored tip data is present.
        BaiChuanHelper.getInstance().setBindState(BindStateEnum.TOAST);
        authorizeBaiChuan(context);
    }

    public static void loginBaiChuan(Context context) {
        // Pure pass-through; the actual work is the account bind in openBaiChuanLogin.
        openBaiChuanLogin(context);
    }

    public static void openBaiChuanLogin(final Context context) {
        // Binds the account rather than logging in. The context must be an Activity.
        BaiChuanHelper.getInstance().bindAccount((Activity) context);
    }

    // 拉拼多多授权
    public static void startPddShare(final Context context, final String numIid,
                                     final int type, final String jumpUrl) {
        // Only onSuccess is handled here. The share screen opens after the request reports
        // success, and the returned bean is not read.
        ReqHelper.getInstance().loadFreeOrder2((Activity) context,
                new OnRespListener<PddAuthBean>() {
                    @Override
                    public void onSuccess(PddAuthBean pddAuthBean) {
                        ActivityParamBean activityParamBean = new ActivityParamBean();
                        activityParamBean.setNum_iid(numIid);
                        activityParamBean.setType(type);
                        activityParamBean.setUrl(jumpUrl);

                        Intent intent = new Intent(context, PddShareCommodityActivity.class);
                        intent.putExtra("activity_param", activityParamBean);
                        context.startActivity(intent);
                    }
                });
    }

    public static void startShareByNumIid(Context context, int type, String webUrl, String productId) {
        // productId is passed as both numIid and serverId.
        startShareCommodity(context, type, webUrl, productId, productId);
    }
}
