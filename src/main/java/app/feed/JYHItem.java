/*
 * Binds one JYH entry from a reading-articles list into a row. By the entry's type it shows the
 * commodity, shop or promotion widget, and it always shows the bottom view. convert looks up the
 * row's widgets, keeps them in fields, sets visibilities and installs a click listener. A click
 * opens login when there is no token; otherwise, if the read status is not 2, it requests the read
 * prize, and status code 31 or 25 writes a new read status and rebinds all three widgets, before
 * the detail screen opens. Static accessors let the anonymous callbacks reach the item's fields.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.item.MultiItem;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.jyh.JYHCommodity2View;
import com.lorvitix.widget.jyh.JYHPromotion2View;
import com.lorvitix.widget.jyh.JYHReasonView;
import com.lorvitix.widget.jyh.JYHShop2View;
import com.lorvitix.widget.readingarticles.ReadingArticlesBottomView;

public class JYHItem extends MultiItem {
    public final ReadingArticlesDetailInfos detailInfos;
    /**
     * Taken from detailInfos at construction; stays null when detailInfos is null, and convert
     * then binds nothing.
     */
    public JYHDetail detail;
    /**
     * These five view fields are overwritten on every convert, so the click callbacks act on the
     * widgets of the holder this item was last bound to.
     */
    public JYHCommodity2View commodityView;
    public JYHShop2View shopView;
    public JYHPromotion2View promotionView;
    public JYHReasonView reasonView;
    public ReadingArticlesBottomView bottomView;

    public JYHItem(ReadingArticlesDetailInfos detail) {
        detailInfos = detail;
        if (null != detailInfos) {
            this.detail = detailInfos.getItem_jyh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reading_articles_jyh;
    }

    @Override
    public void convert(ItemViewHolder holder, int position, Context context) {
        // With no detail, no view is looked up, nothing is bound and no click listener is set on
        // the row.
        if (null == detail) {
            return;
        }
        commodityView = (JYHCommodity2View) holder.getView(R.id.jyh_commodity2view);
        shopView = (JYHShop2View) holder.getView(R.id.jyh_shopview);
        promotionView = (JYHPromotion2View) holder.getView(R.id.jyh_promotionview);
        reasonView = (JYHReasonView) holder.getView(R.id.jyh_reason_view);
        bottomView = (ReadingArticlesBottomView) holder.getView(R.id.jyh_bottomview);
        // Long reasons are cut with an ellipsis at the end, and the detail text line is never
        // shown in this list.
        reasonView.getReasonTxt().setEllipsize(TextUtils.TruncateAt.END);
        reasonView.getDetailTxt().setVisibility(View.GONE);
        // The bound adapter position is stored on the shared detailInfos each time the row is
        // bound.
        detailInfos.setPosition(position);
        detail.setIs_link(0);
        // Every branch sets the visibility of all four widgets, so a recycled holder keeps nothing
        // from the type it showed before. For example, type 2 shows only the shop view, and any
        // type other than 1, 2 or 3 hides them all.
        switch (detail.getType()) {
            case 1:
                commodityView.setVisibility(View.VISIBLE);
                commodityView.setData(detailInfos);
                shopView.setVisibility(View.GONE);
                promotionView.setVisibility(View.GONE);
                // Only type 1 can show the reason line, and only when reason_new is non-empty.
                if (TextUtils.isEmpty(detail.getReason_new())) {
                    reasonView.setVisibility(View.GONE);
                } else {
                    reasonView.setReason(detail.getReason_new());
                    reasonView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                commodityView.setVisibility(View.GONE);
                shopView.setVisibility(View.VISIBLE);
                shopView.setData(detailInfos);
                promotionView.setVisibility(View.GONE);
                reasonView.setVisibility(View.GONE);
                break;
            case 3:
                commodityView.setVisibility(View.GONE);
                shopView.setVisibility(View.GONE);
                promotionView.setVisibility(View.VISIBLE);
                promotionView.setData(detailInfos);
                reasonView.setVisibility(View.GONE);
                break;
            default:
                commodityView.setVisibility(View.GONE);
                shopView.setVisibility(View.GONE);
                promotionView.setVisibility(View.GONE);
                reasonView.setVisibility(View.GONE);
        }
        // The bottom view is bound for every type, including unknown ones.
        bottomView.setData(detailInfos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is started when no token exists, and the click then stops before the
                // request and the detail screen.
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(context, 1001);
                    return;
                }
                // A read status of 2 skips the request chain; the detail screen below is opened
                // either way.
                if (detailOf(JYHItem.this).getRead_status() != 2) {
                    ReqHelper.getInstance().loadTypeTwoQuiet(context, new ResponseCallback() {
                        @Override
                        public void onRequest() {
                            // The prize request passes the entry's read type, id and JYH type,
                            // whereas the article path passes 0 as the type.
                            ReqHelper.getInstance().getReadingArticlePrize(detailInfosOf(JYHItem.this).getRead_type(), detailOf(JYHItem.this).getId(), detailOf(JYHItem.this).getType(),
                                    new ResponseCallback() {
                                        @Override
                                        public void onStatusCode(int statusCode) {
                                            // Code 31 sets read status 1 and code 25 sets 2; any
                                            // other code changes nothing. All three widgets are
                                            // updated even though only one is visible.
                                            switch (statusCode) {
                                                case 31:
                                                    JYHItem.commodityViewOf(JYHItem.this).updateStatus(1);
                                                    shopViewOf(JYHItem.this).updateStatus(1);
                                                    promotionViewOf(JYHItem.this).updateStatus(1);
                                                    // The read status is written before the three
                                                    // setData calls rebind the widgets from detailInfos.
                                                    JYHItem.detailOf(JYHItem.this).setRead_status(1);
                                                    JYHItem.commodityViewOf(JYHItem.this).setData(JYHItem.detailInfosOf(JYHItem.this));
                                                    shopViewOf(JYHItem.this).setData(JYHItem.detailInfosOf(JYHItem.this));
                                                    promotionViewOf(JYHItem.this).setData(JYHItem.detailInfosOf(JYHItem.this));
                                                    break;
                                                case 25:
                                                    JYHItem.commodityViewOf(JYHItem.this).updateStatus(2);
                                                    shopViewOf(JYHItem.this).updateStatus(2);
                                                    promotionViewOf(JYHItem.this).updateStatus(2);
                                                    JYHItem.detailOf(JYHItem.this).setRead_status(2);
                                                    JYHItem.commodityViewOf(JYHItem.this).setData(JYHItem.detailInfosOf(JYHItem.this));
                                                    shopViewOf(JYHItem.this).setData(JYHItem.detailInfosOf(JYHItem.this));
                                                    promotionViewOf(JYHItem.this).setData(JYHItem.detailInfosOf(JYHItem.this));
                                                    break;
                                            }
                                        }
                                    });
                        }
                    });
                }
                JYHDetailActivity.start(context, detailOf(JYHItem.this).getType(), detailOf(JYHItem.this).getId(), detailOf(JYHItem.this).getTitle(), detailInfosOf(JYHItem.this));
            }
        });
    }

    /**
     * These static accessors return the fields' current values, so a callback that runs later sees
     * the widgets from the latest convert.
     */
    public static JYHCommodity2View commodityViewOf(JYHItem item) {
        return item.commodityView;
    }

    public static JYHDetail detailOf(JYHItem item) {
        return item.detail;
    }

    public static ReadingArticlesDetailInfos detailInfosOf(JYHItem item) {
        return item.detailInfos;
    }

    public static JYHPromotion2View promotionViewOf(JYHItem item) {
        return item.promotionView;
    }

    public static JYHShop2View shopViewOf(JYHItem item) {
        return item.shopView;
    }

    public JYHDetail getDetail() {
        return detail;
    }
}
