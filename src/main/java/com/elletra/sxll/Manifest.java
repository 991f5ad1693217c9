/*
 * Exposes one custom permission name as a constant for code lookups.
 */
package com.elletra.sxll;

public final class Manifest{
    public static final class permission{
        public static final String RECEIVE_MSG = "com.elletra.sxll.permission.RECEIVE_MSG";
    }
}
