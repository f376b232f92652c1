/*
 * Shows one user's published posts as a paged list that can be refreshed, and swaps in an
 * empty-state view when the list is empty or the user is blocked. onViewCreated binds the
 * presenter, builds the adapter and watches the shared block state, then loadData asks the
 * presenter on an IO coroutine for the current page. Results come back through
 * onGetPostListSuccess, which flattens year groups into adapter items, and onRequestFinish, which
 * clears the loading flag and ends the refresh and load-more indicators. currentPage, hasMore,
 * isLoading and isFirstLoad are shared by these callbacks, and isLoading keeps more than one
 * request from running at once.
 */
package com.syvonor.hearing.ui.my.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.adapter.PublishAdapter
import com.syvonor.hearing.bean.EmptyStateType
import com.syvonor.hearing.http.EmptyStateManager
import com.syvonor.hearing.presenter.PostListPresenter
import com.syvonor.hearing.response.PostListResponse
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.ui.hearhelper.heart.SoulDetailActivity
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.viewmodel.FriendDetailViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.FragmentPublishListBinding

/**
 * 动态列表 Fragment
 * 
 * 功能：
 * - 显示用户发布的动态列表（无论是空还是非空用户）
 * - 支持下拉刷新和上滑加载
 * - 已屏蔽用户显示空状态
 * - 点击 Item 进入 SoulDetailActivity 或 HearGroupPostDetailActivity
 */
class PublishListFragment : CommentPublishParent(), 
    PostListPresenter.PostListCallback,
    PublishAdapter.OnItemClickListener {

    companion object {
        private const val ARG_UID = "target_uid"

        /**
         * 创建 PublishListFragment 实例
         * 
         * @param targetUid 目标用户 ID，用于获取对应用户的动态列表
         * @return PublishListFragment 实例
         */
        fun newInstance(targetUid: String): PublishListFragment {
            // The uid travels in the arguments Bundle so it is still there when the fragment is
            // recreated; onCreate reads it back.
            return PublishListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_UID, targetUid)
                }
            }
        }
    }

    // View Binding
    private var _binding: FragmentPublishListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    // 目标用户 ID
    private var targetUid: String? = null

    // 适配器
    private lateinit var adapter: PublishAdapter

    // ViewModel，用于观察屏蔽状态变化
    private val viewModel: FriendDetailViewModel by activityViewModels()

    // ==================== 生命周期方法 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 Arguments 获取目标用户 ID
        targetUid = arguments?.getString(ARG_UID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化 View Binding
        _binding = FragmentPublishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 绑定 Presenter
        postListPresenter.bindView(this)
        
        // 初始化 SmartRefreshLayout
        initSmartRefreshLayout(binding.smartRefreshLayout)
        
        // 初始化适配器
        adapter = PublishAdapter(getCurrentYear()).apply {
            // The fragment itself handles item, tag and topic clicks from the adapter.
            setOnItemClickListener(this@PublishListFragment)
        }
        
        // 观察屏蔽状态
        viewModel.blockState.observe(viewLifecycleOwner) { isBlocked ->
            Log.d("PublishListFragment", "blockState changed: $isBlocked")
            // When the observer delivers false after the direct check below has already called
            // loadData, isFirstLoad is false by then, so no second request is sent.
            if (isBlocked) {
                // 被屏蔽用户：显示空状态
                updateEmptyState(true)
            } else {
                // 未被屏蔽：根据数据加载情况显示相应状态
                if (isFirstLoad) {
                    // 首次加载时，开始加载数据
                    loadData()
                }
            }
        }
        
        // 设置 RecyclerView
        setupRecyclerView()
        
        // 立即检查当前屏蔽状态并执行相应操作
        val currentBlockState = viewModel.blockState.value
        // A null state, meaning nothing has been published yet, is treated like not blocked and
        // the first page is loaded.
        if (currentBlockState != null) {
            if (currentBlockState) {
                // 用户被屏蔽，更新列表为空状态
                updateEmptyState(true)
            } else {
                // 如果不是被屏蔽用户，初始化数据
                loadData()
            }
        } else {
            // 如果屏蔽状态为null，也默认加载数据
            loadData()
        }
    }

    /**
     * 获取当前年份
     * 
     * @return 当前年份字符串
     */
    private fun getCurrentYear(): String {
        // The year string goes to the adapter constructor as the current year.
        return Calendar.getInstance().get(Calendar.YEAR).toString()
    }

    /**
     * 更新空状态显示
     * 
     * @param isBlocked 是否被屏蔽用户
     */
    private fun updateEmptyState(isBlocked: Boolean) {
        Log.d("PublishListFragment", "updateEmptyState: isBlocked=$isBlocked, isFirstLoad=$isFirstLoad")
        
        // 根据屏蔽状态选择空状态类型
        val emptyStateType = if (isBlocked) EmptyStateType.BLOCKED_USER else EmptyStateType.DATA_EMPTY
        
        // A blocked user always gets the BLOCKED_USER view, whatever the adapter holds; otherwise
        // the DATA_EMPTY view appears only when the adapter has no real items.
        if (isBlocked) {
            // 被屏蔽用户，显示空状态
            EmptyStateManager.getInstance().showEmptyState(binding.root, emptyStateType)
            binding.recyclerView.visibility = View.GONE
        } else {
            // 非被屏蔽用户，检查列表是否为空
            if (adapter.getActualDataCount() > 0) {
                // 列表不为空，隐藏空状态，显示列表
                EmptyStateManager.getInstance().hideEmptyState(binding.root)
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                // 列表为空，显示空状态
                EmptyStateManager.getInstance().showEmptyState(binding.root, emptyStateType)
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    // 分页状态
    private var currentPage = 1 // 当前页码
    private var hasMore = true // 是否有更多数据
    private var isLoading = false // 是否正在加载
    private var isFirstLoad = true // 是否首次加载
    /**
     * These initializers run when the fragment is constructed, so they are ready before
     * onViewCreated uses them, even though they are declared lower in the class.
     */
    private var postListPresenter = PostListPresenter()


    /**
     * 加载当前页的动态列表
     * 正在加载时直接返回，否则在 IO 协程中发起请求
     */
    private fun loadData() {
        // 如果正在加载中，不执行加载操作
        if (isLoading) return
        isLoading = true
        // Clearing this flag makes the blockState observer skip its own first load.
        isFirstLoad = false // 标记已发起首次加载
        
        // 在协程中执行异步操作
        lifecycleScope.launch(Dispatchers.IO) {
            Log.d(
                "PublishListFragment",
                "loadData: currentPage=$currentPage"
            )
            // The caller's uid goes out as myUid next to the target uid and the page number.
            val uid = UserInfoManager.getUserInfo()?.result?.uid
            val requestBody = JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson(
                    "myUid", uid,
                    "uid", targetUid,
                    "page", currentPage
                )
            )
            postListPresenter.getPostList(requestBody)
        }

    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@PublishListFragment.adapter

            // False because the list height changes as pages are appended.
            setHasFixedSize(false) // 允许动态改变大小
        }
    }

    /**
     * 加载更多数据
     * 
     * 当用户滚动到列表底部时调用
     */
    override fun loadMoreData() {
        // The page is bumped before the request. If the request ends without a success callback,
        // onRequestFinish rolls it back, so a failed page 3 leaves currentPage at 2.
        if (!isLoading && hasMore) {
            currentPage++
            loadData()
        }

    }

    /**
     * 初始加载数据，重置页码并加载第一页
     * 
     * 用于首次加载或刷新数据时调用
     */
    override fun initLoadData() {
        // A refresh that arrives while a request is running only stops the spinner, so two
        // requests never run together.
        if (isLoading) {
            binding.smartRefreshLayout.finishRefresh()
            return
        }
        // Marks the adapter as having more data again and starts over at page 1, so the success
        // callback replaces the list instead of appending.
        adapter.hasMoreData = true
        currentPage = 1
        loadData()
    }


    override fun onGetPostListSuccess(data: PostListResponse) {
        // Cleared first so that onRequestFinish can tell a successful request from one that
        // failed.
        isLoading = false

        Log.d(
            "PublishListFragment",
            "onGetPostListSuccess: dataCount=${data.result.data.size}"
        )

        // 提取分页信息
        val paginationInfo = data.result

        // 转换数据格式
        val postItems = mutableListOf<PublishAdapter.PostItem>()
        // The response groups posts by year. Each post becomes one flat item that carries its
        // year, a status of 2 becomes the boolean flag, and a null address becomes an empty
        // string.
        paginationInfo.data.forEach { yearData ->
            yearData.data.forEach { post ->
                val item = PublishAdapter.PostItem(
                    post.id,
                    formatDate(post.createTime),
                    post.address ?: "",
                    post.content,
                    post.media,
                    post.status == 2,
                    yearData.year, // 年份信息
                    post.topicName,
                    post.topicId,
                    post.createTime
                )
                postItems.add(item)
            }
        }

        // 更新适配器数据
        if (currentPage == 1) {
            // 第一页，根据用户屏蔽状态决定是否显示空状态
            if (postItems.isEmpty()) {
                // 第一页为空，检查用户是否被屏蔽以显示正确的空状态
                adapter.submitList(postItems, true)
                // With no block state yet, an empty first page shows the ordinary empty view.
                val blocked = viewModel.blockState.value
                if (blocked != null) {
                    updateEmptyState(blocked)
                } else {
                    // 如果屏蔽状态为null，使用默认状态
                    updateEmptyState(false)
                }
            } else {
                // 第一页有数据，更新列表
                EmptyStateManager.getInstance().hideEmptyState(binding.root)
                binding.recyclerView.visibility = View.VISIBLE
                adapter.submitList(postItems, true)
                Log.d(
                    "PublishListFragment",
                    "Data loaded successfully, item count: ${postItems.size}"
                )
            }
        } else {
            // 后续页，追加数据
            adapter.submitList(postItems, false)
        }

        // 检查是否还有更多数据
        hasMore = paginationInfo.current_page < paginationInfo.total
        adapter.hasMoreData = hasMore
        Log.d("PublishListFragment", "hasMore:$hasMore")
        // Rebinds the last row so it shows the new hasMoreData value.
        adapter.notifyItemChanged(adapter.itemCount - 1)
        
        // 更新SmartRefreshLayout状态
        binding.smartRefreshLayout.setEnableLoadMore(hasMore)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super.onRequestFinish(presenter, request)
        // isLoading is still true here only when onGetPostListSuccess did not run for this
        // request. The page is then stepped back, but never below 1, so the next load-more asks
        // for the same page again.
        if (isLoading) {
            isLoading = false
            if (currentPage > 1) currentPage--
        }
        
        // 完成刷新和加载更多
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }


    private fun formatDate(dateString: String): String {
        // Turns "yyyy-MM-dd HH:mm:ss" into day/month such as "05/03". Any parse failure gives an
        // empty string rather than crashing the bind.
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(dateString)
            val monthFormat = SimpleDateFormat("dd/MM", Locale.getDefault())
            monthFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is unbound before the binding is cleared, because its callbacks write to
        // binding.
        postListPresenter.unBindView()
        _binding = null
    }

    // ==================== PublishAdapter.OnItemClickListener 实现方法 ====================
    
    /**
     * 点击列表项
     * 
     * 话题 ID 为 48 时进入 SoulDetailActivity，否则进入听力圈帖子详情
     * 
     * @param item 被点击的列表项数据
     */
    override fun onItemClick(item: PublishAdapter.PostItem) {
        // Posts with topic id 48 open SoulDetailActivity using the id as a string; every other
        // post opens the group post detail using the id as it is.
        if (item.topicId == 48) {
            SoulDetailActivity.startForResultWithId(item.id.toString())
        } else {
            HearGroupPostDetailActivity.startHearGroupPostDetailActivity(item.id)
        }
    }
    
    /**
     * 点击标签（暂未实现）
     * 
     * @param item 列表项数据
     * @param tag 标签内容
     */
    override fun onTagClick(item: PublishAdapter.PostItem, tag: String) {
    }
    
    /**
     * 点击话题（暂未实现）
     * 
     * @param item 列表项数据
     * @param topicName 话题名称
     */
    override fun onTopicClick(item: PublishAdapter.PostItem, topicName: String) {
    }
}
