/*
 * Exposes a lesson record's course icon as a string value.
 */
package com.elletra.sxll.view.widget;

public interface ILessonRecord {

    String getCourseIcon();
}
