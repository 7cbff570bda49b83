/*
 * Shows a fixed-width dialog that asks the user to go bind a Taobao account, with a title, an HTML
 * message and one action label whose click handler the caller supplies. Callers create it with a
 * context and then call showTip, which fills the bound views and shows the dialog. The close area
 * set up in initUI only dismisses it. The matching binding class fills the view fields before
 * showTip can use them.
 */
package com.lorvitix.common.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.DensityUtil;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;

/**
 * 去绑定淘宝提示
 */
public class TaobaoBindRidTipDialog extends BaseNoneDialog {
    @BindView(R.id.dialog_taobao_bind_rid_tip_close_layout)
    public RelativeLayout dialogTaobaoBindRidTipCloseLayout;
    @BindView(R.id.dialog_taobao_bind_rid_tip_title_txt)
    public TextView dialogTaobaoBindRidTipTitleTxt;
    @BindView(R.id.dialog_taobao_bind_rid_tip_content_txt)
    public TextView dialogTaobaoBindRidTipContentTxt;
    @BindView(R.id.dialog_taobao_bind_rid_tip_go_txt)
    public TextView dialogTaobaoBindRidTipGoTxt;

    /**
     * An empty title or message leaves that view's current text in place, so a reused dialog keeps
     * earlier or layout text for blank arguments.
     */
    public void showTip(String strTitle, String strMsg, String goBindText, View.OnClickListener goBindListener) {
        if (!TextUtils.isEmpty(strTitle)) {
            dialogTaobaoBindRidTipTitleTxt.setText(Html.fromHtml(strTitle));
        }
        if (!TextUtils.isEmpty(strMsg)) {
            dialogTaobaoBindRidTipContentTxt.setText(Html.fromHtml(strMsg));
        }
        // Concatenating with an empty string makes a null label show as the text null instead of
        // throwing.
        dialogTaobaoBindRidTipGoTxt.setText("" + goBindText);
        dialogTaobaoBindRidTipGoTxt.setOnClickListener(goBindListener);
        super.show();
    }

    public TaobaoBindRidTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dpToPx(300f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taobao_bind_rid_tip;
    }

    @Override
    public void initUI() {
        dialogTaobaoBindRidTipCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
