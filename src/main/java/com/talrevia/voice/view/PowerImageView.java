/*
 * Ties the drawable's animation to setVisibility: VISIBLE starts an Animatable drawable, INVISIBLE
 * or GONE stops it, and other drawables are only shown or hidden.
 */
package com.talrevia.voice.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 播放动画图片：显示时播放图片自带的动画（如逐帧动画），隐藏时停止
 */
public class PowerImageView extends ImageView {

    public PowerImageView(Context context) {
        super(context);
    }

    public PowerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Drawable drawable = getDrawable();
        // Only setVisibility calls are tracked, so a drawable set later with setImageDrawable does
        // not start until the next setVisibility call.
        if (drawable instanceof Animatable) {
            if (visibility == VISIBLE) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
