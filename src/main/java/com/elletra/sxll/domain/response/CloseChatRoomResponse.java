package com.elletra.sxll.domain.response;

/**
 * 关闭聊天室
 */
public class CloseChatRoomResponse extends BaseResponseModel {

}
