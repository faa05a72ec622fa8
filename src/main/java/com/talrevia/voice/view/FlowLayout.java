/*
 * Both passes walk the children that are not GONE, in order, with the same wrap rule: a child
 * starts a new row when the current row already holds width and adding the child would pass the
 * inner width. onLayout therefore rebuilds the rows that onMeasure sized. Each row is as tall as
 * its tallest child, rows stack with no spacing, and child margins are not applied.
 */
package com.talrevia.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图从左到右排列，放不下时换行
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The inner width is the spec size minus horizontal padding; when that size is 0, every
        // child after the first wraps.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // lineWidth > 0 keeps a child wider than the row on its own row, without an empty row
            // before it. With maxWidth 300 and widths 120, 120, 120, the third gives 360 > 300 and
            // wraps.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            // usedWidth records the widest row seen, which becomes the wanted width.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The loop adds a row's height only when it wraps, so the last row is added here; with no
        // visible children only the padding remains.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        // resolveSize caps the wanted size at an AT_MOST limit and takes the exact size under
        // EXACTLY.
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inner right edge uses the final width r - l, which can differ from the measured
        // width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > paddingLeft mirrors lineWidth > 0 from onMeasure, so zero-width children count
            // alike in both passes and the rows match.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
