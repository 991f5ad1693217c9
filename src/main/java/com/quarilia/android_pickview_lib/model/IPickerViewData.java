package com.quarilia.android_pickview_lib.model;

/**
 * PickerView数据专用接口，实现此接口可替代setPicker中必须传入ArrayList<String>的限制
 * Android_PickView
 */
public interface IPickerViewData {
    /**
     * PickerView条目上需要显示的数据
     *
     * @return 要显示的数据
     */
    String getPickerViewText();
}
