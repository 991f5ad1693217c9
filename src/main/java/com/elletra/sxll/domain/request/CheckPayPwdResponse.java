/*
 * Adds a single string data field to the common fields of BaseResponseModel.
 */
package com.elletra.sxll.domain.request;

import com.elletra.sxll.domain.response.BaseResponseModel;

/**
 * 查询是否设置过支付密码: data "1" 已设置, "-10086" 未设置
 */
public class CheckPayPwdResponse extends BaseResponseModel {

    private String data;

    public String getData() {
        return data;
    }
}
