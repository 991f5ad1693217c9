/*
 * Lists the user's lessons with status 1 in a pull-to-refresh list that loads more pages as the
 * user scrolls. reload fetches the first page and resets both the held set and the adapter.
 * getData fetches a later page and appends it. Both choose which phone field to fill from
 * Factory.userType, and both callbacks stop the refresh spinner. onPause empties the adapter and
 * onResume calls reload, so the list is fetched again each time the fragment resumes.
 */
package com.elletra.sxll.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elletra.sxll.R;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.domain.request.FirstLevelLessonRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.FirstLevelResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.view.widget.ItemDivider;
import com.elletra.sxll.view.widget.LessonAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

public class CompletedLessonFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srl;
    private LessonAdapter lessonAdapter;
    /**
     * Pages add up here, from reload's first page on. The set drops entries equal to ones already
     * held, so a page fetched twice adds no copies, and keeps arrival order.
     */
    Set<FirstLevelResponse.FirstLevelEntity> data = new LinkedHashSet<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragemnt_completed_lesson;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        lessonAdapter = new LessonAdapter(R.layout.recycler_lesson_record_adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lessonAdapter);
        recyclerView.addItemDecoration(new ItemDivider.Builder()
                .build());
        lessonAdapter.setEmptyView(R.layout.empty_view,(ViewGroup)recyclerView.getParent());
        //refresh
        srl.setColorSchemeResources(R.color.themeMainColor);
        srl.setOnRefreshListener(() -> reload());
        //loadMore
        lessonAdapter.setOnLoadMoreListener(() -> {
            // The page asked for is the count held divided by 10, rounded down. With 20 entries
            // page 2 is requested, and with 25 page 2 is requested again, so after a short page
            // the next load asks for that same page once more.
            getData(data.size() / 10);
        }, recyclerView);
        lessonAdapter.disableLoadMoreIfNotFullPage();
    }

    private void getData(int pageNo) {
        FirstLevelLessonRequest request = new FirstLevelLessonRequest();
        request.setStatus(1);
        request.setPageNo(pageNo);
        // userType 1 sends the phone as the teacher's and 2 as the student's; any other value
        // sends neither field.
        if (Factory.userType == 1) {
            request.setTeacherPhone(Factory.phone);
        } else if (Factory.userType == 2){
            request.setStudentPhone(Factory.phone);
        }
        HttpUtils.getFirstLevelLesson(request, new CallbackImpl<FirstLevelResponse>() {

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                srl.setRefreshing(false);
                // The load-more footer is moved out of its loading state into the failed state.
                lessonAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(FirstLevelResponse result) {
                super.onSuccess(result);
                srl.setRefreshing(false);
                // A non-success code is taken as the end of the list: loadMoreEnd stops further
                // load-more calls. A success with null data still completes the load but adds
                // nothing.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    if (result.getData() != null) {
                        data.addAll(result.getData());
                        lessonAdapter.setData(data);
                    }
                    lessonAdapter.loadMoreComplete();
                } else {
                    lessonAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    final void reload() {
        // Sets no page number (page 0), and the result replaces both the adapter's list and data.
        FirstLevelLessonRequest request = new FirstLevelLessonRequest();
        request.setStatus(1);
        if (Factory.userType == 1) {
            request.setTeacherPhone(Factory.phone);
        } else if (Factory.userType == 2){
            request.setStudentPhone(Factory.phone);
        }
        HttpUtils.getFirstLevelLesson(request, new CallbackImpl<FirstLevelResponse>() {

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(FirstLevelResponse result) {
                super.onSuccess(result);
                srl.setRefreshing(false);
                // On a non-success code or null data the adapter keeps what it had, which after
                // onPause is nothing.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    if (result.getData() != null) {
                        // Clearing first keeps the set in step with the adapter, so later page
                        // numbers count only from this first page.
                        data.clear();
                        data.addAll(result.getData());
                        lessonAdapter.reload(result.getData());
                    }
                }
            }
        });
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with reload in onResume, this keeps the old list off screen while the new one
        // loads. The data set itself is reset only when reload succeeds.
        lessonAdapter.clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }
}
