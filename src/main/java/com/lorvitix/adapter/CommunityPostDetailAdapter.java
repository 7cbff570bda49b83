/*
 * Binds a list of post replies into rows, each showing the author, text, linked goods, images and
 * a nested comment list, and sends taps to one OnReplyPostCommentListener as reply, comment or
 * delete requests. Nested comment adapters are cached in adapterMap by row position. refreshList
 * holds a flag for each position that decides whether a rebind reloads comments from the reply
 * item ("1") or keeps what the adapter already holds ("0"). A "more" tap fetches the next comment
 * page through CommunityRequestHelper, appends it to the cached adapter and rebinds the whole
 * list. remove() keeps both position-keyed maps in step with the item list by shifting their keys.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.dialog.CopyTextDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityCommentInfo;
import com.lorvitix.entity.CommunityPostDetailCommentDetail;
import com.lorvitix.entity.CommunityPostDetailCommentDetails;
import com.lorvitix.entity.CommunityPostDetailInterfaceDetail;
import com.lorvitix.entity.CommunityPostDetailReplyDetail;
import com.lorvitix.entity.CommunityReplyPicDetail;
import com.lorvitix.entity.CommunityUserDetail;
import com.lorvitix.enumerate.CClickOperateEnum;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.community.PostDetailCommodityView;
import com.lorvitix.widget.community.PostImg2View;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyReplyView;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CommunityPostDetailAdapter extends BaseListAdapter<CommunityPostDetailReplyDetail> {
    /**
     * Receives every tap action from this adapter. The detail object carries the row position,
     * ids, nickname and a CClickOperateEnum value naming the action.
     */
    public static interface OnReplyPostCommentListener {
        void onReplyPostCommentListener(CommunityPostDetailInterfaceDetail communityPostDetailInterfaceDetail);
    }

    /**
     * isRefresh, isLoading and page are only stored and returned through their accessors; nothing
     * in this class reads them.
     */
    private boolean isRefresh = true;

    private OnReplyPostCommentListener onReplyPostCommentListener;//回复社区帖子回调

    private boolean isLoading = false;

    private int page = 1;

    /**
     * Compared with each reply author's uid in setData; an empty author uid never matches.
     */
    private String uid;

    /**
     * Holds one comment adapter per row position, so comments loaded through "more" survive view
     * recycling and are reused when that row is bound again.
     */
    private SparseArray<CommunityCommentAdapter> adapterMap = new SparseArray<>();

    /**
     * Maps row position to "1" (on the next bind, reset the cached comment adapter from the item's
     * embedded comments) or "0" (keep the adapter's current list). A missing entry is filled with
     * "1" on first bind.
     */
    private SparseArray<String> refreshList = new SparseArray<>();//刷新列表

    /**
     * Comment adapters whose "more" request is still in flight.
     */
    private HashSet<CommunityCommentAdapter> loadingComments = new HashSet<>();

    /**
     * sort and act together decide whether floor labels are shown: only when act is "0" and sort
     * is "asc".
     */
    private String sort = "asc";

    private String act = "0";

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public CommunityPostDetailAdapter(List<CommunityPostDetailReplyDetail> mItems) {
        super(mItems);
    }

    /**
     * Uses the standard convertView recycling: the holder is created once for each inflated row
     * and kept in the view's tag. Every call then fully rebinds it through setData.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_communitypostdetail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityPostDetailReplyDetail communityPostDetailReplyDetail = getItem(position);
        setData(holder, position, communityPostDetailReplyDetail);
        return convertView;
    }

    /**
     * Every visibility is set on both branches, because a recycled holder may still carry the
     * state of a different reply.
     */
    private void setData(ViewHolder holder, final int position, final CommunityPostDetailReplyDetail item) {
        String replyContent;
        CommunityUserDetail userDetail = item.getUser();
        if (userDetail != null) {
            String postUid = userDetail.getUid();
            // The two calls differ only in the fifth argument, which is true when the reply's
            // author uid equals the uid passed to setUid.
            if(!TextUtils.isEmpty(postUid) && postUid.equals(uid)){
                holder.userView.setPostUser(userDetail.getHead_pic(), userDetail.getNickname(), item.getTime_str(), false, true, false, userDetail.getMark(),item.getSection_moderator_mark(),1,userDetail.getLevel(),userDetail.getHonor());
            }else {
                holder.userView.setPostUser(userDetail.getHead_pic(), userDetail.getNickname(), item.getTime_str(), false, false, false, userDetail.getMark(),item.getSection_moderator_mark(),1,userDetail.getLevel(),userDetail.getHonor());
            }
            holder.userView.setUserId(userDetail.getUid());
            holder.userView.setVisibility(View.VISIBLE);
        } else {
            holder.userView.setVisibility(View.GONE);
        }
        replyContent = item.getContent();
        holder.replyContentTxt.setText(strNoNull(replyContent));

        //长按复制回复内容
        holder.replyContentTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads the content again from the item when the press happens, and does nothing
                // for empty text, but the long press is still consumed.
                String replyContent = item.getContent();
                if (!TextUtils.isEmpty(replyContent)) {
                    CopyTextDialog copyTextDialog = new CopyTextDialog(mContext);
                    copyTextDialog.copy(replyContent);
                }
                return true;
            }
        });

        //回复&删除回复
        holder.replyContentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRelpy(item, position);
            }
        });

        //相关商品
        CommodityInfo commodityInfo = item.getOrder();
        if (null != commodityInfo) {
            holder.postDetailCommodityView2.setPostDetailCommodity(commodityInfo, 1);
            holder.postDetailCommodityView2.setVisibility(View.VISIBLE);
        } else {
            holder.postDetailCommodityView2.setVisibility(View.GONE);
        }

        //跟多张图片
        CommunityReplyPicDetail replyPicDetail = item.getReply_pic();
        if (null != replyPicDetail) {
            List<String> bigImgURLs = replyPicDetail.getBig();
            List<String> smallImgURLs = replyPicDetail.getSmall();
            // Images are shown only when both the large and the small URL lists are non-empty;
            // either list missing hides the view.
            if (!ListUtils.isEmpty(bigImgURLs) && !ListUtils.isEmpty(smallImgURLs)) {
                holder.postImg2View.setVisibility(View.VISIBLE);
                holder.postImg2View.setPostImg2(bigImgURLs, smallImgURLs, 1);
            } else {
                holder.postImg2View.setVisibility(View.GONE);
            }
        } else {
            holder.postImg2View.setVisibility(View.GONE);
        }

        //评论列表
        holder.commentListView.setDividerHeight(0);
        // The flag is read before the default is stored, so on a first bind isRefreshData stays
        // null, not "1".
        String isRefreshData = refreshList.get(position);
        if (TextUtils.isEmpty(isRefreshData)) {
            refreshList.put(position, "1");
        }
        CommunityPostDetailCommentDetail communityPostDetailCommentDetail = item.getComment();
        // Stays an empty new list when the reply has no comment block; the divider check below
        // then hides the divider and the "more" layout.
        List<CommunityCommentInfo> commentDetailList = new ArrayList<>();
        CommunityCommentAdapter mAdapter = null;
        if (communityPostDetailCommentDetail != null) {
            List<CommunityCommentInfo> communityCommentInfoList = communityPostDetailCommentDetail.getInfo();
            mAdapter = adapterMap.get(position);
            if (mAdapter == null) {
                // The new adapter receives commentDetailList before it is filled, and the fill
                // happens on the same list just after.
                mAdapter = new CommunityCommentAdapter(commentDetailList);
                holder.commentListView.setAdapter(mAdapter);
                commentDetailList.addAll(communityCommentInfoList);
                adapterMap.put(position, mAdapter);
            } else {
                // On a refresh the cached list is cleared and refilled from the item, and paging
                // restarts at 2, so the next "more" request asks for page 2.
                if ("1".equals(isRefreshData)) {
                    commentDetailList = mAdapter.getItems();
                    commentDetailList.clear();
                    mAdapter.setNoMore(false);
                    mAdapter.setPage(2);
                    commentDetailList.addAll(communityCommentInfoList);
                } else {
                    commentDetailList = mAdapter.getItems();
                }
            }
            holder.commentListView.setAdapter(mAdapter);
            mAdapter.setOnItemListener(new CommunityCommentAdapter.OnItemListener() {
                @Override
                public void onItemClick(int sonPosition, CommunityCommentInfo communityCommentInfo) {
                    // Looks the adapter up in adapterMap when the tap happens, instead of using
                    // the one captured at bind time.
                    CommunityCommentAdapter mAdapter = adapterMap.get(position);
                    if (mAdapter == null) {
                        return;
                    }
                    CommunityCommentInfo item = mAdapter.getItem(sonPosition);
                    if (null == item) {
                        return;
                    }
                    if (null != onReplyPostCommentListener) {
                        String is_belong = item.getIs_belong();
                        String nick_name = "";
                        CommunityUserDetail user = item.getUser();
                        String u;
                        if (null != user) {
                            nick_name = user.getNickname();
                            u = user.getUid();
                        } else {
                            u = "";
                        }
                        CommunityPostDetailInterfaceDetail communityPostDetailInterfaceDetail = new CommunityPostDetailInterfaceDetail();
                        communityPostDetailInterfaceDetail.setComment_id(item.getId());
                        communityPostDetailInterfaceDetail.setPostion(position);
                        communityPostDetailInterfaceDetail.setSub_position(sonPosition);
                        communityPostDetailInterfaceDetail.setUid(u);
                        // The user's own comment becomes a delete request. The flag is set to "0"
                        // first, so the next bind keeps the adapter's list instead of reloading it
                        // from the reply item.
                        if ("1".equals(is_belong)) {
                            refreshList.put(position, "0");
                            communityPostDetailInterfaceDetail.setClick_operate(CClickOperateEnum.DELETE_COMMENT);
                            onReplyPostCommentListener.onReplyPostCommentListener(communityPostDetailInterfaceDetail);
                        } else {
                            communityPostDetailInterfaceDetail.setClick_operate(CClickOperateEnum.COMMENT);
                            communityPostDetailInterfaceDetail.setNickname(nick_name);
                            onReplyPostCommentListener.onReplyPostCommentListener(communityPostDetailInterfaceDetail);
                        }
                    }
                }

                @Override
                public void onItemLongClick(int sonPosition, CommunityCommentInfo communityCommentInfo) {
                    CommunityCommentAdapter mAdapter = adapterMap.get(position);
                    if (mAdapter == null) {
                        return;
                    }
                    if (ListUtils.isEmpty(mAdapter.getItems())) {
                        return;
                    }
                    // Indexes the adapter's list directly with sonPosition; null or empty content
                    // opens no copy dialog.
                    CommunityCommentInfo item = mAdapter.getItems().get(sonPosition);
                    if (null == item) {
                        return;
                    }
                    String replyContent = item.getContent();
                    if (!TextUtils.isEmpty(replyContent)) {
                        CopyTextDialog copyTextDialog = new CopyTextDialog(mContext);
                        copyTextDialog.copy(replyContent);
                    }
                }
            });
        } else {
            holder.commentListView.setAdapter(null);
        }

        if (!ListUtils.isEmpty(commentDetailList)) {
            holder.replyCommentDivider.setVisibility(View.VISIBLE);
        } else {
            holder.replyCommentDivider.setVisibility(View.GONE);
            holder.moreCommentLayout.setVisibility(View.GONE);
        }

        //设置评论更多
        if (null == communityPostDetailCommentDetail || communityPostDetailCommentDetail.getIs_more() != 1 || null == mAdapter || mAdapter.isNoMore()) {
            holder.moreCommentLayout.setVisibility(View.GONE);
        } else {
            holder.moreCommentLayout.setVisibility(View.VISIBLE);
            // The click handler reads its position from this tag; the local position declared
            // inside it shadows the bound parameter.
            holder.moreCommentLayout.setTag(position);
            holder.moreCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debug(TAG, "comment more load");

                    int position = (int) v.getTag();
                    final CommunityCommentAdapter mAdapter = adapterMap.get(position);
                    // HashSet.add returns false when this adapter is already present, so repeated
                    // taps are ignored while a request for the same row is in flight.
                    if (!loadingComments.add(mAdapter)) {
                        return;
                    }

                    // Set to "0" so the rebind after loading keeps the appended pages instead of
                    // resetting to the item's embedded comments.
                    refreshList.put(position, "0");

                    CommunityPostDetailReplyDetail communityPostDetailReplyDetail = getItem(position);
                    int page = mAdapter.getPage();
                    LogUtils.debug(TAG, "position:" + position + "," + "page:" + page);
                    CommunityRequestHelper.loadComments(communityPostDetailReplyDetail.getId(), page, new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadFail(Throwable throwable, String exception) {
                            // Both callbacks take the adapter out of loadingComments before
                            // anything else, so every early return below still allows a new "more"
                            // tap.
                            loadingComments.remove(mAdapter);
                            ToastUtil.show(R.string.network_bad);
                        }

                        @Override
                        public void onLoadSuccess(int statusCode, String responseContent) {
                            loadingComments.remove(mAdapter);
                            LogUtils.debug(TAG, "content:" + responseContent);
                            CommunityPostDetailCommentDetails communityPostDetailCommentDetails = JsonUtil.fromJson(CommunityPostDetailCommentDetails.class, responseContent);
                            if (communityPostDetailCommentDetails == null) {
                                ToastUtil.show(R.string.server_response_null);
                                return;
                            }

                            CommunityPostDetailCommentDetail communityPostDetailCommentDetail = communityPostDetailCommentDetails.getData();
                            // A null data block with error code 0 ends the callback silently;
                            // code 50 is still handled below.
                            if (communityPostDetailCommentDetail == null
                                    && communityPostDetailCommentDetails.getError_code() == 0) {
                                return;
                            }

                            // Only codes 0 and 50 act; any other code leaves the adapter and the
                            // list unchanged.
                            int error_code = communityPostDetailCommentDetails.getError_code();
                            switch (error_code) {
                                case 0:
                                    // Data is not null here, because the check above returned for
                                    // a null data block with code 0.
                                    List<CommunityCommentInfo> communityCommentInfo = communityPostDetailCommentDetail.getInfo();
                                    if (communityCommentInfo == null) {
                                        ToastUtil.show(R.string.server_response_null);
                                        return;
                                    }
                                    int commentCount = communityCommentInfo.size();
                                    LogUtils.debug(TAG, "commentDetailList size：" + commentCount);
                                    // is_more == 1 moves the next request one page forward;
                                    // otherwise the adapter is marked noMore, which hides "more"
                                    // on the rebind.
                                    if (communityPostDetailCommentDetail.getIs_more() == 1) {
                                        mAdapter.setPage(mAdapter.getPage() + 1);
                                    } else {
                                        mAdapter.setNoMore(true);
                                    }
                                    //移除本地临时数据
                                    List<CommunityCommentInfo> items = mAdapter.getItems();
                                    // Scans at most the last 10 entries, from the end backwards,
                                    // and drops those with is_append "1". With 14 items, length is
                                    // 13 and start is 4, so indices 13 down to 4 are checked; with
                                    // 6 items start stays 0 and all are checked.
                                    int start = 0;
                                    int length = items.size() - 1;
                                    if ((length + 1) > 10) {
                                        start = (length + 1) - 10;
                                    }
                                    LogUtils.debug(TAG, "end" + start);
                                    // Going backwards means a removal never shifts an index that
                                    // has not been visited yet.
                                    for (int i = length; i >= start; i--) {
                                        CommunityCommentInfo mCommunityCommentInfo = items.get(i);
                                        if (mCommunityCommentInfo == null) {
                                            // A null entry ends the whole callback, so the fetched
                                            // page is neither appended nor shown.
                                            return;
                                        }
                                        String is_append = mCommunityCommentInfo.getIs_append();
                                        if ("1".equals(is_append)) {
                                            items.remove(i);
                                        }
                                    }

                                    items.addAll(communityCommentInfo);
                                    // Passing false leaves refreshList alone, so the rebind of
                                    // this row keeps the merged list held by the adapter.
                                    notifyDataSetChanged(false);
                                    break;
                                case 50:
                                    // Code 50 shows the server's message and stops further paging
                                    // for this row.
                                    ToastUtil.showText(communityPostDetailCommentDetails.getError_message());
                                    mAdapter.setNoMore(true);
                                    notifyDataSetChanged(false);
                                    break;
                            }
                        }
                    });
                }
            });
        }

        //设置回复信息
        if (TextUtils.isEmpty(item.getId())) {
            holder.replyReplyView.setVisibility(View.GONE);
            holder.floorTxt.setVisibility(View.GONE);
        } else {
            // The reply control is hidden on the user's own reply, where a tap on the content
            // leads to a delete request instead.
            if ("1".equals(item.getIs_belong())) {//自己的回复
                holder.replyReplyView.setVisibility(View.GONE);
            } else {
                holder.replyReplyView.setVisibility(View.VISIBLE);
            }
            // Floor numbers match list positions only in the default ascending order, so they are
            // hidden for other sorts or act values.
            if ("0".equals(act) && "asc".equals(sort)) {//楼层显示
                holder.floorTxt.setVisibility(View.VISIBLE);
                holder.floorTxt.setText(getFloor(position));
            } else {
                holder.floorTxt.setVisibility(View.GONE);
            }
        }
        // The listener is attached even when replyReplyView is hidden, and it always sends a REPLY
        // request with the reply's id.
        holder.replyReplyView.getReplyReplyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onReplyPostCommentListener) {
                    String nick_name = "";
                    CommunityUserDetail user = item.getUser();
                    if (null != user) {
                        nick_name = user.getNickname();
                    }
                    CommunityPostDetailInterfaceDetail communityPostDetailInterfaceDetail = new CommunityPostDetailInterfaceDetail();
                    communityPostDetailInterfaceDetail.setPost_id(item.getId());
                    communityPostDetailInterfaceDetail.setPostion(position);
                    communityPostDetailInterfaceDetail.setClick_operate(CClickOperateEnum.REPLY);
                    communityPostDetailInterfaceDetail.setNickname(nick_name);
                    onReplyPostCommentListener.onReplyPostCommentListener(communityPostDetailInterfaceDetail);
                }
            }
        });

        // A tap on the whole row goes through the same clickRelpy path as a tap on the reply text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRelpy(item,position);
            }
        });
        // The delete button view is always hidden by this adapter.
        holder.adminView.setVisibility(View.GONE);

    }

    /**
     * 回复&删除回复
     *
     * @param item
     * @param position
     */
    private void clickRelpy(CommunityPostDetailReplyDetail item, int position){
        // Does nothing without a listener. A reply marked is_belong "1" sends DELETE_REPLY; any
        // other value sends REPLY with the author's nickname. The uid is "" when the reply has no
        // user.
        if (null != onReplyPostCommentListener) {
            String is_belong = item.getIs_belong();
            String nick_name = "";
            CommunityUserDetail user = item.getUser();
            String u;
            if (null != user) {
                nick_name = user.getNickname();
                u = user.getUid();
            } else {
                u = "";
            }
            CommunityPostDetailInterfaceDetail communityPostDetailInterfaceDetail = new CommunityPostDetailInterfaceDetail();
            communityPostDetailInterfaceDetail.setPost_id(item.getId());
            communityPostDetailInterfaceDetail.setPostion(position);
            communityPostDetailInterfaceDetail.setUid(u);
            if ("1".equals(is_belong)) {//本人楼层，删除回复
                communityPostDetailInterfaceDetail.setClick_operate(CClickOperateEnum.DELETE_REPLY);
                onReplyPostCommentListener.onReplyPostCommentListener(communityPostDetailInterfaceDetail);
            } else {
                communityPostDetailInterfaceDetail.setClick_operate(CClickOperateEnum.REPLY);
                communityPostDetailInterfaceDetail.setNickname(nick_name);
                onReplyPostCommentListener.onReplyPostCommentListener(communityPostDetailInterfaceDetail);
            }
        }
    }

    /**
     * Position 0 and 1 get the special labels "沙发" and "板凳"; any other position shows its 1-based
     * number with "楼", for example position 4 gives "5楼".
     */
    private String getFloor(int position) {
        String floorValue = "";
        switch (position) {
            case 0:
                floorValue = "沙发";
                break;
            case 1:
                floorValue = "板凳";
                break;
            default:
                // The addition runs before the string concatenation, so 4 + 1 becomes 5 before the
                // suffix is added.
                floorValue = position + 1 + "楼";
                break;
        }
        return floorValue;
    }

    /**
     * With true, keys 0 through refreshList.size()-1 are set to "1", so those rows reload comments
     * from their items on the next bind. With false, no flag changes.
     */
    public void notifyDataSetChanged(boolean isNeedUpdateComment) {
        if (isNeedUpdateComment) {
            for (int i = 0; i < refreshList.size(); i++) {
                refreshList.put(i, "1");
            }
        }
        super.notifyDataSetChanged();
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
     * Returns the live map, so changes made by callers affect which adapters setData reuses.
     */
    public SparseArray<CommunityCommentAdapter> getAdapterList() {
        return adapterMap;
    }

    public SparseArray<String> getRefreshList() {
        return refreshList;
    }

    public void setOnReplyPostCommentListener(OnReplyPostCommentListener onReplyPostCommentListener) {
        this.onReplyPostCommentListener = onReplyPostCommentListener;
    }

    /**
     * An index at or beyond getCount() removes nothing but still refreshes. The removed row's
     * entries are dropped, and higher keys in adapterMap and refreshList move down by one.
     */
    public void remove(int adapterPosition) {
        if (getCount() > adapterPosition) {
            mItems.remove(adapterPosition);
            // Both maps are keyed by row position, so they must shift together with mItems.
            // Otherwise a later row would pick up the removed row's comments or flags.
            shiftKeys(adapterMap, adapterPosition);
            shiftKeys(refreshList, adapterPosition);
        }

        notifyDataSetChanged(false);
    }

    /**
     * Drops removedKey, keeps lower keys and moves higher keys down by one. For example, keys {0,
     * 2, 3} with removedKey 2 become {0, 2}, where the new 2 holds what was at 3.
     */
    private static <T> void shiftKeys(SparseArray<T> array, int removedKey) {
        SparseArray<T> shifted = new SparseArray<>();
        for (int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            if (key < removedKey) {
                shifted.put(key, array.valueAt(i));
            } else if (key > removedKey) {
                shifted.put(key - 1, array.valueAt(i));
            }
        }
        // The result is copied back into the same SparseArray, so references handed out by
        // getAdapterList and getRefreshList stay valid.
        array.clear();
        for (int i = 0; i < shifted.size(); i++) {
            array.put(shifted.keyAt(i), shifted.valueAt(i));
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.postUserView)
        PostUserView userView;//用户信息
        @BindView(R.id.replycontent_txt)
        EmojiTextView replyContentTxt;//回复内容
        @BindView(R.id.morecomment_layout)
        LinearLayout moreCommentLayout;//评论更多
        @BindView(R.id.replycomment_divider)
        View replyCommentDivider;//评论的分隔线
        @BindView(R.id.comment_listview)
        NoScrollListView commentListView;//评论列表
        @BindView(R.id.replyReplyView)
        ReplyReplyView replyReplyView;//回复社区的回复
        @BindView(R.id.floor_txt)
        TextView floorTxt;//楼层
        @BindView(R.id.postDetailCommodityView2)
        PostDetailCommodityView postDetailCommodityView2;//相关商品
        @BindView(R.id.postImg2View2)
        PostImg2View postImg2View;//多图展示
        @BindView(R.id.community_detail_reply_delete_btn)
        View adminView;//删除回复按钮


        public ViewHolder(View view) {
            super(view);
        }
    }
}
