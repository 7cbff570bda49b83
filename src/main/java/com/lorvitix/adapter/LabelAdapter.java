/*
 * Shows selectable labels in a grid and lets the user pick at most four. Selection lives in
 * mSelectedMap, keyed by label id; each toggle updates the map, rebuilds selectedLabels from it,
 * posts a CommunitySelectLabelEvent with that list and refreshes the grid. setSelectedLabels marks
 * a preset selection the same way, and getSelectedLabels returns the current list.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.LabelInfo;
import com.lorvitix.event.CommunitySelectLabelEvent;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签列表适配器
 */
public class LabelAdapter extends BaseListAdapter<LabelInfo> {
    /**
     * Rebuilt in place by setSelectedLabelsFromMap, so the list returned by getSelectedLabels and
     * the one carried by posted events is the same object that later toggles clear and refill.
     */
    private List<LabelInfo> selectedLabels = new ArrayList<>();
    private HashMap<String, Boolean> mSelectedMap = new HashMap<>();

    public LabelAdapter(List<LabelInfo> data) {
        super(data);

        // Every label starts unselected; labels sharing an id share one map entry.
        for (LabelInfo info : data) {
            mSelectedMap.put(info.getId(), false);
        }
    }

    public List<LabelInfo> getSelectedLabels() {
        return selectedLabels;
    }

    public void setSelectedLabels(List<LabelInfo> selectedLabels) {
        if (selectedLabels != null && selectedLabels.size() > 0) {
            for (LabelInfo info : selectedLabels) {
                // Ids from the given list are marked selected only when they already belong to
                // this adapter's labels; unknown ids are added as unselected.
                if (mSelectedMap.containsKey(info.getId())) {
                    mSelectedMap.put(info.getId(), true);
                } else {
                    mSelectedMap.put(info.getId(), false);
                }
            }
            this.selectedLabels = setSelectedLabelsFromMap(mSelectedMap);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.label_grid_view_item, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LabelInfo result = getItem(position);
        if (result != null) {
            viewHolder.labelText.setTag(Integer.valueOf(position));
            // Text and selection are set only for labels with a non-empty id.
            if (!TextUtils.isEmpty(result.getId())) {
                viewHolder.labelText.setText(strNoNull(result.getName()));

                boolean isSelected = mSelectedMap.get(result.getId());
                viewHolder.labelText.setSelected(isSelected);
            }
            viewHolder.labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    LabelInfo inf = getItem(pos);
                    boolean isSelectedTmp = mSelectedMap.get(inf.getId());
                    // With four already selected, only deselecting is allowed: tapping a selected
                    // label drops the count to three, tapping another one shows the limit toast
                    // and changes nothing.
                    if (isMaxLimit()) {// 如果已选个数已经大于或等于4个
                        if (isSelectedTmp) {// 如果该标签已经选中，则取消选中
                            v.setSelected(!isSelectedTmp);
                            mSelectedMap.put(inf.getId(), !isSelectedTmp);

                            selectedLabels = setSelectedLabelsFromMap(mSelectedMap);
                            EventBus.getDefault().post(new CommunitySelectLabelEvent(selectedLabels));

                            notifyDataSetChanged();
                        } else {// 如果该标签没有选中，则提醒用户最多只能选4个
                            ToastUtil.show(R.string.label_limit_hint);
                        }
                    } else {
                        // 如果已经选中则取消选中,否则,选中
                        v.setSelected(!isSelectedTmp);
                        // Below the limit the tap toggles; from three selected, selecting one more
                        // reaches four and the next unselected tap hits the branch above.
                        mSelectedMap.put(inf.getId(), !isSelectedTmp);

                        selectedLabels = setSelectedLabelsFromMap(mSelectedMap);
                        EventBus.getDefault().post(new CommunitySelectLabelEvent(selectedLabels));

                        notifyDataSetChanged();
                    }
                }
            });
        }

        return convertView;
    }

    // 是否已经选到最大数限制了
    private boolean isMaxLimit() {
        boolean isLimit = false;
        int count = 0;
        Iterator iterator = mSelectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            boolean selected = (boolean) entry.getValue();
            if (selected)
                count++;
        }
        // Counts all true entries in the map; four or more reaches the limit.
        if (count >= 4)
            isLimit = true;
        return isLimit;
    }

    /**
     * Clears selectedLabels and re-adds, for each selected id, every label in the adapter with
     * that id; order follows the HashMap's iteration order, not the grid order.
     */
    private List<LabelInfo> setSelectedLabelsFromMap(HashMap<String, Boolean> mMap) {
        selectedLabels.clear();
        Iterator iterator = mMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            boolean selected = (boolean) entry.getValue();
            if (selected) {
                for (int i = 0; i < getCount(); i++) {
                    LabelInfo inf = getItem(i);
                    if (inf.getId().equals(entry.getKey())) {
                        selectedLabels.add(inf);
                    }
                }
            }
        }
        return selectedLabels;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.label_grid_view_item_text)
        TextView labelText;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }
}
