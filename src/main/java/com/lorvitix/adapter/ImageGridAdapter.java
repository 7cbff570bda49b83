/*
 * Feeds a grid of local image files, with an optional camera cell in front of them, to an
 * AdapterView. While showCamera is on, getCount, getItem, getItemViewType and getView all treat
 * position 0 as the camera cell, and position n maps to image n-1. The selection is a list of
 * ImageFile objects that ViewHolder.bindData reads to draw the check indicator and mask. select,
 * setData and setDefaultSelected change that list and then refresh the grid.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.ImageFile;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * View type values returned by getItemViewType; getViewTypeCount reports two so that recycled
     * camera and image views are kept apart.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;
    private final Context mContext;

    private final LayoutInflater mInflater;
    private boolean showCamera = true;
    private boolean showSelectIndicator = true;
    //    图片集
    private List<ImageFile> mImages = new ArrayList<>();

    //    已经被选择图片集
    private final List<ImageFile> mSelectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
    }

    /**
     * Linear scan comparing paths without regard to case; returns the first match, or null when
     * the list is empty or no image has that path.
     */
    private ImageFile getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (ImageFile image : mImages) {
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The camera cell is inflated anew on each call and carries no holder; getItem returns
        // null for it.
        if (isShowCamera() && position == 0) {
            return mInflater.inflate(R.layout.list_item_camera, parent, false);
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_image, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // Reuse relies on the ViewHolder constructor having stored itself as the view's tag.
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder != null) {
            holder.bindData(getItem(position));
        }

        return convertView;
    }

    /**
     * 选择某个图片，改变选择状态
     */
    public void select(ImageFile image) {
        // Toggles, so a second call with the same image removes it again; contains and remove
        // depend on ImageFile equality.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置图片数据，并清空已选择的图片
     */
    public void setData(List<ImageFile> images) {
        // The selection is cleared first, so no image from the old list stays selected.
        mSelectedImages.clear();

        if (images != null && images.size() > 0) {
            // The caller's list is kept by reference, not copied, so later changes to it appear on
            // the next refresh.
            mImages = images;
        } else {
            // A null or empty argument replaces the current list with a new empty one.
            mImages = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * 通过图片路径设置默认选择
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        // Paths with no matching image are skipped, so the selection can end up smaller than
        // resultList; a null resultList throws in the loop.
        mSelectedImages.clear();
        for (String path : resultList) {
            ImageFile image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }


    public void setShowCamera(boolean b) {
        if (showCamera == b) return;

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    @Override
    public int getCount() {
        // Example: with 5 images and the camera on, the grid has 6 cells, and position 0 is the
        // camera.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ImageFile getItem(int position) {
        if (showCamera) {
            if (position == 0) {
                return null;

            }
            // Shifts back by one to skip the camera cell, so position 3 reads mImages index 2.
            return mImages.get(position - 1);

        } else {
            return mImages.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    /**
     * Only stores the flag; it takes effect when cells are next bound, because no refresh is
     * triggered here.
     */
    public void showSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    public class ViewHolder {
        @BindView(R.id.image_gird_item_image)
        public ImageView image;
        @BindView(R.id.image_gird_item_check)
        public ImageView indicator;
        @BindView(R.id.image_gird_item_mask)
        public View mask;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * Null data, as for the camera position, leaves the view untouched.
         */
        public void bindData(final ImageFile data) {
            if (data == null) return;

            // 处理单选和多选状态
            if (showSelectIndicator) {

                indicator.setVisibility(View.VISIBLE);
                if (mSelectedImages.contains(data)) {
                    // 设置选中状态

                    indicator.setImageResource(R.drawable.selected_pic);
                    mask.setVisibility(View.VISIBLE);
                } else {
                    // 未选择

                    indicator.setImageResource(android.R.color.transparent);
                    mask.setVisibility(View.GONE);
                }
            } else {
                indicator.setVisibility(View.GONE);
            }
            File imageFile = new File(data.path);
            if (imageFile.exists()) {
                // Cells are made square at a third of the screen width, so on a 1080-pixel-wide
                // screen each side is 360 pixels.
                int height = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                image.getLayoutParams().height = height;
                image.getLayoutParams().width = height;
                // 显示图片
                ImageLoaderHelper2.getInstance().displayWithLoadingListener("file://" + data.path, image);

            } else {
                // A path whose file no longer exists shows an error drawable and is not loaded.
                image.setImageResource(R.drawable.default_error);
            }
        }
    }
}
