/*
 * Builds a weekly course timetable: the user picks days from a seven-item picker, then a start and
 * end time in 15-minute steps, and the activity returns the result to its caller. Days fall into
 * two kinds: the labels mapped to 6 and 7 share one range (mSelectWeekTime), and the other five
 * share another (mSelectWorkTime). Only the first day picked of each kind opens the time picker;
 * later picks of that kind reuse the stored range. The adapter keeps at most one entry per day
 * label, and handleConfirm turns its entries, both ranges and both slot counts into a
 * CourseSelectConfig extra.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.crazysunj.itemdecoration.linear.LinearLayoutDividerItemDecoration;
import com.quarilia.android_pickview_lib.PhoneOptionsPickerDialog;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.common.constant.ActivityConstant;
import com.elletra.sxll.domain.model.ClassTimeEntity;
import com.elletra.sxll.view.widget.ClassTimeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseTimeActivity extends BaseActivity {

    @BindView(R.id.course_time_list)
    RecyclerView mCourseTimeList;

    /**
     * Rows shown in mCourseTimeList; each entry pairs a day label with its range text, and
     * addAdapter keeps the labels unique.
     */
    private ClassTimeAdapter mAdapter;
    /**
     * Range shared by the five days not mapped to 6 or 7, stored as "start至end" with HH:mm:ss
     * times. It is null until the first such day gets a time, and it goes back to null when the
     * list empties or is cleared.
     */
    private String mSelectWorkTime;
    /**
     * Number of 15-minute slots in mSelectWorkTime; for example, 16:00:00 to 17:30:00 gives 6.
     */
    private int mSelectWorkTimeCount;
    /**
     * Same as mSelectWorkTime but for the labels mapped to 6 and 7; mSelectWeekTimeCount holds its
     * slot count.
     */
    private String mSelectWeekTime;
    private int mSelectWeekTimeCount;

    /**
     * Opens this screen for a result; handleConfirm answers with
     * CourseSelectActivity.RESULT_CODE_COURSE_TIME and a "courseSelectConfig" extra.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CourseTimeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_course_time;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ClassTimeAdapter();
        // Tapping a row removes it. Stored ranges are dropped only when the list becomes empty, so
        // removing every weekday row while a weekend row remains keeps the old weekday range for
        // the next weekday pick.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.remove(position);
            if (mAdapter.getData().size() == 0) {
                mSelectWorkTime = null;
                mSelectWorkTimeCount = 0;
                mSelectWeekTime = null;
                mSelectWeekTimeCount = 0;
            }
        });

        // Draws divider lines between rows, inset 15 on the left.
        mCourseTimeList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(getResources().getColor(R.color.color_line))
                .setLeftMargin(15)
                .build());
        mCourseTimeList.setLayoutManager(new LinearLayoutManager(this));
        mCourseTimeList.setAdapter(mAdapter);
    }

    @OnClick(R.id.course_time_back)
    public void handleBack(View view) {
        finish();
    }

    @OnClick(R.id.course_time_clear)
    public void handleClear(View view) {
        // Passes null to setNewData and resets both ranges and counts, so the next pick of either
        // kind asks for a time again.
        mAdapter.setNewData(null);
        mSelectWorkTime = null;
        mSelectWorkTimeCount = 0;
        mSelectWeekTime = null;
        mSelectWeekTimeCount = 0;
    }

    @OnClick(R.id.course_time_add)
    public void handleAdd(View view) {
        showWeekDialog();
    }

    @OnClick(R.id.course_time_confirm)
    public void handleConfirm(View view) {
        Intent intent = new Intent();
        List<ClassTimeEntity> data = mAdapter.getData();
        if (data.isEmpty()) {
            // With no entries, every string is empty and every count is zero.
            intent.putExtra("courseSelectConfig", new ActivityConstant.CourseSelectConfig("", "", "", 0, 0, 0, 0, 0));
        } else {
            String weekendConfig = TextUtils.isEmpty(mSelectWeekTime) ? "" : mSelectWeekTime;
            String workdayConfig = TextUtils.isEmpty(mSelectWorkTime) ? "" : mSelectWorkTime;
            // Turns "09:00:00至10:30:00" into "09:00:00,10:30:00"; a kind with no stored range
            // stays an empty string.
            weekendConfig = weekendConfig.replace("至", ",");
            workdayConfig = workdayConfig.replace("至", ",");
            ActivityConstant.CourseSelectConfig courseSelectConfig = getCourseSelectConfig(data, weekendConfig, workdayConfig);
            intent.putExtra("courseSelectConfig", courseSelectConfig);
        }

        // The result code is RESULT_CODE_COURSE_TIME (1), not RESULT_OK.
        setResult(CourseSelectActivity.RESULT_CODE_COURSE_TIME, intent);
        finish();
    }

    /**
     * Collects the day numbers in list order and counts each kind. For example, entries for 周一, 周三
     * and 周六 give the day list "1,3,6", weekendDayCount 1, workdayCount 2 and totalCount 3. The
     * arguments go to CourseSelectConfig in this order: weekend range, workday range, day list,
     * weekend day count, weekend slot count, workday day count, workday slot count, total.
     */
    private ActivityConstant.CourseSelectConfig getCourseSelectConfig(List<ClassTimeEntity> data, String weekendConfig, String workdayConfig) {
        StringBuilder weekday = new StringBuilder();
        int weekendDayCount = 0;
        for (ClassTimeEntity item : data) {
            String week = item.getWeek();
            int day = getDay(week);
            weekday.append(day).append(",");
            if (day == 6 || day == 7) {
                weekendDayCount++;
            }
        }

        // Drops the trailing comma. data must be non-empty, which handleConfirm checks before
        // calling.
        weekday = new StringBuilder(weekday.substring(0, weekday.length() - 1));
        int totalCount = data.size();
        int workdayCount = totalCount - weekendDayCount;
        return new ActivityConstant.CourseSelectConfig(weekendConfig, workdayConfig,
                weekday.toString(), weekendDayCount, mSelectWeekTimeCount, workdayCount,
                mSelectWorkTimeCount, totalCount);
    }

    /**
     * Inserts or replaces: an existing entry with the same day label is overwritten in place, and
     * otherwise a new one is appended, so a day never appears twice.
     */
    private void addAdapter(String week, String select) {
        List<ClassTimeEntity> data = mAdapter.getData();
        int index = -1;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ClassTimeEntity entity = data.get(i);
            if (week.equals(entity.getWeek())) {
                index = i;
                break;
            }
        }

        if (index < 0) {
            mAdapter.addData(new ClassTimeEntity(week, select));
        } else {
            mAdapter.setData(index, new ClassTimeEntity(week, select));
        }
    }

    private void showWeekDialog() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("周一");
        list.add("周二");
        list.add("周三");
        list.add("周四");
        list.add("周五");
        list.add("周六");
        list.add("周日");
        PhoneOptionsPickerDialog dialog = PhoneOptionsPickerDialog.newInstance(new Bundle(), list);
        // options1 indexes into list, so these labels must match the ones getDay switches on.
        dialog.setOnoptionsSelectListener((options1, option2, options3) -> {
            String week = list.get(options1);
            // A day whose kind already has a range is added at once with that range; otherwise the
            // time picker opens first.
            boolean isWeek = "周六".equals(week) || "周日".equals(week);
            if (isWeek) {
                if (TextUtils.isEmpty(mSelectWeekTime)) {
                    showTimeDialog(week, true);
                } else {
                    addAdapter(week, mSelectWeekTime);
                }
            } else {
                if (TextUtils.isEmpty(mSelectWorkTime)) {
                    showTimeDialog(week, false);
                } else {
                    addAdapter(week, mSelectWorkTime);
                }
            }
        });

        dialog.show(getFragmentManager(), "WeekDialog");
    }

    private void showTimeDialog(final String week, final boolean isWeek) {
        final ArrayList<String> startList = new ArrayList<>();
        final ArrayList<ArrayList<String>> endList = new ArrayList<>();
        // The start list begins at 09:00 for the days mapped to 6 and 7 and at 16:00 for the
        // others; both end at 21:00.
        int hour = isWeek ? 9 : 16;
        int minute = 0;
        // Steps 15 minutes from hour:00 up to 20:45, wrapping minute from 60 to 0 and advancing
        // the hour. Starting from 9, this yields 48 times, and appending 21:00:00 makes 49 in all.
        for (int i = hour; i < 21; ) {
            String time = String.format(Locale.getDefault(), "%02d:%02d:00", i, minute);
            startList.add(time);
            minute += 15;
            if (minute == 60) {
                i++;
                minute = 0;
            }
        }

        startList.add("21:00:00");
        int size = startList.size();
        // Each start at index i gets ends from index i+3 on, so a range is at least 45 minutes:
        // 09:00:00 can end no earlier than 09:45:00. The starts at 20:30 and 20:45 get empty
        // lists.
        for (int i = 0; i < size - 1; i++) {
            ArrayList<String> ends = new ArrayList<>();
            for (int j = i + 3; j < size; j++) {
                ends.add(startList.get(j));
            }

            endList.add(ends);
        }

        // Removes 21:00, 20:45 and 20:30 from the starts, last index first so the earlier indices
        // stay valid. This leaves 20:15 as the latest start, with 21:00 as its only end; endList
        // keeps two trailing empty lists that no remaining start index reaches.
        startList.remove(size - 1);
        startList.remove(size - 2);
        startList.remove(size - 3);

        Bundle bundle = new Bundle();
        bundle.putString("LABEL_FIRST", "开始时间");
        bundle.putString("LABEL_SECOND", "结束时间");
        bundle.putInt("TEXT_SIZE", 16);

        PhoneOptionsPickerDialog dialog = PhoneOptionsPickerDialog.newInstance(bundle, startList, endList);
        dialog.setOnoptionsSelectListener((options1, optionSecond, optionThird) -> {
            String startTime = startList.get(options1);
            // options1 indexes both lists, which still line up because every trimmed entry was at
            // the end.
            String endTime = endList.get(options1).get(optionSecond);
            String selectTime = String.format("%s至%s", startTime, endTime);
            // Both times parse onto the same date, so their difference is the length of the range
            // in milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            long start = 0;
            long end = 0;
            try {
                start = sdf.parse(startTime).getTime();
                end = sdf.parse(endTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the slot count becomes 0, while the range text is still
                // stored.
                start = 0;
                end = 0;
            }

            // Count of 15-minute slots in the selected range
            if (isWeek) {
                this.mSelectWeekTime = selectTime;
                // Divides by 900000 ms; for example, 09:00:00 to 10:30:00 is 5400000 ms, giving 6.
                this.mSelectWeekTimeCount = (int) ((end - start) / (60 * 1000 * 15));
            } else {
                this.mSelectWorkTime = selectTime;
                this.mSelectWorkTimeCount = (int) ((end - start) / (60 * 1000 * 15));
            }

            // The range is stored before addAdapter runs, so later picks of this kind reuse it
            // without the dialog.
            addAdapter(week, selectTime);
        });
        dialog.show(getFragmentManager(), "TimeDialog");
    }

    /**
     * Maps day labels to 1–7 in picker order; any other string falls to default and gives 1.
     */
    private int getDay(String week) {
        switch (week) {
            case "周一":
            default:
                return 1;
            case "周二":
                return 2;
            case "周三":
                return 3;
            case "周四":
                return 4;
            case "周五":
                return 5;
            case "周六":
                return 6;
            case "周日":
                return 7;
        }
    }
}
