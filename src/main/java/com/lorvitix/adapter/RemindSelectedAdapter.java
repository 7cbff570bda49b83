/*
 * convert loads each chosen user's head picture into the avatar image through the holder's URL
 * helper.
 */
package com.lorvitix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.database.RemindWhoUser;

import java.util.List;

/**
 * 已选择的提醒用户：横向头像列表
 */
public class RemindSelectedAdapter extends BaseQuickAdapter<RemindWhoUser, ItemViewHolder> {

    public RemindSelectedAdapter(List<RemindWhoUser> data) {
        super(R.layout.item_remind_selected, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, RemindWhoUser item) {
        // A null user leaves the avatar untouched.
        if (item != null) {
            helper.setImageUrlById(R.id.remind_selected_avatar_img, item.getHeadPic());
        }
    }
}
