// Stand-in for SmartRefreshLayout's RefreshLayout interface: what a refresh listener calls back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh(int delayed);
}
