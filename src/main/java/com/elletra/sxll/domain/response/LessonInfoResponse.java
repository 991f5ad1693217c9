/*
 * Response whose data groups three lists of GradeModel named gradeList, lessonList and
 * universeList, all with the same element type. The fields are declared as ArrayList rather than
 * List, so the setters accept only ArrayList instances. Getters and setters hand over the same
 * list object, so edits through a returned list change the entity.
 */
package com.elletra.sxll.domain.response;

import com.elletra.sxll.domain.model.GradeModel;

import java.util.ArrayList;

/**
 * 预约课
 */
public class LessonInfoResponse extends BaseResponseModel {

    private LessonInfoEntity data;

    public LessonInfoEntity getData() {
        return data;
    }

    public static class LessonInfoEntity{
        private ArrayList<GradeModel> gradeList;
        private ArrayList<GradeModel> lessonList;
        private ArrayList<GradeModel> universeList;

        public ArrayList<GradeModel> getGradeList() {
            return gradeList;
        }

        public void setGradeList(ArrayList<GradeModel> gradeList) {
            this.gradeList = gradeList;
        }

        public ArrayList<GradeModel> getLessonList() {
            return lessonList;
        }

        public void setLessonList(ArrayList<GradeModel> lessonList) {
            this.lessonList = lessonList;
        }

        public ArrayList<GradeModel> getUniverseList() {
            return universeList;
        }

        public void setUniverseList(ArrayList<GradeModel> universeList) {
            this.universeList = universeList;
        }
    }



}
