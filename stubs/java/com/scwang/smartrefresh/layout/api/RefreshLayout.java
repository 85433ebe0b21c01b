// Stand-in for SmartRefreshLayout's RefreshLayout interface: the calls a refresh/load-more listener makes on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
