/*
 * Lists discussion topics with title, introduction, participant count and a rounded thumbnail.
 * mode picks the section marks: 1001 groups consecutive items by is_new, with a mark at the start
 * of each run; 2001 marks only the first row; any other value hides marks. act picks what a tap
 * does: 1001 posts a CommunityAddSeminarEvent and finishes the host activity, and 2001 opens
 * SeminarActivity. mode is read while binding rows and act when a row is tapped.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.event.CommunityAddSeminarEvent;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.PostSeminarHelper;
import com.lorvitix.ui.activity.community.SeminarActivity;
import app.util2.DensityUtil;
import com.lorvitix.utils.TextFormatUtils;
import app.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :   搜索结果社区:搜索相关话题models
 */
public class SearchSeminarAdapter extends BaseListAdapter<CommunitySeminarDetailInfos> {

    /**
     * setMode does not refresh the list, so a new mode only shows on rows bound after the change.
     */
    private int mode = 1001;//搜索
    /**
     * Read at each click, so a change takes effect on the next tap without redrawing.
     */
    private int act = 1001;//发帖

    /**
     * Radius in pixels for the thumbnail, set in the constructor from 4 dp.
     */
    private int corner = 0;//四圆角

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public SearchSeminarAdapter(List lists) {
        super(lists);
        corner = DensityUtil.dpToPx(4.0F);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView=getItemView(R.layout.item_searchseminar,parent);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        setData(viewHolder,position);
        return convertView;
    }

    public void setData(ViewHolder viewHolder, int position) {
        CommunitySeminarDetailInfos item = getItem(position);
        if (null != item) {
            // The click listener is created once per holder, so the current position is stored on
            // the container each bind for the listener to read back.
            viewHolder.containerLayout.setTag(position);

            viewHolder.titleTxt.setText(TextFormatUtils.format(item.getTitle()));
            viewHolder.detailTxt.setText(item.getIntroduce());
            viewHolder.attentTxt.setText(item.getNumber() + "人参与");

            /**
             * 图片,设置圆角
             */
            ImageLoader.getInstance().loadRounded(item.getSmall_pic(), viewHolder.imageView, corner);

            // In mode 1001 the mark text appears only where is_new differs from the previous item.
            if (1001 == mode) {
                //搜索
                /**
                 *是否最新,0-热门,1-最新
                 */
                if ("1".equals(item.getIs_new())) {
                    // For example, is_new values 1, 1, 0, 0 show the latest mark on row 0, no mark
                    // on row 1, the hot mark on row 2 and no mark on row 3.
                    if (position == 0) {
                        //第一个
                        viewHolder.markTxt.setText("最新");
                        viewHolder.markTxt.setVisibility(View.VISIBLE);
                    } else {
                        //不是第一个
                        if ("1".equals(getItem(position - 1).getIs_new())) {
                            //和上一个相等,隐藏
                            viewHolder.markTxt.setVisibility(View.GONE);
                        } else {
                            viewHolder.markTxt.setText("最新");
                            viewHolder.markTxt.setVisibility(View.VISIBLE);
                        }
                    }
                    // Latest rows show the introduction and hide the participant count; hot rows
                    // below do the reverse.
                    viewHolder.attentTxt.setVisibility(View.GONE);
                    viewHolder.detailTxt.setVisibility(View.VISIBLE);
                } else if ("0".equals(item.getIs_new())) {
                    if (position == 0) {
                        //第一个
                        viewHolder.markTxt.setText("热门");
                        viewHolder.markTxt.setVisibility(View.VISIBLE);
                    } else {
                        //不是第一个
                        if ("0".equals(getItem(position - 1).getIs_new())) {
                            //和上一个相等,隐藏
                            viewHolder.markTxt.setVisibility(View.GONE);
                        } else {
                            viewHolder.markTxt.setText("热门");
                            viewHolder.markTxt.setVisibility(View.VISIBLE);
                        }
                    }

                    viewHolder.attentTxt.setVisibility(View.VISIBLE);
                    viewHolder.detailTxt.setVisibility(View.GONE);
                }
            } else if (2001 == mode) {
                //搜索结果
                if (position == 0) {
                    // In search-result mode only row 0 carries the mark, and the participant count
                    // is always hidden.
                    viewHolder.markTxt.setText("搜索结果");
                    viewHolder.markTxt.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.markTxt.setVisibility(View.GONE);
                }
                viewHolder.attentTxt.setVisibility(View.GONE);
            } else {
                viewHolder.markTxt.setVisibility(View.GONE);
                viewHolder.attentTxt.setVisibility(View.GONE);
            }

        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.searchseminar_title_txt)
        TextView titleTxt;
        @BindView(R.id.searchseminar_detail_txt)
                TextView detailTxt;
        @BindView(R.id.searchseminar_img)//图片
                ImageView imageView;
        @BindView(R.id.searchseminar_mark)
                TextView markTxt;
        @BindView(R.id.searchseminar_attent_txt)
        TextView attentTxt;
        @BindView(R.id.searchseminar_layout)
        LinearLayout containerLayout;

        public ViewHolder(View view) {
            super(view);
            // Attached once when the holder is built, and it looks up the item through the tag set
            // in setData. The holder therefore works correctly after being recycled to another
            // position.
            containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    CommunitySeminarDetailInfos item = getItem(pos);
                    if (null == item) {
                        return;
                    }

                    switch (act) {
                        // When posting, at most three topics may be chosen and a topic already
                        // held by PostSeminarHelper is refused with a toast. Otherwise the event
                        // carries the item back and the activity is finished, which needs mContext
                        // to be an Activity.
                        case 1001:
                            //发帖
                            if (PostSeminarHelper.getInstance().getItemCount() >= 3) {
                                ToastUtil.show("最多只能选择3个讨论话题");
                            } else {
                                if (PostSeminarHelper.getInstance().containsItem(item)) {
                                    ToastUtil.show("已选择了该讨论话题");
                                } else {
                                    EventBus.getDefault().post(new CommunityAddSeminarEvent(item));
                                    ((Activity) mContext).finish();
                                }

                            }
                            break;
                        // Opens the tapped topic by id. An act value other than 1001 or 2001 makes
                        // the tap do nothing.
                        case 2001:
                            //跳到话题
                            SeminarActivity.start(mContext, item.getId());
                            break;
                    }
                }
            });
        }
    }
}
