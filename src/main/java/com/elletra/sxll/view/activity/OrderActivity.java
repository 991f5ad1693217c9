/*
 * Supplies only the order screen's layout; all other behaviour comes from BaseActivity.
 */
package com.elletra.sxll.view.activity;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;

public class OrderActivity extends BaseActivity {

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_order;
    }
}
