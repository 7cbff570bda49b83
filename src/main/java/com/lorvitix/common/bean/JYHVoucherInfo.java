/*
 * Holds one voucher entry as read-only data. Every field is private, with a getter but no setter
 * or constructor, so values arrive only through reflection (field-level JSON binding, for example)
 * and otherwise stay at Java defaults.
 */
package com.lorvitix.common.bean;

public class JYHVoucherInfo {

    /**
     * Stays 0 when unassigned, so a missing amount cannot be told apart from a zero one.
     */
    private int amount;
    private String cond_info;
    private String end_time;
    private int is_pro_url;
    private String name;
    private String pic;
    private String site_type;
    private String start_time;
    private String url;

    public int getAmount() {
        return amount;
    }

    public String getCond_info() {
        return cond_info;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_pro_url() {
        return is_pro_url;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSite_type() {
        return site_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUrl() {
        return url;
    }
}
