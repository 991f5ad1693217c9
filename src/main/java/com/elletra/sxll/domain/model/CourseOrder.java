/*
 * Mutable bean describing a course order: subject, grade, teacher school, class time, prices,
 * payment and several schedule config strings. Every field is a String, prices included, so a
 * caller must parse them before doing any arithmetic.
 */
package com.elletra.sxll.domain.model;

public class CourseOrder {
    private String subject;
    private String grade;
    private String dayConfig;
    /**
     * Prices are kept as text exactly as supplied, and nothing here checks that they parse as
     * numbers.
     */
    private String discountPrice;
    private String originPrice;
    private String payment;
    private String teacherSchool;
    private String classTime;
    /**
     * weekConfig, weeklyConfig and workConfig are three separate fields with similar names, and
     * each has its own getter and setter below.
     */
    private String weekConfig;
    private String weeklyConfig;
    private String workConfig;

    /**
     * Leaves every field null until the setters are called.
     */
    public CourseOrder() {
    }

    /**
     * Takes all eleven fields in declaration order. Every parameter is a String, so a misplaced
     * argument still compiles; for example, swapping discountPrice and originPrice would store the
     * two prices crosswise with no error.
     */
    public CourseOrder(String subject, String grade, String dayConfig, String discountPrice, String originPrice, String payment, String teacherSchool, String classTime, String weekConfig, String weeklyConfig, String workConfig) {
        this.subject = subject;
        this.grade = grade;
        this.dayConfig = dayConfig;
        this.discountPrice = discountPrice;
        this.originPrice = originPrice;
        this.payment = payment;
        this.teacherSchool = teacherSchool;
        this.classTime = classTime;
        this.weekConfig = weekConfig;
        this.weeklyConfig = weeklyConfig;
        this.workConfig = workConfig;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDayConfig() {
        return dayConfig;
    }

    public void setDayConfig(String dayConfig) {
        this.dayConfig = dayConfig;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getTeacherSchool() {
        return teacherSchool;
    }

    public void setTeacherSchool(String teacherSchool) {
        this.teacherSchool = teacherSchool;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public String getWeekConfig() {
        return weekConfig;
    }

    public void setWeekConfig(String weekConfig) {
        this.weekConfig = weekConfig;
    }

    public String getWeeklyConfig() {
        return weeklyConfig;
    }

    public void setWeeklyConfig(String weeklyConfig) {
        this.weeklyConfig = weeklyConfig;
    }

    public String getWorkConfig() {
        return workConfig;
    }

    public void setWorkConfig(String workConfig) {
        this.workConfig = workConfig;
    }
}
