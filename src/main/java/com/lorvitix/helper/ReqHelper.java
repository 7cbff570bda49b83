/*
 * Sends the app's business requests and turns their JSON answers into callbacks. Each public
 * method builds a map from ApiHelper.getUserParams plus its own fields, picks a URL and an AESEnum
 * mode, and hands them to a private request or gate overload, which sends through post. The
 * overloads differ by callback type. OnRespListener gets converted objects via answer and convert.
 * UpdateUI is refreshed after an optional Keep step stores the body. ResponseCallback gets status
 * callbacks from respond, and ItemCallback gets show or hide. Non-zero error codes mostly go to
 * onError.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvitix.R;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.common.bean.TipOffBuyDetailInfo;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.entity.InviteDetails;
import com.lorvitix.entity.ItemControlDetailInfos;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.OrdersDetailInfo;
import com.lorvitix.entity.RefreshTokenDetail;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.event.CommunityPostRecordEvent;
import com.lorvitix.interfaces.ItemCallback;
import com.lorvitix.interfaces.IUpdatJfb;
import com.lorvitix.interfaces.RefreshTokenCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名 ReqHelper
 * @描述 业务请求：表单参数经 LoadServiceHelper 发送（server id、token 刷新、加密在底层），
 * 应答为 {error_code, error_message, data}。OnRespListener 按其泛型解析：BaseBean/BaseDetail/ResponseStatus
 * 类型解析整个应答，其它类型解析 data；error_code 2/3/5/6 为登录失效，清除本地用户数据。
 */
public class ReqHelper {

    private static final String TAG = "ReqHelper";

    /**
     * Created lazily without locking, like the other helpers of this package.
     */
    private static ReqHelper instance;

    /**
     * One Gson instance is reused for every conversion in this class.
     */
    private final Gson gson = new Gson();

    public static ReqHelper getInstance() {
        if (null == instance) {
            instance = new ReqHelper();
        }
        return instance;
    }

    /**
     * 请求完成后刷新界面
     */
    public interface UpdateUI {
        /**
         * Called only after an answer whose error_code is 0, and after any Keep step has stored
         * the body.
         */
        void update();
    }

    /**
     * 解析应答外层，失败为 null
     */
    private JsonObject parse(String body) {
        try {
            // Anything that is not a JSON object counts as unparseable. For example, "[1,2]" gives
            // null, and so does text that fails to parse.
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private int codeOf(JsonObject o) {
        try {
            // A missing, null or non-numeric code gives -1. Numeric strings are accepted, so
            // {"error_code":"0"} counts as success and {"error_code":"x"} gives -1.
            return o.has("error_code") && !o.get("error_code").isJsonNull() ? o.get("error_code").getAsInt() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 非 0 应答：提示 error_message；登录失效（2/3/5/6）清除用户数据
     */
    private void onError(int code, JsonObject o) {
        // With no usable error_message the toast is skipped, so an unparseable body (code -1) is
        // only logged.
        String msg = o != null && o.has("error_message") && !o.get("error_message").isJsonNull() ? o.get("error_message").getAsString() : "";
        LogUtils.debug(TAG, "error_code:" + code + ",error_message:" + msg);
        // For these four codes, user data is cleared and the loader reloaded before any toast is
        // shown.
        if (code == 2 || code == 3 || code == 5 || code == 6) {
            UserUtil.clearUserData();
            LoadServiceHelper.getInstance().reload();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 应答 code 为 0 时为真；否则经 onError 处理（提示、登录失效时清除账户）
     */
    private boolean succeeded(String result) {
        // An unparseable body counts as failure with code -1 and still passes through onError.
        JsonObject o = parse(result);
        int code = o == null ? -1 : codeOf(o);
        if (code != 0) {
            onError(code, o);
            return false;
        }
        return true;
    }

    private void post(String url, HashMap<String, String> map, AESEnum mode, LoadServiceHelper.OnloadDataListener listener) {
        // INTERFACE requests use the call without a mode argument. Every other mode, COMMUNITY
        // included, is passed on explicitly.
        if (mode == AESEnum.INTERFACE) {
            LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
        } else {
            LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, mode);
        }
    }

    /**
     * OnRespListener 的泛型实参，原始类型为 null
     */
    static Type respType(Object listener) {
        // Walks up the listener's class chain until it finds a superclass written as
        // OnRespListener<T>, so an anonymous new OnRespListener<Foo>(){} gives Foo. A subclass
        // declared as X<T> extends OnRespListener<T> yields the type variable T, which rawOf later
        // treats as Object.
        Class<?> c = listener.getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnRespListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /**
     * Type variables, wildcards and generic arrays all fall through to Object.class, and convert
     * then parses the body as a plain BaseBean.
     */
    private static Class<?> rawOf(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return Object.class;
    }

    /**
     * 应答整体（外层）或 data 按类型解析
     */
    Object convert(String body, JsonObject o, Type t) {
        Class<?> raw = t == null ? Object.class : rawOf(t);
        if (raw == Object.class) {
            return gson.fromJson(body, com.base.bean.BaseBean.class);
        }
        // Envelope types receive the whole body, including error_code and error_message, parsed
        // into the listener's exact generic type.
        if (com.base.bean.BaseBean.class.isAssignableFrom(raw) || com.lorvitix.entity.BaseDetail.class.isAssignableFrom(raw)
                || com.lorvitix.entity.ResponseStatus.class.isAssignableFrom(raw) || com.lorvitix.entity.BaseBean.class.isAssignableFrom(raw)) {
            return gson.fromJson(body, t);
        }
        // o is non-null here because answer calls convert only for code 0, which requires a parsed
        // object.
        JsonElement data = o.get("data");
        // For example, with t = List<Foo> and data {"list":[...],"page":1}, only the inner array
        // is parsed. A data value that is already an array is used as is.
        if (java.util.List.class.isAssignableFrom(raw) && data != null && data.isJsonObject() && data.getAsJsonObject().has("list")) {
            // 列表类型取 data.list
            data = data.getAsJsonObject().get("list");
        }
        // Missing or null data makes onSuccess receive null, so listeners of data types must
        // accept it.
        return data == null || data.isJsonNull() ? null : gson.fromJson(data, t);
    }

    private void request(String url, HashMap<String, String> map, final OnRespListener listener, AESEnum mode) {
        if (null != listener) {
            // onStart runs on the calling thread before the request is sent.
            listener.onStart();
        }
        post(url, map, mode, answer(listener));
    }

    /** 应答交给 OnRespListener：成功时转换 data，失败提示，最后 onFinish */
    @SuppressWarnings("unchecked")
    private LoadServiceHelper.OnloadDataListener answer(final OnRespListener listener) {
        return new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                JsonObject o = parse(result);
                int code = o == null ? -1 : codeOf(o);
                // Only code 0 reaches onSuccess. When conversion throws, the error is logged and
                // onSuccess is skipped, but onFinish still follows.
                if (code == 0 && null != listener) {
                    try {
                        listener.onSuccess(convert(result, o, respType(listener)));
                    } catch (Exception e) {
                        LogUtils.error(TAG, "parse:" + e.getMessage());
                    }
                } else if (code != 0) {
                    // Error handling runs even without a listener, so a fire-and-forget call still
                    // shows the server message and logs out on codes 2, 3, 5 and 6.
                    onError(code, o);
                }
                if (null != listener) {
                    listener.onFinish();
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                // On transport failure the listener gets only onFinish, with no toast and no error
                // code.
                if (null != listener) {
                    listener.onFinish();
                }
            }
        };
    }

    private void request(String url, HashMap<String, String> map, final UpdateUI ui, AESEnum mode) {
        // The cast selects the Keep overload, because a bare null would match both the Keep and
        // the String versions.
        request(url, map, ui, mode, (Keep) null);
    }

    /**
     * 成功应答按调用方读取的形式保存（偏好键、用户数据）
     */
    private interface Keep {
        /**
         * Receives the raw response body, envelope included, only after a code-0 answer.
         */
        void keep(String result);
    }

    /**
     * saveKey 非空时，成功应答整体缓存于该键（如签到状态 "signin_status"），再刷新界面
     */
    private void request(String url, HashMap<String, String> map, final UpdateUI ui, AESEnum mode, final String saveKey) {
        // What gets stored is the whole JSON text, not just data, so readers of the key must parse
        // the envelope.
        request(url, map, ui, mode, result -> PreferenceStore.putString(saveKey, result));
    }

    private void request(String url, HashMap<String, String> map, final UpdateUI ui, AESEnum mode, final Keep keep) {
        post(url, map, mode, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                if (!succeeded(result)) {
                    return;
                }
                // The body is kept before ui.update, so a refreshed screen that reads the stored
                // value already sees the new one.
                if (keep != null) {
                    keep.keep(result);
                }
                if (null != ui) {
                    ui.update();
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
            }
        });
    }

    private void request(String url, HashMap<String, String> map, final ResponseCallback callback, final AESEnum mode) {
        // Passes gate as false, so these callers never receive onRequest.
        respond(url, map, callback, mode, false);
    }

    /**
     * 先由服务端检查，通过后 onSuccess 再 onRequest（由回调发出真正的请求）
     */
    private void gate(String url, HashMap<String, String> map, final ResponseCallback callback, final AESEnum mode) {
        respond(url, map, callback, mode, true);
    }

    private void respond(String url, HashMap<String, String> map, final ResponseCallback callback, AESEnum mode, final boolean gate) {
        post(url, map, mode, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                JsonObject o = parse(result);
                int code = o == null ? -1 : codeOf(o);
                // Every parsed or unparsed HTTP success first fires five notifications in a fixed
                // order, whatever the code. Callers override only the ones they need.
                if (null != callback) {
                    callback.onStatusCode(code);
                    // 调用方按其关心的形式取应答：状态码、限时任务信息、提示与阅读奖励（累计、今日）
                    callback.onResponse(code);
                    callback.onResult(code);
                    // A missing or non-object data becomes {}, so LimitTaskDetail is built with
                    // default fields and both counts are 0.
                    JsonObject data = o != null && o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
                    callback.onResponse(gson.fromJson(data, com.lorvitix.entity.LimitTaskDetail.class));
                    String msg = o != null && o.has("error_message") && !o.get("error_message").isJsonNull() ? o.get("error_message").getAsString() : "";
                    // Worked trace: {"error_code":0,"data":{"ZB_uid_count":12,"ZB_today_get":3}}
                    // gives onResult(0, "", 12, 3), then onSuccess, then onFinish.
                    callback.onResult(code, msg, data.has("ZB_uid_count") ? data.get("ZB_uid_count").getAsInt() : 0,
                            data.has("ZB_today_get") ? data.get("ZB_today_get").getAsInt() : 0);
                }
                // Success fires onSuccess before onRequest. Failure runs onError's toast and
                // logout first, then onFail. onFinish comes last in both cases.
                if (code == 0) {
                    if (null != callback) {
                        callback.onSuccess();
                        if (gate) {
                            callback.onRequest();
                        }
                    }
                } else {
                    onError(code, o);
                    if (null != callback) {
                        callback.onFail();
                    }
                }
                if (null != callback) {
                    callback.onFinish();
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                // Transport failure skips every status callback and fires only onFail and then
                // onFinish.
                if (null != callback) {
                    callback.onFail();
                    callback.onFinish();
                }
            }
        });
    }

    private void request(String url, HashMap<String, String> map, final ItemCallback callback, AESEnum mode) {
        post(url, map, mode, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                JsonObject o = parse(result);
                ItemControlDetailInfos info = null;
                // Unlike the other overloads, a non-zero code here is not passed to onError, so no
                // toast is shown and no logout follows. The item is simply hidden.
                if (o != null && codeOf(o) == 0 && o.has("data") && o.get("data").isJsonObject()) {
                    info = gson.fromJson(o.get("data"), ItemControlDetailInfos.class);
                }
                if (null == callback) {
                    return;
                }
                if (null != info) {
                    callback.show(info);
                } else {
                    callback.hide();
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                if (null != callback) {
                    callback.hide();
                }
            }
        });
    }

    /**
     * 启动配置：应答 data 的每个键写入同名偏好（布尔、整数按原类型，其余按字符串/JSON 文本）
     */
    public void loadCombinedData() {
        // Startup configuration is sent with the default INTERFACE path, and any failure or
        // non-zero code leaves the stored preferences untouched.
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getCollectionInitUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                JsonObject o = parse(result);
                if (o == null || codeOf(o) != 0 || !o.has("data") || !o.get("data").isJsonObject()) {
                    return;
                }
                for (Map.Entry<String, JsonElement> entry : o.getAsJsonObject("data").entrySet()) {
                    JsonElement v = entry.getValue();
                    if (v.isJsonNull()) {
                        continue;
                    }
                    // Each value is stored by type. For example,
                    // {"a":true,"b":3,"c":2.5,"d":"x","e":{"k":1}} stores boolean a, int b = 3,
                    // string "2.5" for c (since 2.5 ≠ 2), string "x" for d, and the text {"k":1}
                    // for e.
                    if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                        PreferenceStore.putBoolean(entry.getKey(), v.getAsBoolean());
                    } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                            && v.getAsNumber().doubleValue() == v.getAsInt()) {
                        PreferenceStore.putInt(entry.getKey(), v.getAsInt());
                    } else if (v.isJsonPrimitive()) {
                        PreferenceStore.putString(entry.getKey(), v.getAsString());
                    } else {
                        PreferenceStore.putString(entry.getKey(), v.toString());
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
            }
        });
    }

    /**
     * 凭证过期（expires_in 秒，自 timestamp 起）时刷新
     */
    public void refreshTokenIfExpired() {
        // No refresh is attempted without a valid token and a stored refresh token.
        if (!UserUtil.isTokenValid() || TextUtils.isEmpty(UserUtil.getRefreshToken())) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        // Times are in seconds. For example, timestamp 1000 with expires_in 7200 triggers a
        // refresh once the clock reaches 8200.
        if (now >= UserUtil.getExpiresInReferTimestamp() + UserUtil.getExpiresIn()) {
            refreshToken(null);
        }
    }

    /**
     * other/index/refresh_token：保存新凭证并刷新请求头
     */
    public void refreshToken(final RefreshTokenCallback callback) {
        ApiHelper.refreshToken(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                JsonObject o = parse(result);
                RefreshTokenDetail detail = null;
                // A non-zero code here does not go through onError, so a failed refresh neither
                // toasts nor clears user data. It only reports loadFailure.
                if (o != null && codeOf(o) == 0 && o.has("data") && o.get("data").isJsonObject()) {
                    detail = gson.fromJson(o.get("data"), RefreshTokenDetail.class);
                }
                if (null == detail || TextUtils.isEmpty(detail.getToken())) {
                    if (null != callback) {
                        callback.loadFailure();
                    }
                    return;
                }
                // Saves all four values before reload, so the next requests carry the new token.
                UserUtil.saveToken(detail.getToken());
                UserUtil.saveRefreshToken(detail.getRefresh_token());
                UserUtil.saveExpiresIn(detail.getExpires_in());
                UserUtil.saveExpiresInReferTimestamp(detail.getTimestamp());
                LoadServiceHelper.getInstance().reload();
                if (null != callback) {
                    callback.loadSuccess();
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                if (null != callback) {
                    callback.loadFailure();
                }
            }
        });
    }

    public void requestUserInfo(UpdateUI ui) {
        loadAccountInfo(ui);
    }

    /**
     * 账户信息：UserUtil.saveUserDetails 保存后刷新界面
     */
    public void loadAccountInfo(final UpdateUI ui) {
        // Without a valid token no request is sent and ui is never called.
        if (!UserUtil.isTokenValid()) {
            return;
        }
        ApiHelper.getAccountInfo(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                if (!succeeded(result)) {
                    return;
                }
                // saveUserDetails receives the whole body and does its own parsing.
                UserUtil.saveUserDetails(result);
                if (null != ui) {
                    ui.update();
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
            }
        });
    }

    /**
     * 集分宝数：data.jfb
     */
    public void requestJfb(String goodsId, String site, final IUpdatJfb callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // Values are joined to "" so a null argument is sent as the text "null" instead of being
        // left out.
        map.put("goods_id", "" + goodsId);
        map.put("site", "" + site);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "jfb");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                JsonObject o = parse(result);
                // The callback fires only for code 0 with a data.jfb field. Errors, missing fields
                // and transport failures produce no call, so a caller must not wait for it.
                if (o != null && codeOf(o) == 0 && o.has("data") && o.get("data").isJsonObject()
                        && o.getAsJsonObject("data").has("jfb") && null != callback) {
                    callback.updateJfb(o.getAsJsonObject("data").get("jfb").getAsFloat());
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
            }
        });
    }

    public void loadNeedPaySuccessData(HashMap<String, String> param, OrdersDetailInfo info) {
        // The caller's map is sent as given, without ApiHelper.getUserParams. The answer is only
        // checked for an error code.
        String url = UrlConfig.getInstance().getModuleActionUrl("order", "index", "need_pay_success");
        request(url, param, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void loadPaySuccessData(HashMap<String, String> param, OrdersDetailInfo info) {
        String url = UrlConfig.getInstance().getModuleActionUrl("order", "index", "pay_success");
        request(url, param, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * Fire and forget: the only visible effect is onError's toast or logout on a non-zero code.
     */
    public void addFavorite(String id) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "hws_fav_add");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void addPraise(String id) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("hws", "index", "praise");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * Posts to the same share_list/add action as addShareListWithTip, without the site field.
     */
    public void addShareList(String ids, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("ids", "" + ids);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_list", "add");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void addShareListWithTip(Object context, String ids, String site, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("ids", "" + ids);
        map.put("site", "" + site);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_list", "add");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void checkInviteCode(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "check_invite_code");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    /**
     * 私信：把 uid 加入 / 移出黑名单；能否给 uid 发私信（openim isopen），成功后刷新界面
     */
    public void addBlacklist(String uid, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        request(UrlConfig.getInstance().getBlacklistAddUrl(), map, ui, AESEnum.COMMUNITY);
    }

    public void cancelBlacklist(String uid, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        request(UrlConfig.getInstance().getBlacklistCancelUrl(), map, ui, AESEnum.COMMUNITY);
    }

    public void checkOpenim(String uid, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        request(UrlConfig.getInstance().getOpenimUrl(), map, ui, AESEnum.COMMUNITY);
    }

    public void clearShareList(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_list", "clear");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * 删除自己的帖子（帖子页、我发布的话题），同 deleteTopic
     */
    public void deletePost(Object context, String topicId, String isEssence, boolean finish) {
        deleteTopic(context, topicId, isEssence, finish);
    }

    public void deleteShareList(String site, String id, int position, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("site", "" + site);
        map.put("position", "" + position);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_list", "delete");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * 删除自己的话题：底部确认后经 ApiHelper.deleteTopic 删除，成功后发出 CommunityPostRecordEvent（帖子列表刷新），
     * finish 时关闭所在的帖子页
     */
    public void deleteTopic(Object context, final String topicId, String isEssence, final boolean finish) {
        // A context that is not an Activity throws ClassCastException here, before any dialog is
        // shown.
        final Activity activity = (Activity) context;
        BottomDialog dialog = new BottomDialog(activity);
        dialog.setMessage("是否删除这条帖子");
        dialog.setListener(new BottomDialog.OnBottomDialogListener() {
            @Override
            public void onOkClick() {
                // The delete request is sent only after OK. Cancel sends nothing.
                ApiHelper.deleteTopic(topicId, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int statusCode, String result) {
                        if (!succeeded(result)) {
                            return;
                        }
                        EventBus.getDefault().post(new CommunityPostRecordEvent());
                        // The event is posted only on code 0, and the page is closed only when
                        // asked and not already closing. Transport failure shows the network_bad
                        // toast instead.
                        if (finish && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable error, String errorBody) {
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                });
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /**
     * Sends the same fields as loadCommodityBrowse, but to the browse/fix action instead of
     * browse/add.
     */
    public void fixCommodityBrowse(int type, String site, String numIid, String id, String sellerId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "browse", "fix");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getGoodsDetailCommand(String goodsId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "goods_command");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getGoodsLink(String goodsId, String site, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("site", "" + site);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getInnerAdList(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // The three inner_ads methods differ only in the type value, "0", "1" or "2".
        map.put("type", "0");
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "inner_ads");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getInnerAdsTypeOne(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "1");
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "inner_ads");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getInnerAdsTypeTwo(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "2");
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "inner_ads");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Same jd/pro_url action as getJdTransductionChain, which sends only goods_id and from.
     */
    public void getJdLink(String goodsId, String couponUrl, String from, String materialUrl, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("coupon_url", "" + couponUrl);
        map.put("from", "" + from);
        map.put("material_url", "" + materialUrl);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "jd", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getJdTransductionChain(String goodsId, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "jd", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getPddBiJia(Object context, String goodsId, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "bijia");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getPddLink(Object context, String goodsId, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void getPddLinkByCode(Object context, String code, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("code", "" + code);
        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "pro_url_by_code");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * The answer is only checked for an error code. Nothing is stored and no screen is updated.
     */
    public void getPosterShare(String type) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "poster_share");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * Goes through respond without the gate, exactly like loadReadingArticlesPrize.
     */
    public void getReadingArticlePrize(int readType, String id, int status, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("status", "" + status);
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "reading_prize");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void init() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // Topic-module URLs are built by appending m, ac, client and v query fields to the API
        // root, rather than through getModuleActionUrl.
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=init&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, (UpdateUI) null, AESEnum.COMMUNITY);
    }

    public void loadAutoEvaluate() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "auto_evaluate");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * The listener's generic type decides whether it receives the whole envelope or only data, as
     * for every OnRespListener call here.
     */
    public void loadBaseBean(String ids, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("ids", "" + ids);
        String url = UrlConfig.getInstance().getModuleActionUrl("view", "index", "delete");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadBaseBeanAction(String id, String action, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("action", "" + action);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_list", "action");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadBaseBeanAlt(String ids, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("ids", "" + ids);
        // Batch cancel of favorites. ids is sent as one string exactly as the caller joined it.
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "batch_cancel");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadCommodityBrowse(int type, String site, String numIid, String id, String sellerId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "browse", "add");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadCouponLink(Object context, String goodsId, String couponId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("coupon_id", "" + couponId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "coupon_pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadCouponRemind() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("coupon", "index", "remind");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void loadFillInviteCode(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "fill_invite_code_status");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    /**
     * loadFreeOrder and loadFreeOrder2 hit different actions, other/free_order/index and
     * pdd/goods/auth.
     */
    public void loadFreeOrder(Object context, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "free_order", "index");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadFreeOrder2(Object context, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "auth");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadIndexOne(String id, String site, String type, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("site", "" + site);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "index_one");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadInviteInfo(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "invite_info");
        // The invite code is stored before ui.update runs, so the refreshed screen can read it.
        request(url, map, ui, AESEnum.INTERFACE, this::keepInviteCode);
    }

    public void loadInviteShare() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "invite_share");
        // The whole answer is stored under "invite_share_info" and no screen is refreshed.
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE, "invite_share_info");
    }

    public void loadInviteStatus(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "get_invite_status");
        request(url, map, ui, AESEnum.INTERFACE, this::keepInviteCode);
    }

    public void loadInviteStatusNotify(boolean notify, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // The boolean is sent as the text "true" or "false".
        map.put("notify", "" + notify);
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "get_invite_status");
        request(url, map, ui, AESEnum.INTERFACE, this::keepInviteCode);
    }

    public void loadInviteStatusQuiet(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "get_invite_status");
        request(url, map, ui, AESEnum.INTERFACE, this::keepInviteCode);
    }

    /**
     * 邀请状态、邀请信息应答的 data.invite_code 存为 "invite_code"（奖励弹窗、海报与邀请分享链接读取）
     */
    private void keepInviteCode(String result) {
        // Parses the whole body, envelope included, into InviteDetails. Without data nothing is
        // written, and a null invite_code in data is written as given.
        InviteDetails details = JsonUtil.parse(InviteDetails.class, result);
        if (details != null && details.getData() != null) {
            PreferenceStore.putString("invite_code", details.getData().getInvite_code());
        }
    }

    public void loadJyhStar(String id, String type, String flag) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        map.put("flag", "" + flag);
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "statistic");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void loadLimitBuy() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "limit_buy");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void loadLinkedAccounts(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "tb_relation", "linked");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    public void loadMessageUnread() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "unread");
        // Each unread-count request passes the whole body to MessageActivity.keepCounts after a
        // code-0 answer.
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE, MessageActivity::keepCounts); // the badges read the counts kept
    }

    public void loadMineCount(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "my_count");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadMsgShow(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "msg_show");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Same track_recent action as loadOrderTrackRecent.
     */
    public void loadOrderTrack(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("order", "index", "track_recent");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadOrderTrackRecent(OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("order", "index", "track_recent");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadPddLinkByCode(Object context, String code, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("code", "" + code);
        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "pro_url_by_code");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadReadingArticlesPrize(int readType, String id, int status, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("status", "" + status);
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "reading_prize");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void loadSettings() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "user_settings");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void loadShareData(Object context, String id, int type, int from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "share");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadShareDomain(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "domain", "share_domain");
        // The full answer is kept under "share_domain_info" before ui.update.
        request(url, map, ui, AESEnum.INTERFACE, "share_domain_info");
    }

    public void loadSignInStatus(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "get_sign_info");
        // loadSignStatus, refreshSignStatus and syncSignIn post to the same action and store under
        // the same key. Only syncSignIn adds a type.
        request(url, map, ui, AESEnum.INTERFACE, "signin_status");
    }

    public void loadSignStatus(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "get_sign_info");
        request(url, map, ui, AESEnum.INTERFACE, "signin_status");
    }

    /**
     * Shows or hides an item from the small_task answer through the ItemCallback path, the same
     * path loadItemControl uses for app_button/control.
     */
    public void loadSmallTask(String key, ItemCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("key", "" + key);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "small_task");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    /**
     * 上传日志文件：文件以 "file" 发往日志地址，应答同 request
     */
    public void loadStatus(String logPath, final OnRespListener listener) {
        // The log file goes out through uploadLogFile, without choosing an AES mode here. Its
        // answer is handled by answer exactly like the request overload.
        HashMap<String, String> map = ApiHelper.getUserParams();
        if (null != listener) {
            listener.onStart();
        }
        LoadServiceHelper.getInstance().uploadLogFile(UrlConfig.getInstance().getLogUrl(), map, logPath, answer(listener));
    }

    public void loadSuningLink(String goodsId, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("suning", "goods", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadSuningLinkData(String goodsId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        String url = UrlConfig.getInstance().getModuleActionUrl("suning", "goods", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadTaobaoBiJia(String goodsId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "bijia");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadTaobaoLink(String goodsId, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadTypeTwo(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "type_two");
        // Uses the gate, so on code 0 the callback gets onSuccess and then onRequest.
        // loadTypeTwoForced and loadTypeTwoQuiet send the identical request.
        gate(url, map, callback, AESEnum.INTERFACE);
    }

    public void loadTypeTwoForced(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "type_two");
        gate(url, map, callback, AESEnum.INTERFACE);
    }

    public void loadTypeTwoQuiet(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "type_two");
        gate(url, map, callback, AESEnum.INTERFACE);
    }

    public void loadUserStatus() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "user_status");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void loadWphLink(String goodsId, String from, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getModuleActionUrl("vop", "goods", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void loadWphTransductionChain(String goodsId, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("goods_id", "" + goodsId);
        String url = UrlConfig.getInstance().getModuleActionUrl("vop", "goods", "pro_url");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Answer handling goes through respond, so the callback gets the full status sequence.
     */
    public void notifySignIn(int type, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "notify");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void postBaseRequest(String id, String type, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("view", "index", "action");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void postSimpleRequest(String id, String type, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "simple_report");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void recordShareRecommendClick(String id) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "share_click");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void recordTipOffBuyDetail(TipOffBuyDetailInfo info) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // The object is serialised to one JSON string and sent as a single data field.
        map.put("data", JsonUtil.toJson(info));
        String url = UrlConfig.getInstance().getModuleActionUrl("tip", "index", "buy_record");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * Unrelated to refresh(UpdateUI). This one posts to topic/refresh in COMMUNITY mode, the other
     * to other/task/newbie_status.
     */
    public void refresh() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=refresh&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, (UpdateUI) null, AESEnum.COMMUNITY);
    }

    public void refresh(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "newbie_status");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    /**
     * Same my_count action as loadMineCount, but the answer is only checked for an error code.
     */
    public void refreshBaseInfo() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "my_count");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void refreshDoTask() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "task_show");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void refreshEntryData() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "entry_data");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void refreshInvite() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "get_invite_status");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE, this::keepInviteCode);
    }

    public void refreshSignStatus(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "get_sign_info");
        request(url, map, ui, AESEnum.INTERFACE, "signin_status");
    }

    public void refreshUserData() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        // These get_all_user_info variants pass the body to saveUserDetails without the token
        // check that loadAccountInfo makes first.
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE, UserUtil::saveUserDetails);
    }

    public void refreshUserData(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        request(url, map, ui, AESEnum.INTERFACE, UserUtil::saveUserDetails);
    }

    public void refreshUserInfo(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        request(url, map, ui, AESEnum.INTERFACE, UserUtil::saveUserDetails);
    }

    public void removeFavorite(String id) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "hws_fav_cancel");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void reportJyhDetail(JYHDetail detail) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("data", JsonUtil.toJson(detail));
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "report");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * reportShareClick sends the identical request.
     */
    public void reportShare(UpdateUI ui, String type) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "sign_share");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    public void reportShareClick(UpdateUI ui, String type) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "sign_share");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    public void reportShareRecommend(ShareRecommendImgInfo info) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("data", JsonUtil.toJson(info));
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "report");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void reportVideoPlay(String id) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("video", "index", "play");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void requestAdFinish(Object context, int type, String id, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "video", "finish");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void requestMessageCount() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "unread");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE, MessageActivity::keepCounts); // the badges read the counts kept
    }

    public void requestMineMessageCount() {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "message", "unread");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE, MessageActivity::keepCounts); // the badges read the counts kept
    }

    public void requestVideoVerify(Object context, int id, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "video", "verify");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Adds retry as "true" or "false" to the same verify action as the three-argument overload.
     */
    public void requestVideoVerify(Object context, int id, boolean retry, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("retry", "" + retry);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "video", "verify");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void sendCommodityInfo(CommodityInfo info) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("data", JsonUtil.toJson(info));
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "browse", "report");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    public void sendGoodsInfo(GoodsInfo info) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("data", JsonUtil.toJson(info));
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "browse", "report");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * vote sends the same request.
     */
    public void sendVote(String type, String topicId) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=vote&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, (UpdateUI) null, AESEnum.COMMUNITY);
    }

    public void shareList(Object context, int selected, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("selected", "" + selected); // 附带我的邀请码 ticked: 1
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_list", "share");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void submitWithBase(String id, String site, String type, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        map.put("site", "" + site);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("view", "index", "submit");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void syncBindState(Object context, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "tb_relation", "bind_state");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    public void syncSignIn(int type, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "get_sign_info");
        request(url, map, ui, AESEnum.INTERFACE, "signin_status");
    }

    public void updateTask(int type, UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "task_deal");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    public void updateUserInfos(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        request(url, map, ui, AESEnum.INTERFACE, UserUtil::saveUserDetails);
    }

    public void updateUserStatus(UpdateUI ui) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "user_status");
        request(url, map, ui, AESEnum.INTERFACE);
    }

    public void verifyVideo(Object context, int type, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "video", "verify");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void vote(String type, String topicId) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=vote&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, (UpdateUI) null, AESEnum.COMMUNITY);
    }

    public void voteHWS(String id) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("hws", "index", "vote");
        request(url, map, (UpdateUI) null, AESEnum.INTERFACE);
    }

    /**
     * attention, follow and followUser send this identical follow_user request.
     */
    public void addAttention(String uid, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=follow_user&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    public void addShareRecommendFavorite(String id, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "fav_add");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void attention(String uid, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=follow_user&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    public void cancelAttention(String uid, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=cancel_follow_user&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    public void cancelShareRecommendFavorite(String id, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "fav_cancel");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    /**
     * Topic favorite removal uses ac=uncollect, the same action loadAddAttention posts.
     */
    public void cancelTopicFavorite(String topicId, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=uncollect&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    /**
     * The other/task/check variants differ only in the type string. Each answer reaches the
     * callback through respond without the gate.
     */
    public void checkArticle(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "article");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkBeforeSignIn(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "sign_in");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkBeforeTask(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "task");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkBindRid(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "bind_rid");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkDailyTask(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "daily_task");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkDoTask(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "do_task");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkLimitTask(Object context, ResponseCallback callback) {
        limitTask(context, callback, false);
    }

    public void checkShake(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "shake");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkShareArticle(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "share_article");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void checkSignIn(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "sign");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "check");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void follow(String uid, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=follow_user&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    public void followUser(String uid, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=follow_user&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    public void loadAddAttention(String topicId, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=uncollect&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    /**
     * Posts ac=collect, where loadAddAttention posts ac=uncollect.
     */
    public void loadAddAttentionAlt(String topicId, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=collect&client=1&v=" + UrlConfig.getInstance().apiVersion;
        request(url, map, callback, AESEnum.COMMUNITY);
    }

    public void loadLimitTask(Object context, ResponseCallback callback) {
        limitTask(context, callback, false);
    }

    /**
     * 限时任务：应答经 LimitTaskLoadListener（缓存任务、绑定弹窗）交给回调；reload 为重新加载
     */
    private void limitTask(Object context, ResponseCallback callback, boolean reload) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "limit_task");
        // The listener gets this helper, the context cast to Context (an argument that is not a
        // Context throws here), source "1", true and the reload flag. Nothing in this method calls
        // the callback directly.
        post(url, map, AESEnum.INTERFACE, new LimitTaskLoadListener(this, (android.content.Context) context, "1", callback, true, reload));
    }

    public void refreshAfterBind(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // Same bind_state action as syncBindState, but the answer reaches a ResponseCallback
        // instead of UpdateUI.
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "tb_relation", "bind_state");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void reloadLimitTask(Object context, ResponseCallback callback) {
        limitTask(context, callback, true);
    }

    /**
     * status goes out as given, unlike loadReadingArticlesPrize, which takes an int.
     */
    public void reportReadingTask(int readType, String id, String status, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("status", "" + status);
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "reading_task");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void requestLimitTask(Object context, ResponseCallback callback) {
        limitTask(context, callback, false);
    }

    public void requestTaskConfig(Object context, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "task_config");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    public void setReadingArticleRead(int readType, String id, String status, ResponseCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("status", "" + status);
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "set_read");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    /**
     * Both share_submit methods send the caller's JSON under "json". Type one posts to the
     * favorite module and type two to the view module.
     */
    public void submitShareTypeOne(Object context, String json, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("json", "" + json);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "share_submit");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    public void submitShareTypeTwo(Object context, String json, OnRespListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("json", "" + json);
        String url = UrlConfig.getInstance().getModuleActionUrl("view", "index", "share_submit");
        request(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * The item is shown only for code 0 with an object data, and hidden for everything else,
     * transport failures included.
     */
    public void loadItemControl(String key, ItemCallback callback) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("key", "" + key);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "app_button", "control");
        request(url, map, callback, AESEnum.INTERFACE);
    }

    /**
     * 限时任务结果已取得（绑定弹窗之后继续）：交给回调（onLimitTask、onLimitTaskDetail），再 onSuccess 继续调用方的操作；来源 "3" 此时结束
     */
    public void loadLimitTask(android.content.Context context, String source, ResponseCallback callback, boolean reload, com.lorvitix.entity.LimitTaskDetail detail) {
        // With a null callback nothing happens. Otherwise onSuccess follows the two detail
        // callbacks without onRequest. For example, source "1" fires onLimitTask,
        // onLimitTaskDetail and onSuccess but leaves onFinish to a later step.
        if (null != callback) {
            callback.onLimitTask(detail);
            callback.onLimitTaskDetail(detail);
            callback.onSuccess();
            if ("3".equals(source)) {
                callback.onFinish();
            }
        }
    }
}
