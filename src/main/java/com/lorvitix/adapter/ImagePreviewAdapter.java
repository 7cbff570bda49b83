/*
 * Shows picked picture paths as thumbnails in one of three styles, usually followed by an add cell
 * that opens a camera-or-gallery dialog. The number of paths held by StringListManager decides
 * whether the add cell exists: once it reaches limitSize, getCount and getView both drop it.
 * Tapping a thumbnail opens a preview at its position. The delete button removes the path from
 * StringListManager, copies that list back into mItems, refreshes the view and posts a
 * CommunitySelectPicEvent.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtils;
import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.activity.PicSelectorActivity;
import com.lorvitix.dialog.ChoosePicDialog;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.CommunitySelectPicEvent;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.widget.SquaredImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePreviewAdapter extends BaseListAdapter<String> {

    /**
     * Style 1 has no add cell and hides the delete buttons; style 2 lowers limitSize to 3.
     */
    private int style = 0;//图片样式
    /**
     * Compared against the size of StringListManager, not against mItems.
     */
    private int limitSize = 6;//最多可选图片数量

    //图片大小
    private int imgSize = 100;

    public ImagePreviewAdapter(Context context, List<String> items) {
        super(context, items);
        // Subtracts dp2px(42) from the screen width and splits the rest into four; with a width of
        // 1080 and dp2px returning 126, each side is (1080 - 126) / 4 = 238.
        imgSize = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(42.0F)) / 4;
    }

    /*
     * 图片样式，取值为 0、1、2
     */
    public ImagePreviewAdapter(Context context, List<String> items, int style) {
        super(context, items);
        this.style = style;
        // An unknown style keeps the default imgSize of 100 and the limit of 6.
        switch (style) {
            case 1:
                imgSize = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(20.0F)) / 6;
                break;
            case 2:
                imgSize = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(38.0F)) / 3;
                break;
            case 0:
                imgSize = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(42.0F)) / 4;
                break;
            default:
                break;
        }
        if (style == 2) {
            limitSize = 3;
        }
        LogUtils.log(TAG, "limitSize:" + limitSize);
    }

    @Override
    public int getCount() {
        // At the limit no add cell is counted, whatever the style.
        if (StringListManager.getInstance().size() >= limitSize) {
            return mItems != null ? mItems.size() : 0;
        }
        if (style == 1) {
            return mItems != null ? mItems.size() : 0;
        } else {
            // Adds one cell for the add button; with null items, that cell is the only one.
            return mItems != null ? mItems.size() + 1 : 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.image_preview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //如果选择的图片已达上限，则不能显示添加按钮。
        if (StringListManager.getInstance().size() >= limitSize) {
            setData(holder, position);
        } else {
            //如果不是显示列表模式，则多一个添加按钮。
            if (style != 1) {
                // The add cell is always the last position, after every picture.
                if (position == getCount() - 1) {
                    holder.deleteImg.setVisibility(View.GONE);
                    holder.imgView.setImageResource(R.drawable.image_add);
                    holder.imgView.setScaleType(ImageView.ScaleType.CENTER);
                    if (style == 2) {
                        holder.imgView.setBackgroundResource(R.drawable.bg_selectaddimg2);
                    } else {
                        holder.imgView.setBackgroundResource(R.drawable.bg_selectaddimg);
                    }
                    holder.imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The limit is checked again at click time, because the count may have
                            // changed since the cell was bound.
                            if (StringListManager.getInstance().getItems().size() < limitSize) {
                                ChoosePicDialog dialog = new ChoosePicDialog(mContext);
                                dialog.setListener(new ChoosePicDialog.OnChoosePicListener() {
                                    @Override
                                    public void onCameraClick() {
                                        // The cast means the adapter must be built with an
                                        // Activity context for the add cell to work.
                                        PermissionHelper.getInstance().requestWithTip((Activity) mContext, PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                                            @Override
                                            public void onGrantedPermissionListener() {
                                                // The camera and gallery paths differ only in the
                                                // two boolean flags passed to the picker; both pass
                                                // limitSize.
                                                PicSelectorActivity.start(mContext, true, false, limitSize);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onGalleryClick() {
                                        PermissionHelper.getInstance().requestWithTip((Activity) mContext, PermissionEntryEnum.PICK_PIC, new OnGrantedPermissionListener() {
                                            @Override
                                            public void onGrantedPermissionListener() {
                                                PermissionHelper.getInstance().setListener(null);
                                                PicSelectorActivity.start(mContext, false, true, limitSize);
                                            }
                                        });
                                    }
                                });
                                dialog.show();
                            } else {
                                LogUtils.log(TAG, "最多不能超过六张图片");
                            }
                        }
                    });
                } else {
                    setData(holder, position);
                }
            } else {
                setData(holder, position);
            }
        }
        return convertView;
    }

    private void setData(ViewHolder holder, final int position) {
        final String item = getItem(position);
        // Resets the scale type and background that a recycled add cell may still carry, then
        // reapplies the thumbnail size.
        holder.imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imgView.setBackgroundDrawable(null);
        holder.imgView.getLayoutParams().height = imgSize;
        holder.imgView.getLayoutParams().width = imgSize;
        ImageLoaderHelper2.getInstance().displayWithLoadingListener("file://" + item, holder.imgView);
        holder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives the position, which matches the index of the path in
                // mItems.
                PicPreviewActivity.start(ImagePreviewAdapter.this.mContext, position, "post_type");
            }
        });
        if (style != 1) {
            holder.deleteImg.setVisibility(View.VISIBLE);
        } else {
            holder.deleteImg.setVisibility(View.GONE);
        }
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the path from the shared manager first, then rebuilds mItems from it so
                // that both lists stay equal.
                StringListManager.getInstance().remove(item);
                ImagePreviewAdapter.this.mItems.clear();
                ImagePreviewAdapter.this.mItems.addAll(StringListManager.getInstance().getItems());
                ImagePreviewAdapter.this.notifyDataSetChanged();

                EventBus.getDefault().post(new CommunitySelectPicEvent());
            }
        });
    }


    public class ViewHolder {
        @BindView(R.id.image_preview_item_img)
        public SquaredImageView imgView;
        @BindView(R.id.image_preview_item_delete_img)
        public ImageView deleteImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
