/*
 * Lists first-level lessons, showing each one's coach image, a phone number, time, days and name.
 * Tapping a row opens the second-level lesson screen with the lesson's id, status, name and coach
 * image. The ended-course entry is used when status is 2, and the setup entry otherwise. The rows
 * can be replaced from a set or a list, or emptied in place.
 */
package com.elletra.sxll.view.widget;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.domain.response.FirstLevelResponse;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.view.activity.SecondLevelLessonActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LessonAdapter extends BaseQuickAdapter<FirstLevelResponse.FirstLevelEntity, BaseViewHolder> {

    public LessonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstLevelResponse.FirstLevelEntity item) {
        ImageView courseIcon = helper.getView(R.id.course_icon);
        // The Glide request is scoped to the adapter's context.
        GlideApp.with(mContext)
                .load(item.getCoachImage())
                .centerCrop()
                .into(courseIcon);

        String studentMobile = item.getStudentPhone();
        String teacherMobile = item.getTeacherPhone();
        // The label shows a number only when exactly one is non-empty. When both or neither are
        // present, it is emptied, so a recycled row keeps no other lesson's number.
        if (TextUtils.isEmpty(studentMobile) && !TextUtils.isEmpty(teacherMobile)) {
            helper.setText(R.id.phone, "老师手机号：" + teacherMobile);
        } else if (!TextUtils.isEmpty(studentMobile) && TextUtils.isEmpty(teacherMobile)) {
            helper.setText(R.id.phone, "学生手机号：" + studentMobile);
        } else {
            helper.setText(R.id.phone, "");
        }

        helper.setText(R.id.start_course_time, item.getCoachTime())
                .setText(R.id.start_course_data, item.getDays())
                .setText(R.id.course_name, item.getLessonName());

        helper.itemView.setOnClickListener(v -> {
            // Status 2 goes to startCourseEnd, and any other value, including unknown ones, goes
            // to startWithSetup.
            if (item.getStatus() == 2) {
                //课程已结束
                SecondLevelLessonActivity.startCourseEnd(mContext, item.getId(), item.getStatus(), item.getLessonName(), item.getCoachImage());
            } else {
                //课程未结束
                SecondLevelLessonActivity.startWithSetup(mContext, item.getId(), item.getStatus(), item.getLessonName(), item.getCoachImage());
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    public void setData(Set<FirstLevelResponse.FirstLevelEntity> data) {
        if (data != null) {
            ArrayList<FirstLevelResponse.FirstLevelEntity> listData = new ArrayList<>();
            // The set is copied into a new list, so row order follows the set's iteration order. A
            // null set leaves the current rows untouched.
            listData.addAll(data);
            mData = listData;
            notifyDataSetChanged();
        }

    }

    public void reload(List<FirstLevelResponse.FirstLevelEntity> data) {
        if (data == null) {
            return ;
        }
        // The adapter takes the caller's list itself, so later changes to it, including clearData,
        // affect both sides.
        mData = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        // The list is emptied in place with no redraw requested, so callers must notify the
        // adapter afterwards for the rows to disappear.
        if (mData != null) {
            mData.clear();
        }
    }
}
