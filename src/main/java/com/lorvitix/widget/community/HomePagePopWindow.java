/*
 * Builds a popup with a single text view as content; tapping it puts the given uid on the system
 * clipboard as plain text, shows a short toast and dismisses the popup. Width and height wrap the
 * text, and the popup takes focus and closes on a touch outside it.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Menu of a user's home page, shown under the toolbar menu button: copies the user id.
 */
public class HomePagePopWindow extends PopupWindow {

    public HomePagePopWindow(final Activity activity, final String uid) {
        super(activity);
        // 12dp in pixels, used as 12dp vertical and 24dp horizontal padding; at density 3 that is
        // 36 px and 72 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        TextView copyTxt = new TextView(activity);
        copyTxt.setText("复制ID");
        copyTxt.setTextColor(Color.WHITE);
        copyTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        copyTxt.setGravity(Gravity.CENTER);
        copyTxt.setPadding(padding * 2, padding, padding * 2, padding);
        copyTxt.setBackgroundColor(0xCC000000);
        copyTxt.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is "uid" and its text is the uid passed to the constructor, captured
            // by the lambda.
            cm.setPrimaryClip(ClipData.newPlainText("uid", uid));
            Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        setContentView(copyTxt);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background leaves the text view's own fill as the only colour shown around
        // the text.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
