package com.elletra.sxll.domain.response;

/**
 * 订单信息查询
 */
public class OrderInfoResponse extends BaseResponseModel {

}
