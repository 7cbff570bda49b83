/*
 * Returns the top-level article categories from the "readingarticles_sort" preference, or from a
 * built-in JSON array when nothing is stored.
 */
package app.detail;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.contract.ReadingArticlesContract;
import com.lorvitix.entity.SortDetailInfos;

import java.util.List;

/**
 * 阅读文章，用于分类
 */

public class ReadingArticlesSortModel extends ReadingArticlesBaseModel implements ReadingArticlesContract.Model {


    @Override
    public List<SortDetailInfos> getCacheSortData(Context context) {
        String str = PreferenceStore.getString("readingarticles_sort", "");
        LogUtils.d(TAG, "interface getCacheSortData:" + str);
        // The value is logged before this check, so an empty logged value means the built-in
        // default was used.
        if(TextUtils.isEmpty(str)){
            str = "[{\"title\":\"\u63a8\u8350\",\"sort\":\"recommend\"},{\"title\":\"\u7206\u6599\",\"sort\":\"jyh\"},{\"title\":\"\u597d\u7269\u8bf4\",\"sort\":\"hws\"}]";
        }

        return JsonUtil.parseArray(SortDetailInfos[].class, str);
    }
}
