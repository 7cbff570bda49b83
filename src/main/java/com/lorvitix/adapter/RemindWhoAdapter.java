/*
 * Shows a list of users who can be mentioned, grouped under first-letter headers, with each user's
 * avatar and nickname. In mode 0 each row shows a check mark read from the shared RemindWhoHelper
 * pending set. A tap adds the user to that set or removes them, then rebinds the list so the marks
 * follow. Any other mode hides the mark. The selection is held only in that helper, so apart from
 * the mode this adapter keeps no state per row.
 */
package com.lorvitix.adapter;

import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.database.RemindWhoUser;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.RemindWhoHelper;
import app.util.ToastUtil;

import java.util.List;

/**
 * @Description：提示谁的adapter
 */
public class RemindWhoAdapter extends BaseListAdapter<RemindWhoUser> {
    // 0表示选择某个用户（列表）    1表示保留所选择的用户（确定时候的用户）
    private int mode = 0;

    /**
     * mode is set only here; nothing in this class changes it later.
     */
    public RemindWhoAdapter(List<RemindWhoUser> list, int mode) {
        super(list);
        this.mode = mode;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RemindWhoAdapter.ViewHolder holder;
        if (null == view) {
            view = getItemView(R.layout.item_remind_who, viewGroup);
            holder = new RemindWhoAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (RemindWhoAdapter.ViewHolder) view.getTag();
        }

        RemindWhoUser user = getItem(position);
        setData(holder, position, user);
        return view;
    }

    private void setData(final RemindWhoAdapter.ViewHolder holder, final int position, final RemindWhoUser user) {
        //名字
        holder.nameText.setText(strNoNull(user.getNickname()));
        //首字母
        holder.letterText.setText(strNoNull(user.getLetter().toUpperCase()));

        // A header shows at position 0 and wherever the letter differs from the item before; other
        // rows show a divider instead. For letters A, A, B, rows 0 and 2 show headers and row 1
        // shows a divider. Each letter forms one block only when the list is sorted by letter.
        if (position > 0) {
            if (getItem(position - 1).getLetter().equals(user.getLetter())) {
                holder.letterText.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.letterText.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);
            }
        } else {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        }
        // The mark is read from the helper on every bind, which keeps recycled rows in step with
        // the pending set.
        if (mode == 0) {
            holder.selectFlagImg.setVisibility(View.VISIBLE);
            //选择状态
            if (RemindWhoHelper.getInstance().isPending(user)) {
                holder.selectFlagImg.setImageResource(R.drawable.item_checked);
            } else {
                holder.selectFlagImg.setImageResource(R.drawable.item_uncheck);
            }
        } else {
            holder.selectFlagImg.setVisibility(View.GONE);
        }

        //头像
        ImageLoader.getInstance().loadImage(user.getHeadPic(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    // A tap on a selected user deselects them. An unselected user is added only if
                    // the set is not full and the nickname is not empty.
                    if (RemindWhoHelper.getInstance().isPending(user)) {
                        RemindWhoHelper.getInstance().removePending(user);
                        notifyDataSetChanged();
                    } else {
                        if (RemindWhoHelper.getInstance().isPendingFull()) {//已经选择了足够个数了
                            // Shows a notice with one button whose listener does nothing, so the
                            // button only closes the dialog. mContext must be an
                            // AppCompatActivity, or the cast below fails.
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.setMessage("最多只能提醒10个用户哦~");
                            dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                                @Override
                                public void onClicked() {
                                }
                            });
                            dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), TAG);
                        } else {
                            // A user with no nickname cannot be selected and gets a toast instead.
                            if (TextUtils.isEmpty(user.getNickname())) {
                                ToastUtil.show("该好友还未设置昵称，不可以选择");
                            } else {
                                RemindWhoHelper.getInstance().addPending(user);
                                notifyDataSetChanged();
                            }

                        }


                    }
                } else {
                    if (TextUtils.isEmpty(user.getUid())) {
                        return;
                    }
                }

            }
        });

    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.remind_who_item_select_img)
        ImageView selectFlagImg;
        @BindView(R.id.remind_who_item_img)
        ImageView img;
        @BindView(R.id.remind_who_item_nick_name_text)
        TextView nameText;
        @BindView(R.id.remind_who_item_letter_text)
        TextView letterText;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
