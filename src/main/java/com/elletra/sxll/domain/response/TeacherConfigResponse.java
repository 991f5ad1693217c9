/*
 * Response with a list of teacher entries, each a mutable bean of profile text (grade, headshot,
 * major, phone, real name, tutorial, university), a numeric id, a user id string, and schedule
 * data held as strings: separate workday and weekend configs plus a time list. Every field except
 * id is a String, so schedules arrive unparsed and any splitting is left to callers. The entry
 * type is a static, package-private nested class, while getList is public.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 获取老师配置信息
 */
public class TeacherConfigResponse extends BaseResponseModel {

    /**
     * Unlike the sibling responses, the payload field is named list rather than data.
     */
    List<TeacherConfigEntity> list;

    public List<TeacherConfigEntity> getList() {
        return list;
    }

    /**
     * Package-private, so code outside this package can call getList but cannot name this type or
     * call its getters on the elements; such code can use them only as Object.
     */
    static class TeacherConfigEntity{

        /**
         * Weekend and workday schedules are stored separately and both as raw strings; nothing in
         * this class parses or checks them.
         */
        private String weekendConfig;
        private String workdayConfig;
        private String grade;
        private String headshot;
        private long id;
        private String major;
        private String phone;
        private String realName;
        private String tutorial;
        private String university;
        /**
         * Despite the List suffix, useTimeList is a single String, not a collection.
         */
        private String useTimeList;
        private String userId;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getHeadshot() {
            return headshot;
        }

        public void setHeadshot(String headshot) {
            this.headshot = headshot;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTutorial() {
            return tutorial;
        }

        public void setTutorial(String tutorial) {
            this.tutorial = tutorial;
        }

        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public String getUseTimeList() {
            return useTimeList;
        }

        public void setUseTimeList(String useTimeList) {
            this.useTimeList = useTimeList;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWeekendConfig() {
            return weekendConfig;
        }

        public void setWeekendConfig(String weekendConfig) {
            this.weekendConfig = weekendConfig;
        }

        public String getWorkdayConfig() {
            return workdayConfig;
        }

        public void setWorkdayConfig(String workdayConfig) {
            this.workdayConfig = workdayConfig;
        }

    }
}
