/*
 * Mutable request bean of twelve string fields holding the inputs of a price lookup: coach,
 * coupon, discount, grade, quarter, university, and weekday and weekend day and count settings.
 * The constructor fills ten of them, and days and quarter stay null unless set through their
 * setters.
 */
package com.elletra.sxll.domain.request;

public class PriceDetailRequest {
    private String coach;
    private String coupon;
    /**
     * Not set by the constructor; stays null until setDays is called.
     */
    private String days;
    private String discount;
    private String grade;
    /**
     * Also left null by the constructor; only setQuarter assigns it.
     */
    private String quarter;
    private String university;
    private String weekend;
    /**
     * Counts are held as text like the other fields, e.g. "2" rather than 2, and nothing here
     * checks that they are numbers.
     */
    private String weekendCount;
    private String weeks;
    private String workday;
    private String workdayCount;

    /**
     * The parameter order differs from the field order: discount comes right after coupon, and
     * days and quarter are absent. All parameters are Strings, so a misordered call, such as
     * passing weekendCount where weekend is expected, compiles and silently stores the wrong
     * values.
     */
    public PriceDetailRequest(String coach, String coupon, String discount, String grade, String university, String weekend, String weekendCount, String weeks, String workday, String workdayCount) {
        this.coach = coach;
        this.coupon = coupon;
        this.discount = discount;
        this.grade = grade;
        this.university = university;
        this.weekend = weekend;
        this.weekendCount = weekendCount;
        this.weeks = weeks;
        this.workday = workday;
        this.workdayCount = workdayCount;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public String getWeekendCount() {
        return weekendCount;
    }

    public void setWeekendCount(String weekendCount) {
        this.weekendCount = weekendCount;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getWorkday() {
        return workday;
    }

    public void setWorkday(String workday) {
        this.workday = workday;
    }

    public String getWorkdayCount() {
        return workdayCount;
    }

    public void setWorkdayCount(String workdayCount) {
        this.workdayCount = workdayCount;
    }
}
