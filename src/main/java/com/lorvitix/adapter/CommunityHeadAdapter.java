/*
 * Fills a list of community board headers, one row per CommunityTypeDetail, showing an image,
 * title, summary and yesterday's count. getView inflates or reuses a row and then always calls
 * setData, which fills the views and sets a click listener. A click checks the current user's sex
 * filter and the item's id, records a statistics event for the first four positions, and opens
 * CommunityPlateActivity for that id.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.StatisticsHelper;
import app.util2.DensityUtil;
import com.lorvitix.utils.SexFilterUtils;
import app.util.UserUtil;

import java.util.List;

public class CommunityHeadAdapter extends BaseListAdapter<CommunityTypeDetail> {
    public CommunityHeadAdapter(List<CommunityTypeDetail> typeList) {
        super(typeList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no row can be reused, so a new one is inflated and its holder is
        // stored as the tag; reused rows get their holder back from that tag.
        if (view == null) {
            view = getItemView(R.layout.item_community_head, viewGroup);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Runs on new and reused rows alike, so every visible row shows the data for its current
        // position.
        setData(viewHolder, i, getItem(i));
        return view;
    }

    private void setData(ViewHolder viewHolder, int position, final CommunityTypeDetail item) {
        if (item != null) {
            // The 4dp value is converted to pixels for the device before it goes to the image
            // loader.
            ImageLoader.getInstance().displayImage(item.getPic(), viewHolder.img, DensityUtil.dp2px(4.0f));
            viewHolder.titleTxt.setText(strNoNull(item.getTitle()));
            viewHolder.detailTxt.setText(strNoNull(item.getIndex_content()));
            // An empty count and the literal text "null" both show as zero. For example, "12"
            // gives "昨日:12", while null, "" or "null" give "昨日:0".
            if (TextUtils.isEmpty(item.getYesterday_count()) || item.getYesterday_count().equals("null")) {
                viewHolder.countTxt.setText("昨日:0");
            } else {
                viewHolder.countTxt.setText(String.valueOf("昨日:" + item.getYesterday_count()));
            }
            // A new listener replaces the old one on each bind, so a reused row opens the item it
            // now shows and not the earlier one.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does nothing when the item's sex value is filtered for the current
                    // user.
                    if (SexFilterUtils.isSexFiltered(UserUtil.getCurrentUser(), item.getSex())) {
                        return;
                    }
                    String id = item.getId();
                    // Without an id there is no board to open, so the click stops before any event
                    // is recorded.
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // Positions 0 to 3 each record their own event name, such as position 2 giving
                    // "sqsy_db_3". Positions 4 and up record nothing but still open the board.
                    switch (position) {
                        case 0:
                            StatisticsHelper.getInstance().recordEvent(getContext(), "sqsy_db_1");
                            break;
                        case 1:
                            StatisticsHelper.getInstance().recordEvent(getContext(), "sqsy_db_2");
                            break;
                        case 2:
                            StatisticsHelper.getInstance().recordEvent(getContext(), "sqsy_db_3");
                            break;
                        case 3:
                            StatisticsHelper.getInstance().recordEvent(getContext(), "sqsy_db_4");
                            break;
                        default:
                            break;
                    }
                    CommunityPlateActivity.start(getContext(), id);
                }
            });
        }
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.community_index_head_img)
        ImageView img;
        @BindView(R.id.community_index_head_title_txt)
        TextView titleTxt;
        @BindView(R.id.community_index_head_detail_txt)
        TextView detailTxt;
        @BindView(R.id.community_index_head_count_txt)
        TextView countTxt;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
