/*
 * Response listing lesson sessions, each with ids, a coach name, start and end times, a coach
 * status and a room id. Times are Strings left for the caller to parse, and ids are longs, so they
 * must be converted where String ids are expected, as in WorkOrderRequest.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 查看二级选课信息
 */
public class SecondLevelLessonResponse extends BaseResponseModel {

    private List<SecondLevelLessonEntity> data;

    public List<SecondLevelLessonEntity> getData() {
        return data;
    }

    public static class SecondLevelLessonEntity {
        private long id;
        private long coachId;
        private String coach;
        private String startTime;
        private String endTime;
        private int coachStatus;
        private String roomId;

        public long getId() {
            return id;
        }

        public long getCoachId() {
            return coachId;
        }

        public String getCoach() {
            return coach;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getCoachStatus() {
            return coachStatus;
        }

        public String getRoomId() {
            return roomId;
        }
    }
}
