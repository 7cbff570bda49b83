/*
 * Shows a follow-status badge, or an arrow instead of it. setAttentStatus maps a status code to an
 * icon, a label and a color. For code 100 it calls showArrow(true), which swaps the status layout
 * for the arrow layout. getStatusLayout gives callers the status container.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class CommunityAttentStatusView extends LinearLayout{
    @BindView(R.id.status_txt)
    TextView statusTxt;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.arrow_layout)
    RelativeLayout arrowLayout;

    public CommunityAttentStatusView(Context context) {
        super(context);
        init(context);
    }

    public CommunityAttentStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityAttentStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View v = View.inflate(context, R.layout.view_communityattentstatus, null);
        ButterKnife.bind(this, v);
        addView(v);
    }

    public void setAttentStatus(int status){
        // Codes 0 and 2 show the add-follow badge in red, 1 shows followed in gray, and 3 shows
        // mutual in gray.
        switch (status){
            case 0:
                showArrow(false);
                statusImg.setImageResource(R.drawable.attention_add);
                statusTxt.setText("加关注");
                statusTxt.setTextColor(Color.parseColor("#ff5346"));
                break;
            case 1:
                showArrow(false);
                statusImg.setImageResource(R.drawable.attention_finish);
                statusTxt.setText("已关注");
                statusTxt.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                showArrow(false);
                statusImg.setImageResource(R.drawable.attention_add);
                statusTxt.setText("加关注");
                statusTxt.setTextColor(Color.parseColor("#ff5346"));
                break;
            case 3:
                showArrow(false);
                statusImg.setImageResource(R.drawable.attention_each);
                statusTxt.setText("相互关注");
                statusTxt.setTextColor(Color.parseColor("#999999"));
                break;
            // Code 100 only swaps in the arrow and leaves the status views' content unchanged.
            case 100:
                showArrow(true);
                break;
            // Any other code shows the status layout with whatever content it last had.
            default:
                showArrow(false);
                break;
        }
    }

    public void showArrow(boolean isShow){
        if(isShow){
            // Each layout switches only from the exact opposite state: statusLayout from VISIBLE,
            // arrowLayout from GONE. A layout left INVISIBLE elsewhere stays INVISIBLE.
            if(statusLayout.getVisibility()==VISIBLE){
                statusLayout.setVisibility(GONE);
            }
            if(arrowLayout.getVisibility()==GONE){
                arrowLayout.setVisibility(VISIBLE);
            }
        }else {
            // In the same way, statusLayout comes back only from GONE, and arrowLayout hides only
            // from VISIBLE.
            if(statusLayout.getVisibility()==GONE){
                statusLayout.setVisibility(VISIBLE);
            }
            if(arrowLayout.getVisibility()==VISIBLE){
                arrowLayout.setVisibility(GONE);
            }
        }
    }

    public LinearLayout getStatusLayout(){
        return statusLayout;
    }
}
