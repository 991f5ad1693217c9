/*
 * Paged query body with a status filter, a page number and two phone fields; fields left unset are
 * sent as 0, or left out when null under Gson's default settings.
 */
package com.elletra.sxll.domain.request;

/**
 * 选课信息查询, 学生按 studentPhone, 老师按 teacherPhone
 */
public class FirstLevelLessonRequest {
    private int status;
    private int pageNo;
    private String studentPhone;
    private String teacherPhone;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * pageNo has no getter; Gson still serialises it because it reads fields directly.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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
}
