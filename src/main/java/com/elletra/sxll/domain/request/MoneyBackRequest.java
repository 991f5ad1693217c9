/*
 * Withdrawal body naming the target account, the amount and the platform. amount is a String, so
 * the value goes out exactly as given, with no rounding or validation in this class.
 */
package com.elletra.sxll.domain.request;

/**
 * 提现
 */
public class MoneyBackRequest {
    private String account;
    private String amount;
    private String plantForm;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPlantForm() {
        return plantForm;
    }

    public void setPlantForm(String plantForm) {
        this.plantForm = plantForm;
    }
}
