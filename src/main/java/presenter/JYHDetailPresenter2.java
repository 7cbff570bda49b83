/*
 * Drives a detail screen and its comments through a single DetailCommentModel. loadDetail pages
 * through the comments, and the other methods send like, unlike, delete, add-comment, add-reply
 * and favorite requests. Each callback hides the progress bar and then branches on ReqFinishEnum.
 * SUC_UPDATE_DATA updates the view from the model's getters, SUC_TOAST and SUC_EXPIRE_ACCOUNT show
 * the model's toast tip, and SUC_EXCEPTION_DATA shows the server-empty message. Only loadDetail is
 * guarded against overlapping calls; the other actions can run at the same time and read results
 * back from the same model instance.
 */
package presenter;

import android.content.Context;

import app.detail.DetailCommentModel;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.BasePresenter;
import com.lorvitix.presenter.JYHDetailPresenter;
import com.lorvitix.ui.view.IJYHDetailView;

/**
 * JYH类基础详情P层
 */
public class JYHDetailPresenter2
    extends BasePresenter<IJYHDetailView>
    implements JYHDetailPresenter {
    /**
     * This flag is set and cleared only by loadDetail and its two callbacks; no other request
     * checks it.
     */
    private boolean loading = false;
    /**
     * Holds the model's more value after a successful detail load, not the page number carried by
     * ParamDetail. It starts at 1.
     */
    private int page = 1;

    private final DetailCommentModel model = new DetailCommentModel();

    public JYHDetailPresenter2(Context context, IJYHDetailView view) {
        super(context, view);
    }

    /**
     * 加载详情
     *
     * @param paramDetail 参数
     */
    public void loadDetail(final ParamDetail paramDetail) {
        // 加载中
        if (loading) {
            // A second loadDetail call made while one is running is dropped, and its ParamDetail
            // is not advanced.
            return;
        }
        // 标记加载中
        loading = true;
        // The callback mutates the caller's paramDetail by advancing its page. The caller can
        // therefore pass the same object again to fetch the next page.
        model.loadCommendData(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                // 隐藏
                view.hideProgressBar();
                // 加载结束
                loading = false;
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        // 只有首页才需要设置详情
                        if (paramDetail.getPage() == 1) {
                            // The page check runs before the increment below. If the order were
                            // swapped, a first-page load would already read 2 here, and the detail
                            // would never be set.
                            view.updateDetail(model.getDetail());
                        }
                        // The field keeps the more value itself, so getPage reports 1 while more
                        // pages exist, as long as the server sends 1 for that case.
                        page = model.getMore();
                        if (model.getMore() == 1) {
                            // Only a more value of exactly 1 advances the page, for example from 1
                            // to 2. Any other value calls noMore and leaves the page as it was.
                            paramDetail.setPage(paramDetail.getPage() + 1);
                        } else {
                            view.noMore();
                        }
                        // 更新总数
                        view.updateCommentTatal(model.getTotal());
                        // 更新列表
                        view.updateList(model.getCommendList());
                        break;
                    case SUC_TOAST:
                    // An expired account only shows the tip here; this presenter does no session
                    // handling of its own.
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    // For any other result, the progress bar is hidden and loading is cleared, but
                    // neither the view nor paramDetail changes.
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                // A failure leaves paramDetail's page untouched, so calling loadDetail again
                // retries the same page.
                view.hideProgressBar();
                loading = false;
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * Returns the more value stored by the last successful loadDetail, or 1 if no detail load has
     * succeeded yet.
     */
    public int getPage() {
        return page;
    }

    public void likeComment(ParamDetail paramDetail) {
        // Sends model.loadVoteComment. The result kind is ignored, so no tip is shown for any
        // success result.
        model.loadVoteComment(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * On SUC_UPDATE_DATA, removeComment receives no argument, so the view decides which comment to
     * remove. The model's tip is then shown.
     */
    public void deleteComment(ParamDetail paramDetail) {
        model.loadDeleteComment(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                // 隐藏
                view.hideProgressBar();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        view.removeComment();
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * Follows the same flow as deleteComment, but the view removes a reply instead of a comment.
     */
    public void deleteReply(ParamDetail paramDetail) {
        model.loadDeleteReply(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                // 隐藏
                view.hideProgressBar();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        view.removeReply();
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * On success, the comment built by the model is passed to the view for insertion and no toast
     * is shown. The other results are handled as in deleteComment.
     */
    public void addComment2(ParamDetail paramDetail) {
        model.loadDoCommend(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                // 隐藏
                view.hideProgressBar();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        view.addComment(model.getCurrentComment());
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    public void unlikeComment(ParamDetail paramDetail) {
        // Sends model.loadCancelVote and only hides the progress bar; the result kind is not
        // inspected.
        model.loadCancelVote(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * On success, the reply held by the model is passed to the view with no toast; the other
     * results are handled as in addReply's sibling methods.
     */
    public void addReply2(ParamDetail paramDetail) {
        model.loadReplyComment(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                // 隐藏
                view.hideProgressBar();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        LogUtils.debug(className, "loadDoCommendData");
                        view.addReply(model.getCurrentReply());
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * Uses the same model call as unlikeComment, so the only thing that sets a reply apart from a
     * comment is what the caller puts in paramDetail.
     */
    public void unlikeReply(ParamDetail paramDetail) {
        // Sends model.loadCancelVote. As with the other vote calls, only the progress bar is
        // updated.
        model.loadCancelVote(paramDetail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * 添加收藏
     *
     * @param paramDetail 参数
     */
    @Override
    public void addFavorite(ParamDetail paramDetail, int type) {
        // The type value goes to the model unchanged. Only SUC_UPDATE_DATA switches the favorite
        // icon on; a toast result or a failure leaves the icon as it was.
        model.addFavorite(paramDetail, type, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        view.changeFavoriteLogo(true);
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param paramDetail 参数
     */
    @Override
    public void cancelFavorite(ParamDetail paramDetail, int type) {
        // This mirrors addFavorite: SUC_UPDATE_DATA switches the icon off and shows the tip, and
        // every other outcome leaves the icon unchanged.
        model.cancelFavorite(paramDetail, type, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        view.changeFavoriteLogo(false);
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(model.getToastTip());
                        break;
                    // 空数据
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                view.hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
