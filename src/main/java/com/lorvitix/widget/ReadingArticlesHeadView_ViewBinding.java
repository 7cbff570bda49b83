/*
 * Assigns all nine view fields of a ReadingArticlesHeadView from the views with matching ids, and
 * resets them to null on unbind. The view's onInit and setters read these fields, so they need the
 * binding done first.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ReadingArticlesHeadView_ViewBinding implements Unbinder {
    private ReadingArticlesHeadView target;

    @UiThread
    public ReadingArticlesHeadView_ViewBinding(ReadingArticlesHeadView target) {
        // Uses the target view itself as the root in which the ids are looked up.
        this(target, target);
    }

    @UiThread
    public ReadingArticlesHeadView_ViewBinding(ReadingArticlesHeadView target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is absent or
        // the view is of another class, so the layout must contain every id used here.
        target.jfbLayout = Utils.findRequiredViewAsType(source, R.id.jfb_layout, "field 'jfbLayout'", LinearLayout.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.head_total_txt, "field 'totalTxt'", TextView.class);
        target.todayTxt = Utils.findRequiredViewAsType(source, R.id.head_today_txt, "field 'todayTxt'", TextView.class);
        target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.head_favorite, "field 'favoriteTxt'", TextView.class);
        target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'explainLayout'", LinearLayout.class);
        target.loginTxt = Utils.findRequiredViewAsType(source, R.id.login_txt, "field 'loginTxt'", TextView.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.head_bg_img, "field 'bgImg'", ImageView.class);
        // limit_task_view has to be a LimitTaskView in the layout, since it is cast to that class.
        target.limitTaskView = Utils.findRequiredViewAsType(source, R.id.limit_task_view, "field 'limitTaskView'", LimitTaskView.class);
        target.viewReadingArticlesHeadText = Utils.findRequiredViewAsType(source, R.id.view_reading_articles_head_text, "field 'viewReadingArticlesHeadText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingArticlesHeadView target = this.target;
        // Throws on a second call, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfbLayout = null;
        target.totalTxt = null;
        target.todayTxt = null;
        target.favoriteTxt = null;
        target.explainLayout = null;
        target.loginTxt = null;
        target.bgImg = null;
        target.limitTaskView = null;
        target.viewReadingArticlesHeadText = null;
    }
}
