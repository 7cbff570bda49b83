/*
 * Fills a list of comments, one comment per row, each row holding a nested list of that comment's
 * replies, and turns taps into requests for the host through OnReplyPostCommentListener. getView
 * recycles rows through ViewHolder, and setData binds the user, the text, the replies and the
 * reply button. A comment with replies gets one HWSReplyAdapter in adapterMap, keyed by comment
 * id, so pages of replies loaded through the "more" row survive rebinding. refreshList marks
 * comment ids with "0" to keep those loaded replies. notifyDataSetChanged(true) clears the marks,
 * so the next bind resets each reply list to the replies embedded in the comment. loadingReplies
 * blocks a second request for one comment while the first is still in flight.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.dialog.CopyTextDialog;
import com.lorvitix.entity.CommunityPostDetailInterfaceDetail;
import com.lorvitix.entity.HWSCommentDetailInfos;
import com.lorvitix.entity.HWSReplyDetail;
import com.lorvitix.entity.HWSReplyDetailInfos;
import com.lorvitix.entity.HWSReplyDetails;
import com.lorvitix.enumerate.CClickOperateEnum;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.community.PostDetailCommodityView;
import com.lorvitix.widget.community.PostImg2View;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyReplyView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * desc: 评论列表Adapter
 */
public class HWSCommendAdapter extends BaseListAdapter<HWSCommentDetailInfos> {

    /**
     * Paging and loading flags and a page number for the outer list. This class only stores them
     * and hands them out through the accessors below.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;
    private OnReplyPostCommentListener onReplyPostCommentListener;
    /**
     * One reply adapter per comment id, reused across rebinds so that pages appended by a "more"
     * load stay with their comment. remove drops the entry together with the comment.
     */
    private HashMap<String, HWSReplyAdapter> adapterMap = new HashMap<>();
    /**
     * Maps a comment id to "0" when its reply list must be kept as it is on the next bind. Any
     * other value, or no entry, makes setData reset the list to the embedded replies.
     */
    private HashMap<String, String> refreshList = new HashMap<>();
    /**
     * Comment ids whose "more replies" request is still in flight.
     */
    private HashSet<String> loadingReplies = new HashSet<>();
    private String uid;

    public HWSCommendAdapter(List<HWSCommentDetailInfos> items) {
        super(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder stored as the view tag only when convertView is
        // null. Otherwise the holder in the tag is reused and rebound.
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_communitypostdetail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    /**
     * Rebinds every view and listener of a recycled row, so the listeners capture this row's infos
     * and position. A null item leaves the row untouched.
     */
    private void setData(ViewHolder holder, final int position, final HWSCommentDetailInfos infos) {
        if (infos == null) {
            return;
        }
        LogUtils.log(TAG, infos.getAvatar() + "," + infos.getNickname() + "," + infos.getTime());
        holder.userView.setPostUser(infos.getAvatar(), infos.getNickname(), infos.getTime());
        holder.userView.setUserId(infos.getUid());
        holder.userView.getHeadImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only for a uid that is non-empty and passes
                // UserUtil.isValidUid.
                if (!TextUtils.isEmpty(infos.getUid()) && UserUtil.isValidUid(infos.getUid())) {
                    MineInfoActivity.start(getContext(), infos.getUid());
                }

            }
        });
        holder.replyContentTxt.setText(strNoNull(infos.getContent()));
        holder.replyContentTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String content = infos.getContent();
                if (!TextUtils.isEmpty(content)) {
                    CopyTextDialog dialog = new CopyTextDialog(mContext);
                    dialog.show(content);
                }
                // Returning true consumes the long press, so the click listener below does not
                // also fire.
                return true;
            }
        });
        holder.replyContentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRelpy(infos, position);
            }
        });
        /**********评论与回复******************/
        holder.commentListView.setDividerHeight(0);
        // Read before the reply list is rebuilt. "0" means keep what the reply adapter holds now.
        String refreshState = refreshList.get(infos.getId());
        HWSReplyDetail replies = infos.getReplies();
        List<HWSReplyDetailInfos> items = new ArrayList<HWSReplyDetailInfos>();
        HWSReplyAdapter replyAdapter = null;
        if (replies != null) {
            List<HWSReplyDetailInfos> list = replies.getList();
            replyAdapter = adapterMap.get(infos.getId());
            if (replyAdapter == null) {
                // First bind for this comment id: a new adapter is created, filled with the
                // embedded replies and cached.
                replyAdapter = new HWSReplyAdapter(items);
                holder.commentListView.setAdapter(replyAdapter);
                items.addAll(list);
                adapterMap.put(infos.getId(), replyAdapter);
            } else {
                // With no "0" mark, including no entry at all, the cached adapter is reset. For
                // example, a comment with 3 embedded replies and 10 more loaded goes back to 3,
                // with noMore false and page 2, because the embedded list counts as page 1.
                if (!"0".equals(refreshState)) {
                    items = replyAdapter.getItems();
                    items.clear();
                    replyAdapter.setNoMore(false);
                    replyAdapter.setPage(2);
                    items.addAll(list);
                } else {
                    items = replyAdapter.getItems();
                }
            }
            // Set on every bind because the recycled list view may still show another comment's
            // adapter.
            holder.commentListView.setAdapter(replyAdapter);
            replyAdapter.setOnItemListener(new HWSReplyAdapter.OnItemListener() {
                @Override
                public void onItemClick(int subPosition, HWSReplyDetailInfos info) {
                    // The adapter is looked up again by comment id at click time rather than
                    // captured, so the click sees any later rebuild.
                    HWSReplyAdapter adapter = adapterMap.get(infos.getId());
                    if (adapter == null) {
                        return;
                    }
                    HWSReplyDetailInfos infos1 = adapter.getItem(subPosition);

                    if (infos1 == null) {
                        return;
                    }
                    if (onReplyPostCommentListener != null) {
                        String nickname = info.getNickname();
                        String uid = info.getUid();
                        CommunityPostDetailInterfaceDetail interfaceDetail = new CommunityPostDetailInterfaceDetail();
                        interfaceDetail.setFirt_item_id(infos.getId());//点击的评论的id
                        interfaceDetail.setComment_id(infos1.getId());//点击的回复的id
                        interfaceDetail.setPostion(position);
                        interfaceDetail.setSub_position(subPosition);
                        interfaceDetail.setUid(uid);
                        // Tapping one's own reply asks for DELETE_COMMENT and marks the comment
                        // "0", so the next bind keeps the loaded replies instead of resetting
                        // them. Any other reply asks for COMMENT with that reply's nickname.
                        if (uid != null && uid.equals(UserUtil.getUid())) {
                            refreshList.put(infos.getId(), "0");
                            interfaceDetail.setClick_operate(CClickOperateEnum.DELETE_COMMENT);
                            onReplyPostCommentListener.onReplyPostCommentListener(interfaceDetail);
                        } else {
                            interfaceDetail.setClick_operate(CClickOperateEnum.COMMENT);
                            interfaceDetail.setNickname(nickname);
                            onReplyPostCommentListener.onReplyPostCommentListener(interfaceDetail);
                        }


                    }
                }

                @Override
                public void onItemLongClick(int subPositon, HWSReplyDetailInfos info) {
                    HWSReplyAdapter adapter = adapterMap.get(infos.getId());
                    if (adapter == null) {
                        return;
                    }
                    if (ListUtils.isEmpty(adapter.getItems())) {
                        return;
                    }
                    HWSReplyDetailInfos infos = adapter.getItems().get(subPositon);
                    if (infos == null) {
                        return;
                    }
                    String content = infos.getContent();
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    new CopyTextDialog(mContext).show(content);
                }
            });
        } else {
            // With no replies object, the nested list gets no adapter and items stays empty, so
            // the divider and the more row are hidden below.
            holder.commentListView.setAdapter(null);
        }
        if (!ListUtils.isEmpty(items)) {

            holder.replyCommentDivider.setVisibility(View.VISIBLE);
        } else {
            holder.replyCommentDivider.setVisibility(View.GONE);
            holder.moreCommentLayout.setVisibility(View.GONE);
        }
        // The "more" row shows only when the server reported more replies and this adapter has not
        // reached the end. Otherwise it is hidden, which overrides a VISIBLE state left over from
        // a recycled row.
        if (replies != null && replies.getMore() == 1 && replyAdapter != null && !replyAdapter.isNoMore()) {

            holder.moreCommentLayout.setVisibility(View.VISIBLE);
            // The click handler reads the position back from this tag.
            holder.moreCommentLayout.setTag(position);
            holder.moreCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.log(TAG, "comment more load");
                    int position = (int) v.getTag();
                    final HWSReplyAdapter adapter = adapterMap.get(infos.getId());
                    // add returns false while this comment's request is still in flight, so
                    // repeated taps send no extra request. Both callbacks remove the id again.
                    if (!loadingReplies.add(infos.getId())) {
                        return;
                    }
                    // Marks the comment so that the rebind after the load keeps the appended page.
                    refreshList.put(infos.getId(), "0");
                    final HWSCommentDetailInfos detailInfos = getItem(position);
                    // The adapter's page is the next page to request. It is 2 after a reset and
                    // advances only when a response reports more.
                    int page = adapter.getPage();
                    LogUtils.log(TAG, "position:" + position + ",page:" + page);
                    CommunityRequestHelper.getCommentReplies(detailInfos.getId(), page, new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadFail(Throwable e, String status) {
                            loadingReplies.remove(infos.getId());
                            ToastUtil.show(R.string.network_bad);
                        }

                        @Override
                        public void onLoadSuccess(int httpCode, String content) {
                            loadingReplies.remove(infos.getId());
                            LogUtils.log(TAG, "content:" + content);
                            HWSReplyDetails details = JsonUtil.fromJson(HWSReplyDetails.class, content);
                            if (details == null) {
                                ToastUtil.show(R.string.server_response_null);
                                return;
                            }
                            HWSReplyDetail detail = details.getData();
                            // A success code with no data is ignored silently. A non-zero code
                            // goes on to the switch even without data.
                            if (detail == null && details.getError_code() == 0) {
                                return;
                            }
                            int error = details.getError_code();//0:成功;50:没有更多数据了
                            switch (error) {
                                case 0://成功
                                    List<HWSReplyDetailInfos> commentDetailList = detail.getList();
                                    if (commentDetailList == null) {
                                        ToastUtil.show(R.string.server_response_null);
                                        return;
                                    }
                                    int size = commentDetailList.size();
                                    LogUtils.log(TAG, "commentDetailList size：" + size);

                                    // more == 1 advances the page for the next tap. Any other
                                    // value sets noMore, which hides the more row on the rebind.
                                    if (detail.getMore() == 1) {
                                        int page = adapter.getPage();
                                        page++;
                                        adapter.setPage(page);
                                    } else {
                                        adapter.setNoMore(true);
                                    }
                                    List<HWSReplyDetailInfos> dataList = adapter.getItems();
                                    // Only the last 10 items are scanned, or all of them if there
                                    // are 10 or fewer. For 14 items the loop runs from i = 13 down
                                    // to 4. Scanning backwards lets remove(i) run without shifting
                                    // the indices still to be visited.
                                    int start = dataList.size() > 10 ? dataList.size() - 10 : 0;
                                    LogUtils.log(TAG, "end" + start);
                                    for (int i = dataList.size() - 1; i >= start; i--) {
                                        HWSReplyDetailInfos detailInfo = dataList.get(i);
                                        if (detailInfo == null) {
                                            return;
                                        }
                                        String isAppends = detailInfo.getIs_append();//1：追加评论
                                        if ("1".equals(isAppends)) {//移除追加的评论
                                            dataList.remove(i);
                                        }
                                    }
                                    dataList.addAll(commentDetailList);
                                    // Passing false keeps refreshList, so the "0" mark set on the
                                    // click stays and the rebind shows the appended replies.
                                    notifyDataSetChanged(false);
                                    break;
                                case 50://没有更多数据
                                    ToastUtil.showText(details.getError_message());
                                    // Shows the server's message and marks the list complete,
                                    // which hides the more row on the rebind.
                                    adapter.setNoMore(true);
                                    notifyDataSetChanged(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                }
            });
        } else {
            holder.moreCommentLayout.setVisibility(View.GONE);
        }
        /**********评论与回复******************/
        /*******************底部的Reply区域***************************/

        if (TextUtils.isEmpty(infos.getId())) {
            // The reply button is hidden for a comment without an id and for the current user's
            // own comment.
            holder.replyReplyView.setVisibility(View.GONE);
        } else {
            if (infos.getUid() != null && infos.getUid().equals(UserUtil.getUid())) {
                holder.replyReplyView.setVisibility(View.GONE);
            } else {
                holder.replyReplyView.setVisibility(View.VISIBLE);
            }

        }
        holder.replyReplyView.getReplyReplyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onReplyPostCommentListener != null) {
                    String nickname = infos.getNickname();
                    CommunityPostDetailInterfaceDetail interfaceDetail = new CommunityPostDetailInterfaceDetail();
                    interfaceDetail.setFirt_item_id(infos.getId());//点击回复的评论id
                    interfaceDetail.setPost_id(infos.getId());
                    interfaceDetail.setPostion(position);
                    interfaceDetail.setClick_operate(CClickOperateEnum.REPLY);
                    interfaceDetail.setNickname(nickname);
                    onReplyPostCommentListener.onReplyPostCommentListener(interfaceDetail);
                }

            }
        });
        // A tap anywhere on the row does the same as a tap on the comment text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRelpy(infos, position);
            }
        });
    }

    /**
     * 点击评论
     */
    private void clickRelpy(HWSCommentDetailInfos infos, int position) {
        // The comment's own author gets DELETE_REPLY; anyone else gets REPLY with the author's
        // nickname. Both requests carry the comment id as first item id and post id, and nothing
        // happens without a listener.
        if (onReplyPostCommentListener != null) {
            String nickname = infos.getNickname();
            String uid = infos.getUid();
            CommunityPostDetailInterfaceDetail interfaceDetail = new CommunityPostDetailInterfaceDetail();
            interfaceDetail.setFirt_item_id(infos.getId());
            interfaceDetail.setPost_id(infos.getId());
            interfaceDetail.setPostion(position);
            interfaceDetail.setUid(uid);
            if (uid != null && uid.equals(UserUtil.getUid())) {
                interfaceDetail.setClick_operate(CClickOperateEnum.DELETE_REPLY);
                onReplyPostCommentListener.onReplyPostCommentListener(interfaceDetail);
            } else {
                interfaceDetail.setClick_operate(CClickOperateEnum.REPLY);
                interfaceDetail.setNickname(nickname);
                onReplyPostCommentListener.onReplyPostCommentListener(interfaceDetail);
            }


        }
    }


    /**
     * Position 0 and position 1 get fixed labels. Any other position gives position + 1 followed
     * by the floor suffix, so position 4 gives "5楼", because the int addition runs before the
     * string concatenation.
     */
    private String getFloor(int position) {
        String floor = "";
        switch (position) {
            case 0:
                floor = "沙发";
                break;
            case 1:
                floor = "板凳";
                break;
            default:
                floor = position + 1 + "楼";
                break;

        }
        return floor;
    }

    /**
     * true clears all "0" marks, so the following binds reset every cached reply list to its
     * embedded replies. false keeps the loaded pages.
     */
    public void notifyDataSetChanged(boolean requestLayout) {
        if (requestLayout) {
            refreshList.clear();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Holder for one row. The matching ViewBinding class fills these fields from the row's views.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.postUserView)
        PostUserView userView;
        @BindView(R.id.replycontent_txt)
        EmojiTextView replyContentTxt;
        @BindView(R.id.morecomment_layout)
        LinearLayout moreCommentLayout;
        @BindView(R.id.replycomment_divider)
        View replyCommentDivider;
        @BindView(R.id.comment_listview)
        NoScrollListView commentListView;
        @BindView(R.id.replyReplyView)
        ReplyReplyView replyReplyView;
        @BindView(R.id.postDetailCommodityView2)
        PostDetailCommodityView postDetailCommodityView2;
        @BindView(R.id.postImg2View2)
        PostImg2View postImg2View;
        @BindView(R.id.community_detail_reply_delete_btn)
        View adminView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the live map, so a caller's changes act directly on the cached reply adapters.
     */
    public HashMap<String, HWSReplyAdapter> getAdapterList() {
        return adapterMap;
    }

    /**
     * Also the live map: a caller can add or clear "0" marks to steer the next bind.
     */
    public HashMap<String, String> getRefreshList() {
        return refreshList;
    }


    //点击回复的监听
    public interface OnReplyPostCommentListener {
        /**
         * Receives the request detail built for a tap: the click operation, the comment and reply
         * ids, the positions, and the nickname where one is set.
         */
        void onReplyPostCommentListener(CommunityPostDetailInterfaceDetail info);
    }

    public void setOnReplyPostCommentListener(OnReplyPostCommentListener onReplyPostCommentListener) {
        this.onReplyPostCommentListener = onReplyPostCommentListener;
    }

    /**
     * 删除后刷新数据
     */
    public void remove(int position) {
        // For a position in range, the comment's cached reply adapter is dropped first, while
        // getItem can still find the comment. The list is refreshed either way and keeps all "0"
        // marks.
        if (getCount() > position) {
            adapterMap.remove(getItem(position).getId());
            mItems.remove(position);
        }
        notifyDataSetChanged(false);
    }

}
