/*
 * Filter bar for a post detail page, wrapping a FilterView with two fixed entries. init inflates
 * the layout into this view and binds the FilterView. It then hands over the entries: the first
 * has two titles, act 0, a right image and status on; the second has act 1 and no right image.
 * Listener and current-tab calls go straight to the wrapped FilterView.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.widget.FilterView;

import java.util.ArrayList;
import java.util.List;

/*
 * @Description 帖子详情筛选栏
 **/

public class PostDetailFilterView extends FrameLayout {

    @BindView(R.id.postdetail_filter_view)
    FilterView mFilterView;

    /**
     * Filled in init with the two entries.
     */
    List<FilterView.FilterBean> listData = new ArrayList<>();

    public PostDetailFilterView(Context context) {
        super(context);
        init(context);
    }

    public PostDetailFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The annotation marks this constructor as needing API level 11 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public PostDetailFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this and binding the returned root, which is this view, must happen
        // before mFilterView is used below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_postdetail_filter, this);
        ButterKnife.bind(this, rootView);
        FilterView.FilterBean bean1 = new FilterView.FilterBean();
        bean1.setTitle("正序");
        bean1.setTitle2("倒序");
        bean1.setAct("0");
        bean1.setRightImg(true);
        // Only the first entry has status set to true; the second keeps the bean's default.
        bean1.setStatus(true);
        listData.add(bean1);
        FilterView.FilterBean bean2 = new FilterView.FilterBean();
        bean2.setTitle("仅看楼主");
        bean2.setRightImg(false);
        bean2.setAct("1");
        listData.add(bean2);
        mFilterView.setFilter(listData);
    }

    public void addOnFilterItemClickListener(FilterView.OnFilterItemClickListener listener) {
        mFilterView.addOnFilterItemClickListener(listener);
    }

    public void setCurrentTab(int position) {
        // The position is passed on unchecked, so its range is decided by FilterView.
        mFilterView.setCurrentTab(position);
    }
}
