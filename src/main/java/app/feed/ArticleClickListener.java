/*
 * Handles a tap on a reading-article row. Without a token it opens login. Otherwise it requests
 * the read prize when the article's read status is not 2, then opens the article page.
 * ReadRequestCallback and ReadStatusCallback later read the item and status view held here.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import app.util.UserUtil;

import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

public class ArticleClickListener implements View.OnClickListener {
    public final ReadingArticleItem item;
    public final Context context;
    public final ReadingArticlesStatusView statusView;

    public ArticleClickListener(ReadingArticleItem item, Context context, ReadingArticlesStatusView statusView) {
        this.item = item;
        this.context = context;
        this.statusView = statusView;
    }

    @Override
    public void onClick(View view) {
        // Login is started when no token exists, and the click then stops before the request and
        // the page.
        if (!UserUtil.hasToken()) {
            LoginActivity.start(context, 1001);
            return;
        }
        // A read status of 2 skips the request chain, but the page below is still opened in the
        // same click.
        if (ReadingArticleItem.articleOf(item).getRead_status() != 2) {
            ReqHelper.getInstance().loadTypeTwoQuiet(context, new ReadRequestCallback(this));
        }
        String url = ReadingArticleItem.articleOf(item).getArticle_detail_url() + "&pm=open&udm=open";
        WebActivity.startActivity(context, "阅读文章赚Z币", url, ReadingArticleItem.articleOf(item).getAid(), ReadingArticleItem.detailInfosOf(item));
    }
}
