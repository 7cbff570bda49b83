/*
 * Binds FreeOrderView's annotated view fields to the views with matching ids in a source view, and
 * clears them again in unbind. The one-argument constructor uses the target itself as the source.
 * unbind can succeed only once: a second call throws IllegalStateException because target has
 * already been set to null.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FreeOrderView_ViewBinding implements Unbinder {
	public FreeOrderView target;

	@UiThread
	public FreeOrderView_ViewBinding(FreeOrderView target) {
		this(target, target);
	}

	@UiThread
	public FreeOrderView_ViewBinding(FreeOrderView target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field name when an id is missing or its
		// view has the wrong type.
		target.freeOrderTopLayout = Utils.findRequiredViewAsType(source, R.id.free_order_top_layout, "field 'freeOrderTopLayout'", LinearLayout.class);
		target.freeOrderTimeDownHmsLayout = Utils.findRequiredViewAsType(source, R.id.free_order_time_down_hms_layout, "field 'freeOrderTimeDownHmsLayout'", LinearLayout.class);
		target.freeOrderTimeDownHourTxt = Utils.findRequiredViewAsType(source, R.id.free_order_time_down_hour_txt, "field 'freeOrderTimeDownHourTxt'", TextView.class);
		target.freeOrderTimeDownMinuteTxt = Utils.findRequiredViewAsType(source, R.id.free_order_time_down_minute_txt, "field 'freeOrderTimeDownMinuteTxt'", TextView.class);
		target.freeOrderTimeDownSecondTxt = Utils.findRequiredViewAsType(source, R.id.free_order_time_down_second_txt, "field 'freeOrderTimeDownSecondTxt'", TextView.class);
		target.freeOrderLeftImg = Utils.findRequiredViewAsType(source, R.id.free_order_left_img, "field 'freeOrderLeftImg'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.free_order_recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FreeOrderView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.freeOrderTopLayout = null;
		target.freeOrderTimeDownHmsLayout = null;
		target.freeOrderTimeDownHourTxt = null;
		target.freeOrderTimeDownMinuteTxt = null;
		target.freeOrderTimeDownSecondTxt = null;
		target.freeOrderLeftImg = null;
		target.recyclerView = null;
	}
}
