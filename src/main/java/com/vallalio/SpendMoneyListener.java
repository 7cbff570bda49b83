package com.vallalio;

/**
 * Callback for the result of spending money.
 */
public interface SpendMoneyListener {

    /**
     * On success only remianMoney comes back, as a long.
     */
    public void spendMoneySuccess(long remianMoney);

    public void spendMoneyFailed(String message);
}
