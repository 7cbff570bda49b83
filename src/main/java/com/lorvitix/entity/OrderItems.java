/*
 * Wraps a list of sort entries, each with three string fields behind getters and setters.
 */
package com.lorvitix.entity;

import java.util.List;

public class OrderItems {
    private List<OrderItem> list;

    public List<OrderItem> getList() {
        return list;
    }

    public void setList(List<OrderItem> list) {
        this.list = list;
    }

    public static class OrderItem {
        /**
         * Fields start as empty strings, so an entry that was never filled returns "" rather than
         * null; a setter passed null still stores null.
         */
        private String sort = "";
        private String sort_id = "";
        private String sort_name = "";

        public String getSort() {
            return sort;
        }

        public String getSort_id() {
            return sort_id;
        }

        public String getSort_name() {
            return sort_name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public void setSort_name(String sort_name) {
            this.sort_name = sort_name;
        }

    }
}
