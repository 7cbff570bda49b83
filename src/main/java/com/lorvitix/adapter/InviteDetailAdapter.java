/*
 * Fills the rows of the invite-detail list from InviteFriendDetailInfos entries and reuses row
 * views through a ViewHolder kept in each view's tag. getView inflates item_invite_detail only
 * when no recycled view is offered. setData then writes the name, value, time, level label and
 * remark, and picks the text colours by whether a remark exists. The adapter also holds a page
 * number and refresh/loading flags that callers read and set; nothing in it changes them itself.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.InviteFriendDetails;

import java.util.List;

/**
 * 邀请详情Adapter
 */

public class InviteDetailAdapter extends BaseListAdapter<InviteFriendDetails.InviteFriendDetailInfos> {

    //当前页码
    private int pageNum = 1;
    //是否刷新中
    private boolean isRefresh = false;
    //是否正在加载中
    private boolean isLoading = false;

    public InviteDetailAdapter(List<InviteFriendDetails.InviteFriendDetailInfos> mListData) {
        super(mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row: the holder is stored as the view's tag, so later
        // recycled calls can fetch it instead of looking up the views again.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_invite_detail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, InviteFriendDetails.InviteFriendDetailInfos infos) {
        // A null item leaves the row untouched, so a recycled view keeps the previous item's text.
        if (infos != null) {
            holder.nickname.setText(strNoNull(infos.getUser_name()));
            holder.jifenbaoTxt.setText(strNoNull(infos.getCent_value()));
            holder.timeTxt.setText(strNoNull(infos.getBe_invite_time()));
            // A level of "2" yields "【2层好友】". An empty or null level clears the label, so a
            // recycled row shows no stale text.
            if (!TextUtils.isEmpty(infos.getThis_level())) {
                holder.relateTxt.setText("【" + infos.getThis_level() + "层好友】");
            } else {
                holder.relateTxt.setText("");
            }
            // Both branches set colour and visibility because a recycled row may carry the other
            // state. With no remark, remarkTxt is hidden and the value texts use #ff6c00; with a
            // remark, it is shown and the value texts turn #AAAAAA.
            if (TextUtils.isEmpty(infos.getInvite_remark())) {
                holder.remarkTxt.setVisibility(View.GONE);
                holder.jifenbaoTxt.setTextColor(Color.parseColor("#ff6c00"));
                holder.jifenbaoTipTxt.setTextColor(Color.parseColor("#ff6c00"));
            } else {
                holder.jifenbaoTxt.setTextColor(Color.parseColor("#AAAAAA"));
                holder.jifenbaoTipTxt.setTextColor(Color.parseColor("#AAAAAA"));
                holder.remarkTxt.setVisibility(View.VISIBLE);
                holder.remarkTxt.setText(strNoNull(infos.getInvite_remark()));
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.invite_detail_item_name_text)
        public TextView nickname;
        @BindView(R.id.invite_detail_item_jfb_text)
        public TextView jifenbaoTxt;
        @BindView(R.id.invite_detail_item_jfb_tip)
        public TextView jifenbaoTipTxt;
        @BindView(R.id.invite_detail_item_time)
        public TextView timeTxt;
        @BindView(R.id.invite_detail_item_relate)
        public TextView relateTxt;
        @BindView(R.id.invite_detail_item_remark)
        public TextView remarkTxt;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public int getPageNum() {
        return pageNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
