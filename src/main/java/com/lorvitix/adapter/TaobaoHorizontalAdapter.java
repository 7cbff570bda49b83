/*
 * Lays out detail info items as cells of a horizontal list, each one fifth of the screen wide.
 * getView reuses cells through a ViewHolder kept as the view's tag and fills each cell with the
 * item's column name and logo image.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.MyTaobaoDetails;
import com.lorvitix.helper.ImageLoader;
import app.util2.DeviceUtil;

import java.util.List;

public class TaobaoHorizontalAdapter extends BaseListAdapter<MyTaobaoDetails.MyTaobaoDetailInfos> {

    private int itemWidth;

    public TaobaoHorizontalAdapter(Context context, List<MyTaobaoDetails.MyTaobaoDetailInfos> datas) {
        super(context, datas);
        // Computed once from the screen width, e.g. a 1080 px screen gives 216 px per cell, so
        // five cells span the width.
        itemWidth = DeviceUtil.getScreenWidth() / 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mine_taobaohorizontal_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyTaobaoDetails.MyTaobaoDetailInfos info = getItem(position);
        // A null item leaves the cell's views untouched, so a recycled cell keeps its previous
        // text and image.
        if (info != null) {
            String txt = info.getColumn_name();
            // An empty or null name clears the text so a recycled cell does not show the old name.
            if (TextUtils.isEmpty(txt)) {
                holder.itemTxt.setText("");
            } else {
                holder.itemTxt.setText(txt);
            }
            ImageLoader.getInstance().displayImage(info.getLogo_url(), holder.itemImg);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.mine_taobaohorizontal_container)
        LinearLayout container;
        @BindView(R.id.mine_taobaoitemtxt)
        TextView itemTxt;
        @BindView(R.id.mine_taobaoitemimg)
        ImageView itemImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            container.getLayoutParams().width = itemWidth;
        }
    }
}
