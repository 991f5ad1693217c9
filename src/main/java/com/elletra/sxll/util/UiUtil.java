package com.elletra.sxll.util;

import android.view.View;
import android.view.ViewGroup;

public class UiUtil {

    /**
     * Enables or disables the view and, for a group, every view inside it.
     */
    public static void setEnable(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnable(group.getChildAt(i), enable);
            }
        }
    }
}
