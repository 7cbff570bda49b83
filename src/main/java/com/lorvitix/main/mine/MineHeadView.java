/*
 * Header of the user's own page, showing the avatar, VIP badges, profile details, invite code,
 * money view and four counters, each opening its own screen. initView wires the clicks and renders
 * from locally stored user data through updateInfo. updateHead does the same render, then, when a
 * token exists, fetches the favorite and browse counts from the server, shows them and caches them
 * for the next local render. updateSculpture runs inside every updateInfo call.
 */
package com.lorvitix.main.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ClickThrottle;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;
import app.util2.StatusBarHelper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.common.bean.MineCountData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.user.browse.BrowseActivity;

public class MineHeadView extends BaseLayout {
    @BindView(R.id.mine_head_layout)
    public RelativeLayout mineHeadLayout;// 头部有登录逻辑

    @BindView(R.id.mine_head_login_register_txt)
    public TextView mineHeadLoginRegisterTxt;// 登录注册

    @BindView(R.id.mine_head_sculpture_img)
    public ImageView mineHeadSculptureImg;// 头像

    @BindView(R.id.mine_head_sculpture_vip_img)
    public ImageView mineHeadSculptureVipImg;// vip

    @BindView(R.id.mine_head_sculpture_level_img)
    public ImageView mineHeadSculptureLevelImg;// 是否优质会员

    @BindView(R.id.mine_head_info_layout)
    public LinearLayout mineHeadInfoLayout;

    @BindView(R.id.mine_head_nickname_txt)
    public TextView mineHeadNicknameTxt;

    @BindView(R.id.mine_head_type_img)
    public ImageView mineHeadTypeImg;

    @BindView(R.id.mine_head_mobile_txt)
    public TextView mineHeadMobileTxt;

    @BindView(R.id.mine_head_alipay_txt)
    public TextView mineHeadAlipayTxt;

    @BindView(R.id.mine_head_invite_code_layout)
    public LinearLayout mineHeadInviteCodeLayout;// 邀请码布局

    @BindView(R.id.mine_head_invite_code_txt)
    public TextView mineHeadInviteCodeTxt;// 邀请码内容

    @BindView(R.id.mine_head_money_view)
    public MineMoneyView mineMoneyView;

    @BindView(R.id.mine_head_favorite_goods_count_top_num_view)
    public MineTopNumView mineHeadFavoriteGoodsCountTopNumView;

    @BindView(R.id.mine_head_favorite_jyh_count_top_num_view)
    public MineTopNumView mineHeadFavoriteJyhCountTopNumView;

    @BindView(R.id.mine_head_favorite_share_recommend_count_top_num_view)
    public MineTopNumView mineHeadFavoriteShareRecommendCountTopNumView;

    @BindView(R.id.mine_head_favorite_browse_count_top_num_view)
    public MineTopNumView mineHeadFavoriteBrowseCountTopNumView;

    /**
     * Created on the first tap of the invite-code row and reused on later taps.
     */
    public MineInviteCodeDialog mineInviteCodeDialog;

    public MineHeadView(Context context) {
        super(context);
    }

    public MineHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        StatusBarHelper.apply(this);
        mineHeadLoginRegisterTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Uses the same request code 1001 as the header click below, so both login entry
                // points return the same result code.
                LoginActivity.start(getContext(), 1001);
            }
        });
        mineHeadLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Rapid repeat taps are dropped so only one screen is started.
                if (ClickThrottle.isRapidClick()) return;
                // With a token the header opens the profile screen; without one it opens login.
                if (UserUtil.hasToken()) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "tab5_zil");
                    MineInfoActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext(), 1001);
                }
            }
        });
        mineHeadInviteCodeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mineInviteCodeDialog == null) {
                    mineInviteCodeDialog = new MineInviteCodeDialog(getContext());
                }
                mineInviteCodeDialog.show();
            }
        });
        mineHeadFavoriteGoodsCountTopNumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsHelper.getInstance().onEvent("tab5_shouc");
                // The second argument of MineFavoriteActivity.start differs per counter: 0 here, 1
                // for the jyh counter, 2 for the share-recommend counter.
                MineFavoriteActivity.start(getContext(), 0);
            }
        });
        mineHeadFavoriteJyhCountTopNumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MineFavoriteActivity.start(getContext(), 1);
            }
        });
        mineHeadFavoriteShareRecommendCountTopNumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MineFavoriteActivity.start(getContext(), 2);
            }
        });
        mineHeadFavoriteBrowseCountTopNumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsHelper.getInstance().onEvent("tab5_liulanjilu");
                BrowseActivity.start(getContext());
            }
        });
        // The first render uses only stored data; the server counts arrive later through
        // updateHead.
        updateInfo();
    }

    /**
     * 头像是否包含Vip效果
     */
    private void updateSculpture() {
        LogUtils.d(TAG, "updateSculpture");
        String avatarPath = PreferenceStore.getString("head_sculpture", "");
        LogUtils.d(TAG, "updateSculpture avatarPath:" + avatarPath);
        // An empty stored avatar path falls back to the bundled default icon.
        if (TextUtils.isEmpty(avatarPath)) {
            mineHeadSculptureImg.setImageResource(R.drawable.icon_head);
        } else {
            LogUtils.d(TAG, "updateSculpture 111");
            ImageLoaderHelper2.getInstance().displayHeadIconPlain(avatarPath, mineHeadSculptureImg);
        }
        String vipLevel = UserUtil.getVipLevel();
        // Level "0" hides both badges. "1" and "2" pick their icon, and any other value, null
        // included, shows the badges with the VIP image cleared.
        if ("0".equals(vipLevel)) {
            mineHeadSculptureLevelImg.setVisibility(INVISIBLE);
            mineHeadSculptureVipImg.setVisibility(INVISIBLE);
        } else {
            mineHeadSculptureLevelImg.setVisibility(VISIBLE);
            mineHeadSculptureVipImg.setVisibility(VISIBLE);
            if ("1".equals(vipLevel)) {
                mineHeadSculptureVipImg.setImageResource(R.mipmap.icon_vip_level_1);
            } else if ("2".equals(vipLevel)) {
                mineHeadSculptureVipImg.setImageResource(R.mipmap.icon_vip_level_2);
            } else {
                mineHeadSculptureVipImg.setImageResource(0);//默认
            }
        }
    }

    public void updateHead() {
        // Renders the local data first, so the header is already filled in while the count request
        // is pending.
        updateInfo();
        if (UserUtil.hasToken()) {
            ReqHelper.getInstance().loadMineCount(new OnRespListener<MineCountData>() {
                @Override
                public void onSuccess(MineCountData data) {
                    try {
                        // The response can arrive after the screen has closed; it is then ignored.
                        // Any exception in the block, including a failed Activity cast, is
                        // swallowed, and the previous counts stay.
                        if (getContext() == null || ((Activity) getContext()).isFinishing())
                            return;
                        mineHeadFavoriteGoodsCountTopNumView.setData(data.getGoods_favorite_total() + "");
                        mineHeadFavoriteBrowseCountTopNumView.setData(data.getGoods_view_total() + "");
                        // Caching the counts as strings lets updateInfo show them on the next
                        // render without a request.
                        UserUtil.saveGoodsFavorite(data.getGoods_favorite_total() + "");
                        UserUtil.saveGoodsView(data.getGoods_view_total() + "");
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // Without a token no request is made and both counters read "0".
            mineHeadFavoriteGoodsCountTopNumView.setData("0");
            mineHeadFavoriteBrowseCountTopNumView.setData("0");
        }
    }

    public void updateInfo() {
        updateSculpture();
        // When logged out, only the login prompt is shown. The early return leaves the invite row,
        // money view and counters as they were.
        if (!UserUtil.hasToken()) {
            mineHeadLoginRegisterTxt.setVisibility(VISIBLE);
            mineHeadInfoLayout.setVisibility(GONE);
            return;
        }
        mineHeadLoginRegisterTxt.setVisibility(GONE);
        mineHeadInfoLayout.setVisibility(VISIBLE);
        mineHeadNicknameTxt.setText(UserUtil.getLocalName());
        int iconRes = UserUtil.getLoginIconRes();
        // A non-positive resource id leaves the previous type icon in place.
        if (iconRes > 0) {
            mineHeadTypeImg.setImageResource(iconRes);
        }
        // When the login type is mobile, the mobile line is hidden; otherwise the number is shown
        // only if one is stored.
        if (iconRes == R.mipmap.icon_mine_head_type_mobile) {
            mineHeadMobileTxt.setVisibility(GONE);
        } else {
            String mobile = UserUtil.getLocalMobile();
            if (!TextUtils.isEmpty(mobile)) {
                mineHeadMobileTxt.setVisibility(VISIBLE);
                mineHeadMobileTxt.setText("手机号码：" + mobile);
            } else {
                mineHeadMobileTxt.setVisibility(GONE);
            }
        }
        String alipayAccount = UserUtil.getAlipayAccount();
        if (!TextUtils.isEmpty(alipayAccount)) {
            mineHeadAlipayTxt.setVisibility(VISIBLE);
            mineHeadAlipayTxt.setText("支付宝：" + alipayAccount);
        } else {
            mineHeadAlipayTxt.setVisibility(GONE);
        }
        // The invite code comes from preferences; when it is empty the row and its dialog trigger
        // are hidden.
        String inviteCode = PreferenceStore.getString("self_invite_code", "");
        if (TextUtils.isEmpty(inviteCode)) {
            mineHeadInviteCodeLayout.setVisibility(GONE);
        } else {
            mineHeadInviteCodeLayout.setVisibility(VISIBLE);
            mineHeadInviteCodeTxt.setText(inviteCode + "");
        }
        mineMoneyView.update();
        // Shows the cached counts saved by updateHead, which may be stale until the next server
        // response.
        mineHeadFavoriteGoodsCountTopNumView.setData(UserUtil.getGoodsFavorite());
        mineHeadFavoriteBrowseCountTopNumView.setData(UserUtil.getGoodsView());
    }

    public MineMoneyView getMineMoneyView() {
        return mineMoneyView;
    }
}
