/*
 * Wraps a plain Android Dialog that shows a QQ number. A tap on the contact row closes the dialog
 * and opens a QQ chat with that number through QqHelper. The constructor builds and binds the view
 * once, and showQQ supplies the number and shows it.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.QqHelper;

import com.lorvitix.R;

public class QQContactDialog {
    public final Dialog dialog;
    @BindView(R.id.close_img)
    public ImageView closeImg;
    @BindView(R.id.qq_txt)
    public TextView qqTxt;
    @BindView(R.id.contact_layout)
    public View contactLayout;
    /**
     * Set by showQQ and read by the contact click at tap time, so the most recently shown number
     * is used.
     */
    public String qqNumber;

    public QQContactDialog(final Context context) {
        dialog = new Dialog(context, R.style.cash_dialog);
        final View rootView = View.inflate(context, R.layout.dialog_qqcontact, null);
        // Binding must come before the listener setup below, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 打开手Q
                QqHelper.openQqChat(context, qqNumber);
            }
        });
    }

    /**
     * 打开QQ 弹窗
     */
    public void showQQ(String qqNumber) {
        this.qqNumber = qqNumber;
        qqTxt.setText(qqNumber);
        dialog.show();
    }

}
