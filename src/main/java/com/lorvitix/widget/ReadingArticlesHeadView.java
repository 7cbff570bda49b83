/*
 * Builds a header with a scaled background image, two count texts, links to favorites, an
 * explanation page and login, a description text and an embedded LimitTaskView. onInit wires the
 * clicks, sets the initial login-dependent visibility and fills the description. setData forwards
 * task details to the LimitTaskView, and setTotalTxt refreshes the counts. The login-dependent
 * visibility is applied in both onInit and setTotalTxt, and both methods read the bound view
 * fields, so binding has to happen first.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.helper.UrlConfig;

public class ReadingArticlesHeadView extends BaseView<LimitTaskDetail> {
    @BindView(R.id.jfb_layout)
    public LinearLayout jfbLayout;
    @BindView(R.id.head_total_txt)
    public TextView totalTxt;
    @BindView(R.id.head_today_txt)
    public TextView todayTxt;
    @BindView(R.id.head_favorite)
    public TextView favoriteTxt;
    @BindView(R.id.explain_layout)
    public LinearLayout explainLayout;
    @BindView(R.id.login_txt)
    public TextView loginTxt;

    @BindView(R.id.head_bg_img)
    public ImageView bgImg;
    @BindView(R.id.limit_task_view)
    public LimitTaskView limitTaskView;
    @BindView(R.id.view_reading_articles_head_text)
    public TextView viewReadingArticlesHeadText;

    /**
     * These hold the last values passed to setTotalTxt; both stay 0 until it is called.
     */
    private int total;
    private int today;

    public ReadingArticlesHeadView(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // Keeps the image at a 1125:636 width-to-height ratio of the screen width using integer
        // math; a 1080-pixel width gives 1080 * 636 / 1125 = 610 pixels, with the fraction
        // dropped.
        bgImg.getLayoutParams().height = CommonUtil.getScreenWidth() * 636 / 1125;
        favoriteTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFavoriteActivity.startJYH(getContext());
            }
        });
        // With a token, the count layout is shown and the login prompt hidden; without one, it is
        // the reverse.
        if (UserUtil.hasToken()) {
            jfbLayout.setVisibility(VISIBLE);
            loginTxt.setVisibility(GONE);
        } else {
            jfbLayout.setVisibility(GONE);
            loginTxt.setVisibility(VISIBLE);
        }
        explainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(getContext(), getResources().getString(R.string.Zb_des), UrlConfig.getInstance().getAppH5Page20160119Url());
            }
        });
        loginTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(getContext(), 1001);
            }
        });

        // 头部整体描述
        String controlDesc = PreferenceStore.getString("control_desc_article", "");
        // Used when the stored control_desc_article preference is missing or empty.
        String defaultDesc = "认真阅读好物说、爆料两类文章一天最多可获得4Z币，要注意的是每种类型的文章一天最多可获得2Z币。新版Z币获得，需要手动领取，记得天天来哦。";
        if (TextUtils.isEmpty(controlDesc)) {
            controlDesc = defaultDesc;
        }
        // Html.fromHtml lets the stored description carry HTML markup such as line breaks or
        // styled text.
        viewReadingArticlesHeadText.setText(Html.fromHtml(controlDesc));
    }

    public LimitTaskView getLimitTaskView() {
        return limitTaskView;
    }

    @Override
    public void setData(LimitTaskDetail data) {
        limitTaskView.setData(data);
    }

    public void setTotalTxt(int total, int today) {
        this.total = total;
        this.today = today;

        // Login state is checked again here because it may have changed since onInit set the
        // visibility.
        if (UserUtil.hasToken()) {
            jfbLayout.setVisibility(VISIBLE);
            loginTxt.setVisibility(GONE);
        } else {
            jfbLayout.setVisibility(GONE);
            loginTxt.setVisibility(VISIBLE);
        }

        // The values are written even when the count layout is hidden for a logged-out user.
        totalTxt.setText(total + "");
        todayTxt.setText(today + "");
    }

    public ReadingArticlesHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_readingarticles_head;
    }

    public ReadingArticlesHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getTotal() {
        return total;
    }

    public int getToday() {
        return today;
    }
}
