/*
 * Wraps one scrollable child between a hidden header text and a hidden footer text, and turns a
 * drag past 60 dp at the child's top or bottom into a refresh or load-more callback. The
 * constructor adds the header as child 0, the inflated child becomes child 1, and the footer is
 * appended after inflation. One state field allows only one refresh or load at a time, and it
 * stays busy until the caller reports the matching finish. Touches are intercepted only when the
 * child can no longer scroll in the drag's direction.
 */
package com.dh.jygj.Widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.cheesestrip.Util.ScreenUtil;

/**
 * 下拉刷新、上拉加载的容器, 包一个可滚动的子 View (ListView / ScrollView)
 */
public class AbPullToRefreshView extends LinearLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    /**
     * Minimum movement before a drag counts, so taps and small jitter still reach the child.
     */
    private final int touchSlop;
    /** 超过这个距离松开才刷新/加载 */
    private final int pullDistance;
    private View target;
    private float downY;
    /**
     * Leaves IDLE only in headerRefreshing or footerLoading and returns only through the matching
     * finish call, so new drags are ignored in between.
     */
    private int state = IDLE;
    private boolean loadMoreEnable = false;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 3 this is 180 px.
        pullDistance = ScreenUtil.dip2px(context, 60);
        header = tip(context, "下拉刷新");
        footer = tip(context, "加载更多");
        addView(header);
    }

    private static TextView tip(Context context, String text) {
        TextView tv = new TextView(context);
        int padding = ScreenUtil.dip2px(context, 12);
        tv.setPadding(0, padding, 0, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的子 View 在头部之后, 占满头尾之间的空间
        target = getChildAt(1);
        LayoutParams lp = (LayoutParams) target.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        addView(footer);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    /** 是否可以上拉加载 */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** 开始刷新 (下拉松开时调用) */
    public void headerRefreshing() {
        if (state != IDLE || headerListener == null) {
            return;
        }
        state = REFRESHING;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        headerListener.onHeaderRefresh(this);
    }

    /** 开始加载更多 (上拉松开时调用) */
    public void footerLoading() {
        if (state != IDLE || !loadMoreEnable || footerListener == null) {
            return;
        }
        state = LOADING;
        footer.setVisibility(VISIBLE);
        footerListener.onFooterLoad(this);
    }

    public void onHeaderRefreshFinish() {
        if (state == REFRESHING) {
            state = IDLE;
        }
        // Hides the header whatever the state was, so a second call only repeats the hide.
        header.setVisibility(GONE);
    }

    public void onFooterLoadFinish() {
        if (state == LOADING) {
            state = IDLE;
        }
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recording downY here as well as in onTouchEvent keeps dy relative to the press even
            // when the child received the down event.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && state == IDLE) {
            float dy = ev.getY() - downY;
            // 子 View 到顶后下拉, 或到底后上拉, 由这里处理
            if (dy > touchSlop && headerListener != null && !target.canScrollVertically(-1)) {
                // Returning true takes the gesture from the child; the following events go to
                // onTouchEvent and measure from the downY recorded here.
                return true;
            }
            if (-dy > touchSlop && loadMoreEnable && footerListener != null && !target.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dy is computed before the switch, so on ACTION_DOWN it uses the previous downY, which
        // that case does not read.
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && headerListener != null && dy > touchSlop && !target.canScrollVertically(-1)) {
                    // The hint switches at pullDistance, the same threshold applied on release.
                    header.setText(dy > pullDistance ? "松开刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IDLE) {
                    // When idle the header is hidden first, and headerRefreshing below shows it
                    // again with the refreshing text; a short drag just hides it.
                    header.setVisibility(GONE);
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if (dy > pullDistance && !target.canScrollVertically(-1)) {
                        headerRefreshing();
                    } else if (-dy > pullDistance && !target.canScrollVertically(1)) {
                        // footerLoading checks loadMoreEnable and the listener itself, so this
                        // branch may do nothing.
                        footerLoading();
                    }
                }
                break;
        }
        // Always true, so the rest of a gesture that reached this view keeps coming here.
        return true;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }
}
