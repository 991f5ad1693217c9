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

/**
 * @Project : SXLL
 * @Package Name : com.elletra.sxll.view.fragment
 * @Information : 被学员已选的课程集合
 */
public class SelectedLessonFragment extends Fragment {
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout srl;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private LessonAdapter lessonAdapter;
    /**
     * The shown pages accumulate here, from reload's page 0 on. The set drops an entry only when
     * FirstLevelEntity equality says it is a duplicate, and keeps arrival order.
     */
    Set<FirstLevelResponse.FirstLevelEntity> data = new LinkedHashSet<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_selected_lesson;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // 初始化adapter
        lessonAdapter = new LessonAdapter(R.layout.recycler_lesson_record_adapter);

        // 初始化recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lessonAdapter);
        recyclerView.addItemDecoration(new ItemDivider.Builder().build());

        // 初始化emptyView
        lessonAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());

        // 点击事件(ItemView)
        lessonAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        // 初始化swipeRefreshLayout
        srl.setColorSchemeResources(R.color.themeMainColor);


        // 下拉刷新&上拉加载更多接口
        lessonAdapter.setOnLoadMoreListener(()->{
            // This assumes 10 items per page and uses integer division. For example, 25
            // accumulated items give page 2, and an empty set gives page 0.
            int pageNo = data.size() / 10;
            // The shown list stays while the request is in flight. A successful reply shows the
            // whole accumulated set, not just the new page.
            getData(pageNo);

        }, recyclerView);
        // Turns load-more off when the first page does not fill the screen.
        lessonAdapter.disableLoadMoreIfNotFullPage();
        srl.setOnRefreshListener(()->{
            reload();
        });
    }

    // 页面可见 开始网络请求
    @Override
    public void onResume() {
        super.onResume();
        // onPause empties the adapter, so each return to the page refetches page 0.
        reload();
    }

    // 页面隐藏 清空数据
    @Override
    public void onPause() {
        super.onPause();
        // Only the adapter is cleared. The data set keeps its entries until reload replaces them
        // with page 0.
        lessonAdapter.clearData();
    }

    /**
     * 初始化具体数据 学生&老师
     * @param pageNo 网络请求页
     */
    private void getData(int pageNo) {

        // Status 0 and the page number are always sent. Only user types 1 (teacher phone) and 2
        // (student phone) add a phone, and any other type sends neither.
        FirstLevelLessonRequest request = new FirstLevelLessonRequest();

        request.setStatus(0);
        request.setPageNo(pageNo);
        if (Factory.userType == 1){
            request.setTeacherPhone(Factory.phone);
        }else if (Factory.userType == 2){
            request.setStudentPhone(Factory.phone);
        }

        HttpUtils.getFirstLevelLesson(request, new CallbackImpl<FirstLevelResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                srl.setRefreshing(false);
                lessonAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(FirstLevelResponse result) {
                super.onSuccess(result);
                srl.setRefreshing(false);
                // A retCode other than 1 ends load-more. A failed request only marks it failed, so
                // it can be retried.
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
     * 重新刷新数据
     */
    final void reload() {
        // This fetches page 0 and replaces both the adapter contents and the data set used for
        // load-more paging with it.
        FirstLevelLessonRequest request = new FirstLevelLessonRequest();

        request.setStatus(0);
        request.setPageNo(0);
        if (Factory.userType == 1){
            request.setTeacherPhone(Factory.phone);
        }else if (Factory.userType == 2){
            request.setStudentPhone(Factory.phone);
        }

        HttpUtils.getFirstLevelLesson(request, new CallbackImpl<FirstLevelResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                srl.setRefreshing(false);
                lessonAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(FirstLevelResponse result) {
                super.onSuccess(result);
                srl.setRefreshing(false);
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    if (result.getData() != null) {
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
}
