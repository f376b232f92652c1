/*
 * Abstract base fragment for a refreshable, pageable post list built on HotPostListAdapter.
 * Subclasses supply loadData(), read mPage, and may set mtopicId and mCollectType. Row taps go
 * through the adapter callbacks. Collection and thumb toggles record the tapped row in
 * currentAdapterPosition, send a request through a lazily created presenter, and on success flip
 * that row's local state and refresh it. EventBus subscriptions, registered in onViewCreated and
 * removed in onDestroyView, keep rows in step with deletions, comment counts and toggles made on
 * other screens.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.HotPostListAdapter
import com.syvonor.hearing.adapter.HotPostListInterface
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.event.DiscussOperationUpdateSquareEvent
import com.syvonor.hearing.event.UpdateDelPostEvent
import com.syvonor.hearing.event.UpdateDiscussNumEvent
import com.syvonor.hearing.presenter.AddCollectionPresenter
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.AddProductCollectionPresenter
import com.syvonor.hearing.presenter.CancelCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.CancleProductCollectionPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.DiscussData
import com.syvonor.hearing.response.HotPostListDetail
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogCommentInput
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.FragmentHearSquareRecommendBinding

/**
 * Description 助听广场父fragment
 */
abstract class HearSquareParentFragment() : BaseNewFragment<FragmentHearSquareRecommendBinding>(),
    AddCollectionPresenter.Callback,
    CancelPostCollectionPresenter.Callback,
    AddPostCollectionPresenter.Callback,
    CancelCollectionPresenter.Callback,
    CancleProductCollectionPresenter.Callback,
    AddProductCollectionPresenter.Callback {

    /**
     * 助听广场列表适配器
     */
    protected var mHotPostListAdapter: HotPostListAdapter? = null
    /**
     * Position of the row whose collection or thumb request was sent last. The success parsers
     * read it to find the row to update, so it always points at the most recent tap.
     */
    private var currentAdapterPosition: Int? = null

    /**
     * 页码
     */
    protected var mPage = 1

    /**
     * 添加合集订阅
     */
    private var mAddCollectionPresenter: AddCollectionPresenter? = null
    /**
     * Created on the first tap that needs it, so it stays null until then.
     */
    private var mAddPostCollectionPresenter: AddPostCollectionPresenter? = null
    private var mAddProductCollectionPresenter: AddProductCollectionPresenter? = null

    /**
     * 取消收藏
     */
    private var mCancelCollectionPresenter: CancelCollectionPresenter? = null
    /**
     * Like the add presenters, created on first use and kept for later taps.
     */
    private var mCancelPostCollectionPresenter: CancelPostCollectionPresenter? = null
    private var mCancleProductCollectionPresenter: CancleProductCollectionPresenter? = null

    /**
     * 话题id
     */
    protected var mtopicId: Int? = null

    /**
     * Description Fragment创建完成后调用
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so a recreated view registers exactly once.
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
        // On the first creation every presenter is still null, so these calls do nothing until a
        // tap has created one.
        mCancelCollectionPresenter?.bindView(this)
        mCancelPostCollectionPresenter?.bindView(this)
        mAddCollectionPresenter?.bindView(this)
        mAddPostCollectionPresenter?.bindView(this)
        mCancleProductCollectionPresenter?.bindView(this)
        mAddProductCollectionPresenter?.bindView(this)
        // Listeners are attached before the adapter is set and before the first loadData() call.
        initSimpleLayout()

        // 初始化RecyclerView
        binding.recyclerView.apply {
            mHotPostListAdapter = HotPostListAdapter(requireContext(), object : HotPostListInterface {
                override fun onCommentClick(id: Int, adapterPosition: Int) {
                }

                override fun oniItemClick(id: Int, discussList: List<DiscussData>) {
                    mStartHearGroupPostDetailActivity(id, discussList)
                }

                override fun onShareClick(data: HotPostListDetail) {
                    showDialogShare(data)
                }

                // isCollection is the state the user asks for: true sends an add, false sends a
                // cancel. mCollectType picks the API: 0 uses the topic-scoped request and 1 uses
                // the product request. Any other value sends nothing, but the tapped position is
                // still recorded.
                override fun onLoveClick(isCollection: Boolean, postId: Int, adapterPosition: Int) {
                    currentAdapterPosition = adapterPosition
                    // The UID is read from the default MMKV store once and cached in userId. The
                    // default is an empty string when no UID is stored.
                    if (userId == null) {
                        userId = MMKV.defaultMMKV().getString("UID", "")!!
                    }
                    when (mCollectType) {
                        0 -> {
                            val request = AddCollectionRequest(
                                userId!!, postId,
                                topicId = mtopicId!!
                            )
                            if (isCollection) {
                                // Presenters are created and bound on first use, then reused for
                                // later taps. They are unbound in onDestroyView and bound
                                // again in onViewCreated.
                                if (mAddCollectionPresenter == null) {
                                    mAddCollectionPresenter = AddCollectionPresenter()
                                    mAddCollectionPresenter!!.bindView(this@HearSquareParentFragment)
                                }
                                mAddCollectionPresenter!!.addCollection(request)
                            } else {
                                if (mCancelCollectionPresenter == null) {
                                    mCancelCollectionPresenter = CancelCollectionPresenter()
                                    mCancelCollectionPresenter!!.bindView(this@HearSquareParentFragment)
                                }
                                mCancelCollectionPresenter!!.cancelCollection(request)
                            }
                        }
                        1 -> {
                            // The same request object serves both the add and the cancel product
                            // call. Only the presenter method differs.
                            val request = CancleProductCollection(
                                id = postId,
                                type = 1,
                                uid = userId!!
                            )
                            if (isCollection) {
                                if (mAddProductCollectionPresenter == null) {
                                    mAddProductCollectionPresenter =
                                        AddProductCollectionPresenter()
                                    mAddProductCollectionPresenter!!.bindView(this@HearSquareParentFragment)
                                }
                                mAddProductCollectionPresenter!!.addProductCollection(
                                    request
                                )
                            } else {
                                if (mCancleProductCollectionPresenter == null) {
                                    mCancleProductCollectionPresenter =
                                        CancleProductCollectionPresenter()
                                    mCancleProductCollectionPresenter!!.bindView(this@HearSquareParentFragment)
                                }
                                mCancleProductCollectionPresenter!!.cancleProductCollection(
                                    request
                                )
                            }
                        }
                    }
                }

                // Despite its name, this path toggles the row's thumb state (isThumb and
                // storeUpCount) through the post collection presenters. isThumb true adds and
                // false cancels.
                override fun onCollectClick(
                    isThumb: Boolean,
                    postId: Int,
                    adapterPosition: Int
                ) {
                    currentAdapterPosition = adapterPosition
                    if (userId == null) {
                        userId = MMKV.defaultMMKV().getString("UID", "")!!
                    }
                    // The fixed values 3 and 34 are passed positionally after the user and post
                    // ids.
                    val request = AddCollectionRequest(
                        userId,
                        postId,
                        3,
                        34
                    )
                    if (isThumb) {
                        if (mAddPostCollectionPresenter == null) {
                            mAddPostCollectionPresenter = AddPostCollectionPresenter()
                            mAddPostCollectionPresenter!!.bindView(this@HearSquareParentFragment)
                        }
                        mAddPostCollectionPresenter!!.addPostCollection(request)
                    } else {
                        if (mCancelPostCollectionPresenter == null) {
                            mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                            mCancelPostCollectionPresenter!!.bindView(this@HearSquareParentFragment)
                        }
                        mCancelPostCollectionPresenter!!.cancelPostCollection(request)
                    }
                }

                // Opens the discussion detail screen for the tapped topic, passing its id and
                // title.
                override fun onTopicClick(topicId: String, title: String) {
                    HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(
                        topicId,
                        title
                    )
                }
            })
            adapter = mHotPostListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // First load. mPage is still 1 here unless a subclass changed it earlier.
        loadData()
    }

    /**
     * 初始化loadMore、refresh
     */
    private fun initSimpleLayout() {
        binding.smartRefreshLayout.apply {
            setOnRefreshListener {
                // Resetting to 1 before loadData() makes a refresh fetch the first page. For
                // example, after two load-mores mPage is 3, and a pull-to-refresh sets it back to
                // 1.
                mPage = 1
                loadData()
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }
        // Rows can change height, for example when counts or comments update.
        binding.recyclerView.setHasFixedSize(false)

    }


    /**
     * Description 加载数据
     */
    abstract fun loadData()

    /**
     * Description 点击输入框弹出评论弹框
     */
    protected open fun inputClickShowDialog(id: Int) {
        // Subclasses may override to change how the comment input opens. By default it opens the
        // shared comment dialog for post id.
        showCommentDialog(id)
    }

    /**
     * Description 跳转帖子详情页
     */
    protected open fun mStartHearGroupPostDetailActivity(
        id: Int,
        discussList: List<DiscussData>
    ) {
        // The default only passes the post id. discussList is available to subclasses that
        // override this.
        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id)
    }


    /**
     * 分享弹框
     */
    private var mDialogShare: DialogShare? = null
    /**
     * The latest post chosen for sharing. The dialog and its listener are built once and capture
     * the first call's data, so copyLink reads this field to share the current post, with the
     * captured data only as a fallback.
     */
    private var mShareData: HotPostListDetail? = null

    /**
     * Description 展示分享弹框
     */
    private fun showDialogShare(data: HotPostListDetail) {
        mShareData = data
        if (mDialogShare == null) {
            // Every option except copyLink only closes the dialog.
            mDialogShare = DialogShare(requireContext(), 2, object : DialogShareInterface {
                override fun pullBack() {
                    dismissDialogShare()
                }

                override fun informer() {
                    dismissDialogShare()
                }

                override fun wxFriend() {
                    dismissDialogShare()
                }

                override fun sendFriend() {
                    dismissDialogShare()
                }

                override fun wxGroup() {
                    dismissDialogShare()
                }

                override fun copyLink() {
                    dismissDialogShare()
                    // 生成链接并复制
                    val link =
                        AppRoutes.POST_DETAIL.withParams(
                            (mShareData ?: data).id.toString(),
                            "&postType=normalPost"
                        )
                    // The link combines the post id with the normalPost type parameter. The user
                    // gets a short toast, and the link is logged.
                    ClipboardUtil.setClipboard(requireContext(), link)

                    ToastUtils.showShort("已复制到剪切板")
                    Log.d(TAG, "已复制链接：$link")
                }
            })
        }
        // Shown through the activity's decor view rather than as a window dialog, and reused on
        // later shares.
        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogShare!!)
    }

    /**
     * 消失分享弹框
     */
    private fun dismissDialogShare() {
        // Only reached from the dialog's own listener, so mDialogShare has already been created.
        DecorViewDialogHelper.removeDialog(requireActivity(), mDialogShare!!)
    }


    /**
     * 评论输入弹框
     */
    private var mDialogCommentInput: DialogCommentInput? = null
    /**
     * Chooses the collection API in onLoveClick: 0 for the topic-scoped request, 1 for the product
     * request. Subclasses set it.
     */
    protected var mCollectType: Int = 0
    /**
     * Cached user id. It is filled from MMKV on the first toggle tap and reused afterwards.
     */
    private var userId: String? = null

    /**
     * Description 展示评论弹框
     */
    private fun showCommentDialog(id: Int) {
        // The dialog is created once. Its send handler and request are reset on every call so a
        // reused dialog targets the new post id.
        if (mDialogCommentInput == null) {
            mDialogCommentInput = DialogCommentInput(requireContext())
        }
        val dialogCommentInput = mDialogCommentInput!!
        dialogCommentInput.setOnSendClick {
            dismissCommentDialog()
        }
        dialogCommentInput.setRequest(AddCommentRequest(postId = id))
        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogCommentInput!!)

        val editText = mDialogCommentInput!!.getEditTextView()
        // Clears text left from the previous time this dialog instance was used.
        editText.setText("")

        // The 80 ms delay lets the just-added dialog view settle before focus is requested and the
        // soft keyboard is asked to show.
        editText.postDelayed({
            editText.requestFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            (imm as InputMethodManager).showSoftInput(
                editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }, 80)
    }

    /**
     * Description 隐藏评论弹框
     */
    private fun dismissCommentDialog() {
        DecorViewDialogHelper.removeDialog(requireActivity(), mDialogCommentInput!!)
    }

    /**
     * Description 加载更多
     */
    private fun loadMoreData() {
        Log.d(TAG, "loadMoreData")
        // The page is advanced before loadData(), so the subclass fetches the next page. For
        // example, 1 becomes 2 on the first load-more.
        mPage++
        loadData()
    }

    /**
     * Description 加载布局
     */
    override fun getViewBinding(): FragmentHearSquareRecommendBinding {
        return FragmentHearSquareRecommendBinding.inflate(layoutInflater)
    }

    /**
     * Several callback interfaces provide this method, so Kotlin needs an explicit super target.
     * It delegates to AddCollectionPresenter.Callback's version.
     */
    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<AddCollectionPresenter.Callback>.onRequestBegin(presenter, request)
    }

    /**
     * Runs after any request, including collection toggles, and stops both the refresh and
     * load-more indicators whichever one was active.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Only list requests are handled. A failed collection or thumb request leaves the row and the
     * indicators unchanged here.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        when (request) {
            is HotPostListRequest -> {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * All four collection outcomes share one parser. It toggles the row's current state instead of
     * reading it from the response, so add and cancel both just flip it.
     */
    override fun onAddCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data)
    }

    override fun onCancelCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data)
    }

    override fun onAddProductCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data)
    }

    override fun onCancleProductCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data)
    }

    /**
     * 解析收藏结果
     */
    private fun paraseCollectionResult(data: BaseResponse) {
        // Either status code counts as success. Any other code shows the server message and leaves
        // the row untouched.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            if (mHotPostListAdapter?.data == null) {
                return
            }
            // The row the user tapped last, taken from currentAdapterPosition.
            val data = mHotPostListAdapter!!.data!![currentAdapterPosition!!]
            if (data == null) {
                return
            }
            //更新本地收藏状态
            val wasCollected = data.isCollection == true
            data.isCollection = !wasCollected

            //更新收藏数量
            if (!wasCollected) {
                data.isReadyPlayLoveAnim = true
                data.collectionCount = (data.collectionCount ?: 0) + 1
            } else {
                data.collectionCount = (data.collectionCount ?: 1) - 1
            }
            // The change is broadcast only when hosted in HearGroupDiscussDetailActivity. This
            // fragment is itself subscribed, so it also receives the event and re-applies the same
            // values to the row.
            if (requireActivity() is HearGroupDiscussDetailActivity) {
                EventBus.getDefault().post(
                    DiscussOperationUpdateSquareEvent(
                        data.id.toString(),
                        data.collectionCount, data.isCollection
                    )
                )
            }

            mHotPostListAdapter!!.notifyItemChanged(currentAdapterPosition!!)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Lets hosts reach the list. It returns null before onViewCreated has built the adapter.
     */
    fun getAdapter(): HotPostListAdapter? {
        return mHotPostListAdapter
    }

    fun scrollToBottom() {
        // The 500 ms delay gives the list time to lay out new items. The count is read again
        // inside the delayed block, and coerceAtLeast keeps the target at 0 if the list emptied
        // meanwhile: 0 items gives -1, which becomes 0.
        if (mHotPostListAdapter?.itemCount ?: 0 > 0) {
            binding.recyclerView.postDelayed({
                // 最后一项的位置
                binding.recyclerView.scrollToPosition(((mHotPostListAdapter?.itemCount ?: 0) - 1).coerceAtLeast(0))
            }, 500)
        }
    }

    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        parasePostCollectionResult(data, "收藏成功")
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        parasePostCollectionResult(data, "取消收藏成功")
    }

    /**
     * 解析帖子收藏结果
     */
    private fun parasePostCollectionResult(data: BaseResponse, dialogText: String) {
        // Same success rule as the collection parser. Failures show the server message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val hotAdapter = mHotPostListAdapter ?: return
            val data = hotAdapter.data?.get(currentAdapterPosition!!)
            if (data != null) {
                //1.更新本地点赞状态
                val wasThumbed = data.isThumb == true
                data.isThumb = !wasThumbed

                //2.更新本地点赞数量
                if (data.isThumb!!) {
                    data.storeUpCount = (data.storeUpCount ?: 0) + 1
                } else {
                    data.storeUpCount = (data.storeUpCount ?: 1) - 1
                }
                //3.展示点赞动画
                data.isReadyPlayCollectAnim = true
                // Only the thumb fields are named in the event, so receivers leave collection
                // fields unchanged.
                if (requireActivity() is HearGroupDiscussDetailActivity) {
                    EventBus.getDefault().post(
                        DiscussOperationUpdateSquareEvent(
                            data.id.toString(),
                            storeUpCount = data.storeUpCount,
                            isThumb = data.isThumb
                        )
                    )
                }
            }
            //4.更新UI
            hotAdapter.notifyItemChanged(currentAdapterPosition!!)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun delPost(event: UpdateDelPostEvent) {
        val hotAdapter = mHotPostListAdapter ?: return
        for (i in 0 until hotAdapter.data.size) {
            if (hotAdapter.data[i].id == event.postId) {
                //移除被删除的帖子
                hotAdapter.data.removeAt(i)
                // Returning right after removeAt is needed because the loop range was fixed at the
                // old size. Continuing would index past the shortened list.
                hotAdapter.notifyItemRemoved(i)
                updateDelProductDetailPostEvent()
                return
            }
        }
    }

    /**
     * 帖子被删除后回调，子类可重写
     */
    protected open fun updateDelProductDetailPostEvent() {

    }

    /**
     * Only the fields the event carries (non-null) are copied. A thumb-only event therefore leaves
     * the collection state alone, and vice versa. The event's string postId is compared as an Int.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun discussOperateUpdate(event: DiscussOperationUpdateSquareEvent) {
        // The search runs on the main thread with the item refresh, and the
        // scan stops at the first match.
        launch(Dispatchers.Main) {
            val adapter = mHotPostListAdapter ?: return@launch
            adapter.data.forEachIndexed { index, data ->
                if (data.id == event.postId.toInt()) {
                    if (null != event.storeUpCount) {
                        data.storeUpCount = event.storeUpCount
                    }
                    if (null != event.collectionCount) {
                        data.collectionCount = event.collectionCount
                    }
                    if (null != event.isCollection) {
                        data.isCollection = event.isCollection
                    }
                    if (null != event.isThumb) {
                        data.isThumb = event.isThumb
                    }
                    withContext(Dispatchers.Main) {
                        adapter.notifyItemChanged(index)
                    }
                    return@launch
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun updateDiscussNumEvent(event: UpdateDiscussNumEvent) {
        launch(Dispatchers.Main) {
            val hotAdapter = mHotPostListAdapter ?: return@launch
            for (i in 0 until hotAdapter.data.size) {
                if (hotAdapter.data[i].id == event.postid) {
                    //指定这一项的评论数量+1或-1
                    val addNum: Int = if (event.isAdd) 1 else -1
                    hotAdapter.data[i].commentCount =
                        (hotAdapter.data[i].commentCount ?: 0) + addNum

                    withContext(Dispatchers.Main) {
                        //通知这一项更新UI
                        hotAdapter.notifyItemChanged(i)
                    }
                    return@launch
                }
            }
        }
    }

    override fun onDestroyView() {
        // The presenters stay in their fields after unbinding, so a later onViewCreated can bind
        // the same instances. EventBus is unregistered before the view is torn down, so no
        // subscriber touches the binding afterwards.
        mCancelCollectionPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        mAddCollectionPresenter?.unBindView()
        mAddPostCollectionPresenter?.unBindView()
        mCancleProductCollectionPresenter?.unBindView()
        mAddProductCollectionPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
