/*
 * Fills a grid of shortcut cells with a title and a remote image, and sends each tap to
 * CommonUtil.handleShortCut along with statistics events. getView recycles rows through a tagged
 * ViewHolder and hands binding to setData, which also attaches the click listener. A stored
 * counter of taps on the "sharerecommend" entry controls its new tag: setData shows the tag while
 * the counter is below 3. The click handler raises the counter up to 3 and updates the tag on the
 * tapped cell at once.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.entity.ShortCutDetail;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

public class ShortCutGridAdpater extends BaseListAdapter<ShortCutDetail> {
    /**
     * Preference key read by setData and written by the click handler; both must use this same key
     * for the tag to follow the taps.
     */
    private final String SHARE_RECOMMEND_INDEX_NEW_COUNT = "share_recommend_index_new_count";// 分享推荐入口被点击的次数，少于 3 次时显示新标签
    public ShortCutGridAdpater(List<ShortCutDetail> datas) {
        super(datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = getItemView(R.layout.item_shortcutgrid, viewGroup);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        setData(viewHolder, i, getItem(i));
        return view;
    }

    private void setData(ViewHolder viewHolder, final int position, final ShortCutDetail detail) {
        if (detail != null) {
            // Any exception while binding is caught and logged rather than propagating out of
            // getView, which can leave that cell partly filled.
            try {
                viewHolder.titleText.setText(strNoNull(detail.getTitle()));
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(detail.getPic(), viewHolder.imageView);
                String url = detail.getUrl();
                if (!TextUtils.isEmpty(url) && url.equals("sharerecommend")) {
                    // Read on every bind, so a changed counter shows the next time the grid
                    // rebinds.
                    int share_recommend_index_new_count = PreferenceStore.getInt(SHARE_RECOMMEND_INDEX_NEW_COUNT, 0);
                    LogUtils.log(TAG, "setData share_recommend count:" + share_recommend_index_new_count);

                    // A counter of 0, 1 or 2 shows the tag; 3 hides it.
                    if (share_recommend_index_new_count < 3) {
                        viewHolder.newTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.newTag.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.newTag.setVisibility(View.GONE);
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position event is sent before the shortcut is handled; only
                        // positions 0 to 2 produce one.
                        onCountEvent(mContext, position);
                        String url = detail.getUrl();
                        CommonUtil.handleShortCut(mContext, detail);

                        // Each url gets at most one statistics event; urls not listed here send
                        // only the position event.
                        if (!TextUtils.isEmpty(url) && url.equals("xlw")) {
                            StatisticsHelper.getInstance().onEvent(mContext, "txlw");
                        } else if ("9k9".equals(url)) {
                            StatisticsHelper.getInstance().onEvent(mContext, "resouxia_9_9");
                        } else if ("19k9".equals(url)) {
                            StatisticsHelper.getInstance().onEvent(mContext, "resouxia_19_9");
                        } else if ("hws".equals(url)) {
                            StatisticsHelper.getInstance().onEvent(mContext, "resouxia_hws");
                        } else if ("sharerecommend".equals(url)) {
                            StatisticsHelper.getInstance().onEvent(mContext, "xbtj");
                            int share_recommend_index_new_count = PreferenceStore.getInt(SHARE_RECOMMEND_INDEX_NEW_COUNT, 0);
                            LogUtils.log(TAG, "click sharerecommend count:" + share_recommend_index_new_count);
                            // The counter stops at 3, so later taps leave the stored value
                            // unchanged.
                            if (share_recommend_index_new_count < 3) {
                                PreferenceStore.putInt(SHARE_RECOMMEND_INDEX_NEW_COUNT, share_recommend_index_new_count + 1);
                            }

                            // v is the tapped cell view, so this finds the same tag view the
                            // holder holds.
                            TextView newTag = (TextView) v.findViewById(R.id.shortcut_grid_item_new_tag);
                            // The local value advances even when storage did not, so the tag
                            // reflects this tap without a rebind. Trace: stored 0 becomes stored
                            // 1, local 1, visible; stored 2 becomes stored 3, local 3, hidden;
                            // stored 3 stays, local 4, hidden.
                            share_recommend_index_new_count = share_recommend_index_new_count + 1;
                            if (share_recommend_index_new_count < 3) {
                                newTag.setVisibility(View.VISIBLE);
                            } else {
                                newTag.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.log(TAG, "============" + e.getMessage());
            }
        }
    }

    private void onCountEvent(Context context, int pos) {
        switch (pos) {
            case 0:
                StatisticsHelper.getInstance().onEvent(mContext, "fenleixia_banner1");
                break;
            case 1:
                StatisticsHelper.getInstance().onEvent(mContext, "fenleixia_banner2");
                break;
            case 2:
                StatisticsHelper.getInstance().onEvent(mContext, "fenleixia_banner3");
                break;
        }
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.shortcut_grid_item_logo)
        public ImageView imageView;
        @BindView(R.id.shortcut_grid_item_title)
        public TextView titleText;
        @BindView(R.id.shortcut_grid_item_new_tag)
        public TextView newTag;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
