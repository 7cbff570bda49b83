/*
 * Shows two gift items side by side, using the two GiftCommodityView children of its own layout.
 * setGiftCommodity2 sends the first array element to the left view and the second to the right.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.GiftEssenceDetailInfo;

/**
 * 定制 礼遇精选
 */
public class GiftCommodity2View extends LinearLayout {

  private final String TAG = getClass().getSimpleName();

  @BindView(R.id.gift_filter_commodity_item_left_view)
  GiftCommodityView leftView;

  @BindView(R.id.gift_filter_commodity_item_right_view)
  GiftCommodityView rightView;

  public GiftCommodity2View(Context context) {
    super(context);
    init();
  }

  public GiftCommodity2View(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
  public GiftCommodity2View(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Inflated without attaching, bound, then added as the only child, so the bound views sit one
    // level below this LinearLayout.
    View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_commodity2, this, false);
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    ButterKnife.bind(this, inflateView);
    addView(inflateView);

  }

  public void setGiftCommodity2(GiftEssenceDetailInfo[] items) {
    // A null or empty array leaves both views unchanged. With one element only the left view is
    // updated and the right keeps whatever it showed before. Elements after the second are
    // ignored.
    if (items == null) {
      return;
    }
    int length = items.length;
    if (length > 0) {
      GiftEssenceDetailInfo leftInfo = items[0];
      leftView.setGiftCommodity2(leftInfo);
      if (length > 1) {
        GiftEssenceDetailInfo rightInfo = items[1];
        rightView.setGiftCommodity2(rightInfo);
      }
    }
  }
}
