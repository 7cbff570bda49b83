/*
 * Wraps a list of gift bag entries whose five string fields sit behind plain getters and setters
 * with no checks.
 */
package com.lorvitix.entity;

import java.util.List;

public class GiftBagInfos {
    private List<GiftBagInfo> list;

    public List<GiftBagInfo> getList() {
        return list;
    }

    public void setList(List<GiftBagInfo> list) {
        this.list = list;
    }

    /**
     * GiftBagInfo is an inner, not static, class, so each instance needs an enclosing
     * GiftBagInfos, as in outer.new GiftBagInfo(); creating one without an outer instance will not
     * compile.
     */
    public class GiftBagInfo {
        private String code;
        /**
         * start and end are kept as raw strings; nothing here parses or compares them, so any
         * ordering check is left to callers.
         */
        private String end;
        private String pic_url;
        private String start;
        private String title;

        public String getCode() {
            return code;
        }

        public String getEnd() {
            return end;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
