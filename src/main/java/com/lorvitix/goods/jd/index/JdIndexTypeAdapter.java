/*
 * A list adapter for category entries, where each row shows the entry's logo and title. `getView`
 * inflates `item_jd_index_type` when no recycled row is available and stores a ViewHolder as the
 * view's tag. Recycled rows reuse that holder, and `setData` refills it for the current position.
 */
package com.lorvitix.goods.jd.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * Func: 京东首页 类别adapter
 */
public class JdIndexTypeAdapter extends BaseListAdapter<JdIndexTypeInfo> {


    public JdIndexTypeAdapter(List<JdIndexTypeInfo> data) {
        super(data);
    }

    /**
     * The logo is loaded asynchronously through `ImageLoaderHelper2`, while the title is set
     * directly.
     */
    private void setData(ViewHolder holder, int position, JdIndexTypeInfo item) {
        // 加载图片
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getLogo(), holder.imgView);
        holder.txtName.setText(item.getTitle());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JdIndexTypeAdapter.ViewHolder holder = null;
        // A null `convertView` means there is no recycled row, so a new one is inflated and tagged
        // with its holder.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_jd_index_type, parent);
            holder = new JdIndexTypeAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // This cast relies on every row from this adapter having been tagged with its holder
            // when it was created above.
            holder = (JdIndexTypeAdapter.ViewHolder) convertView.getTag();
        }
        // Data is set on both paths, so a recycled row never keeps the previous item's logo or
        // title.
        setData(holder, position, getItem(position));
        return convertView;
    }

    /**
     * The fields are public and annotated so that `JdIndexTypeAdapter$ViewHolder_ViewBinding` can
     * assign them.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.index_category_item_imgView)
        public ImageView imgView;
        @BindView(R.id.index_category_item_txtName)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
