/*
 * Binds each list of shortcut entries in the adapter's data into a horizontal LinearLayout.
 * RowGrouper splits the list into arrays, and each array becomes one FirstIndexShortCutItemView
 * that is a fifth of the screen wide, so five of them span the screen.
 */
package com.lorvitix.main.index.first;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util.CommonUtil;
import app.util.RowGrouper;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 首页快捷入口item 适配器。
 */
public class FirstIndexShortCutItemAdapter extends BaseAdapter<List<FirstIndexShortCutInfo>, BaseAdapterHolder> {

    public FirstIndexShortCutItemAdapter(@Nullable List<List<FirstIndexShortCutInfo>> data) {
        super(R.layout.item_first_index_short_cut_item, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, List<FirstIndexShortCutInfo> item) {
        if (item != null) {
            LinearLayout linearLayout = helper.getView(R.id.item_first_index_short_cut_item);
            // The holder's layout may still hold item views from an earlier bind, so it is emptied
            // before the new views are added.
            linearLayout.removeAllViews();
            // 按两个一行对具体内容进行分组
            List<FirstIndexShortCutInfo[]> itemList = new ArrayList<>();
            RowGrouper.pairShortCuts(item, itemList);
            for (int i = 0; i < itemList.size(); i++) {
                FirstIndexShortCutItemView shortCutView = new FirstIndexShortCutItemView(mContext);
                shortCutView.setData(itemList.get(i));
                // Turning off clipping lets a child, such as a corner badge, draw past its own
                // bounds.
                shortCutView.setClipChildren(false);
                // This width matches the one the item view gives its own root in initView; for
                // example, a 1080 px screen gives 216 px per column.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.getScreenWidth() / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
                shortCutView.setLayoutParams(layoutParams);
                linearLayout.addView(shortCutView);
            }
        }
    }
}
