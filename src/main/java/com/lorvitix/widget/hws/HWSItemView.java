/*
 * List item view for one HWSDetail article, showing its picture, title, editor avatar and name,
 * view count and star count, and routing taps. setData stores the detail in item, which the shared
 * click listeners read later. Tapping the avatar or name opens the editor's home. Tapping the star
 * text or icon votes once. Tapping elsewhere opens the article detail. A vote sends the request
 * and then updates item and the star display without waiting for a reply, while setMode rearranges
 * the count row apart from any data.
 */
package com.lorvitix.widget.hws;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.ui.activity.hws.HWSDetailActivity;
import com.lorvitix.ui.activity.hws.HWSHomeActivity;
import app.util2.DensityUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util.UserUtil;
import com.lorvitix.widget.BaseView;

public class HWSItemView extends BaseView<HWSDetail> {
    @BindView(R.id.hws_title)
    TextView titleTxt;
    @BindView(R.id.hws_head_img)
    ImageView headImg;
    @BindView(R.id.hws_nick_txt)
    TextView nickTxt;
    @BindView(R.id.hws_browse_txt)
    TextView browseTxt;
    @BindView(R.id.hws_star_txt)
    TextView starTxt;
    @BindView(R.id.hws_img)
    ImageView img;
    @BindView(R.id.hws_browse_img)
    ImageView browseImg;
    @BindView(R.id.hws_start_img)
    ImageView startImg;
    @BindView(R.id.hws_divider)
    View dividerView;

    /**
     * The last detail given to setData; the click listeners read it, and a vote changes its
     * fields.
     */
    private HWSDetail item;

    public HWSItemView(Context context) {
        super(context);
    }

    public HWSItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HWSItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onInit() {
        // Sets the picture height to 420/750 of the screen width; on a screen 1080 pixels wide
        // that is 1080*420/750 = 604 pixels after integer division.
        img.getLayoutParams().height = ScreenUtils.getScreenWidth() * 420 / 750;
    }

    /**
     * Only mode 2001 changes anything. It hides the avatar and name and rebuilds the count row
     * around the divider: browse icon and text to its left, star icon to its right, all centered.
     * Other values leave the layout as it is, including a layout set by an earlier 2001 call.
     */
    public void setMode(int mode) {
        if (mode == 2001) {
            nickTxt.setVisibility(GONE);
            headImg.setVisibility(GONE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(0.5f),
                    DensityUtil.dp2px(12));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, 0, 0, 0);
            dividerView.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(13), DensityUtil.dp2px(13));
            params.setMargins(DensityUtil.dp2px(15), 0, 0, 0);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.hws_divider);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            startImg.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            // browseTxt is placed against the divider and browseImg against browseTxt, so this
            // part of the row grows leftward from the center.
            params.addRule(RelativeLayout.LEFT_OF, R.id.hws_divider);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            browseTxt.setLayoutParams(params);
            browseTxt.setPadding(DensityUtil.dp2px(3), 0, DensityUtil.dp2px(15), 0);

            params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(13), DensityUtil.dp2px(13));
            params.setMargins(0, 0, 0, 0);
            params.addRule(RelativeLayout.LEFT_OF, R.id.hws_browse_txt);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            browseImg.setLayoutParams(params);
        }
    }

    @Override
    public void setData(final HWSDetail detail) {
        if (detail == null) {
            return;
        }

        this.item = detail;

        // Set on every bind. These listeners read item rather than this call's detail, so a reused
        // view acts on whatever was bound last.
        headImg.setOnClickListener(onHomeClickListener);
        nickTxt.setOnClickListener(onHomeClickListener);

        starTxt.setOnClickListener(onStarClickListener);
        startImg.setOnClickListener(onStarClickListener);

        // 图片
        ImageLoader.getInstance().loadImage(detail.getPic(), img, 0, R.drawable.gift_strategy_default);
        // 头像
        ImageLoader.getInstance().loadAvatar(detail.getEditor_pic(), headImg);
        // 文章标题
        titleTxt.setText("" + detail.getTitle());

        String hwsBrowseCount = detail.getView_count();
        // 0次隐藏图标和文本
        if (TextUtils.isEmpty(hwsBrowseCount) || "0".equals(hwsBrowseCount)) {
            // INVISIBLE keeps the space these views take, so neighbours laid out against them stay
            // in place. A null, empty or "0" count hides both.
            browseImg.setVisibility(INVISIBLE);
            browseTxt.setVisibility(INVISIBLE);
        } else {
            browseImg.setVisibility(VISIBLE);
            browseTxt.setVisibility(VISIBLE);
            // Only the exact string "0" hides the row; "00" or " 0" would be shown as text.
            browseTxt.setText("" + hwsBrowseCount);
        }

        setStar(detail.getVote_count(), detail.getIs_vote());

        // Replaced on each setData; it captures this call's detail and opens that article by its
        // id.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    return;
                }

                String id = detail.getId();
                HWSDetailActivity.start(getContext(), id);
            }
        });

        // 昵称
        nickTxt.setText("" + detail.getEditor_name());
    }

    private OnClickListener onHomeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (item == null) return;
            HWSHomeActivity.start(getContext(), item.getEditor_id());
        }
    };

    private OnClickListener onStarClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (item == null) {
                return;
            }

            // 未登录跳转到登录
            if (!UserUtil.isLogin()) {
                LoginActivity.start(getContext(), 1001);
                return;
            }

            // An item already marked "1" is ignored, so each item is voted at most once per local
            // state.
            if ("1".equals(item.getIs_vote())) {
                return;
            }

            // The request goes out before local state changes, and its result is not checked here.
            ReqHelper.getInstance().voteHWS(item.getId());

            // Marked as voted even if the count below fails to parse, so a later tap does nothing.
            item.setIs_vote("1");

            String count = item.getVote_count();
            try {
                // For example, "12" becomes "13" and the display refreshes. A null or non-numeric
                // count throws, and the exception is swallowed, leaving the old text and icon.
                int temp = Integer.valueOf(count);
                item.setVote_count("" + (temp + 1));
                setStar(item.getVote_count(), item.getIs_vote());
            } catch (Exception e) {
            }
        }
    };

    /**
     * A null, empty or "0" count shows the hws_star string instead of a number. Login state is
     * checked on every call, so the icon follows the current session, not only the stored vote.
     */
    private void setStar(String count, String isVote) {
        // 0次显示默认文字
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            starTxt.setText(getContext().getResources().getString(R.string.hws_star));
        } else {
            starTxt.setText("" + count);
        }

        if ("1".equals(isVote)) {
            // 已点赞且为登录状态,图标设为已喜欢
            if (UserUtil.isLogin()) {
                startImg.setImageResource(R.drawable.like_pressed);
            } else {
                //退出登录状态下图标设为未喜欢
                startImg.setImageResource(R.drawable.like_normal);
            }
        } else {
            //未点赞图标设为未喜欢
            startImg.setImageResource(R.drawable.like_normal);
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_hws_item;
    }
}
