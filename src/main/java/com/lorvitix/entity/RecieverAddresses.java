/*
 * The payload is one address object, not a list. It holds recipient name and phone, province,
 * city, area, street address and post code, all strings.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 收货地址
 */
public class RecieverAddresses extends BaseDetail<RecieverAddresses.RecieverAddress> {
    @Data
    public static class RecieverAddress {
        private String shipping_name;
        private String shipping_phone;
        private String province;
        private String city;
        private String area;
        private String shipping_address;
        private String post_code;
    }
}
