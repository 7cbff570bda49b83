/*
 * Binds each hot keyword to a text row. On click it posts the keyword object to the default
 * EventBus for any subscriber to act on, and it tracks clicks for the first three positions.
 */
package com.lorvitix.main.index.first;

import android.view.View;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexKeywordInfo;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirstIndexKeywordAdapter extends BaseAdapter<FirstIndexKeywordInfo, BaseAdapterHolder> {

    public FirstIndexKeywordAdapter(@Nullable List<FirstIndexKeywordInfo> data) {
        super(R.layout.item_first_index_keyword, data);
    }

    @Override
    public void convert(final BaseAdapterHolder holder, final FirstIndexKeywordInfo info) {
        // Null entries get no text and no click listener.
        if (info == null) {
            return;
        }
        holder.setText(R.id.item_first_index_keyword_txt, info.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(info);
                // The position is read at click time, and positions 0 to 2 record tab1_hot1 to
                // tab1_hot3.
                if(holder.getAdapterPosition() < 3) {
                    StatisticsHelper.getInstance().trackEvent(mContext, "tab1_hot" + (holder.getAdapterPosition() + 1));
                }
            }
        });
    }

}
