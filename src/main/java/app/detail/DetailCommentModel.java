/*
 * Backs a detail page's comment section and its favorite toggle. Each public load method sends one
 * request through ApiHelper with an anonymous listener. The listener parses the JSON reply with
 * JsonUtil, updates this model's public fields, and reports the outcome to an ILoadData callback
 * as a ReqFinishEnum code. Every response that parses writes its status text into the inherited
 * message field, which getToastTip returns, so the most recent reply wins. Favorites of type 1
 * depend on the detail stored by a page-1 comment load, so that load must finish first or those
 * calls only show a toast.
 */
package app.detail;

import android.util.Log;

import app.base.BaseModel2;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetailCommendDetail;
import com.lorvitix.entity.JYHDetailCommendDetailInfos;
import com.lorvitix.entity.JYHDetailDetail;
import com.lorvitix.entity.JYHDetailDetails;
import com.lorvitix.entity.JYHDetailReplyDetail;
import com.lorvitix.entity.JYHDetailReplyDetailInfos;
import com.lorvitix.entity.JYHDetailResponseDetail;
import com.lorvitix.entity.JYHDetailResponseDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.IListModel;
import com.lorvitix.model.entity.ParamDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail评论Model
 */
public class DetailCommentModel extends BaseModel2 implements IListModel<String> {

    /**
     * Rebuilt by buildNewComment after a comment is posted. It holds only what is known locally
     * plus the id and nickname the server returned, not a full server record.
     */
    public JYHDetailCommendDetailInfos currentComment;
    /**
     * Replaced, not appended, on each successful comment load, so it holds just the page fetched
     * last. Any merging of pages happens outside this model.
     */
    public List<JYHDetailCommendDetailInfos> commendList;
    /**
     * Parsed from the text total of the latest comment page. It starts at 0 and keeps its old
     * value when that text is not a number.
     */
    public int total = 0;
    /**
     * Set only by a page-1 comment load. The type 1 favorite branches read it and do nothing but
     * toast and log while it is null.
     */
    public JYHDetail detail;
    public int more;
    /**
     * Rebuilt by buildNewReply after a reply is posted.
     */
    public JYHDetailReplyDetailInfos currentReply;


    public JYHDetailReplyDetailInfos getCurrentReply() {
        return currentReply;
    }

    public JYHDetailCommendDetailInfos getCurrentComment() {
        return currentComment;
    }

    public List<JYHDetailCommendDetailInfos> getCommendList() {
        return commendList;
    }

    public int getTotal() {
        return total;
    }

    public JYHDetail getDetail() {
        return detail;
    }

    public int getMore() {
        return more;
    }

    /**
     * Fetches one page of comments for param's id, type (sent as a string) and page. Checks run in
     * order: unparsable body, non-zero error code, missing data, missing comment block, and each
     * ends with a single callback. Only when all pass are total, commendList and more overwritten
     * and SUC_UPDATE_DATA sent, so a failed load leaves the previous page's fields as they were.
     */
    public void loadCommendData(ParamDetail param, final ILoadData callback) {
        ApiHelper.getCommentList(param.getId(), param.getType() + "", param.getPage(), new LoadServiceHelper.OnloadDataListener() {


            @Override
            public void onLoadSuccess(int what, String result) {
                LogUtils.log(TAG, "loadCommendData onLoadSuccess:" + result);
                JYHDetailDetails details = JsonUtil.parseObject(JYHDetailDetails.class, result);
                if (details == null) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    return;
                }
                // A non-zero code keeps the server's text for getToastTip and returns SUC_TOAST,
                // and no list fields change.
                if (details.getError_code() != 0) {
                    message = details.getError_message();
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                } else {
                    JYHDetailDetail detail = details.getData();
                    if (detail == null) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                    JYHDetailCommendDetail commend = detail.getComment();
                    if (commend == null) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                    // The total arrives as text. For example "42" sets total to 42, while null or
                    // "abc" throws, the exception is dropped, and total keeps its previous value.
                    try {
                        total = Integer.valueOf(commend.getTotal());
                    } catch (Exception e) {
                    }
                    commendList = commend.getList();
                    more = commend.getMore();
                    // For page 2 and later, the detail stored by page 1 is kept even if the
                    // response carries another one.
                    if (param.getPage() == 1)//只拿首页的Detail
                        DetailCommentModel.this.detail = detail.getDetail();
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }
            }

            // A transport failure goes to loadFailure with FAI_NONETWORK and changes no fields.
            @Override
            public void onLoadFail(Throwable ex, String result) {
                LogUtils.log(TAG, "getJYHDetail onLoadFail:" + result);
                if (callback != null)
                    callback.loadFailure(ReqFinishEnum.FAI_NONETWORK);
            }
        });
    }

    /**
     * 点赞评论
     */
    public void loadVoteComment(ParamDetail param, final ILoadData callback) {
        ApiHelper.voteComment("29", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadVoteCommentData onLoadSuccess:" + result);
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "loadVoteCommentData onLoadFail:" + result);
            }
        });
    }

    /**
     * 取消点赞评论
     */
    public void loadCancelVote(ParamDetail param, final ILoadData callback) {
        ApiHelper.cancelVoteComment("29", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadCancelVoteCommentData onLoadSuccess:" + result);
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "loadCancelVoteCommentData onLoadFail:" + result);
            }
        });
    }

    /**
     * 回复评论
     */
    public void loadReplyComment(ParamDetail param, final ILoadData callback) {
        // Posts param's content as a reply under comment_id, with pid as the parent. On success it
        // builds currentReply from the response before notifying.
        ApiHelper.replyComment(param.getComment_id(), param.getPid(), param.getContent(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadReplyCommentData onLoadSuccess:" + result);
                BaseDetail<JYHDetailResponseDetail> status = JsonUtil.parseObject(JYHDetailResponseDetails.class, result);
                if (status == null) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    return;
                }
                // message is stored before the code is checked. Both the error toast and the toast
                // that follows a successful post therefore show the server's text.
                message = status.getError_message();
                if (status.getError_code() != 0) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                } else {
                    JYHDetailResponseDetail data = status.getData();
                    if (data == null) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                    // Runs before SUC_UPDATE_DATA so the callback can already read the new reply
                    // through getCurrentReply.
                    buildNewReply(data);
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                    // A successful post fires two callbacks in a row: SUC_UPDATE_DATA first, then
                    // SUC_TOAST carrying message.
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "loadReplyCommentData onLoadFail:" + result);
                if (callback != null)
                    callback.loadFailure(ReqFinishEnum.FAI_NONETWORK);
            }
        });
    }

    /**
     * 删除评论里面的回复
     */
    public void loadDeleteReply(ParamDetail param, final ILoadData callback) {
        // Deletes the reply with param's reply_id. This model keeps no reply list, so nothing
        // local is removed, and taking the item off screen is left to whoever handles
        // SUC_UPDATE_DATA.
        ApiHelper.deleteReply(param.getReply_id(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadDeleteRelpyData onLoadSuccess:" + result);
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                if (status == null) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    return;
                }
                message = status.getError_message();
                if (status.getError_code() != 0) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                } else {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "loadDeleteRelpyData onLoadFail:" + result);
                if (callback != null)
                    callback.loadFailure(ReqFinishEnum.FAI_NONETWORK);
            }
        });
    }

    /**
     * 删除评论
     */
    public void loadDeleteComment(ParamDetail param, final ILoadData callback) {
        // Same flow as loadDeleteReply, keyed by param's comment_id. commendList and total are not
        // touched, so they stay stale until the next comment load.
        ApiHelper.deleteComment(param.getComment_id(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadDeleteCommentData onLoadSuccess:" + result);
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                if (status == null) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    return;
                }
                message = status.getError_message();
                if (status.getError_code() != 0) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                } else {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "getJYHDetail onLoadFail:" + result);
                if (callback != null)
                    callback.loadFailure(ReqFinishEnum.FAI_NONETWORK);
            }
        });
    }

    /**
     * 获取更多回复
     */
    public void loadMoreReply(ParamDetail param, final ILoadData callback) {
        ApiHelper.getMoreReply("29", 1, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadMoreReplyData onLoadSuccess:" + result);
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "loadMoreReplyData onLoadFail:" + result);
            }
        });
    }

    /**
     * 评论
     */
    public void loadDoCommend(ParamDetail param, final ILoadData callback) {
        // Posts param's content as a new comment on item id of the given type. The reply parses
        // into the same type as a reply post, and buildNewComment takes its comment_id and nick.
        ApiHelper.doComment(param.getId(), param.getType(), param.getContent(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String result) {
                LogUtils.log(TAG, "loadDoCommendData onLoadSuccess:" + result);
                BaseDetail<JYHDetailResponseDetail> status = JsonUtil.parseObject(JYHDetailResponseDetails.class, result);
                if (status == null) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    return;
                }
                message = status.getError_message();
                if (status.getError_code() != 0) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                } else {
                    JYHDetailResponseDetail data = status.getData();
                    if (data == null) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                    // Built before SUC_UPDATE_DATA so getCurrentComment already returns the new
                    // comment when the callback runs.
                    buildNewComment(data);
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
                LogUtils.log(TAG, "loadDoCommendData onLoadFail:" + result);
                if (callback != null)
                    callback.loadFailure(ReqFinishEnum.FAI_NONETWORK);
            }
        });
    }

    /**
     * Assembles a comment from two sources: uid and avatar come from the logged-in user via
     * UserUtil, and id and nickname come from the response. The time is the fixed label "刚刚" and
     * is_append is "1". The replies holder gets an empty list, so the new comment has zero replies
     * rather than a null list.
     */
    public void buildNewComment(JYHDetailResponseDetail data) {
        currentComment = new JYHDetailCommendDetailInfos();
        currentComment.setUid(UserUtil.getUid());
        currentComment.setId(data.getComment_id());
        currentComment.setNickname(data.getNick());
        currentComment.setAvatar(UserUtil.getHeadSculpture());
        currentComment.setTime("刚刚");
        currentComment.setIs_append("1");
        JYHDetailReplyDetail replies = new JYHDetailReplyDetail();
        replies.setList(new ArrayList<>());
        currentComment.setReplies(replies);
    }

    /**
     * Like buildNewComment, but it sets only id, uid, nickname and is_append, leaving avatar and
     * time unset. Being final, subclasses cannot replace it.
     */
    public final void buildNewReply(JYHDetailResponseDetail data) {
        currentReply = new JYHDetailReplyDetailInfos();
        currentReply.setId(data.getReply_id());
        currentReply.setUid(UserUtil.getUid());
        currentReply.setNickname(data.getNick());
        currentReply.setIs_append("1");
    }

    @Override
    public List<String> getListData() {
        return null;
    }

    /**
     * Returns the text stored by whichever request parsed a response last. Because every request
     * writes the same field, a later reply overwrites an earlier one's text.
     */
    @Override
    public String getToastTip() {
        return message;
    }

    @Override
    public void loadListData(ParamDetail param, ILoadData callback) {
    }

    /**
     * 收藏
     */
    public void addFavorite(ParamDetail param, int type, final ILoadData callback) {
        // Type 1 favorites the item held in detail by sending it serialized to JSON along with its
        // site. Every other type sends the type and param's id to a separate endpoint. Without a
        // prior page-1 comment load, type 1 only toasts and logs, and the callback is never
        // called.
        if (type == 1) {
            // Copied into a final local so the null check and the site passed to the request refer
            // to one read of the field.
            final JYHDetail temp = detail;
            if (temp != null) {
                ApiHelper.shareGoodsJson(2, temp.getSite(), JsonUtil.toJson(detail), new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int i, String result) {
                        LogUtils.log(TAG, "addFavorite onLoadSuccess:" + result);
                        ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                        if (status == null) {
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                            return;
                        }
                        message = status.getError_message();
                        // Code 0 maps to SUC_UPDATE_DATA, codes 2, 3, 5 and 6 map to
                        // SUC_EXPIRE_ACCOUNT, and any other code maps to SUC_TOAST with message.
                        // The default label sits before case 2, but Java still takes it only when
                        // no case matches. For example, code 5 gives SUC_EXPIRE_ACCOUNT and code 1
                        // gives SUC_TOAST.
                        switch (status.getError_code()) {
                            case 0:
                                if (callback != null)
                                    callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                                break;
                            default:
                                if (callback != null)
                                    callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                if (callback != null)
                                    callback.loadSuccess(ReqFinishEnum.SUC_EXPIRE_ACCOUNT);
                                break;
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable throwable, String result) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.FAI_NONETWORK);
                    }
                });
            } else {
                ToastUtil.show("仅支持站内商品收藏");
                Log.e(TAG, "addFavorite: goods_id==0或者jyhDetail==null");
            }
        } else {
            // Non-type-1 favorites need only param's id and the type, so they work even before any
            // detail has been loaded.
            ApiHelper.addJyhFavorite(type, param.getId(), new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int i, String result) {
                    LogUtils.log(TAG, "addFavorite onLoadSuccess:" + result);
                    ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                    if (status == null) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                    message = status.getError_message();
                    // Same code-to-result mapping as the type 1 branch above.
                    switch (status.getError_code()) {
                        case 0:
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                            break;
                        default:
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_EXPIRE_ACCOUNT);
                            break;
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String result) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.FAI_NONETWORK);
                }
            });
        }

    }

    /**
     * 取消收藏
     */
    public void cancelFavorite(ParamDetail param, final int type, final ILoadData callback) {
        // Type 1 identifies the item by detail's site, num_iid and seller_id, so it also needs a
        // prior page-1 comment load. Other types send the type and param's id. Parsing and the
        // error-code mapping match addFavorite.
        if (type == 1) {
            if (detail != null) {
                ApiHelper.getFavoriteGoods(detail.getSite(), detail.getNum_iid(), detail.getSeller_id(), new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int i, String result) {
                        LogUtils.log(TAG, "addFavorite onLoadSuccess:" + result);
                        ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                        if (status == null) {
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                            return;
                        }
                        message = status.getError_message();
                        // Maps 0 to SUC_UPDATE_DATA, 2, 3, 5 and 6 to SUC_EXPIRE_ACCOUNT, and
                        // anything else to SUC_TOAST, as in addFavorite.
                        switch (status.getError_code()) {
                            case 0:
                                if (callback != null)
                                    callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                                break;
                            default:
                                if (callback != null)
                                    callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                if (callback != null)
                                    callback.loadSuccess(ReqFinishEnum.SUC_EXPIRE_ACCOUNT);
                                break;
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable throwable, String result) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.FAI_NONETWORK);
                    }
                });
            } else {
                ToastUtil.show("仅支持站内商品收藏");
                Log.e(TAG, "cancelFavorite: goods_id==0或者jyhDetail==null");
            }
        } else {
            // Like addFavorite's second branch, this path does not read detail and can run at any
            // time.
            ApiHelper.cancelJyhFav(type, param.getId(),new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int i, String result) {
                    LogUtils.log(TAG, "addFavorite onLoadSuccess:" + result);
                    ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                    if (status == null) {
                        if (callback != null)
                            callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                    message = status.getError_message();
                    switch (status.getError_code()) {
                        case 0:
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                            break;
                        default:
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            if (callback != null)
                                callback.loadSuccess(ReqFinishEnum.SUC_EXPIRE_ACCOUNT);
                            break;
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String result) {
                    if (callback != null)
                        callback.loadSuccess(ReqFinishEnum.FAI_NONETWORK);
                }
            });
        }
    }
}
