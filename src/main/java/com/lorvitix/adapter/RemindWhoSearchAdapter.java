/*
 * Shows RemindWhoUser rows for the remind-who search, each with nickname, avatar and a checked or
 * unchecked mark read from the shared RemindWhoHelper pending set. Tapping a row toggles that user
 * in the pending set, or shows a ConfirmDialog when adding would go past what isPendingFull
 * allows. After every tap the keyboard is hidden and the whole list is redrawn, so each mark
 * matches the set again. Only the row at position 0 shows the header text.
 */
package com.lorvitix.adapter;

import androidx.appcompat.app.AppCompatActivity;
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
import app.util.KeyboardUtil;

import java.util.List;

/**
 * Description : 提醒@搜索Adapter
 */
public class RemindWhoSearchAdapter extends BaseListAdapter<RemindWhoUser> {

    public RemindWhoSearchAdapter(List<RemindWhoUser> lists) {
        super(lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a new row inflates the layout and keeps its holder as the view tag, a
        // reused row gets the holder back from the tag. setData must therefore reset every view it
        // touches.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_remind_who_search, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData(viewHolder, position, getItem(position));
        return convertView;
    }

    /**
     * The click listener is set again on each bind, so on a recycled row it always refers to the
     * user now shown, not the one bound before.
     */
    private void setData(ViewHolder viewHolder, final int position, final RemindWhoUser user) {
        /**
         * 名称
         */
        viewHolder.nameText.setText(strNoNull(user.getNickName()));

        /**
         * 是否选中
         */
        if (RemindWhoHelper.getInstance().isPending(user)) {
            // 选中
            viewHolder.selectFlagImg.setImageResource(R.drawable.item_checked);
        } else {
            viewHolder.selectFlagImg.setImageResource(R.drawable.item_uncheck);
        }

        /**
         * 图片
         */
        ImageLoader.getInstance().load(user.getAvatar(), viewHolder.img);

        /**
         * 点击操作
         */
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending state is checked again at click time rather than taken from bind
                // time, since other rows may have changed the set in between.
                if (RemindWhoHelper.getInstance().isPending(user)) {
                    // 已经选中,移除
                    RemindWhoHelper.getInstance().removePending(user);
                } else {
                    // When the set is full the user is not added; the dialog's positive handler is
                    // empty, so it only informs.
                    if (RemindWhoHelper.getInstance().isPendingFull()){
                        ConfirmDialog confirmDialog=new ConfirmDialog();
                        confirmDialog.setMessage("最多只能提醒10个用户哦~");
                        confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                            @Override
                            public void onClicked() {

                            }
                        });
                        // mContext is cast to AppCompatActivity, so the dialog can only be shown
                        // when the adapter's context is such an activity.
                        confirmDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), TAG);
                    } else {
                        // 没有选中,添加
                        RemindWhoHelper.getInstance().addPending(user);
                    }
                }

                // 收起键盘
                KeyboardUtil.hideKeyboard(getContext());

                // All rows are redrawn, not only the tapped one, so the check marks on every
                // visible row are read fresh from RemindWhoHelper.
                notifyDataSetChanged();

            }
        });

        /**
         * 首标显示
         */
        if (0 == position){
            // Both branches set visibility so that a recycled row once used at position 0 does not
            // keep its header elsewhere.
            viewHolder.headText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.headText.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.remind_who_item_select_img)
        ImageView selectFlagImg;
        @BindView(R.id.remind_who_item_img)
        ImageView img;
        @BindView(R.id.remind_who_item_nick_name_text)
        TextView nameText;
        @BindView(R.id.remind_who_item_head_text)
        TextView headText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
