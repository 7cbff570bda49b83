/*
 * Holds one goods record as a flat, serializable set of mutable fields, most of them strings, read
 * and written only through plain getters and setters. Some fields start with non-empty defaults
 * such as 1, "-1", "1" or true; others start as "" and the rest as null, and every one of these
 * starting values takes part in value equality. equals, hashCode and toString each read all 77
 * instance fields through their getters, so equals and hashCode must keep covering the same set,
 * or two equal records could hash differently. The methods have no required call order and share
 * no state beyond the instance's own fields.
 */
package com.lorvitix.entity;

import com.lorvitix.common.bean.GoodsPresaleInfo;

import java.io.Serializable;

/**
 * Instances are plain mutable records with the default no-argument constructor, so a caller builds
 * one and fills it field by field with setters. Because equals and hashCode depend on every field,
 * changing any field of an instance already held in a HashSet or used as a HashMap key changes its
 * hash, and later lookups for that entry will usually miss it.
 */
public class CommodityInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from deriving an id from the class shape,
     * so adding or removing fields does not by itself reject older streams. Java deserialization
     * does not run this class's field initializers, though: a field missing from the stream comes
     * back as null, 0 or false, not as the default written here. For example, num comes back as 0
     * rather than 1.
     */
    private static final long serialVersionUID = 1L;
    /**
     * String fields initialised to "" are non-null on a fresh instance, while fields with no
     * initializer, such as spare_id, start as null. equals separates the two cases, so a field set
     * to "" on one record and left null on another makes the records unequal.
     */
    private String id = "";
    private String num_iid = "";
    /**
     * No initializer, so this starts as null, unlike id and num_iid beside it. Two fresh instances
     * still compare equal, because equals treats two nulls as matching. Setting "" on one of them
     * makes them unequal.
     */
    private String spare_id;
    private String title = "";
    /**
     * Prices are kept as text, so equals compares them character by character, not as numbers.
     * "9.9" and "9.90" therefore count as different. Any parsing or formatting happens outside
     * this class.
     */
    private String price = "";
    /**
     * Starts as "" like price. A record whose promotion price was never set stays equal to another
     * unset record, but not to one where it was set to null.
     */
    private String promotion_price = "";
    private String pic = "";
    private String pro_url = "";
    private String icon_top_left = "";
    private String ispost = ""; //是否包邮
    private String site = ""; //站点
    /**
     * Defaults to 1 and is compared and hashed as a plain int. The setter stores any value,
     * including 0 or a negative number, since nothing here clamps it.
     */
    private int num = 1;// Adapter计算商品购买数量
    /**
     * Starts as the text "-1" rather than "" or null. A fresh record is therefore unequal to one
     * whose flag was set to "" or null, and a caller testing for the unset state has to compare
     * against "-1".
     */
    private String isrec = "-1"; // 是否为推荐商品
    /**
     * Shares the "-1" starting value with isrec. The two are stored, compared and hashed
     * independently, so setting one leaves the other at "-1".
     */
    private String app_isrec = "-1";
    private String is_tbk_first = "";
    private String discount;//比市场价便宜
    private String volume;//销量
    /**
     * Starts at 0, the same value the JVM would give an int with no initializer, so writing it out
     * changes nothing at run time. equals compares it directly and hashCode adds it unchanged.
     */
    private int app_goods_mode = 0; // app列表商品点击模式
    private String show_mode = "";
    private String shop_name = "";
    private String commission_cent; // 佣金
    private String show_commission_cent;
    private  String open_iid;
    /**
     * Starts at 1, unlike most int fields here, which start at 0. In hashCode this value is the
     * third term. On a fresh instance it turns the running 3540 into 208861.
     */
    private int bai_chuan_mode = 1;
    private String app_coupon_site = "";
    /**
     * Starts as the text "1". As with every other String field, equals compares the exact text, so
     * "1", " 1" and "01" are all different values.
     */
    private String no_commission = "1";
    /**
     * The only float field. equals compares it with Float.compare rather than ==. That makes NaN
     * equal to NaN, and makes 0.0f differ from -0.0f. hashCode uses Float.floatToIntBits, which
     * follows the same two rules, so equal records still hash the same.
     */
    private float special_price;
    private String app_coupon_money;
    private String goods_pic;
    private String commission_index;
    private String goods_info;
    private String pay_price;
    private String order_id;
    private String commission_other;
    /**
     * Written as false explicitly, which is also the JVM default for a boolean, so the initializer
     * has no effect at run time. It still takes part in equals and in the hash, through the 79/97
     * boolean encoding.
     */
    private boolean update_jfb = false;
    private String lm_url;
    private String view_time; // 收藏时间
    private String type;
    private int appShowC;
    /**
     * Starts false and is compared and hashed like the other booleans. Flipping it on a stored
     * instance changes its hash code.
     */
    private boolean close = false;// 收藏列表关闭
    private String price_after_coupon;//券后价
    /**
     * Starts as the text "1", while the other string flags start as "" or "-1". Callers that test
     * this value rely on that starting text unless they set it themselves.
     */
    private String is_taobao = "1";
    private int shoutao_mode;
    private String coupon_end_time_str;
    private int promotion_cent;
    private String rebate; // 预估收益
    /**
     * Starts true. Its getter is isIs_browse and its setter is set_browse, so the pair does not
     * share a single derived property name. A caller has to use these exact method names.
     */
    private boolean is_browse = true;
    private String share_rebate; // 分享赚
    /**
     * Starts at 0. It is compared and hashed as a plain int, and nothing in this class sorts by it
     * or checks its range.
     */
    private int top; // 列表排序
    private String volume_info;
    private String hits;
    private String search_id;
    private String jd_sale;
    private String schema_url;
    private String rebate_rate;
    private String rebate_rate_max;
    /**
     * An int, not a boolean, so any int value can be stored. Starts at 0, and equals compares the
     * exact number.
     */
    private int is_bijia; // 比价
    private String bijia_tip;// 优惠提示
    private String bijia_url;
    private String bijia_tip3 ;
    private String bijia_tip2;// 优惠提示
    private String bijia_url2;
    private String vip_sale;
    /**
     * Starts at 1, not 0. Like num, it comes back as 0 from a serialized stream that lacks the
     * field, because initializers do not run during deserialization.
     */
    private int from = 1;
    private String suning_sale;
    private String seller_id;
    private String vip_tip;
    /**
     * Starts false. It is part of equals and hashCode like every other field, so toggling it on a
     * record held in a hash-based collection changes that record's hash.
     */
    private boolean local_selected;
    private String promotion_price_reduce_tip;
    private String gift_id;
    private String is_show;
    private String daily_sales;
    /**
     * Object-typed field compared with its own equals and hashed with its own hashCode. Two
     * records therefore match on this field only as far as that class defines equality; without an
     * override that means the same instance. Serializing a record with a non-null value requires
     * that class to be serializable too.
     */
    private GoodsPresaleInfo pre_sale;
    private String use_pro_url;
    /**
     * Starts true, one of only two booleans here whose default is true. Those two start out
     * hashing as 79 while the others contribute 97.
     */
    private boolean canOpenDetail = true;
    /**
     * Like pre_sale, this nested object is compared and hashed through its own equals and
     * hashCode. It is also printed through its own toString inside this class's toString.
     */
    private BiJiaInfo bijia; // 比价信息
    /**
     * No initializer, so it starts as null. Being the last field, it is the final term mixed into
     * hashCode and the last value printed by toString.
     */
    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public BiJiaInfo getBijia() {
        return bijia;
    }

    public void setBijia(BiJiaInfo bijia) {
        this.bijia = bijia;
    }

    /**
     * Returns the stored flag as is, true unless a caller has changed it with the setter.
     */
    public boolean isCanOpenDetail() {
        return canOpenDetail;
    }

    public void setCanOpenDetail(boolean canOpenDetail) {
        this.canOpenDetail = canOpenDetail;
    }

    public String getUse_pro_url() {
        return use_pro_url;
    }

    public void setUse_pro_url(String use_pro_url) {
        this.use_pro_url = use_pro_url;
    }

    public GoodsPresaleInfo getPre_sale() {
        return pre_sale;
    }

    public void setPre_sale(GoodsPresaleInfo pre_sale) {
        this.pre_sale = pre_sale;
    }

    public String getDaily_sales() {
        return daily_sales;
    }

    public void setDaily_sales(String daily_sales) {
        this.daily_sales = daily_sales;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getPromotion_price_reduce_tip() {
        return promotion_price_reduce_tip;
    }

    public void setPromotion_price_reduce_tip(String promotion_price_reduce_tip) {
        this.promotion_price_reduce_tip = promotion_price_reduce_tip;
    }

    public boolean isLocal_selected() {
        return local_selected;
    }

    public void setLocal_selected(boolean local_selected) {
        this.local_selected = local_selected;
    }

    public String getVip_tip() {
        return vip_tip;
    }

    public void setVip_tip(String vip_tip) {
        this.vip_tip = vip_tip;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSuning_sale() {
        return suning_sale;
    }

    public void setSuning_sale(String suning_sale) {
        this.suning_sale = suning_sale;
    }

    public String getVip_sale() {
        return vip_sale;
    }

    public void setVip_sale(String vip_sale) {
        this.vip_sale = vip_sale;
    }

    public String getBijia_tip3() {
        return bijia_tip3;
    }

    public void setBijia_tip3(String bijia_tip3) {
        this.bijia_tip3 = bijia_tip3;
    }

    public String getBijia_tip2() {
        return bijia_tip2;
    }

    public void setBijia_tip2(String bijia_tip2) {
        this.bijia_tip2 = bijia_tip2;
    }

    public String getBijia_url2() {
        return bijia_url2;
    }

    public void setBijia_url2(String bijia_url2) {
        this.bijia_url2 = bijia_url2;
    }

    /**
     * Returns the stored int, 1 on a fresh instance and 0 on a deserialized one whose stream had
     * no value for it.
     */
    public int getFrom () {
        return from;
    }

    public void setFrom (int from) {
        this.from = from;
    }

    public String getBijia_tip() {
        return bijia_tip;
    }

    public void setBijia_tip(String bijia_tip) {
        this.bijia_tip = bijia_tip;
    }

    public String getBijia_url() {
        return bijia_url;
    }

    public void setBijia_url(String bijia_url) {
        this.bijia_url = bijia_url;
    }

    public int getIs_bijia() {
        return is_bijia;
    }

    public void setIs_bijia(int is_bijia) {
        this.is_bijia = is_bijia;
    }

    public String getRebate_rate() {
        return rebate_rate;
    }

    public void setRebate_rate(String rebate_rate) {
        this.rebate_rate = rebate_rate;
    }

    public String getRebate_rate_max() {
        return rebate_rate_max;
    }

    public void setRebate_rate_max(String rebate_rate_max) {
        this.rebate_rate_max = rebate_rate_max;
    }

    public String getJd_sale() {
        return jd_sale;
    }

    public void setJd_sale(String jd_sale) {
        this.jd_sale = jd_sale;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public void setSchema_url(String schema_url) {
        this.schema_url = schema_url;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getVolume_info() {
        return volume_info;
    }

    public void setVolume_info(String volume_info) {
        this.volume_info = volume_info;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getShare_rebate() {
        return share_rebate;
    }

    public void setShare_rebate(String share_rebate) {
        this.share_rebate = share_rebate;
    }

    public boolean isIs_browse() {
        return is_browse;
    }

    /**
     * Stores the flag under the non-standard name set_browse; isIs_browse reads the same field
     * back.
     */
    public void set_browse(boolean is_browse) {
        this.is_browse = is_browse;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public int getPromotion_cent() {
        return promotion_cent;
    }

    public void setPromotion_cent(int promotion_cent) {
        this.promotion_cent = promotion_cent;
    }

    public String getCoupon_end_time_str() {
        return coupon_end_time_str;
    }

    public void setCoupon_end_time_str(String coupon_end_time_str) {
        this.coupon_end_time_str = coupon_end_time_str;
    }

    public int getShoutao_mode() {
        return shoutao_mode;
    }

    public void setShoutao_mode(int shoutao_mode) {
        this.shoutao_mode = shoutao_mode;
    }

    public String getIs_taobao() {
        return is_taobao;
    }

    public void setIs_taobao(String is_taobao) {
        this.is_taobao = is_taobao;
    }

    public String getPrice_after_coupon() {
        return price_after_coupon;
    }

    public void setPrice_after_coupon(String price_after_coupon) {
        this.price_after_coupon = price_after_coupon;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public int getAppShowC() {
        return appShowC;
    }

    public void setAppShowC(int appShowC) {
        this.appShowC = appShowC;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }

    public String getLm_url() {
        return lm_url;
    }

    public void setLm_url(String lm_url) {
        this.lm_url = lm_url;
    }

    public boolean isUpdate_jfb() {
        return update_jfb;
    }

    public void setUpdate_jfb(boolean update_jfb) {
        this.update_jfb = update_jfb;
    }

    public String getCommission_other() {
        return commission_other;
    }

    public void setCommission_other(String commission_other) {
        this.commission_other = commission_other;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getCommission_index() {
        return commission_index;
    }

    public void setCommission_index(String commission_index) {
        this.commission_index = commission_index;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getApp_coupon_money() {
        return app_coupon_money;
    }

    public void setApp_coupon_money(String app_coupon_money) {
        this.app_coupon_money = app_coupon_money;
    }

    /**
     * Returns the raw float. Any rounding or formatting for display is left to the caller.
     */
    public float getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(float special_price) {
        this.special_price = special_price;
    }

    public String getNo_commission() {
        return no_commission;
    }

    public void setNo_commission(String no_commission) {
        this.no_commission = no_commission;
    }

    public String getApp_coupon_site() {
        return app_coupon_site;
    }

    public void setApp_coupon_site(String app_coupon_site) {
        this.app_coupon_site = app_coupon_site;
    }

    public int getBai_chuan_mode() {
        return bai_chuan_mode;
    }

    public void setBai_chuan_mode(int bai_chuan_mode) {
        this.bai_chuan_mode = bai_chuan_mode;
    }

    public String getOpen_iid() {
        return open_iid;
    }

    public void setOpen_iid(String open_iid) {
        this.open_iid = open_iid;
    }

    public String getShow_commission_cent() {
        return show_commission_cent;
    }

    public void setShow_commission_cent(String show_commission_cent) {
        this.show_commission_cent = show_commission_cent;
    }

    public String getCommission_cent() {
        return commission_cent;
    }

    public void setCommission_cent(String commission_cent) {
        this.commission_cent = commission_cent;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShow_mode() {
        return show_mode;
    }

    public void setShow_mode(String show_mode) {
        this.show_mode = show_mode;
    }

    public int getApp_goods_mode() {
        return app_goods_mode;
    }

    public void setApp_goods_mode(int app_goods_mode) {
        this.app_goods_mode = app_goods_mode;
    }

    public String getIs_tbk_first() {
        return is_tbk_first;
    }

    public void setIs_tbk_first(String is_tbk_first) {
        this.is_tbk_first = is_tbk_first;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getApp_isrec() {
        return app_isrec;
    }

    public void setApp_isrec(String app_isrec) {
        this.app_isrec = app_isrec;
    }

    public String getIsrec() {
        return isrec;
    }

    public void setIsrec(String isrec) {
        this.isrec = isrec;
    }

    public String getSpare_id() {
        return spare_id;
    }

    public void setSpare_id(String spare_id) {
        this.spare_id = spare_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPro_url() {
        return pro_url;
    }

    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }

    public String getIcon_top_left() {
        return icon_top_left;
    }

    public void setIcon_top_left(String icon_top_left) {
        this.icon_top_left = icon_top_left;
    }

    public String getIspost() {
        return ispost;
    }

    public void setIspost(String ispost) {
        this.ispost = ispost;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Returns 1 on a fresh instance, since the field's initializer sets it.
     */
    public int getNum() {
        return num;
    }

    /**
     * Stores the value as given, with no bounds check. Because the value is part of equality,
     * changing the quantity also changes the record's hash code.
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * equals calls this on the other object so a subclass can refuse equality with plain
     * instances. If a subclass overrides it to require its own type, base.equals(sub) and
     * sub.equals(base) both return false, which keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof CommodityInfo;
    }

    /**
     * Two records are equal only when every one of the 77 fields matches. The checks return false
     * at the first difference: first the 15 primitive fields, which are cheap to compare, then the
     * 62 object fields, each compared null-safely with equals.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference: equal without reading any field.
        if (o == this) return true;
        // Rejects null and any object that is not a CommodityInfo before the cast below, so the
        // cast cannot throw.
        if (!(o instanceof CommodityInfo)) return false;
        CommodityInfo other = (CommodityInfo) o;
        // Asks the other object whether it accepts this one. A subclass overriding canEqual can
        // make the comparison fail here in both directions.
        if (!other.canEqual(this)) return false;
        // Primitive fields come first because they compare by value with no null handling and no
        // method dispatch.
        if (this.getNum() != other.getNum()) return false;
        if (this.getApp_goods_mode() != other.getApp_goods_mode()) return false;
        if (this.getBai_chuan_mode() != other.getBai_chuan_mode()) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // floatToIntBits in hashCode, so the two methods agree.
        if (Float.compare(this.getSpecial_price(), other.getSpecial_price()) != 0) return false;
        if (this.isUpdate_jfb() != other.isUpdate_jfb()) return false;
        if (this.getAppShowC() != other.getAppShowC()) return false;
        if (this.isClose() != other.isClose()) return false;
        if (this.getShoutao_mode() != other.getShoutao_mode()) return false;
        if (this.getPromotion_cent() != other.getPromotion_cent()) return false;
        if (this.isIs_browse() != other.isIs_browse()) return false;
        if (this.getTop() != other.getTop()) return false;
        if (this.getIs_bijia() != other.getIs_bijia()) return false;
        if (this.getFrom() != other.getFrom()) return false;
        if (this.isLocal_selected() != other.isLocal_selected()) return false;
        if (this.isCanOpenDetail() != other.isCanOpenDetail()) return false;
        // From here each object field is read through its getter and compared null-safely. Null
        // matches only null, and a non-null value defers to its own equals.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // If this id is null, the records differ only when the other id is non-null. Otherwise
        // String.equals decides, so "" and null differ.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$num_iid = this.getNum_iid();
        final Object other$num_iid = other.getNum_iid();
        if (this$num_iid == null ? other$num_iid != null : !this$num_iid.equals(other$num_iid))
            return false;
        final Object this$spare_id = this.getSpare_id();
        final Object other$spare_id = other.getSpare_id();
        if (this$spare_id == null ? other$spare_id != null : !this$spare_id.equals(other$spare_id))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // The title must match exactly, including case and whitespace, because String.equals is
        // used.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        // Prices compare as text, so "10" and "10.0" make two records unequal.
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$promotion_price = this.getPromotion_price();
        final Object other$promotion_price = other.getPromotion_price();
        if (this$promotion_price == null ? other$promotion_price != null : !this$promotion_price.equals(other$promotion_price))
            return false;
        final Object this$pic = this.getPic();
        final Object other$pic = other.getPic();
        if (this$pic == null ? other$pic != null : !this$pic.equals(other$pic)) return false;
        final Object this$pro_url = this.getPro_url();
        final Object other$pro_url = other.getPro_url();
        if (this$pro_url == null ? other$pro_url != null : !this$pro_url.equals(other$pro_url))
            return false;
        final Object this$icon_top_left = this.getIcon_top_left();
        final Object other$icon_top_left = other.getIcon_top_left();
        if (this$icon_top_left == null ? other$icon_top_left != null : !this$icon_top_left.equals(other$icon_top_left))
            return false;
        final Object this$ispost = this.getIspost();
        final Object other$ispost = other.getIspost();
        if (this$ispost == null ? other$ispost != null : !this$ispost.equals(other$ispost))
            return false;
        final Object this$site = this.getSite();
        final Object other$site = other.getSite();
        if (this$site == null ? other$site != null : !this$site.equals(other$site)) return false;
        final Object this$isrec = this.getIsrec();
        final Object other$isrec = other.getIsrec();
        if (this$isrec == null ? other$isrec != null : !this$isrec.equals(other$isrec))
            return false;
        final Object this$app_isrec = this.getApp_isrec();
        final Object other$app_isrec = other.getApp_isrec();
        if (this$app_isrec == null ? other$app_isrec != null : !this$app_isrec.equals(other$app_isrec))
            return false;
        final Object this$discount = this.getDiscount();
        final Object other$discount = other.getDiscount();
        if (this$discount == null ? other$discount != null : !this$discount.equals(other$discount))
            return false;
        final Object this$volume = this.getVolume();
        final Object other$volume = other.getVolume();
        if (this$volume == null ? other$volume != null : !this$volume.equals(other$volume))
            return false;
        final Object this$is_tbk_first = this.getIs_tbk_first();
        final Object other$is_tbk_first = other.getIs_tbk_first();
        if (this$is_tbk_first == null ? other$is_tbk_first != null : !this$is_tbk_first.equals(other$is_tbk_first))
            return false;
        final Object this$show_mode = this.getShow_mode();
        final Object other$show_mode = other.getShow_mode();
        if (this$show_mode == null ? other$show_mode != null : !this$show_mode.equals(other$show_mode))
            return false;
        final Object this$shop_name = this.getShop_name();
        final Object other$shop_name = other.getShop_name();
        if (this$shop_name == null ? other$shop_name != null : !this$shop_name.equals(other$shop_name))
            return false;
        final Object this$commission_cent = this.getCommission_cent();
        final Object other$commission_cent = other.getCommission_cent();
        if (this$commission_cent == null ? other$commission_cent != null : !this$commission_cent.equals(other$commission_cent))
            return false;
        final Object this$show_commission_cent = this.getShow_commission_cent();
        final Object other$show_commission_cent = other.getShow_commission_cent();
        if (this$show_commission_cent == null ? other$show_commission_cent != null : !this$show_commission_cent.equals(other$show_commission_cent))
            return false;
        final Object this$open_iid = this.getOpen_iid();
        final Object other$open_iid = other.getOpen_iid();
        if (this$open_iid == null ? other$open_iid != null : !this$open_iid.equals(other$open_iid))
            return false;
        final Object this$app_coupon_site = this.getApp_coupon_site();
        final Object other$app_coupon_site = other.getApp_coupon_site();
        if (this$app_coupon_site == null ? other$app_coupon_site != null : !this$app_coupon_site.equals(other$app_coupon_site))
            return false;
        final Object this$no_commission = this.getNo_commission();
        final Object other$no_commission = other.getNo_commission();
        if (this$no_commission == null ? other$no_commission != null : !this$no_commission.equals(other$no_commission))
            return false;
        final Object this$app_coupon_money = this.getApp_coupon_money();
        final Object other$app_coupon_money = other.getApp_coupon_money();
        if (this$app_coupon_money == null ? other$app_coupon_money != null : !this$app_coupon_money.equals(other$app_coupon_money))
            return false;
        final Object this$goods_pic = this.getGoods_pic();
        final Object other$goods_pic = other.getGoods_pic();
        if (this$goods_pic == null ? other$goods_pic != null : !this$goods_pic.equals(other$goods_pic))
            return false;
        final Object this$commission_index = this.getCommission_index();
        final Object other$commission_index = other.getCommission_index();
        if (this$commission_index == null ? other$commission_index != null : !this$commission_index.equals(other$commission_index))
            return false;
        final Object this$goods_info = this.getGoods_info();
        final Object other$goods_info = other.getGoods_info();
        if (this$goods_info == null ? other$goods_info != null : !this$goods_info.equals(other$goods_info))
            return false;
        final Object this$pay_price = this.getPay_price();
        final Object other$pay_price = other.getPay_price();
        if (this$pay_price == null ? other$pay_price != null : !this$pay_price.equals(other$pay_price))
            return false;
        final Object this$order_id = this.getOrder_id();
        final Object other$order_id = other.getOrder_id();
        if (this$order_id == null ? other$order_id != null : !this$order_id.equals(other$order_id))
            return false;
        final Object this$commission_other = this.getCommission_other();
        final Object other$commission_other = other.getCommission_other();
        if (this$commission_other == null ? other$commission_other != null : !this$commission_other.equals(other$commission_other))
            return false;
        final Object this$lm_url = this.getLm_url();
        final Object other$lm_url = other.getLm_url();
        if (this$lm_url == null ? other$lm_url != null : !this$lm_url.equals(other$lm_url))
            return false;
        final Object this$view_time = this.getView_time();
        final Object other$view_time = other.getView_time();
        if (this$view_time == null ? other$view_time != null : !this$view_time.equals(other$view_time))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$price_after_coupon = this.getPrice_after_coupon();
        final Object other$price_after_coupon = other.getPrice_after_coupon();
        if (this$price_after_coupon == null ? other$price_after_coupon != null : !this$price_after_coupon.equals(other$price_after_coupon))
            return false;
        final Object this$is_taobao = this.getIs_taobao();
        final Object other$is_taobao = other.getIs_taobao();
        if (this$is_taobao == null ? other$is_taobao != null : !this$is_taobao.equals(other$is_taobao))
            return false;
        final Object this$coupon_end_time_str = this.getCoupon_end_time_str();
        final Object other$coupon_end_time_str = other.getCoupon_end_time_str();
        if (this$coupon_end_time_str == null ? other$coupon_end_time_str != null : !this$coupon_end_time_str.equals(other$coupon_end_time_str))
            return false;
        final Object this$rebate = this.getRebate();
        final Object other$rebate = other.getRebate();
        if (this$rebate == null ? other$rebate != null : !this$rebate.equals(other$rebate))
            return false;
        final Object this$share_rebate = this.getShare_rebate();
        final Object other$share_rebate = other.getShare_rebate();
        if (this$share_rebate == null ? other$share_rebate != null : !this$share_rebate.equals(other$share_rebate))
            return false;
        final Object this$volume_info = this.getVolume_info();
        final Object other$volume_info = other.getVolume_info();
        if (this$volume_info == null ? other$volume_info != null : !this$volume_info.equals(other$volume_info))
            return false;
        final Object this$hits = this.getHits();
        final Object other$hits = other.getHits();
        if (this$hits == null ? other$hits != null : !this$hits.equals(other$hits)) return false;
        final Object this$search_id = this.getSearch_id();
        final Object other$search_id = other.getSearch_id();
        if (this$search_id == null ? other$search_id != null : !this$search_id.equals(other$search_id))
            return false;
        final Object this$jd_sale = this.getJd_sale();
        final Object other$jd_sale = other.getJd_sale();
        if (this$jd_sale == null ? other$jd_sale != null : !this$jd_sale.equals(other$jd_sale))
            return false;
        final Object this$schema_url = this.getSchema_url();
        final Object other$schema_url = other.getSchema_url();
        if (this$schema_url == null ? other$schema_url != null : !this$schema_url.equals(other$schema_url))
            return false;
        final Object this$rebate_rate = this.getRebate_rate();
        final Object other$rebate_rate = other.getRebate_rate();
        if (this$rebate_rate == null ? other$rebate_rate != null : !this$rebate_rate.equals(other$rebate_rate))
            return false;
        final Object this$rebate_rate_max = this.getRebate_rate_max();
        final Object other$rebate_rate_max = other.getRebate_rate_max();
        if (this$rebate_rate_max == null ? other$rebate_rate_max != null : !this$rebate_rate_max.equals(other$rebate_rate_max))
            return false;
        final Object this$bijia_tip = this.getBijia_tip();
        final Object other$bijia_tip = other.getBijia_tip();
        if (this$bijia_tip == null ? other$bijia_tip != null : !this$bijia_tip.equals(other$bijia_tip))
            return false;
        final Object this$bijia_url = this.getBijia_url();
        final Object other$bijia_url = other.getBijia_url();
        if (this$bijia_url == null ? other$bijia_url != null : !this$bijia_url.equals(other$bijia_url))
            return false;
        final Object this$bijia_tip3 = this.getBijia_tip3();
        final Object other$bijia_tip3 = other.getBijia_tip3();
        if (this$bijia_tip3 == null ? other$bijia_tip3 != null : !this$bijia_tip3.equals(other$bijia_tip3))
            return false;
        final Object this$bijia_tip2 = this.getBijia_tip2();
        final Object other$bijia_tip2 = other.getBijia_tip2();
        if (this$bijia_tip2 == null ? other$bijia_tip2 != null : !this$bijia_tip2.equals(other$bijia_tip2))
            return false;
        final Object this$bijia_url2 = this.getBijia_url2();
        final Object other$bijia_url2 = other.getBijia_url2();
        if (this$bijia_url2 == null ? other$bijia_url2 != null : !this$bijia_url2.equals(other$bijia_url2))
            return false;
        final Object this$vip_sale = this.getVip_sale();
        final Object other$vip_sale = other.getVip_sale();
        if (this$vip_sale == null ? other$vip_sale != null : !this$vip_sale.equals(other$vip_sale))
            return false;
        final Object this$suning_sale = this.getSuning_sale();
        final Object other$suning_sale = other.getSuning_sale();
        if (this$suning_sale == null ? other$suning_sale != null : !this$suning_sale.equals(other$suning_sale))
            return false;
        final Object this$seller_id = this.getSeller_id();
        final Object other$seller_id = other.getSeller_id();
        if (this$seller_id == null ? other$seller_id != null : !this$seller_id.equals(other$seller_id))
            return false;
        final Object this$vip_tip = this.getVip_tip();
        final Object other$vip_tip = other.getVip_tip();
        if (this$vip_tip == null ? other$vip_tip != null : !this$vip_tip.equals(other$vip_tip))
            return false;
        final Object this$promotion_price_reduce_tip = this.getPromotion_price_reduce_tip();
        final Object other$promotion_price_reduce_tip = other.getPromotion_price_reduce_tip();
        if (this$promotion_price_reduce_tip == null ? other$promotion_price_reduce_tip != null : !this$promotion_price_reduce_tip.equals(other$promotion_price_reduce_tip))
            return false;
        final Object this$gift_id = this.getGift_id();
        final Object other$gift_id = other.getGift_id();
        if (this$gift_id == null ? other$gift_id != null : !this$gift_id.equals(other$gift_id))
            return false;
        final Object this$is_show = this.getIs_show();
        final Object other$is_show = other.getIs_show();
        if (this$is_show == null ? other$is_show != null : !this$is_show.equals(other$is_show))
            return false;
        final Object this$daily_sales = this.getDaily_sales();
        final Object other$daily_sales = other.getDaily_sales();
        if (this$daily_sales == null ? other$daily_sales != null : !this$daily_sales.equals(other$daily_sales))
            return false;
        final Object this$pre_sale = this.getPre_sale();
        final Object other$pre_sale = other.getPre_sale();
        // pre_sale is compared through its own class's equals, so equality here depends on how
        // that type defines it.
        if (this$pre_sale == null ? other$pre_sale != null : !this$pre_sale.equals(other$pre_sale))
            return false;
        final Object this$use_pro_url = this.getUse_pro_url();
        final Object other$use_pro_url = other.getUse_pro_url();
        if (this$use_pro_url == null ? other$use_pro_url != null : !this$use_pro_url.equals(other$use_pro_url))
            return false;
        final Object this$bijia = this.getBijia();
        final Object other$bijia = other.getBijia();
        // bijia is compared the same way, through its own class's equals.
        if (this$bijia == null ? other$bijia != null : !this$bijia.equals(other$bijia)) return false;
        final Object this$ad_code = this.getAd_code();
        final Object other$ad_code = other.getAd_code();
        if (this$ad_code == null ? other$ad_code != null : !this$ad_code.equals(other$ad_code))
            return false;
        // Reached only when all 77 fields matched. The same fields, in the same order, feed
        // hashCode.
        return true;
    }

    /**
     * Folds the same 77 fields that equals compares into one int, so equal records always get the
     * same hash. Each step multiplies the running result by 59 and adds the next field's code. int
     * overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each field's code is added. Changing it changes
        // every hash code but keeps them consistent with equals.
        final int PRIME = 59;
        // Seed of 1. On a fresh instance the first step gives 1*59 + num (1) = 60. The next gives
        // 60*59 + app_goods_mode (0) = 3540.
        int result = 1;
        // int fields are added as their raw value, so num=1 adds 1 and num=0 adds 0.
        result = result * PRIME + this.getNum();
        result = result * PRIME + this.getApp_goods_mode();
        result = result * PRIME + this.getBai_chuan_mode();
        // floatToIntBits gives one canonical bit pattern for NaN and separates 0.0f from -0.0f,
        // matching Float.compare in equals.
        result = result * PRIME + Float.floatToIntBits(this.getSpecial_price());
        // Booleans add 79 for true and 97 for false, so a flag contributes a non-zero value either
        // way.
        result = result * PRIME + (this.isUpdate_jfb() ? 79 : 97);
        result = result * PRIME + this.getAppShowC();
        result = result * PRIME + (this.isClose() ? 79 : 97);
        result = result * PRIME + this.getShoutao_mode();
        result = result * PRIME + this.getPromotion_cent();
        result = result * PRIME + (this.isIs_browse() ? 79 : 97);
        result = result * PRIME + this.getTop();
        result = result * PRIME + this.getIs_bijia();
        result = result * PRIME + this.getFrom();
        result = result * PRIME + (this.isLocal_selected() ? 79 : 97);
        result = result * PRIME + (this.isCanOpenDetail() ? 79 : 97);
        final Object $id = this.getId();
        // A null object field adds the constant 43. A non-null one adds its own hashCode, so an id
        // of "" adds String's hash of the empty text rather than 43.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $num_iid = this.getNum_iid();
        result = result * PRIME + ($num_iid == null ? 43 : $num_iid.hashCode());
        final Object $spare_id = this.getSpare_id();
        result = result * PRIME + ($spare_id == null ? 43 : $spare_id.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $promotion_price = this.getPromotion_price();
        result = result * PRIME + ($promotion_price == null ? 43 : $promotion_price.hashCode());
        final Object $pic = this.getPic();
        result = result * PRIME + ($pic == null ? 43 : $pic.hashCode());
        final Object $pro_url = this.getPro_url();
        result = result * PRIME + ($pro_url == null ? 43 : $pro_url.hashCode());
        final Object $icon_top_left = this.getIcon_top_left();
        result = result * PRIME + ($icon_top_left == null ? 43 : $icon_top_left.hashCode());
        final Object $ispost = this.getIspost();
        result = result * PRIME + ($ispost == null ? 43 : $ispost.hashCode());
        final Object $site = this.getSite();
        result = result * PRIME + ($site == null ? 43 : $site.hashCode());
        final Object $isrec = this.getIsrec();
        result = result * PRIME + ($isrec == null ? 43 : $isrec.hashCode());
        final Object $app_isrec = this.getApp_isrec();
        result = result * PRIME + ($app_isrec == null ? 43 : $app_isrec.hashCode());
        final Object $discount = this.getDiscount();
        result = result * PRIME + ($discount == null ? 43 : $discount.hashCode());
        final Object $volume = this.getVolume();
        result = result * PRIME + ($volume == null ? 43 : $volume.hashCode());
        final Object $is_tbk_first = this.getIs_tbk_first();
        result = result * PRIME + ($is_tbk_first == null ? 43 : $is_tbk_first.hashCode());
        final Object $show_mode = this.getShow_mode();
        result = result * PRIME + ($show_mode == null ? 43 : $show_mode.hashCode());
        final Object $shop_name = this.getShop_name();
        result = result * PRIME + ($shop_name == null ? 43 : $shop_name.hashCode());
        final Object $commission_cent = this.getCommission_cent();
        result = result * PRIME + ($commission_cent == null ? 43 : $commission_cent.hashCode());
        final Object $show_commission_cent = this.getShow_commission_cent();
        result = result * PRIME + ($show_commission_cent == null ? 43 : $show_commission_cent.hashCode());
        final Object $open_iid = this.getOpen_iid();
        result = result * PRIME + ($open_iid == null ? 43 : $open_iid.hashCode());
        final Object $app_coupon_site = this.getApp_coupon_site();
        result = result * PRIME + ($app_coupon_site == null ? 43 : $app_coupon_site.hashCode());
        final Object $no_commission = this.getNo_commission();
        result = result * PRIME + ($no_commission == null ? 43 : $no_commission.hashCode());
        final Object $app_coupon_money = this.getApp_coupon_money();
        result = result * PRIME + ($app_coupon_money == null ? 43 : $app_coupon_money.hashCode());
        final Object $goods_pic = this.getGoods_pic();
        result = result * PRIME + ($goods_pic == null ? 43 : $goods_pic.hashCode());
        final Object $commission_index = this.getCommission_index();
        result = result * PRIME + ($commission_index == null ? 43 : $commission_index.hashCode());
        final Object $goods_info = this.getGoods_info();
        result = result * PRIME + ($goods_info == null ? 43 : $goods_info.hashCode());
        final Object $pay_price = this.getPay_price();
        result = result * PRIME + ($pay_price == null ? 43 : $pay_price.hashCode());
        final Object $order_id = this.getOrder_id();
        result = result * PRIME + ($order_id == null ? 43 : $order_id.hashCode());
        final Object $commission_other = this.getCommission_other();
        result = result * PRIME + ($commission_other == null ? 43 : $commission_other.hashCode());
        final Object $lm_url = this.getLm_url();
        result = result * PRIME + ($lm_url == null ? 43 : $lm_url.hashCode());
        final Object $view_time = this.getView_time();
        result = result * PRIME + ($view_time == null ? 43 : $view_time.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $price_after_coupon = this.getPrice_after_coupon();
        result = result * PRIME + ($price_after_coupon == null ? 43 : $price_after_coupon.hashCode());
        final Object $is_taobao = this.getIs_taobao();
        result = result * PRIME + ($is_taobao == null ? 43 : $is_taobao.hashCode());
        final Object $coupon_end_time_str = this.getCoupon_end_time_str();
        result = result * PRIME + ($coupon_end_time_str == null ? 43 : $coupon_end_time_str.hashCode());
        final Object $rebate = this.getRebate();
        result = result * PRIME + ($rebate == null ? 43 : $rebate.hashCode());
        final Object $share_rebate = this.getShare_rebate();
        result = result * PRIME + ($share_rebate == null ? 43 : $share_rebate.hashCode());
        final Object $volume_info = this.getVolume_info();
        result = result * PRIME + ($volume_info == null ? 43 : $volume_info.hashCode());
        final Object $hits = this.getHits();
        result = result * PRIME + ($hits == null ? 43 : $hits.hashCode());
        final Object $search_id = this.getSearch_id();
        result = result * PRIME + ($search_id == null ? 43 : $search_id.hashCode());
        final Object $jd_sale = this.getJd_sale();
        result = result * PRIME + ($jd_sale == null ? 43 : $jd_sale.hashCode());
        final Object $schema_url = this.getSchema_url();
        result = result * PRIME + ($schema_url == null ? 43 : $schema_url.hashCode());
        final Object $rebate_rate = this.getRebate_rate();
        result = result * PRIME + ($rebate_rate == null ? 43 : $rebate_rate.hashCode());
        final Object $rebate_rate_max = this.getRebate_rate_max();
        result = result * PRIME + ($rebate_rate_max == null ? 43 : $rebate_rate_max.hashCode());
        final Object $bijia_tip = this.getBijia_tip();
        result = result * PRIME + ($bijia_tip == null ? 43 : $bijia_tip.hashCode());
        final Object $bijia_url = this.getBijia_url();
        result = result * PRIME + ($bijia_url == null ? 43 : $bijia_url.hashCode());
        final Object $bijia_tip3 = this.getBijia_tip3();
        result = result * PRIME + ($bijia_tip3 == null ? 43 : $bijia_tip3.hashCode());
        final Object $bijia_tip2 = this.getBijia_tip2();
        result = result * PRIME + ($bijia_tip2 == null ? 43 : $bijia_tip2.hashCode());
        final Object $bijia_url2 = this.getBijia_url2();
        result = result * PRIME + ($bijia_url2 == null ? 43 : $bijia_url2.hashCode());
        final Object $vip_sale = this.getVip_sale();
        result = result * PRIME + ($vip_sale == null ? 43 : $vip_sale.hashCode());
        final Object $suning_sale = this.getSuning_sale();
        result = result * PRIME + ($suning_sale == null ? 43 : $suning_sale.hashCode());
        final Object $seller_id = this.getSeller_id();
        result = result * PRIME + ($seller_id == null ? 43 : $seller_id.hashCode());
        final Object $vip_tip = this.getVip_tip();
        result = result * PRIME + ($vip_tip == null ? 43 : $vip_tip.hashCode());
        final Object $promotion_price_reduce_tip = this.getPromotion_price_reduce_tip();
        result = result * PRIME + ($promotion_price_reduce_tip == null ? 43 : $promotion_price_reduce_tip.hashCode());
        final Object $gift_id = this.getGift_id();
        result = result * PRIME + ($gift_id == null ? 43 : $gift_id.hashCode());
        final Object $is_show = this.getIs_show();
        result = result * PRIME + ($is_show == null ? 43 : $is_show.hashCode());
        final Object $daily_sales = this.getDaily_sales();
        result = result * PRIME + ($daily_sales == null ? 43 : $daily_sales.hashCode());
        final Object $pre_sale = this.getPre_sale();
        // pre_sale contributes its own hashCode, or 43 when null. That stays consistent with
        // equals as long as that class keeps its own equals and hashCode in agreement.
        result = result * PRIME + ($pre_sale == null ? 43 : $pre_sale.hashCode());
        final Object $use_pro_url = this.getUse_pro_url();
        result = result * PRIME + ($use_pro_url == null ? 43 : $use_pro_url.hashCode());
        final Object $bijia = this.getBijia();
        // bijia follows the same rule, adding its own hashCode or 43 when null.
        result = result * PRIME + ($bijia == null ? 43 : $bijia.hashCode());
        final Object $ad_code = this.getAd_code();
        result = result * PRIME + ($ad_code == null ? 43 : $ad_code.hashCode());
        // Returns the accumulated value after all 77 terms. Because the fields are mutable, the
        // result can differ between calls if any field changed in between.
        return result;
    }

    /**
     * Builds a one-line text form listing each of the 77 fields as name=value. It is meant for
     * logging and debugging, not for parsing back into a record.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the word null and empty strings as nothing
        // after the equals sign, so "price=" means an empty price and "price=null" means an unset
        // one. pre_sale and bijia appear through their own toString.
        return "CommodityInfo(id=" + this.getId() + ", num_iid=" + this.getNum_iid() + ", spare_id=" + this.getSpare_id() + ", title=" + this.getTitle() + ", price=" + this.getPrice() + ", promotion_price=" + this.getPromotion_price() + ", pic=" + this.getPic() + ", pro_url=" + this.getPro_url() + ", icon_top_left=" + this.getIcon_top_left() + ", ispost=" + this.getIspost() + ", site=" + this.getSite() + ", num=" + this.getNum() + ", isrec=" + this.getIsrec() + ", app_isrec=" + this.getApp_isrec() + ", discount=" + this.getDiscount() + ", volume=" + this.getVolume() + ", is_tbk_first=" + this.getIs_tbk_first() + ", app_goods_mode=" + this.getApp_goods_mode() + ", show_mode=" + this.getShow_mode() + ", shop_name=" + this.getShop_name() + ", commission_cent=" + this.getCommission_cent() + ", show_commission_cent=" + this.getShow_commission_cent() + ", open_iid=" + this.getOpen_iid() + ", bai_chuan_mode=" + this.getBai_chuan_mode() + ", app_coupon_site=" + this.getApp_coupon_site() + ", no_commission=" + this.getNo_commission() + ", special_price=" + this.getSpecial_price() + ", app_coupon_money=" + this.getApp_coupon_money() + ", goods_pic=" + this.getGoods_pic() + ", commission_index=" + this.getCommission_index() + ", goods_info=" + this.getGoods_info() + ", pay_price=" + this.getPay_price() + ", order_id=" + this.getOrder_id() + ", commission_other=" + this.getCommission_other() + ", update_jfb=" + this.isUpdate_jfb() + ", lm_url=" + this.getLm_url() + ", view_time=" + this.getView_time() + ", type=" + this.getType() + ", appShowC=" + this.getAppShowC() + ", close=" + this.isClose() + ", price_after_coupon=" + this.getPrice_after_coupon() + ", is_taobao=" + this.getIs_taobao() + ", shoutao_mode=" + this.getShoutao_mode() + ", coupon_end_time_str=" + this.getCoupon_end_time_str() + ", promotion_cent=" + this.getPromotion_cent() + ", rebate=" + this.getRebate() + ", is_browse=" + this.isIs_browse() + ", share_rebate=" + this.getShare_rebate() + ", top=" + this.getTop() + ", volume_info=" + this.getVolume_info() + ", hits=" + this.getHits() + ", search_id=" + this.getSearch_id() + ", jd_sale=" + this.getJd_sale() + ", schema_url=" + this.getSchema_url() + ", rebate_rate=" + this.getRebate_rate() + ", rebate_rate_max=" + this.getRebate_rate_max() + ", is_bijia=" + this.getIs_bijia() + ", bijia_tip=" + this.getBijia_tip() + ", bijia_url=" + this.getBijia_url() + ", bijia_tip3=" + this.getBijia_tip3() + ", bijia_tip2=" + this.getBijia_tip2() + ", bijia_url2=" + this.getBijia_url2() + ", vip_sale=" + this.getVip_sale() + ", from=" + this.getFrom() + ", suning_sale=" + this.getSuning_sale() + ", seller_id=" + this.getSeller_id() + ", vip_tip=" + this.getVip_tip() + ", local_selected=" + this.isLocal_selected() + ", promotion_price_reduce_tip=" + this.getPromotion_price_reduce_tip() + ", gift_id=" + this.getGift_id() + ", is_show=" + this.getIs_show() + ", daily_sales=" + this.getDaily_sales() + ", pre_sale=" + this.getPre_sale() + ", use_pro_url=" + this.getUse_pro_url() + ", canOpenDetail=" + this.isCanOpenDetail() + ", bijia=" + this.getBijia() + ", ad_code=" + this.getAd_code() + ")";
    }
}
