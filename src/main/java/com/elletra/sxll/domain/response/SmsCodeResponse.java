package com.elletra.sxll.domain.response;

/**
 * 短信验证, data 是验证用的 token
 */
public class SmsCodeResponse extends BaseResponseModel {

    private String data;

    public String getData() {
        return data;
    }
}
