/*
 * Tip dialog with an optional title, HTML content and an optional clickable tip line. Style
 * setters act on the bound text views at once. Title, content and tip text are stored and only
 * written in show, which fills the views before the base classes set up the cancel button and
 * display the dialog.
 */
package com.base.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util2.DensityUtil;

import butterknife.BindView;

import com.base.R;

public class TipDialog extends BaseDialog {
    @BindView(R.id.content_txt)
    public TextView contentTxt;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.tip_txt)
    public TextView tipTxt;
    public String contentText;
    public String titleText;
    public String tipText;

    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog setBoldTitle(boolean isBool){
        if(isBool){
            titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return this;
    }

    public TipDialog setTitleSize(float size){
        titleTxt.setTextSize(size);
        return this;
    }

    /**
     * The argument goes straight to setTextColor as a color value; any exception from it is
     * ignored, so the chain still returns this.
     */
    public TipDialog setTitleColor(int res){
        try{
            titleTxt.setTextColor(res);
        }catch (Exception e){
        }
        return this;
    }

    @Override
    public int getDialogWidth() {
        // A fixed 300 dp width, converted to pixels, overrides the screen-relative width from
        // BaseDialog.
        return DensityUtil.dpToPx(300.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    public void initUI() {

    }

    public TipDialog setContent(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public TipDialog setContentColor(int color) {
        contentTxt.setTextColor(color);
        return this;
    }

    public TipDialog setContentGravity(int gravity) {
        contentTxt.setGravity(gravity);
        return this;
    }

    public TipDialog setContentLineSpacing(float add, float mult) {
        contentTxt.setLineSpacing(add, mult);
        return this;
    }

    public TipDialog setContentSize(float textSize) {
        contentTxt.setTextSize(textSize);
        return this;
    }

    public TipDialog setTipListener(View.OnClickListener onClickListener) {
        tipTxt.setOnClickListener(onClickListener);
        return this;
    }

    public TipDialog setTipText(String tipText) {
        this.tipText = tipText;
        return this;
    }

    public TipDialog setTipColor(int color) {
        tipTxt.setTextColor(color);
        return this;
    }

    public TipDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    @Override
    public TipDialog show() {
        // An empty or null title hides the title view rather than leaving blank space.
        if(TextUtils.isEmpty(titleText)){
            titleTxt.setVisibility(View.GONE);
        }else{
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(titleText);
        }
        // Content is parsed as HTML, so tags in it are rendered rather than shown; null becomes an
        // empty string before parsing.
        contentTxt.setText(Html.fromHtml(contentText == null ? "" : contentText));


        // The tip line follows the same rule, and a listener from setTipListener stays attached
        // even while the line is hidden.
        if(TextUtils.isEmpty(tipText)){
            tipTxt.setVisibility(View.GONE);
        }else{
            tipTxt.setVisibility(View.VISIBLE);
            tipTxt.setText(tipText);
        }
        super.show();
        return this;
    }
}
