// Stand-in for the ItemDecoration library's linear divider: a 1px line of the given colour under
// every row of a vertical list, starting the given left margin (px) in from the list's edge.
package com.crazysunj.itemdecoration.linear;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerHeight = 1;
    private final int mLeftMargin;

    private LinearLayoutDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.dividerColor);
        mLeftMargin = builder.leftMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    public static class Builder {

        private int dividerColor = 0xFFE5E5E5;
        private int leftMargin;

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public LinearLayoutDividerItemDecoration build() {
            return new LinearLayoutDividerItemDecoration(this);
        }
    }
}
