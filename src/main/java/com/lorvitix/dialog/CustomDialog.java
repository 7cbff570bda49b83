/*
 * Builds modal dialogs on demand from three layouts: a plain text dialog, a text dialog with
 * themes, and a dialog that embeds a WebView. Each show method dismisses the dialog held from a
 * previous call, creates a fresh Dialog, shows it, and only then sets its content and stores the
 * message views and two buttons in fields. cancel, dismiss and isShowing check for null, but the
 * setters use those fields directly and need a show call first. Each show method wires the second
 * button to cancel(); the first has no listener until setConfirmClickListener supplies one.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import app.util.LogUtils;
import app.util.WebViewSecurity;

import com.lorvitix.R;

@Deprecated
public class CustomDialog {
    /**
     * If the context is null, every show method returns at once without building a dialog.
     */
    public final Context context;
    public TextView msgText;
    public TextView smallMsgText;
    /**
     * Replaced by each show call; it stays null until the first one.
     */
    public Dialog dialog;
    public Button confirmBtn;
    public Button cancelBtn;
    public WebView webView;

    public CustomDialog(Context context) {
        this.context = context;
    }

    public void cancel() {
        if (dialog != null)
            dialog.cancel();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public TextView getSmallMsgText() {
        return smallMsgText;
    }

    public boolean isShowing() {
        // Returns false before any show call instead of failing.
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * The five setters use the fields set by a show method, so calling them earlier fails on a
     * null field; each later show also replaces the buttons, dropping listeners set before it.
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    /**
     * The first button string goes to confirmBtn and the second to cancelBtn: null hides the
     * button, empty keeps the layout's text, any other value replaces it.
     */
    public void showCommonDialog(CharSequence msg, CharSequence sSmg, String oCancelBtn, String oOkBtn) {
        if (context == null) return;
        // Any dialog from an earlier call is dismissed before being replaced here.
        dismiss();
        dialog = new Dialog(context, R.style.cash_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window gets content, so all the view lookups below run on
        // a window that is already visible.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.cusdialog_common);
        msgText = (TextView) window.findViewById(R.id.dialog_msg);
        // A null message leaves the text view in whatever visibility the layout sets; a non-null
        // one forces it visible.
        if (msg != null) {
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(msg);
        }
        smallMsgText = (TextView) window.findViewById(R.id.dialog_small_msg);
        if (sSmg != null) {
            smallMsgText.setVisibility(View.VISIBLE);
            smallMsgText.setText(sSmg);
        }
        View tv = window.findViewById(R.id.dialog_middle_tv);
        confirmBtn = (Button) window.findViewById(R.id.dialog_btn_confirm);
        cancelBtn = (Button) window.findViewById(R.id.dialog_btn_cancel);
        if (oCancelBtn == null) {
            confirmBtn.setVisibility(View.GONE);
        } else if (oCancelBtn.length() > 0) {
            confirmBtn.setText(oCancelBtn);
        }

        // Hiding cancelBtn also hides the middle view between the buttons, for example (text,
        // "OK", null) leaves one confirm button and no divider.
        if (oOkBtn == null) {
            cancelBtn.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else if (oOkBtn.length() > 0) {
            cancelBtn.setText(oOkBtn);
        }
        cancelBtn.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        cancel();
                    }
                });
    }

    /**
     * A theme of 0 keeps the layout's text appearance; any other value is applied as a style
     * resource. The small text is always centred horizontally, even when sSmg is null.
     */
    public void showDialog(CharSequence msg, int msgTheme, CharSequence sSmg, int sSmgTheme, CharSequence oCancelBtn, CharSequence oOkBtn) {
        if (context == null) return;
        dismiss();
        dialog = new Dialog(context, R.style.cash_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.comic_cusdialog);
        msgText = (TextView) window.findViewById(R.id.dialog_msg);
        if (msg != null)
            msgText.setText(msg);
        smallMsgText = (TextView) window.findViewById(R.id.dialog_small_msg);
        if (sSmg != null)
            smallMsgText.setText(sSmg);
        smallMsgText.setGravity(Gravity.CENTER_HORIZONTAL);

        if (msgTheme != 0)
            msgText.setTextAppearance(context, msgTheme);
        if (sSmgTheme != 0)
            smallMsgText.setTextAppearance(context, sSmgTheme);

        View tv = window.findViewById(R.id.dialog_middle_tv);
        confirmBtn = (Button) window.findViewById(R.id.dialog_btn_confirm);
        cancelBtn = (Button) window.findViewById(R.id.dialog_btn_cancel);

        if (oCancelBtn == null) {
            confirmBtn.setVisibility(View.GONE);
        } else if (oCancelBtn.length() > 0) {
            confirmBtn.setText(oCancelBtn);
        }
        if (oOkBtn == null) {
            cancelBtn.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else if (oOkBtn.length() > 0) {
            cancelBtn.setText(oOkBtn);
        }
        cancelBtn.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        cancel();
                    }
                });
    }

    /**
     * msg fills the title view and url loads into the WebView; the buttons follow the same null
     * and empty rules as the other show methods.
     */
    public void showWebDialog(CharSequence msg, String url, CharSequence oCancelBtn, CharSequence oOkBtn) {
        if (context == null) return;
        dismiss();
        dialog = new Dialog(context, R.style.cash_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.cusdialog_showtext);

        webView = (WebView) window.findViewById(R.id.dialog_webview);
        TextView infoText = (TextView) window.findViewById(R.id.dialog_title);
        if (msg != null)
            infoText.setText(msg);

        WebSettings webSettings = webView.getSettings();
        // 设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // JavaScript is enabled before WebViewSecurity.secureWebView runs, so that helper acts on
        // settings that already allow scripts.
        WebViewSecurity.secureWebView(webView);

        // Each callback only logs and defers to the default WebViewClient behaviour, including the
        // return value for URL overrides.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("CusDialog", "onPageFinished");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d("CusDialog", "onPageStarted");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("CusDialog", "shouldOverrideUrlLoading url:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // With a null url nothing loads and the WebView keeps the visibility set in the layout.
        if (url != null) {
            LogUtils.d("CusDialog", "url:" + url);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }

        confirmBtn = (Button) window.findViewById(R.id.dialog_btn_confirm);
        cancelBtn = (Button) window.findViewById(R.id.dialog_btn_cancel);
        if (oCancelBtn == null) {
            confirmBtn.setVisibility(View.GONE);
        } else if (oCancelBtn.length() > 0)
            confirmBtn.setText(oCancelBtn);

        View tv = window.findViewById(R.id.dialog_middle_tv);
        if (oOkBtn == null) {
            cancelBtn.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        } else if (oOkBtn.length() > 0) {
            cancelBtn.setText(oOkBtn);
        }
        cancelBtn.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        cancel();
                    }
                });
    }
}
