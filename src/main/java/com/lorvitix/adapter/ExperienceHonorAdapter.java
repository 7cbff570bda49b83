/*
 * Lists user-level titles. Each row shows the level icon, the title and the experience value of
 * one ExperienceBean.LevelExpInfo. getView inflates experience_honor_item only when no recycled
 * view is passed in, and it stores the new ViewHolder as that view's tag. On reuse it reads the
 * holder back from the tag, so every row view carries exactly one holder. After that it rebinds
 * all three views to the item at the given position.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ExperienceBean;
import com.lorvitix.utils.ScreenUtils;

import java.util.List;

/**
 * 用户等级体系: 头衔说明适配器
 */
public class ExperienceHonorAdapter extends BaseListAdapter<ExperienceBean.LevelExpInfo> {

    public ExperienceHonorAdapter(List<ExperienceBean.LevelExpInfo> levelExpInfoList) {
        super(levelExpInfoList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.experience_honor_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExperienceBean.LevelExpInfo levelExperience = getItem(position);
        // The icon is applied with setBackgroundResource, so ScreenUtils.getLevelIcon has to
        // return a resource id for the level.
        holder.levelImg.setBackgroundResource(ScreenUtils.getLevelIcon(levelExperience.getLevel()));
        holder.honorText.setText(strNoNull(levelExperience.getTitle()));
        // The value is concatenated into a string first, so strNoNull always receives non-null
        // text here; for example, a value of 0 shows as "0".
        holder.experienceText.setText(strNoNull("" + levelExperience.getExperience_value()));
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.experience_honor_item_level_img)
        ImageView levelImg;
        @BindView(R.id.experience_honor_item_honor_text)
        TextView honorText;
        @BindView(R.id.experience_honor_item_experience_text)
        TextView experienceText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
