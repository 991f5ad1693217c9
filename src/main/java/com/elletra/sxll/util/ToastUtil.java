/*
 * Keeps one Toast built from the application context and reuses it. Each call replaces the text
 * and shows it again, so quick repeated calls update one toast instead of queueing several.
 */
package com.elletra.sxll.util;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.elletra.sxll.common.MyApplication;

public class ToastUtil {

    private static Toast toast;

    public static void showSingleToast(CharSequence text) {
        if (toast == null)
            toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    /**
     * Same reuse for a string resource id. The first call builds the toast from the id, and later
     * calls set the text from the id.
     */
    public static void showSingleToast(@StringRes int text) {
        if (toast == null)
            toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

}
