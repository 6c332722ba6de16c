// Stand-in for ImmersionBar: sets an Activity's status bar colour, light/dark icons and fitsSystemWindows through its Window on init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Chained calls only record settings, and init() applies them to the window. The colour and
 * fitsSystemWindows are applied only when their setter was called, and dark icons only from API 23
 * on. After destroy() the window is null, so init() returns at once.
 */
public class ImmersionBar {

    private Activity mActivity;
    private Window mWindow;
    private int mStatusBarColor;
    private boolean mStatusBarColorSet;
    private boolean mFitsSystemWindows;
    private boolean mFitsSet;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColor a colour resource id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        mStatusBarColorSet = true;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        mFitsSet = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /**
     * Applies the settings: the content is laid out behind a coloured (or transparent) status bar; with
     * fitsSystemWindows the content view's first child is padded below the bar.
     */
    public void init() {
        if (mWindow == null) {
            return;
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mStatusBarColorSet) {
            mWindow.setStatusBarColor(mStatusBarColor);
        }
        View decor = mWindow.getDecorView();
        // The new flags start from the decor's current ones, so below API 23 an earlier light-icon
        // flag stays in place.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        if (mFitsSet) {
            ViewGroup content = mWindow.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                View root = content.getChildAt(0);
                root.setFitsSystemWindows(mFitsSystemWindows);
                root.requestApplyInsets();
            }
        }
    }

    public void destroy() {
        mActivity = null;
        mWindow = null;
    }
}
