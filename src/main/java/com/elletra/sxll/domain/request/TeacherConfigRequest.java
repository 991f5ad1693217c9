/*
 * Teacher registration body of twelve String fields covering identity, school, headshot and weekly
 * availability, each filled through its own setter. The class requires none of them; unset fields
 * stay null and, with Gson's default settings, are left out of the JSON.
 */
package com.elletra.sxll.domain.request;

/**
 * 添加讲师课程信息
 */
public class TeacherConfigRequest {
    private String grade;
    /**
     * Holds a String reference to the image rather than image bytes.
     */
    private String headshot;
    private String idCard;
    private String major;
    private String phone;
    private String realName;
    /**
     * studentNo and studentCard are separate fields with separate setters; filling one does not
     * fill the other.
     */
    private String studentNo;
    private String studentCard;
    private String tutorial;
    private String university;
    /**
     * weekendConfig and workdayConfig hold the two kinds of day separately; nothing here parses
     * them, so their format is whatever the server accepts.
     */
    private String weekendConfig;
    private String workdayConfig;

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

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getStudentCard() {
        return studentCard;
    }

    public void setStudentCard(String studentCard) {
        this.studentCard = studentCard;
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
