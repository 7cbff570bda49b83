/*
 * One Model interface that extends Base2ListModel with a cached SortDetailInfos lookup that also
 * takes a shareTab int.
 */
package com.lorvitix.contract;

import android.content.Context;

import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.model.Base2ListModel;

import java.util.List;

public interface ReadingArticlesIndexContract {
  interface Model extends Base2ListModel {
    List<SortDetailInfos> getCacheSortData(Context context, int shareTab);
  }
}
