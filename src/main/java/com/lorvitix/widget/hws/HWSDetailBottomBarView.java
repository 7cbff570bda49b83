/*
 * Bottom bar for a detail screen with favorite, like and buy actions. Construction inflates the
 * layout, binds its views and installs all click listeners before the layout is added. setData
 * stores the detail and share data that those listeners read, so clicks do nothing until it has
 * been called. Favorite and like clicks change the detail's flags and counts and the visible text
 * at once, then send the request through ReqHelper. A like also reports the new count to the
 * optional callback, and updateStar later overwrites the count from a string.
 */
package com.lorvitix.widget.hws;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.HWSDetailDetail;
import com.lorvitix.entity.HWSShareDetail;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.HWSCallback;
import com.lorvitix.ui.activity.hws.HWSCommodityActivity;
import com.lorvitix.utils.GoodsJumpUtils;
import app.util.UserUtil;

public class HWSDetailBottomBarView extends LinearLayout {
    @BindView(R.id.hws_favorite_layout)
    LinearLayout favoriteLayout;
    @BindView(R.id.hws_favorite_txt)
    TextView favoriteTxt;
    @BindView(R.id.hws_favorite_img)
    ImageView favoriteImg;
    @BindView(R.id.hws_like_img)
    ImageView likeImg;
    @BindView(R.id.hws_like_txt)
    TextView likeTxt;
    @BindView(R.id.hws_like_layout)
    LinearLayout likeLayout;
    @BindView(R.id.buy_txt)
    TextView buyTxt;
    @BindView(R.id.commend_layout)
    View commendLayout;
    private final String TAG = getClass().getSimpleName();
    /**
     * Both are set only by setData and read by the click listeners and updateStar.
     */
    private HWSShareDetail shareDetail;
    private HWSDetailDetail detail;

    /**
     * Optional listener. It is told the new praise count after a like made here.
     */
    private HWSCallback callback;

    public void setCallback(HWSCallback callback) {
        this.callback = callback;
    }

    public HWSDetailBottomBarView(Context context) {
        super(context);
        init(context);
    }

    public HWSDetailBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HWSDetailBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // The layout is inflated without attaching, so it gets layout params from this parent but
        // is added only at the end of init.
        View view = LayoutInflater.from(context).inflate(R.layout.view_hws_detail_bottombar, this, false);
        ButterKnife.bind(this, view);
        // This must follow bind, because the listeners are set on the bound fields, which are null
        // before binding.
        initData();
        addView(view);
    }

    private void initData() {
        favoriteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before setData there is no detail, so the click is ignored.
                if (detail == null) {
                    return;
                }
                if (!UserUtil.isLogin()) {
                    // A user who is not logged in is sent to login with request code 1001, and
                    // nothing else changes.
                    LoginActivity.start(getContext(), 1001);
                } else {
                    // Any value other than 1 counts as not favorited. For example, a count of 5
                    // becomes 6 on screen and in the detail, and addFavorite is sent. The view and
                    // detail change before the request is made, and nothing here waits for its
                    // result.
                    if (detail.getIs_fav() != 1) {
                        favoriteImg.setImageResource(R.drawable.hws_favorite_done);
                        detail.setIs_fav(1);
                        int numberFav = detail.getNumber_fav();
                        favoriteTxt.setText((numberFav + 1) + "");
                        detail.setNumber_fav(numberFav + 1);
                        ReqHelper.getInstance().addFavorite(detail.getId());
                    } else {
                        favoriteImg.setImageResource(R.drawable.hws_favorite);
                        detail.setIs_fav(0);
                        // Unfavoriting a count of 1 gives 0, so the hws_fav label is shown instead
                        // of a number.
                        int numberFav = detail.getNumber_fav() - 1;
                        favoriteTxt.setText(numberFav > 0 ? (numberFav + "") : getContext().getResources().getString(R.string.hws_fav));
                        detail.setNumber_fav(numberFav);
                        ReqHelper.getInstance().removeFavorite(detail.getId());
                    }
                }
            }
        });
        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail == null) {
                    return;
                }
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(getContext(), 1001);
                } else {
                    // A like can only be added. When is_praise is already 1, the click does
                    // nothing. For example, 9 becomes 10, and the callback receives "10".
                    if (detail.getIs_praise() != 1) {
                        likeImg.setImageResource(R.drawable.inner_like_pressed);
                        detail.setIs_praise(1);
                        int numberLike = detail.getNumber_praise();
                        detail.setNumber_praise(numberLike + 1);
                        likeTxt.setText((numberLike + 1) + "");
                        ReqHelper.getInstance().addPraise(detail.getId());
                        if(callback != null) {
                            callback.updateStar(detail.getNumber_praise() + "");
                        }
                    }

                }
            }
        });
        buyTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail == null) {
                    return;
                }
                // An is_multi of 1 opens the commodity list for this detail id, passing the share
                // data along. Any other value jumps straight to the single goods item.
                if(detail.getIs_multi() == 1) {
                    HWSCommodityActivity.start(getContext(), detail.getId(), shareDetail);
                } else {
                    GoodsJumpUtils.jump(getContext(), detail.getGoods_info());
                }
            }
        });
    }

    public void setData(HWSDetailDetail detail, HWSShareDetail shareDetail) {
        // A null detail is ignored, and the previous detail and text stay in place.
        if (detail == null) {
            return;
        }
        this.detail = detail;
        this.shareDetail = shareDetail;
        // 赞
        int numberLike = detail.getNumber_praise();
        // Zero or a negative count shows the hws_star label instead of a number, and the favorite
        // count below follows the same rule with hws_fav.
        likeTxt.setText(numberLike > 0 ? (numberLike + "") : getContext().getResources().getString(R.string.hws_star));
        setStarStatus(detail.getIs_praise());

        // 心悦
        int numberFav = detail.getNumber_fav();
        favoriteTxt.setText(numberFav > 0 ? (numberFav + "") : getContext().getResources().getString(R.string.hws_fav));
        if (detail.getIs_fav() == 1) {
            favoriteImg.setImageResource(R.drawable.hws_favorite_done);
        } else {
            favoriteImg.setImageResource(R.drawable.hws_favorite);
        }

        // The buy button shows only when no_goods is 0. Any other value hides it.
        if(detail.getNo_goods() == 0) {
            buyTxt.setVisibility(VISIBLE);
        } else {
            buyTxt.setVisibility(GONE);
        }
    }



    /**
     * The pressed icon appears only for status 1 with a logged-in user. Status 0, any other value,
     * or a logged-out user gets the normal icon.
     */
    public void setStarStatus(int status) {
        switch (status) {
            case 0:
                likeImg.setImageResource(R.drawable.inner_like_normal);
                break;
            case 1:
                if (UserUtil.isLogin()) {
                    likeImg.setImageResource(R.drawable.inner_like_pressed);
                } else {
                    likeImg.setImageResource(R.drawable.inner_like_normal);
                }
                break;
            default:
                likeImg.setImageResource(R.drawable.inner_like_normal);
                break;
        }
    }

    public View getCommendLayout() {
        return commendLayout;
    }

    /**
     * Requires setData to have stored a detail first. Unparsable text stores 0 but is still shown
     * as given. For example, "12" stores 12 and shows "12", while "0" shows the jyh_worth_like
     * label.
     */
    public void updateStar(String star) {
        int starValue = 0;
        try {
            starValue = Integer.valueOf(star);
        } catch (Exception e) {

        }

        detail.setNumber_praise(starValue);
        // The status is forced to 1, so the icon shows as pressed whenever the user is logged in.
        setStarStatus(1);
        likeTxt.setText(!"0".equals(star) ? "" + star : getContext().getResources().getString(R.string.jyh_worth_like));
    }
}
