/*
 * Last step of an article click: turns the prize request's status code into a new read status on
 * the clicked item and rebinds the row's status view. Codes other than 31 and 25 leave everything
 * as it was.
 */
package app.feed;

import com.lorvitix.callback.ResponseCallback;

public class ReadStatusCallback extends ResponseCallback {
    public final ReadRequestCallback requestCallback;

    public ReadStatusCallback(ReadRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onStatusCode(int statusCode) {
        switch (statusCode) {
            case 31:
                requestCallback.clickListener.statusView.updateStatus(1);
                ReadingArticleItem.detailInfosOf(requestCallback.clickListener.item).getItem_articles().setRead_status(1);
                requestCallback.clickListener.statusView.setData(ReadingArticleItem.detailInfosOf(requestCallback.clickListener.item));
                break;
            // Code 25 writes read status 2 and rebinds, but unlike 31 it makes no updateStatus
            // call.
            case 25:
                ReadingArticleItem.detailInfosOf(requestCallback.clickListener.item).getItem_articles().setRead_status(2);
                requestCallback.clickListener.statusView.setData(ReadingArticleItem.detailInfosOf(requestCallback.clickListener.item));
                break;
        }
    }
}
