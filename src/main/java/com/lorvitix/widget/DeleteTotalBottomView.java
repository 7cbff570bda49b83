/*
 * Bottom bar view whose layout holds a status icon, share and delete labels and a status layout.
 * It only names its layout and exposes those views through getters, so click handling and state
 * are left to the caller.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;

public class DeleteTotalBottomView extends com.lorvitix.widget.BaseLayout{

  @BindView(R.id.status_img)
  public ImageView statusImg;

  @BindView(R.id.share_txt)
  public TextView shareTxt;

  @BindView(R.id.delete_txt)
  public TextView deleteTxt;

  @BindView(R.id.status_layout)
  public LinearLayout statusLayout;

  public DeleteTotalBottomView(Context context) {
    super(context);
  }

  public DeleteTotalBottomView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DeleteTotalBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    // The four @BindView ids must exist in this layout for the binding lookups to succeed.
    return R.layout.view_delete_total_bottom;
  }

  /**
   * No extra setup; the views keep whatever state the layout defines.
   */
  @Override
  public void initView(@Nullable AttributeSet attrs) {

  }

  public ImageView getStatusImg() {
    return statusImg;
  }

  public TextView getShareTxt() {
    return shareTxt;
  }

  public TextView getDeleteTxt() {
    return deleteTxt;
  }

  public LinearLayout getStatusLayout() {
    return statusLayout;
  }
}
