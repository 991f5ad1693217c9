package com.elletra.sxll.domain.response;

/**
 * 获取每学期周数
 */
public class TermConfigResponse extends BaseResponseModel {

}
