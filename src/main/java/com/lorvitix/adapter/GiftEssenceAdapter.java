/*
 * Shows one GiftEssenceView per GiftListBean and hands it the item's nested list of
 * GiftEssenceDetailInfo lists. getView reuses a recycled row's holder or creates and tags a new
 * one. It then passes the data on only when both the item and its list are non-null.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftEssenceDetailInfo;
import com.lorvitix.entity.GiftListBean;
import com.lorvitix.widget.gift.GiftEssenceView;

import java.util.List;

/**
 * 礼券精华索引数据 Adapter
 */
public class GiftEssenceAdapter extends BaseListAdapter<GiftListBean> {

    /**
     * 构造
     */
    public GiftEssenceAdapter(List<GiftListBean> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_essence, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftListBean listBean = getItem(position);
        // When the item or its list is null the view is left as it was, so a reused row keeps the
        // index it was last given.
        if (null != listBean) {
            List<List<GiftEssenceDetailInfo>> data = listBean.getShowdata();
            if (null != data) {
                // The outer list holds groups and each inner list holds the details of one group,
                // in the shape GiftEssenceView accepts.
                holder.giftEssenceView.setGiftEssenceIndex(data);
            }
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.gift_essence_view)
        GiftEssenceView giftEssenceView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
