package com.quarilia.android_pickview_lib.adapter;

/**
 * 滚轮Adapter
 */
public interface WheelAdapter<T> {

    /**
     * 获得元素数目
     */
    int getItemsCount();

    /**
     * 获得指定索引的元素
     */
    T getItem(int index);

    /**
     * 返回指定元素的索引
     */
    int indexOf(T o);
}
