/*
 * Models the gift page JSON: success, status and msg, plus a DataBean holding paging, red-packet
 * values and five lists.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 礼物页json解析用的Bean
 */

@Data
public class GiftIndexBean {

    private boolean success;
    private int status;
    private String msg;
    private DataBean data;


    /**
     * Being static, DataBean can be created without a GiftIndexBean instance.
     */
    @Data
    public static class DataBean {

        private int nextpage;
        private int show_red_packets_info;
        private int show_red_packets_limit;
        private List<GiftGroupInfo> select_group;
        private List<GiftPriceInfo> price_where;
        private List<GiftCateInfo> raidertype;
        private List<GiftIndexRole> index_role;
        private List<GiftListBean> list;
    }
}
