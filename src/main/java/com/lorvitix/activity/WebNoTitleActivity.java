/*
 * A web page screen without toolbar or status bar whose content is laid out full screen under the
 * system bars. Every static overload funnels into the five-argument one, which fills in defaults
 * of zero for the back-finish flag and null for the commodity, appends user parameters to the URL
 * and puts title, flag, URL and commodity into the intent for the parent screen to read.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.UrlParamUtils;

import com.lorvitix.entity.CommodityInfo;

public class WebNoTitleActivity extends WebTActivity {

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean hasStatusBar() {
        return false;
    }

    @Override
    public void initUI() {
        final View decorView = getWindow().getDecorView();
        // Set before the parent's initUI so the content is laid out under the status bar from the
        // first layout pass.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.initUI();
    }

    public static void startActivity(Context context, String title, String url) {
        // Defaults the back-finish flag to zero.
        startActivity(context, title, url, 0);
    }

    public static void startActivity(Context context, String title, String url,
                                     CommodityInfo commodityInfo) {
        startActivity(context, title, url, 0, commodityInfo);
    }

    public static void startActivity(Context context, String title, String url,
                                     int isFinish) {
        // Passes null as the commodity, so the intent extra under that key is null.
        startActivity(context, title, url, isFinish, null);
    }

    public static void startActivity(Context context, String title, String url,
                                     int isFinish, CommodityInfo commodityInfo) {
        Intent i = new Intent(context, WebNoTitleActivity.class);
        i.putExtra("title", title);
        i.putExtra("backfinish", isFinish);
        // The URL is rewritten with user parameters here, before it is stored, so callers pass the
        // bare address.
        url = UrlParamUtils.appendUserParams(url);
        i.putExtra("url", url);
        i.putExtra("CommodityInfo", commodityInfo);
        context.startActivity(i);
    }
}
