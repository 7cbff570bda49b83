/*
 * Shows a VIP tip as HTML text, with its visibility decided by login state and VIP level. The tip
 * passed to setData is kept in vipTip and checked again in onResume, so a login or level change
 * made elsewhere shows up when the host resumes. Tapping the view sends a logged-out user to login
 * and a logged-in user to the VIP intro web page.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.UpgradeWebActivity;
import com.lorvitix.widget.ExtraBaseCustomLayout;

public class GoodsDetailVipView extends ExtraBaseCustomLayout<String> {

    @BindView(R.id.goods_detail_vip_txt)
    public TextView goodsDetailVipTxt;

    /**
     * The last value given to setData, kept so that onResume can apply it again.
     */
    private String vipTip;

    public GoodsDetailVipView(Context context) {
        super(context);
    }

    public GoodsDetailVipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailVipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Worked cases: logged in with level "2" hides the view whatever the tip; any other state with
     * an empty tip hides it; otherwise the tip is shown as HTML.
     */
    private void updateTip(String data) {
        // 未登录显示VIP，否则判断vip等级
        if (!UserUtil.hasToken()) {
            // This VISIBLE is provisional; an empty tip below still hides the view.
            setVisibility(VISIBLE);
        } else {
            if ("2".equals(UserUtil.getVipLevel())) { // vip不显示
                setVisibility(GONE);
                return;
            }
        }
        if (TextUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        goodsDetailVipTxt.setText(Html.fromHtml(data));
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The layout resource is read from styleable index 0 when that attribute is set;
            // otherwise mLayoutResId keeps its current value, and a value of 0 or less falls back
            // to view_goods_detail_vip.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GoodsDetailVipView);
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            // recycle returns the TypedArray for reuse, so it has to come after the read.
            typedArray.recycle();
        }
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, GoodsDetailVipView.this, false) : LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_vip, GoodsDetailVipView.this, false);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1001);
                    return;
                }
                // A logged-in tap opens the VIP intro URL and passes the stored "token_and_uid"
                // preference (default "0") as bytes.
                UpgradeWebActivity.startActivity(getContext(), "VIP用户", UrlConfig.getInstance().getVipIntroUrl(), PreferenceStore.getString("token_and_uid", "0").getBytes());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTip(vipTip);
    }

    @Override
    public void setData(String vipTip) {
        // super.setData runs before the tip is stored and applied.
        super.setData(vipTip);
        this.vipTip = vipTip;
        updateTip(vipTip);
    }
}
