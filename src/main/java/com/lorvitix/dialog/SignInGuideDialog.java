/*
 * Shows a fixed guide image in a dialog that touching outside does not close, and the close icon
 * dismisses it. initDialog builds the dialog once, from the constructor. showGuide sets the image
 * and its click handler. The handler opens a web page at UrlConfig's order intro URL, titled from
 * a string resource, and then closes the dialog.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.helper.UrlConfig;

/**
 * 签到引导类
 */

public class SignInGuideDialog {

    public ImageView guideImage;
    public ImageView closeButton;
    public Dialog dialog;
    public final Context context;

    public SignInGuideDialog(Context context) {
        this.context = context;
        initDialog(context);
    }


    public final void initDialog(Context context) {
        dialog = new Dialog(context, R.style.cash_dialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_signguide, null);
        closeButton = (ImageView) view.findViewById(R.id.guideclose);
        guideImage = (ImageView) view.findViewById(R.id.guideimg);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
    }

    public void showGuide(int type) {
        // The image and listener are reassigned on every call, so showing the dialog twice still
        // leaves a single handler.
        guideImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_signin_guide_order));
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(context, context.getResources().getString(R.string.how_to_rebate_package), UrlConfig.getInstance().getOrderIntroUrl());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
