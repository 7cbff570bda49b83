/*
 * Holds everything a product detail screen receives in one mutable bean: prices, coupon and
 * activity windows, shop scores, display flags, link and script strings, picture lists, and nested
 * objects for price comparison and presale. Each field has a plain getter and setter with no
 * validation and no derived values, so the bean can be filled in any order. Most values are
 * strings, including amounts, times and yes/no flags. Only app_coupon_money and is_favorite are
 * ints and default to 0, while unset strings, lists and nested objects read as null.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.InnerADDetails;

import java.util.List;

/**
 * 文件描述：商品详情Data
 *
 */
public class GoodsDetailData {
    /**
     * The activity window is two strings. No method parses them or checks that the start comes
     * before the end, so any such check belongs to the caller.
     */
    private String activity_end_time;//	是	string	有活动类型的 所有结束时间
    private String activity_start_time;//	是	string	有活动类型的 所有开始时间
    /**
     * The activity code is text, so tests must compare strings such as "0" rather than ints, and a
     * null value is not the same as "0".
     */
    private String activity_type;//	是	string	0无活动  1拼多多多人拼  2阿拉丁砍价  3我要投资  4阿拉丁助力  5优惠券中心  6金牌团
    /**
     * Because this is an int, an absent amount and a zero amount both read 0. Unlike the String
     * coupon fields around it, it needs no parsing.
     */
    private int app_coupon_money;//	是	int	网站优惠券面额
    private String app_coupon_site;//	是	string	网站优惠券来源链接
    /**
     * The setter stores the given list reference and the getter returns that same list, so changes
     * made through either one are seen by every holder.
     */
    private List<InnerADDetails.InnerADDetailInfos> banner_list;//	是	内部广告条信息
    /**
     * banner_pics and detail_pics read null until they are set, so a loop over either one needs a
     * null check first.
     */
    private List<String> banner_pics;//	否	轮播图地址
    /**
     * May be null. When it is present, its remaining seconds can be formatted through
     * GoodsDetailPriceRelativeInfo.getRemainTimeText; for example, 3600 seconds gives "60:00",
     * because minutes are never split into hours.
     */
    private GoodsDetailPriceRelativeInfo bijia;//	切换比价 查看接口详情
    private String comment_filter;//	是	string	评论js
    private String comment_js;//	是	string	评论js
    private String comment_url;//	是	string	评论地址
    private String commission_rate;//	否	String	app返点
    /**
     * The coupon window uses its own pair of strings, separate from the activity window, so a
     * product can have one window without the other.
     */
    private String coupon_end_time;//	是	string	有优惠券的 优惠券结束时间
    private String coupon_start_time;//	是	string	有优惠券的 优惠券开始时间
    private List<String> detail_pics;//	否	详情图？
    /**
     * An int that defaults to 0, so a bean whose value was never set reads the same as one set to
     * 0.
     */
    private int is_favorite;//	是	int	是否已收藏？
    /**
     * These show flags are strings compared as text such as "1". A null flag is neither "1" nor
     * "0" and needs its own case.
     */
    private String is_show_comment;//	是	string	1显示评论 0隐藏评论
    private String is_show_subdivision;//	是	string	1显示细分榜 0隐藏细分榜
    private String ispost;//	是	string	是否包邮
    private String jump_tip;//	是	string	跳转违背提示
    /**
     * This has the same name and type as the field in GoodsPresaleInfo, but the two are stored
     * apart, so reading one does not reflect the other.
     */
    private String kuadian_promotion_info;//	跨店满减
    private String num_iid;//	是	string	商品id
    private String pic;//	是	string	商品主图
    /**
     * Null for products that were not supplied with presale data, so check it before calling its
     * getters.
     */
    private GoodsPresaleInfo pre_sale;//	预售的商品使用
    /**
     * preedPrice is the only camelCase name among these snake_case fields, and its getter and
     * setter follow that name.
     */
    private String preedPrice;//	是	string	预估价格
    /**
     * price, price_after_coupon and promotion_price are independent strings. No method derives one
     * from another, so the after-coupon price is not recomputed when app_coupon_money changes.
     */
    private String price;//	否	string	商品元价格
    private String price_after_coupon;//	是	string	优惠券后价格
    private String pro_url;//	是	string	商品链接
    private String promotion_price;//	否	string	优惠前价格 有促销则显示该字断
    private String provcity;//	否	string	地址
    /**
     * rebate and share_rebate are stored apart, so setting one does not change the other.
     */
    private String rebate;//	是	string	返利金额
    private String seller_id;//	是	string	卖家id
    private String session_filter;//	是	string	cookie js
    private String session_js;//	是	string	cookie js
    private String share_rebate;//	是	string	分享返利
    /**
     * Each shop score sits beside a matching _str field. The pairs are independent strings, and
     * nothing keeps a score and its text in step.
     */
    private String shop_dsr_score;//	否	string	店铺dsr评分
    private String shop_dsr_str;//	店铺dsr对比信息
    private String shop_logo;//	否	string	店铺logo
    private String shop_name;//	否	string	店铺名称
    private String shop_service_score;//	否	string	店铺dsr评分
    private String shop_service_str;//	店铺dsr对比信息
    private String shop_ship_score;//	否	string	店铺dsr评分
    private String shop_ship_str;//	店铺dsr对比信息
    /**
     * The site code is text, so it is compared as a string, and an unknown or null code reaches
     * callers unchanged.
     */
    private String site;//	是	string	所属电商网站	1淘宝  2聚划算  3天猫  4京东  5拼多多
    private String spare_id;//	否	string	备用ID
    private String subdivision_id;//	是	string	有细分榜的 榜单ID
    private String subdivision_name;//	是	string	有细分榜的 榜单名称
    private String subdivision_rank;//	是	string	有细分榜的 该商品所在榜单名次
    private String tip_shop_goods;//	是	string	显示优惠券信息
    private String title;//	否	string	商品标题
    /**
     * tpwd is held here and also in GoodsDetailCommandData. These are separate objects, so filling
     * one leaves the other as it is.
     */
    private String tpwd;//	否	string	淘口令
    /**
     * This is only a stored value. No method here checks it before tpwd is used, so any such test
     * is left to the caller.
     */
    private String use_pro_url;//	否	string	用来判断是否可以生成口令的 如果此为空 淘口令多半生成不了
    private String video;//	否	string	视频链接
    private String vip_tip;//		vip提示
    private String volume;//	否	string	月销量

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public int getApp_coupon_money() {
        return app_coupon_money;
    }

    public String getApp_coupon_site() {
        return app_coupon_site;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<InnerADDetails.InnerADDetailInfos> getBanner_list() {
        return banner_list;
    }

    public List<String> getBanner_pics() {
        return banner_pics;
    }

    public GoodsDetailPriceRelativeInfo getBijia() {
        return bijia;
    }

    public String getComment_filter() {
        return comment_filter;
    }

    public String getComment_js() {
        return comment_js;
    }

    public String getComment_url() {
        return comment_url;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public List<String> getDetail_pics() {
        return detail_pics;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getIs_show_comment() {
        return is_show_comment;
    }

    public String getIs_show_subdivision() {
        return is_show_subdivision;
    }

    public String getIspost() {
        return ispost;
    }

    public String getJump_tip() {
        return jump_tip;
    }

    public String getKuadian_promotion_info() {
        return kuadian_promotion_info;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getPic() {
        return pic;
    }

    public GoodsPresaleInfo getPre_sale() {
        return pre_sale;
    }

    public String getPreedPrice() {
        return preedPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_after_coupon() {
        return price_after_coupon;
    }

    public String getPro_url() {
        return pro_url;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getRebate() {
        return rebate;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSession_filter() {
        return session_filter;
    }

    public String getSession_js() {
        return session_js;
    }

    public String getShare_rebate() {
        return share_rebate;
    }

    public String getShop_dsr_score() {
        return shop_dsr_score;
    }

    public String getShop_dsr_str() {
        return shop_dsr_str;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_service_score() {
        return shop_service_score;
    }

    public String getShop_service_str() {
        return shop_service_str;
    }

    public String getShop_ship_score() {
        return shop_ship_score;
    }

    public String getShop_ship_str() {
        return shop_ship_str;
    }

    public String getSite() {
        return site;
    }

    public String getSpare_id() {
        return spare_id;
    }

    public String getSubdivision_id() {
        return subdivision_id;
    }

    public String getSubdivision_name() {
        return subdivision_name;
    }

    public String getSubdivision_rank() {
        return subdivision_rank;
    }

    public String getTip_shop_goods() {
        return tip_shop_goods;
    }

    public String getTitle() {
        return title;
    }

    public String getTpwd() {
        return tpwd;
    }

    public String getUse_pro_url() {
        return use_pro_url;
    }

    public String getVideo() {
        return video;
    }

    public String getVip_tip() {
        return vip_tip;
    }

    public String getVolume() {
        return volume;
    }

    public void setActivity_end_time(String activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setActivity_start_time(String activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setApp_coupon_money(int app_coupon_money) {
        this.app_coupon_money = app_coupon_money;
    }

    public void setApp_coupon_site(String app_coupon_site) {
        this.app_coupon_site = app_coupon_site;
    }

    /**
     * Stores the caller's list as it is, so later changes to that list show up here.
     */
    public void setBanner_list(List<InnerADDetails.InnerADDetailInfos> banner_list) {
        this.banner_list = banner_list;
    }

    public void setBanner_pics(List<String> banner_pics) {
        this.banner_pics = banner_pics;
    }

    public void setBijia(GoodsDetailPriceRelativeInfo bijia) {
        this.bijia = bijia;
    }

    public void setComment_filter(String comment_filter) {
        this.comment_filter = comment_filter;
    }

    public void setComment_js(String comment_js) {
        this.comment_js = comment_js;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setDetail_pics(List<String> detail_pics) {
        this.detail_pics = detail_pics;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_show_comment(String is_show_comment) {
        this.is_show_comment = is_show_comment;
    }

    public void setIs_show_subdivision(String is_show_subdivision) {
        this.is_show_subdivision = is_show_subdivision;
    }

    public void setIspost(String ispost) {
        this.ispost = ispost;
    }

    public void setJump_tip(String jump_tip) {
        this.jump_tip = jump_tip;
    }

    public void setKuadian_promotion_info(String kuadian_promotion_info) {
        this.kuadian_promotion_info = kuadian_promotion_info;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPre_sale(GoodsPresaleInfo pre_sale) {
        this.pre_sale = pre_sale;
    }

    public void setPreedPrice(String preedPrice) {
        this.preedPrice = preedPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_after_coupon(String price_after_coupon) {
        this.price_after_coupon = price_after_coupon;
    }

    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSession_filter(String session_filter) {
        this.session_filter = session_filter;
    }

    public void setSession_js(String session_js) {
        this.session_js = session_js;
    }

    public void setShare_rebate(String share_rebate) {
        this.share_rebate = share_rebate;
    }

    public void setShop_dsr_score(String shop_dsr_score) {
        this.shop_dsr_score = shop_dsr_score;
    }

    public void setShop_dsr_str(String shop_dsr_str) {
        this.shop_dsr_str = shop_dsr_str;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_service_score(String shop_service_score) {
        this.shop_service_score = shop_service_score;
    }

    public void setShop_service_str(String shop_service_str) {
        this.shop_service_str = shop_service_str;
    }

    public void setShop_ship_score(String shop_ship_score) {
        this.shop_ship_score = shop_ship_score;
    }

    public void setShop_ship_str(String shop_ship_str) {
        this.shop_ship_str = shop_ship_str;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSpare_id(String spare_id) {
        this.spare_id = spare_id;
    }

    public void setSubdivision_id(String subdivision_id) {
        this.subdivision_id = subdivision_id;
    }

    public void setSubdivision_name(String subdivision_name) {
        this.subdivision_name = subdivision_name;
    }

    public void setSubdivision_rank(String subdivision_rank) {
        this.subdivision_rank = subdivision_rank;
    }

    public void setTip_shop_goods(String tip_shop_goods) {
        this.tip_shop_goods = tip_shop_goods;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }

    public void setUse_pro_url(String use_pro_url) {
        this.use_pro_url = use_pro_url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVip_tip(String vip_tip) {
        this.vip_tip = vip_tip;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
