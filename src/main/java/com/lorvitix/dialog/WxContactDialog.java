/*
 * Shows a contact popup whose message highlights a fixed account name. Its contact area copies
 * that name to the clipboard and then calls the WeChat hand-off with a notice. ButterKnife.bind
 * fills the annotated view fields from the inflated layout, so the click listeners can only be
 * attached after that call.
 */
package com.lorvitix.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

import app.util.ClipboardUtil;
import app.util.CommonUtil;

/**
 * 微信公众号联系弹窗
 */
public class WxContactDialog {

    @BindView(R.id.close_img)
    public ImageView closeImg;
    @BindView(R.id.wx_txt)
    public TextView wxTxt;
    @BindView(R.id.contact_layout)
    public View contactLayout;

    public final Dialog dialog;

    @SuppressLint("InflateParams")
    public WxContactDialog(final Context context) {
        dialog = new Dialog(context, R.style.cash_dialog);
        View root = View.inflate(context, R.layout.dialog_wxcontact, null);
        ButterKnife.bind(this, root);
        dialog.setContentView(root);
        // Touching outside the dialog closes it, and so does closeImg.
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
                // 复制公众号
                ClipboardUtil.copyText(context, "好物商城");
                CommonUtil.shareToWeChat("公众号已复制，将自动为你唤起微信~");
            }
        });
    }

    public void showContent(String content) {
        if (content != null) {
            // Every occurrence of the name is wrapped in red bold markup. In both branches the
            // text is parsed by Html.fromHtml, so tags already in content are rendered too. Null
            // content leaves the earlier text in place, but the dialog is still shown.
            if (content.contains("好物商城")) {
                String str = content.replace("好物商城", "<font color=\"#e3493d\"><strong>好物商城</strong></font>");
                wxTxt.setText(Html.fromHtml(str));
            } else {
                wxTxt.setText(Html.fromHtml(content));
            }
        }
        dialog.show();
    }

}
