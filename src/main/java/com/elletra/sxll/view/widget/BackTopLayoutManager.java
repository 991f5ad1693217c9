/*
 * A LinearLayoutManager with the default vertical orientation that adds nothing beyond the context
 * constructor.
 */
package com.elletra.sxll.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 列表使用的LinearLayoutManager
 */
public class BackTopLayoutManager extends LinearLayoutManager {

    public BackTopLayoutManager(Context context) {
        super(context);
    }
}
