/*
 * Turns a RelativeLayout's children into a single-choice set of text options. The tapped TextView
 * takes the selected colour, the previous one goes back to the normal colour, and a listener is
 * told of the choice. After inflation the first child is clicked automatically, so one option
 * starts selected. An optional tip shows a registration message naming the chosen option.
 */
package com.elletra.sxll.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elletra.sxll.R;
import com.elletra.sxll.util.ToastUtil;

public class TextSelectGroup extends RelativeLayout {

    private OnItemClickListener mOnItemClickListener;
    private TextView currentText;
    /**
     * The normal colour comes from resources when the view is built. The selected colour comes
     * from the XML attribute and defaults to dark grey.
     */
    private int normalTextColor = getResources().getColor(R.color.main_hint_color);
    private int selectTextColor;

    private boolean isShowTip;

    public TextSelectGroup(Context context) {
        this(context, null);
    }

    public TextSelectGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSelectGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextSelectGroup);
        this.selectTextColor = ta.getColor(R.styleable.TextSelectGroup_selectTextColor, Color.rgb(51, 51, 51));
        ta.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }


    private void init() {
        // Every child gets a click listener, but only TextView children change state; clicks on
        // other children do nothing.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView) {
                        if (currentText != null) {
                            currentText.setTextColor(normalTextColor);
                        }
                        final TextView textView = (TextView) v;
                        textView.setTextColor(selectTextColor);
                        currentText = textView;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(textView);
                        }

                        if (isShowTip) {
                            // The message uses the option's trimmed text, so an option reading "
                            // 老师 " gives "老师账号注册.".
                            ToastUtil.showSingleToast(String.format("%s账号注册.", textView.getText().toString().trim()));
                        }
                    }
                }
            });
        }

        // The layout needs at least one child. This runs during inflation, before a caller can set
        // a listener or turn on the tip, so the first selection reaches neither. If the first
        // child is not a TextView, no option starts selected.
        getChildAt(0).performClick();
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(TextView tv);
    }
}
