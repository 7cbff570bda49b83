/*
 * Shows a web page under a title in a dialog with confirm and optional cancel buttons. initUI
 * looks up the title and WebView and makes both buttons only dismiss. showWebDialog then fills the
 * views, loads the URL and shows the dialog, so it needs initUI to have run first.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvitix.R;

/**
 * 网页说明弹框：标题、网页内容，确定与取消按钮（取消文字为空时只留确定）
 */
public class WebTipDialog extends BaseDialog {

    public TextView titleTxt;
    public WebView webView;

    public WebTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_web_tip;
    }

    @Override
    public void initUI() {
        titleTxt = (TextView) findView(R.id.web_tip_title_txt);
        webView = (WebView) findView(R.id.web_tip_web_view);
        // One listener serves both buttons, so either tap just closes the dialog.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        setCancelButtonListener(dismissListener);
        setConfirmButtonListener(dismissListener);
    }

    public void showWebDialog(String title, String url, CharSequence confirm, CharSequence cancel) {
        titleTxt.setText(title);
        webView.loadUrl(url);
        confirmTxt.setText(confirm);
        // TextUtils.isEmpty is true for null as well as empty text, so either one hides cancel and
        // its divider.
        if (TextUtils.isEmpty(cancel)) {
            divider.setVisibility(View.GONE);
            cancelTxt.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            cancelTxt.setVisibility(View.VISIBLE);
            cancelTxt.setText(cancel);
        }
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }
}
