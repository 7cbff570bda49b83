package com.vallalio;

/**
 * Callback for the result of setting the total money.
 */
public interface SetTotalMoneyListener {


    /**
     * Success hands back laeId with the total set, as a long.
     */
    public void setTotalMoneySuccessed(String laeId, long totalMoney);

    public void setTotalMoneyFailed(String err);
}
