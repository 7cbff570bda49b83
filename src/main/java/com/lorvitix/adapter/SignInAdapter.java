/*
 * Lists sign-in days with their reward points and styles the first day by the current sign-in
 * status. signStatus is shared by all rows: setSignStatus or setHas_sign stores a new value and
 * rebinds the list. convert reads it only for position 0.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.SignInStatusDetails;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<SignInStatusDetails.SignInStatusDetailInfos, SignInAdapter.ViewHolder> {

    /**
     * Starts as "0", so the first day uses the abnormal background until a status is set.
     */
    public String signStatus = "0";

    public SignInAdapter(List<SignInStatusDetails.SignInStatusDetailInfos> datas) {
        super(R.layout.signin_listview_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, SignInStatusDetails.SignInStatusDetailInfos item) {
        // Each branch sets both the connector visibility and the background, so a recycled holder
        // never keeps the previous row's look.
        if (holder.getAdapterPosition() == 0) {
            holder.connectLeft.setVisibility(View.GONE);
            if("0".equals(signStatus)){
                holder.centLayout.setBackgroundResource(R.drawable.btn_signin_abnormal);
            }else {
                holder.centLayout.setBackgroundResource(R.drawable.btn_signin_normal);
            }
        } else {
            holder.connectLeft.setVisibility(View.VISIBLE);
            holder.centLayout.setBackgroundResource(R.drawable.btn_signin_abnormal);
        }
        // Example: day 3 with cent 5 shows "3天" and "+5".
        holder.continueTime.setText(item.getDay() + "天");
        holder.earnCent.setText("+" + item.getCent());
    }

    /**
     设置签到状态并刷新列表.
     **/
    public void setSignStatus(String signstatus){
        this.signStatus = signstatus;
        notifyDataSetChanged();
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.signin_connect_left)
        public View connectLeft;
        @BindView(R.id.signin_connect_right)
        public View connectRight;
        @BindView(R.id.signin_continuetime)
        public TextView continueTime;
        @BindView(R.id.signin_centlayout)
        public RelativeLayout centLayout;
        @BindView(R.id.signin_cent)
        public TextView earnCent;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Delegates to setSignStatus, so it also refreshes the whole list.
     */
    public void setHas_sign(String signstatus) {
        setSignStatus(signstatus);
    }
}
