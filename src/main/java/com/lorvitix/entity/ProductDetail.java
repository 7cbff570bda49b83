/*
 * Holds one product record under a field called list, which is a single ProductDetailInfo rather
 * than a collection. The record's twelve fields are reached only through getters and setters, with
 * no conversion or validation.
 */
package com.lorvitix.entity;

public class ProductDetail {
    /**
     * Null until setList is called; getList returns the stored reference unchanged.
     */
    private ProductDetailInfo list;

    public ProductDetailInfo getList() {
        return list;
    }

    public void setList(ProductDetailInfo list) {
        this.list = list;
    }

    /**
     * Inner, not static, so an instance needs an enclosing ProductDetail, for example detail.new
     * ProductDetailInfo().
     */
    public class ProductDetailInfo {
        /**
         * activity is the only primitive field: it defaults to 0 and can never be null, while
         * every other field defaults to null.
         */
        private int activity;
        private String attribute;
        /**
         * Values such as ex_integral, ex_num, last_num, money_value and num are strings, so
         * arithmetic needs parsing first; for example, Integer.parseInt("5") gives 5, and null or
         * non-numeric text throws at that point.
         */
        private String ex_integral;
        private String ex_num;
        private String ex_rule;
        private String id;
        private String last_num;
        private String money_value;
        private String num;
        private String pic;
        private String remark;
        private String title;

        public int getActivity() {
            return activity;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getEx_integral() {
            return ex_integral;
        }

        public String getEx_num() {
            return ex_num;
        }

        public String getEx_rule() {
            return ex_rule;
        }

        public String getId() {
            return id;
        }

        public String getLast_num() {
            return last_num;
        }

        public String getMoney_value() {
            return money_value;
        }

        public String getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setEx_integral(String ex_integral) {
            this.ex_integral = ex_integral;
        }

        public void setEx_num(String ex_num) {
            this.ex_num = ex_num;
        }

        public void setEx_rule(String ex_rule) {
            this.ex_rule = ex_rule;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLast_num(String last_num) {
            this.last_num = last_num;
        }

        public void setMoney_value(String money_value) {
            this.money_value = money_value;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
