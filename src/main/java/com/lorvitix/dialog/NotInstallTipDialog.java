/*
 * Tells the user that the JD or Taobao app must be installed, using a title and content that may
 * come from JSON saved in preferences. initUI loads that JSON into tipData and makes the close
 * area dismiss the dialog. showJdTip and showTbTip choose each text from the stored data or a
 * built-in default, then pass it to showTip, which fills and shows the views. If a show method
 * runs before initUI, tipData is still null and the defaults are used.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.PreferenceStore;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.bean.NotInstallTipData;

public class NotInstallTipDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_not_install_tip_close_layout)
    public RelativeLayout dialogNotInstallTipCloseLayout;
    @BindView(R.id.dialog_not_install_tip_app_img)
    public ImageView dialogNotInstallTipAppImg;
    @BindView(R.id.dialog_not_install_tip_title_txt)
    public TextView dialogNotInstallTipTitleTxt;
    @BindView(R.id.dialog_not_install_tip_content_txt)
    public TextView dialogNotInstallTipContentTxt;

    public NotInstallTipData tipData;

    public NotInstallTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_not_install_tip;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getDialogWidth() {
        // A 300dp width converted to pixels for the current screen density.
        return DensityUtil.dpToPx(300.0f);
    }

    /**
     * An imgId of 0 keeps whatever image the view already shows. Title and content go through
     * Html.fromHtml, so stored texts may contain simple markup. An empty text hides its view
     * instead of showing a blank line.
     */
    public final void showTip(int imgId, String title, String content) {
        if (imgId != 0) {
            dialogNotInstallTipAppImg.setImageResource(imgId);
        }
        if (TextUtils.isEmpty(title)) {
            dialogNotInstallTipTitleTxt.setVisibility(View.GONE);
        } else {
            dialogNotInstallTipTitleTxt.setVisibility(View.VISIBLE);
            dialogNotInstallTipTitleTxt.setText(Html.fromHtml(title));
        }

        if (TextUtils.isEmpty(content)) {
            dialogNotInstallTipContentTxt.setVisibility(View.GONE);
        } else {
            dialogNotInstallTipContentTxt.setVisibility(View.VISIBLE);
            dialogNotInstallTipContentTxt.setText(Html.fromHtml(content));
        }
        show();
    }

    @Override
    public void initUI() {
        String tipString = PreferenceStore.getString("not_install_tip", "");
        // An empty stored string leaves tipData unchanged, which is null on a first call. If
        // parsing gives null, the show methods fall back to the defaults.
        if (!TextUtils.isEmpty(tipString)) {
            tipData = JsonUtil.parseObject(NotInstallTipData.class, tipString);
        }
        dialogNotInstallTipCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Title and content fall back separately. For example, stored JD data with title "X" and empty
     * content gives title "X" with the default content.
     */
    public void showJdTip() {
        String title = "";
        if (tipData != null && tipData.getJd() != null) {
            title = tipData.getJd().getTitle();
        }
        if (TextUtils.isEmpty(title)) {
            title = "请下载京东APP";
        }
        String content = "";
        if (tipData != null && tipData.getJd() != null) {
            content = tipData.getJd().getContent();
        }
        if (TextUtils.isEmpty(content)) {
            content = "应京东官方要求，通过导购平台购买京东商品，需要下载京东APP。请先到您手机自带的应用市场，或者应用宝、PP助手、360手机助手等下载安装京东APP后再来购买~";
        }
        showTip(R.mipmap.icon_skip_jd, title, content);
    }

    /**
     * Same fallback rules as showJdTip, using the tb entry and the Taobao icon.
     */
    public void showTbTip() {
        String title = "";
        if (tipData != null && tipData.getTb() != null) {
            title = tipData.getTb().getTitle();
        }
        if (TextUtils.isEmpty(title)) {
            title = "请下载淘宝APP";
        }
        String content = "";
        if (tipData != null && tipData.getTb() != null) {
            content = tipData.getTb().getContent();
        }
        if (TextUtils.isEmpty(content)) {
            content = "应淘宝官方要求，通过导购平台购买淘宝商品，需要下载淘宝APP。请先到您手机自带的应用市场，或者应用宝、PP助手、360手机助手等下载安装淘宝APP后再来购买~";
        }
        showTip(R.mipmap.icon_skip_taobao, title, content);
    }
}
