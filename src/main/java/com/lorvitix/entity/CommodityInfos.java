/*
 * Pairs a list of commodity records with one index picture string for the group. CommodityInfo is
 * a serializable bean of product, price, coupon, commission and order-tracking fields, and its
 * getters and setters store and return values with no validation or conversion. Its fields start
 * in one of three ways: many strings begin empty, a few fields have fixed starting values, and the
 * rest keep Java defaults of null, zero or false. Callers therefore cannot treat all string
 * getters alike, because some return an empty string and others return null for an untouched
 * record.
 */
package com.lorvitix.entity;

import java.io.Serializable;
import java.util.List;

public class CommodityInfos {
    /**
     * Null until setList assigns a list.
     */
    private List<CommodityInfo> list;
    /**
     * Returned as stored by getApp_subject_indexpic, and null if never assigned.
     */
    private String app_subject_indexpic;

    public String getApp_subject_indexpic() {
        return app_subject_indexpic;
    }

    public List<CommodityInfo> getList() {
        return list;
    }

    public void setList(List<CommodityInfo> list) {
        this.list = list;
    }

    /**
     * One commodity record. The fixed serialVersionUID of 1 makes Java use this id instead of one
     * computed from the class's structure when instances are serialized.
     */
    public static class CommodityInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * These strings start empty rather than null, so their getters return an empty string
         * until a setter replaces the value, though a setter may still store null.
         */
        private String id = "";
        private String num_iid = "";
        private String title = "";
        private String price = "";
        private String promotion_price = "";
        private String pic = "";
        private String pro_url = "";
        private String icon_top_left = "";
        private String ispost = "";
        private String site = "";
        /**
         * Quantity starts at 1, so getNum reports one for a new record.
         */
        private int num = 1;
        /**
         * Both flags start as the string -1 rather than empty, so code that checks them against an
         * empty string will not match a new record.
         */
        private String isrec = "-1";
        private String app_isrec = "-1";
        private String is_tbk_first = "";
        /**
         * Starts at 0, and show_mode and shop_name below start empty like the strings above.
         */
        private int app_goods_mode = 0;
        private String show_mode = "";
        private String shop_name = "";
        /**
         * Fields from here on that have no initialiser keep Java defaults: strings are null,
         * appShowC is 0, special_price is 0.0 and both booleans are false.
         */
        private String discount;
        private String volume;
        private String spare_id;
        private int appShowC;
        private String commission_cent;//佣金比例
        private String commission_other;
        private String order_id;//订单号
        private String pay_price;//订单结算价
        private String view_time;//浏览时间
        private String type;//跟踪类型 1订单跟踪，2浏览记录
        private String show_commission_cent;//显示的佣金结果
        private String goods_info;//商品简介
        /**
         * The one later field with a set start value: a new record reports bai_chuan_mode 1 rather
         * than 0.
         */
        private int bai_chuan_mode = 1;
        private String goods_pic;//商品主图
        /**
         * Kept as a float, unlike the other prices, which are strings, so a record that was never
         * set reports 0.0 rather than null.
         */
        private float special_price;//特惠价
        private String lm_url;//淘客链接
        private String app_coupon_site;
        private String app_coupon_money;
        private String open_iid;
        private String commission_index;//参与度
        private String no_commission;
        private boolean update_jfb;
        private boolean close;

        /**
         * False for a new record, and changed only by setClose in the code shown.
         */
        public boolean isClose() {
            return close;
        }

        public void setClose(boolean close) {
            this.close = close;
        }

        public void setNo_commission(String no_commission) {
            this.no_commission = no_commission;
        }

        public int getAppShowC() {
            return appShowC;
        }

        public void setApp_coupon_site(String app_coupon_site) {
            this.app_coupon_site = app_coupon_site;
        }

        public void setAppShowC(int appShowC) {
            this.appShowC = appShowC;
        }

        public String getType() {
            return type;
        }

        public String getView_time() {
            return view_time;
        }

        public String getLm_url() {
            return lm_url;
        }

        /**
         * False for a new record until setUpdate_jfb stores true.
         */
        public boolean isUpdate_jfb() {
            return update_jfb;
        }

        public void setUpdate_jfb(boolean update_jfb) {
            this.update_jfb = update_jfb;
        }

        public String getApp_coupon_money() {
            return app_coupon_money;
        }

        public void setApp_coupon_money(String app_coupon_money) {
            this.app_coupon_money = app_coupon_money;
        }

        public String getCommission_other() {
            return commission_other;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * Returns the raw float, so a price of 9.9 may come back as a value with float rounding,
         * not the exact decimal.
         */
        public float getSpecial_price() {
            return special_price;
        }

        public void setSpecial_price(float special_price) {
            this.special_price = special_price;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getCommission_index() {
            return commission_index;
        }

        public String getGoods_info() {
            return goods_info;
        }

        public String getPay_price() {
            return pay_price;
        }

        public int getBai_chuan_mode() {
            return bai_chuan_mode;
        }

        public String getOpen_iid() {
            return open_iid;
        }

        public String getShow_commission_cent() {
            return show_commission_cent;
        }

        public String getCommission_cent() {
            return commission_cent;
        }

        public void setCommission_cent(String commission_cent) {
            this.commission_cent = commission_cent;
        }

        public String getSpare_id() {
            return spare_id;
        }

        public void setSpare_id(String spare_id) {
            this.spare_id = spare_id;
        }

        public String getShop_name() {
            return shop_name;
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

        public String getApp_isrec() {
            return app_isrec;
        }

        public void setApp_isrec(String app_isrec) {
            this.app_isrec = app_isrec;
        }

        public String getIcon_top_left() {
            return icon_top_left;
        }

        public void setIcon_top_left(String icon_top_left) {
            this.icon_top_left = icon_top_left;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIspost() {
            return ispost;
        }

        public void setIspost(String ispost) {
            this.ispost = ispost;
        }

        /**
         * Returns the string -1 until setIsrec replaces it.
         */
        public String getIsrec() {
            return isrec;
        }

        public void setIsrec(String isrec) {
            this.isrec = isrec;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPro_url() {
            return pro_url;
        }

        public void setPro_url(String pro_url) {
            this.pro_url = pro_url;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns null rather than empty when never set, because discount has no initialiser,
         * unlike price or title.
         */
        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Null for a new record, like discount.
         */
        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        /**
         * Null until setApp_coupon_site runs, because this field also has no initialiser.
         */
        public String getApp_coupon_site() {
            return app_coupon_site;
        }

        /**
         * Null unless setNo_commission has stored a value.
         */
        public String getNo_commission() {
            return no_commission;
        }
    }
}
