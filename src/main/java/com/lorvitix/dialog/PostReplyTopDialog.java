/*
 * A dialog fragment that shows rule text. setPostReplyType chooses the title and rule string, and
 * onCreateView builds the view from that choice plus a fixed header in which LinkBuilder colors
 * two reward phrases yellow and makes them bold. onResume sets the width to 300dp. The close icon,
 * the logo and the OK button all simply cancel the dialog.
 */
package com.lorvitix.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lorvitix.R;
import app.util2.DensityUtil;

public class PostReplyTopDialog extends DialogFragment {
  @BindView(R.id.post_reply_top_dialog_title_text)
  TextView mTitleText;
  @BindView(R.id.post_reply_top_dialog_head_text)
  TextView mHeadText;
  @BindView(R.id.post_reply_top_dialog_content_text)
  TextView mContentText;

  /**
   * Read only in onCreateView, so setPostReplyType must be called before the view is created; the
   * value is not stored in arguments, so a recreated fragment starts at 0.
   */
  private int mType;

  @Override
  public void onResume() {
    super.onResume();
    getDialog().getWindow().setLayout(DensityUtil.dp2px(300.0F), ViewGroup.LayoutParams
        .WRAP_CONTENT);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().requestWindowFeature(STYLE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().setCancelable(true);
    getDialog().setCanceledOnTouchOutside(true);
    View view = inflater.inflate(R.layout.dialog_post_reply_top_layout, container, false);
    ButterKnife.bind(this, view);
    // Types 1 and 2 set both title and rule; any other value, including the default 0, keeps the
    // layout's title and shows the same rule as type 1.
    switch (mType) {
      case 1:
        mTitleText.setText("发帖达人上榜说明");
        mContentText.setText(R.string.communitypostreplytop_post_rule);
        break;
      case 2:
        mTitleText.setText("回帖达人上榜说明");
        mContentText.setText(R.string.communitypostreplytop_reply_rule);
        break;
      default:
        mContentText.setText(R.string.communitypostreplytop_post_rule);
        break;
    }
    // Each Link restyles every match of its phrase in the header; setUnderlined(false) keeps the
    // two amounts looking like highlighted text rather than links.
    Link exp30 = new Link("30经验值").setTextColor(Color.parseColor("#ffff00")).setUnderlined(false).setBold(true);
    Link exp10 = new Link("10经验值").setTextColor(Color.parseColor("#ffff00")).setUnderlined(false).setBold(true);
    // Both phrases must appear exactly as written in this sentence, or the link that does not
    // match leaves the text unstyled.
    CharSequence text = LinkBuilder.from(getContext(), "每周上榜达人，第1-3名奖励30经验值，第4-10名奖励10经验值").addLink(exp30).addLink(exp10).build();
    mHeadText.setText(text);
    return view;
  }

  /**
   * 知道了 , 直接关闭
   */
  @OnClick({R.id.post_reply_top_dialog_close_image, R.id.post_reply_top_dialog_logo_image,
      R.id.post_reply_top_dialog_ok_btn})
  public void onViewClicked() {
    // One handler serves all three ids, because each of them only closes the dialog.
    getDialog().cancel();
  }

  public void setPostReplyType(int type) {
    mType = type;
  }
}
