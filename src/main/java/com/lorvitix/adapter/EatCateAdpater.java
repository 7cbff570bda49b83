/*
 * Lays out food category tiles, each with a rounded image and a title, sized so four fit across
 * the screen. getView reuses tagged holders and setData fills each tile. Tapping a tile opens
 * EatCateActivity with the adapter's cate_id as a string, an empty second argument, and the tapped
 * category's id and title.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.EatCategoryDetail;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.ui.activity.eat.EatCateActivity;
import app.util2.DensityUtil;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;

import java.util.List;

public class EatCateAdpater extends BaseListAdapter<EatCategoryDetail> {

    /**
     * Parent category id, passed unchanged with every tile's tap.
     */
    private int cate_id;

    public EatCateAdpater(List<EatCategoryDetail> commodityInfos, int cate_id) {
        super(commodityInfos);
        this.cate_id = cate_id;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_eat_cate, parent);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        EatCategoryDetail data = getItem(position);
        setData(vh, position, data);
        return convertView;
    }

    private void setData(ViewHolder vh, int position, final EatCategoryDetail category) {
        if(category!=null){
            // Any exception while binding is logged with its message, and the tile keeps whatever
            // it showed before.
            try {
                vh.eatCateTitleTxt.setText(strNoNull(category.getTitle()));
                // Corner radius of 4dp converted to pixels for the rounded image.
                ImageLoader.getInstance().displayRound(category.getApp_picurl(), vh.eatCateImg, DensityUtil.dip2px(4.0F));
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cate_id + "" turns the int into text, for example 12 becomes "12".
                        EatCateActivity.startActivity(mContext, cate_id + "", "", category.getId(), category.getTitle());
                    }
                });
            } catch (Exception e) {
                LogUtils.e(TAG, "============" + e.getMessage());
            }
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.eat_cate_img)
        ImageView eatCateImg;
        @BindView(R.id.eat_cate_title_txt)
        TextView eatCateTitleTxt;
        @BindView(R.id.eat_cate_layout)
        RelativeLayout eatCateLayout;

        /**
         * Tile width example: on a 1080px screen where 15dp converts to 45px, (1080 − 45) / 4 =
         * 1035 / 4 = 258px, and integer division drops the remainder of 3.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // four items per row
            eatCateLayout.getLayoutParams().width = (ScreenUtils.getScreenWidth() - DensityUtil.dip2px(15.0F)) / 4;
        }
    }

}
