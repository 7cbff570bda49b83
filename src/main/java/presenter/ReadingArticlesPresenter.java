/*
 * Passes cached sort-data reads straight to the model supplied at construction, which DataHolder
 * exposes as second.
 */
package presenter;

import android.content.Context;

import com.lorvitix.contract.ReadingArticlesContract;
import com.lorvitix.entity.SortDetailInfos;

import java.util.List;

/**
 * 阅读文章P层
 */
public class ReadingArticlesPresenter
    extends DataHolder<ReadingArticlesContract.View, ReadingArticlesContract.Model>
    implements ReadingArticlesContract.Presenter {

    public ReadingArticlesPresenter(ReadingArticlesContract.View view, ReadingArticlesContract.Model model) {
        super(view, model);
    }

    /**
     * The caller's Context is handed to the model unchanged, and the returned list comes back as
     * is.
     */
    public List<SortDetailInfos> loadCachedSorts(Context context) {
        return second.getCacheSortData(context);
    }
}
