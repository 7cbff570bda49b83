/*
 * Data holder for a limit task: flags, titles, prices, popup texts, links and counters, nearly all
 * kept as strings with hand-written getters and setters. Only pop_type is an int, so it reads zero
 * when unset while every other field reads null. No setter validates or converts anything, so
 * values that look numeric, such as limit_days or clear_pay_price, must be parsed by the caller.
 */
package com.lorvitix.entity;

public class LimitTaskDetail {
    /**
     * Kept as a string flag, so callers compare text rather than test a boolean.
     */
    private String is_limit;
    private String limit_title;
    private String tip_4;
    private String limit_days;
    /**
     * Paired with limit_clear_pay_price below; both are strings, so any numeric comparison between
     * them needs parsing first.
     */
    private String clear_pay_price;
    private String limit_clear_pay_price;
    private String bind_info;
    private String bind_pop_status;
    /**
     * The only primitive field: an absent value leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    private int pop_type;
    /**
     * pop_info and the numbered pop_info_1 to pop_info_4 are five separate strings, not a list, so
     * adding a sixth needs a new field plus its accessors.
     */
    private String pop_info;
    private String pop_info_1;
    private String pop_info_2;
    private String pop_info_3;
    private String pop_info_4;
    /**
     * bind_info, bind_pop_status and bind_pop_info are independent strings; nothing here keeps
     * them consistent with each other.
     */
    private String bind_pop_info;
    private String url_4;
    private String detail_url;
    /**
     * invite_times and limit_invite_times are both strings; parse them before comparing one
     * against the other.
     */
    private String invite_times;
    private String limit_invite_times;
    private String tip_info;
    private String last_time;

    public String getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(String is_limit) {
        this.is_limit = is_limit;
    }

    public String getLimit_title() {
        return limit_title;
    }

    public void setLimit_title(String limit_title) {
        this.limit_title = limit_title;
    }

    public String getTip_4() {
        return tip_4;
    }

    public void setTip_4(String tip_4) {
        this.tip_4 = tip_4;
    }

    public String getLimit_days() {
        return limit_days;
    }

    public void setLimit_days(String limit_days) {
        this.limit_days = limit_days;
    }

    public String getClear_pay_price() {
        return clear_pay_price;
    }

    public void setClear_pay_price(String clear_pay_price) {
        this.clear_pay_price = clear_pay_price;
    }

    public String getLimit_clear_pay_price() {
        return limit_clear_pay_price;
    }

    public void setLimit_clear_pay_price(String limit_clear_pay_price) {
        this.limit_clear_pay_price = limit_clear_pay_price;
    }

    public String getBind_info() {
        return bind_info;
    }

    public void setBind_info(String bind_info) {
        this.bind_info = bind_info;
    }

    public String getBind_pop_status() {
        return bind_pop_status;
    }

    public void setBind_pop_status(String bind_pop_status) {
        this.bind_pop_status = bind_pop_status;
    }

    public int getPop_type() {
        return pop_type;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public void setPop_type(int pop_type) {
        this.pop_type = pop_type;
    }

    public String getPop_info() {
        return pop_info;
    }

    public void setPop_info(String pop_info) {
        this.pop_info = pop_info;
    }

    public String getPop_info_1() {
        return pop_info_1;
    }

    public void setPop_info_1(String pop_info_1) {
        this.pop_info_1 = pop_info_1;
    }

    public String getPop_info_2() {
        return pop_info_2;
    }

    public void setPop_info_2(String pop_info_2) {
        this.pop_info_2 = pop_info_2;
    }

    public String getPop_info_3() {
        return pop_info_3;
    }

    public void setPop_info_3(String pop_info_3) {
        this.pop_info_3 = pop_info_3;
    }

    public String getPop_info_4() {
        return pop_info_4;
    }

    public void setPop_info_4(String pop_info_4) {
        this.pop_info_4 = pop_info_4;
    }

    public String getBind_pop_info() {
        return bind_pop_info;
    }

    public void setBind_pop_info(String bind_pop_info) {
        this.bind_pop_info = bind_pop_info;
    }

    public String getUrl_4() {
        return url_4;
    }

    public void setUrl_4(String url_4) {
        this.url_4 = url_4;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getInvite_times() {
        return invite_times;
    }

    public void setInvite_times(String invite_times) {
        this.invite_times = invite_times;
    }

    public String getLimit_invite_times() {
        return limit_invite_times;
    }

    public void setLimit_invite_times(String limit_invite_times) {
        this.limit_invite_times = limit_invite_times;
    }

    public String getTip_info() {
        return tip_info;
    }

    public void setTip_info(String tip_info) {
        this.tip_info = tip_info;
    }

    public String getLast_time() {
        return last_time;
    }

    /**
     * Stored verbatim; nothing parses or checks its format.
     */
    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
}
