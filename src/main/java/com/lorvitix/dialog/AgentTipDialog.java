/*
 * Extends BaseDialog with a tap-to-toggle check image; each tap on the status layout flips
 * selected and swaps the icon to match, and callers read the choice through isSelected.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;

public class AgentTipDialog extends BaseDialog {

  @BindView(R.id.dialog_agent_status_img) public ImageView dialogAgentStatusImg;
  public boolean selected = false;

  public AgentTipDialog(Context context) {
    super(context);
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_agent_tip;
  }

  @Override
  public void initUI() {

  }

  @OnClick(R.id.dialog_agent_status_layout)
  public void onViewClicked() {
    // The drawable set here always follows the new value: selected shows icon_agent_tip_selected,
    // unselected shows icon_agent_tip_normal.
    if (selected) {
      dialogAgentStatusImg.setImageResource(R.drawable.icon_agent_tip_normal);
      selected = false;
    } else {
      dialogAgentStatusImg.setImageResource(R.drawable.icon_agent_tip_selected);
      selected = true;
    }
  }
}
