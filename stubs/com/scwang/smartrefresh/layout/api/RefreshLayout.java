// Stand-in for SmartRefreshLayout's RefreshLayout: what a refresh listener may call back on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
