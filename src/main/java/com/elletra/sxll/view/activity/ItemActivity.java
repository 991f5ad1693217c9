/*
 * Lets the user tick several GradeModel entries from a list supplied by the caller, then returns
 * the ticked argument strings. start puts the list under "Gradle-Model" and starts for a result.
 * initData reads that list back and fills the adapter. Row clicks toggle a checkbox and keep
 * resultList in step, and confirm returns resultList as "result" with RESULT_OK.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.model.GradeModel;
import com.elletra.sxll.view.widget.BackTopLayoutManager;

import java.util.ArrayList;

public class ItemActivity extends BaseActivity {

    /**
     * Request codes a caller can pass to start so it can tell the returned selections apart.
     */
    public static final int REQUEST_SUBJECT = 2333;
    public static final int REQUEST_GRADE = 2334;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Arguments of the currently ticked rows, in the order they were ticked. Each row's checkbox
     * state is rebuilt from this list when the row is bound.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private BaseQuickAdapter mAdapter = new BaseQuickAdapter<GradeModel, BaseViewHolder>(R.layout.recycler_select_item) {
        @Override
        protected void convert(BaseViewHolder helper, GradeModel item) {
            helper.setText(R.id.argument_text, item.getArgument());
            // 复用的行按结果重新设置勾选状态
            ((CheckBox) helper.getView(R.id.ck)).setChecked(resultList.contains(item.getArgument()));
        }
    };

    private ArrayList<GradeModel> gradleList;

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new BackTopLayoutManager(this));
        // Flips the row's checkbox first, then adds or removes the argument to match. For a null
        // item the box still flips, but the list stays unchanged.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GradeModel item = (GradeModel) adapter.getItem(position);
            CheckBox checkBox = view.findViewById(R.id.ck);
            checkBox.setChecked(!checkBox.isChecked());
            if (item != null) {
                if (checkBox.isChecked()) {
                    resultList.add(item.getArgument());
                } else {
                    resultList.remove(item.getArgument());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // parseIntent must run before addData, because it fills gradleList from the extra.
        parseIntent();
        mAdapter.addData(gradleList);
    }

    @OnClick(R.id.confirm_text)
    void handleConfirmTextClick() {
        Intent data = new Intent();
        data.putStringArrayListExtra("result", resultList);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The key must match the one start writes.
     */
    private void parseIntent() {
        gradleList = getIntent().getParcelableArrayListExtra("Gradle-Model");
    }

    public static void start(Activity activity, int requestCode, ArrayList<? extends Parcelable> list) {
        Intent intent = new Intent(activity, ItemActivity.class);
        intent.putParcelableArrayListExtra("Gradle-Model", list);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        finish();
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_item;
    }
}
