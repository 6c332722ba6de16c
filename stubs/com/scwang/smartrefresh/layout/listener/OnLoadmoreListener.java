// Stand-in for SmartRefreshLayout's OnLoadmoreListener: called when the content, scrolled to its end, is pulled up far enough and let go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
