/*
 * Lists withdrawal amounts with one label each. The row at clickPos is drawn bold in the focused
 * colour and every other row normal. A tap sends message 1001 to the Handler with the row's
 * position and string. The caller later passes the selected position back through
 * notifyDataSetChanged(int), which moves the highlight.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;

import java.util.List;

public class WithdrawJifenbaoAdapter extends BaseListAdapter<String> {
    /**
     * This starts at 0, so the first row is highlighted until another position is passed in.
     */
    private int clickPos = 0;
    private final Handler mHandler;

    public WithdrawJifenbaoAdapter(Context context, List<String> dataList, Handler mhandler) {
        super(context, dataList);
        this.mHandler = mhandler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated and its holder stored in the tag only when no recycled view is
            // provided.
            convertView = View.inflate(mContext,R.layout.withdraw_listview_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String item = getItem(position);
        // A null or empty item leaves the label's text unchanged.
        if (!TextUtils.isEmpty(item)) {
            holder.centTxt.setText(item);
        }
        // Both branches set the typeface and both colours, which resets any look a recycled row
        // carried over.
        if (position == clickPos) {
            holder.centTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体
            holder.centTxt.setTextColor(getColor(R.color.withdraw_gridview_focused));
            holder.jifenbaoTxt.setTextColor(getColor(R.color.withdraw_gridview_focused));
        } else {
            holder.centTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.centTxt.setTextColor(getColor(R.color.withdraw_gridview_normal));
            holder.jifenbaoTxt.setTextColor(getColor(R.color.withdraw_gridview_normal));
        }

        // The listener is rebound each time so that the captured position and item belong to the
        // current row.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // The receiver reads arg1 for the position and obj for the string. 1001 is the
                // only code used here.
                msg.what = 1001;
                msg.arg1 = position;
                msg.obj = item;
                mHandler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * clickPos changes after super.notifyDataSetChanged(), and only later getView calls see the
     * new value.
     */
    public void notifyDataSetChanged(int clickPos) {
        super.notifyDataSetChanged();
        this.clickPos = clickPos;
    }

    /**
     * The three fields must match the ids that the binding class looks up, or binding fails.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.withdraw_centtxt)
        public TextView centTxt;
        @BindView(R.id.withdraw_jifenbaotxt)
        public TextView jifenbaoTxt;
        @BindView(R.id.withdraw_gridview_container)
        public LinearLayout container;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
