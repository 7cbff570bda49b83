/*
 * Second step of an article click: once the first request answers, it asks for the read prize of
 * the clicked article and passes the reply to a ReadStatusCallback.
 */
package app.feed;

import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.helper.ReqHelper;

public class ReadRequestCallback extends ResponseCallback {
    public final ArticleClickListener clickListener;

    public ReadRequestCallback(ArticleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onRequest() {
        ReqHelper.getInstance().getReadingArticlePrize(ReadingArticleItem.detailInfosOf(clickListener.item).getRead_type(), ReadingArticleItem.articleOf(clickListener.item).getAid(), 0, new ReadStatusCallback(this));
    }
}
