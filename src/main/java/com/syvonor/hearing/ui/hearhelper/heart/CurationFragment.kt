/*
 * Shows a vertical feed of SoulEntity posts, one post per screen, which can open with a post
 * passed in as JSON through the fragment arguments. onViewCreated reads that post and sets up a
 * RecyclerView with a PagerSnapHelper. loadInitialData then seeds the list and asks the presenter
 * for entries, passing the ids from UserInfoManager.getViewedIds(). Results arrive in
 * onGetCurationListSuccess, which rebuilds the list on the first load and appends on later loads.
 * When a new page settles, its id is saved as viewed and the next fetch may start, gated by
 * isLoadingMore, hasMoreData and a one-second gap kept in lastLoadMoreTime. A comment tap opens a
 * CommentDialog whose callbacks shrink and fade the root view, and onPause and onDestroyView put
 * it back.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syvonor.hearing.adapter.CurationAdapter
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.presenter.CurationListPresenter
import com.syvonor.hearing.response.baseresponse.BaseListResponse
import com.syvonor.hearing.ui.dialog.CommentDialog
import com.syvonor.hearing.util.UserInfoManager
import uni.UNIBC9BF5E.databinding.FragmentCurationBinding

class CurationFragment : BaseHeartFragment(), CurationListPresenter.Callback {

    private var _binding: FragmentCurationBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView sets
     * _binding to null.
     */
    private val binding: FragmentCurationBinding get() = checkNotNull(_binding)

    private lateinit var adapter: CurationAdapter
    private val presenter = CurationListPresenter()
    /**
     * The fragment's own copy of the feed, kept beside the adapter's data; each change is made to
     * both (see setData and addData), so handlePageChange can look up ids by position.
     */
    private val items = mutableListOf<SoulEntity>()

    private var firstSoulEntity: SoulEntity? = null
    private lateinit var snapHelper: PagerSnapHelper
    /**
     * Starts at 0 and is reset to 0 in loadInitialData, so settling on page 0 never calls
     * handlePageChange; the first page is recorded as viewed on first-load success instead.
     */
    private var lastSnappedPosition = 0
    private var commentDialog: CommentDialog? = null

    /**
     * Captured once in onViewCreated so that restoreBackground can return to the starting scale
     * and alpha.
     */
    private var originalScale = 1f
    private var originalAlpha = 1f
    private var scaleAnimationEnabled = true

    /**
     * Read by onGetCurationListSuccess to choose between rebuilding the list and appending to it.
     */
    private var isFirstLoad = true
    private var lastLoadMoreTime = 0L
    private val LOAD_MORE_THRESHOLD = 1000L // 1秒

    // 静态变量，跟踪当前显示的数据状态
    companion object {
        /**
         * Lives in the companion, so it outlasts fragment instances in the same process. If a
         * later instance receives a post with the same id, it does not put that post first again.
         */
        private var currentFirstItemId: Int? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCurationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("CurationFragment", "onViewCreated called")

        getFirstItemFromArguments()
        recyclerView = binding.recyclerView
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        originalScale = binding.root.scaleX
        originalAlpha = binding.root.alpha

        setupRecyclerView()
        loadInitialData()
    }

    private fun getFirstItemFromArguments() {
        try {
            val args = arguments
            if (args != null) {
                val json = args.getString("first_soul_entity")
                Log.d("CurationFragment", "从arguments获取JSON: $json")

                if (json != null) {
                    val gson = Gson()
                    val entity = gson.fromJson(json, SoulEntity::class.java)

                    // 关键：检查是否是新的数据（通过ID判断）
                    val newId = entity.id
                    val currentId = currentFirstItemId

                    // Example: a first instance gets id 7 and stores it; a second instance gets id
                    // 7 again, takes the else branch and leaves firstSoulEntity null. Getting id 9
                    // would replace the stored id.
                    if (currentId == null || newId != currentId) {
                        // 是新的数据，更新当前ID
                        firstSoulEntity = entity
                        currentFirstItemId = entity.id
                        Log.d("CurationFragment", "成功获取到新的第一条数据: ID=${firstSoulEntity?.id}, Content=${firstSoulEntity?.content}")
                    } else {
                        // 是重复的数据，不添加到列表
                        Log.d("CurationFragment", "传递的数据与当前相同，跳过重复添加")
                        firstSoulEntity = null
                    }
                } else {
                    Log.d("CurationFragment", "没有获取到传递的数据")
                    // When the key is missing, the arguments are absent or parsing throws, both
                    // the entity and the stored id are cleared, so the next post passed in counts
                    // as new.
                    firstSoulEntity = null
                    currentFirstItemId = null
                }
            } else {
                Log.d("CurationFragment", "Arguments为空")
                firstSoulEntity = null
                currentFirstItemId = null
            }
        } catch (e: Exception) {
            Log.e("CurationFragment", "解析第一条数据失败: ${e.message}")
            firstSoulEntity = null
            currentFirstItemId = null
        }
    }

    /**
     * adapter is lateinit, so calling this before setupRecyclerView throws
     * UninitializedPropertyAccessException.
     */
    override fun getAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> = adapter

    override fun setupRecyclerView() {
        adapter = CurationAdapter(this)
        // Uses the layoutManager that onViewCreated assigns just before this call; the scroll
        // listener below also relies on it.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        Log.d("CurationFragment", "PagerSnapHelper已附加到RecyclerView")

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the view the snap helper centres is the current page.
                    // Comparing its position with lastSnappedPosition stops small settles on the
                    // same page from handling it twice.
                    val snappedView = snapHelper.findSnapView(layoutManager)
                    if (snappedView != null) {
                        val currentPosition = layoutManager.getPosition(snappedView)
                        if (currentPosition != lastSnappedPosition) {
                            lastSnappedPosition = currentPosition
                            handlePageChange(currentPosition)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 添加防抖
                val currentTime = System.currentTimeMillis()
                // Returns early within 1000 ms of the last load-more start or success, because
                // onScrolled fires on every scroll frame.
                if (currentTime - lastLoadMoreTime < LOAD_MORE_THRESHOLD) {
                    return
                }

                if (!isLoadingMore && hasMoreData) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = items.size
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    // Example: with 20 items, 1 child on screen and first visible position 14, 1 +
                    // 14 = 15 >= 20 - 5, so a load starts. Lists under 10 items never trigger
                    // here; handlePageChange handles those.
                    if (firstVisibleItem >= 0 && totalItemCount >= 10) {
                        if (visibleItemCount + firstVisibleItem >= totalItemCount - 5) {
                            // Clearing isFirstLoad makes the coming response append to the list
                            // instead of rebuilding it.
                            isFirstLoad = false
                            Log.d("CurationFragment", "触发加载更多，位置: $firstVisibleItem/$totalItemCount，距离底部: ${totalItemCount - (visibleItemCount + firstVisibleItem)}")
                            lastLoadMoreTime = currentTime
                            loadMoreData()
                        }
                    }
                }
            }
        })
    }

    override fun loadInitialData() {
        // Resets the paging flags so a fresh feed can load. The response still rebuilds the list
        // because isFirstLoad is true.
        isLoadingMore = false
        hasMoreData = true
        isFirstLoad = true

        Log.d("CurationFragment", "开始加载初始数据，传递的数据ID: ${firstSoulEntity?.id}")

        // 1. 清空列表
        items.clear()

        // 2. 如果有新的第一条数据，添加它
        firstSoulEntity?.let { firstItem ->
            items.add(firstItem)
            Log.d("CurationFragment", "已将传递的数据添加到列表首位: ID=${firstItem.id}")
        }

        // 3. 设置适配器
        adapter.setData(items)
        // Matches the reset list so that handlePageChange only fires once the user leaves page 0.
        lastSnappedPosition = 0

        // 4. 滚动到顶部
        if (items.isNotEmpty()) {
            // Only scrolls when the passed-in post was added; until the response arrives, the list
            // is otherwise empty.
            recyclerView.scrollToPosition(0)
        }

        // 5. 调用API获取更多数据
        presenter.bindView(this)
        presenter.getCurationList(UserInfoManager.getViewedIds())
    }

    override fun loadMoreData() {
        // isLoadingMore is set here and cleared in onGetCurationListSuccess, so only one load-more
        // request runs at a time.
        if (isLoadingMore) {
            Log.d("CurationFragment", "正在加载中，跳过重复请求")
            return
        }

        if (!hasMoreData) {
            Log.d("CurationFragment", "没有更多数据，跳过请求")
            return
        }

        isLoadingMore = true
        isFirstLoad = false
        Log.d("CurationFragment", "开始加载更多数据")
        presenter.getCurationList(UserInfoManager.getViewedIds())
    }

    override fun onGetCurationListSuccess(data: BaseListResponse<SoulEntity>) {
        isLoadingMore = false
        // Restarting the debounce window on arrival means the next load-more waits at least a
        // second after the data lands.
        lastLoadMoreTime = System.currentTimeMillis()

        Log.d("CurationFragment", "数据加载成功，isFirstLoad=$isFirstLoad")

        data.result?.let { newItems ->
            Log.d("CurationFragment", "收到 ${newItems.size} 条新数据")

            // Example: the passed post has id 7 and the server returns 10 entries, giving 11 items
            // with id 7 at index 0. The list is cleared first, so items added earlier in
            // loadInitialData are not duplicated.
            if (isFirstLoad) {
                // 首次加载：完全重置，保留第一条数据
                items.clear()
                firstSoulEntity?.let {
                    items.add(it)
                    Log.d("CurationFragment", "保留传递的数据在首位: ID=${it.id}")
                }
                items.addAll(newItems)
                adapter.setData(items)

                Log.d("CurationFragment", "首次加载完成，总数: ${items.size}，传递的数据: ${firstSoulEntity != null}")

                if (items.isNotEmpty()) {
                    recyclerView.scrollToPosition(0)
                    // Page 0 is saved as viewed here because the scroll listener never reports a
                    // settle on position 0 (see lastSnappedPosition).
                    UserInfoManager.addViewedId(items[0].id)
                }

                isFirstLoad = false
            } else {
                // 加载更多：只添加数据，不重置
                if (newItems.isNotEmpty()) {
                    items.addAll(newItems)
                    adapter.addData(newItems)
                    Log.d("CurationFragment", "加载更多完成，新增 ${newItems.size} 条，总数: ${items.size}")
                } else {
                    // An empty page ends paging; a null result (below) also ends it, even on the
                    // first load.
                    hasMoreData = false
                    Log.d("CurationFragment", "没有更多数据，加载完成")
                }
            }
        } ?: run {
            Log.d("CurationFragment", "数据为空")
            hasMoreData = false
        }
    }

    private fun handlePageChange(newPage: Int) {
        Log.d("CurationFragment", "处理页面变化: newPage=$newPage, 列表大小: ${items.size}")

        // Positions outside the list are only logged, so items[newPage] cannot go out of bounds.
        if (newPage >= 0 && newPage < items.size) {
            val item = items[newPage]
            val itemId = item.id
            UserInfoManager.addViewedId(itemId)
            Log.d("CurationFragment", "滑动到位置$newPage，保存ID: $itemId")

            // 预加载机制
            val preloadThreshold = 5
            // Example: with 20 items, settling on page 15 gives 15 >= 20 - 5, so a load starts,
            // subject to the same one-second gap as onScrolled.
            if (newPage >= items.size - preloadThreshold && !isLoadingMore && hasMoreData) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastLoadMoreTime >= LOAD_MORE_THRESHOLD) {
                    Log.d("CurationFragment", "接近底部，触发加载更多，当前位置: $newPage/${items.size}")
                    lastLoadMoreTime = currentTime
                    loadMoreData()
                }
            }
        } else {
            Log.w("CurationFragment", "位置 $newPage 超出列表范围 [0, ${items.size - 1}]")
        }
    }

    override fun onCommentClick(item: SoulEntity, position: Int) {
        showCommentDialogWithScale(item, position)
    }

    private fun showCommentDialogWithScale(item: SoulEntity, position: Int) {
        // Closes any open dialog before a new one replaces the reference.
        commentDialog?.dismiss()

        // The count callback copies the tapped item with the new comment count and passes it to
        // updateItemInAdapter, using the position captured when the dialog opened.
        commentDialog = CommentDialog(
            activity = requireActivity(),
            context = requireContext(),
            postId = item.id,
            postAuthorId = item.userInfo?.uid?.toString(),
            onCommentCountUpdate = { count ->
                Log.d("CurationFragment", "收到评论数量更新: $count")
                val updatedItem = item.copy(commentCount = count)
                updateItemInAdapter(updatedItem, position)
            },
            onDismiss = {
                Log.d("CurationFragment", "评论对话框关闭")
                commentDialog = null
            },
            onScaleAnimation = { scale, alpha ->
                performBackgroundScaleAnimation(scale, alpha)
            },
            onDialogExpanded = { onDialogExpanded() },
            onDialogCollapsed = { onDialogCollapsed() }
        )

        commentDialog?.setScaleParams(0.5f, 0.8f, 300)
        commentDialog?.show()
        Log.d("CurationFragment", "显示评论对话框，帖子ID: ${item.id}")
    }

    private fun onDialogExpanded() {
        // Fixed targets: expanding shrinks the background to 0.2 scale, collapsing sets it to 0.6;
        // both use 0.8 alpha.
        performBackgroundScaleAnimation(0.2f, 0.8f)
    }

    private fun onDialogCollapsed() {
        performBackgroundScaleAnimation(0.6f, 0.8f)
    }

    private fun performBackgroundScaleAnimation(scale: Float, alpha: Float) {
        if (!scaleAnimationEnabled) return

        val targetView = binding.root
        // Posted so that height is read after the view has been laid out.
        targetView.post {
            val originalHeight = targetView.height.toFloat()
            // Scaling pulls the top edge down by half the lost height; lifting the view by that
            // amount keeps its top in place. Example: height 2000 at scale 0.6 gives (1 - 0.6) *
            // 2000 / 2 = 400, so translationY = -400.
            val deltaY = (1 - scale) * originalHeight / 2

            Log.d("CurationFragment", "执行缩放: scale=$scale, alpha=$alpha, originalHeight=$originalHeight, deltaY=$deltaY")

            targetView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationY(-deltaY)
                .alpha(alpha)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withStartAction { Log.d("CurationFragment", "开始缩放动画") }
                .withEndAction { Log.d("CurationFragment", "缩放动画完成") }
                .start()
        }
    }

    private fun restoreBackground() {
        val targetView = binding.root
        // Returns to the scale and alpha captured in onViewCreated and clears the vertical shift
        // over 350 ms, slightly longer than the 300 ms shrink.
        targetView.animate()
            .scaleX(originalScale)
            .scaleY(originalScale)
            .translationY(0f)
            .alpha(originalAlpha)
            .setDuration(350)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction { Log.d("CurationFragment", "开始恢复动画") }
            .withEndAction { Log.d("CurationFragment", "恢复动画完成") }
            .start()
    }

    override fun onPause() {
        super.onPause()
        Log.d("CurationFragment", "onPause: 保存状态")
        // Closes the dialog and restores the background when the fragment leaves the foreground,
        // so it does not resume shrunken.
        commentDialog?.dismiss()
        restoreBackground()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CurationFragment", "onDestroyView: 清理资源")
        // binding must be read before _binding is cleared below, or checkNotNull would throw.
        // Values are set directly because the view is being torn down.
        val targetView = binding.root
        targetView.scaleX = 1f
        targetView.scaleY = 1f
        targetView.alpha = 1f
        commentDialog?.dismiss()
        _binding = null
        // Unbinding stops the presenter from delivering results to a fragment with no view.
        presenter.unBindView()
    }
}
