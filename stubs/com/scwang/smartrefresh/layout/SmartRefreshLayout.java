// Stand-in for SmartRefreshLayout: a working pull-to-refresh / pull-to-load-more layout around one scrolling child; it calls the listeners and waits for finishRefresh/finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * onInterceptTouchEvent takes the gesture from the child once dragFor sees a pull past the touch
 * slop. That is a pull down with the child at its top and a refresh listener set, or up with the
 * child at its end and a load-more listener set. onTouchEvent then shifts the child by half the
 * finger's travel. On release past mTriggerDistance (60 dp, so 120 dp of finger travel) the child
 * moves to that distance and the listener runs. No new pull starts until finishRefresh or
 * finishLoadmore clears the flag and moves the child back to 0.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    // How far (px) the content must be pulled to start a refresh or a load, and where it rests meanwhile.
    private final float mTriggerDistance;
    private float mDownY;
    private int mDrag = DRAG_NONE;
    private float mOffset;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mTriggerDistance = 60 * density;
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            moveContentTo(0f);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            moveContentTo(0f);
        }
        return this;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Down: a refresh can start when the content is at its top. Up: a load can start when it is at its end.
     */
    private int dragFor(float dy) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading) {
            return DRAG_NONE;
        }
        if (dy > mTouchSlop && mRefreshListener != null && !content.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        if (dy < -mTouchSlop && mLoadmoreListener != null && !content.canScrollVertically(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mDrag = dragFor(ev.getY() - mDownY);
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDrag == DRAG_NONE) {
                    mDrag = dragFor(dy);
                }
                if (mDrag == DRAG_DOWN) {
                    setOffset(Math.max(0f, dy / 2f));
                } else if (mDrag == DRAG_UP) {
                    setOffset(Math.min(0f, dy / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    private void release() {
        if (mDrag == DRAG_DOWN && mOffset >= mTriggerDistance) {
            mRefreshing = true;
            moveContentTo(mTriggerDistance);
            mRefreshListener.onRefresh(this);
        } else if (mDrag == DRAG_UP && -mOffset >= mTriggerDistance) {
            mLoading = true;
            moveContentTo(-mTriggerDistance);
            mLoadmoreListener.onLoadmore(this);
        } else {
            moveContentTo(0f);
        }
        mDrag = DRAG_NONE;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        invalidate();
    }

    private void moveContentTo(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.animate().translationY(offset).setDuration(200).setUpdateListener(a -> invalidate()).start();
        }
        invalidate();
    }

    /**
     * Writes the state in the gap the pulled content leaves.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = getContent();
        if (content == null) {
            return;
        }
        float gap = content.getTranslationY();
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        if (gap > 1f) {
            String text = mRefreshing ? "正在刷新..." : (mOffset >= mTriggerDistance ? "释放立即刷新" : "下拉可以刷新");
            canvas.drawText(text, getWidth() / 2f, content.getTop() + gap / 2f - textOffset, mTextPaint);
        } else if (gap < -1f) {
            String text = mLoading ? "正在加载..." : (-mOffset >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
            canvas.drawText(text, getWidth() / 2f, content.getBottom() + gap / 2f - textOffset, mTextPaint);
        }
    }
}
