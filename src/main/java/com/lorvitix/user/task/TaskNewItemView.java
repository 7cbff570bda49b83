/*
 * Row for one newbie task: an icon, a title, a prize tip and a status label. Most setters ignore
 * empty input, so earlier values stay. The four public status methods all go through setState,
 * which restyles the one status TextView according to a type code from 0 to 3.
 */
package com.lorvitix.user.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

import app.util2.DensityUtil;

/**
 * 任务中心 - 新手任务 - item
 */

public class TaskNewItemView extends BaseLayout {
    @BindView(R.id.task_new_item_img)
    public ImageView taskNewItemImg;
    @BindView(R.id.task_new_item_title_txt)
    public TextView taskNewItemTitleTxt;
    @BindView(R.id.task_new_item_tip_txt)
    public TextView taskNewItemTipTxt;
    @BindView(R.id.task_new_item_status_txt)
    public TextView taskNewItemStatusTxt;
    /**
     * Labels that setStatusStr can replace; setState shows only statusOver (type 2), while types 0
     * and 1 build their text from the prize.
     */
    private String statusGoFinish = "去完成";
    private String statusFinished = "领取Z币";
    private String statusOver = "已领取";

    public TaskNewItemView(Context context) {
        super(context);
    }

    public TaskNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public int getLayoutId() {
        return R.layout.view_task_new_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * A null drawable leaves the current icon in place.
     */
    public void setIcon(Drawable icon) {
        if (null != icon) {
            taskNewItemImg.setImageDrawable(icon);
        }
    }

    /**
     * Zero or negative ids are ignored, so 0 can stand for no icon.
     */
    public void setIconResId(int resId) {
        if (resId > 0) {
            taskNewItemImg.setImageResource(resId);
        }
    }

    /**
     * Null or empty URLs are skipped; any other URL is loaded at 21dp through the image helper.
     */
    public void setIconUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHelper2.getInstance().displayWithSize(url, taskNewItemImg, DensityUtil.dpToPx(21f));
        }
    }

    /**
     * A null or empty name keeps the previous title.
     */
    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            taskNewItemTitleTxt.setText(name);
        }
    }

    /**
     * Unlike the other setters it always writes, and string concatenation turns null into the text
     * null.
     */
    public void setPrize(String prizeStr) {
        taskNewItemTipTxt.setText("" + prizeStr);
    }

    /**
     * Replaces all three labels at once; only the last one changes what setState shows.
     */
    public void setStatusStr(String statusGoFinish, String statusFinished, String statusOver) {
        this.statusGoFinish = statusGoFinish;
        this.statusFinished = statusFinished;
        this.statusOver = statusOver;
    }

    /**
     * Gives callers the status label so they can work with it directly.
     */
    public TextView getTaskNewItemStatusTxt() {
        return taskNewItemStatusTxt;
    }

    /**
     * The same TextView moves between states, so each branch resets background, text, colour, size
     * and padding. An unknown type only makes the label visible and keeps the previous style.
     * Example: prize 50 with type 1 shows 领取50Z币 in white on the finish shape with 12dp side
     * padding.
     */
    private void setState(int prize, String otherStatus, int type){
        taskNewItemStatusTxt.setVisibility(VISIBLE);

        if(type == 0){
            // Type 0 has no background and a red label; for example, a prize of 20 reads +20Z币.
            taskNewItemStatusTxt.setBackgroundResource(0);
            taskNewItemStatusTxt.setText("+"+prize + "Z币");
            taskNewItemStatusTxt.setTextColor(Color.parseColor("#f0502f"));
            taskNewItemStatusTxt.setTextSize(12);
            taskNewItemStatusTxt.setPadding(DensityUtil.dpToPx(0), DensityUtil.dpToPx(4),DensityUtil.dpToPx(0), DensityUtil.dpToPx(4));
        }else if(type == 1){
            taskNewItemStatusTxt.setBackgroundResource(R.drawable.shape_task_new_item_status_finish);
            taskNewItemStatusTxt.setText("领取"+prize+"Z币");
            taskNewItemStatusTxt.setTextColor(Color.parseColor("#ffffff"));
            taskNewItemStatusTxt.setTextSize(12);
            taskNewItemStatusTxt.setPadding(DensityUtil.dpToPx(12), DensityUtil.dpToPx(4),DensityUtil.dpToPx(12), DensityUtil.dpToPx(4));
        }else if(type == 2){
            taskNewItemStatusTxt.setBackgroundResource(R.drawable.shape_task_new_item_status_over);
            taskNewItemStatusTxt.setText(statusOver);
            taskNewItemStatusTxt.setTextColor(Color.parseColor("#999999"));
            taskNewItemStatusTxt.setTextSize(12);
            taskNewItemStatusTxt.setPadding(DensityUtil.dpToPx(12), DensityUtil.dpToPx(4),DensityUtil.dpToPx(12), DensityUtil.dpToPx(4));
        }else if(type == 3){
            // Type 3 shows the caller's text at the larger size 14; a null value becomes the text
            // null.
            taskNewItemStatusTxt.setBackgroundResource(0);
            taskNewItemStatusTxt.setText(""+otherStatus);
            taskNewItemStatusTxt.setTextColor(Color.parseColor("#999999"));
            taskNewItemStatusTxt.setTextSize(14);
            taskNewItemStatusTxt.setPadding(DensityUtil.dpToPx(0), DensityUtil.dpToPx(4),DensityUtil.dpToPx(0), DensityUtil.dpToPx(4));
        }
    }

    /**
     * These four wrappers map to types 0, 1, 2 and 3 in order.
     */
    public void setStatusGoFinish(int prize) {
        setState(prize, null, 0);
    }


    public void setStatusFinished(int prize) {
        setState(prize, null, 1);
    }

    public void setStatusOver(int prize) {
        setState(prize, null, 2);
    }

    public void setStatusOverInfo(int prize, String other) {
        setState(prize, other, 3);
    }
}
