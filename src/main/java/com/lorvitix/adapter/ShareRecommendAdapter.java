/*
 * Binds recommendation items into recycled list rows and wires the actions each row offers.
 * getView reuses a row's ViewHolder and setData rewrites its texts, visibilities and listeners
 * from the item. Sharing a platform type 2 item first needs a login token and a successful
 * loadFreeOrder2, and opens only inside an ExtraShareRecommendActivity. reqAction fetches the
 * comment link, stores it on the item as comment_tkl and copies it, so later taps copy without a
 * request. The paging fields are only stored and returned here.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.calreria.CalreRiaHelper;
import app.util.ClipboardUtil;
import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.ShareRecommendUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.activity.ExtraShareRecommendActivity;
import com.lorvitix.common.bean.PddAuthBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.ShareRecommendDialog;
import com.lorvitix.entity.EditorInfo;
import com.lorvitix.entity.ShareCommentDetail;
import com.lorvitix.entity.ShareCommentDetails;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.OnShareRecommendImgListener;
import com.lorvitix.ui.activity.recommend.ShareRecommendCommodityActivity;
import com.lorvitix.widget.ShareRecommendImgView;
import com.lorvitix.widget.ShareVideoView;
import com.lorvitix.widget.emoji.EmojiTextView;
import com.lorvitix.widget.shareRecommend.ShareRecommendFavoriteView;
import com.lorvitix.widget.shareRecommend.ShareRecommendShareView;

import java.util.List;

public class ShareRecommendAdapter extends BaseListAdapter<ShareRecommendInfo> {
    /**
     * Starts at page 1; like isRefresh and isLoading it is only written and read through the
     * accessors below, so the adapter's own code never acts on it.
     */
    private int pageNum = 1;
    private boolean isRefresh = false; //是否刷新
    private boolean isLoading = false; //是否加载

    public ShareRecommendAdapter(List<ShareRecommendInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row inflates the layout and keeps its holder in the view tag; a recycled row gets
        // the holder back from that tag, so every row passed in must have been made here.
        if (convertView == null) {
            view = getItemView(R.layout.item_share_recommend, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        setData(holder, position, getItem(position));
        return view;
    }

    /**
     * Prefers the fetched comment_tkl over the plain comment; e.g. comment "nice" with an empty
     * comment_tkl gives "nice", and once reqAction sets comment_tkl it returns that instead.
     */
    public String getComment(ShareRecommendInfo info){
        String comment_tkl = info.getComment_tkl();
        if (TextUtils.isEmpty(comment_tkl)){
            return info.getComment();
        } else {
            return info.getComment_tkl();
        }
    }

    /**
     * Rows are recycled, so values left by an earlier item stay unless overwritten here; a null
     * item returns at once and leaves the row as it was.
     */
    private void setData(ViewHolder holder, int position, final ShareRecommendInfo info) {
        if (info == null) {
            return;
        }
        EditorInfo editorInfo = info.getEditor();
        // The head image, name and time come from the editor and are cleared when the item has none.
        if (editorInfo != null) {
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(editorInfo.getHead(), holder.shareRecommendHeadImg);
            holder.shareRecommendNameTxt.setText("" + editorInfo.getName());
            holder.shareRecommendTimeTxt.setText("" + editorInfo.getLast_time());
        } else {
            holder.shareRecommendHeadImg.setImageDrawable(null);
            holder.shareRecommendNameTxt.setText("");
            holder.shareRecommendTimeTxt.setText("");
        }
        // Concatenating with "" means a null content or type string shows as the text null instead
        // of throwing.
        holder.shareRecommendContentTxt.setText("" + info.getContent());
        holder.shareRecommendTypeTxt.setText("" + info.getType_str());
        // The rebate is shown as its string form followed by the yuan sign; e.g. a rebate of 1.5
        // shows 1.5元.
        holder.shareRecommendRebateTxt.setText(info.getShare_rebate() + "元");
        int type = info.getType();
        // Type 1 shows the buy button only when the item has goods images, and that button opens
        // the first image's entry through CalreRiaHelper; type 2 always shows it and opens the
        // commodity screen by item id.
        if (type == 1) {
            holder.shareRecommendRebateTipTxt.setText("好友购买分享的商品后你赚：");
            final List<ShareRecommendImgInfo> goodsList = info.getGoods_img();
            if (!RowGrouper.isEmpty(goodsList) && goodsList.size() > 0) {
                final ShareRecommendImgInfo firstGoodsImg = goodsList.get(0);
                holder.buyTxt.setVisibility(View.VISIBLE);
                holder.buyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalreRiaHelper.getInstance().openShareRecommend(mContext, firstGoodsImg);
                    }
                });
            } else {
                holder.buyTxt.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            holder.buyTxt.setVisibility(View.VISIBLE);
            holder.shareRecommendRebateTipTxt.setText("好友购买分享的商品后你最高可赚：");
            holder.buyTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareRecommendCommodityActivity.start(getContext(), "" + info.getId());
                }
            });
        }
        holder.shareRecommendImgView.setData(info);
        holder.shareTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(info);
            }
        });
        // Returning false leaves the long press unconsumed, so the copy runs and other long-click
        // handling on the row can still follow.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.showToast("文案已复制");
                ClipboardUtil.copyText(mContext, "" + info.getContent());
                return false;
            }
        });
        holder.shareRecommendShareView.setData(info);
        // The share text and the share view both route to share(info), so the two entry points
        // behave the same.
        holder.shareRecommendShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(info);
            }
        });

        holder.shareRecommendFavoriteView.setData(info);
        // Visibility depends only on the plain comment: an item with comment_tkl but an empty
        // comment hides the row. The shown text goes through getComment, so it may be the fetched
        // link.
        if (TextUtils.isEmpty(info.getComment())) {
            holder.shareRecommendCommentCopyLayout.setVisibility(View.GONE);
        } else {
            holder.shareRecommendCommentCopyLayout.setVisibility(View.VISIBLE);
            holder.shareRecommendCommentCopyTxt.setText(getComment(info));
            // A new listener on each bind carries this row's type, item and holder, so a recycled
            // row never copies an earlier item's comment.
            holder.shareRecommendCommentCopyLayout.setOnClickListener(new ShareCommentCopyListener(this,type, info, holder));
        }
        holder.shareVideoView.setData(info);
    }

    /**
     * Platform type 2 sends a user without a token to login with request code 1001 and otherwise
     * waits for loadFreeOrder2 to succeed before opening the share; every other platform opens it
     * at once.
     */
    private void share(final ShareRecommendInfo info) {
        if (info.getPlatform_type() == 2) {
            if (!UserUtil.hasToken()) {
                LoginActivity.start(getContext(), 1001);
            } else {
                ReqHelper.getInstance().loadFreeOrder2((Activity) getContext(), new OnRespListener<PddAuthBean>() {
                    @Override
                    public void onSuccess(PddAuthBean bean) {
                        openShare(info);
                    }
                });
            }
        } else {
            openShare(info);
        }
    }

    private void openShare(final ShareRecommendInfo info) {
        // Needs the adapter's context to be an ExtraShareRecommendActivity; in any other context
        // the tap does nothing, not even recording the click.
        if (!(getContext() instanceof ExtraShareRecommendActivity)) {
            return;
        }
        final ExtraShareRecommendActivity activity = (ExtraShareRecommendActivity) getContext();
        // The click is recorded before the images load; the dialog appears only when
        // ShareRecommendUtil reports success with the image list.
        ReqHelper.getInstance().recordShareRecommendClick("" + info.getId());
        ShareRecommendUtil.share(activity, info, new OnShareRecommendImgListener() {
            @Override
            public void onSuccess(List<ShareRecommendImgInfo> imgUrls) {
                new ShareRecommendDialog((Activity) mContext).share(info, imgUrls);
            }
        });
    }

    /**
     * Fetches the comment link for the item's platform type and id. The caller has disabled the
     * copy row, and both callbacks re-enable it unless the activity is finishing. mContext must be
     * an Activity or the casts fail.
     */
    void reqAction(final ShareRecommendInfo info, final ViewHolder holder) {
        ApiHelper.getLinkByType(info.getPlatform_type(), "" + info.getId(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String code) {
                if(((Activity)mContext).isFinishing()){
                    return ;
                }
                ToastUtil.showToastRes(R.string.network_bad);
                holder.shareRecommendCommentCopyLayout.setClickable(true);
            }

            @Override
            public void onLoadSuccess(int position, String data) {
                if(((Activity)mContext).isFinishing()){
                    return ;
                }
                // Re-enabled before parsing so each early return below still leaves the row
                // tappable.
                holder.shareRecommendCommentCopyLayout.setClickable(true);
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                ShareCommentDetails details = JsonUtil.parseObject(ShareCommentDetails.class, data);
                if (details == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // Error code 0 with data stores the link as comment_tkl, so
                // ShareCommentCopyListener later copies it without a new request; any other code
                // shows the server's message.
                if (details.getError_code() == 0) {
                    ShareCommentDetail detail = details.getData();
                    if (detail != null) {
                        info.setComment_tkl(detail.getComment());
                        holder.shareRecommendCommentCopyTxt.setText(getComment(info));
                        ToastUtil.showToast("评论复制成功");
                        ClipboardUtil.copyText(mContext, "" + getComment(info));
                    }
                } else {
                    ToastUtil.showToast(details.getError_message());
                }
            }
        });
    }

    /**
     * Its fields are filled through Butter Knife from the ids below;
     * ShareRecommendAdapter$ViewHolder_ViewBinding sets and clears them.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.share_recommend_head_img)
        public ImageView shareRecommendHeadImg;
        @BindView(R.id.share_recommend_name_txt)
        public TextView shareRecommendNameTxt;
        @BindView(R.id.share_recommend_time_txt)
        public TextView shareRecommendTimeTxt;
        @BindView(R.id.share_recommend_type_txt)
        public TextView shareRecommendTypeTxt;
        @BindView(R.id.share_recommend_content_txt)
        public EmojiTextView shareRecommendContentTxt;
        @BindView(R.id.share_recommend_img_view)
        public ShareRecommendImgView shareRecommendImgView;
        @BindView(R.id.share_recommend_rebate_tip_txt)
        public TextView shareRecommendRebateTipTxt;
        @BindView(R.id.share_recommend_rebate_txt)
        public TextView shareRecommendRebateTxt;
        @BindView(R.id.share_txt)
        public TextView shareTxt;
        @BindView(R.id.share_recommend_share_view)
        public ShareRecommendShareView shareRecommendShareView;
        @BindView(R.id.share_recommend_favorite_view)
        public ShareRecommendFavoriteView shareRecommendFavoriteView;
        @BindView(R.id.share_recommend_comment_copy_txt)
        public EmojiTextView shareRecommendCommentCopyTxt;
        @BindView(R.id.share_recommend_comment_copy_layout)
        public LinearLayout shareRecommendCommentCopyLayout;
        @BindView(R.id.buy_txt)
        public TextView buyTxt;
        @BindView(R.id.share_video_view)
        public ShareVideoView shareVideoView;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
