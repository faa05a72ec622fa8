// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// pulling the content down past the header calls onRefresh, pulling it up past the footer calls onLoadMore;
// finishRefresh()/finishLoadMore() put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public static final int STATE_NONE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_LOADING = 3;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    /** 1: pulling the header down, -1: pulling the footer up, 0: not dragging. */
    private int direction;
    /** > 0: header shown, < 0: footer shown. */
    private int offset;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout: unlike the library, which reads its own XML
        // attributes in the constructor, this stub reads none, so refresh settings written in a
        // layout file have no effect.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header.getView());
        header = refreshHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) removeView(footer.getView());
        footer = refreshFooter;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (header != null) header.onStateChanged(STATE_NONE);
        // The content snaps back in a single layout pass, with no rebound animation and no delay,
        // whereas the library's finishRefresh animates the header back into place.
        if (offset > 0) moveTo(0);
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (footer != null) footer.onStateChanged(STATE_NONE);
        // Like finishRefresh here, this jumps straight back to offset 0, while the library
        // animates the footer away.
        if (offset < 0) moveTo(0);
        loading = false;
        return this;
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private boolean startDrag(float dy) {
        View content = content();
        if (loading) return false;
        if (dy > touchSlop && header != null && refreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            direction = 1;
        } else if (dy < -touchSlop && footer != null && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            direction = -1;
        }
        return direction != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction == 0) {
            startDrag(ev.getY() - downY);
        }
        return direction != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                direction = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction == 0 && !startDrag(dy)) return true;
                int pulled = direction > 0 ? Math.max(0, (int) (dy / 2)) : Math.min(0, (int) (dy / 2));
                int state = Math.abs(pulled) >= edgeHeight() ? STATE_RELEASE : STATE_PULLING;
                if (direction > 0) header.onStateChanged(state); else footer.onStateChanged(state);
                moveTo(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction != 0) release();
                direction = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int edgeHeight() {
        View view = direction > 0 ? header.getView() : footer.getView();
        return Math.max(1, view.getMeasuredHeight());
    }

    private void release() {
        if (Math.abs(offset) < edgeHeight()) {
            if (direction > 0) header.onStateChanged(STATE_NONE); else footer.onStateChanged(STATE_NONE);
            moveTo(0);
            return;
        }
        loading = true;
        moveTo(direction * edgeHeight());
        if (direction > 0) {
            header.onStateChanged(STATE_LOADING);
            refreshListener.onRefresh(this);
        } else {
            footer.onStateChanged(STATE_LOADING);
            loadMoreListener.onLoadMore(this);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = content();
        int contentTop = getPaddingTop() + offset;
        int contentBottom = getHeight() - getPaddingBottom() + offset;
        if (content != null) {
            content.offsetTopAndBottom(offset);
            contentTop = content.getTop();
            contentBottom = content.getBottom();
        }
        if (header != null) {
            View view = header.getView();
            view.layout(view.getLeft(), contentTop - view.getMeasuredHeight(), view.getRight(), contentTop);
        }
        if (footer != null) {
            View view = footer.getView();
            view.layout(view.getLeft(), contentBottom, view.getRight(), contentBottom + view.getMeasuredHeight());
        }
    }
}
