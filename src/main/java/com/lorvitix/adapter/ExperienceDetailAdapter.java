/*
 * Lists experience records, showing the way, time and type strings and a signed experience value.
 * getView reuses the holder kept in a recycled view's tag. setData parses the value text into an
 * int before formatting and coloring it.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ExperienceDetailBean;
import app.util.LogUtils;

import java.util.List;

public class ExperienceDetailAdapter extends BaseListAdapter<ExperienceDetailBean.RecordInfo>{


    public ExperienceDetailAdapter(List<ExperienceDetailBean.RecordInfo> recordInfos) {
        super(recordInfos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            convertView = getItemView(R.layout.experience_detail_item, parent);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A null record leaves the recycled row's old texts in place, because setData skips it.
        ExperienceDetailBean.RecordInfo data = getItem(position);
        setData(vh, data);
        return convertView;
    }

    private void setData(ViewHolder vh, ExperienceDetailBean.RecordInfo data) {
        if(data!=null){
            vh.nameText.setText(strNoNull(data.getWay_str()));
            vh.timeText.setText(strNoNull(data.getTime()));
            vh.typeText.setText(strNoNull(data.getType_str()));
            // negative values are shown green, all others red

            int num = 0;
            // num stays 0 when the text is empty or cannot be parsed, so such a record shows "+0"
            // in red.
            try{
                String num_f = data.getExperience();
                if(!TextUtils.isEmpty(num_f)) {
                    // Every plus sign is removed, so "+15" parses as 15, while "-8" keeps its
                    // minus sign and parses as -8.
                    if (num_f.contains("+")) {
                        num_f = num_f.replace("+", "");
                    }
                    // Integer.valueOf throws NumberFormatException for text such as "1.5" or
                    // "abc"; the catch logs a warning and num stays 0.
                    num = Integer.valueOf(num_f);
                }
            }catch (Exception e){
                LogUtils.w(TAG, "数据格式有误");
            }


            // Sign decides the color; zero falls into the else branch and is shown as positive.
            if (num<0) {
                vh.valueText.setText(String.valueOf(num));
                vh.valueText.setTextColor(Color.parseColor("#19b520"));
                vh.valueUnitText.setTextColor(Color.parseColor("#19b520"));
            }else{
                // Zero and positive values get an explicit plus, for example 15 becomes "+15",
                // while negatives already carry "-" from String.valueOf.
                vh.valueText.setText(String.valueOf("+"+num));
                vh.valueText.setTextColor(Color.parseColor("#ff5346"));
                vh.valueUnitText.setTextColor(Color.parseColor("#ff5346"));
            }
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.experience_detail_item_name_text)
        TextView nameText;
        @BindView(R.id.experience_detail_item_value_text)
        TextView valueText;
        @BindView(R.id.experience_detail_item_value_unit_text)
        TextView valueUnitText;
        @BindView(R.id.experience_detail_item_time_text)
        TextView timeText;
        @BindView(R.id.experience_detail_item_type_text)
        TextView typeText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
