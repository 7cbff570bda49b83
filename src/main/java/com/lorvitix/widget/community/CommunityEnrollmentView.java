/*
 * An enroll button for a community topic. setEnrollment stores the topic id and draws the enrolled
 * or not-enrolled look. A tap on the label either opens login or sends an enroll request for the
 * stored topic id. On a successful response the view switches itself to the enrolled look.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

public class CommunityEnrollmentView extends LinearLayout {
    /**
     * The simple class name, used as the log tag for request results.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.enrollment_txt)
    TextView enrollmentTxt;

    private String topicId;
    private String enrollmentStatus;
    public CommunityEnrollmentView(final Context context) {
        super(context);
        init(context);
    }

    public CommunityEnrollmentView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityEnrollmentView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        View v = View.inflate(context, R.layout.view_communityenrollment, null);
        ButterKnife.bind(this, v);
        enrollmentTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to login with request code 7001, and no
                // request is made.
                if(!UserUtil.isLogin()){
                    LoginActivity.start(context, 7001);
                    return;
                }
                loadData();
            }
        });
        addView(v);
    }

    /**
     * 设置是否已报名
     * @param enrollmentStatus "1"：已报名
     */
    public void setEnrollment(String topicId, String enrollmentStatus){
        // topicId is null until this runs, so it should be called before any tap.
        this.topicId = topicId;
        this.enrollmentStatus = enrollmentStatus;
        // Only the exact string "1" counts as enrolled; null or any other value gives the enroll
        // prompt.
        if("1".equals(enrollmentStatus)){
            enrollmentTxt.setBackgroundResource(R.drawable.bg_community_enrollment_pressed);
            enrollmentTxt.setText("已报名成功");
        }else {
            enrollmentTxt.setBackgroundResource(R.drawable.bg_community_enrollment_normal);
            enrollmentTxt.setText("我要报名");
        }
    }

    private void loadData(){
        // The callback is the only path that updates the label after a tap; setEnrollment is not
        // called again.
        ApiRequestHelper.enrollCommunityTopic(topicId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int state, String response) {
                LogUtils.debug(TAG, "getCommunityEnrollmentTopic onLoadSuccess:"+response);
                ResponseStatus status = JsonUtil.fromJson(ResponseStatus.class, response);
                // A null result from the JSON parser shows the empty-response message and leaves
                // the view unchanged.
                if(status == null){
                    ToastUtil.showRes(R.string.server_response_null);
                    return ;
                }
                // Both branches show the server's error_message text, but only error code 0
                // switches the label to the enrolled look.
                if(status.getError_code() != 0){
                    ToastUtil.showText(status.getError_message());
                }else {
                    ToastUtil.showText(status.getError_message());
                    enrollmentTxt.setBackgroundResource(R.drawable.bg_community_enrollment_pressed);
                    enrollmentTxt.setText("已报名成功");
                }
            }

            @Override
            public void onLoadFail(Throwable error, String response) {
                // Any failure shows the bad-network message and leaves the label unchanged.
                LogUtils.debug(TAG, "getCommunityEnrollmentTopic onLoadFail:"+response);
                ToastUtil.showRes(R.string.network_bad);
            }
        });
    }
}
