/*
 * Builds one full-screen preview page per share image for a pager. createView picks the image
 * source and shows a "current / total" counter. Only for items whose is_share is 1, it also shows
 * a purchase entry and a share-reward label, whose texts come from the item's rebates and two
 * stored switches. Tapping the image closes the hosting Activity, and the save button asks for the
 * picture permission before copying the item's file to the gallery. The context passed in must be
 * an Activity, since both click handlers cast it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calreria.CalreRiaHelper;
import app.util.CommodityUtil;
import app.util.PreferenceStore;
import app.util.ShareRecommendUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import java.io.File;
import java.util.List;

public class ShareRecommendPreAdapter extends BasePagerAdapter<ShareRecommendImgInfo> {
    public final String className = getClass().getSimpleName();

    public ShareRecommendPreAdapter(Context context, List<ShareRecommendImgInfo> datas) {
        super(context, datas);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        final ShareRecommendImgInfo info = getItem(position);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_share_recommend_pre, null);


        ImageView shareCommodityImageView = (ImageView) itemView.findViewById(R.id.share_recommend_img);

        String path = info.getPath();
        // A shared item uses its local file when path names a file that exists; in every other
        // case, including non-shared items, the remote original is loaded through
        // ImageLoaderHelper2.
        if (info.getIs_share() == 1) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    shareCommodityImageView.setImageURI(Uri.fromFile(file)); // 显示本地
                } else {
                    ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getOriginal(), shareCommodityImageView);
                }
            } else {
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getOriginal(), shareCommodityImageView);
            }
        } else {
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getOriginal(), shareCommodityImageView);
        }

        shareCommodityImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        TextView preTipTextView = (TextView) itemView.findViewById(R.id.share_commodity_pre_tip_txt);
        // Positions are zero-based, so the first of 5 pages reads "1 / 5".
        preTipTextView.setText((position + 1) + " / " + getCount());

        TextView shareEntryTextView = (TextView) itemView.findViewById(R.id.share_commodity_entry_txt);
        LinearLayout shareEntryLinearLayout = (LinearLayout) itemView.findViewById(R.id.share_commodity_entry_layout);
        TextView shareRebateTextView = (TextView) itemView.findViewById(R.id.share_commodity_rebate_txt);

        if (info.getIs_share() == 1) {
            shareEntryLinearLayout.setVisibility(View.VISIBLE);
            shareEntryLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the share recommendation for this item; info is final so the listener
                    // can still use it after createView returns.
                    CalreRiaHelper.getInstance().openShareRecommend(context, info);
                }
            });

            // 设置文字和背景
            if (CommodityUtil.isNonZero(info.getRebate())) {
                // With a non-zero rebate, both stored flags (each true when never set) must be
                // true to show the detail text; if either is false, the entry shows the
                // self-purchase rebate amount on the alternate background instead.
                boolean control_commodity_native = PreferenceStore.getBoolean("control_commodity_native", true);
                boolean commodity_switch = PreferenceStore.getBoolean("commodity_switch", true);
                if (control_commodity_native && commodity_switch) {
                    shareEntryTextView.setText("查看商品详情");
                    shareEntryLinearLayout.setBackgroundResource(R.drawable.shape_share_recommend_entry_commodity);
                } else {
                    shareEntryTextView.setText("自购返" + info.getRebate() + "元");
                    shareEntryLinearLayout.setBackgroundResource(R.drawable.shape_share_recommend_entry_commodity_bc);
                }
            } else {
                // A zero rebate always falls back to the detail text on the plain background.
                shareEntryLinearLayout.setBackgroundResource(R.drawable.shape_share_recommend_entry_commodity);
                shareEntryTextView.setText("查看商品详情");
            }

            // The share-reward label is shown only for a non-zero share_rebate and hidden
            // otherwise, so a reused page carries no stale label.
            if (CommodityUtil.isNonZero(info.getShare_rebate())) {
                shareRebateTextView.setVisibility(View.VISIBLE);
                shareRebateTextView.setText("分享赚" + info.getShare_rebate() + "元");
            } else {
                shareRebateTextView.setVisibility(View.GONE);
            }

        } else {
            shareEntryLinearLayout.setVisibility(View.GONE);
            shareRebateTextView.setVisibility(View.GONE);
        }

        View saveLinearLayout = itemView.findViewById(R.id.share_commodity_pre_save_layout);
        ImageView saveTextView = (ImageView) itemView.findViewById(R.id.share_recommend_pre_save_img);
        if (info.getIs_share() == 1) {
            saveTextView.setImageResource(R.drawable.icon_poster_pre_save);
        } else {
            saveTextView.setImageResource(R.drawable.icon_poster_pre_save);
        }
        saveLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save waits for the picture permission; all of the work happens in the
                // granted callback.
                PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // Clears the listener held by PermissionHelper once it has fired.
                        PermissionHelper.getInstance().setListener(null);
                        // The path is read again at tap time; an empty path saves nothing and
                        // shows no toast, so only items that carry a path can be saved.
                        String path = info.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            ShareRecommendUtil.saveToGallery(context, path);
                            ToastUtil.showToast("商品图片已保存到手机");
                        }
                    }
                });
            }
        });
        return itemView;
    }
}
