/*
 * Model for a HWS detail screen. loadData fetches pages of comments, and four post methods send a
 * new comment, a reply, a comment deletion and a reply deletion. Each call parses its answer as
 * HWSDetailResponseDetails through the inherited listener. When onData receives an
 * HWSDetailResponseDetail, it rebuilds both the comment row and the reply row from it, and the two
 * getters return those rows. Both rows stay null until the first such response, and each later
 * response replaces them.
 */
package com.lorvitix.model.impl;

import com.lorvitix.contract.HWSDetailContract;
import com.lorvitix.entity.HWSCommentDetail;
import com.lorvitix.entity.HWSCommentDetailInfos;
import com.lorvitix.entity.HWSCommentDetails;
import com.lorvitix.entity.HWSDetailResponseDetail;
import com.lorvitix.entity.HWSDetailResponseDetails;
import com.lorvitix.entity.HWSReplyDetail;
import com.lorvitix.entity.HWSReplyDetailInfos;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UserUtil;

/**
 * 好物说详情：评论列表（pageDetail 为 HWSCommentDetail，带 total/bottom/share_hws），以及评论、回复、删除。
 */
public class HWSDetailModelImpl extends HWSListModel<HWSCommentDetailInfos> implements HWSDetailContract.Model {
    private HWSCommentDetailInfos commendDetailInfos;
    private HWSReplyDetailInfos replyDetailInfos;

    @Override
    public void loadData(ParamDetail param, ILoadData iLoadData) {
        ApiHelper.getHwsCommentList(param.getId(), param.getPage(), listener(HWSCommentDetails.class, iLoadData));
    }

    public HWSCommentDetail getCommentDetail() {
        // A plain cast: a null pageDetail returns null, while a pageDetail of any other class
        // throws ClassCastException.
        return (HWSCommentDetail) pageDetail;
    }

    @Override
    public void loadDoCommendData(final ParamDetail paramDetail, ILoadData callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("hws_id", "" + paramDetail.getId());
        map.put("content", "" + paramDetail.getContent());
        post(UrlConfig.getInstance().getHwsDoCommentUrl(), map, listener(HWSDetailResponseDetails.class, callback));
    }

    @Override
    public void loadReplyCommentData(ParamDetail paramDetail, ILoadData callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("hws_id", "" + paramDetail.getId());
        // Field mapping: firt_item_id is sent as comment_id, comment_id as reply_id and uid as
        // to_uid. Callers fill ParamDetail to match this.
        map.put("comment_id", "" + paramDetail.getFirt_item_id());
        map.put("reply_id", "" + paramDetail.getComment_id());
        map.put("to_uid", "" + paramDetail.getUid());
        map.put("content", "" + paramDetail.getContent());
        post(UrlConfig.getInstance().getDoReplyHwsUrl(), map, listener(HWSDetailResponseDetails.class, callback));
    }

    @Override
    public void loadDeleteCommentData(ParamDetail paramDetail, ILoadData callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // The comment to delete is named by firt_item_id, the same field a reply uses for its
        // parent comment.
        map.put("comment_id", "" + paramDetail.getFirt_item_id());
        post(UrlConfig.getInstance().getHwsDelCommentUrl(), map, listener(HWSDetailResponseDetails.class, callback));
    }

    @Override
    public void loadDeleteRelpyData(ParamDetail paramDetail, ILoadData callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("reply_id", "" + paramDetail.getReply_id());
        post(UrlConfig.getInstance().getDelReplyHwsUrl(), map, listener(HWSDetailResponseDetails.class, callback));
    }

    @Override
    public HWSCommentDetailInfos getCommendDetailInfos() {
        return commendDetailInfos;
    }

    @Override
    public HWSReplyDetailInfos getReplyDetailInfos() {
        return replyDetailInfos;
    }

    /** The answer of a new comment or reply carries its ids; the new row is built from them, as the signed-in user's (uid), a comment with an empty reply list that a reply can join at once. */
    @Override
    void onData(Object data) {
        // Any other data leaves the rows from the previous response unchanged.
        if (!(data instanceof HWSDetailResponseDetail)) {
            return;
        }
        HWSDetailResponseDetail detail = (HWSDetailResponseDetail) data;
        // Both rows are built from every response, whichever request it answers. The ids come
        // straight from the response, so one that the server left out is null.
        commendDetailInfos = new HWSCommentDetailInfos();
        commendDetailInfos.setId(detail.getComment_id());
        commendDetailInfos.setNickname(detail.getNick());
        commendDetailInfos.setUid(UserUtil.getUid());
        commendDetailInfos.setReplies(new HWSReplyDetail());
        commendDetailInfos.getReplies().setList(new ArrayList<HWSReplyDetailInfos>());
        replyDetailInfos = new HWSReplyDetailInfos();
        replyDetailInfos.setId(detail.getReply_id());
        replyDetailInfos.setComment_id(detail.getComment_id());
        replyDetailInfos.setNickname(detail.getNick());
        replyDetailInfos.setUid(UserUtil.getUid());
    }
}
