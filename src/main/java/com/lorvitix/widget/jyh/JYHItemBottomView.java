/*
 * Bottom action bar for one item, with like and unlike counters and icons, a view count, an
 * optional buy button and an optional share button. setBottom stores the item and fills every
 * control from it. The like and unlike listeners set in init read and change that same stored
 * item, so they do nothing until setBottom has run. click_wroth holds the vote state: 0 for none,
 * 1 for liked, 2 for unliked. Users without a token are sent to the login screen instead of
 * voting.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ClipboardUtil;
import app.util2.DensityUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.bean.JYHShareBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ReqHelper;

import app.calreria.CalreRiaHelper;

public class JYHItemBottomView extends LinearLayout {
    /**
     * The item from the last setBottom call; the click handlers write vote state and counts
     * straight into it.
     */
    private JYHDetail item;
    private Context context;
    @BindView(R.id.like_layout)
    public View likeLayout;
    @BindView(R.id.like_txt)
    public TextView likeTxt;
    @BindView(R.id.unlike_layout)
    public View unlikeLayout;
    @BindView(R.id.unlike_txt)
    public TextView unlikeTxt;
    @BindView(R.id.comment_txt)
    public TextView commentTxt;
    @BindView(R.id.buy_txt)
    public TextView buyTxt;

    @BindView(R.id.like_img)
    public ImageView likeImg;
    @BindView(R.id.unlike_img)
    public ImageView unlikeImg;

    @BindView(R.id.container_layout)
    public RelativeLayout containerLayout;

    @BindView(R.id.share_txt)
    public TextView shareTxt;

    public JYHItemBottomView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhitembottom, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == item) {
                    return;
                }
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(context, 1001);
                } else {
                    // Only the first vote on an item takes effect; once click_wroth is 1 or 2,
                    // both like and unlike clicks are ignored.
                    if (item.getClick_wroth() == 0) {
                        likeImg.setImageResource(R.drawable.like_pressed);
                        ReqHelper.getInstance().loadJyhStar(item.getId(), item.getType() + "", "2");
                        item.setClick_wroth(1);
                        long likeCount = item.getLike();
                        // The count is raised locally right after the request is sent, without
                        // waiting for its result: a stored 7 shows 8, and 8 is written back to the
                        // item so a later setBottom with it keeps the new value.
                        likeTxt.setText("" + ++likeCount);
                        item.setLike(likeCount);
                    }
                }
            }
        });
        unlikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == item) {
                    return;
                }
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(context, 1001);
                } else {
                    if (item.getClick_wroth() == 0) {
                        unlikeImg.setImageResource(R.drawable.unlike_pressed);
                        // Unlike sends "3" through the same request, records click_wroth 2 and
                        // raises the unlike count the same way.
                        ReqHelper.getInstance().loadJyhStar(item.getId(), item.getType() + "", "3");
                        item.setClick_wroth(2);
                        long unlikeCount = item.getUnlike();
                        unlikeTxt.setText("" + ++unlikeCount);
                        item.setUnlike(unlikeCount);
                    }
                }
            }
        });
    }

    public JYHItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setBottom(JYHDetail detail) {
        // A null detail is ignored, which keeps the previous item and everything shown for it.
        if (null == detail) {
            return;
        }
        item = detail;
        long likeCount = detail.getLike();
        // A count of zero or less shows the jyh_worth_like string instead of a number; the unlike
        // text below follows the same rule.
        likeTxt.setText((likeCount > 0 ? ("" + likeCount) : getContext().getResources().getString(R.string.jyh_worth_like)));
        long unlikeCount = detail.getUnlike();
        unlikeTxt.setText((unlikeCount > 0 ? ("" + unlikeCount) : getContext().getResources().getString(R.string.jyh_worth_unlike)));
        long viewCount = detail.getView();
        // Shows the view count and leaves the text blank when it is zero; negative counts are
        // printed.
        commentTxt.setText((viewCount != 0 ? ("" + viewCount) : ""));
        setStarStatus(detail.getClick_wroth());

        // The buy button is visible only when is_link is nonzero and the type is not 1. Types 2
        // and 3 get their own label and background; any other type keeps the text and background
        // from an earlier call.
        if (detail.getIs_link() == 0) {
            buyTxt.setVisibility(GONE);
        } else {
            buyTxt.setVisibility(VISIBLE);
            switch (detail.getType()) {
                case 1: {
                    buyTxt.setVisibility(GONE);
                    break;
                }
                case 2: {
                    buyTxt.setText("直达店铺");
                    buyTxt.setBackgroundResource(R.drawable.bg_jyh_shop_buybtn);
                    break;
                }
                case 3: {
                    buyTxt.setText("直达活动");
                    buyTxt.setBackgroundResource(R.drawable.bg_jyh_promotion_buybtn);
                    break;
                }
            }

            // The listener captures this detail and is replaced on every setBottom call; when the
            // button is hidden, the old listener stays attached, but a hidden button cannot be
            // clicked.
            buyTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CalreRiaHelper.getInstance().openJyhPlatform(getContext(), detail);
                }
            });
        }

        // Share is shown only when is_share_earn is exactly 1; a click requests share data and
        // copies the returned link to the clipboard.
        if (detail.getIs_share_earn() == 1) {
            shareTxt.setVisibility(VISIBLE);
            shareTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReqHelper.getInstance().loadShareData(getContext(), detail.getId(), detail.getType(), detail.getPlatform_type(), new OnRespListener<JYHShareBean>() {
                        @Override
                        public void onSuccess(JYHShareBean resp) {
                            ClipboardUtil.copyText(getContext(), resp.getData().getLink());
                        }
                    });
                }
            });
        } else {
            shareTxt.setVisibility(GONE);
        }
    }

    /**
     * Sets the icons for a vote state. States 1 and 2 light their icon only while a token exists;
     * any other value, or no token, shows both icons unpressed.
     */
    public void setStarStatus(int clickStatus) {
        switch (clickStatus) {
            case 0: {
                likeImg.setImageResource(R.drawable.like_normal);
                unlikeImg.setImageResource(R.drawable.unlike_normal);
                break;
            }
            case 1: {
                if (UserUtil.hasToken()) {
                    likeImg.setImageResource(R.drawable.like_pressed);
                    unlikeImg.setImageResource(R.drawable.unlike_normal);
                } else {
                    likeImg.setImageResource(R.drawable.like_normal);
                    unlikeImg.setImageResource(R.drawable.unlike_normal);
                }
                break;
            }
            case 2: {
                if (UserUtil.hasToken()) {
                    likeImg.setImageResource(R.drawable.like_normal);
                    unlikeImg.setImageResource(R.drawable.unlike_pressed);
                } else {
                    likeImg.setImageResource(R.drawable.like_normal);
                    unlikeImg.setImageResource(R.drawable.unlike_normal);
                }
                break;
            }
            default:{
                likeImg.setImageResource(R.drawable.like_normal);
                unlikeImg.setImageResource(R.drawable.unlike_normal);
            }
        }
    }

    public void resetWrapContent() {
        // Replaces the container's layout params with full width and a fixed 20 dp height,
        // discarding any params it had before.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(20));
        containerLayout.setLayoutParams(layoutParams);
    }
}
