/*
 * Shows a promotional image dialog whose content comes from a JSON string saved in
 * PreferenceStore. initDialog builds the dialog once, from the constructor, so that touching
 * outside does not close it. showEvent loads the stored entry, parses it into signInEventInfo,
 * starts loading its picture and shows the dialog. Tapping the image runs EventClickListener,
 * which reads signInEventInfo at click time to report a statistics event and possibly open the
 * entry's link.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.entity.SignInEventDetails;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

/**
 * 签到活动 类
 */

public class SignInEventDialog {

    public final String tag = getClass().getSimpleName();
    public final Context context;

    public ImageView guideImage;
    public ImageView closeButton;
    public Dialog dialog;
    public SignInEventDetails.SignInEventDetailInfos signInEventInfo;

    public SignInEventDialog(Context context) {
        this.context = context;
        initDialog(context);
    }


    public final void initDialog(Context context) {
        dialog = new Dialog(context, R.style.cash_dialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.dialog_signevent, null);
        closeButton = (ImageView) view.findViewById(R.id.guideclose);
        guideImage = (ImageView) view.findViewById(R.id.guideimg);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        guideImage.setOnClickListener(new EventClickListener());

        dialog.setContentView(view);
    }

    public void showEvent(int eventType) {
        // eventType 2 reads the shake_event key; any other value keeps the signin_event_new entry.
        String content = PreferenceStore.getString("signin_event_new", "");
        if (eventType == 2) {
            content = PreferenceStore.getString("shake_event", "");
        }

        LogUtils.log(tag, eventType + ",content:" + content);

        // A missing or empty entry returns before signInEventInfo is touched, while a failed parse
        // sets it to null; in both cases the dialog is not shown.
        if (TextUtils.isEmpty(content)) return;
        signInEventInfo = JsonUtil.parseObject(SignInEventDetails.SignInEventDetailInfos.class, content);
        if (signInEventInfo == null) return;
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(signInEventInfo.getPic(), guideImage);
        dialog.show();
    }

    public class EventClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (signInEventInfo == null) return;
            // The statistics event is sent for every tap that has parsed info, whatever its type.
            StatisticsHelper.getInstance().onEvent(signInEventInfo.getYou_meng());
            String type = signInEventInfo.getType();
            LogUtils.log(tag, "type:" + type);

            // Types "1" and "2" both jump with the same arguments; any other type only closes the
            // dialog.
            if ("1".equals(type)) {
                CommonUtil.jumpWithFallback(context, signInEventInfo.getUrl_type(),
                        signInEventInfo.getMall_type(), signInEventInfo.getTitle(), signInEventInfo.getUrl());
            } else if ("2".equals(type)) {
                CommonUtil.jumpWithFallback(context, signInEventInfo.getUrl_type(),
                        signInEventInfo.getMall_type(), signInEventInfo.getTitle(), signInEventInfo.getUrl());
            }
            dialog.dismiss();
        }
    }

    public void showType(int eventType) {
        showEvent(eventType);
    }
}
