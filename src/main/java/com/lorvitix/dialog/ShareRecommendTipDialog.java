/*
 * A tip dialog with a tickable indicator: each click on the status layout flips checked and swaps
 * the image between the normal and selected drawables. ShareRecommendDialog reads isChecked when
 * its confirm button is pressed to decide whether the tip appears again.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;

/**
 * 分享图提示Dialog
 */
public class ShareRecommendTipDialog extends BaseDialog {
    //提示图
    @BindView(R.id.dialog_agent_status_img)
    public ImageView dialogAgentStatusImg;
    /**
     * Starts false, so the first click switches to the selected drawable.
     */
    public boolean checked = false;

    public ShareRecommendTipDialog(Context context) {
        super(context);
    }

    @Override
    public void initUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_recommend_tip;
    }

    @OnClick(R.id.dialog_agent_status_layout)
    public void onViewClicked() {
        if (checked) {
            dialogAgentStatusImg.setImageResource(R.drawable.icon_agent_tip_normal);
            checked = false;
        } else {
            dialogAgentStatusImg.setImageResource(R.drawable.icon_agent_tip_selected);
            checked = true;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the flag is set here; the indicator image changes only in onViewClicked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
