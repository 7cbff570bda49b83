/*
 * Shows one HonorBean's icon, title and how-to-get text in a cancelable dialog. The constructor
 * inflates the layout and looks up every view once. Each show() call then fills those same views
 * from the given bean and shows or hides the action button. Closing always goes through cancel().
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.helper.ImageLoaderHelper2;

/**
 * des: 勋章详情类
 */
public class MedalDialog {
    public final Context context;
    public final Dialog dialog;
    public final View view;
    public final TextView titleTxt;
    public final TextView descTxt;
    public final ImageView logoImg;
    public final Button getBtn;
    public final View closeView;

    public MedalDialog(final Context context) {
        this.context = context;

        // Cancelable both by the back key and by touching outside.
        dialog = new Dialog(context, R.style.MedalDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        view = LayoutInflater.from(context).inflate(R.layout.dialog_medal_layout, null);
        // Sizes the root view to the full screen dimensions reported by CommonUtil.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                CommonUtil.getScreenWidth(), CommonUtil.getScreenHeight()));

        titleTxt = (TextView) view.findViewById(R.id.dialog_medal_title_text);
        descTxt = (TextView) view.findViewById(R.id.dialog_medal_desc_text);
        logoImg = (ImageView) view.findViewById(R.id.dialog_medal_logo_img);
        getBtn = (Button) view.findViewById(R.id.dialog_medal_get_btn);
        closeView = view.findViewById(R.id.dialog_medal_view);

        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs any cancel listener and then dismisses the dialog.
                dialog.cancel();
            }
        });
    }

    public void show(HonorBean honorBean) {
        // A null bean leaves the dialog hidden and the views unchanged.
        if (null == honorBean) {
            return;
        }
        dialog.show();
        // The content view is set on the window after show(), and it is set again on every call.
        dialog.getWindow().setContentView(this.view);

        ImageLoaderHelper2.getInstance().displayWithLoadingListener(honorBean.getIcon(), this.logoImg);
        // Adding "" makes a null title or how-to-get value show as "null".
        this.titleTxt.setText(honorBean.getTitle() + "");
        this.descTxt.setText(honorBean.getHowGet() + "");

        String linkTid = honorBean.getLink_tid();
        // The button is hidden when link_tid is null, empty or "0". For example "0" gives GONE and
        // "15" gives VISIBLE.
        if (TextUtils.isEmpty(linkTid) || linkTid.equals("0")) {
            getBtn.setVisibility(View.GONE);
        } else {
            getBtn.setVisibility(View.VISIBLE);
            getBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void dismiss() {
        // Uses cancel() rather than dismiss(), so cancel listeners fire here too.
        dialog.cancel();
    }
}
