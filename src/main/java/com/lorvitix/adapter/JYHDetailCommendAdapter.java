/*
 * Fills a ListView of top-level comments, where each row shows the author, the text and a nested
 * list of replies with a "more" button that pages further replies in through
 * ApiHelper.getCommentPage. Nested reply adapters are cached per comment id in adapterMap, so
 * paged-in replies survive row recycling and rebinds. refreshList marks comment ids with "0" to
 * keep that cached list on the next bind; any other state resets it to the replies embedded in the
 * comment. notifyDataSetChanged(true) clears all marks, and notifyDataSetChanged(false) keeps
 * them. Taps become CommunityPostDetailInterfaceDetail objects passed to the
 * OnReplyPostCommentListener, with a delete or reply operation chosen by comparing the author uid
 * with UserUtil.getUid().
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.dialog.CopyContentDialog;
import com.lorvitix.entity.CommunityPostDetailInterfaceDetail;
import com.lorvitix.entity.JYHDetailCommendDetailInfos;
import com.lorvitix.entity.JYHDetailReplyDetail;
import com.lorvitix.entity.JYHDetailReplyDetailInfos;
import com.lorvitix.entity.JYHDetailReplyDetails;
import com.lorvitix.enumerate.CClickOperateEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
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

public class JYHDetailCommendAdapter extends BaseListAdapter<JYHDetailCommendDetailInfos> {
    /**
     * Held for callers through isRefresh/setIsRefresh; starts true.
     */
    private boolean isRefresh = true;

    private boolean isLoading = false;

    /**
     * Outer paging counter kept for callers through getPage/setPage, starting at 1. Nested reply
     * paging is tracked separately in each JYHDetailReplyAdapter.
     */
    private int page = 1;

    // 存储ListView子项数据
    private final HashMap<String, JYHDetailReplyAdapter> adapterMap = new HashMap<>();

    /**
     * Maps a comment id to "0" when its nested reply list must be kept as is on the next bind. Ids
     * that are absent, or that hold any other value, get their list reset to the server-embedded
     * replies.
     */
    private final HashMap<String, String> refreshList = new HashMap<>();

    /**
     * Comment ids whose "more replies" request is still in flight.
     */
    private final HashSet<String> loadingReplies = new HashSet<>();

    private OnReplyPostCommentListener onReplyPostCommentListener;

    private String uid;

    public JYHDetailCommendAdapter(List<JYHDetailCommendDetailInfos> data) {
        super(data);
    }

    /**
     * Reuses a recycled row's ViewHolder from its tag, so views are looked up only when a row is
     * first inflated. It then rebinds all data and listeners through setData.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_communitypostdetail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JYHDetailCommendDetailInfos rowData = getItem(position);
        setData(holder, position, rowData);
        return convertView;
    }

    /**
     * Every listener is set again on each bind, so the anonymous classes capture the current infos
     * and position rather than those of the row's previous occupant. A null item leaves the
     * recycled views showing whatever they held before.
     */
    private void setData(ViewHolder viewHolder, final int position, final JYHDetailCommendDetailInfos infos) {
        if (infos == null) {
            return;
        }
        LogUtils.debug(TAG, infos.getAvatar() + "," + infos.getNickname() + "," + infos.getTime());
        viewHolder.userView.setPostUser(infos.getAvatar(), infos.getNickname(), infos.getTime());
        viewHolder.userView.setUserId(infos.getUid());
        // Tapping the avatar does nothing for an empty uid. It opens MineInfoActivity only when
        // the uid belongs to the current user.
        viewHolder.userView.getHeadImg().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(infos.getUid())) {
                    return;
                }
                if (UserUtil.isCurrentUser(infos.getUid())) {
                    MineInfoActivity.start(getContext(), infos.getUid());
                }
            }
        });

        viewHolder.replyContentTxt.setText(strNoNull(infos.getContent()));

        // 长按复制
        viewHolder.replyContentTxt.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                String content = infos.getContent();
                if (TextUtils.isEmpty(content)) {
                    return true;
                }
                CopyContentDialog d = new CopyContentDialog(JYHDetailCommendAdapter.this.mContext);
                d.showContent(content);
                return true;
            }
        });

        // A tap on the text behaves like a tap on the whole row (see clickRelpy).
        viewHolder.replyContentTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickRelpy(infos, position);
            }
        });

        viewHolder.commentListView.setDividerHeight(0);
        // Read before the reply block to decide whether the cached nested list is kept ("0") or
        // rebuilt.
        String refresh = refreshList.get(infos.getId());
        JYHDetailReplyDetail postComment = infos.getReplies();// 普通评论
        List<JYHDetailReplyDetailInfos> commentDetailList = new ArrayList<>();
        JYHDetailReplyAdapter jyhDetailReplyAdapter = null;
        if (postComment != null) {
            commentDetailList = postComment.getList();
            jyhDetailReplyAdapter = adapterMap.get(infos.getId());
            List<JYHDetailReplyDetailInfos> commentDetailList2 = new ArrayList<>();
            // On first bind for a comment id, the adapter is built on an empty list that is filled
            // afterwards, and is then cached under the id for later binds.
            if (jyhDetailReplyAdapter == null) {
                jyhDetailReplyAdapter = new JYHDetailReplyAdapter(commentDetailList2);
                viewHolder.commentListView.setAdapter(jyhDetailReplyAdapter);
                commentDetailList2.addAll(commentDetailList);
                adapterMap.put(infos.getId(), jyhDetailReplyAdapter);
            } else {
                // On a rebind without a "0" mark, the cached list is emptied and refilled with the
                // embedded replies. noMore is cleared and the page is reset to 2, so the next
                // "more" tap continues after the embedded replies.
                if (!"0".equals(refresh)) {
                    commentDetailList2 = jyhDetailReplyAdapter.getItems();
                    commentDetailList2.clear();
                    jyhDetailReplyAdapter.setNoMore(false);
                    jyhDetailReplyAdapter.setPage(2);
                    commentDetailList2.addAll(commentDetailList);
                } else {
                    commentDetailList2 = jyhDetailReplyAdapter.getItems();
                }
            }
            // From here on, commentDetailList refers to what the nested list actually shows, which
            // drives the divider visibility below.
            commentDetailList = commentDetailList2;
            viewHolder.commentListView.setAdapter(jyhDetailReplyAdapter);
            jyhDetailReplyAdapter.setOnItemListener(new JYHDetailReplyAdapter.OnItemListener() {
                @Override
                public void onItemClick(int subPosition, final JYHDetailReplyDetailInfos infos2) {
                    // The adapter is looked up again from the map at click time, so an entry
                    // dropped by remove() makes the click a no-op.
                    JYHDetailReplyAdapter adapter = adapterMap.get(infos.getId());
                    if (adapter == null) {
                        return;
                    }
                    final JYHDetailReplyDetailInfos commentData = adapter.getItem(subPosition);
                    if (commentData == null) {
                        return;
                    }
                    if (onReplyPostCommentListener != null) {
                        String nickname = infos2.getNickname();
                        String uid = infos2.getUid();
                        CommunityPostDetailInterfaceDetail params = new CommunityPostDetailInterfaceDetail();
                        params.setFirt_item_id(infos.getId());
                        params.setComment_id(commentData.getId());
                        params.setPostion(position);
                        params.setSub_position(subPosition);
                        params.setUid(uid);
                        // For the user's own reply, the comment is marked "0" before
                        // DELETE_COMMENT is sent, so the rebind after deletion keeps the paged
                        // list instead of restoring the embedded replies. Any other author yields
                        // a COMMENT operation that carries their nickname.
                        if (uid != null && uid.equals(UserUtil.getUid())) {
                            refreshList.put(infos.getId(), "0");
                            params.setClick_operate(CClickOperateEnum.DELETE_COMMENT);
                            onReplyPostCommentListener.onReplyPostCommentListener(params);
                        } else {
                            params.setClick_operate(CClickOperateEnum.COMMENT);
                            params.setNickname(nickname);
                            onReplyPostCommentListener.onReplyPostCommentListener(params);
                        }
                    }
                }

                @Override
                public void onItemLongClick(int suPosition, JYHDetailReplyDetailInfos detailReplyDetailInfos) {
                    JYHDetailReplyAdapter adapter = adapterMap.get(infos.getId());
                    if (adapter == null) {
                        return;
                    }
                    if (RowGrouper.isEmpty(adapter.getItems())) {
                        return;
                    }
                    JYHDetailReplyDetailInfos commentData = adapter.getItems().get(suPosition);
                    if (commentData == null) {
                        return;
                    }
                    String content = commentData.getContent();
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    CopyContentDialog d = new CopyContentDialog(JYHDetailCommendAdapter.this.mContext);
                    d.showContent(content);
                }
            });
        } else {
            // A comment without a replies block gets no nested adapter. Its row also never shows
            // the "more" button, because the condition below requires postComment.
            viewHolder.commentListView.setAdapter(null);
        }
        // An empty shown list hides both the divider and the "more" layout. The next check can
        // still show "more" again.
        if (!RowGrouper.isEmpty(commentDetailList)) {
            viewHolder.replyCommentDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.replyCommentDivider.setVisibility(View.GONE);
            viewHolder.moreCommentLayout.setVisibility(View.GONE);
        }
        // "More" appears only when the server flagged more == 1 and the cached adapter has not yet
        // hit the end (noMore). Position is stored in the tag and read back on click.
        if (postComment != null && postComment.getMore() == 1 && jyhDetailReplyAdapter != null && !jyhDetailReplyAdapter.isNoMore()) {
            viewHolder.moreCommentLayout.setVisibility(View.VISIBLE);
            viewHolder.moreCommentLayout.setTag(position);
            viewHolder.moreCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    LogUtils.debug(TAG, "comment more load");
                    int position = (int) v.getTag();
                    final JYHDetailReplyAdapter adapter = adapterMap.get(infos.getId());
                    // add() returns false when a request for this comment id is already in flight,
                    // so repeated taps send no duplicate page requests. The id is removed in both
                    // callbacks.
                    if (!loadingReplies.add(infos.getId())) {
                        return;
                    }
                    // The "0" mark makes the notifyDataSetChanged(false) after a successful load
                    // keep the appended replies instead of resetting to the embedded ones.
                    refreshList.put(infos.getId(), "0");
                    final JYHDetailCommendDetailInfos commentData = getItem(position);
                    int page = adapter.getPage();
                    LogUtils.debug(TAG, "position:" + position + ",page:" + page);
                    ApiHelper.getCommentPage(commentData.getId(), page, new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadSuccess(int statusCode, String content) {
                            // The in-flight mark is released before any parsing, so every return
                            // path below lets the button be tapped again.
                            loadingReplies.remove(infos.getId());
                            LogUtils.debug(TAG, "content:" + content);
                            JYHDetailReplyDetails detail = JsonUtil.parseObject(JYHDetailReplyDetails.class, content);
                            if (detail == null) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                return;
                            }
                            // A null data block with error code 0 ends the handler silently, with
                            // no toast.
                            JYHDetailReplyDetail recommentDetailList = detail.getData();
                            if (recommentDetailList == null && detail.getError_code() == 0) {
                                return;
                            }
                            int code = detail.getError_code();
                            // Only codes 0 and 50 are handled. Any other code, including a
                            // non-zero code with null data, leaves the list unchanged without a
                            // toast.
                            switch (code) {
                                case 0:
                                    List<JYHDetailReplyDetailInfos> list = recommentDetailList.getList();// 更多回复
                                    if (list == null) {
                                        ToastUtil.showToastRes(R.string.server_response_null);
                                        return;
                                    }
                                    int commentDataSize = list.size();
                                    LogUtils.debug(TAG, "commentDetailList size：" + commentDataSize);
                                    // more == 1 advances the nested page for the next tap.
                                    // Otherwise noMore is set, which hides the button on the next
                                    // bind.
                                    if (recommentDetailList.getMore() == 1) {
                                        adapter.setPage(adapter.getPage() + 1);
                                    } else {
                                        adapter.setNoMore(true);
                                    }
                                    List<JYHDetailReplyDetailInfos> adapterData = adapter.getItems();
                                    int adapterDataSize = adapterData.size();
                                    // only the last 10 items are checked for locally appended replies
                                    int start = 0;
                                    // The scan runs backwards so that remove(i) never shifts an
                                    // index not yet visited. For example, 14 items give start 4,
                                    // and indices 13 down to 4 are checked for is_append "1"
                                    // entries, which are dropped before the new page is appended.
                                    // A null entry ends the whole handler and the page is not
                                    // added.
                                    if (adapterDataSize > 10) {
                                        start = adapterDataSize - 10;
                                    }
                                    LogUtils.debug(TAG, "end" + start);
                                    for (int i = adapterDataSize - 1; i >= start; i--) {
                                        JYHDetailReplyDetailInfos d = adapterData.get(i);
                                        if (d == null) {
                                            return;
                                        }
                                        String is_append = d.getIs_append();
                                        if ("1".equals(is_append)) {
                                            adapterData.remove(i);
                                        }
                                    }
                                    adapterData.addAll(list);
                                    // false keeps the refreshList marks, so setData reuses the
                                    // cached list that now holds the new page.
                                    notifyDataSetChanged(false);
                                    break;
                                // Code 50 shows the server's message and stops further paging for
                                // this comment.
                                case 50:
                                    ToastUtil.showToast(detail.getError_message());
                                    adapter.setNoMore(true);
                                    notifyDataSetChanged(false);
                                    break;

                            }
                        }

                        @Override
                        public void onLoadFail(Throwable e, String message) {
                            loadingReplies.remove(infos.getId());
                            ToastUtil.showToastRes(R.string.network_bad);
                        }
                    });
                }
            });
        } else {
            viewHolder.moreCommentLayout.setVisibility(View.GONE);
        }

        // The reply button is hidden for comments without an id and for the current user's own
        // comments.
        if (TextUtils.isEmpty(infos.getId())) {
            viewHolder.replyReplyView.setVisibility(View.GONE);
        } else {
            if (infos.getUid() != null && infos.getUid().equals(UserUtil.getUid())) {
                viewHolder.replyReplyView.setVisibility(View.GONE);
            } else {
                viewHolder.replyReplyView.setVisibility(View.VISIBLE);
            }
        }
        // Both the first item id and the post id are set to the comment's id for a REPLY
        // operation.
        viewHolder.replyReplyView.getReplyReplyLayout().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onReplyPostCommentListener != null) {
                    String nickname = infos.getNickname();
                    CommunityPostDetailInterfaceDetail params = new CommunityPostDetailInterfaceDetail();
                    params.setFirt_item_id(infos.getId());
                    params.setPost_id(infos.getId());
                    params.setPostion(position);
                    params.setClick_operate(CClickOperateEnum.REPLY);
                    params.setNickname(nickname);
                    onReplyPostCommentListener.onReplyPostCommentListener(params);
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRelpy(infos, position);
            }
        });
    }

    /**
     * Its fields are assigned by resource id in JYHDetailCommendAdapter$ViewHolder_ViewBinding and
     * set back to null there on unbind.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.postUserView)
        public PostUserView userView;

        @BindView(R.id.replycontent_txt)
        public EmojiTextView replyContentTxt;

        @BindView(R.id.morecomment_layout)
        public LinearLayout moreCommentLayout;

        @BindView(R.id.replycomment_divider)
        public View replyCommentDivider;

        @BindView(R.id.comment_listview)
        public NoScrollListView commentListView;

        @BindView(R.id.replyReplyView)
        public ReplyReplyView replyReplyView;

        @BindView(R.id.postDetailCommodityView2)
        public PostDetailCommodityView postDetailCommodityView2;

        @BindView(R.id.postImg2View2)
        public PostImg2View postImg2View;

        @BindView(R.id.community_detail_reply_delete_btn)
        public View adminView;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Builds a floor label from a zero-based position. Position 0 and position 1 get fixed labels;
     * any other position gets its one-based number plus "楼", so position 4 gives "5楼".
     */
    private String getFloor(int position) {
        String result = "";
        if (position == 0) {
            result = "沙发";
        } else if (position == 1) {
            result = "板凳";
        } else {
            result = (position + 1) + "楼";
        }
        return result;
    }

    /**
     * The cached nested adapter for the removed comment is dropped along with the item. The list
     * is notified even when position is out of range, and refreshList marks are kept.
     */
    public void remove(int position) {
        if (getCount() > position) {
            adapterMap.remove(getItem(position).getId());
            mItems.remove(position);
        }
        notifyDataSetChanged(false);
    }

    /**
     * true clears every "0" mark, so each row's nested list resets to its embedded replies on the
     * next bind. false keeps paged-in replies.
     */
    public void notifyDataSetChanged(boolean refresh) {
        if (refresh) {
            refreshList.clear();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Returns the live cache map, so callers can read or change nested adapters directly.
     */
    public HashMap<String, JYHDetailReplyAdapter> getAdapterList() {
        return adapterMap;
    }

    /**
     * Sends DELETE_REPLY when the comment's author is the current user; otherwise sends REPLY with
     * the author's nickname. Nothing is sent if no listener is set.
     */
    private void clickRelpy(JYHDetailCommendDetailInfos infos, int position) {
        if (onReplyPostCommentListener != null) {
            String nickname = infos.getNickname();
            String uid = infos.getUid();
            CommunityPostDetailInterfaceDetail params = new CommunityPostDetailInterfaceDetail();
            params.setFirt_item_id(infos.getId());
            params.setPost_id(infos.getId());
            params.setPostion(position);
            params.setUid(uid);
            if (uid != null && uid.equals(UserUtil.getUid())) {
                params.setClick_operate(CClickOperateEnum.DELETE_REPLY);
                onReplyPostCommentListener.onReplyPostCommentListener(params);
            } else {
                params.setClick_operate(CClickOperateEnum.REPLY);
                params.setNickname(nickname);
                onReplyPostCommentListener.onReplyPostCommentListener(params);
            }
        }
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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

    /**
     * Returns the live map, so callers can set or clear "0" marks per comment id.
     */
    public HashMap<String, String> getRefreshList() {
        return refreshList;
    }

    /**
     * Receives every reply, comment or delete request built by this adapter. The click_operate
     * field says which one it is.
     */
    public interface OnReplyPostCommentListener {
        void onReplyPostCommentListener(CommunityPostDetailInterfaceDetail params);
    }

    public void setOnReplyPostCommentListener(OnReplyPostCommentListener onReplyPostCommentListener) {
        this.onReplyPostCommentListener = onReplyPostCommentListener;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
