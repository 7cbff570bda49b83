/*
 * Describes offer wall settings: a list of entries, each with a name, show flag, rule, JFQType and
 * resource id, plus one info block holding a message and a color. Only type and resId have
 * setters, so those two can be changed on an entry after it is filled.
 */
package com.lorvitix.entity;

import com.lorvitix.enumerate.JFQType;

import java.util.List;

/**
 * 积分墙控制详情
 */
public class OfferWallControlInfos {

    private List<OfferWallControl> list;
    /**
     * A single message block for the whole wall, separate from the per-entry list.
     */
    private OfferWallInfo info;

    public List<OfferWallControl> getList() {
        return list;
    }

    public OfferWallInfo getInfo() {
        return info;
    }


    public static class OfferWallInfo {
        private String msg;
        /**
         * Color kept as an int rather than a string.
         */
        private int color;

        public String getMsg() {
            return msg;
        }

        public int getColor() {
            return color;
        }
    }

    /**
     * 积分墙控制详情各项详情
     *
     */
    public static class OfferWallControl {
        private String name;//名称
        /**
         * A string flag, so callers compare its raw value rather than testing a boolean.
         */
        private String isshow;//是否显示
        private String rule;
        private JFQType type;//类型
        /**
         * Has a setter, so it can be assigned after the entry is created.
         */
        private int resId;

        public String getName() {
            return name;
        }

        public String getIsshow() {
            return isshow;
        }

        public String getRule() {
            return rule;
        }

        public JFQType getType() {
            return type;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setType(JFQType type) {
            this.type = type;
        }

    }
}
