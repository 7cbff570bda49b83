/*
 * Groups an int count, a more string, category entries and two CommodityInfo lists (top and list)
 * under BaseBean, using hand-written getters and setters instead of Lombok.
 */
package com.lorvitix.entity;

import java.util.List;

/**
 * 吃货Entity(非实体)
 */

public class EatDetail extends BaseBean {

    /**
     * A primitive int, so it reads 0 until setType_num is called.
     */
    private int type_num;
    private String more;
    private List<EatCategoryDetail> category;
    /**
     * The setters store the list reference they receive without copying it or checking it for
     * null, so caller and bean share one list.
     */
    private List<CommodityInfo> top;
    private List<CommodityInfo> list;

    public void setType_num(int type_num) {
        this.type_num = type_num;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setCategory(List<EatCategoryDetail> category) {
        this.category = category;
    }

    public void setTop(List<CommodityInfo> top) {
        this.top = top;
    }

    public void setList(List<CommodityInfo> list) {
        this.list = list;
    }

    public int getType_num() {
        return type_num;
    }

    public String getMore() {
        return more;
    }

    public List<EatCategoryDetail> getCategory() {
        return category;
    }

    public List<CommodityInfo> getTop() {
        return top;
    }

    public List<CommodityInfo> getList() {
        return list;
    }
}
