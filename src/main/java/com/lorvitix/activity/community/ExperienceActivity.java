/*
 * Shows the user's community level: avatar, nickname, rank, level badge, a progress bar toward the
 * next level, and lists of level honors and ways to gain experience. init starts getData and
 * queues a scroll to the bottom. getData moves the shared state view from loading to content or
 * no-network. It passes a successful payload to showData, which fills each section only where its
 * data is present. onRetry repeats getData, and a toolbar double-click scrolls back to the top.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.ExperienceHonorAdapter;
import com.lorvitix.adapter.ExperiencePromoteAdapter;
import com.lorvitix.entity.ExperienceBean;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.ToastUtil;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.RoundCornerProgressBar;
import com.lorvitix.widget.SpanTextView;

import java.util.List;

/**
 * 社区等级（经验）
 */

public class ExperienceActivity extends ExtraBase2Activity {
    @BindView(R.id.experience_avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.experience_my_level_img)
    ImageView mMyLevelImg;
    @BindView(R.id.experience_next_need_text1)
    TextView mNextNeedText1;
    @BindView(R.id.experience_next_need_text2)
    SpanTextView mNextNeedText2;
    @BindView(R.id.experience_honor_list_view)
    NoScrollListView mHonorListView;
    @BindView(R.id.experience_promote_list_view)
    NoScrollListView mPromoteListView;
    @BindView(R.id.activity_experience)
    ScrollView mScrollView;
    @BindView(R.id.experience_current_progress_text)
    TextView mCurrentProgressText;
    @BindView(R.id.experience_value_progressbar)
    RoundCornerProgressBar mProgressbar;
    @BindView(R.id.experience_current_value_text)
    TextView mCurrentValueText;
    @BindView(R.id.experience_next_value_text)
    TextView mNextValueText;
    @BindView(R.id.experience_nick_name_text)
    TextView mNickNameText;
    @BindView(R.id.experience_rank_text)
    TextView mRankText;
    @BindView(R.id.experience_left_indicator_img)
    ImageView mLeftIndicatorImg;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExperienceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getData();
        // 滚动到底部
        Handler handler = new Handler();
        // Posted rather than called directly, so the scroll runs only after init and the rest of
        // the current main-thread message have finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CommunityRequestHelper.getExperience(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String jsonStr) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                ExperienceBean bean = JsonUtil.fromJson(ExperienceBean.class, jsonStr);
                // && binds tighter than ||, so this reads: no bean at all, or code 0 with no data;
                // both count as an empty reply.
                if (bean == null || bean.getCode() == 0 && bean.getData() == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                } else {
                    // A non-zero code shows the server's own message and leaves the views as they
                    // were.
                    if (bean.getCode() != 0) {
                        ToastUtil.showToast(bean.getMsg());
                    } else {
                        showData(bean.getData());
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                ToastUtil.showToast(R.string.network_bad);
                mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
        });
    }

    /**
     * 展示数据
     *
     * @param experience 经验值
     */
    private void showData(ExperienceBean.Experience experience) {
        // Each section checks its own piece of data, so a partial payload fills what it can and
        // leaves the rest of the layout untouched.
        ExperienceBean.UserInfo userInfo = experience.getUser();
        if (userInfo != null) {
            // 个人头像
            ImageLoader.getInstance().display(userInfo.getHead_pic(), mAvatarImg);
            // 昵称
            mNickNameText.setText(userInfo.getNickname() + "");
        }

        // 社区荣誉
        List<ExperienceBean.LevelExpInfo> honorInfos = experience.getLevel_exp_info();
        // An adapter is attached only for a non-empty list; an empty or missing list gets no new
        // adapter.
        if (honorInfos != null && honorInfos.size() > 0) {
            mHonorListView.setAdapter(new ExperienceHonorAdapter(honorInfos));
        }

        // 经验提高方式
        List<ExperienceBean.WayExpInfo> promoteInfos = experience.getWay_exp_info();
        if (promoteInfos != null && promoteInfos.size() > 0) {
            mPromoteListView.setAdapter(new ExperiencePromoteAdapter(promoteInfos));
        }

        // 用户等级经验
        ExperienceBean.UserExpInfo userExpInfo = experience.getUser_exp_info();
        if (userExpInfo != null) {
            String updateNeedExp = userExpInfo.getUpdate_need_exp();
            // These labels feed the full-level check below; e.g. level 5 with next level 5 gives
            // "Lv5" twice.
            String nextLevel = "Lv" + userExpInfo.getNext_level();
            String currentLevel = "Lv" + userExpInfo.getLevel();

            mRankText.setText(userExpInfo.getRank() + "");

            // Each number is parsed on its own and stays 0, with a log line, if parsing fails, so
            // one bad value does not stop the rest of the screen.
            int finalLevel = 0;
            try {
                finalLevel = Integer.valueOf(userExpInfo.getLevel());
            } catch (Exception e) {
                LogUtils.e(TAG, "level数据格式转化异常");
            }
            int currentExperience = 0;
            try {
                currentExperience = Integer.valueOf(userExpInfo.getExp());
            } catch (Exception e) {
                LogUtils.e(TAG, "currentExperience数据格式转化异常");
            }
            int currentLevelExperience = 0;
            try {
                currentLevelExperience = Integer.valueOf(userExpInfo.getNow_level_exp());
            } catch (Exception e) {
                LogUtils.e(TAG, "currentLevelExperience数据格式转化异常");
            }
            int nextExperience = 0;
            try {
                nextExperience = Integer.valueOf(userExpInfo.getNext_level_exp());
            } catch (Exception e) {
                LogUtils.e(TAG, "nextExperience数据格式转化异常");
            }

            // ScreenUtils picks the badge from the parsed level, which is 0 if parsing failed.
            mMyLevelImg.setBackgroundResource(ScreenUtils.getLevelResId(finalLevel));

            // Equal labels mean no higher level is reported, so the bar is drawn full at 100/100
            // and the total experience is pinned to the right.
            if (nextLevel.equals(currentLevel)) {
                // 满级，不显示升级进度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.RIGHT;
                mCurrentProgressText.setLayoutParams(params);
                mCurrentProgressText.setText(userExpInfo.getExp() + "");
                mNextNeedText2.setText("恭喜，你已达到满级啦~");
                mNextNeedText2.setTextColor(Color.parseColor("#666666"));
                mNextNeedText1.setVisibility(View.GONE);

                mCurrentValueText.setVisibility(View.INVISIBLE);
                mNextValueText.setText("当前" + currentLevel);

                mLeftIndicatorImg.setVisibility(View.GONE);

                mProgressbar.setMax(100);
                mProgressbar.setProgress(100);
            } else {// 下一个等级
                // Experience earned inside the current level band; e.g. exp 150 with now_level_exp
                // 100 gives 50.
                float remainExperience = currentExperience - currentLevelExperience;
                // 当前用户经验值
                mCurrentProgressText.setText(userExpInfo.getExp() + "/" + nextExperience);
                // The bar spans only the current band: next_level_exp 300 minus now_level_exp 100
                // gives a max of 200, so 50 shows a quarter full.
                mProgressbar.setMax(nextExperience - currentLevelExperience);// 差值
                // 当前经验的进度
                if (remainExperience > 0) {
                    mProgressbar.setProgress(remainExperience);
                    // 计算距离当前等级的进度百分比
                    float progress = remainExperience / (nextExperience - currentLevelExperience);
                    // 进度超过90%时经验文字靠右，否则按进度偏移
                    if (progress > 0.9f) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.RIGHT;
                        mCurrentProgressText.setLayoutParams(params);
                    } else {
                        // Moves the text by the same fraction of the screen width minus 52 dp;
                        // e.g. a 1080 px screen with 52 dp at 156 px gives (int)(0.25 * 924) = 231
                        // px of left padding.
                        int margin = (int) (progress * (ScreenUtils.getScreenWidth() - DensityUtil.dip2px(52)));
                        mCurrentProgressText.setPadding(margin, 0, 0, 0);
                    }
                } else {
                    // Zero or negative earned experience shows an empty bar and leaves the text
                    // position unchanged.
                    mProgressbar.setProgress(0);
                }


                mLeftIndicatorImg.setVisibility(View.VISIBLE);
                mCurrentValueText.setVisibility(View.VISIBLE);
                mCurrentValueText.setText("当前" + currentLevel);
                mNextValueText.setText(nextLevel);
                // Builds the "how far to the next level" line from the next level label and its
                // rank name; the amount still needed goes into the second view.
                mNextNeedText1.setText("离" + nextLevel + "【" + userExpInfo.getNext_level_rank() + "】" +
                        "还差");
                mNextNeedText2.setText(updateNeedExp + "点经验");
                mNextNeedText2.setSelectedText(updateNeedExp + "");
                mNextNeedText1.setVisibility(View.VISIBLE);
            }
        } else {
            LogUtils.e(TAG, "获取用户等级信息失败");
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onRetry() {
        // Re-runs the whole request, which sets the state view back to loading first.
        getData();
    }

    @OnClick(R.id.experience_my_detail_text)
    void onMyDetailClick() {
        ExperienceDetailActivity.start(self);
    }

}
