/*
 * Lists essence groups, one GiftEssenceView per row. Each GiftEssenceDetailInfos item supplies its
 * show-data list, which is handed whole to the row's view. Rows are recycled through the holder
 * stored in the view tag, so only new rows are inflated.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftEssenceDetailInfo;
import com.lorvitix.entity.GiftEssenceDetailInfos;
import com.lorvitix.widget.gift.GiftEssenceView;

import java.util.List;

public class GiftFilterEssenceAdapter extends BaseListAdapter<GiftEssenceDetailInfos> {


    public GiftFilterEssenceAdapter(List<GiftEssenceDetailInfos> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_filter_essence, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Two null checks guard the update: a null item or a null show-data list skips
        // setGiftEssence. In either case a recycled row keeps displaying the essence list it had
        // before.
        final GiftEssenceDetailInfos essenceDetailInfos = getItem(position);
        if (essenceDetailInfos != null) {
            final List<GiftEssenceDetailInfo> showDatas = essenceDetailInfos.getShowdata();
            if (showDatas != null) {
                // The view gets the list as returned by getShowdata; an empty list is passed on
                // unchanged.
                holder.essenceView.setGiftEssence(showDatas);
            }
        }
        return convertView;
    }

    /**
     * Its one field is filled by GiftFilterEssenceAdapter$ViewHolder_ViewBinding from the
     * gift_essence_view id.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.gift_essence_view)
        GiftEssenceView essenceView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
