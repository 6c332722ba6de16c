/*
 * A ScrollView that passes every change of scroll position to a single listener, after the base
 * class has handled the change.
 */
package com.cytatix.wodada.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Only one listener is held: a later setScrollChangeListener replaces it, and null stops the
     * callbacks.
     */
    private ScrollChangedListener scrollChangedListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener may be set, so the call is guarded.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChangedListener(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动监听
     */
    public interface ScrollChangedListener {
        /**
         * @param l    当前横向滚动位置
         * @param t    当前纵向滚动位置
         * @param oldl 之前横向滚动位置
         * @param oldt 之前纵向滚动位置
         */
        void onScrollChangedListener(int l, int t, int oldl, int oldt);
    }
}
