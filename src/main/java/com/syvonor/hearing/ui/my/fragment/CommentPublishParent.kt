/*
 * Base for paged list fragments: subclasses supply initLoadData and loadMoreData, and
 * initSmartRefreshLayout routes the refresh and load-more gestures to them.
 */
package com.syvonor.hearing.ui.my.fragment

import com.syvonor.hearing.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class CommentPublishParent : BaseFragment() {

    // 初始化加载数据
    abstract fun initLoadData()

    // 加载更多数据
    abstract fun loadMoreData()


    /**
     * Refresh turns load-more back on first, since a subclass may have turned it off on the last
     * page.
     */
    protected fun initSmartRefreshLayout(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setOnRefreshListener {
            smartRefreshLayout.setEnableLoadMore(true) // 启用加载更多
            initLoadData() // 触发初始化加载数据
        }
        smartRefreshLayout.setOnLoadMoreListener {
            loadMoreData() // 触发加载更多数据
        }
    }
}
