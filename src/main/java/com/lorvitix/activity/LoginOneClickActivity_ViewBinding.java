/*
 * Extends the base login binding with a debounced click handler on login_one_click_layout that
 * calls onViewClicked. The base binding runs first, so its fields are bound before this one adds
 * its own; unbind removes the listener before calling the base unbind.
 */
package com.lorvitix.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LoginOneClickActivity_ViewBinding extends BaseLoginActivity_ViewBinding {
    public LoginOneClickActivity activity;
    public View clickView;

    @UiThread
    public LoginOneClickActivity_ViewBinding(LoginOneClickActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginOneClickActivity_ViewBinding(final LoginOneClickActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.login_one_click_layout, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before the base class is reached.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;


        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
