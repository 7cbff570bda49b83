/*
 * Builds the pages of a full-screen share image preview. Each page shows the entry's poster from a
 * local path when one exists and otherwise its remote picture, plus a "n / total" counter, a save
 * button and a selection tick. Saving goes through a permission request and acts only once it is
 * granted. Toggling the tick changes the entry's flag and posts an event carrying the whole list.
 * The context must be an Activity, since taps on the image and the save button cast it.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommodityUtil;
import app.util.LogUtils;
import app.util.ShareRecommendUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ShareCommodityImgInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.ShareCommoditySelectedEvent;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareCommodityPreAdapter extends BasePagerAdapter<ShareCommodityImgInfo> {
    public final String logTag = getClass().getSimpleName();
    /**
     * Folded into the saved file name for entries without a poster, and stays null unless
     * setSaveDir is called first.
     */
    public String saveDir;

    public ShareCommodityPreAdapter(Context context, List<ShareCommodityImgInfo> datas) {
        super(context, datas);
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        final ShareCommodityImgInfo item = getItem(position);
        // With a null parent, the layout params declared on the layout's root are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_share_commodity_pre, null);

        ImageView shareRecommendImg = (ImageView) itemView.findViewById(R.id.share_recommend_img);
        String imgPath = item.getPic_poster();
        // isEmpty covers both null and "", so either one falls back to loading the remote picture.
        if (TextUtils.isEmpty(imgPath)) {
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getPic(), shareRecommendImg);
        } else {
            LogUtils.log(logTag, "path:" + imgPath);
            File file = new File(imgPath);
            shareRecommendImg.setImageURI(Uri.fromFile(file));
        }

        shareRecommendImg.setOnClickListener(new View.OnClickListener() {
            // Tapping the picture closes the host screen.
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        TextView tipTxt = (TextView) itemView.findViewById(R.id.share_commodity_pre_tip_txt);
        // position is zero-based, so the first of five pages reads "1 / 5".
        tipTxt.setText(position + 1 + " / " + getCount());

        View saveLayout = itemView.findViewById(R.id.share_commodity_pre_save_layout);
        ImageView saveImg = (ImageView) itemView.findViewById(R.id.share_recommend_pre_save_img);
        saveImg.setImageResource(R.drawable.icon_poster_pre_save);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.getInstance().requestWithTip(((Activity) context), PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // Clears the listener stored on the shared PermissionHelper instance once
                        // it has fired.
                        PermissionHelper.getInstance().setListener(null);

                        String imgPath = item.getPic_poster();
                        // A poster already on disk is handed to the gallery as it is.
                        if (!TextUtils.isEmpty(imgPath)) {
                            ShareRecommendUtil.saveToGallery(context, imgPath);
                            ToastUtil.showToast("商品图片已保存到手机");
                        } else {
                            // 预加载图片
                            ImageLoaderHelper2.getInstance().preloadImage(item.getPic());
                            // Without a poster, the loader's cached file for the remote picture is
                            // copied into the image directory under a name built from saveDir and
                            // the entry's index. That copy is then saved to the gallery.
                            String sourcePath = ImageLoaderHelper2.getInstance().getCachePath(item.getPic());
                            String filePath = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(saveDir, item.getIndex());
                            FileUtil.copyFile(sourcePath, filePath);
                            ShareRecommendUtil.saveToGallery(context, filePath);

                            ToastUtil.showToast("商品图片已保存到手机");
                        }
                    }
                });
            }
        });

        final View selectLayout = itemView.findViewById(R.id.share_recommend_pre_select_layout);
        final ImageView selectImg = (ImageView) itemView.findViewById(R.id.share_recommend_pre_select_img);
        if (item.isSelected()) {
            selectImg.setImageResource(R.drawable.icon_share_commodity_selected);
        } else {
            selectImg.setImageResource(R.drawable.icon_share_commodity_unselected);
        }
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the entry object and updates only this page's icon.
                if (item.isSelected()) {
                    item.setSelected(false);
                    selectImg.setImageResource(R.drawable.icon_share_commodity_unselected);
                } else {
                    item.setSelected(true);
                    selectImg.setImageResource(R.drawable.icon_share_commodity_selected);
                }
                // The event carries every item after each toggle, not just this one, so
                // subscribers see the full selection state.
                EventBus.getDefault().post(new ShareCommoditySelectedEvent(getItems()));
            }
        });

        return itemView;
    }
}
