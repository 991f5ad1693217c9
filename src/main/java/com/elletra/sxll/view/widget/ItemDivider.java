/*
 * Draws horizontal divider lines across RecyclerView rows as an item decoration, set up through
 * its Builder. The builder holds the margins, line height and colour, and optionally the item
 * list. onDraw reads these values every frame. When a list is given, its header flags decide where
 * lines are skipped, so that list must follow the adapter's positions.
 */
package com.elletra.sxll.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.elletra.sxll.common.MyApplication;

import java.util.List;

public class ItemDivider extends RecyclerView.ItemDecoration {


    /**
     * onDraw reads the margins, height and colour from this builder rather than from the copied
     * fields, so both must hold the same values.
     */
    private Builder builder;
    private List<? extends DividerItem> contents;
    private int marginStart;
    private int marginEnd;
    private int lineHeight;
    private int lineColor;
    private Paint mPaint;

    public ItemDivider(Builder builder) {
        this.builder = builder;
        this.contents = builder.contents;
        this.marginStart = builder.marginStart;
        this.marginEnd = builder.marginEnd;
        this.lineHeight = builder.lineHeight;
        this.lineColor = builder.lineColor;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Each line spans the parent's width inside its padding, less the start and end margins.
        int start = parent.getPaddingLeft() + builder.marginStart;
        int end = parent.getWidth() - parent.getPaddingRight() - builder.marginEnd;

        mPaint.setColor(builder.lineColor);
        // The loop stops one short of the child count, so the last visible child never gets a
        // line.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The layout position, not the child index, is used to find the item and its
            // successor. With a list of five items, position 4 gets no line, and position 2 gets
            // one unless item 3 is a header. Without a list, every child but the last gets a line.
            int position = params.getViewLayoutPosition();
            // no line above a header item
            if (contents == null || (position < contents.size() - 1 && !contents.get(position + 1).isHeader())) {
                int lineTop = view.getBottom();
                // The rectangle runs from lineHeight pixels above the view's bottom edge down to
                // that edge, so it covers the lower strip of the row rather than a gap below it.
                int lineBottom = lineTop - builder.lineHeight;
                c.drawRect(start, lineBottom, end, lineTop, mPaint);
            }
        }
    }

    /**
     * Converts dp to pixels with the application's display metrics and truncates the result, so
     * 10dp at density 2.0 gives 20px.
     */
    private static int dp2px(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                MyApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static class Builder {
        private List<? extends DividerItem> contents;
        /**
         * Defaults are 10dp for each margin, 1 raw pixel for the line height and mid grey for the
         * colour.
         */
        private int marginStart = dp2px(10);
        private int marginEnd = dp2px(10);
        private int lineHeight = 1;
        private int lineColor = Color.rgb(153, 153, 153);

        public Builder() {
        }

        public Builder contentList(List<? extends DividerItem> contents) {
            this.contents = contents;
            return this;
        }

        public Builder marginStart(int start) {
            this.marginStart = dp2px(start);
            return this;
        }

        public Builder marginEnd(int end) {
            this.marginEnd = dp2px(end);
            return this;
        }

        /**
         * The height is used in pixels as given, unlike the margins, which are converted from dp.
         */
        public Builder lineHeight(int height) {
            this.lineHeight = height;
            return this;
        }

        public Builder lineColor(@ColorInt int color) {
            this.lineColor = color;
            return this;
        }

        public ItemDivider build() {
            return new ItemDivider(this);
        }
    }
}
