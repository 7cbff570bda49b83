/*
 * Shows a consent dialog for the user agreement and privacy policy. The body text and a shorter
 * "read full" line turn the two titles into red, underlined links, and each link opens
 * WebTActivity with its title and a URL. The same two Link objects serve both texts. The dialog
 * cannot be cancelled, and its agree and exit views get no handlers here, so callers fetch them
 * through the getters and attach their own before calling show(). dismiss() is then the only way
 * to close it.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;

import com.klinker.android.link_builder.LinkBuilder;

/**
 * des: 用户同意协议
 */
public class AgreementDialog {
    public final String tag = getClass().getSimpleName();

    public final Context context;
    public final Dialog dialog;
    public final LayoutInflater inflater;

    public TextView agreeText;

    public TextView exitText;

    public AgreementDialog(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The dialog uses the cash_dialog theme style. Its content is set at the end of the
        // constructor, after every view has been prepared.
        this.dialog = new Dialog(this.context, R.style.cash_dialog);
        // Inflating with a null parent means the root's XML layout params are not applied. The
        // dialog's window decides the final size.
        View view = inflater.inflate(R.layout.dialog_declare, null);

        // The link finds its target by the literal title text. A highlight alpha of zero leaves no
        // visible press highlight when the link is tapped.
        Link link_1 = new Link("用户协议").setTextColor(Color.parseColor("#e3493d")).setHighlightAlpha(0f).setUnderlined(true).setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        // The URL is read from the UrlConfig singleton when the link is clicked,
                        // not when the dialog is built.
                        WebTActivity.startActivity(context, "用户协议", UrlConfig.getInstance().getRegisterAgreementUrl());
                    }
                });
        Link link_2 = new Link("隐私政策").setTextColor(Color.parseColor("#e3493d")).setHighlightAlpha(0f).setUnderlined(true).setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        WebTActivity.startActivity(context, "隐私政策", UrlConfig.getInstance().getSecretUrl());
                    }
                });

        // Both titles appear inside 《》 in this text, so the builder has something to attach each
        // link to.
        CharSequence cs1 = LinkBuilder.from(context, "欢迎您使用一折特卖！\n\n"
                + "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用一折特卖之前，请务必仔细阅读《用户协议》和《隐私政策》的全部内容，以了解用户权利义务和个人信息处理规则。有关\"协议\"与\"政策\"，我们已为您摘要重点条目如下：\n"
                + "1、为了正常地提供良好的产品服务，我们仅收集必要的个人信息。\n"
                + "2、我们仅在本政策所属目的的所必须期间和法律法规要求的时限内存储您的个人信息。在超出上述存储期限后，我们会对您的个人信息进行删除或匿名化处理。\n"
                + "3、我们已采取符合业界标准的安全防护措施保护您的个人信息，防止数据遭到未经授权访问、公开披露、使用、修改、损坏或丢失。\n"
                + "4、在使用一折特卖期间，您可以在应用内充分管理您的个人信息。如对本政策内容有任何疑问、意见或建议，您可通过《隐私政策》正文中提供的联系方式与我们联系。\n"
                ).
                addLink(link_1).addLink(link_2).build();
        TextView txt_body = (TextView) view.findViewById(R.id.dialog_declare_content_txt);
        txt_body.setText(cs1);
        // Without LinkMovementMethod the TextView ignores taps on the clickable spans, and neither
        // link would open.
        txt_body.setMovementMethod(LinkMovementMethod.getInstance());

        // Reuses link_1 and link_2, so taps here open the same pages as taps in the body.
        CharSequence cs2 = LinkBuilder.from(context, "阅读完整版《用户协议》和《隐私政策》").
                addLink(link_1).addLink(link_2).build();
        TextView txt_read = (TextView) view.findViewById(R.id.dialog_declare_read_txt);
        txt_read.setText(cs2);
        txt_read.setMovementMethod(LinkMovementMethod.getInstance());

        // These views have no listeners yet. Because the dialog cannot be cancelled, tapping them
        // does nothing until a caller sets one.
        agreeText = (TextView) view.findViewById(R.id.dialog_declare_agree_txt);
        exitText = (TextView) view.findViewById(R.id.dialog_declare_exit_txt);

        dialog.setContentView(view);
        // Blocks the back key. The next line blocks outside taps, so only code can close the
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public TextView getAgreeText() {
        return agreeText;
    }

    public TextView getExitText() {
        return exitText;
    }

    public void show() {
         dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
