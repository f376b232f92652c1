/*
 * Shows the signed-in user's collections as a paged, tabbed list and handles the like, favorite,
 * comment and share actions on each row. onCreate binds the list presenter and builds the views,
 * then loadData sends page 1. loadData picks the all-types or the typed request from currentType,
 * and onDataSuccess flattens the year groups in the reply into adapter rows. A like or favorite
 * tap flips the row's flag at once, sends the request through a presenter created on first use,
 * and the matching callback confirms or reverts the row stored in collectItem. Comment and share
 * work on currentSoulEntity, built by toSoulEntity: sharing renders a poster with
 * SoulPosterGenerator, then either uploads it for friend sharing or hands it to
 * WeChatShareManager, or copies a route link.
 */
package com.syvonor.hearing.ui.my.collect

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.syvonor.hearing.adapter.MyCollectionAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.bean.UserInfo
import com.syvonor.hearing.presenter.AddCollectionPresenter
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.CancelCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.CollectListPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.CollectionAllRequest
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.CollectionItem
import com.syvonor.hearing.response.CollectionType
import com.syvonor.hearing.response.MyCollectionResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.dialog.CommentDialog
import com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.PhotoUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.view.share_views.SoulPosterGenerator
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityCollectionBinding

/**
 * This activity is the view for five presenters, so every list and action result arrives through
 * the overrides below. All four like/favorite result callbacks act on the row held in collectItem.
 */
class CollectActivity :BaseActivity(), CollectListPresenter.Callback, AddCollectionPresenter.Callback,CancelPostCollectionPresenter.Callback, AddPostCollectionPresenter.Callback, CancelCollectionPresenter.Callback {
    private lateinit var binding: ActivityCollectionBinding
    /**
     * Created with the activity and bound in initViews. It serves both the all-types and the typed
     * list requests, and both reply through onDataSuccess.
     */
    private var presenter = CollectListPresenter()
    private lateinit var adapter: MyCollectionAdapter

    // 分页参数
    private var currentPage = 1
    private var currentType: Int? = null // null表示"全部"标签
    /**
     * Set in onDataSuccess from the page number and result.total, and read by onLoadMore. It is
     * reset to true on pull-to-refresh and on every tab change.
     */
    private var hasMoreData = true // 是否还有更多数据
    private lateinit var posterGenerator: SoulPosterGenerator
    private var mAddCollectionPresenter: AddCollectionPresenter? = null // 心灵点赞
    /**
     * Like the other three action presenters, this one is created and bound on the first matching
     * tap, and unbound in onDestroy only if it was created.
     */
    private var mAddPostCollectionPresenter: AddPostCollectionPresenter? = null
    /**
     * Holds the row most recently tapped for like or favorite. It is assigned before each request
     * is sent, so the result callbacks always find it initialized.
     */
    private lateinit var collectItem: CollectionItem
    private var mCancelCollectionPresenter: CancelCollectionPresenter? = null
    private var mCancelPostCollectionPresenter: CancelPostCollectionPresenter? = null

    // 评论相关变量
    private var commentDialog: CommentDialog? = null // 评论对话框引用
    // 选中评论的心灵信息
    private lateinit var currentSoulEntity: SoulEntity
    /**
     * Built on the first share tap and reused for every later share.
     */
    private var mMoreDialog: DialogShare? = null
    /**
     * Becomes true once the first friend share has registered its imagePath observer, so later
     * shares do not add further observers.
     */
    private var modelImagePathState = false
    /**
     * Activity-scoped view model that uploads the saved poster and publishes the resulting image
     * path through imagePath.
     */
    private val model: MessageViewModel by viewModels()
    /**
     * The binding has to be inflated before any setup touches its views, and posterGenerator has
     * to exist before any share tap. initViews binds the list presenter before loadData sends the
     * first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        posterGenerator = SoulPosterGenerator(this)
        initViews()
        setupTopBar()
        setupRecyclerView()
        setupRefreshLayout()
        setupTabLayout()
        loadData() // 初始加载数据
    }

    private fun initViews(){
        presenter.bindView(this)
    }

    private fun setupTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
                finish()
            }
        binding.topbar.setTitle("我的收藏")
    }

    /**
     * Connects the adapter, then registers five row listeners: open details, like, favorite,
     * comment and share.
     */
    private fun setupRecyclerView() {
        adapter = MyCollectionAdapter(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CollectActivity)
            adapter = this@CollectActivity.adapter
        }
        // Routes a tapped row to a detail screen chosen by its collection type. Store and
        // discussion rows pass ids as strings.
        adapter.setOnItemClickListener { item ->
            when(item.type){
                CollectionType.TYPE_STORE ->{
                    StoreDetailCertifiedActivity.startStoreDetailCertifiedActivity(item.data.id.toString())
                }
                CollectionType.TYPE_POST ->{
                    // postId is forced non-null, so a post row without a postId throws here.
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(item.data.postId!!.toInt())
                }
                CollectionType.TYPE_DISCUSSION ->{
                    HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(item.data.discussId.toString(),item.data.title)
                }
                CollectionType.TYPE_ARTICLE ->{
                    // Article rows open the same post detail screen as posts, with an extra
                    // argument of 2.
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(item.data.postId!!.toInt(),2)
                }
            }
        }
        // 点赞数变化
        adapter.setOnLikeClickListener { data, position ->
            collectItem = data
            //发布帖子点赞
            val addCollectionRequest = AddCollectionRequest(UserInfoManager.getUserId(), data.data.postId!!.toInt(),2)
            // The branch reads isCollection before the flip further down, so a false flag sends an
            // add and a true flag sends a cancel. A null flag throws here, and a null postId
            // throws when the request is built.
            if (!data.data.isCollection!!) {
                if (mAddCollectionPresenter == null) {
                    mAddCollectionPresenter = AddCollectionPresenter()
                    mAddCollectionPresenter!!.bindView(this)
                }
                mAddCollectionPresenter!!.addCollection(addCollectionRequest)
            } else {
                if (mCancelCollectionPresenter == null) {
                    mCancelCollectionPresenter = CancelCollectionPresenter()
                    mCancelCollectionPresenter!!.bindView(this)
                }
                mCancelCollectionPresenter!!.cancelCollection(addCollectionRequest)
            }
            // The heart changes at once, without waiting for the reply; the count follows the
            // reply through updateItemAfterLike, or the heart flips back in revertItemLikeState.
            val currentAdmire = data.data.isCollection ?: false
            val newAdmire = !currentAdmire

            data.data.isCollection = newAdmire

            adapter.notifyItemChanged(position)
        }
        //点击收藏
        adapter.setOnFavoriteClickListener { data, position ->
            collectItem = data
            //发布帖子收藏
            val addCollectionRequest = AddCollectionRequest(UserInfoManager.getUserId(), data.data.postId!!.toInt(),2)
            // Follows the same pattern as the like listener but for isStoreUp, using the
            // post-collection presenters. It sends the same request shape as a like.
            if (!data.data.isStoreUp!!) {
                if (mAddPostCollectionPresenter == null) {
                    mAddPostCollectionPresenter = AddPostCollectionPresenter()
                    mAddPostCollectionPresenter!!.bindView(this)
                }
                mAddPostCollectionPresenter!!.addPostCollection(addCollectionRequest)
            } else {
                if (mCancelPostCollectionPresenter == null) {
                    mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                    mCancelPostCollectionPresenter!!.bindView(this)
                }
                mCancelPostCollectionPresenter!!.cancelPostCollection(addCollectionRequest)
            }
            // Flips the favorite flag at once. updateItemAfterFavorite adjusts storeUpCount on
            // success, and revertItemFavoriteState flips the flag back on failure.
            val currentAdmire = data.data.isStoreUp ?: false
            val newAdmire = !currentAdmire

            data.data.isStoreUp = newAdmire

            adapter.notifyItemChanged(position)

        }
        //评论
        adapter.setOnRemarkClickListener { data,position ->
            currentSoulEntity = data.toSoulEntity()
            // 显示评论输入对话框，传递 position 和更新回调
            showCommentDialog(currentSoulEntity, position)
        }
        // Builds the entity for the share dialog. The poster and copy paths later read
        // currentSoulEntity rather than the position passed here.
        adapter.setOnShareClickListener { data,position ->
            currentSoulEntity = data.toSoulEntity()

            // 显示更多选项菜单，传递 position
            showMoreOptionsMenu(currentSoulEntity, position)
        }
    }
    /**
     * Converts a row into the SoulEntity used by the comment dialog, the poster and the copied
     * link. The id prefers data.postId and falls back to the row's own id. Missing numbers become
     * 0 and missing text becomes empty.
     */
    fun CollectionItem.toSoulEntity(): SoulEntity {
        // Unlike the other defaults, type falls back to 1. status is always 0, gender is always 1,
        // and createTime falls back to the row's own createTime. The comment count comes from
        // data.discussCount.
        return SoulEntity(
            id = (data.postId ?: id).toInt(),
            uid = (data.uid)?.toInt() ?: 0,
            topicId = (data.topicId)?.toInt() ?: 0,
            title = data.title ?: "",
            content = data.content ?: "",
            media = data.media ?: emptyList(),
            status =  0,
            commentCount = data.discussCount ?: 0,
            type = data.type ?: 1,
            createTime = data.createTime ?: this.createTime,
            collectionCount = data.collectionCount ?: 0,
            storeUpCount = data.storeUpCount ?: 0,
            userInfo = UserInfo(
                uid = data.uid ?: 0L,
                username = data.authorName ?: "",
                avatar = data.authorAvatar ?: "",
                gender = 1
            ),
            isCollection = data.isCollection ?: false,
            author = data.authorName ?: ""
        )
    }
    /**
     * Runs when the add-like request returns. An OK code bumps the count through
     * updateItemAfterLike, and any other code shows the server message, or a fallback text, and
     * flips the heart back.
     */
    override fun onAddCollectionSuccess(data: BaseResponse) {
        when(data.code){
            HttpStatus.HTTP_STATUS_OK.getCode() -> {
                updateItemAfterLike(collectItem, true)
                ToastUtils.showShort("点赞成功")


            }
            else -> {
                ToastUtils.showShort(data.msg ?: "操作失败")
                // 操作失败，恢复数据
                revertItemLikeState(collectItem)

            }
        }
    }

    /**
     * The cancel-like counterpart: an OK code lowers the count by one, and any other code undoes
     * the optimistic unlike.
     */
    override fun onCancelCollectionSuccess(data: BaseResponse) {
        when(data.code){
            HttpStatus.HTTP_STATUS_OK.getCode() -> {

                updateItemAfterLike(collectItem, false)
                ToastUtils.showShort("取消点赞成功")
            }
            else -> {
                ToastUtils.showShort(data.msg ?: "操作失败")
                // 操作失败，恢复数据
                revertItemLikeState(collectItem)

            }
        }
    }
    /**
     * Confirms or reverts the favorite add, in the same way the like callbacks do for
     * isCollection.
     */
    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        when(data.code){
            HttpStatus.HTTP_STATUS_OK.getCode() -> {
                updateItemAfterFavorite(collectItem, true)
                ToastUtils.showShort("收藏成功")
            }
            else -> {
                ToastUtils.showShort(data.msg ?: "操作失败")
                // 操作失败，恢复数据
                revertItemFavoriteState(collectItem)

            }
        }
    }
    /**
     * Confirms or reverts the favorite cancel. On success storeUpCount drops by one, with a floor
     * of zero.
     */
    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        when(data.code){
            HttpStatus.HTTP_STATUS_OK.getCode() -> {
                updateItemAfterFavorite(collectItem, false)
                ToastUtils.showShort("取消收藏成功")
            }
            else -> {
                ToastUtils.showShort(data.msg ?: "操作失败")
                // 操作失败，恢复数据
                revertItemFavoriteState(collectItem)

            }
        }
    }
    /**
     * Sets the flag to the confirmed value and moves collectionCount by one, with a floor of zero.
     * For example, a count of 3 with a like becomes 4, and a count of 0 with a cancel becomes -1
     * and is then set to 0. Nothing changes if the row is no longer in the adapter.
     */
    private fun updateItemAfterLike(item: CollectionItem, isLiked: Boolean) {
        // 在adapter中找到这个item的位置
        val position = findItemPosition(item)
        if (position != -1) {
            // 更新数据
            item.data.isCollection = isLiked
            item.data.collectionCount =
                (item.data.collectionCount ?: 0) + if (isLiked) 1 else -1
            if (item.data.collectionCount!! < 0) {
                item.data.collectionCount = 0
            }

            // 刷新位置
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Does for storeUpCount what updateItemAfterLike does for collectionCount, including the floor
     * at zero and the no-op when the row is not found.
     */
    private fun updateItemAfterFavorite(item: CollectionItem, isFavorited: Boolean) {
        // 在adapter中找到这个item的位置
        val position = findItemPosition(item)
        if (position != -1) {
            // 更新数据
            item.data.isStoreUp = isFavorited
            item.data.storeUpCount =
                (item.data.storeUpCount ?: 0) + if (isFavorited) 1 else -1
            if (item.data.storeUpCount!! < 0) {
                item.data.storeUpCount = 0
            }

            // 刷新位置
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Undoes the listener's optimistic flip by flipping isCollection again; a null flag is read as
     * false and becomes true. The count is left alone because it was never changed before the
     * reply.
     */
    private fun revertItemLikeState(item: CollectionItem) {
        val position = findItemPosition(item)
        if (position != -1) {
            // 数据已经改变了，需要恢复
            item.data.isCollection = !(item.data.isCollection ?: false)

            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Flips isStoreUp back and leaves storeUpCount untouched, matching revertItemLikeState.
     */
    private fun revertItemFavoriteState(item: CollectionItem) {
        val position = findItemPosition(item)
        if (position != -1) {
            // 数据已经改变了，需要恢复
            item.data.isStoreUp = !(item.data.isStoreUp ?: false)

            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Scans the rows in order and matches on CollectionItem.id; YearItem header rows fail the type
     * check and are skipped. It returns -1 when no row matches, for example after a refresh has
     * replaced the list with one that lacks that id.
     */
    private fun findItemPosition(targetItem: CollectionItem): Int {
        // 遍历adapter的数据找到这个item的位置
        for (i in 0 until adapter.itemCount) {
            val data = adapter.getItemAt(i)
            if (data is CollectionItem && data.id == targetItem.id) {
                return i
            }
        }
        return -1
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // The page number is raised before the request. onDataSuccess lowers it again when the
            // server reports an error, so the same page is asked for on the next load-more.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMoreData) {
                    currentPage++
                    loadData()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
            // Returns to page 1 and re-enables the load-more footer before reloading the current
            // tab.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                hasMoreData = true
                binding.smartRefreshLayout.setNoMoreData(false)
                loadData()
            }
        })
    }

    private fun setupTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(object :  TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 重置分页参数
                currentPage = 1
                hasMoreData = true
                binding.smartRefreshLayout.setNoMoreData(false)

                // Maps the tab position to the type code sent to the server: position 1 sends "0",
                // 2 sends "1", 3 sends "3", 4 sends "4" and 5 sends "2". Position 0, a null tab or
                // any other position uses the all-types request.
                currentType = when (tab?.position) {
                    0 -> null
                    1 -> 0
                    2 -> 1
                    3 -> 3
                    4 -> 4
                    5 -> 2
                    else -> null
                }
                loadData()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Sends the request for currentPage under currentType. autoRefresh is called only for page 1,
     * so later pages rely on the load-more footer the user already pulled.
     */
    private fun loadData() {
        if (currentPage == 1) {
            binding.smartRefreshLayout.autoRefresh()
        }
        if (currentType == null) {
            val request = CollectionAllRequest(currentPage)
            presenter.getCollectionAllList(request)
        } else {
            // 正常参数
            currentType?.let {
                val request = FollowListRequest(currentPage, it.toString())
                presenter.getCollectionList(request)
            }
        }
    }

    /**
     * Both finish calls run first because this one callback answers both pull-to-refresh and
     * load-more.
     */
    override fun onDataSuccess(data: MyCollectionResponse) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()

        when(data.code){
            HttpStatus.HTTP_STATUS_OK.getCode() -> {
                val dataList = mutableListOf<Any>()
                // The current year is formatted as four digits for comparison with
                // collection.year. Groups from the current year get no header row, and every other
                // year gets a YearItem ahead of its items.
                val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
                data.result.data.forEach { collection ->
                    if (collection.year != currentYear) {
                        dataList.add(MyCollectionAdapter.YearItem(collection.year))

                    }
                    dataList.addAll(collection.items)
                }
                // 更新hasMoreData标志
                hasMoreData = currentPage < data.result.total
                val hasData = dataList.isNotEmpty()
                // hasMoreData compares the page number with result.total, so total acts as a page
                // count here. With total 3, page 2 leaves more to load and page 3 ends paging.
                adapter.setHasMoreData(hasMoreData, hasData)

                // 判断是否是第一页，如果是则清空数据，否则追加数据
                if (currentPage == 1) {
                    // Page 1 replaces every row, including rows left from a previous tab; later
                    // pages are appended after the existing rows.
                    adapter.setData(dataList)
                    // 滚动到顶部
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    adapter.addData(dataList)
                }
                //没有更多了
                if (currentPage >= data.result.total) {
                    // Applies the same page-versus-total test to the footer, so load-more stops
                    // offering further pages once the last page arrives.
                    binding.smartRefreshLayout.setNoMoreData(true)
                } else {
                    binding.smartRefreshLayout.setNoMoreData(false)
                }
            }
            else -> {
                // Ends both gestures as failed so the layout shows a failed state instead of a
                // completed one.
                binding.smartRefreshLayout.finishRefresh(false)
                binding.smartRefreshLayout.finishLoadMore(false)
                ToastUtils.showShort(data.msg)
                // Rolls back the increment made in onLoadMore. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--
                }
            }
        }

    }
    /**
     * Only one comment dialog is kept at a time. The position captured here is where the count
     * callback later writes, and onDismiss clears the reference.
     */
    protected fun showCommentDialog(item: SoulEntity, position: Int) {
        // 先关闭旧的对话框（如果存在）
        commentDialog?.dismiss()

        // 创建新的对话框，使用简化构造函数
        commentDialog = CommentDialog(
            activity = this,
            context = this,
            postId = item.id,
            onCommentCountUpdate = { newCount: Int ->
                // 更新心灵的评论数量
                val updatedItem = item.copy(commentCount = newCount)
                // 找到item在列表中的位置并更新
                updateItemInAdapter(updatedItem, position)  // 传递 position
                Log.d("BaseHeartFragment", "评论数量更新: $newCount")
            },
            onDismiss = {
                commentDialog = null
                Log.d("BaseHeartFragment", "评论对话框已关闭")
            }
        )

        // 显示对话框
        commentDialog?.show()

        Log.d("BaseHeartFragment", "显示评论对话框，帖子ID: ${item.id}")
    }
    /**
     * 更新adapter中指定位置的item
     */
    fun updateItemInAdapter(newItem: SoulEntity, position: Int) {
        // Writes only discussCount into the row at position. If that row is not a CollectionItem,
        // nothing is written, but the row is still redrawn.
        Log.d("BaseHeartFragment", "updateItemInAdapter 被调用，位置: $position")
        (adapter.getItemAt(position) as? CollectionItem)?.data?.discussCount = newItem.commentCount
        // 刷新列表项
        adapter.notifyItemChanged(position)
    }
    /** 显示更多选项菜单 */
    private fun showMoreOptionsMenu(item: SoulEntity, position: Int) {
        // 保存当前点击的心灵
        currentSoulEntity = item

        // currentSoulEntity was already set by the share listener; the position argument is not
        // used on this path.
        showShareDialog(item)
    }

    /** 显示分享弹窗 */
    private fun showShareDialog(item: SoulEntity) {
        // Because the dialog is created once, its callbacks keep the item from the first call. The
        // poster, friend and copy paths read currentSoulEntity instead, and that field is set
        // before each show.
        if (mMoreDialog == null) {
            mMoreDialog = DialogShare(
                this,
                4,
                object : DialogShareInterface {
                    override fun sendFriend() {
                        dismissDialogShare()
                        shareToFriend(item)

                    }

                    override fun wxFriend() {
                        dismissDialogShare()
                        shareToWeChat(true)
                    }

                    override fun wxGroup() {
                        dismissDialogShare()
                        shareToWeChat(false)
                    }

                    override fun copyLink() {
                        dismissDialogShare()
                        copy()
                    }

                    override fun informer() {
                        dismissDialogShare()
                    }

                    override fun pullBack() {
                    }
                },
            )
        }
        // mMoreDialog is non-null here, since the block above creates it on the first call.
        DecorViewDialogHelper.showCustomDialog(this, mMoreDialog!!)
    }
    /**
     * 分享到好友
     */
    private fun shareToFriend(item: SoulEntity) {
        // Renders the poster, saves it as a cache file, then uploads it as a multipart part. The
        // friend-share screen opens once the upload publishes a path.
        generateAndSharePoster { bitmap ->
            // 将Bitmap转换为File
            val file = savePosterToTempFile(bitmap)
            if (file != null) {
                val uri = Uri.fromFile(file)
                val part = PhotoUtil.prepareFilePart(this@CollectActivity, uri)
                model.upload(this@CollectActivity, part)

                // Registers the observer only once, tied to this activity's lifecycle. Later
                // shares reuse it and simply trigger a new upload.
                if (!modelImagePathState) {
                    modelImagePathState = true
                    // 在这里添加观察
                    model.imagePath.observe(this@CollectActivity) { path ->
                        if (path.isNotEmpty()) {
                            // Runs for each non-empty path and reads currentSoulEntity at that
                            // moment, so the title and author come from the latest selected row.
                            HearGroupFriendActivity.startHearGroupFriendActivity(
                                ShareRequest(
                                    linktype = AppRoutes.SOUL_SAYING.linkType,
                                    title = currentSoulEntity.title,
                                    image = path,
                                    author = currentSoulEntity.author
                                ))
                        }
                    }
                }

            }



        }
    }

    /**
     * 分享到微信好友/朋友圈
     */
    private fun shareToWeChat(isFriend: Boolean) {
        // 1. 生成海报Bitmap
        generateAndSharePoster { bitmap ->
            // 2. 调用微信分享
            sharePosterToWeChat(bitmap, isFriend)
        }
    }

    /**
     * 生成并分享海报
     */
    private fun generateAndSharePoster(onSuccess: (Bitmap) -> Unit) {

        // 生成二维码数据
        val qrCodeData = "https://example.com/qrcode.png" // 实际使用时替换

        // 生成海报
        posterGenerator.generateSoulPoster(
            soulEntity = currentSoulEntity,
            qrCodeUrl = qrCodeData,
            callback = object : SoulPosterGenerator.SoulPosterGenerateCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    // 调用成功回调
                    onSuccess.invoke(bitmap)
                }

                override fun onFailure(error: String) {
                    ToastUtils.showShort("海报生成失败: $error")
                    // 回退到链接分享
                    fallbackToLinkShare()
                }
            }
        )
    }

    /**
     * 分享海报到微信
     */
    private fun sharePosterToWeChat(bitmap: Bitmap, isFriend: Boolean) {

        // The coroutine starts on IO but moves straight to Main for shareImage. The catch handles
        // exceptions thrown by that call.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 切回主线程调用微信分享
                withContext(Dispatchers.Main) {
                    WeChatShareManager.shareImage(bitmap,  isFriend)
                }
            } catch (e: Exception) {
                // The error toast is posted on Main from the same lifecycle scope, so it is
                // dropped if the activity is already destroyed.
                launch(Dispatchers.Main) {
                    ToastUtils.showShort("微信分享失败: ${e.message}")
                }
            }
        }
    }
    /**
     * 保存海报到临时文件
     */
    private fun savePosterToTempFile(bitmap: Bitmap): File? {
        return try {
            // 获取缓存目录
            val cacheDir = File(cacheDir, "poster_share")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // 创建文件
            val file = File(cacheDir, "poster_${System.currentTimeMillis()}.jpg")
            // The millisecond timestamp in the file name keeps separate shares from overwriting
            // each other. The JPEG is written at quality 90.
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.flush()
            outputStream.close()

            file
        } catch (e: Exception) {
            // Any failure returns null, and shareToFriend then skips the upload with no message.
            e.printStackTrace()
            null
        }
    }

    /**
     * 海报生成失败时的回退处理
     */
    private fun fallbackToLinkShare() {
    }

    private fun copy() {
        // The link uses currentSoulEntity.id, which is the row's postId, or the row id when postId
        // is null.
        val url = AppRoutes.SOUL_SAYING.withId((currentSoulEntity.id).toString())
        ClipboardUtil.setClipboard(this, url)
        ToastUtils.showShort("已复制到剪切板")
    }

    private fun dismissDialogShare() {
        // Only the dialog's own callbacks call this, so mMoreDialog has already been created.
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }
    /**
     * Dismissing here also runs the dialog's onDismiss callback, which clears commentDialog.
     */
    override fun onPause() {
        super.onPause()
        // 页面不可见时关闭对话框
        commentDialog?.dismiss()
    }
    /**
     * Safe calls are needed because each action presenter exists only after its first tap; the
     * list presenter is always bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
        mAddCollectionPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        mCancelCollectionPresenter?.unBindView()
        mAddPostCollectionPresenter?.unBindView()
        // 确保对话框被关闭
        commentDialog?.dismiss()
    }
}
