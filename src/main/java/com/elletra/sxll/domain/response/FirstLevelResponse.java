/*
 * Response holding a list of course entries, each a mutable bean of lesson, coach, schedule and
 * phone details. Gson's SerializedName annotations bind the JSON keys stuPhone and teachPhone to
 * the studentPhone and teacherPhone fields. Entries compare and hash by id alone, so sets, maps
 * and List.contains treat two entries with the same id as one even when their other fields differ.
 */
package com.elletra.sxll.domain.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取首页课程列表
 */
public class FirstLevelResponse extends BaseResponseModel {

    List<FirstLevelEntity> data;

    public List<FirstLevelEntity> getData() {
        return data;
    }

    public static class FirstLevelEntity {

        private String classes;
        private String coachImage;
        private String coachTime;
        private String days;
        /**
         * id is the only field that equals and hashCode read, so changing it on an entry already
         * stored in a hash set or map strands that entry.
         */
        private long id;
        private String lessonName;
        private int status;
        /**
         * The JSON key stuPhone fills studentPhone; renaming the Java field keeps parsing intact,
         * while changing the annotation value changes which key is read.
         */
        @SerializedName("stuPhone")
        private String studentPhone;
        /**
         * Likewise the JSON key teachPhone fills teacherPhone.
         */
        @SerializedName("teachPhone")
        private String teacherPhone;

        public String getClasses() {
            return classes;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public String getCoachImage() {
            return coachImage;
        }

        public void setCoachImage(String coachImage) {
            this.coachImage = coachImage;
        }

        public String getCoachTime() {
            return coachTime;
        }

        public void setCoachTime(String coachTime) {
            this.coachTime = coachTime;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(String teacherPhone) {
            this.teacherPhone = teacherPhone;
        }

        /**
         * Equality rests only on id: the getClass check rejects subclasses, and two entries with
         * id 7 but different lesson names are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FirstLevelEntity that = (FirstLevelEntity) o;

            return id == that.id;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same scheme
            // Long.hashCode uses; for id (1L << 32) | 1 the XOR gives 1L << 32, whose low 32 bits
            // are 0. It must keep using id alone to agree with equals.
            return (int) (id ^ (id >>> 32));
        }
    }
}
