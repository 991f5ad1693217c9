package com.quarilia.android_pickview_lib.listener;

/**
 * 选项监听
 */
public interface OnItemSelectedListener {
    /**
     * 选项选中
     * @param index 选项下标
     */
    public void onItemSelected(int index);
}
