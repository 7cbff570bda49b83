/*
 * Shows a price tip whose HTML text is read from PreferenceStore under control_pdd_price_tip. The
 * confirm button only dismisses; the cancel button dismisses and writes false under
 * pdd_tip_dialog_remind.
 */
package com.lorvitix.common.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.dialog.BaseDialog;
import com.lorvitix.R;

public class PddPriceDialog extends BaseDialog {

    @BindView(R.id.dialog_pdd_price_content_txt)
    public TextView dialogPddPriceContentTxt;

    public PddPriceDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pdd_price;
    }

    @Override
    public void initUI() {

    }

    public void showPriceTip() {
        String content = PreferenceStore.getString("control_pdd_price_tip", "");

        // When no tip is stored (null or empty), the method returns without showing anything.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        LogUtils.debug(tag, "content:" + content);
        dialogPddPriceContentTxt.setText(Html.fromHtml(content));
        setConfirmText("知道了").setCancelText("不再提醒").setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This class only writes the flag; showPriceTip does not read it, so the dialog
                // still appears if it is called again.
                PreferenceStore.putBoolean("pdd_tip_dialog_remind", false);
            }
        });
        show();
    }
}
