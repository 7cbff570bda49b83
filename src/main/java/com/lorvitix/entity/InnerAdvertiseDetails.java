/*
 * Wraps a list of advertisement entries that are exposed mostly for reading: the outer list and
 * five of the seven entry fields have only getters.
 */
package com.lorvitix.entity;

import java.util.List;

public class InnerAdvertiseDetails {
    /**
     * No setter exists for list, so it stays null for objects built only through these methods,
     * and callers of getList must handle null.
     */
    private List<InnerAdvertiseDetail> list;

    public List<InnerAdvertiseDetail> getList() {
        return list;
    }

    /**
     * Inner, not static, so each InnerAdvertiseDetail belongs to an enclosing
     * InnerAdvertiseDetails instance.
     */
    public class InnerAdvertiseDetail {
        private String logo;
        private String other_url;
        private String show_site;
        private String title;
        private String type;
        private String url_id;
        private String url_title;

        public String getLogo() {
            return logo;
        }

        public String getOther_url() {
            return other_url;
        }

        public String getShow_site() {
            return show_site;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl_id() {
            return url_id;
        }

        public String getUrl_title() {
            return url_title;
        }

        /**
         * url_id and url_title are the only entry fields that can be changed here.
         */
        public void setUrl_id(String url_id) {
            this.url_id = url_id;
        }

        public void setUrl_title(String url_title) {
            this.url_title = url_title;
        }

    }
}
