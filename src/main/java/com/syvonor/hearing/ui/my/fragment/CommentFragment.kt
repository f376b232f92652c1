/*
 * Shows the evaluations of the user stored under the MMKV key "UID" as a paged list with
 * pull-to-refresh and load-more. Requests go through MyEvaluationListPresenter, and results come
 * back through the EvaluationListCallback methods, which flatten year groups into CommentItem rows
 * for CommentAdapter. currentPage, hasMore and isLoading are shared between the trigger methods
 * and the callbacks. Each load advances the page before the request, and a failure steps it back.
 */
package com.syvonor.hearing.ui.my.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvonor.hearing.adapter.CommentAdapter
import com.syvonor.hearing.bean.CommentItem
import com.syvonor.hearing.bean.EmptyStateType
import com.syvonor.hearing.http.EmptyStateManager
import com.syvonor.hearing.presenter.MyEvaluationListPresenter
import com.syvonor.hearing.response.CommentYearData
import com.syvonor.hearing.response.Evaluation
import com.syvonor.hearing.response.EvaluationResponse
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.FragmentPublishListBinding

class CommentFragment : CommentPublishParent(), MyEvaluationListPresenter.EvaluationListCallback {

    companion object {
        fun newInstance(): CommentFragment {
            return CommentFragment()
        }
    }

    private var _binding: FragmentPublishListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: CommentAdapter
    /**
     * Set before a request and cleared in the callbacks, so it blocks overlapping loads and
     * refreshes.
     */
    private var isLoading = false
    private var uid: String? = null
    private var evaluationListPresenter = MyEvaluationListPresenter()
    
    private var currentPage = 1
    /**
     * Mirrors whether the server reported pages beyond the current one; load-more does nothing
     * once it is false.
     */
    private var hasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPublishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        evaluationListPresenter.bindView(this)

        // Read once per view; when no UID is stored, every load ends at once as a failed refresh.
        uid = MMKV.defaultMMKV().getString("UID", null)
        initSmartRefreshLayout(binding.smartRefreshLayout)
        setupAdapter()
        loadData()
    }
    
    private fun setupAdapter() {
        adapter = CommentAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter

        // These are set after initSmartRefreshLayout, so they take the place of the listeners it
        // registered.
        binding.smartRefreshLayout.setOnRefreshListener {
            initLoadData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
    }
    
    private fun loadData() {
        if (isLoading) return
        isLoading = true
        
        Log.d("CommentFragment", "加载数据，页码: $currentPage")
        
        uid?.let { userId ->
            // 加载当前页数据
            evaluationListPresenter.getEvaluationList(userId, currentPage)
        } ?: run {
            // With no user id nothing is requested, so the flag is cleared here and both
            // indicators are stopped as failed.
            isLoading = false
            binding.smartRefreshLayout.finishRefresh(false)
            binding.smartRefreshLayout.finishLoadMore(false)
        }
    }

    override fun loadMoreData() {
        if (!isLoading && hasMore) {
            // The page is advanced before the request; onFail steps it back if the request fails.
            currentPage++
            loadData()
        }
    }
    
    override fun initLoadData() {
        if (isLoading) {
            // A load is already running, so the pull indicator is stopped rather than left
            // spinning.
            binding.smartRefreshLayout.finishRefresh(false)
            return
        }
        // 重置分页状态
        currentPage = 1
        hasMore = true
        adapter.setHasMoreData(true)
        
        loadData()
    }
    
    override fun onGetListSuccess(data: EvaluationResponse) {
        isLoading = false
        
        // 打印当前页码
        Log.d("CommentFragment", "请求成功，当前页: $currentPage")
        
        if (data.result == null) {
            if (currentPage == 1) {
                EmptyStateManager.getInstance().showEmptyState(binding.root, EmptyStateType.DATA_EMPTY)
            }
            finishRefresh()
            return
        }
        
        // The paging state below comes from the server's current_page, not the local currentPage.
        // With current_page 2 and total 3, hasMore is true; with 3 and 3, load-more is turned off.
        val result = data.result
        val newItems = convertResponseToItems(result.data)

        // 更新分页状态
        hasMore = result.current_page < result.total
        adapter.setHasMoreData(hasMore)
        binding.smartRefreshLayout.setEnableLoadMore(hasMore)
        
        // 打印页数信息
        Log.d("CommentFragment", "数据加载完成: 当前页=${result.current_page}, 总页数=${result.total}, 是否有更多=${hasMore}")
        
        // The first page is submitted with true, or shows the empty state when it has no rows;
        // later pages are submitted with false.
        if (currentPage == 1) {
            if (newItems.isEmpty()) {
                EmptyStateManager.getInstance().showEmptyState(binding.root, EmptyStateType.DATA_EMPTY)
            } else {
                EmptyStateManager.getInstance().hideEmptyState(binding.root)
                adapter.submitList(newItems, true)
            }
        } else {
            adapter.submitList(newItems, false)
        }
        
        finishRefresh()
    }
    
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super.onFail(presenter, msg, request)
        isLoading = false
        
        // Undoes the increment from loadMoreData so the next load-more asks for the same page
        // again: a failed page 3 leaves currentPage at 2.
        if (currentPage > 1) {
            currentPage--
        }
        
        finishRefresh()
    }
    
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super.onRequestFinish(presenter, request)
        finishRefresh()
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super.onRequestBegin(presenter, request)
    }
    
    private fun finishRefresh() {
        // Both indicators are stopped as successful, whichever gesture started the request.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }
    
    /**
     * Flattens the year groups in order into one list and tags each row with its group's year.
     * Null fields become empty strings or 0f, and technicianScore comes from the first technician
     * evaluation only.
     */
    private fun convertResponseToItems(data: List<CommentYearData>): List<CommentItem> {
        val commentItems = mutableListOf<CommentItem>()
        
        // date keeps characters 5 to 9 of createTime, so a createTime shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        data.forEach { yearData: CommentYearData ->
            val items = yearData.data.map { evaluation: Evaluation ->
                CommentItem(
                    id = evaluation.evaluateId ?: "",
                    date = evaluation.createTime.substring(5, 10),
                    year = yearData.year,
                    storeName = evaluation.storeName ?: "",
                    brandName = evaluation.brandName ?: "",
                    seriesName = evaluation.seriesName ?: "",
                    modelName = evaluation.modelName ?: "",
                    levelName = evaluation.levelName ?: "",
                    content = evaluation.content ?: "",
                    imageUrls = evaluation.mediaList ?: listOf(),
                    totalScore = evaluation.totalScore?.toFloat() ?: 0f,
                    createTime = evaluation.createTime,
                    technicianScore = evaluation.technicianEvaluates?.firstOrNull()?.totalScore?.toFloat() ?: 0f,
                    status = evaluation.spuStatus,
                    isLoading = false,
                    anonymousRelease = evaluation.anonymousRelease ?: "",
                    storeId = evaluation.storeId ?: "",
                    seniorPeopleSay = evaluation.seniorPeopleSay
                )
            }
            commentItems.addAll(items)
        }
        
        return commentItems
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding stops presenter callbacks from reaching a view whose binding is about to be
        // cleared.
        evaluationListPresenter.unBindView()
        _binding = null
    }
}
