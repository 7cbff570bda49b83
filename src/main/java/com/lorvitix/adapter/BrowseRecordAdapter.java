/*
 * Lists a user's browsed commodities grouped under their view time, with tap to open, a share
 * button and long-press delete. getView reuses rows and setData binds each one, comparing each
 * item with the previous one to decide whether to show a time header. Deleting runs from the
 * long-press listener through the confirm dialog, deleteRecord and deleteById to a server call;
 * only a success code removes the item locally and tells the OnChangeListener whether the list is
 * now empty.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommodityDetailHelper;
import app.util.CommodityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.calreria.CalreRiaHelper;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.StateBean;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.GoodsItemView;

import java.util.List;

public class BrowseRecordAdapter extends BaseListAdapter<CommodityInfo> {

    /**
     * Set through setOnChangeListener and read by deleteById through the static getter; it may
     * stay null.
     */
    private OnChangeListener listener;

    public BrowseRecordAdapter(List<CommodityInfo> list) {
        super(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its holder as its tag, so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_browse_record, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommodityInfo item = getItem(position);
        setData(holder, position, item);
        return convertView;
    }

    private void setData(final ViewHolder holder, int position, final CommodityInfo info) {
        if (info == null) {
            return;
        }

        String viewTime = info.getView_time();

        holder.browseTimeText.setText(strNoNull(viewTime));
        // A time header appears only on the first row of a run with equal view_time; later rows in
        // the run show a divider instead. For times A, A, B: row 0 shows A, row 1 shows only the
        // divider, row 2 shows B. TextUtils.equals treats two null times as equal.
        if (position > 0) {
            CommodityInfo preItem = getItem(position - 1);
            if (preItem != null && TextUtils.equals(viewTime, preItem.getView_time())) {
                holder.browseTimeText.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.browseTimeText.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);
            }
        } else {
            holder.browseTimeText.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        }

        // A new long-click listener is attached on every bind so it carries the item currently
        // shown in this recycled row.
        holder.browseGoodsItemView.setOnLongClickListener(new BrowseRecordAdapter$ItemLongClickListener(this, info));
        holder.browseGoodsItemView.setData(info, position);
        holder.browseGoodsItemView.setTag(position);
        holder.browseGoodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taobao-site goods open through CommodityDetailHelper; all others through
                // CalreRiaHelper.
                if (CommodityUtil.isTaobao(info.getSite())) {
                    CommodityDetailHelper.openCommodity(getContext(), info);
                } else {
                    CalreRiaHelper.getInstance().openCommodity(getContext(), info);
                }
            }
        });
        holder.browseGoodsItemView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the sharego event before any share branch runs.
                StatisticsHelper.getInstance().onEvent(getContext(), "sharego");

                // Taobao items without spare_id use JYH when type is "1", sharing by id and
                // num_iid, and OTHER for any other type; Taobao items with a spare_id and all
                // non-Taobao items use MAIN.
                if (CommodityUtil.isTaobao(info.getSite())) {
                    if (TextUtils.isEmpty(info.getSpare_id())) {
                        if ("1".equals(info.getType())) {
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.JYH.getCode(), info.getId(),
                                    info.getNum_iid());
                        } else {
                            ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.OTHER.getCode(), info);
                        }
                    } else {
                        ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.MAIN.getCode(), info);
                    }
                } else {
                    ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.MAIN.getCode(), info);
                }
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.browse_record_item_browse_time_text)
        public TextView browseTimeText;
        @BindView(R.id.divider_view)
        public View dividerView;
        @BindView(R.id.browse_goods_item_view)
        public GoodsItemView browseGoodsItemView;

        public ViewHolder(View root) {
            super(root);
        }
    }

    /**
     * Sends the item's id and type to ApiHelper.getWishStatus and acts on the error_code in the
     * reply; the local list changes only after the server reports code 0.
     */
    private void deleteById(final CommodityInfo info) {

        ApiHelper.getWishStatus(info.getId(), info.getType(), new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int requestType, String result) {
                StateBean stateBean = JsonUtil.parseObject(StateBean.class, result);

                // A reply that does not parse into a StateBean shows the empty-response toast and
                // leaves the list unchanged.
                if (stateBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                int errorCode = stateBean.getError_code();
                switch (errorCode) {
                    case 0: {// 没有任何错误
                        LogUtils.info(TAG, stateBean.getError_message());
                        ToastUtil.showToast("删除成功");
                        removeItem(info);

                        // Passes true when this removal emptied the list, so the listener can tell
                        // whether any records remain.
                        if (getOnChangeListener(BrowseRecordAdapter.this) != null) {
                            getOnChangeListener(BrowseRecordAdapter.this).onChanged(getCount() == 0);
                        }
                    }
                    break;
                    default: {
                        switch (errorCode) {
                            // Codes 2, 3, 5 and 6 show the server message and also clear stored
                            // user data; any other non-zero code only shows the message.
                            case 2:
                            case 3:
                            case 5:
                            case 6: {
                                ToastUtil.showToast(stateBean.getError_message());
                                UserUtil.clearUserData();
                            }
                            break;
                            default: {
                                ToastUtil.showToast(stateBean.getError_message());
                            }
                            break;
                        }
                    }
                    break;
                }

            }

            @Override
            public void onLoadFail(Throwable t, String strInfo) {
                // A failed request only shows a network toast; the item stays in the list.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    public void setOnChangeListener(OnChangeListener l) {
        this.listener = l;
    }

    /**
     * These static accessors let the top-level listener classes reach the private listener and
     * deleteById.
     */
    public static OnChangeListener getOnChangeListener(BrowseRecordAdapter browseRecordAdapter) {
        return browseRecordAdapter.listener;
    }

    public static void deleteRecord(BrowseRecordAdapter browseRecordAdapter, CommodityInfo info) {
        browseRecordAdapter.deleteById(info);
    }

    public interface OnChangeListener {
        /**
         * state is true when the list has just become empty.
         */
        void onChanged(boolean state);
    }
}
