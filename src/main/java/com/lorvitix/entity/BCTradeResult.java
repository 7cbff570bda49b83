/*
 * Lists the orders paid successfully in a trade; the field is public and is also exposed through
 * plain accessors.
 */
package com.lorvitix.entity;

import java.util.List;

/**
 * BC交易结果
 */
public class BCTradeResult {
    public List<String> paySuccessOrders;

    public List<String> getPaySuccessOrders() {
        return paySuccessOrders;
    }

    public void setPaySuccessOrders(List<String> paySuccessOrders) {
        this.paySuccessOrders = paySuccessOrders;
    }
}
