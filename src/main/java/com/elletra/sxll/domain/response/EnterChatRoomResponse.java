/*
 * Response whose data holds one entity exposing a single firstTime string, kept as text; both
 * levels offer getters only, with no setters.
 */
package com.elletra.sxll.domain.response;

/**
 * 进入聊天室
 */
public class EnterChatRoomResponse extends BaseResponseModel {

    private EnterChatRoomEntity data;

    public EnterChatRoomEntity getData() {
        return data;
    }

    public static class EnterChatRoomEntity {
        private String firstTime;

        public String getFirstTime() {
            return firstTime;
        }
    }
}
