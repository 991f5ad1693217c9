/*
 * Holds the selection callback for picker dialogs. PhoneOptionsPickerDialog calls mListener when
 * the user confirms, so it must be set before then.
 */
package com.quarilia.android_pickview_lib;

import android.app.DialogFragment;

/**
 * 选项选择Dialog的基类，持有选中回调
 */
public abstract class BaseOptionsPickerDialog extends DialogFragment {

    protected OnOptionsSelectListener mListener;

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 选中回调，参数为各列选中的下标，没有的列为0
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
