/*
 * Immutable pair of a week label and a time string, both set once in the constructor.
 */
package com.elletra.sxll.domain.model;

public class ClassTimeEntity {

    private String week;
    private String time;

    public ClassTimeEntity(String week, String time) {
        this.week = week;
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public String getTime() {
        return time;
    }
}
