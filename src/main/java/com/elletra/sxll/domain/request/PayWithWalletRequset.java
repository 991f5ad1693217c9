/*
 * Wallet payment body pairing an order number with the payment password; the password is stored as
 * given, with no hashing in this class.
 */
package com.elletra.sxll.domain.request;

/**
 * 钱包支付
 */
public class PayWithWalletRequset {
    private String orderNo;
    private String password;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
