/*
 * Shows up to four titles from a list of index entries in four text views of an inflated layout,
 * and reports taps on them to one registered listener. The constructors inflate and bind the
 * views. setCusItem2Layout fills in text, visibility and click handlers from a list. Each handler
 * reads the listener field at tap time, so the listener may be set before or after the list.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.List;

/**
 * 模版布局
 */
public class CusItem2Layout extends LinearLayout {

    /**
     * Read when a tap happens, not when setCusItem2Layout runs; while it is null, taps do nothing.
     */
    private OnClickCusItem2Listener onClickCusItem2Listener = null;// 点击监听器

    /**
     * Package-visible so the binder class can assign it directly after inflation.
     */
    @BindView(R.id.item1)
    TextView item1;
    @BindView(R.id.item2)
    TextView item2;
    @BindView(R.id.item3)
    TextView item3;
    @BindView(R.id.item4)
    TextView item4;

    private View divider1;
    private View divider2;
    private View divider3;

    /**
     * Receives the tapped view and the list entry at that view's position, with item1 mapping to
     * index 0 and item4 to index 3.
     */
    public interface OnClickCusItem2Listener {
        void onClick(View v, IndexTypeDetails.IndexTypeDetailInfo data);
    }

    public CusItem2Layout(Context context) {
        super(context);
        initView(context);
    }

    public CusItem2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CusItem2Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with a null root keeps no layout params from the XML root, so full width and
     * content height are set explicitly before the view is added as this layout's only child.
     * ButterKnife.bind must run here, because the item fields stay null until then.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.cusitem2layout, null);
        ButterKnife.bind(this, view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    public void setOnClickCusItem2Listener(OnClickCusItem2Listener onClickCusItem2Listener) {
        this.onClickCusItem2Listener = onClickCusItem2Listener;
    }

    /**
     * Does nothing for a null or empty list, leaving the previous text, visibility and handlers in
     * place. Otherwise a list of n entries shows the first min(n, 4) items. For example, with two
     * entries item1 and item2 show titles 0 and 1, while item3 and item4 become INVISIBLE and keep
     * their space in the row.
     */
    public void setCusItem2Layout(final List<IndexTypeDetails.IndexTypeDetailInfo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        int size = list.size();
        // A list of more than four entries shows its first four entries. The handlers below are
        // still replaced.
        switch (size) {
            case 1:
                item1.setVisibility(VISIBLE);
                item2.setVisibility(INVISIBLE);
                item3.setVisibility(INVISIBLE);
                item4.setVisibility(INVISIBLE);
                item1.setText(list.get(0).getTitle());
                break;

            case 2:
                item1.setVisibility(VISIBLE);
                item2.setVisibility(VISIBLE);
                item3.setVisibility(INVISIBLE);
                item4.setVisibility(INVISIBLE);
                item1.setText(list.get(0).getTitle());
                item2.setText(list.get(1).getTitle());
                break;

            case 3:
                item1.setVisibility(VISIBLE);
                item2.setVisibility(VISIBLE);
                item3.setVisibility(VISIBLE);
                item4.setVisibility(INVISIBLE);
                item1.setText(list.get(0).getTitle());
                item2.setText(list.get(1).getTitle());
                item3.setText(list.get(2).getTitle());
                break;

            case 4:
            default:
                item1.setVisibility(VISIBLE);
                item2.setVisibility(VISIBLE);
                item3.setVisibility(VISIBLE);
                item4.setVisibility(VISIBLE);
                item1.setText(list.get(0).getTitle());
                item2.setText(list.get(1).getTitle());
                item3.setText(list.get(2).getTitle());
                item4.setText(list.get(3).getTitle());
                break;
        }
        // Each handler captures the list passed to this call, so a later call replaces it, and
        // later changes to that same list object show up on tap.
        item1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCusItem2Listener != null) {
                    onClickCusItem2Listener.onClick(v, list.get(0));
                }
            }
        });
        item2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCusItem2Listener != null) {
                    onClickCusItem2Listener.onClick(v, list.get(1));
                }
            }
        });
        item3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCusItem2Listener != null) {
                    onClickCusItem2Listener.onClick(v, list.get(2));
                }
            }
        });
        item4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCusItem2Listener != null) {
                    onClickCusItem2Listener.onClick(v, list.get(3));
                }
            }
        });
    }
}
