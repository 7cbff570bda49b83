/*
 * Shows a commodity's discount split into whole and fractional parts across two DIN-font text
 * views. setData hides the view when the site fails CommodityUtil.isWph, or when the discount is
 * empty, exactly "10.0", has no dot, or splits into other than two parts. Only in the remaining
 * cases is it made visible.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.CommodityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

public class DiscountView extends ExtraBaseCustomLayout<CommodityInfo> {

  @BindView(R.id.discount_txt)
  public DinTextView discountTxt;

  @BindView(R.id.discount_after_txt)
  public DinTextView discountAfterTxt;

  public DiscountView(Context context) {
    super(context);
  }

  public DiscountView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DiscountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public View onCreateView(@Nullable AttributeSet attrs) {
    if (attrs != null) {
      // 获取控件属性值，即布局文件中设置的属性值
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DiscountView);
      // 自定义布局
      if (typedArray.hasValue(0)) {
        // A layout set through the first DiscountView attribute replaces view_discount.
        mLayoutResId = typedArray.getResourceId(0, 0);
      }
      typedArray.recycle();
    }

    // 创建根布局
    return mLayoutResId > 0 ? LayoutInflater.from(getContext())
        .inflate(mLayoutResId, this, false)
        : LayoutInflater.from(getContext())
            .inflate(R.layout.view_discount, this, false);
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {

  }

  @Override
  public void setData(CommodityInfo data) {
    super.setData(data);
    if (!CommodityUtil.isWph(data.getSite())) {
      setVisibility(View.GONE);
      return;
    }
    String discount = data.getDiscount();
    if (TextUtils.isEmpty(discount)) {
      setVisibility(GONE);
      return;
    }

    // The check compares text, so "10" and "10.00" pass it. "10" is then hidden by the dot check
    // below, while "10.00" is shown as 10 and 00.
    if ("10.0".equals(discount)) {
      setVisibility(GONE);
      return;
    }

    if (!discount.contains(".")) {
      setVisibility(GONE);
      return;
    }

    // split takes a regex, hence the escaped dot. "8.5" gives "8" and "5". "8." gives only "8"
    // because trailing empty parts are dropped, and "8.5.1" gives three parts; both of those cases
    // are hidden below.
    String[] array = discount.split("\\.");
    LogUtils.log(TAG, "wph  array:" + JsonUtil.toJson(array));
    if (array.length != 2) {
      setVisibility(View.GONE);
      return;
    }

    setVisibility(View.VISIBLE);
    discountTxt.setText(array[0] + "");
    discountAfterTxt.setText(array[1] + "");
  }
}
