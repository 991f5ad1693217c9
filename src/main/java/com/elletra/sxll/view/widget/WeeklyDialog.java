/*
 * Shows a dialog pinned to the bottom of the screen at full width that lists the term weeks passed
 * in through the arguments bundle, and hands back the weeks the user marked. The static factory
 * stores the list under the "weeklyList" key. onCreateView binds the views, then initView reads
 * that key to build the adapter, and initListener wires the buttons, so the list and adapter exist
 * before any click. On confirm the adapter's data is filtered to the selected entries. An empty
 * result shows a prompt and keeps the dialog open; otherwise the optional listener receives the
 * list and the dialog closes.
 */
package com.elletra.sxll.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crazysunj.itemdecoration.linear.LinearLayoutDividerItemDecoration;
import com.elletra.sxll.R;
import com.elletra.sxll.domain.response.TermWeekResponse.TermWeekEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择周次Dialog
 */
public class WeeklyDialog extends DialogFragment {

    /**
     * Set in onAttach and used for the layout manager and the toast, so it is only meaningful
     * while the fragment is attached.
     */
    private Context mContext;

    @BindView(R.id.dialog_cancel)
    TextView mCancel;
    @BindView(R.id.dialog_confirm)
    TextView mConfirm;
    @BindView(R.id.dialog_list)
    RecyclerView mList;

    private WeeklyAdapter mAdapter;

    private OnItemClickListener mListener;

    Unbinder unbinder;

    /**
     * Passing the list through setArguments lets the framework restore it when it re-creates the
     * fragment; the key must match the one read in initView.
     */
    public static WeeklyDialog get(ArrayList<TermWeekEntity> weeklyList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("weeklyList", weeklyList);
        WeeklyDialog dialog = new WeeklyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_weekly, container, false);
        // Binding must happen before initView and initListener, which both dereference the bound
        // views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,v);
        initView();
        initListener();
        return v;
    }

    private void initListener() {
        mCancel.setOnClickListener(v -> dismiss());
        mConfirm.setOnClickListener(v -> {
            // Selection is read from the adapter's current data at click time, so any toggles made
            // in the list are included.
            ArrayList<TermWeekEntity> data = getSelectWeeklyList(mAdapter.getData());
            if (data.isEmpty()) {
                Toast.makeText(mContext, "请选择周次", Toast.LENGTH_SHORT).show();
            } else {
                // The listener is optional; without one, a confirm with a non-empty selection only
                // dismisses the dialog.
                if (mListener != null) {
                    mListener.onItemClick(data);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        mList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(getResources().getColor(R.color.color_line)).build());
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        ArrayList<TermWeekEntity> weeklyList = getArguments().getParcelableArrayList("weeklyList");
        mAdapter = new WeeklyAdapter(weeklyList);
        mList.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PickerDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog window exists by onStart. BOTTOM
        // gravity with MATCH_PARENT width docks it as a full-width sheet, and the transparent
        // background lets the layout's own background show.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns a new list of the entries whose isSelected() is true, in adapter order. Empty input
     * or no selection gives an empty list, never null. For example, weeks 1 to 4 with 2 and 4
     * selected yield [2, 4].
     */
    private ArrayList<TermWeekEntity> getSelectWeeklyList(List<TermWeekEntity> data) {
        ArrayList<TermWeekEntity> select = new ArrayList<>();
        if (!data.isEmpty()) {
            for (TermWeekEntity entity : data) {
                if (entity.isSelected()) {
                    select.add(entity);
                }
            }
        }
        return select;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ArrayList<TermWeekEntity> data);
    }
}
