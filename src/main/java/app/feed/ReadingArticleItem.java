/*
 * List item for a reading article. It binds the picture, title, remaining and total counts, status
 * and bottom views, and the view count. Clicks go to an ArticleClickListener that shares this
 * row's status view. The listener and its callbacks read the item and its detail back through the
 * static accessors.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.entity.ArticleDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.item.MultiItem;
import com.lorvitix.widget.readingarticles.ReadingArticlesBottomView;
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

public class ReadingArticleItem extends MultiItem {
    public final ReadingArticlesDetailInfos detailInfos;
    /**
     * Null when detailInfos is null; convert then returns before touching any view.
     */
    public ArticleDetail article;

    public ReadingArticleItem(ReadingArticlesDetailInfos detail) {
        detailInfos = detail;
        if (null != detailInfos) {
            article = detailInfos.getItem_articles();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reading_articles_article;
    }

    @Override
    public void convert(ItemViewHolder holder, int position, Context context) {
        if (null == article) {
            return;
        }

        ImageView titlePic = (ImageView) holder.getView(R.id.item_reading_articles_img);
        // Corners are rounded by 10 dp converted to pixels, with the default corner drawable as
        // placeholder.
        ImageLoaderHelper2.getInstance().displaySized(article.getTitle_pic(), titlePic, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_default_corner);

        holder.setText(R.id.item_reading_articles_title, article.getTitle());
        // Concatenating with "" turns the value into a String. With the total shown beside it as
        // "/" plus the number, remain 30 and total 100 read as "30" and "/100".
        holder.setText(R.id.item_reading_articles_remain, article.getRemain_ZB() + "");
        holder.setText(R.id.item_reading_articles_total, "/" + article.getTotal_cent());
        ReadingArticlesStatusView statusView = (ReadingArticlesStatusView) holder.getView(R.id.item_reading_articles_status_view);
        statusView.setData(detailInfos);
        ReadingArticlesBottomView bottomView = (ReadingArticlesBottomView) holder.getView(R.id.article_bottomview);
        bottomView.setData(detailInfos, 2001);

        detailInfos.setPosition(position);
        TextView viewsTxt = (TextView) holder.getView(R.id.views_txt);
        String viewsCount = article.getView_count();
        // The literals sit on the left of equals, so a null count does not throw. An empty or "0"
        // count hides the line, while "15" shows as 15 followed by the suffix.
        if ("".equals(viewsCount) || "0".equals(viewsCount)) {
            viewsTxt.setVisibility(View.GONE);
        } else {
            viewsTxt.setVisibility(View.VISIBLE);
            viewsTxt.setText(viewsCount + "人阅读");
        }
        // A new listener is made on each bind, so the click always refers to this item and the
        // status view of the current holder.
        holder.itemView.setOnClickListener(new ArticleClickListener(this, context, statusView));
    }

    public static ArticleDetail articleOf(ReadingArticleItem item) {
        return item.article;
    }

    public static ReadingArticlesDetailInfos detailInfosOf(ReadingArticleItem item) {
        return item.detailInfos;
    }

    public ArticleDetail getArticle() {
        return article;
    }

}
