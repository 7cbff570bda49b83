/*
 * Builds one full-size preview page per poster for a pager: the unrounded poster image, a page
 * counter, a tap area that closes the preview, and a save button. Closing finishes the hosting
 * Activity and posts a PosterPreEvent with the page position over EventBus. Saving first asks
 * PermissionHelper for permission and writes the image to the gallery only once permission is
 * granted.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PosterHelper;

import com.lorvitix.R;
import com.lorvitix.entity.PosterDetailInfos;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.PosterPreEvent;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.widget.PosterImgView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PosterPreAdapter extends BasePagerAdapter<PosterDetailInfos> {
    public final String className = getClass().getSimpleName();

    public PosterPreAdapter(Context context, List<PosterDetailInfos> data) {
        super(context, data);
    }

    @Override
    public View createView(ViewGroup container, final int position) {
        final PosterDetailInfos infos = getItem(position);
        // The context must be an Activity, because both click handlers cast it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster_pre, null);
        final PosterImgView posterImgView = (PosterImgView) view.findViewById(R.id.item_poster_pre_img_view);
        posterImgView.setDataUnrounded(getItem(position));

        TextView tipTxt = (TextView) view.findViewById(R.id.item_poster_pre_tip_txt);
        // The counter is 1-based, so position 2 of 5 items reads "3 / 5".
        tipTxt.setText((position + 1) + " / " + getCount());

        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_poster_pre_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            // The Activity is finished before the event is posted, and the captured position tells
            // the receiver which poster to return to.
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();

                // 返回指定页面
                EventBus.getDefault().post(new PosterPreEvent(position));
            }
        });

        /**
         * 保存图片
         */
        View posterSaveLayout = view.findViewById(R.id.item_poster_pre_save_layout);
        posterSaveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检测本地存储读写权限
                PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);

                        // Gets a file path for this page's poster from its view and data, then
                        // hands that path to the gallery save.
                        String path = PosterHelper.getOrCreatePosterImage(posterImgView, infos);
                        PosterHelper.saveToGallery(context, path);
                    }
                });
            }
        });

        return view;
    }
}
