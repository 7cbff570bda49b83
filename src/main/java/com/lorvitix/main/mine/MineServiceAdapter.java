/*
 * Renders MissionDetails.MissionDetailInfos items as rows with an icon, a title and an optional
 * tip line, reusing recycled rows through a ViewHolder kept in each row's tag.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.entity.MissionDetails;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * 我的界面 实用工具 适配器
 */
public class MineServiceAdapter extends BaseListAdapter<MissionDetails.MissionDetailInfos> {

    public MineServiceAdapter(List<MissionDetails.MissionDetailInfos> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and get a holder stored as their tag, while recycled rows reuse
        // that holder; every view that setData touches must therefore be set on both branches of
        // each condition.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_mine_service, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, MissionDetails.MissionDetailInfos item) {
        // Concatenating with "" turns a null icon into the text "null" instead of passing null to
        // the loader.
        ImageLoaderHelper2.getInstance().displayWithLoadingListener("" + item.getIcon(), holder.imgView);
        holder.txtName.setText(item.getTitle());
        // Only titles that contain one of the two listed substrings show the description. Other
        // rows make the tip INVISIBLE, which keeps its space, and this also clears a tip left over
        // from a recycled row.
        if (item.getTitle().contains("电话") || item.getTitle().contains("QQ")) {
            holder.tipTxt.setVisibility(View.VISIBLE);
            holder.tipTxt.setText(item.getDescription());
        } else {
            holder.tipTxt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Its ids match the lookups in MineServiceAdapter$ViewHolder_ViewBinding, which fills these
     * fields.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.mine_service_img)
        public ImageView imgView;
        @BindView(R.id.mine_service_txt)
        public TextView txtName;
        @BindView(R.id.mine_service_tip_txt)
        public TextView tipTxt;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
