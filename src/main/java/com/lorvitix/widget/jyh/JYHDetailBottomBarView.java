/*
 * Builds a bottom bar view that inflates its layout, binds its child views through ButterKnife and
 * sets click handlers for like, unlike, buy and share against a JYHDetail held in a field. Callers
 * must pass a detail through setJYHDetailBottomBar before clicks do anything, because each click
 * handler returns early while detail is null. That call also stores the entry model, which picks
 * the buy label and the buy action. Like and unlike clicks change the detail's counters at once,
 * send a request through ReqHelper and report the new state to an optional JYHWorthCallback.
 * updateWorthStatus lets other code push vote state back in, and setStarStatus redraws the two
 * icons from a click_wroth value.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.calreria.CalreRiaHelper;
import app.util.ClipboardUtil;
import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.bean.JYHShareBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.JYHWorthCallback;

/**
 * <pre>
 *     class  : 精原货--详情页--底部栏
 * </pre>
 */

public class JYHDetailBottomBarView extends LinearLayout {

    /*** 日志tag */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The public view fields below are assigned by ButterKnife.bind in init, using ids from the
     * inflated layout, so they are set once any constructor returns.
     */
    @BindView(R.id.unlike_img)
    public ImageView unlikeImg;
    @BindView(R.id.unlike_txt)
    public TextView unlikeTxt;
    @BindView(R.id.unlike_layout)
    public LinearLayout unlikeLayout;
    @BindView(R.id.like_img)
    public ImageView likeImg;
    @BindView(R.id.like_txt)
    public TextView likeTxt;
    @BindView(R.id.like_layout)
    public LinearLayout likeLayout;
    @BindView(R.id.buy_txt)
    public TextView buyTxt;
    @BindView(R.id.commend_layout)
    public View commendLayout;
    @BindView(R.id.share_txt)
    public TextView shareTxt;
    @BindView(R.id.skip_layout)
    public LinearLayout skipLayout;

    /**
     * Current item, null until setJYHDetailBottomBar receives a non-null detail. The like and
     * unlike handlers change this object directly, so whoever passed it in sees the new counts and
     * click_wroth.
     */
    private JYHDetail detail;
    private Context context;
    /**
     * Optional listener told the new click_wroth, like and unlike values after a local vote; while
     * it is null the notification is skipped.
     */
    private JYHWorthCallback callback;

    public View getCommendLayout() {
        return commendLayout;
    }

    public void setCallback(JYHWorthCallback callback) {
        this.callback = callback;
    }

    // 入口类型
    private int model = 1;

    public JYHDetailBottomBarView(Context context) {
        super(context);
        init(context);
    }

    public JYHDetailBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHDetailBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each of the three constructors routes here, so the bound views exist however the view is
     * created, whether from code or from XML.
     */
    private void init(Context context) {
        this.context = context;
        // 入布局
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_jyhdetail_bottombar, this, false);
        // Inflating with attachToRoot false returns itemView itself rather than this, which is the
        // source ButterKnife needs; addView then attaches it as this layout's child.
        ButterKnife.bind(this, itemView);
        // Must come after bind, because initData sets listeners on the bound views.
        initData();
        // 添加布局
        addView(itemView);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 喜欢
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a detail has been set are ignored.
                if (detail == null) {
                    return;
                }
                // 是否登录
                if (!UserUtil.hasToken()) {
                    // Without a token the user is sent to LoginActivity with request code 1001,
                    // and no vote is recorded.
                    LoginActivity.start(context, 1001);
                } else {
                    // 判断状态
                    if (detail.getClick_wroth() == 0) {
                        // Acts only while click_wroth is 0, so a second like, or a like after an
                        // unlike, does nothing. The icon changes at once, and the request is sent
                        // with the model as a string and "2" as its last argument, without waiting
                        // for a reply.
                        likeImg.setImageResource(R.drawable.inner_like_pressed);
                        // 入口类型
                        ReqHelper.getInstance().loadJyhStar(detail.getId(), model + "", "2");
                        // Marks the item as liked (1) and raises the count by one; for example, a
                        // like count of 4 becomes 5, and likeTxt shows "5".
                        detail.setClick_wroth(1);
                        long like = detail.getLike() + 1;
                        detail.setLike(like);
                        likeTxt.setText(like + "");
                        // The callback receives the values only after the detail has been changed,
                        // so they match what this view now shows.
                        if (callback != null) {
                            callback.updateWorthStatus(detail.getClick_wroth(), detail.getLike(), detail.getUnlike());
                        }
                    }
                }
            }
        });
        // 不喜欢
        unlikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    return;
                }
                // 是否登录
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(context, 1001);
                } else {
                    // 判断状态
                    if (detail.getClick_wroth() == 0) {
                        unlikeImg.setImageResource(R.drawable.inner_unlike_pressed);
                        // 入口类型
                        ReqHelper.getInstance().loadJyhStar(detail.getId(), model + "", "3");
                        // Follows the same path as a like but stores 2 and passes "3" to
                        // loadJyhStar. Because both handlers need click_wroth 0, a stored 1 or 2
                        // blocks any further vote from this view.
                        detail.setClick_wroth(2);
                        long unlike = detail.getUnlike() + 1;
                        detail.setUnlike(unlike);
                        unlikeTxt.setText(unlike + "");
                        if (callback != null) {
                            callback.updateWorthStatus(detail.getClick_wroth(), detail.getLike(), detail.getUnlike());
                        }
                    }
                }
            }
        });
        // 跳转购买
        buyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) {
                    return;
                }
                // 是否为淘宝货源
                detail.getIs_taobao();
                // Logs the model, title, link and num_iid before dispatching.
                LogUtils.log(TAG, "model:" + model + ",title:" + detail.getTitle()
                        + ",url:" + detail.getLink() + ",num_iid:" + detail.getNum_iid());
                // 入口类型
                switch (model) {
                    // Model 1 opens the item directly and model 2 opens the platform. Model 3
                    // opens the platform only when is_link is nonzero, and any other model value
                    // does nothing.
                    case 1:
                        CalreRiaHelper.getInstance().openJyhDetailDirect(context, detail);
                        break;
                    case 2:
                        CalreRiaHelper.getInstance().openJyhPlatform(context, detail);
                        break;
                    case 3:
                        // 点击事件
                        if (detail.getIs_link() != 0) {
                            CalreRiaHelper.getInstance().openJyhPlatform(context, detail);
                        } else {
                            // 复制
                            String content = detail.getCopy_content();
                            // With is_link 0, a non-empty copy_content is copied to the clipboard
                            // first, then CommonUtil.shareToApp is called with third_channel and
                            // third_open_tip. A null or empty content skips only the copy.
                            if (!TextUtils.isEmpty(content)) {
                                ClipboardUtil.copyText(context, content);
                            }
                            // 打开
                            CommonUtil.shareToApp(detail.getThird_channel(), detail.getThird_open_tip());
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置点赞状态
     *
     * @param worth
     */
    public void setStarStatus(int worth) {
        // Pressed icons are shown only while a token exists, so a logged-out user sees both icons
        // normal even when worth is 1 or 2. A worth of 0 or any unknown value resets both icons.
        switch (worth) {
            case 0:
            default:
                likeImg.setImageResource(R.drawable.inner_like_normal);
                unlikeImg.setImageResource(R.drawable.inner_unlike_normal);
                break;
            case 1:
                if (UserUtil.hasToken()) {
                    likeImg.setImageResource(R.drawable.inner_like_pressed);
                    unlikeImg.setImageResource(R.drawable.inner_unlike_normal);
                } else {
                    likeImg.setImageResource(R.drawable.inner_like_normal);
                    unlikeImg.setImageResource(R.drawable.inner_unlike_normal);
                }
                break;
            case 2:
                if (UserUtil.hasToken()) {
                    likeImg.setImageResource(R.drawable.inner_like_normal);
                    unlikeImg.setImageResource(R.drawable.inner_unlike_pressed);
                } else {
                    likeImg.setImageResource(R.drawable.inner_like_normal);
                    unlikeImg.setImageResource(R.drawable.inner_unlike_normal);
                }
                break;
        }
    }

    /**
     * Stores worth on the detail, redraws the icons and updates only the counter that matches
     * worth, showing the label string when the count is 0 or less. Any exception is caught; if
     * detail is null the first step throws, so nothing on screen changes.
     */
    public void updateWorthStatus(int worth, long like, long unlike) {
        try {
            detail.setClick_wroth(worth);
            setStarStatus(worth);
            if (worth == 1) {
                likeTxt.setText(like > 0 ? like + "" : getContext().getResources().getString(R.string.jyh_worth_like));
            } else if (worth == 2) {
                unlikeTxt.setText(unlike > 0 ? unlike + "" : getContext().getResources().getString(R.string.jyh_worth_unlike));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置购买状态
     *
     * @param model
     */
    public void setBuyTxtStatus(int model) {
        // Passes false for flag, which picks the plain backgrounds.
        setBuyTxtStatus(model, false);
    }

    /**
     * Sets the buy label and background for models 1, 2 and 3, where flag picks the _2
     * backgrounds; setJYHDetailBottomBar passes the share-earn state as flag. Any other model
     * value leaves the text and background as they were.
     */
    public void setBuyTxtStatus(int model, boolean flag) {
        switch (model) {
            case 1:
                buyTxt.setText("立即购买");
                if (flag) {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_goods_2);
                } else {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_goods);
                }
                break;
            case 2:
                buyTxt.setText("直达店铺");
                if (flag) {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_shop_2);
                } else {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_shop);
                }
                break;
            case 3:
                buyTxt.setText("直达活动");
                if (flag) {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_promotion_2);
                } else {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_promotion);
                }
                break;
        }
    }

    public void setJYHDetailBottomBar(JYHDetail jyhDetail) {
        // Uses model 1, the direct-open buy path.
        setJYHDetailBottomBar(jyhDetail, 1);
    }

    /**
     * 设置详情
     *
     * @param model 入口类型
     *              1，立即购买;
     *              2，直达店铺;
     *              3，直达活动;
     */
    public void setJYHDetailBottomBar(final JYHDetail jyhDetail, int model) {
        // A null detail leaves the stored detail, the model and every view unchanged.
        if (jyhDetail == null) {
            return;
        }
        // The click handlers read these two fields later, so they must be stored before any click
        // can act.
        this.detail = jyhDetail;
        this.model = model;
        // 点赞
        long like = jyhDetail.getLike();
        // A count above 0 is shown as a number, and 0 or less shows the label string; for example,
        // like 0 shows the jyh_worth_like text, and like 12 shows "12".
        likeTxt.setText(like > 0 ? like + "" : getContext().getResources().getString(R.string.jyh_worth_like));
        // 不喜欢
        long unlike = jyhDetail.getUnlike();
        unlikeTxt.setText(unlike > 0 ? unlike + "" : getContext().getResources().getString(R.string.jyh_worth_unlike));
        // 赚分享
        boolean isShareEarn = jyhDetail.getIs_share_earn() == 1;
        // 显示跳转布局
        skipLayout.setVisibility(View.VISIBLE);
        // 赚分享
        if (isShareEarn) {
            // Each call sets a new listener that captures this jyhDetail. Only onSuccess is
            // overridden, and it copies the link from the response to the clipboard.
            shareTxt.setVisibility(View.VISIBLE);
            shareTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReqHelper.getInstance().loadShareData(JYHDetailBottomBarView.this.getContext(), jyhDetail.getId(),
                            jyhDetail.getType(), jyhDetail.getPlatform_type(), new OnRespListener<JYHShareBean>() {
                                @Override
                                public void onSuccess(JYHShareBean data) {
                                    ClipboardUtil.copyText(JYHDetailBottomBarView.this.getContext(), data.getData().getLink());
                                }
                            });
                }
            });
        } else {
            shareTxt.setVisibility(View.GONE);
        }
        // 购买相关
        if (jyhDetail.getIs_link() != 0) {
            // A linked item shows the buy button, labelled and styled by model, with the _2
            // background when share-earn is on.
            buyTxt.setVisibility(View.VISIBLE);
            setBuyTxtStatus(model, isShareEarn);
        } else {
            // 第三方
            if (jyhDetail.getIs_third_open() == 1) {
                // With no link but third-party opening allowed, the button gets the open-app
                // background. For channels "1" to "8" the label is "打开" followed by
                // third_channel_desc; any other channel keeps the previous label.
                buyTxt.setVisibility(View.VISIBLE);
                if (isShareEarn) {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_open_app_2);
                } else {
                    buyTxt.setBackgroundResource(R.drawable.shape_jyh_open_app);
                }
                switch (jyhDetail.getThird_channel()) {
                    case "1":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "2":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "3":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "4":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "5":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "6":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "7":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                    case "8":
                        buyTxt.setText("打开" + jyhDetail.getThird_channel_desc());
                        break;
                }
            } else {
                // With neither a link nor third-party opening, the buy button hides. skipLayout
                // was made visible above, and this is the only path that hides it again, which
                // happens only when share-earn is off. When share-earn is on, the share button
                // stays and gets the _2 background.
                buyTxt.setVisibility(View.GONE);
                // 判断是否赚分享下
                if (isShareEarn) {
                    shareTxt.setBackgroundResource(R.drawable.shape_jyh_detail_share_2);
                } else {
                    // 隐藏跳转布局
                    skipLayout.setVisibility(View.GONE);
                }
            }
        }
        // The icons are drawn last from click_wroth, so the login state at this moment decides
        // whether they show as pressed or normal.
        setStarStatus(jyhDetail.getClick_wroth());
    }
}
