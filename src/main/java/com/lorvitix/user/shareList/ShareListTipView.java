/*
 * Tip view for the share list whose only bound child is the invite code text. It sets no data
 * itself and hands that text view out through getInviteCodeTxt, so the holder can fill it.
 */
package com.lorvitix.user.shareList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

/**
 * 分享列表提示
 */
public class ShareListTipView extends BaseLayout<Object> {
    @BindView(R.id.share_list_invite_code_txt)
    public TextView inviteCodeTxt;

    public ShareListTipView(Context context) {
        super(context);
    }

    public ShareListTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareListTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_list_tip;
    }

    /**
     * Nothing to set up here; the invite code is written by whoever calls getInviteCodeTxt.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    public TextView getInviteCodeTxt() {
        return inviteCodeTxt;
    }
}
