/*
 * Lists term weeks as "第N周" with a start-to-end date range, and lets each row toggle its own
 * selected state when tapped.
 */
package com.elletra.sxll.view.widget;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.domain.response.TermWeekResponse;

import java.util.List;
import java.util.Locale;

public class WeeklyAdapter extends BaseQuickAdapter<TermWeekResponse.TermWeekEntity, BaseViewHolder> {

    public WeeklyAdapter(@Nullable List<TermWeekResponse.TermWeekEntity> data) {
        super(R.layout.item_weekly, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TermWeekResponse.TermWeekEntity item) {
        // The number is formatted with the default locale, so number 3 gives 第3周.
        helper.setText(R.id.item_weekly, String.format(Locale.getDefault(),"第%d周", item.getNumber()));

        final TextView timeTv = helper.getView(R.id.item_time);
        timeTv.setText(String.format("%s至%s", item.getStartTime(), item.getEndTime()));
        timeTv.setSelected(item.isSelected());

        // The flag is stored on the entity, so a recycled row shows the right state when it is
        // rebound. Rows toggle independently, so several can be selected at once.
        helper.itemView.setOnClickListener(view -> {
            item.setSelected(!item.isSelected());
            timeTv.setSelected(item.isSelected());
        });
    }
}
