/*
 * Searches users by a typed keyword, shows the results in pages, and lets each result be followed
 * or unfollowed. A search stores the trimmed keyword and triggers a refresh. The refresh listener
 * sends page 1 and the load-more listener sends the next page. Both answers arrive in
 * onDataSuccess, which either replaces or appends the adapter's list. A follow click remembers the
 * uid and calls a follow presenter that is created when first needed. The success callbacks then
 * rewrite that uid's row, and onDestroy unbinds every presenter that was bound.
 */
package com.syvonor.hearing.ui.my.friend

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import cn.ralvefen.commonlibrary.utils.ToastUtil

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.SearchUserAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.EmptyStateType
import com.syvonor.hearing.http.EmptyStateManager
import com.syvonor.hearing.presenter.AddFollowPresenter
import com.syvonor.hearing.presenter.CancelFollowPresenter
import com.syvonor.hearing.presenter.SearchUserListPresenter
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.request.SearchUserListRequest
import com.syvonor.hearing.response.GetSearchUserListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.databinding.ActivitySearchUserBinding

class SearchFriendActivity : BaseActivity(), SearchUserListPresenter.Callback,
    AddFollowPresenter.Callback,
    CancelFollowPresenter.Callback {

    private lateinit var binding: ActivitySearchUserBinding
    private lateinit var adapter: SearchUserAdapter
    private val presenter = SearchUserListPresenter()
    /**
     * A one-based page number shared by the listeners and onDataSuccess: 1 means the adapter list
     * is replaced, and any higher page is appended.
     */
    private var currentPage = 1
    /**
     * Holds the last submitted keyword, which both refresh and load-more reuse so that later pages
     * match the same search.
     */
    private var searchKeyword = ""
    private var mAddFollowPresenter: AddFollowPresenter? = null
    private var mCancelFollowPresenter: CancelFollowPresenter? = null
    /**
     * Only the most recent click is kept, and both success callbacks read it to know which row to
     * update.
     */
    private var currentFollowUid: Int? = null // 用于记录当前操作的uid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bound before any listener can fire a search, so the results reach onDataSuccess.
        presenter.bindView(this)
        initView()
        initRefreshLayout()
        setListeners()
    }

    private fun initView() {
        adapter = SearchUserAdapter(this)
        binding.recyclerView.adapter = adapter
        // 设置关注按钮点击回调
        adapter.setOnFollowClickListener { uid, isFollowed ->
            currentFollowUid = uid
            // Follow and unfollow use the same request type, built from the clicked uid widened to
            // Long.
            val request = GetFitTechnicianDetailRequest(uid.toLong())
            when (isFollowed) {
                // A value of 1 or 2 counts as followed and sends an unfollow; any other value,
                // such as 0, sends a follow.
                1, 2 -> {
                    // 已经关注，执行取消关注
                    if (mCancelFollowPresenter == null) {
                        // Created and bound once on the first unfollow and reused after that;
                        // onDestroy unbinds it only if it exists.
                        mCancelFollowPresenter = CancelFollowPresenter()
                        mCancelFollowPresenter!!.bindView(this)
                    }
                    mCancelFollowPresenter!!.cancelFollow(request)
                }

                else -> {
                    // 未关注，执行加关注
                    if (mAddFollowPresenter == null) {
                        mAddFollowPresenter = AddFollowPresenter()
                        mAddFollowPresenter!!.bindView(this)
                    }
                    mAddFollowPresenter!!.addFollow(request)
                }
            }
        }
    }

    private fun initRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 makes onDataSuccess replace the list instead of appending to it.
            currentPage = 1
            presenter.searchUsers(SearchUserListRequest(currentPage, searchKeyword))
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and onDataSuccess steps it back on a non-OK
            // code.
            currentPage++
            presenter.searchUsers(SearchUserListRequest(currentPage, searchKeyword))
        }
        binding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(this)) // 设置刷新 Header
        binding.smartRefreshLayout.setRefreshFooter(ClassicsFooter(this)) // 设置加载 Footer
    }

    private fun setListeners() {
        binding.searchText.setOnGlobalSingleClickListener {
            performSearch()
        }

        binding.btnSearch.setOnGlobalSingleClickListener {
            performSearch()
        }

        // 监听输入框的软键盘回车事件
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true // 告诉系统事件已处理
            } else {
                false // 让系统继续处理事件
            }
        }

        binding.btnScan.setOnGlobalSingleClickListener {
            // 跳转扫码
            startActivityForResult(Intent(this@SearchFriendActivity, ScanActivity::class.java), 10000)
        }
    }

    private fun performSearch() {
        // Trimming makes input of only spaces count as empty, so it is rejected below.
        searchKeyword = binding.searchEditText.text.toString().trim()

        if (searchKeyword.isEmpty()) {
            ToastUtil.show(this, "请输入搜索内容")
            return
        }
        currentPage = 1
        // Searches go through the refresh listener, which sends the request with page 1 and the
        // stored keyword, so searching and pull-to-refresh share one path.
        binding.smartRefreshLayout.autoRefresh() // 开始搜索时自动触发刷新
    }

    override fun onDataSuccess(data: GetSearchUserListResponse) {
        // One callback serves both refresh and load-more, so both indicators are stopped; a
        // non-zero code stops them and steps a load-more page back so it is requested again.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()

        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // An empty page has two meanings: on page 1 the search has no results, and on a later
            // page the list has ended.
            if (data.result.data.isEmpty()) {
                if (currentPage == 1) {
                    // 显示空状态：搜索无结果
                    EmptyStateManager.getInstance()
                        .showEmptyState(binding.linearContent, EmptyStateType.SEARCH_EMPTY)
                    // Clearing the adapter keeps results from an earlier search from showing under
                    // the empty state.
                    adapter.clearData() // 清除旧数据
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                return
            }

            // 有数据，隐藏空状态
            EmptyStateManager.getInstance()
                .hideEmptyState(binding.linearContent)

            if (currentPage == 1) {
                adapter.updateData(data.result.data)
            } else {
                adapter.addData(data.result.data)
            }
            // For example, current_page 3 with last_page 3 stops further load-more; the same
            // happens when a page's number exceeds last_page.
            if (data.result.current_page >= data.result.last_page) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else if (currentPage > 1) {
            currentPage--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every presenter is unbound so that no late response calls back into the destroyed
        // activity.
        presenter.unBindView()
        mAddFollowPresenter?.unBindView()
        mCancelFollowPresenter?.unBindView()
    }

    /**
     * 添加关注成功回调
     */
    override fun onAddFollowSuccess(data: BaseResultResponse<String>) {
        // Either the OK status or the 200 status counts as success.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("关注成功")
            // 更新对应uid的isFollowed为2
            if (currentFollowUid != null) {
                // Setting 2 puts the row in the followed branch above, so its next click sends an
                // unfollow.
                adapter.updateItem(currentFollowUid!!, 2)
            }
        } else {
            // On failure the server message is shown and the row keeps its old state.
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 取消关注成功回调
     */
    override fun onCancelFollowSuccess(data: BaseResultResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("已取消关注")
            // 更新对应uid的isFollowed为0
            if (currentFollowUid != null) {
                // Setting 0 puts the row back in the not-followed branch, so its next click sends
                // a follow.
                adapter.updateItem(currentFollowUid!!, 0)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
}
