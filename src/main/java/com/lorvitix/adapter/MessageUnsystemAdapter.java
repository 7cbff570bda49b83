/*
 * Shows a list of non-system messages, one row per item, and turns a tap on a row into navigation.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag. setData fills the
 * content view and time, stores the row position on the clickable layout and attaches a click
 * listener. On click, the listener looks the item up again by that position and picks a
 * destination from the adapter-wide channel together with the item's type. The destination is
 * either a titled web page or the prize screen, and the page, refresh and loading fields hold
 * paging state for callers through getters and setters.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.MinePrizeActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.MessageUnsystemListDetailInfos;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.widget.MessageUnSystemView;

import java.util.List;

public class MessageUnsystemAdapter extends BaseListAdapter<MessageUnsystemListDetailInfos> {

    public MessageUnsystemAdapter(Context context, List<MessageUnsystemListDetailInfos> list) {
        super(context, list);
    }

    /**
     * Paging state starts as refreshing, not loading, on page 1.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;
    /**
     * Shared by all rows and read only at tap time, so a setChannel call changes where rows
     * already on screen lead without rebinding them; it defaults to 1.
     */
    private int channel = 1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is nothing to recycle, and its holder is stored in the
        // tag so later binds skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_messageunsystem, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag in both branches, so a recycled row is rebound with
        // the data for its new position.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int postion, final MessageUnsystemListDetailInfos messageUnsystemListDetailInfos) {
        // A null item leaves the row as it was, with no text changes and no new click listener.
        if (null != messageUnsystemListDetailInfos) {
            holder.messageUnSystemView.setMessageUnSystem(messageUnsystemListDetailInfos.getContent());
            holder.timeTxt.setText(strNoNull(messageUnsystemListDetailInfos.getPub_time()));
            // The position is written on every bind because rows are recycled; the listener reads
            // this tag rather than capturing the argument, so a tap reports the position the row
            // shows now.
            holder.containerLayout.setTag(postion);
            // Each bind replaces the previous listener on this layout with a new one.
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int postion = (int) v.getTag();
                    // The item is fetched again at tap time, so it reflects the list as it is
                    // then; a null result ends the tap with no navigation.
                    MessageUnsystemListDetailInfos messageUnsystemListDetailInfos = getItem(postion);
                    if (messageUnsystemListDetailInfos == null) {
                        return;
                    }
                    int type = messageUnsystemListDetailInfos.getType();
                    LogUtils.log(TAG, "type:" + type + ",channel:" + channel);
                    // Open the target page according to the message channel and type
                    switch (channel) {
                        // Channel 1 groups several types onto a few list pages: for example, type
                        // 8 falls through to the case for 3 and opens list page 4, while types 4,
                        // 5 and 11 all open list page 6.
                        case 1:
                            switch (type) {
                                case 1:
                                case 2:
                                case 12:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(3));
                                    break;
                                case 3:
                                case 8:
                                case 9:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(4));
                                    break;
                                case 4:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(6));
                                    break;
                                case 5:
                                case 11:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(6));
                                    break;
                                case 7:
                                case 10:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(8));
                                    break;
                            }
                            break;
                        // Channels 2 and 3 react only to type 1, opening list pages 1 and 2
                        // respectively.
                        case 2:
                            switch (type) {
                                case 1:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(1));
                                    break;
                            }
                            break;
                        case 3:
                            switch (type) {
                                case 1:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(2));
                                    break;
                            }
                            break;
                        // Channel 4 types 1 to 3 open the prize screen with an explicit intent
                        // instead of a web page.
                        case 4:
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                    mContext.startActivity(new Intent(mContext, MinePrizeActivity.class));
                                    break;
                            }
                            break;
                        // Channels 6, 7 and 8 treat types 1 to 6 alike, opening list pages 5, 7
                        // and 2 respectively; type 7 or higher on these channels does nothing.
                        case 6:
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(5));
                                    break;
                            }
                            break;
                        case 7:
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(7));
                                    break;
                            }
                            break;
                        case 8:
                            switch (type) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    WebTActivity.startActivity(mContext,
                                            mContext.getResources().getString(R.string.InExDetail_title),
                                            UrlConfig.getInstance().getCentListUrl(2));
                                    break;
                            }
                            break;
                        // Channel 9 maps each type from 1 to 13 to one URL. The title is the share
                        // title whenever the URL comes from a share getter and the plain making
                        // title otherwise, so types 1 and 3 open the same page, as do types 2 and
                        // 6.
                        case 9:
                            if (type == 1) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getPlaceHomeUrl());
                            } else if (type == 2) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
                            } else if (type == 3) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getPlaceHomeUrl());
                            } else if (type == 4) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexTab1Url());
                            } else if (type == 5) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexTab2Url());
                            } else if (type == 6) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
                            } else if (type == 7) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab1Url());
                            } else if (type == 8) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab2Url());
                            } else if (type == 9) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexTab3Url());
                            } else if (type == 10) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab3Url());
                            } else if (type == 11) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexTab4Url());
                            } else if (type == 12) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab4Url());
                            } else if (type == 13) {
                                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab5Url());
                            }
                            break;
                        // Channel 10 uses one title for all six types and only the URL changes:
                        // type 1 opens the order home and types 2 to 6 open order tabs 1 to 5.
                        case 10:
                            if (type == 1) {
                                WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                            } else if (type == 2) {
                                WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab1Url());
                            } else if (type == 3) {
                                WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab2Url());
                            } else if (type == 4) {
                                WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab3Url());
                            } else if (type == 5) {
                                WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab4Url());
                            } else if (type == 6) {
                                WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab5Url());
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Static accessor that reads the channel of the given adapter instance; passing null throws a
     * NullPointerException.
     */
    public static int getChannel(MessageUnsystemAdapter messageUnsystemAdapter) {
        return messageUnsystemAdapter.channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * The three public fields are filled from the row layout ids by the companion ViewBinding
     * class and cleared again by its unbind.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.messageUnSystemView)
        public MessageUnSystemView messageUnSystemView;
        @BindView(R.id.time_txt)
        public TextView timeTxt;
        @BindView(R.id.container_layout)
        public LinearLayout containerLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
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

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

}
