/*
 * Models a response envelope with a success flag, a status, a message and a data payload. The
 * payload nests a list of parent categories, and each parent carries its own gift categories in
 * showdata. Lombok @Data generates accessors, equals and hashCode at each level.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class GiftCateBean {

    private boolean success;
    private int status;
    private String msg;
    private DataBean data;

    /**
     * Lombok's generated equals calls canEqual on the other object, so equality holds only against
     * instances of this type.
     */
    public boolean canEqual(Object o) {
        return o instanceof GiftCateBean;
    }

    @Data
    public static class DataBean {
        private List<FatherCateInfo> list;

        public boolean canEqual(Object o) {
            return o instanceof DataBean;
        }
    }

    @Data
    public static class FatherCateInfo {
        private String id;
        private String title;
        private String sort;
        private String target_url;
        private String pic_url;
        private String order_num;
        private String click_num;
        private String show_num;
        private String contribute_num;
        private String reason;
        private String pre_content;
        private String isshow;
        private List<GiftCateInfo> showdata;

        public boolean canEqual(Object o) {
            return o instanceof FatherCateInfo;
        }
    }
}
