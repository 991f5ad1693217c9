/*
 * Response holding a list of entities, each with four string lists: days, weeks, and user times
 * split into workday and weekend sets. All four have getters only, but the lists returned are the
 * entity's own objects, so a caller that modifies them alters the parsed data.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 获取学科配置信息
 */
public class StudentRemainConfigResponse extends BaseResponseModel {

    public List<StudentRemainEntity> getData() {
        return data;
    }

    List<StudentRemainEntity> data;

    public static class StudentRemainEntity{

        private List<String> dayList;
        private List<String> weekList;
        private List<String> workdayUserTimeList;
        private List<String> weekendUserTimeList;

        public List<String> getDayList() {
            return dayList;
        }

        public List<String> getWeekList() {
            return weekList;
        }

        public List<String> getWorkdayUserTimeList() {
            return workdayUserTimeList;
        }

        public List<String> getWeekendUserTimeList() {
            return weekendUserTimeList;
        }
    }
}
