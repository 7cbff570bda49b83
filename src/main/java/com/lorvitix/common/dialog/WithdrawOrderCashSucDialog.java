/*
 * Shows a fixed-width confirmation dialog after a cash withdrawal succeeds, filling the title,
 * content and note from WithdrawOrderCashData as HTML. Its confirm button opens the withdrawal
 * record page in WebTActivity, using a URL chosen by the data's jump type, and then dismisses the
 * dialog.
 */
package com.lorvitix.common.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseDialog;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.WithdrawOrderCashData;
import com.lorvitix.helper.UrlConfig;

import app.util2.DensityUtil;

public class WithdrawOrderCashSucDialog extends BaseDialog {
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.content_txt)
    public TextView contentTxt;
    @BindView(R.id.tip_txt)
    public TextView tipTxt;

    public void showWithdrawData(WithdrawOrderCashData withdrawData) {
        // Prefixing an empty string turns a null field into the text null before HTML parsing.
        titleTxt.setText(Html.fromHtml("" + withdrawData.getTitle()));
        contentTxt.setText(Html.fromHtml("" + withdrawData.getContent()));
        tipTxt.setText(Html.fromHtml("" + withdrawData.getNote()));
        setConfirmText("提现记录").setCancelText("我知道了");
        setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures withdrawData, so the URL is built from its jump type when
                // the button is clicked, not when the dialog is shown.
                WebTActivity.startActivity(getContext(), "", UrlConfig.getInstance().getCentListUrl(withdrawData.getJump_type()));
                dismiss();
            }
        });
        show();
    }

    public WithdrawOrderCashSucDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dpToPx(300f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_order_cash_suc;
    }

    @Override
    public void initUI() {

    }
}
