/*
 * getView rebuilds each row from scratch, adding one TextView per key-value pair, while the type,
 * page and loading fields are only held here for callers through plain getters and setters.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.InExDetails.InExDetail;
import com.lorvitix.entity.KeyValueInfo;

import java.util.List;

/**
 * 收支明细列表：一条明细一行，每个键值对占一行文字；一页一个 tab 类型，记住页码与加载状态
 */
public class InExDetailAdapter extends BaseListAdapter<InExDetail> {
    /**
     * Default tab type 1 and page 1 until the caller sets them.
     */
    private int type = 1;
    private int page = 1;
    private boolean isLoading = false;

    public InExDetailAdapter(Context context, List<InExDetail> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getItemView(R.layout.item_inex_detail, parent);
        }
        // No holder is used: the container is looked up on every bind.
        LinearLayout container = (LinearLayout) convertView.findViewById(R.id.inex_detail_container);
        // Clearing first matters because a recycled row still holds the previous record's lines; a
        // record with three pairs ends with exactly three lines.
        container.removeAllViews();
        InExDetail detail = getItem(position);
        if (detail != null && detail.getList() != null) {
            for (KeyValueInfo info : detail.getList()) {
                TextView textView = new TextView(getContext());
                // A null key or value prints as empty text on its side of the colon.
                textView.setText(strNoNull(info.getKey()) + "：" + strNoNull(info.getValue()));
                container.addView(textView);
            }
        }
        return convertView;
    }

    public int getType() {
        return type;
    }

    public void setTabType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
