/*
 * Builds a cache key string for a reading entry from its read type and the identifiers of the item
 * that this type carries.
 */
package app.util;

import com.lorvitix.entity.ArticleDetail;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;

public class ReadingArticlesKeys {

    public static String buildCacheKey(ReadingArticlesDetailInfos readingArticlesBean){

        if (null == readingArticlesBean){
            return "";
        }

        // For example, read type 1 with a type of 2 and an id of 9 gives readingarticles_1_2_9. A
        // missing item or a type other than 0, 1 or 2 leaves only readingarticles_<type>, so such
        // entries share a key.
        String key = "readingarticles_" + readingArticlesBean.getRead_type();
        switch (readingArticlesBean.getRead_type()) {
            case 0: {
                ArticleDetail articles = readingArticlesBean.getItem_articles();
                if (null != articles) {
                    key += ("_" + articles.getAid());
                }
            }
            break;

            case 1: {
                JYHDetail jyh = readingArticlesBean.getItem_jyh();
                if (null != jyh) {
                    key += ("_" + jyh.getType() + "_" + jyh.getId());
                }
            }

            break;
            case 2: {
                HWSDetail hws = readingArticlesBean.getItem_hws();
                if (null != hws) {
                    key += ("_" + hws.getId());
                }
            }
            break;
        }

        return key;

    }

}
