/*
 * A BaseDialog with the login-tip layout that cannot be cancelled. showRegisterSuccess puts the
 * stored reward amount in the title, bolds and colours the account name in the subtitle, and shows
 * a single confirm button. Its handler comes from setConfirmListener.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;

/**
 * 登陆成功弹窗dialog<br/><br/>
 *
 */
public class RegisterSuccessDialog2 extends BaseDialog {

    public TextView titleTxt;
    public TextView subtitleTxt;
    public final Context context2;

    public RegisterSuccessDialog2(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public void initUI() {
        // Back and outside taps are blocked, so the confirm button is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        titleTxt = (TextView) dialog.findViewById(R.id.title);
        subtitleTxt = (TextView) dialog.findViewById(R.id.subtitle);
    }

    public void showRegisterSuccess(String message) {
        // Uses the stored "register_cent" value, or "10" if none is stored. A stored "20" gives
        // 注册成功！已送您20Z币.
        titleTxt.setText("注册成功！已送您" + PreferenceStore.getString("register_cent", "10") + "Z币");
        String account = UserUtil.getAccountWithTypeSuffix();
        // For an account "abc" the text starts 您用的是abc登录, so the account occupies characters 4 to
        // 7.
        String fullContent = "您用的是" + account + "登录" + "\n" + "下次登录时可别登录错了";
        SpannableStringBuilder sb = new SpannableStringBuilder(fullContent);
        // Colours the account text black.
        ForegroundColorSpan greyColor = new ForegroundColorSpan(Color.parseColor("#000000"));
        // indexOf gives the first match. The fixed prefix has no overlap with the account, so that
        // match is the account itself.
        sb.setSpan(greyColor, fullContent.indexOf(account), fullContent.indexOf(account) + account.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
        sb.setSpan(bold, fullContent.indexOf(account), fullContent.indexOf(account) + account.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitleTxt.setText(sb);
        // Shows one button labelled 确定.
        super.showWithButton("确定");
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        super.setConfirmButtonListener(confirmListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logintip;
    }
}
