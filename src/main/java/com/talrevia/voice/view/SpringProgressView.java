/*
 * Draws a two-layer pill: the whole view as a grey rounded rectangle, then an orange one from the
 * left edge, as wide as currentCount / maxCount of the view. Both setters store their value and
 * call invalidate, so the bar redraws on the next frame whatever order they are called in.
 */
package com.talrevia.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条（活跃度）：灰色底，橙色为当前进度
 */
public class SpringProgressView extends View {

    /**
     * With the default maximum, setCurrentCount(40) alone fills 40% of the bar.
     */
    private float maxCount = 100;
    private float currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public SpringProgressView(Context context) {
        super(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#E0E0E0"));
        rectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Progress beyond the maximum fills the bar; a maximum of 0 or less draws no progress.
        float section = maxCount > 0 ? Math.min(currentCount / maxCount, 1f) : 0f;
        // Negative progress gives a negative fraction and is skipped, leaving only the grey track;
        // 25 of 100 on a 400-px bar fills 100 px.
        if (section > 0) {
            paint.setColor(Color.parseColor("#FF8C00"));
            rectF.set(0, 0, getWidth() * section, getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }
}
