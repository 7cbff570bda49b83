/*
 * Holds a list of display entries, each a flat set of string fields read and written through plain
 * getters and setters, with no validation or conversion. The outer class only wraps the list. Each
 * entry is a static nested class, so it can be created without an outer instance.
 */
package com.lorvitix.entity;

import java.util.List;

public class DynamicDetails {
    /**
     * Starts null until setList is called, and getList hands back the same reference that was
     * stored, so changes made through it are seen by every holder.
     */
    private List<DynamicDetail> list;

    public List<DynamicDetail> getList() {
        return list;
    }

    public void setList(List<DynamicDetail> list) {
        this.list = list;
    }

    public static class DynamicDetail {
        private String description;
        /**
         * ispop and isshow are strings, not booleans, so any check on them compares text and must
         * allow for null.
         */
        private String ispop;
        private String isshow;
        private String logo;
        private String logo2;
        private String logo3;
        private String pop_content;
        private String title;
        private String url;
        private String youmengEvent;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIspop() {
            return ispop;
        }

        public void setIspop(String ispop) {
            this.ispop = ispop;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo2() {
            return logo2;
        }

        public void setLogo2(String logo2) {
            this.logo2 = logo2;
        }

        /**
         * logo3 has a getter but no setter, so it reads null for every entry built only through
         * these methods.
         */
        public String getLogo3() {
            return logo3;
        }

        public String getPop_content() {
            return pop_content;
        }

        public void setPop_content(String pop_content) {
            this.pop_content = pop_content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getYoumengEvent() {
            return youmengEvent;
        }

        public void setYoumengEvent(String youmengEvent) {
            this.youmengEvent = youmengEvent;
        }
    }
}
