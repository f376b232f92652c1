/*
 * Shows a vertical list of SoulEntity items, fetched page by page through SoulListPresenter. Every
 * onResume calls loadInitialData, which resets paging state, clears the list and requests page 1.
 * Downward scrolling checks canLoadMore and then calls loadMoreData to request the next page.
 * onDataSuccess uses isLoadingMore to choose between replacing the list and appending to it, and
 * updates currentPage, totalPages and hasMoreData. These fields come from BaseHeartFragment, as do
 * recyclerView and layoutManager. onViewCreated must set those two before setupRecyclerView, and
 * setupRecyclerView must create the adapter before onResume uses it.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.CoCreationAdapter
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.presenter.SoulListPresenter
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import uni.UNIBC9BF5E.databinding.FragmentCoCreationBinding

class CoCreationFragment : BaseHeartFragment(), SoulListPresenter.Callback {

    private var _binding: FragmentCoCreationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var coCreationAdapter: CoCreationAdapter
    /**
     * Time the last load-more request was sent, compared in canLoadMore against
     * MIN_LOAD_MORE_INTERVAL.
     */
    private var lastLoadMoreTime = 0L

    /**
     * Kept in step with the adapter: it is appended alongside addData and passed to setData.
     */
    private val items = mutableListOf<SoulEntity>()

    private val presenter = SoulListPresenter()

    // 最小加载更多间隔
    private val MIN_LOAD_MORE_INTERVAL = 1000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoCreationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 recyclerView
        recyclerView = binding.recyclerView

        // 初始化 LayoutManager
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        loadInitialData()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = coCreationAdapter

    override fun setupRecyclerView() {
        coCreationAdapter = CoCreationAdapter(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = coCreationAdapter
        coCreationAdapter.setData(items)

        // 添加滑动监听
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // dy is zero or negative when there is no movement or the list scrolls up, so only
                // downward scrolls check for more pages.
                if (dy <= 0) return // 向上滑动不加载

                if (canLoadMore()) {
                    Log.d(TAG, "触发加载更多，当前页：$currentPage，总页数：$totalPages")
                    loadMoreData()
                }
            }
        })
    }

    /**
     * 检查是否可以加载更多
     */
    private fun canLoadMore(): Boolean {
        // 如果正在加载或没有更多数据，不触发
        if (isLoadingMore || !hasMoreData) {
            return false
        }

        // 防抖检查
        val currentTime = System.currentTimeMillis()
        // Example: a last request at 5000 ms and a scroll at 5600 ms give 600 < 1000, so nothing
        // loads; at 6100 ms loading is allowed.
        if (currentTime - lastLoadMoreTime < MIN_LOAD_MORE_INTERVAL) {
            return false
        }

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // 条件：
        // 1. 滚动到最后一个可见项（或接近最后）
        // 2. 当前页还没达到总页数
        // 3. 确保有足够的数据才显示"没有更多了"
        val shouldLoad = lastVisibleItemPosition >= totalItemCount - 1 &&
                totalItemCount >= 10 &&
                currentPage < totalPages

        Log.d(TAG, "canLoadMore检查: lastVisiblePosition=$lastVisibleItemPosition, " +
                "totalCount=$totalItemCount, currentPage=$currentPage, " +
                "totalPages=$totalPages, isLoading=$isLoadingMore, " +
                "hasMore=$hasMoreData, result=$shouldLoad")

        return shouldLoad
    }

    /**
     * 首次加载数据
     */
    override fun loadInitialData() {
        Log.d(TAG, "开始首次加载数据")

        // 重置所有状态
        isLoadingMore = false
        currentPage = 1
        // totalPages stays 1 until the first response reports the real count.
        totalPages = 1
        hasMoreData = true
        items.clear()
        coCreationAdapter.setData(emptyList())

        // 加载第一页数据
        presenter.bindView(this)
        // The presenter is bound again on each call because onDestroyView unbinds it.
        // isLoadingMore is false here, so the page-1 response replaces the list.
        presenter.getSoulList(currentPage)
    }

    /**
     * 加载更多数据
     */
    override fun loadMoreData() {
        // 防抖和状态检查
        if (isLoadingMore || !hasMoreData) {
            Log.d(TAG, "加载被阻止: isLoadingMore=$isLoadingMore, hasMoreData=$hasMoreData")
            return
        }

        // 检查是否还有下一页
        if (currentPage >= totalPages) {
            hasMoreData = false
            Log.d(TAG, "没有更多数据了: currentPage=$currentPage, totalPages=$totalPages")
            return
        }

        // currentPage is not advanced here; it moves only when the response arrives, and
        // isLoadingMore blocks further requests until then.
        Log.d(TAG, "开始加载第${currentPage + 1}页数据")
        lastLoadMoreTime = System.currentTimeMillis()
        isLoadingMore = true

        // 加载下一页
        presenter.getSoulList(currentPage + 1)
    }

    /**
     * 数据加载成功回调
     */
    override fun onDataSuccess(data: BaseResultResponse<BasePageResponse<SoulEntity>>) {
        Log.d(TAG, "数据加载成功: ${data.result?.data?.size ?: 0}条数据")

        data.result?.let { pageData ->
            // 关键：更新总页数
            totalPages = pageData.total
            val dataList = pageData.data

            // A null data list is treated like a null result and goes to handleEmptyData.
            if (dataList != null) {
                Log.d(TAG, "接收到数据: ${dataList.size}条，当前页：$currentPage，总页数：$totalPages")

                // The flag set by loadMoreData decides the mode. Example: current_page 2 with
                // total 3 leaves hasMoreData true, and a missing current_page falls back to total,
                // which ends paging.
                if (isLoadingMore) {
                    // 加载更多模式 - 追加数据
                    // 更新列表数据
                    items.addAll(dataList)

                    coCreationAdapter.addData(dataList)

                    // 重置加载标志
                    isLoadingMore = false

                    // 更新当前页
                    currentPage = pageData.current_page ?: pageData.total

                    // 如果已经达到总页数，设置没有更多数据
                    hasMoreData = currentPage < totalPages

                    Log.d(TAG, "加载更多完成: 新增${dataList.size}条，总数${items.size}，当前页：$currentPage，还有更多数据：$hasMoreData")
                } else {
                    // 首次加载模式 - 替换数据
                    items.clear()
                    items.addAll(dataList)
                    coCreationAdapter.setData(items)

                    // 更新当前页
                    currentPage = pageData.current_page ?: pageData.total

                    // 设置是否还有更多数据
                    hasMoreData =  currentPage < totalPages

                    Log.d(TAG, "首次加载完成: ${items.size}条数据，当前页：$currentPage，总页数：$totalPages")
                }
            } else {
                Log.w(TAG, "返回的数据为空")
                handleEmptyData()
            }
        } ?: run {
            Log.w(TAG, "返回的result为空")
            handleEmptyData()
        }
    }

    /**
     * 处理空数据情况
     */
    private fun handleEmptyData() {
        // The flag is read before it is cleared because it decides the branch: an empty response
        // to page 1 shows a toast, and an empty later page ends paging.
        val wasLoadingMore = isLoadingMore
        // Cleared after an empty response; an empty load-more also ends paging below.
        isLoadingMore = false
        if (!wasLoadingMore) {
            // 首次加载为空
            ToastUtils.showShort("暂无数据")
        } else {
            // 加载更多时为空，说明没有更多数据了
            hasMoreData = false
        }
    }

    /**
     * 清理资源
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding reference is dropped with the view. The presenter is unbound here and bound
        // again by the next loadInitialData.
        _binding = null
        presenter.unBindView()
    }
}
