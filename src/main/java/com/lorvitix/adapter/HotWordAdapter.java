/*
 * Binds each hot word's title into a row and, on click, posts that word object to the default
 * EventBus.
 */
package com.lorvitix.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.HotWordDetails;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 首页热词横向列表：点击把该热词交给 MainActivity 跳转
 */
public class HotWordAdapter extends BaseQuickAdapter<HotWordDetails.HotWordDetailInfos, ItemViewHolder> {

    public HotWordAdapter(List<HotWordDetails.HotWordDetailInfos> data) {
        super(R.layout.item_hot_word, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, final HotWordDetails.HotWordDetailInfos item) {
        // A null item gets no text and no listener.
        if (item != null) {
            helper.setText(R.id.hot_word_txt, item.getTitle());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is the item itself, so subscribers must take
                    // HotWordDetails.HotWordDetailInfos, or a supertype, to receive it.
                    EventBus.getDefault().post(item);
                }
            });
        }
    }
}
