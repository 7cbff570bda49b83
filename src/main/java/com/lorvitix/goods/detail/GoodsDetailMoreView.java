/*
 * A menu panel with two entries: one returns to the home tab of the main screen, and the other
 * opens the feedback web page. Both first notify an optional listener, set through
 * setOnGoodsDetailMoreItemClickListener, so the host can react to any item tap, and then navigate.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.widget.BaseLayout;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailMoreView extends BaseLayout {
    /**
     * Optional; when it is null, taps only navigate.
     */
    private OnGoodsDetailMoreItemClickListener onGoodsDetailMoreItemClickListener;
    @BindView(R.id.goods_detail_more_index_layout)
    public LinearLayout goodsDetailMoreIndexLayout;
    @BindView(R.id.goods_detail_more_report_layout)
    public LinearLayout goodsDetailMoreReportLayout;

    public GoodsDetailMoreView(Context context) {
        super(context);
    }

    public GoodsDetailMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_more;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        goodsDetailMoreIndexLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onGoodsDetailMoreItemClickListener)
                    onGoodsDetailMoreItemClickListener.onGoodsDetailMoreItemClickListener();
                // Sets the home tab's pos to 0 before posting the enum on EventBus, so subscribers
                // read the reset value; MainNewActivity is then started.
                MainTabEnum.HOME.pos = 0;
                EventBus.getDefault().post(MainTabEnum.HOME);
                getContext().startActivity(new Intent(getContext(), MainNewActivity.class));
            }
        });

        goodsDetailMoreReportLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onGoodsDetailMoreItemClickListener)
                    onGoodsDetailMoreItemClickListener.onGoodsDetailMoreItemClickListener();
                // Builds the feedback page URL from the html5, feedback and index parts plus the
                // current user's token and uid, then opens it in WebTActivity with the title shown
                // here.
                String url = UrlConfig.getInstance().getUrl("html5", "feedback", "index", UserUtil.getToken(), UserUtil.getTokenUid());
                WebTActivity.startActivity(getContext(), "意见反馈", url);
            }
        });
    }

    public void setOnGoodsDetailMoreItemClickListener(OnGoodsDetailMoreItemClickListener onGoodsDetailMoreItemClickListener) {
        this.onGoodsDetailMoreItemClickListener = onGoodsDetailMoreItemClickListener;
    }

    /**
     * A single callback, fired before either item navigates, with no indication of which item was
     * tapped.
     */
    public interface OnGoodsDetailMoreItemClickListener {
        void onGoodsDetailMoreItemClickListener();
    }
}
