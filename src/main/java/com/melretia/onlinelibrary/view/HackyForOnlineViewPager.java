/*
 * Changes nothing but onInterceptTouchEvent; paging and onTouchEvent are inherited unchanged.
 */
package com.melretia.onlinelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 多指缩放时 ViewPager 会抛 pointerIndex out of range，这里吞掉
 */
public class HackyForOnlineViewPager extends ViewPager {

    public HackyForOnlineViewPager(Context context) {
        super(context);
    }

    public HackyForOnlineViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child views instead of letting the
            // exception end touch dispatch.
            return false;
        }
    }
}
