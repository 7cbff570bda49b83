/*
 * Extends BaseView with detail-screen callbacks: replacing the detail and its comment list, adding
 * or removing a comment or reply, signalling no more pages, the favorite icon state and a comment
 * total.
 */
package com.lorvitix.ui.view;

import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetailCommendDetailInfos;
import com.lorvitix.entity.JYHDetailReplyDetailInfos;

import java.util.List;

public interface IJYHDetailView extends BaseView {

    void updateDetail(JYHDetail data);
    void updateList(List<JYHDetailCommendDetailInfos> data);
    void addComment(JYHDetailCommendDetailInfos comment);
    void removeComment();
    void addReply(JYHDetailReplyDetailInfos data);
    void removeReply();
    void noMore();
    void changeFavoriteLogo(boolean isFavorite);
    void updateCommentTatal(int total);
}
