/*
 * Shows the user's selected and finished lessons as two pager tabs, and sets two action buttons by
 * user type and teacher qualification. initView builds the pages and sets the buttons' starting
 * visibility from stored preferences. onResume then adjusts the qualification button from a stored
 * review state and from a server status request. The buttons open the teacher setup and course
 * selection screens.
 */
package com.elletra.sxll.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.TeacherQueResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.fragment.CompletedLessonFragment;
import com.elletra.sxll.view.fragment.SelectedLessonFragment;

import java.util.ArrayList;
import java.util.List;

public class MyLessonActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.get_teacher_qualification)
    TextView getTeacherQua;
    @BindView(R.id.select_lesson)
    TextView selectLesson;

    private List<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"已选课程", "结束课程"};

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_my_lesson;
    }

    @Override
    protected void initView() {
        super.initView();
        Fragment selected = new SelectedLessonFragment();
        Fragment completed = new CompletedLessonFragment();
        fragments.add(selected);
        fragments.add(completed);
        // The tab strip is tied to the pager here and takes its labels from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        MPageAdapter mPageAdapter = new MPageAdapter(getSupportFragmentManager());
        // Titles must be set before the adapter is attached, because getPageTitle reads them;
        // there must be one title per fragment.
        mPageAdapter.setPageTitle(titles);
        viewPager.setAdapter(mPageAdapter);

        // Both values default to -1 when missing, which matches no branch below, so the buttons
        // keep the visibility set in the layout.
        int qua = SPManager.getInt("teacher-qualification", -1);
        int type = SPManager.getInt("user_type", -1);

        // Example: type 1 with qualification -1 shows the qualification button and hides lesson
        // selection; type 1 with qualification 1 hides only lesson selection.
        if (type == 1) {
            if (qua != 1) {
                getTeacherQua.setVisibility(View.VISIBLE);
            }
            selectLesson.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each return to the screen. Only user type 1 with a stored state of 2 changes the
        // button's text and makes it unclickable; the default of 1 leaves it alone.
        int queTeacherState = SPManager.getInt("qua-teacher-state", 1);
        if (Factory.userType == 1 && queTeacherState == 2) {
            getTeacherQua.setText("资格审核中");
            getTeacherQua.setClickable(false);
        }

        // Skipped for user type 2. A status of 1 from the server hides the qualification button;
        // any other status, or a failed request, leaves it as it is.
        if (Factory.userType != 2)
            HttpUtils.getTeachCoachStatus(new CallbackImpl<TeacherQueResponse>() {
                @Override
                public void onSuccess(TeacherQueResponse result) {
                    super.onSuccess(result);
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        int state = result.getData();
                        if (state == 1) {
                            getTeacherQua.setVisibility(View.GONE);
                        }
                    }
                }
            });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Serves pages straight from the activity's fragment list, so the page count is the list size,
     * which is two here.
     */
    private class MPageAdapter extends FragmentPagerAdapter {
        private String[] titles;

        MPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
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

    @OnClick(R.id.get_teacher_qualification)
    void getTeacherQua(View view) {
        TeacherConfigActivity.start(this);
    }

    @OnClick(R.id.select_lesson)
    void onSelectLessonClick() {
        CourseSelectActivity.start(this);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }
}
