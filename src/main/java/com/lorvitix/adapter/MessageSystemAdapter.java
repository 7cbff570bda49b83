/*
 * Shows system messages in a list, each row with a message view, a time and a clickable container.
 * getView reuses recycled rows through the holder kept in the view tag, and setData fills the row
 * and stores the row position on the container. A click reads that position back, fetches the
 * current item and passes it to CommonUtil.handleMessageClick only if its type suits the channel
 * set through setChannel. The refresh, loading and page fields are only stored here for the
 * caller's paging logic.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.entity.MessageSystemListDetailInfos;
import com.lorvitix.widget.MessageSystemView;

import java.util.List;

/**
 * 系统信息adapter
 */

public class MessageSystemAdapter extends BaseListAdapter<MessageSystemListDetailInfos> {
    //是否在刷新中
    private boolean isRefresh = true;
    //是否在加载中
    private boolean isLoading = false;

    //页码
    private int page = 1;
    //频道
    private int channel = 0;

    public MessageSystemAdapter(Context context, List<MessageSystemListDetailInfos> infolist) {
        super(context, infolist);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied against the list.
            convertView = View.inflate(mContext, R.layout.item_messagesystem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, final int position, MessageSystemListDetailInfos infos) {
        if (infos != null) {
            holder.messageSystemView.setMessageSystem(infos);
            holder.timeTxt.setText(strNoNull(infos.getPub_time()));
            // The position travels in the container's tag, so the click looks the item up when
            // tapped rather than keeping the one from bind time.
            holder.containerLayout.setTag(position);
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    MessageSystemListDetailInfos infos = getItem(position);
                    // When getItem yields no item for the stored position, the click is only
                    // logged and dropped.
                    if (infos == null) {
                        LogUtils.log(TAG, "infos == null");
                        return;
                    }
                    int type = infos.getType();

                    // only handle the click when the message type fits the channel
                    switch (channel) {
                        // Channel 0 acts on type 0 messages and channel 5 on type 1. For example,
                        // a type 0 message tapped in channel 5 does nothing, as does any click
                        // under another channel value.
                        case 0: {
                            if (type == 0) {
                                CommonUtil.handleMessageClick(mContext, infos);
                            }
                        }
                        break;
                        case 5: {
                            if (type == 1) {
                                CommonUtil.handleMessageClick(mContext, infos);
                            }
                        }
                        break;
                    }
                }
            });
        }
    }

    /**
     * Holder
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.messageSystemView)
        public MessageSystemView messageSystemView;
        @BindView(R.id.time_txt)
        public TextView timeTxt;
        @BindView(R.id.container_layout)
        public LinearLayout containerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading = loading;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The channel is read at click time, so a change takes effect on the next tap without
     * rebinding rows.
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }
}
