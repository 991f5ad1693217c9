/*
 * Booking body built in one step: the constructor takes all twelve values and there are no
 * setters, so every field must be known when the object is created. Prices, days and weeks are
 * Strings and are sent exactly as given.
 */
package com.elletra.sxll.domain.request;

/**
 * 添加学生约课信息
 */
public class StudentConfigRequest {
    private String course;
    private String days;
    private String discountPrice;
    private String grade;
    private String originalPrice;
    /**
     * payment is the only int field here, unlike the String payment in WalletRechargeRequest.
     */
    private int payment;
    private String phone;
    private String realName;
    private String university;
    private String weekendConfig;
    private String weeks;
    private String workdayConfig;

    /**
     * Parameters follow the alphabetical field order and include long runs of adjacent Strings, so
     * swapping two of them, such as originalPrice and discountPrice, still compiles and sends the
     * wrong values.
     */
    public StudentConfigRequest(String course, String days, String discountPrice, String grade, String originalPrice, int payment, String phone, String realName, String university, String weekendConfig, String weeks, String workdayConfig) {
        this.course = course;
        this.days = days;
        this.discountPrice = discountPrice;
        this.grade = grade;
        this.originalPrice = originalPrice;
        this.payment = payment;
        this.phone = phone;
        this.realName = realName;
        this.university = university;
        this.weekendConfig = weekendConfig;
        this.weeks = weeks;
        this.workdayConfig = workdayConfig;
    }

    public String getCourse() {
        return course;
    }

    public String getDays() {
        return days;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getGrade() {
        return grade;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPayment() {
        return payment;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getUniversity() {
        return university;
    }

    public String getWeekendConfig() {
        return weekendConfig;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getWorkdayConfig() {
        return workdayConfig;
    }
}
