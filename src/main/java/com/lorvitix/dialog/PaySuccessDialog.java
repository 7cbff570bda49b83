/*
 * A BaseDialog with the pay-success layout that cannot be cancelled. initUI finds the tip text and
 * wires both buttons. Cancel only closes the dialog. Confirm reports the "shpop_raffle" statistic,
 * opens a URL through BaiChuanHelper and then closes. showDialog calls showPaidMessage, which
 * hides the tip and shows two labelled buttons.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;

/**
 * 支付成功dialog<br/><br/>
 *
 */
public class PaySuccessDialog extends BaseDialog {


    /**
     * The context is kept here for the confirm handler. It must be an Activity because of the cast
     * in that handler.
     */
    public final Context context3;
    public TextView tipTxt;

    public PaySuccessDialog(Context context) {
        super(context);
        this.context3 = context;
    }

    @Override
    public void initUI() {
        // With back and outside taps blocked, only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tipTxt = (TextView) dialog.findViewById(R.id.tip_txt);

        super.setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.setConfirmButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic is reported before the link opens, so it is recorded even if
                // opening fails.
                StatisticsHelper.getInstance().report(context3, "shpop_raffle");

                // The URL is read at click time from the UrlConfig singleton.
                String url = UrlConfig.getInstance().getTaobaoAllUrl();
                BaiChuanHelper.getInstance().openLink((Activity) context3, url);
                dismiss();
            }
        });
    }

    public void showPaidMessage(String message) {
        // tipTxt is assigned in initUI, so initUI must have run before this call.
        tipTxt.setVisibility(View.GONE);

        String button1_text = "继续逛";
        String button2_text = "查看已买宝贝";
        super.showWithButtons(button1_text, button2_text);
    }

    /**
     * These three overrides only delegate to BaseDialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setCancelButtonListener(View.OnClickListener cancelListener) {
        super.setCancelButtonListener(cancelListener);
    }

    @Override
    public void setConfirmButtonListener(View.OnClickListener confirmListener) {
        super.setConfirmButtonListener(confirmListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_paysuccess;
    }

    @Override
    public void showDialog() {
        // Passes a fixed "0" as the message.
        showPaidMessage("0");
    }
}
