/*
 * Shows a list of categories parsed from a JSON string stored in preferences under "Categorys",
 * with a search entry and a home button. init parses the stored text once. If the result is null,
 * the screen shows a toast and closes. The home button first posts the HOME tab value on the event
 * bus, then starts the main activity.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.SearchLauncher;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CategoryAdapter;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.main.MainNewActivity;

import org.greenrobot.eventbus.EventBus;

public class CategoryActivity extends ExtraBase2Activity {

    @BindView(R.id.category_listview)
    public ListView mListView;

    /**
     * Starts the screen with no extras, because all its data comes from the stored preference.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_category_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // When nothing is stored, the empty default string is parsed; a null result takes the else
        // branch.
        IndexTypeDetails.IndexTypeDetail cateData = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class,
                PreferenceStore.getString("Categorys", ""));
        if (cateData != null) {
            CategoryAdapter mCartAdapter = new CategoryAdapter(cateData.getList());
            mListView.setAdapter(mCartAdapter);
        } else {
            LogUtils.e(TAG, "分类解析错误");
            ToastUtil.showToastRes(R.string.category_not_found);
            // Closing here keeps the list from ever being shown without data.
            finish();
        }
    }

    @OnClick(R.id.category_search_layout)
    public void searchClick() {
        // Records a usage event before the search screen opens.
        countEvent("tab1_more_search");
        SearchLauncher.startSearch(self);
    }

    @OnClick(R.id.category_home)
    public void homeClick() {
        // pos is set before posting, so any subscriber that receives HOME reads position 0.
        MainTabEnum.HOME.pos = 0;
        EventBus.getDefault().post(MainTabEnum.HOME);
        Intent intent = new Intent(self, MainNewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
