/*
 * Response whose data holds the wallet balance as a String, left for the caller to show or parse.
 */
package com.elletra.sxll.domain.response;

/**
 * 钱包余额查询
 */
public class WalletInfoResponse extends BaseResponseModel {

    private WalletInfoEntity data;

    public WalletInfoEntity getData() {
        return data;
    }

    public static class WalletInfoEntity {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
