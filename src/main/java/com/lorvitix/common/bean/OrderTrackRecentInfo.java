/*
 * Holds one order's summary: product name and picture, the status as both a code and text, a
 * preformatted time string and two int type codes. Every field has a getter and setter. The class
 * keeps no link between the status code and its text, so setting one leaves the other unchanged.
 */
package com.lorvitix.common.bean;

public class OrderTrackRecentInfo {

    /**
     * goods_name : ライオン花王 Clear Clean クリアクリーン クリアシャンプー スムースタッチ 420g 1パック スムースタッチ 清爽柔滑精华去屑洗发水420g 低刺激
     * order_state : 您的订单已提交，等待您付款
     * order_status : 800
     * order_status_str : 等待付款
     * datetime_str : 06-11 12:05
     * order_type : 3
     * platform_type : 2
     */

    private String goods_name;
    /**
     * Not in the sample above; null until set.
     */
    private String goods_pic;
    private String order_state;
    private int order_status;
    private String order_status_str;
    /**
     * Already formatted text. The sample holds month, day and time with no year, so a full date
     * cannot be rebuilt from this field alone.
     */
    private String datetime_str;
    private int order_type;
    private int platform_type;

    public String getDatetime_str() {
        return datetime_str;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getOrder_state() {
        return order_state;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public void setDatetime_str(String datetime_str) {
        this.datetime_str = datetime_str;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }
}
