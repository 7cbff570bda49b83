/*
 * Shows a ranking of users with rank, name, avatar, count and a follow button. postReplyType picks
 * the label for the count. A follow tap checks login first, then phone binding, then sends the
 * follow request. On success the item is updated, and the view is too if the row still shows that
 * item. Tapping the row opens the user's home page, unless the uid is empty.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.CommunityPostReplyTopDetailInfos;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.community.CommunityAttentView;

import java.util.List;

public class CommunityPostReplyTopAdapter extends BaseListAdapter<CommunityPostReplyTopDetailInfos> {
    /**
     * 1 labels counts as posts and 2 as replies; any other value falls back to the posts label.
     */
    private int postReplyType;

    public CommunityPostReplyTopAdapter(List<CommunityPostReplyTopDetailInfos> list, int postReplyType) {
        super(list);
        this.postReplyType = postReplyType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_communitypostreplytop, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.count_txt)
        TextView countTxt; // 主贴或者回贴数
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.count_tip_txt)
        TextView countTipTxt;
        @BindView(R.id.pos_txt)
        TextView posTxt;
        @BindView(R.id.communityAttentView)
        CommunityAttentView attentView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void setData(final ViewHolder holder, final int position, final CommunityPostReplyTopDetailInfos detail) {
        if (detail == null) {
            return;
        }
        // The follow widget is hidden for the signed-in user's own entry; INVISIBLE keeps its
        // space, so row layouts stay aligned.
        if (PreferenceStore.getString("uid", "").equals(detail.getUid())) {
            holder.attentView.setVisibility(View.INVISIBLE);
        } else {
            holder.attentView.setVisibility(View.VISIBLE);
        }
        holder.nameTxt.setText(strNoNull(detail.getNickname()));
        holder.countTxt.setText(String.valueOf(detail.getCount()));
        // Ranks are shown offset by four, so position 0 shows "4" and position 5 shows "9".
        holder.posTxt.setText(String.valueOf(position + 4));
        ImageLoader.getInstance().loadImage(detail.getHead_pic(), holder.headImg);
        holder.attentView.setAttentTxt(detail.getFollow_status()); // 关注

        // The position is stored as a boxed Integer on the follow text. The success callback
        // compares against it to detect that the holder was recycled for another row.
        holder.attentView.getAttentTxt().setTag(position);
        switch (postReplyType) {
            case 1: // 发帖top
                holder.countTipTxt.setText("发帖：");
                break;
            case 2: // 回帖top
                holder.countTipTxt.setText("回帖：");
                break;
            default:
                holder.countTipTxt.setText("发帖：");
                break;
        }

        holder.attentView.getAttentTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored token means not signed in, so login opens with request code 1001
                // and no request is sent.
                if (TextUtils.isEmpty(PreferenceStore.getString("token_and_uid", ""))) {
                    LoginActivity.start(mContext, 1001);
                } else if (UserUtil.needBindPhone()) {
                    // The adapter's context is cast to Activity for the dialog, so the list must
                    // be hosted in one.
                    new BindPhoneDialog((Activity) mContext).showDialog();
                } else {
                    ReqHelper.getInstance().followUser(detail.getUid(), new ResponseCallback() {
                        @Override
                        public void onSuccess() {
                            // On success detail is set to 1 for later binds. The view changes to 1
                            // only while the holder still shows this row.
                            detail.setFollow_status(1);
                            // equals compares Integer values rather than identity, so the check
                            // holds for positions of any size, not only small cached ones.
                            if (Integer.valueOf(position).equals(holder.attentView.getAttentTxt().getTag())) {
                                holder.attentView.setAttentTxt(1);
                            }
                        }
                    });
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row without a uid ignores taps instead of opening an empty home page.
                String uid = detail.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                HomePageActivity.start(mContext, uid);
            }
        });
    }
}
