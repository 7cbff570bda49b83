/*
 * Shows a tip dialog with an HTML message and an icon that setSkipInfo chooses from the URL and
 * from a check on installed apps.
 */
package com.lorvitix.common.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommodityUtil;
import app.util.CommonUtil;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;

import app.util2.DensityUtil;

/**
 * Description : 前往淘宝提示弹窗
 */

public class SkipTaoBaoDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_skip_tip_txt)
    public TextView dialogSkipTipTxt;
    @BindView(R.id.dialog_skip_type_img)
    public ImageView dialogSkipTypeImg;

    public SkipTaoBaoDialog(Context context) {
        super(context);
    }

    @Override
    public int getBackground() {
        return R.drawable.shape_skip_bg;
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dpToPx(270.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_skip_tao_bao;
    }

    @Override
    public void initUI() {

    }

    /**
     * 设置跳转信息
     *
     * @param tip 提示文案
     * @param url 用来判断淘宝头条
     */
    public void setSkipInfo(String tip, String url) {
        // icon_skip_tt is used only when the URL passes CommodityUtil.isTaobaoTt and
        // CommonUtil.isTaobaoLiteInstalled returns true; both other cases fall back to
        // icon_skip_taobao.
        if (CommodityUtil.isTaobaoTt(url)) {
            if (CommonUtil.isTaobaoLiteInstalled(getContext())) {
                dialogSkipTypeImg.setImageResource(R.mipmap.icon_skip_tt);
            } else {
                dialogSkipTypeImg.setImageResource(R.mipmap.icon_skip_taobao);
            }
        } else {
            dialogSkipTypeImg.setImageResource(R.mipmap.icon_skip_taobao);
        }
        dialogSkipTipTxt.setText(Html.fromHtml(tip));
        // Back presses and outside taps are turned off, and this class sets no listener that
        // dismisses the dialog, so closing it is left to code that calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Calls super.show directly, so any override of show in a subclass is bypassed.
        super.show();
    }
}
