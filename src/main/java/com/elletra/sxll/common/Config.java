/*
 * Holds the test and release base URLs and a mutable debug flag that is false by default.
 */
package com.elletra.sxll.common;

public class Config {
    public static final   String TEST_URL = "http://203.0.113.10:8084/";
    public static final   String RELEASE_URL = "http://h5.app.example:8084/";
    public static  boolean isDebug = false;
}
