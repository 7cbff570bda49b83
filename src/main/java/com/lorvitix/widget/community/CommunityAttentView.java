/*
 * Shows a follow label whose background reflects the follow status. init inflates and adds the
 * layout. setAttentTxt picks the background and text for a status code, and getAttentTxt hands the
 * label to callers.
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

public class CommunityAttentView extends LinearLayout {

    @BindView(R.id.attent_txt)
    TextView attentTxt;

    public CommunityAttentView(Context context) {
        super(context);
        init(context);
    }

    public CommunityAttentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityAttentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View v = View.inflate(context, R.layout.view_communityattent, null);
        ButterKnife.bind(this, v);
        addView(v);
    }

    public void setAttentTxt(int status){
        // Codes 0 and 2 show the normal background with the follow label. Codes 1 and 3 show the
        // pressed background with the followed label. Any other code leaves the label as it was.
        switch (status){
            case 0:
                attentTxt.setBackgroundResource(R.drawable.bg_communityattent_top_normal);
                attentTxt.setText("关注");
                break;
            case 1:
                attentTxt.setBackgroundResource(R.drawable.bg_communityattent_top_pressed);
                attentTxt.setText("已关注");
                break;
            case 2:
                attentTxt.setBackgroundResource(R.drawable.bg_communityattent_top_normal);
                attentTxt.setText("关注");
                break;
            case 3:
                attentTxt.setBackgroundResource(R.drawable.bg_communityattent_top_pressed);
                attentTxt.setText("已关注");
                break;
        }
    }

    public TextView getAttentTxt(){
        return attentTxt;
    }
}
