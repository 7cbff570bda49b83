/*
 * Dialog that shows HTML-formatted text in one bound text view, with its own layout and background
 * drawable.
 */
package com.lorvitix.user.task.everyDay;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseDialog;
import com.lorvitix.R;

public class JdTaskChoiceDialog extends BaseDialog {

  @BindView(R.id.dialog_jd_task_choice_content_txt)
  public TextView dialogJdTaskChoiceContentTxt;

  /**
   * 显示Html内容
   * @param htmlContent 内容
   */
  public void showHtmlContent(String htmlContent) {
    // Html.fromHtml turns markup into styled text, and the text is set before show so the dialog
    // opens with its content in place.
    dialogJdTaskChoiceContentTxt.setText(Html.fromHtml(htmlContent));
    super.show();
  }

  public JdTaskChoiceDialog(Context context) {
    super(context);
  }

  @Override
  public void initUI() {}

  @Override
  public int getBackground() {
    return R.drawable.shape_dialog_task_jd_choice_bg;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_jd_task_choice;
  }
}
