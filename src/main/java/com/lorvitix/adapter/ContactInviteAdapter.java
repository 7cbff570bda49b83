/*
 * Adapts a list of ContactDetailInfos into rows with a name and an invite view, laid out in one of
 * two ways chosen by mode. getView reuses a ViewHolder kept as the row's tag, and setData fills it
 * and stores the row position on the invite view. When the invite view is clicked, the holder's
 * listener reads that position back to find the contact, then passes its phone and the current
 * description to InviteSmsUtils.sendSms.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ContactDetailInfos;
import com.lorvitix.utils.InviteSmsUtils;

import java.util.List;

/**
 * 手机通讯录邀请Adapter
 */

public class ContactInviteAdapter extends BaseListAdapter<ContactDetailInfos> {
    /**
     * Left unset, mode is 0, which like 1001 shows alphabetical letter headers; 2001 instead shows
     * the search label on the first row.
     */
    private int mode;
    private String description;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ContactInviteAdapter(List<ContactDetailInfos> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_contactinvite, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position);
        return convertView;
    }

    private void setData(ViewHolder viewHolder, int position) {
        ContactDetailInfos item = getItem(position);
        if (item == null) {
            return;
        }
        if (mode == 0 || mode == 1001) {
            viewHolder.letter.setText(strNoNull(item.getLetter().toUpperCase()));
            // A letter header shows only where the letter changes: for letters A, A, B, rows 0 and
            // 2 show it and row 1 hides it. Items are expected to carry a non-null letter in these
            // modes.
            if (position > 0) {
                if (getItem(position - 1).getLetter().equals(item.getLetter())) {
                    viewHolder.letter.setVisibility(View.GONE);
                } else {
                    viewHolder.letter.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.letter.setVisibility(View.VISIBLE);
            }
        } else if (mode == 2001) {
            //根据position显示搜索
            if (position == 0) {
                viewHolder.search.setVisibility(View.VISIBLE);
            } else {
                viewHolder.search.setVisibility(View.GONE);
            }
        }
        viewHolder.name.setText("" + item.getName());
        // Set again on every bind because a recycled row's invite view is reused for other
        // positions.
        viewHolder.invite.setTag(position);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.name_txt)
        TextView name;
        @BindView(R.id.invite_txt)
        TextView invite;
        @BindView(R.id.letter_txt)
        TextView letter;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.search_txt)
        TextView search;

        public ViewHolder(View view) {
            super(view);
            // Added once per holder, but the position comes from the tag at click time, so it
            // follows recycling; rows with no contact or no phone do nothing.
            invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer position = (Integer) v.getTag();
                    ContactDetailInfos info = getItem(position);
                    if (info == null) {
                        return;
                    }
                    String phone = info.getPhone();
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    InviteSmsUtils.sendSms(mContext, phone, description);
                }
            });
        }
    }
}
