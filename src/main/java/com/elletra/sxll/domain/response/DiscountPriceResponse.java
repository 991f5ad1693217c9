package com.elletra.sxll.domain.response;

/**
 * 获取优惠后的价格
 */
public class DiscountPriceResponse extends BaseResponseModel {

}
