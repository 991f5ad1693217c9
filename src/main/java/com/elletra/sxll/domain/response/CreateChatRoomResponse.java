/*
 * Response for a new chat room whose data holds roomid, name, id and teachAccid, all as Strings.
 * The key is the lower-case roomid, unlike roomId in SecondLevelLessonEntity, so the two are not
 * read from the same JSON key.
 */
package com.elletra.sxll.domain.response;

/**
 * 创建聊天室
 */
public class CreateChatRoomResponse extends BaseResponseModel {

    private CreateChatRoomEntity data;

    public CreateChatRoomEntity getData() {
        return data;
    }

    public static class CreateChatRoomEntity {
        private String roomid;
        private String name;
        private String id;
        private String teachAccid;

        public String getRoomid() {
            return roomid;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getTeachAccid() {
            return teachAccid;
        }
    }
}
