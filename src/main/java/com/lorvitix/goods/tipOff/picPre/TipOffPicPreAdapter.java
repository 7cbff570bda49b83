/*
 * Builds each preview page. A page shows one picture and its "n / total" position, closes the
 * activity when the picture is tapped, and has a save control that copies the cached image into
 * the device's DCIM folder. createView builds the page for one position from the list item. The
 * tip-off id given at construction is used only to name saved files.
 */
package com.lorvitix.goods.tipOff.picPre;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommodityUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.BasePagerAdapter;
import com.lorvitix.common.bean.TipOffPicInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.util.List;

public class TipOffPicPreAdapter extends BasePagerAdapter<TipOffPicInfo> {
    public final String TAG = getClass().getSimpleName();
    /**
     * Joined with each picture's index to build the saved file's name.
     */
    public String tipOffId;

    public TipOffPicPreAdapter(Context context, String tipOffId, List<TipOffPicInfo> list) {
        super(context, list);
        this.tipOffId = tipOffId;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View preLayout;
        final TipOffPicInfo picInfo = getItem(position);
        // With a null parent, the inflated root's layout params from XML are not applied.
        preLayout = LayoutInflater.from(context).inflate(R.layout.item_tip_off_pic_pre, null);
        ImageView imageView = (ImageView) preLayout.findViewById(R.id.tip_off_pic_pre_img);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(picInfo.getPic(), imageView);

        // The context is cast to Activity here and in the save handler, so the adapter must be
        // built with an Activity.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        TextView textView = (TextView) preLayout.findViewById(R.id.tip_off_pic_pre_tip_txt);
        // Positions are zero-based, so the third of five pages reads "3 / 5".
        textView.setText((position + 1) + " / " + getCount());

        View saveLayout = preLayout.findViewById(R.id.tip_off_pic_pre_save_layout);
        final ImageView saveImg = (ImageView) preLayout.findViewById(R.id.tip_off_pic_pre_save_img);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy runs only in the callback after the permission is granted, so nothing
                // is written while the permission is denied.
                PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.TIP_OFF, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // Clears the listener held by the helper singleton so it stops pointing at
                        // this page's callback.
                        PermissionHelper.getInstance().setListener(null);
                        ImageLoaderHelper2.getInstance().preloadImage(picInfo.getPic());
                        // The source is the image loader's cache file for the picture URL. The
                        // target is the DCIM directory plus a name built from the tip-off id and
                        // the picture's index.
                        FileUtil.copyFile(ImageLoaderHelper2.getInstance().getCachePath(picInfo.getPic()), CommodityUtil.getDcimDir() + CommodityUtil.buildTipOffFileName(tipOffId, picInfo.getIndex()));
                        ToastUtil.showToast("图片已保存到相册~");
                    }
                });
            }
        });
        return preLayout;
    }
}
