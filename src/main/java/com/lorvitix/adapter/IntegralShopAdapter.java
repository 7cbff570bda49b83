/*
 * Fills a list whose entries each hold up to two shop items, shown side by side as the left and
 * right halves of one recycled row. ViewHolder looks up the row's views once, fixes the row height
 * from itemHeight, and attaches a click listener to each half. getView then writes an item's data
 * into its half and stores the item as that container's tag. When a half is tapped,
 * ItemClickListener reads the tag and either posts a message to the Handler passed at construction
 * or opens CardProductDetailActivity, depending on the prize type. The page number and the loading
 * and refresh flags are only stored here, for callers to read and change through the setters.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.CardProductDetailActivity;
import com.lorvitix.entity.IntegralShopDetails;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

public class IntegralShopAdapter extends BaseListAdapter<IntegralShopDetails.IntegralShopDetailInfos[]> {
    /**
     * Row height in pixels, computed once in the constructor and applied to every newly inflated
     * row by ViewHolder.
     */
    private final int itemHeight;
    /**
     * Receives the messages that ItemClickListener posts for tapped items.
     */
    private final Handler mHandler;
    /**
     * Starts at 1. Only setCurrentPageNum changes it; nothing else in this class reads or advances
     * it.
     */
    private int currentPageNum = 1;//页码
    /**
     * Both flags start false and change only through setIsLoading and setIsRefresh.
     */
    private boolean isLoading = false;//是否正在加载
    private boolean isRefresh = false;//是否是刷新数据

    public IntegralShopAdapter(Context context, List<IntegralShopDetails.IntegralShopDetailInfos[]> list, Handler mHandler) {
        super(context, list);
        // Half of the screen width left after subtracting dp2px(22), truncated to an int, plus
        // dp2px(71). For example, with a width of 1081 and dp2px values of 66 and 213: (1081 - 66)
        // / 2 = 507.5, which truncates to 507, plus 213 gives 720.
        itemHeight = (int) ((double) (CommonUtil.getScreenWidth() - DensityUtil.dp2px(22.0F)) / 2) + DensityUtil.dp2px(71.0F);
        this.mHandler = mHandler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A row is inflated and its holder built only when no recycled view is offered. A recycled
        // view reuses the holder stored in its tag, so every field below must be reset on each
        // call or it keeps the previous row's values.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.integralshop_listview_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        IntegralShopDetails.IntegralShopDetailInfos[] dataList = getItem(position);
        // Each bound entry is a two-element array: index 0 is always shown on the left, and index
        // 1 may be null.
        if (dataList.length == 2) {
            //左边控件初始化
            IntegralShopDetails.IntegralShopDetailInfos left = dataList[0];
            IntegralShopDetails.IntegralShopDetailInfos right = dataList[1];
            // The click listener reads the item from this tag at click time, so a recycled
            // container always dispatches the item it currently shows.
            holder.leftContainer.setTag(left);
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(left.getPic(), holder.leftImg);
            holder.leftTitle.setText(left.getTitle());
            // The price is written into both bar layouts, because which bar is visible is decided
            // further down by the prize type.
            holder.leftPrice.setText("价格:" + left.getMoney_value());
            holder.leftExchangeCent.setText(left.getEx_integral());
            holder.leftPrice2.setText("价格:" + left.getMoney_value());
            holder.leftJifenbao.setText(left.getEx_cent());

            // These types always show the active exchange label, with no stock or activity check.
            // Both status buttons get the same background, text and color, so whichever bar is
            // visible is correct.
            if (left.getPrize_type().equals("qb") || left.getPrize_type().equals("ic_recharge") || left.getPrize_type().equals("cent_ex_qb") || left.getPrize_type().equals("cent_ex_card") || left.getPrize_type().equals("cent")) {
                holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                holder.leftStatus.setText("兑换");
                holder.leftStatus.setTextColor(Color.WHITE);
                holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                holder.leftStatus2.setText("兑换");
                holder.leftStatus2.setTextColor(Color.WHITE);
            } else if (left.getPrize_type().equals("ic_card") || left.getPrize_type().equals("cent_ex_km")) {
                if (Integer.parseInt(left.getNum()) > Integer.parseInt(left.getEx_num())) {
                    holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.leftStatus.setText("兑换");
                    holder.leftStatus.setTextColor(Color.parseColor("#ffffff"));
                    holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.leftStatus2.setText("兑换");
                    holder.leftStatus2.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    holder.leftStatus.setText("兑光了");
                    holder.leftStatus.setTextColor(Color.parseColor("#888888"));
                    holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    holder.leftStatus2.setText("兑光了");
                    holder.leftStatus2.setTextColor(Color.parseColor("#888888"));
                }
            } else if (left.getPrize_type().equals("shiwu")) {
                // For this type an activity value of 0 shows the ended label before stock is
                // looked at, so an item with stock left still shows as ended.
                if (left.getActivity() == 0) {
                    holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    holder.leftStatus.setText("已结束");
                    holder.leftStatus.setTextColor(Color.parseColor("#888888"));
                    holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    holder.leftStatus2.setText("已结束");
                    holder.leftStatus2.setTextColor(Color.parseColor("#888888"));
                } else if (Integer.parseInt(left.getNum()) > Integer.parseInt(left.getEx_num())) {
                    holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.leftStatus.setText("兑换");
                    holder.leftStatus.setTextColor(Color.parseColor("#ffffff"));
                    holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.leftStatus2.setText("兑换");
                    holder.leftStatus2.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    holder.leftStatus.setText("兑光了");
                    holder.leftStatus.setTextColor(Color.parseColor("#888888"));
                    holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    holder.leftStatus2.setText("兑光了");
                    holder.leftStatus2.setTextColor(Color.parseColor("#888888"));
                }
            } else {
                holder.leftStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                holder.leftStatus.setText("兑换");
                holder.leftStatus.setTextColor(Color.WHITE);
                holder.leftStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                holder.leftStatus2.setText("兑换");
                holder.leftStatus2.setTextColor(Color.WHITE);
            }

            // Only the three cent_ex_ types use the second bar, which shows getEx_cent,
            // getMoney_value and leftStatus2. Every other type uses the first bar. Exactly one bar
            // is visible after each bind.
            if (left.getPrize_type().equals("cent_ex_qb") || left.getPrize_type().equals("cent_ex_card") || left.getPrize_type().equals("cent_ex_km")) {
                holder.leftExchangeTypeBar1Layout.setVisibility(View.GONE);
                holder.leftExchangeTypeBar2Layout.setVisibility(View.VISIBLE);
            } else {
                holder.leftExchangeTypeBar1Layout.setVisibility(View.VISIBLE);
                holder.leftExchangeTypeBar2Layout.setVisibility(View.GONE);
            }

            // The badge shows only for the exact string "1". Any other value hides it, which also
            // clears a badge left over from a recycled row.
            if (left.getIs_tehuihuan().equals("1")) {
                holder.leftTeHuiHuanImg.setVisibility(View.VISIBLE);
            } else {
                holder.leftTeHuiHuanImg.setVisibility(View.GONE);
            }

            // A null right item leaves only the left half filled, which happens for the last item
            // when the count is odd.
            if (right != null) {
                //右边控件初始化
                holder.rightContainer.setVisibility(View.VISIBLE);
                holder.rightContainer.setTag(right);
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(right.getPic(), holder.rightImg);
                holder.rightTitle.setText(right.getTitle());
                holder.rightPrice.setText("价格:" + right.getMoney_value());
                holder.rightExchangeCent.setText(right.getEx_integral());
                holder.rightPrice2.setText("价格:" + right.getMoney_value());
                holder.rightJifenbao.setText(right.getEx_cent());
                LogUtils.log(TAG, "right.getPrize_type():" + right.getPrize_type());
                // Applies the same status, bar and badge rules as the left side to the right item.
                // A change to one side's rules needs the same change on the other.
                if (right.getPrize_type().equals("qb") || right.getPrize_type().equals("ic_recharge") || right.getPrize_type().equals("cent_ex_qb") || right.getPrize_type().equals("cent_ex_card") || right.getPrize_type().equals("cent")) {
                    holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.rightStatus.setText("兑换");
                    holder.rightStatus.setTextColor(Color.parseColor("#ffffff"));
                    holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.rightStatus2.setText("兑换");
                    holder.rightStatus2.setTextColor(Color.parseColor("#ffffff"));
                } else if (right.getPrize_type().equals("ic_card") || right.getPrize_type().equals("cent_ex_km")) {
                    if (Integer.parseInt(right.getNum()) > Integer.parseInt(right.getEx_num())) {
                        holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                        holder.rightStatus.setText("兑换");
                        holder.rightStatus.setTextColor(Color.parseColor("#ffffff"));
                        holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                        holder.rightStatus2.setText("兑换");
                        holder.rightStatus2.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                        holder.rightStatus.setText("兑光了");
                        holder.rightStatus.setTextColor(Color.parseColor("#888888"));
                        holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                        holder.rightStatus2.setText("兑光了");
                        holder.rightStatus2.setTextColor(Color.parseColor("#888888"));
                    }
                } else if (right.getPrize_type().equals("shiwu")) {
                    if (right.getActivity() == 0) {
                        holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                        holder.rightStatus.setText("已结束");
                        holder.rightStatus.setTextColor(Color.parseColor("#888888"));
                        holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                        holder.rightStatus2.setText("已结束");
                        holder.rightStatus2.setTextColor(Color.parseColor("#888888"));
                    } else if (Integer.parseInt(right.getNum()) > Integer.parseInt(right.getEx_num())) {
                        holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                        holder.rightStatus.setText("兑换");
                        holder.rightStatus.setTextColor(Color.parseColor("#ffffff"));
                        holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                        holder.rightStatus2.setText("兑换");
                        holder.rightStatus2.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                        holder.rightStatus.setText("兑光了");
                        holder.rightStatus.setTextColor(Color.parseColor("#888888"));
                        holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                        holder.rightStatus2.setText("兑光了");
                        holder.rightStatus2.setTextColor(Color.parseColor("#888888"));
                    }
                } else {
                    holder.rightStatus.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.rightStatus.setText("兑换");
                    holder.rightStatus.setTextColor(Color.parseColor("#ffffff"));
                    holder.rightStatus2.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    holder.rightStatus2.setText("兑换");
                    holder.rightStatus2.setTextColor(Color.parseColor("#ffffff"));
                }

                if (right.getPrize_type().equals("cent_ex_qb") || right.getPrize_type().equals("cent_ex_card") || right.getPrize_type().equals("cent_ex_km")) {
                    holder.rightExchangeTypeBar1Layout.setVisibility(View.GONE);
                    holder.rightExchangeTypeBar2Layout.setVisibility(View.VISIBLE);
                } else {
                    holder.rightExchangeTypeBar1Layout.setVisibility(View.VISIBLE);
                    holder.rightExchangeTypeBar2Layout.setVisibility(View.GONE);
                }

                if (right.getIs_tehuihuan().equals("1")) {
                    holder.rightTeHuiHuanImg.setVisibility(View.VISIBLE);
                } else {
                    holder.rightTeHuiHuanImg.setVisibility(View.GONE);
                }
            } else {
                //没有第二个，把右边的隐藏。
                holder.rightContainer.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * One instance per container. It depends on the container's tag having been set by getView.
     */
    public class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is null only if the container has not yet been bound, in which case the
            // click does nothing.
            IntegralShopDetails.IntegralShopDetailInfos model = (IntegralShopDetails.IntegralShopDetailInfos) v.getTag();
            if (model != null) {
                String type = model.getPrize_type();
                Message msg = new Message();
                // The same five types as the first status group in getView post a message whose
                // obj is the tapped item. The cent_ex_qb and cent_ex_card types use what = 2, and
                // qb, cent and ic_recharge use what = 1.
                if (type.equals("qb") || type.equals("cent") || type.equals("ic_recharge") || type.equals("cent_ex_qb") || type.equals("cent_ex_card")) {
                    msg.what = 1;
                    if (type.equals("cent_ex_qb") || type.equals("cent_ex_card")) {
                        msg.what = 2;
                    }
                    msg.obj = model;
                    mHandler.sendMessage(msg);
                } else if (type.equals("cent_ex_km") || type.equals("ic_card")) {
                    Intent i = new Intent(mContext, CardProductDetailActivity.class);
                    i.putExtra("ID", model.getId());
                    i.putExtra("TYPE", model.getPrize_type());
                    mContext.startActivity(i);
                }
            }
        }
    }

    /**
     * Inner class, so it can read itemHeight and build ItemClickListener instances that share this
     * adapter's context and handler.
     */
    public class ViewHolder {
        @BindView(R.id.integralshop_container_left)
        public LinearLayout leftContainer;
        @BindView(R.id.integralshop_img_left)
        public ImageView leftImg;
        @BindView(R.id.integralshop_title_left)
        public TextView leftTitle;
        @BindView(R.id.integralshop_exchangecent_left)
        public TextView leftExchangeCent;
        @BindView(R.id.integralshop_price_left)
        public TextView leftPrice;
        @BindView(R.id.integralshop_status_left)
        public Button leftStatus;
        @BindView(R.id.integralshop_tehuihuan_left)
        public ImageView leftTeHuiHuanImg;//列表左边特惠换
        @BindView(R.id.integralshop_container_right)
        public LinearLayout rightContainer;
        @BindView(R.id.integralshop_img_right)
        public ImageView rightImg;
        @BindView(R.id.integralshop_title_right)
        public TextView rightTitle;
        @BindView(R.id.integralshop_exchangecent_right)
        public TextView rightExchangeCent;
        @BindView(R.id.integralshop_price_right)
        public TextView rightPrice;
        @BindView(R.id.integralshop_status_right)
        public Button rightStatus;
        @BindView(R.id.integralshop_tehuihuan_right)
        public ImageView rightTeHuiHuanImg;//列表右边特惠换
        @BindView(R.id.integralshop_left_exchangetypebar1)
        public RelativeLayout leftExchangeTypeBar1Layout;//左边兑换分类标签1
        @BindView(R.id.integralshop_left_exchangetypebar2)
        public RelativeLayout leftExchangeTypeBar2Layout;//左边兑换分类标签2
        @BindView(R.id.integralshop_right_exchangetypebar1)
        public RelativeLayout rightExchangeTypeBar1Layout;//右边兑换分类标签1
        @BindView(R.id.integralshop_right_exchangetypebar2)
        public RelativeLayout rightExchangeTypeBar2Layout;//右边兑换分类标签2
        @BindView(R.id.integralshop_left_centexchange_jifenbao)
        public TextView leftJifenbao;//左边兑换分类标签2中的集分宝
        @BindView(R.id.integralshop_right_centexchange_jifenbao)
        public TextView rightJifenbao;//右边兑换分类标签2中的集分宝
        @BindView(R.id.integralshop_left_centexchange_price)
        public TextView leftPrice2;//左边兑换分类标签2中的价格
        @BindView(R.id.integralshop_right_centexchange_price)
        public TextView rightPrice2;//右边兑换分类标签2中的价格
        @BindView(R.id.integralshop_status2_left)
        public Button leftStatus2;//左边兑换分类标签2中的状态
        @BindView(R.id.integralshop_status2_right)
        public Button rightStatus2;//右边兑换分类标签2中的状态

        public ViewHolder(View view) {
            // Must run first: it fills every field above, and the listener calls below would fail
            // on null containers.
            ButterKnife.bind(this, view);
            // Sets the row container's height to the precomputed pixel value before the row is
            // laid out.
            view.findViewById(R.id.integralshop_listview_container).getLayoutParams().height = itemHeight;
            leftContainer.setOnClickListener(new ItemClickListener());
            rightContainer.setOnClickListener(new ItemClickListener());
        }
    }

    /**
     * The adapter never reads these flags or the page number itself; they are state kept for the
     * code that loads pages.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
