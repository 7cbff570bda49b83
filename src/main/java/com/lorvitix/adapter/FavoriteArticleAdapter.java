/*
 * Lists favorited articles, each row showing a picture and title, opening the article in
 * WebActivity on tap and offering to remove the favorite on long press. getView reuses the holder
 * through the view tag, and bindItem sets listeners that capture the row's article. Confirming
 * removal calls ApiHelper.cancelArticleFav, parses the ResponseStatus and, on success, posts a
 * FavoriteArticleEvent on the default EventBus; the list itself is not changed here. pageNum,
 * isRefresh and isLoading are plain paging state whose setters never trigger a redraw.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.FavArticleBean;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.FavoriteArticleEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.SquaredImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteArticleAdapter extends BaseListAdapter<FavArticleBean.Article> {
	private int pageNum = 1;
	private boolean isRefresh = false;
	private boolean isLoading = false;

	public FavoriteArticleAdapter(List<FavArticleBean.Article> list) {
		super(list);
	}

	@Override
	public View getView(int pos, View itemView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (itemView == null) {
			itemView = getItemView(R.layout.item_favorite_article, viewGroup);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) itemView.getTag();
		}

		bindItem(getItem(pos), pos, viewHolder);
		return itemView;
	}

	private void bindItem(final FavArticleBean.Article favArticle, int pos, ViewHolder viewHolder) {
		// A null article leaves the recycled row's views and listeners as they were from their
		// last bind.
		if (null != favArticle) {
			// Only the first row shows the top divider; every other row hides it, so recycled rows
			// are reset.
			if (pos == 0) {
				viewHolder.topDivider.setVisibility(View.VISIBLE);
			} else {
				viewHolder.topDivider.setVisibility(View.GONE);
			}
			viewHolder.title.setText(strNoNull(favArticle.getTitle()));
			ImageLoaderHelper2.getInstance().displayWithLoadingListener(favArticle.getTitle_pic(), viewHolder.image);
			viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					showCancelDialog(favArticle);
					// Returning true consumes the long press, so the click listener does not fire
					// when the finger lifts.
					return true;
				}
			});
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The two parameters are joined with "&", so the stored url is expected to
					// carry a query string already; for example "...?id=7" becomes
					// "...?id=7&pm=open&udm=open".
					String url = favArticle.getUrl() + "&pm=open&udm=open";
					WebActivity.startActivity(getContext(), "阅读文章赚Z币", url, favArticle.getAid(), null);
				}
			});
		}
	}

	private void showCancelDialog(final FavArticleBean.Article favArticle) {
		ConfirmDialog confirmDialog = new ConfirmDialog();
		confirmDialog.setMessage("确定要取消该收藏吗?");
		confirmDialog.setCancelable(true);
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
			@Override
			public void onClicked() {
				ApiHelper.cancelArticleFav(favArticle.getAid(), new LoadServiceHelper.OnloadDataListener() {
					@Override
					public void onLoadSuccess(int requestId, String result) {
						// A null parse result shows a server-response toast and stops; otherwise
						// error_code 0 counts as success and any other code shows the server's
						// message.
						ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, result);
						if (null == responseStatus) {
							ToastUtil.showToastRes(R.string.server_response_null);
							return;
						}
						if (responseStatus.getError_code() != 0) {
							ToastUtil.showToast(responseStatus.getError_message());
						} else {
							LogUtils.info(TAG, responseStatus.getError_message());
							ToastUtil.showToast(responseStatus.getError_message());
							// Posts the removed article's aid with true so other parts of the app
							// can react; this adapter does not drop the row itself.
							EventBus.getDefault().post(new FavoriteArticleEvent(favArticle.getAid(), true));
						}
					}

					@Override
					public void onLoadFail(Throwable throwable, String error) {
						// On a network failure only a toast is shown and no event is posted.
						ToastUtil.showToastRes(R.string.network_bad);
					}
				});
			}
		});
		confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
			@Override
			public void onClicked() {
			}
		});
		// The cast requires the adapter's context to be an AppCompatActivity; any other Context
		// makes it throw ClassCastException.
		confirmDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
	}

	public int getPageNum() {
		return pageNum;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public boolean isRefresh() {
		return isRefresh;
	}

	public void setLoading(boolean loading) {
		isLoading = loading;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setRefresh(boolean refresh) {
		isRefresh = refresh;
	}

	/**
	 * Its fields are set by FavoriteArticleAdapter$ViewHolder_ViewBinding from the row layout's
	 * ids.
	 */
	public class ViewHolder extends BaseListAdapter<FavArticleBean.Article>.BaseViewHolder {
		@BindView(R.id.favorite_article_item_img)
		public SquaredImageView image;
		@BindView(R.id.favorite_article_item_text)
		public TextView title;
		@BindView(R.id.favorite_article_item_divider_view)
		public View topDivider;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
