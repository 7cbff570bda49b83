/*
 * A dialog fragment that shows titled tips whose text comes from JSON stored in preferences under
 * community_postmarking_tip. onCreateView removes the title, makes the window background
 * transparent, inflates and binds the layout, then has initData parse the JSON and fill whichever
 * texts are present. onResume sets the width to 300dp with the height wrapping the content. The OK
 * button notifies the optional listener and then closes the dialog, while a tap on the header
 * background only closes it.
 */
package com.lorvitix.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityPostMarkingTipDetailInfos;
import com.lorvitix.entity.CommunityPostMarkingTipDetails;
import app.util2.DensityUtil;
import com.lorvitix.utils.HtmlHighlightUtils;
import app.util.JsonUtil;
import app.util.PreferenceStore;

public class GoodTopicDialog extends DialogFragment {
  @BindView(R.id.good_topic_dialog_head_text)
  TextView headerTxt;
  @BindView(R.id.good_topic_dialog_foot_text)
  TextView footerTxt;
  @BindView(R.id.good_topic_dialog_essence_title_text)
  TextView essenceTitleTxt;
  @BindView(R.id.good_topic_dialog_essence_content_text)
  TextView essenceDetailTxt;
  @BindView(R.id.good_topic_dialog_quality_title_text)
  TextView qualityTitleTxt;
  @BindView(R.id.good_topic_dialog_quality_content_text)
  TextView qualityDetailTxt;

  /**
   * Optional; only the OK button calls it.
   */
  private OnDialogListener listener;

  public interface OnDialogListener {
    void onOkBtnClicked();
  }

  // 设置布局
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // 无标题
    getDialog().requestWindowFeature(STYLE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().setCancelable(true);
    getDialog().setCanceledOnTouchOutside(true);
    View view = inflater.inflate(R.layout.dialog_good_topic_layout, container, false);
    ButterKnife.bind(this, view);
    // initData writes into the bound TextViews, so it has to follow the bind call.
    initData();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The width is set here rather than in onCreateView because the dialog's window is being shown
    // at this point; 300dp is converted to pixels by DensityUtil.
    getDialog().getWindow().setLayout(DensityUtil.dp2px(300.0F), ViewGroup.LayoutParams
        .WRAP_CONTENT);
  }

  private void initData() {
    // Every level of the parsed result is null-checked, and a missing level leaves the layout's
    // own texts in place.
    CommunityPostMarkingTipDetails details = JsonUtil.fromJson(CommunityPostMarkingTipDetails.class,
        PreferenceStore.getString("community_postmarking_tip", ""));
    if (details != null) {
      CommunityPostMarkingTipDetails.CommunityPostMarkingTipDetail data = details.getData();
      if (data != null) {
        CommunityPostMarkingTipDetailInfos essence = data.getEssence();
        if (essence != null) {
          CommunityPostMarkingTipDetailInfos.CommunityPostMarkingTipDetailInfo jingHua
              = essence.getJing_hua();
          CommunityPostMarkingTipDetailInfos.CommunityPostMarkingTipDetailInfo youZhi
              = essence.getYou_zhi();
          if (jingHua != null) {
            // Item titles and contents go through HtmlHighlightUtils, whereas the header and
            // footer below are parsed with Html.fromHtml.
            essenceTitleTxt.setText(HtmlHighlightUtils.highlight(jingHua.getTip_title()));
            essenceDetailTxt.setText(HtmlHighlightUtils.highlight(jingHua.getTip_content()));
          }
          if (youZhi != null) {
            qualityTitleTxt.setText(HtmlHighlightUtils.highlight(youZhi.getTip_title()));
            qualityDetailTxt.setText(HtmlHighlightUtils.highlight(youZhi.getTip_content()));
          }
        }
        String other_tip_content = data.getTotal_other_tip_content();
        // Null or empty header and footer strings are skipped, which keeps the layout's text.
        if (!TextUtils.isEmpty(other_tip_content)) {
          headerTxt.setText(Html.fromHtml(other_tip_content));
        }
        String tip_footer = data.getTotal_tip_footer();
        if (!TextUtils.isEmpty(tip_footer)) {
          footerTxt.setText(Html.fromHtml(tip_footer));
        }
      }

    }
  }

  @OnClick(R.id.good_topic_dialog_ok_btn)
  void onOKBtnClick() {
    // The listener runs before the dialog is cancelled, so it is called while the dialog is still
    // showing.
    if (listener != null) listener.onOkBtnClicked();
    getDialog().cancel();
  }

  @OnClick(R.id.good_topic_dialog_head_bg_view)
  void headBgClick() {
    // Closes without notifying the listener.
    getDialog().cancel();
  }

  public void setOnDialogListener(OnDialogListener listener) {
    this.listener = listener;
  }
}
