/*
 * Binds each class-time entity to one row of the class-time layout, writing its week and its time
 * into two text views and keeping no other state.
 */
package com.elletra.sxll.view.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.domain.model.ClassTimeEntity;

public class ClassTimeAdapter extends BaseQuickAdapter<ClassTimeEntity, BaseViewHolder> {

    public ClassTimeAdapter() {
        super(R.layout.item_class_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTimeEntity item) {
        helper.setText(R.id.item_week, item.getWeek());
        helper.setText(R.id.item_time, item.getTime());

    }
}
