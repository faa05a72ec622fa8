// Stand-in for Banner's IndicatorView (com.to.aboomy.banner): one dot a page, the current one in the selector colour.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IndicatorView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = Color.GRAY;
    private int indicatorSelectorColor = Color.WHITE;
    private float radius;
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        super(context);
        setIndicatorRadius(3);
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        indicatorSelectorColor = color;
        invalidate();
        return this;
    }

    /** radius in dp */
    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = radius * getResources().getDisplayMetrics().density;
        requestLayout();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        selected = 0;
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // dots of 2 radii with a gap of 2 radii, and as much again around them
        int width = (int) (radius * 4 * Math.max(count, 1));
        int height = (int) (radius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? indicatorSelectorColor : indicatorColor);
            canvas.drawCircle(radius * (2 + 4 * i), getHeight() / 2f, radius, paint);
        }
    }
}
