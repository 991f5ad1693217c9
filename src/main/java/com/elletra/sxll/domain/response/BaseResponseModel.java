/*
 * Shared return code and message for every response; compare the code against REQUEST_SUCCESS,
 * which is 1.
 */
package com.elletra.sxll.domain.response;

public class BaseResponseModel {
    protected int retCode;
    protected String retMsg;

    public static final int REQUEST_SUCCESS = 1;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

}
