/*
 * Shows each HonorBean as a medal icon in a BaseQuickAdapter list row and opens a MedalDialog for
 * that medal when the row is tapped.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.dialog.MedalDialog;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

public class LevelRankMedalAdapter extends BaseQuickAdapter<HonorBean, ItemViewHolder> {

    public LevelRankMedalAdapter(List<HonorBean> datas) {
        // The layout id tells BaseQuickAdapter which item view to inflate for every row.
        super(R.layout.level_rank_medal_item, datas);
    }

    @Override
    protected void convert(ItemViewHolder helper, final HonorBean honor) {
        ImageView logImg = helper.getView(R.id.medal_small_list_item_img);
        ImageLoader.getInstance().display(honor.getIcon(), logImg, 0, R.drawable.transparent);
        // The listener is replaced on every bind, so a recycled row opens the medal it now shows
        // and not the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MedalDialog(mContext).show(honor);
            }
        });
    }
}
