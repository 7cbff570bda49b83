/*
 * Shows withdrawal amounts as grid cells. Each cell shows the raw string and the string with "00"
 * appended. The cell at clickPos is bold in the focused colour, and all other cells are normal. A
 * tap does not move the highlight. It posts message 1001 carrying position and item to the given
 * Handler. The caller then passes the chosen position back through notifyDataSetChanged(int).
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

public class WithdrawMakingCashAdapter extends BaseListAdapter<String> {
    /**
     * This defaults to 0, so the first cell is highlighted until a position is passed in.
     */
    private int clickPos = 0;
    /**
     * Every tap goes to this handler, so it must not be null.
     */
    private final Handler mHandler;

    public WithdrawMakingCashAdapter(Context context, List<String> dataList, Handler mhandler) {
        super(context, dataList);
        this.mHandler = mhandler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only when no recycled view is offered. Otherwise the holder comes back
        // from the view's tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_withdrawmaking_cash, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String item = getItem(position);
        // strNoNull keeps a null item from reaching the label.
        holder.centTxt.setText(strNoNull(item));
        if (!TextUtils.isEmpty(item)) {
            // The amount is scaled by 100 as text, for example "12" becomes "1200". Null or empty
            // items skip this step.
            holder.cent2Txt.setText(item + "00");
        }

        // Both branches set the typeface and the colours, so recycled cells lose their previous
        // look.
        if (position == clickPos) {
            holder.centTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体
            holder.cent2Txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体

            holder.centTxt.setTextColor(getColor(R.color.withdraw_gridview_focused));
            holder.cent2Txt.setTextColor(getColor(R.color.withdraw_gridview_focused));
            holder.jifenbaoTxt.setTextColor(getColor(R.color.withdraw_gridview_focused));
            holder.zbiTxt.setTextColor(getColor(R.color.withdraw_gridview_focused));
        } else {
            holder.centTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.cent2Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            holder.centTxt.setTextColor(getColor(R.color.withdraw_gridview_normal));
            holder.cent2Txt.setTextColor(getColor(R.color.withdraw_gridview_normal));
            holder.jifenbaoTxt.setTextColor(getColor(R.color.withdraw_gridview_normal));
            holder.zbiTxt.setTextColor(getColor(R.color.withdraw_gridview_normal));
        }
        // The listener is rebound on each bind so that the captured position and item match the
        // visible cell.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // Receivers read arg1 as the position and obj as the item string. 1001 is the only
                // code this adapter sends.
                msg.what = 1001;
                msg.arg1 = position;
                msg.obj = item;
                mHandler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * clickPos is assigned after the super call, so only getView calls made after this method
     * returns see it.
     */
    public void notifyDataSetChanged(int clickPos) {
        super.notifyDataSetChanged();
        this.clickPos = clickPos;
    }

    /**
     * These fields are filled by the matching ViewBinding class, and their ids must exist in
     * item_withdrawmaking_cash.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.withdraw_centtxt)
        public TextView centTxt;
        @BindView(R.id.withdraw_cent2txt)
        public TextView cent2Txt;
        @BindView(R.id.withdraw_jifenbaotxt)
        public TextView jifenbaoTxt;
        @BindView(R.id.withdraw_zbitxt)
        public TextView zbiTxt;
        @BindView(R.id.withdraw_gridview_container)
        public LinearLayout container;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
