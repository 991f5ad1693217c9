package com.elletra.sxll.domain.response;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单, data 即调起微信支付所需的参数
 */
public class WXPayResponse extends BaseResponseModel {

    private PayEntity data;

    public PayEntity getData() {
        return data;
    }

    /**
     * Turned back into JSON for PayHelper.wechat, which reads these keys into a PayReq.
     */
    public static class PayEntity {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;
    }
}
