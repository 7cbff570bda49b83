/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that sends
 * its request when subscribed. The GET calls share the root path and choose the server action
 * through the m, op and ac query values, so callers must pass all three. The POST search calls fix
 * those values in the path and send their other inputs as form fields from a map. download takes a
 * full URL and streams the body without buffering it.
 */
package com.lorvitix.api;

import com.lorvitix.entity.GiftCateBean;
import com.lorvitix.entity.GiftCommodityDetails;
import com.lorvitix.entity.GiftCommodityShareDetails;
import com.lorvitix.entity.GiftEssenceDetails;
import com.lorvitix.entity.GiftIndexBean;
import com.lorvitix.entity.GiftSearchHotDetails;
import com.lorvitix.entity.GiftStrategyDetails;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface APIService {

    /**
     * The leading slash resolves against the host root, so any path on the base URL is dropped;
     * page is an int and is therefore sent on every call, including 0.
     */
    @GET("/?")
    Observable<GiftIndexBean> getGiftIndex(@Query("m") String module, @Query("op") String index, @Query("ac") String index1, @Query("page") int page);

    /**
     * Same query shape as the next method; the two differ only in the type the response is parsed
     * into.
     */
    @GET("/?")
    Observable<GiftCommodityDetails> getGiftIndexChoiceCommodity(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("page") int page, @Query("type") String catId);

    @GET("/?")
    Observable<GiftStrategyDetails> getGiftIndexChoiceStrategy(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("page") int page, @Query("type") String catId);

    @GET("/?")
    Observable<GiftCateBean> getGiftCategory(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("ct") String catId);

    /**
     * The six int filters are primitives, so each is always sent, even when 0; the same ten
     * parameters serve the essence and strategy calls below.
     */
    @GET("/?")
    Observable<GiftCommodityDetails> getGiftCommodity(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("ct") int catId, @Query("page") int page, @Query("role") int role, @Query("age") int age, @Query("scenes") int scenes, @Query("priceid") int priceid, @Query("rtype") int rtype);

    @GET("/?")
    Observable<GiftEssenceDetails> getGiftEssence(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("ct") int catId, @Query("page") int page, @Query("role") int role, @Query("age") int age, @Query("scenes") int scenes, @Query("priceid") int priceid, @Query("rtype") int rtype);

    @GET("/?")
    Observable<GiftStrategyDetails> getGiftStrategy(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("ct") int catId, @Query("page") int page, @Query("role") int role, @Query("age") int age, @Query("scenes") int scenes, @Query("priceid") int priceid, @Query("rtype") int rtype);

    /**
     * The item is picked by type and id; a null String here is left out of the query.
     */
    @GET("/?")
    Observable<GiftCommodityShareDetails> getGiftCommodityShare(@Query("m") String module, @Query("op") String task, @Query("ac") String index, @Query("type") String sign, @Query("id") String skuId);

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("/?m=search&op=index&ac=hot_word_yizhe")
    Observable<GiftSearchHotDetails> getGiftHotSearch(@FieldMap Map<String, String> params);

    /**
     * st=1 and st=2 pick the commodity or strategy search for the same field map.
     */
    @FormUrlEncoded
    @POST("/?m=search&op=index&ac=search_list&st=1")
    Observable<GiftCommodityDetails> getGiftSearchCommodity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/?m=search&op=index&ac=search_list&st=2")
    Observable<GiftStrategyDetails> getGiftSearchStrategy(@FieldMap Map<String, String> params);

    /**
     * The caller must read and close the returned ResponseBody, since the body is streamed and not
     * held in memory.
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

}
