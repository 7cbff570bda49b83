/*
 * A tip dialog shown before a moments share, with a tick box whose state lives in checked; the
 * poster sheet reads that state when confirm is pressed to decide whether to stop showing the tip.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;

/**
 * 分享到朋友圈提示对话框
 */
public class ShareCommodityPosterMoreTipDialog extends BaseDialog {
    @BindView(R.id.dialog_agent_status_img)
    public ImageView dialogAgentStatusImg;
    /**
     * Starts false and changes only through onViewClicked or setChecked.
     */
    public boolean checked = false;

    public ShareCommodityPosterMoreTipDialog(Context context) {
        super(context);
    }

    /**
     * No setup beyond the layout that getLayoutId supplies.
     */
    @Override
    public void initUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_commodity_poster_more_tip;
    }

    /**
     * Each tap flips the flag and swaps the icon together, so after a run of taps the icon matches
     * the flag.
     */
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
     * Sets only the flag; the icon is left as it is.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
