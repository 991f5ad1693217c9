/*
 * Hosts a teaching page with two tabbed pager pages, selected lessons and completed lessons, plus
 * two buttons whose visibility depends on the user type and teacher-qualification state.
 * initWidget creates the page fragments and links the tabs to the pager. onViewCreated sets a
 * pager adapter built on the child fragment manager, which reads pages from the list and labels
 * from the titles array in the same index order. initData sets the buttons from values stored in
 * SPManager. onResume then uses the stored review state and a server query to relabel or hide the
 * qualification button.
 */
package com.elletra.sxll.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.TeacherQueResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.activity.CourseSelectActivity;
import com.elletra.sxll.view.activity.TeacherConfigActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教学Fragment（教学介绍）
 */
public class TeachFragment extends Fragment {
    @BindView(R.id.tablayout) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @BindView(R.id.get_teacher_qualification) TextView getTeacherQua;
    @BindView(R.id.select_lesson) TextView selectLesson;

    /**
     * Pages in pager order. Index 0 must match titles[0] and index 1 must match titles[1].
     */
    private List<Fragment> fragments;

    /**
     * The length must be at least the page count, since getPageTitle indexes this array with every
     * position below getCount().
     */
    private final String[] titles = { "已选课程", "结束课程"};


    /**
     * Created once per instance, so the list exists before initWidget adds the pages.
     */
    public TeachFragment() {
        fragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teach;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        SelectedLessonFragment selected = new SelectedLessonFragment();
        CompletedLessonFragment completed = new CompletedLessonFragment();
        fragments.add(selected);
        fragments.add(completed);


        // 设置viewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pages belong to this fragment's child manager, a new one each time MainActivity adds
        // this fragment again, so the kept pager gets an adapter on the current one every time.
        MPageAdapter mPageAdapter = new MPageAdapter(getChildFragmentManager());
        // Titles are given to the adapter before setAdapter, so a title request from the pager or
        // tabs never reads a null array.
        mPageAdapter.setPageTitle(titles);
        viewPager.setAdapter(mPageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // Both reads default to -1 when a key is absent. With no stored type, neither button
        // changes. With type 1 and no stored qualification, qua is -1, which is not 1, so the
        // qualification button shows.
        int qua = SPManager.getInt("teacher-qualification", -1);
        int type = SPManager.getInt("user_type", -1);

        if (type == 1){
            selectLesson.setVisibility(View.GONE);
            if (qua != 1){
                getTeacherQua.setVisibility(View.VISIBLE);
            }
        }
    }

    // 页面可见
    @Override
    public void onResume() {
        super.onResume();

        // The default of 1 leaves the button as it is. Only state 2, for type-1 users, relabels
        // the button and stops it taking clicks.
        int queTeacherState = SPManager.getInt("qua-teacher-state", 1);

        if (Factory.userType == 1 && queTeacherState == 2){
            getTeacherQua.setText("资格审核中");
            getTeacherQua.setClickable(false);
        }

        // Type-2 users return before the server query. Any other type value, unknown ones
        // included, sends the query.
        if (Factory.userType == 2){
            return;
        }

        // 查询教练申请资格： 1：已通过申请成功
        HttpUtils.getTeachCoachStatus(new CallbackImpl<TeacherQueResponse>() {
            @Override
            public void onSuccess(TeacherQueResponse result) {
                super.onSuccess(result);
                // The button hides only when the call succeeds and the data equals 1. Otherwise
                // the visibility set by initData stays.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS)
                    if (result.getData() == 1)
                        getTeacherQua.setVisibility(View.GONE);
            }
        });

    }

    // 个人教练资格证书认证
    @OnClick(R.id.get_teacher_qualification)
    void getTeacherQua(View view) {
        TeacherConfigActivity.start(getActivity());
    }

    // 选择课程
    @OnClick(R.id.select_lesson)
    void onSelectLessonClick() {
        CourseSelectActivity.start(getActivity());

    }

    /**
     * 页面适配器
     */
    private class MPageAdapter extends FragmentPagerAdapter {
        /**
         * Separate from the outer titles field and null until setPageTitle runs.
         */
        private String[] titles;

        MPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
            // position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Two after initWidget has added both pages.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        void setPageTitle(String[] titles) {
            this.titles = titles;
        }
    }
}
