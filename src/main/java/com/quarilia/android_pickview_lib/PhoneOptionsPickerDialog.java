/*
 * Shows one or two NumberPicker columns in a dialog anchored to the bottom of the screen and
 * reports the chosen indices to the listener. When mSecondList is present, mSecondList.get(i)
 * holds the second column for first-column index i. Changing the first column reloads the second
 * column and resets it to 0. The lists are set by newInstance and not stored in the arguments;
 * only the labels and text size travel in the Bundle.
 */
package com.quarilia.android_pickview_lib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elletra.sxll.R;
import com.quarilia.android_pickview_lib.model.IPickerViewData;

import java.util.ArrayList;

/**
 * 一列或两列联动的选项Dialog，第二列的数据随第一列的选中项变化
 * Bundle可带 "LABEL_FIRST"、"LABEL_SECOND"（列标题）和 "TEXT_SIZE"（sp）
 */
public class PhoneOptionsPickerDialog extends BaseOptionsPickerDialog {

    private ArrayList<?> mFirstList;
    private ArrayList<ArrayList<String>> mSecondList;

    private NumberPicker mFirstPicker;
    private NumberPicker mSecondPicker;

    /**
     * Single-column form: mSecondList stays null, which hides the second column and makes confirm
     * report 0 for it.
     */
    public static PhoneOptionsPickerDialog newInstance(Bundle bundle, ArrayList<?> list) {
        PhoneOptionsPickerDialog dialog = new PhoneOptionsPickerDialog();
        dialog.setArguments(bundle);
        dialog.mFirstList = list;
        return dialog;
    }

    /**
     * secondList needs one entry per first-column item, because the change listener indexes it by
     * the new first-column value.
     */
    public static PhoneOptionsPickerDialog newInstance(Bundle bundle, ArrayList<String> firstList,
                                                       ArrayList<ArrayList<String>> secondList) {
        PhoneOptionsPickerDialog dialog = newInstance(bundle, firstList);
        dialog.mSecondList = secondList;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PickerDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_options_picker, container, false);
        Bundle args = getArguments();
        // 0 means no size was given, and labels and pickers then keep their layout sizes.
        int textSize = args.getInt("TEXT_SIZE", 0);
        mFirstPicker = v.findViewById(R.id.picker_first);
        mSecondPicker = v.findViewById(R.id.picker_second);
        initLabel(v.findViewById(R.id.picker_label_first), args.getString("LABEL_FIRST"), textSize);
        initLabel(v.findViewById(R.id.picker_label_second), args.getString("LABEL_SECOND"), textSize);

        // The display strings keep list order, so picker value i always maps back to mFirstList
        // index i. IPickerViewData items use their picker text and other items use String.valueOf.
        String[] first = new String[mFirstList.size()];
        for (int i = 0; i < first.length; i++) {
            Object item = mFirstList.get(i);
            first[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setValues(mFirstPicker, first, textSize);
        if (mSecondList == null) {
            v.findViewById(R.id.picker_second_column).setVisibility(View.GONE);
        } else {
            // Starts with the entries for first-column item 0, which matches the first picker's
            // initial value.
            setValues(mSecondPicker, mSecondList.get(0).toArray(new String[0]), textSize);
            // 第一列变化时换成对应的第二列数据
            mFirstPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                    setValues(mSecondPicker, mSecondList.get(newVal).toArray(new String[0]), textSize));
        }

        v.findViewById(R.id.picker_cancel).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.picker_confirm).setOnClickListener(view -> {
            // The third index is always 0 because there are at most two columns. For example,
            // values 2 and 1 mean mFirstList.get(2) and mSecondList.get(2).get(1).
            mListener.onOptionsSelect(mFirstPicker.getValue(), mSecondList == null ? 0 : mSecondPicker.getValue(), 0);
            dismiss();
        });
        return v;
    }

    private void initLabel(TextView label, String text, int textSize) {
        // A null or empty label hides its TextView instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(text);
            if (textSize > 0) label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    private void setValues(NumberPicker picker, String[] values, int textSize) {
        // 先清空显示值，否则新数组比旧的最大值短时NumberPicker会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The maximum is length - 1 because values are array indices; three entries give the range
        // 0..2.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Every reload returns to the first entry, so the second column's choice is lost whenever
        // the first column changes.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus stops the picker's inner edit field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize is available only from API 29 and takes pixels, so the sp value
        // is converted with the display metrics first.
        if (textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    getResources().getDisplayMetrics()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴底全宽显示
        Window window = getDialog().getWindow();
        // Bottom gravity, full width and a transparent window background let the layout draw its
        // own panel along the bottom edge of the screen.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
