/*
 * Shows the details of a saved course order: initData reads the JSON stored under "success_order",
 * parses it with the shared Gson and fills the bound text views. If nothing usable is stored, the
 * views keep their layout text.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.model.CourseOrder;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.util.SPManager;

/**
 * 课程详情
 * 已选择课程详情
 */

public class CourseDetailActivity extends BaseActivity {

    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.teacher_school_tv)
    TextView teacherSchoolTv;
    @BindView(R.id.origin_price_tv)
    TextView originPriceTv;
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;
    @BindView(R.id.weeks_tv)
    TextView weeksTv;
    @BindView(R.id.course_time_tv)
    TextView courseTimeTv;

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // An empty default means a missing entry skips all filling.
        String json = SPManager.getString("success_order", "");
        if(!TextUtils.isEmpty(json)){
            CourseOrder courseOrder = Factory.getGson().fromJson(json, CourseOrder.class);
            // Guards against a parse that yields no object, e.g. stored JSON of "null".
            if(courseOrder == null){
                return;
            }
            gradeTv.setText(courseOrder.getGrade());
            subjectTv.setText(courseOrder.getSubject());
            teacherSchoolTv.setText(courseOrder.getTeacherSchool());
            originPriceTv.setText(courseOrder.getOriginPrice());
            discountPriceTv.setText(courseOrder.getDiscountPrice());
            // Both prices are drawn in red regardless of their values.
            originPriceTv.setTextColor(Color.RED);
            discountPriceTv.setTextColor(Color.RED);
            weeksTv.setText(courseOrder.getWeeklyConfig());
            // Combines weekday and weekend slots into two lines, e.g. work config A and week
            // config B give "工作日: A,\n  双休日: B".
            String courseTimeStr = "工作日: " + courseOrder.getWorkConfig() + ",\n  双休日: " + courseOrder.getWeekConfig();
            courseTimeTv.setText(courseTimeStr);
        }

    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_course_detail;
    }

    /**
     * The bundle is attached under the "bundle" extra.
     */
    public static void start(Activity activity, Bundle bundle){
        Intent intent = new Intent(activity,CourseDetailActivity.class);
        intent.putExtra("bundle",bundle);
        activity.startActivity(intent);
    }

    public static void start(Activity activity){
        Intent intent = new Intent(activity,CourseDetailActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onClickBack(){
        finish();
    }
}
