/*
 * A compact widget showing one share-recommendation item's favorite icon and favorite count, and
 * letting a logged-in user toggle the favorite state. onCreateView inflates either a layout named
 * by an XML attribute or the default layout, and ShareRecommendFavoriteView_ViewBinding fills in
 * the icon and text fields and routes container clicks to onViewClicked. setData stores the item
 * and paints its count and icon. The click handler then changes the stored item's flag and count
 * in place before sending the add or cancel request. setData must run before any click is handled,
 * because the click handler reads the stored item without a null check.
 */
package com.lorvitix.widget.shareRecommend;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.entity.ShareRecommendStatisticInfo;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.widget.Base2Layout;

public class ShareRecommendFavoriteView extends Base2Layout<ShareRecommendInfo> {
    @BindView(R.id.share_recommend_favorite_img)
    public ImageView shareRecommendFavoriteImg;
    @BindView(R.id.share_recommend_favorite_txt)
    public TextView shareRecommendFavoriteTxt;

    /**
     * Stays 0 unless the XML attribute supplies a layout, and 0 selects the default layout in
     * onCreateView.
     */
    @LayoutRes
    private int mLayoutResId;

    /**
     * The item last passed to setData; onViewClicked changes its favorite flag and statistic count
     * directly, so any other holder of the same object sees the change.
     */
    private ShareRecommendInfo shareRecommendInfo;

    public ShareRecommendFavoriteView(Context context) {
        super(context);
    }

    public ShareRecommendFavoriteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShareRecommendFavoriteView);
            // index 0: custom layout attribute
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        // getResourceId returns the default 0 when the attribute cannot be resolved, so an unset
        // or unresolvable attribute falls back to view_share_recommend_favorite.
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_share_recommend_favorite, this, false);
        }
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.container_layout)
    public void onViewClicked() {
        // A logged-out user is sent to the login screen with request code 1001, and the favorite
        // state is left unchanged.
        if (!UserUtil.hasToken()) {
            LoginActivity.start(getContext(), 1001);
            return;
        }
        // The icon and count change right away, before the request is sent; both request callbacks
        // only call super.onFinish.
        if (shareRecommendInfo.is_favorite()) {
            shareRecommendInfo.set_favorite(false);
            shareRecommendFavoriteImg.setImageResource(R.drawable.icon_share_recommend_favorite_normal);
            ShareRecommendStatisticInfo statisticInfo = shareRecommendInfo.getStatistic();
            if (statisticInfo != null) {
                // Example: a favorited item with count 5 drops to 4 and the text shows "4". With
                // no statistic, only the flag and the icon change.
                statisticInfo.setFavorite(statisticInfo.getFavorite() - 1);
                shareRecommendFavoriteTxt.setText("" + statisticInfo.getFavorite());
            }
            ReqHelper.getInstance().cancelShareRecommendFavorite("" + shareRecommendInfo.getId(), new ResponseCallback() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } else {
            shareRecommendInfo.set_favorite(true);
            shareRecommendFavoriteImg.setImageResource(R.drawable.icon_share_recommend_favorite_pressed);
            ShareRecommendStatisticInfo statisticInfo = shareRecommendInfo.getStatistic();
            if (statisticInfo != null) {
                statisticInfo.setFavorite(statisticInfo.getFavorite() + 1);
                shareRecommendFavoriteTxt.setText("" + statisticInfo.getFavorite());
            }
            ReqHelper.getInstance().addShareRecommendFavorite("" + shareRecommendInfo.getId(), new ResponseCallback() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

    @Override
    public void setData(ShareRecommendInfo info) {
        shareRecommendInfo = info;
        // info must be non-null here; a null statistic leaves the count text as it was.
        ShareRecommendStatisticInfo statisticInfo = info.getStatistic();
        if (statisticInfo != null) {
            shareRecommendFavoriteTxt.setText("" + statisticInfo.getFavorite());
        }
        // The pressed icon appears only when a token exists, so a logged-out user sees the normal
        // icon even if the item's flag is true.
        if (UserUtil.hasToken()) {
            if (info.is_favorite()) {
                shareRecommendFavoriteImg.setImageResource(R.drawable.icon_share_recommend_favorite_pressed);
            } else {
                shareRecommendFavoriteImg.setImageResource(R.drawable.icon_share_recommend_favorite_normal);
            }
        } else {
            shareRecommendFavoriteImg.setImageResource(R.drawable.icon_share_recommend_favorite_normal);
        }
    }
}
