/*
 * Shows saved drafts in a RecyclerView, with a check mark on each row for multi-select. The
 * selection lives in a map keyed by Draft that the constructor fills with false. changeAllSelect
 * and taps on a check mark update that map, and getDraftList reads the checked drafts back out.
 * setEditable shows or hides every check mark and redraws all rows.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.database.Draft;
import com.lorvitix.helper.ImageLoader;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.widget.emoji.EmojiTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description：草稿adapter
 */

public class DraftAdapter extends RecyclerAdapter<Draft, DraftAdapter.ViewHolder> {

    /**
     * Formats each draft's timestamp as year-month-day hours:minutes:seconds in the device's
     * locale.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Selection state per draft; as a HashMap it holds one entry for drafts that compare equal,
     * and only drafts given at construction or passed through changeAllSelect get an entry.
     */
    private HashMap<Draft, Boolean> map = new HashMap<>();
    private boolean isEditable = false;

    public DraftAdapter(Context context, List<Draft> datas) {
        super(context, datas);

        for (Draft draft : datas) {
            map.put(draft, false);
        }
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        notifyDataSetChanged();
    }

    /**
     * Order of the returned drafts follows HashMap iteration, not the order of the list on screen;
     * it is empty when nothing is checked.
     */
    public List<Draft> getDraftList () {
        List<Draft> ds = new ArrayList<>();
        for (Map.Entry<Draft, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                ds.add(entry.getKey());
            }
        }
        return ds;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list for the new check
     * states to show; drafts in mItems that have no entry yet gain one.
     */
    public void changeAllSelect(boolean checked) {
        for (Draft draft : mItems) {
            map.put(draft, checked);
        }
    }

    @Override
    public DraftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getItemView(R.layout.item_draft, parent);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Draft draft = getItem(position);
        if (draft != null) {
            holder.checkImg.setVisibility(isEditable ? View.VISIBLE : View.GONE);
            // Boolean.TRUE.equals treats a draft with no map entry the same as an unchecked one.
            holder.checkImg.setImageResource(Boolean.TRUE.equals(map.get(draft)) ? R.drawable.item_checked : R.drawable.item_uncheck);

            List<String> picUrls = JsonUtil.jsonToList(String[].class, draft.getPics());
            if (ListUtils.isEmpty(picUrls)) {
                holder.pic.setVisibility(View.GONE);
            } else {
                holder.pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display("file://" + picUrls.get(0), holder.pic);
            }

            if (TextUtils.isEmpty(draft.getTitle())) {
                holder.titleText.setVisibility(View.GONE);
            } else {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(strNoNull(draft.getTitle()));
            }
            holder.contentText.setText(strNoNull(draft.getContent()));
            Date date = new Date();
            // Date.setTime takes milliseconds since the epoch, so getTime's value is read in that
            // unit.
            date.setTime(draft.getTime());
            String str = formatter.format(date);
            holder.timeText.setText(str);
            holder.checkImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this draft's flag and redraws every row so its check image picks up
                    // the new state.
                    boolean current = map.get(draft);
                    map.put(draft, !current);
                    notifyDataSetChanged();
                }
            });
        }
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.draft_item_check_img)
        ImageView checkImg;
        @BindView(R.id.draft_item_pic)
        ImageView pic;
        @BindView(R.id.draft_item_title_text)
        EmojiTextView titleText;
        @BindView(R.id.draft_item_content_text)
        EmojiTextView contentText;
        @BindView(R.id.draft_item_time_text)
        TextView timeText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
