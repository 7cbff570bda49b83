/*
 * Lists image folders for a picker, with a synthetic "all images" entry at row 0 ahead of the real
 * folders. getCount adds one for that entry, and getItem and getView shift the index down by one
 * to reach mFolders. Row 0 shows the external storage root, the total image count summed over all
 * folders, and the first folder's cover. Other rows go through ViewHolder.bindFolder. lastSelected
 * marks one row with the indicator, and setSelectIndex changes it and redraws.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.ImageFolder;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageFolderAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * setData stores the caller's list itself here, not a copy, so later changes to that list show
     * up in the adapter.
     */
    private List<ImageFolder> mFolders = new ArrayList<>();
    /**
     * Index of the selected row in adapter terms, where 0 is the "all" entry. It starts on that
     * entry.
     */
    private int lastSelected = 0;
    private final LayoutInflater mInflater;

    public ImageFolderAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 从图片文件夹中获取所有图片的数量
     */
    private int getTotalImageSize() {
        int result = 0;
        // Folders with null images add nothing. For example, folders with 5, null and 7 images
        // give a total of 12.
        if (mFolders != null && mFolders.size() > 0) {
            for (ImageFolder folder : mFolders) {
                if (folder.images != null) {
                    result += folder.images.size();
                }
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        // With three folders the count is 4: row 0 is the "all" entry and rows 1 to 3 are the
        // folders.
        return mFolders.size() + 1;
    }

    @Override
    public ImageFolder getItem(int i) {
        // Row 0 has no ImageFolder behind it, so null is returned. Row i maps to mFolders.get(i -
        // 1), so getItem(2) is the second folder.
        if (i == 0) return null;
        return mFolders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The ViewHolder constructor stores itself in the view's tag, so a recycled view always
        // hands back its holder here.
        if (holder != null) {
            if (i == 0) {
                holder.path.setText(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
                // The name shows the "all" label followed by the total count and the unit string
                // in parentheses, such as " (12" plus the unit plus ")".
                holder.name.setText(mContext.getString(R.string.folder_all) +
                        String.format(Locale.getDefault(), " (%d%s)", getTotalImageSize(),
                                mContext.getString(R.string.photo_unit)));
                // The "all" entry borrows the first folder's cover. With no folders, or a first
                // folder with no cover, the recycled image view keeps whatever it showed before.
                if (mFolders.size() > 0) {
                    ImageFolder f = mFolders.get(0);
                    if (f.cover != null) {
                        ImageLoaderHelper2.getInstance()
                                .displayWithLoadingListener("file://" + f.cover.path, holder.cover);
                    }
                }
            } else {
                holder.bindFolder(getItem(i));
            }

            // The indicator is set on every bind, because recycled views would otherwise keep a
            // stale mark.
            if (lastSelected == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    public void setData(List<ImageFolder> folders) {
        // A null or empty input clears the list the adapter currently holds, in place, instead of
        // replacing it.
        if (folders != null && folders.size() > 0) {
            mFolders = folders;
        } else {
            mFolders.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectIndex(int i) {
        // Selecting the row that is already selected skips the redraw.
        if (lastSelected == i) return;

        lastSelected = i;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return lastSelected;
    }

    public class ViewHolder {
        /**
         * ButterKnife fills these fields from the row layout in the constructor.
         */
        @BindView(R.id.cover)
        public ImageView cover;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.path)
        public TextView path;
        @BindView(R.id.indicator)
        public ImageView indicator;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Tagging the row view with this holder lets getView reuse the holder when the view is
            // recycled.
            view.setTag(this);
        }

        public void bindFolder(ImageFolder folder) {
            if (folder == null) return;
            // The name is set here and then overwritten just below with the count suffix.
            name.setText(folder.name);
            path.setText(folder.path);
            if (folder.images != null) {
                name.setText(folder.name +
                        String.format(Locale.getDefault(), " (%d%s)", folder.images.size(),
                                mContext.getString(R.string.photo_unit)));
            } else {
                // A folder with no image list shows "*" in place of a count.
                name.setText(folder.name + "*" + mContext.getString(R.string.photo_unit));
            }
            if (folder.cover != null) {
                ImageLoaderHelper2.getInstance().displayWithLoadingListener("file://" + folder.cover.path, cover);
            } else {
                cover.setImageResource(R.drawable.default_error);
            }
        }
    }
}
