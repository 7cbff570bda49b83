/*
 * Fills a list with blacklisted users, one row per entry, and lets the user unblock one from its
 * row. getView reuses a recycled row through the holder kept in its tag, and setData writes the
 * nickname, avatar and divider and installs a click handler. A click first asks the chat helper to
 * remove the block. Only after that succeeds does it call the request helper, and only that
 * helper's update callback drops the row. The paging fields hold no logic here: the owning screen
 * reads and writes them to pace its requests.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.BlackDetailInfos;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ChatHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.interfaces.IMWxCallback;
import app.util.LogUtils;

import java.util.List;

public class BlackAdapter extends BaseListAdapter<BlackDetailInfos> {
    /**
     * isLoading guards against overlapping requests: the screen starts a fetch only while it is
     * false and resets it when a response or failure arrives. page starts at 1, the first page.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;

    public BlackAdapter(List<BlackDetailInfos> list) {
        super(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is kept in the tag. Otherwise the stored holder is reused, so setData must set every
        // view again for each position.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_black, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BlackDetailInfos item = getItem(position);
        setData(viewHolder, position, item);
        return convertView;
    }

    private void setData(ViewHolder viewHolder, final int position, final BlackDetailInfos item) {
        // With a null entry, the row's views are left as they were.
        if (item == null) {
            return;
        }
        viewHolder.nickNameText.setText(strNoNull(item.getNickname()));
        ImageLoader.getInstance().loadAvatar(item.getHead_pic(), viewHolder.avatarImg);
        // The last row hides its divider and every other row shows it again, which matters because
        // rows are recycled. With 5 items, only position 4 hides it.
        if (position == getCount() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // The new listener replaces the one left by the row's previous item, so a click acts on
        // the item bound now.
        viewHolder.removeBlackTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String uid = item.getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        // The IM account is the uid; it is used both for the IM call and for the
                        // server request.
                        final String s = uid;
                        LogUtils.d(TAG, "removeBlack uid:" + uid + ",targetUid:" + s);
                        ChatHelper.getInstance().removeBlack(s, new IMWxCallback() {
                            @Override
                            public void onSuccess(Object... args) {
                                // The server request runs only after the IM call succeeds. The row
                                // is removed only when that request reports back through update(). An
                                // IM error is only logged and leaves the list unchanged.
                                ReqHelper.getInstance().cancelBlacklist(s, new ReqHelper.UpdateUI() {
                                    @Override
                                    public void update() {
                                        // Matching by reference rather than by the saved position
                                        // finds the row even if the list has shifted since the
                                        // click. With no match, nothing is removed.
                                        for (int i = 0; i < getCount(); i++) {
                                            if (getItem(i) == item) {
                                                removeItem(i);
                                                break;
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtils.d(TAG, "onClick black remove i:" + i + ",s:" + s);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Only exceptions thrown while starting the removal reach this handler, and
                    // they are just logged.
                    LogUtils.d(TAG, "removeBlackContact:" + e.getMessage());
                }
            }
        });
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getPage() {
        return page;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Does the same as setLoading, and it is the one the screen calls.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * The fields are package-visible so the binding class in the same package can assign and clear
     * them.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.attention_list_view_item_nick_name_text)
        TextView nickNameText;
        @BindView(R.id.attention_list_view_item_avatar_img)
        ImageView avatarImg;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.removeblack_txt)
        TextView removeBlackTxt;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
