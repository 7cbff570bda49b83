/*
 * Read-only navigation entry: eight private fields, each with a getter and none with a setter.
 */
package com.lorvitix.common.bean;

public class JdIndexTypeInfo {

    /**
     * evoke :
     * id : 1
     * logo : JD_config/HotSaleType1-1.png
     * pop_info :
     * title : 品牌免息购
     * url_type : 3
     * you_meng : %1%1
     */

    private String evoke;
    /**
     * The only int field; url_type stays a String even though its sample value is numeric.
     */
    private int id;
    private String logo;
    private String pop_info;
    private String title;
    /**
     * Not listed in the sample above; like the other strings, it is null until assigned.
     */
    private String url;
    private String url_type;
    private String you_meng;

    public String getEvoke() {
        return evoke;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getPop_info() {
        return pop_info;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public String getYou_meng() {
        return you_meng;
    }
}
