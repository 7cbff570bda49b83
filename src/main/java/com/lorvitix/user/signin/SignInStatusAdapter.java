/*
 * Shows one status cell per sign-in day and picks each cell's icon by whether the sign-in count
 * has reached that day; updateSignInStatus stores new values and redraws every cell.
 */
package com.lorvitix.user.signin;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.SignInStatusDetails;

import java.util.List;

public class SignInStatusAdapter extends BaseAdapter<SignInStatusDetails.SignInStatusDetailInfos, BaseAdapterHolder> {
    /**
     * Replaced by updateSignInStatus; not read while cells are bound.
     */
    public String totalCoin = "0";
    /**
     * Compared with each item's day; it starts at 0, so before any update only days of 0 or less
     * get the reached icon.
     */
    public int signInNum = 0;

    public SignInStatusAdapter(@Nullable List<SignInStatusDetails.SignInStatusDetailInfos> data) {
        super(R.layout.item_sign_in_status, data);
    }

    @Override
    public void convert(BaseAdapterHolder holder, SignInStatusDetails.SignInStatusDetailInfos item) {
        // Any exception while binding is swallowed, leaving the cell's views as they were.
        try {
            ImageView imageView = (ImageView) holder.getView(R.id.sign_in_status_img);
            TextView dayTxt = (TextView) holder.getView(R.id.sign_in_status_day_txt);
            dayTxt.setText(item.getDay() + "天");

            // Stays 0 when the day text is not an integer, which then passes the check below for
            // any non-negative signInNum.
            int day = 0;
            try {
                day = Integer.parseInt(item.getDay());
            } catch (Exception e) {
            }

            // Used only in the log line below.
            int position = getData().indexOf(item);
            LogUtils.log(BaseQuickAdapter.TAG, "sign_num:" + signInNum + ",day:" + day + ",position:" + position);
            // Example: with signInNum 3, day 3 gets the reached icon and day 4 the gray one.
            if (signInNum >= day) {
                imageView.setImageResource(R.mipmap.icon_sign_in_status_no);
            } else {
                imageView.setImageResource(R.mipmap.icon_sign_in_status_gray);
            }
        } catch (Exception e) {
        }
    }

    public void updateSignInStatus(String total_coin, String sign_num) {
        totalCoin = total_coin;
        try {
            // On a parse failure signInNum keeps its previous value, while totalCoin has already
            // been replaced.
            signInNum = Integer.parseInt(sign_num);
        } catch (Exception e) {
        }
        // Rebinds every cell so that each icon is recomputed against the new count.
        notifyDataSetChanged();
    }
}
