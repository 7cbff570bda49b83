/*
 * Shows a number only to users who are signed in and are agents, and only while a feature switch
 * is on; otherwise the view hides itself. onCreateView picks the layout: a resource given as index
 * 0 of the MakingValueView styleable, or else view_making_value. setData then chooses one of three
 * states: the whole view gone, a "none" text for values of zero or below, or the number in the
 * detail layout.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.FeatureSwitches;
import app.util.UserUtil;

import com.lorvitix.R;

/**
 * 赚价值
 */

public class MakingValueView extends Base2Layout<Integer> {

  @BindView(R.id.making_value_jfb_txt)
  public TextView makingValueJfbTxt;

  @BindView(R.id.making_value_detail_layout)
  public LinearLayout makingValueDetailLayout;

  @BindView(R.id.none_txt)
  public TextView noneTxt;

  @BindView(R.id.container_layout)
  public LinearLayout containerLayout;
  @LayoutRes
  private int mLayoutResId;

  public MakingValueView(Context context) {
    super(context);
  }


  @Override
  public void initView() {

  }

  @Override
  public View onCreateView(@Nullable AttributeSet attrs) {
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MakingValueView);
      // Index 0 of the MakingValueView styleable is read as a layout reference. The default of 0
      // leaves the fallback below in effect.
      if (typedArray.hasValue(0)) {
        mLayoutResId = typedArray.getResourceId(0, 0);
      }
      typedArray.recycle();
    }
    // An id of 0 means no layout was given, either because attrs is null or because the attribute
    // is absent, so the built-in layout is used.
    if (mLayoutResId > 0) {
      // With attachToRoot false, inflate returns the new root without adding it to this layout.
      return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
    } else {
      return LayoutInflater.from(getContext()).inflate(R.layout.view_making_value, this, false);
    }
  }

  public MakingValueView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setData(Integer integer) {
    super.setData(integer);
    if (FeatureSwitches.isMakingValueShown()) {
      if (!UserUtil.hasToken()) {
        this.setVisibility(GONE);

      } else {
        if (UserUtil.isAgent()) {
          this.setVisibility(VISIBLE);
          // The Integer is unboxed here, so a null value throws NullPointerException. For example,
          // 0 or -3 shows the none text, and 25 shows the detail layout.
          if (integer <= 0) {
            //展示 暂无
            makingValueDetailLayout.setVisibility(GONE);
            noneTxt.setVisibility(VISIBLE);
          } else {
            // Appending an empty string gives the decimal text of the value, so 25 becomes "25".
            makingValueJfbTxt.setText(integer + "");
            makingValueDetailLayout.setVisibility(VISIBLE);
            noneTxt.setVisibility(GONE);
          }
        } else {
          this.setVisibility(GONE);

        }
      }
    } else {
      this.setVisibility(GONE);
    }
  }

}
