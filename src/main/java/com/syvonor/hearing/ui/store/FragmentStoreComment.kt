/*
 * Shows a store's reviews as a wrapping row of tag chips with counts and a review list that
 * supports likes, replies and "load more". The "type" argument picks the data path. For type 1,
 * the whole list comes from StoreViewModel LiveData, is paged locally six at a time, and the tag
 * row is hidden. For other types, two presenters fetch the list and the tag counts, and their
 * callbacks fill the adapters. Like toggles go through presenters created on first use, whose
 * callback updates the row recorded at click time, while EventBus events received while the view
 * exists trigger reloads, filter changes and like-count sync.
 */
package com.syvonor.hearing.ui.store

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syvonor.hearing.adapter.FragmentStoreCommentAdapter
import com.syvonor.hearing.adapter.FragmentStoreCommentAdapterInterface
import com.syvonor.hearing.adapter.StoreCommentTagsAdapter
import com.syvonor.hearing.adapter.TagsBean
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.event.DiscussOperationUpdateSquareEvent
import com.syvonor.hearing.event.RemoveStoreEvaluateEvent
import com.syvonor.hearing.event.StoreCommentChangeTypeEvent
import com.syvonor.hearing.event.StoreCommentNumEvent
import com.syvonor.hearing.event.StroerCommentNumEvent
import com.syvonor.hearing.event.StroerCommentPublishEvent
import com.syvonor.hearing.event.UpdateStoreCommentEvent
import com.syvonor.hearing.itemdecoration.FlexboxSpacingDecoration
import com.syvonor.hearing.presenter.AddProductCollectionPresenter
import com.syvonor.hearing.presenter.CancleProductCollectionPresenter
import com.syvonor.hearing.presenter.GetEvaluateListByStoreIdPresenter
import com.syvonor.hearing.presenter.GetStoreEvaluateCountTagsPresenter
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse
import com.syvonor.hearing.response.GetStoreEvaluateCountTagsResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogCommentInput
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.viewmodel.StoreCommentDetailViewModel
import com.syvonor.hearing.viewmodel.StoreViewModel
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.FragmentStoreCommentBinding

/**
 * Serves as the callback for all four presenters; each one is bound to this fragment in initData
 * or when first created, and unbound in onDestroyView.
 */
class FragmentStoreComment : BaseNewFragment<FragmentStoreCommentBinding>(), GetEvaluateListByStoreIdPresenter.Callback, GetStoreEvaluateCountTagsPresenter.Callback, AddProductCollectionPresenter.Callback, CancleProductCollectionPresenter.Callback {

    private val model: StoreCommentDetailViewModel by viewModels()
    /**
     * Assigned from the arguments in initData; reading it before that throws
     * IllegalStateException.
     */
    private var mStoreId by Delegates.notNull<String>()
    /**
     * 1 selects the view-model path with local paging; 2 caps the list at ten and opens the
     * all-comments screen on "load more"; any other value shows the full presenter list.
     */
    private var type = 0
    /**
     * Full list last received from the view model and the source for local paging; it stays null
     * on the presenter path.
     */
    private var evaluateList: List<GetEvaluateListByStoreIdResponse>? = null

    private var mGetEvaluateListByStoreIdPresenter: GetEvaluateListByStoreIdPresenter = GetEvaluateListByStoreIdPresenter()
    private val mGetStoreEvaluateCountTagsPresenter: GetStoreEvaluateCountTagsPresenter = GetStoreEvaluateCountTagsPresenter()
    private val tagsAdapter = StoreCommentTagsAdapter()
    /**
     * Created once per fragment instance and reattached to each new view, so its data survives
     * view recreation.
     */
    private var commentAdapter: FragmentStoreCommentAdapter? = null
    private var mDialogShare: DialogShare? = null
    private val storeModel: StoreViewModel by viewModels()
    private var mDialogCommentInput: DialogCommentInput? = null
    private var mDialogStoreCommentInput: DialogCommentInput? = null
    /**
     * The stars and reply filters keep their last non-null value across filter events.
     */
    private var eventStars: String? = null
    private var eventIsReply: String? = null
    private var eventStartTime: String? = null
    private var eventEndTime: String? = null
    private var mAddProductCollectionPresenter: AddProductCollectionPresenter? = null
    private var mCancleProductCollectionPresenter: CancleProductCollectionPresenter? = null
    /**
     * Row of the most recent like or comment click; a like result updates this row and then clears
     * it, so whichever click came last decides the target.
     */
    private var currentAdapterPosition: Int? = null
    /**
     * Read from MMKV key "UID" on the first like and cached afterwards.
     */
    private var userId: String? = null
    /**
     * Number of six-item pages already shown; the next slice starts at evaluatePage * 6.
     */
    private var evaluatePage: Int = 1
    private var modelState = false
    /**
     * Kept so onDestroyView can remove exactly the sticky event this fragment posted.
     */
    private var mStoreCommentNumEvent: StoreCommentNumEvent? = null

    companion object {
        @JvmStatic
        fun newInstance(storeId: String, type: Int = 0) = FragmentStoreComment().apply {
            // Both keys are read back in initData; a caller that omits type gets 0.
            arguments = bundleOf("storeId" to storeId, "type" to type)
        }
    }

    override fun getViewBinding(): FragmentStoreCommentBinding {
        return FragmentStoreCommentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the subscribers below run only
        // while a view exists.
        EventBus.getDefault().register(this)
        // Must run before addObserves, which checks the type read from the arguments.
        initData()
        addObserves()
        initRecyclerView()
    }

    private fun addObserves() {
        // Only type 1 observes the LiveData; other types receive their data through presenter
        // callbacks.
        if (this.type == 1) {
            storeModel.getStoreEvaluateList.observe(viewLifecycleOwner) {
                Log.d(TAG, "getStoreEvaluateList:${it.size}")
                // With 14 reviews, hasMore becomes true, the first 6 are shown, and paging
                // restarts at page 1.
                if (it.size > 5) {
                    commentAdapter?.hasMore = true
                } else {
                    commentAdapter?.hasMore = false
                }
                evaluateList = it
                // 新数据只显示第一页，分页从头开始
                evaluatePage = 1
                commentAdapter?.setNewData(it.take(6))
                // The count is the full list size, not the number shown; posting it sticky lets a
                // subscriber that registers later still get the latest value.
                mStoreCommentNumEvent = StoreCommentNumEvent(evaluateList?.size ?: 0)
                EventBus.getDefault().postSticky(mStoreCommentNumEvent)
            }
        }
    }

    private fun countTags(evaluateList: List<GetEvaluateListByStoreIdResponse>): List<TagsBean> {
        val allTags = evaluateList
            .flatMap { it.tagNameList ?: emptyList() }

        val tagCountMap = allTags.groupingBy { it }.eachCount()

        return tagCountMap.map { TagsBean(it.key, it.value) }.toMutableList()
    }

    private fun initRecyclerView() {
        // Chips run left to right and wrap onto new lines, starting at the left edge.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.recyclerViewTop.layoutManager = layoutManager
        // The same 8 dp gap, converted to pixels, is used between items horizontally and
        // vertically; the decoration goes onto each new view's RecyclerView.
        val spacingPx = MachineUtils.dpToPx(8)
        binding.recyclerViewTop.addItemDecoration(FlexboxSpacingDecoration(spacingPx, spacingPx))
        binding.recyclerViewTop.adapter = tagsAdapter
        // The adapter's type is fixed when it is created here, once per fragment instance.
        if (commentAdapter == null) {
            commentAdapter = FragmentStoreCommentAdapter(requireContext(), object : FragmentStoreCommentAdapterInterface {

                override fun onLoadMoreClick() {
                    if (type == 2) {
                        StoreAllCommentActivity.startStoreAllCommentActivity(mStoreId)
                    } else {
                        if (type == 1) {
                            val evaluateList = this@FragmentStoreComment.evaluateList ?: return
                            // With 14 items and page 1, end = min(12, 14) = 12, so items 6–11 are
                            // added and more remain; on page 2, end = min(18, 14) = 14, items
                            // 12–13 are added and hasMore turns false.
                            val end = minOf(evaluatePage * 6 + 6, evaluateList.size)
                            val newData = evaluateList.subList(evaluatePage * 6, end)
                            commentAdapter?.hasMore = end < evaluateList.size
                            commentAdapter?.appendData(newData)
                            evaluatePage++
                        }
                    }
                }

                override fun oniItemClick(
                    evaluateId: String
                ) {
                    if (type == 1) {
                        // The id must be numeric, because toInt throws NumberFormatException
                        // otherwise; only the type passed differs between the two branches.
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                            id = evaluateId.toInt(),
                            from = 3,
                            type = 6
                        )
                    } else {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                            id = evaluateId.toInt(),
                            from = 3,
                            type = 7
                        )
                    }

                }

                override fun onLoveClick(state: Boolean, evaluateId: String, position: Int) {
                    currentAdapterPosition = position
                    // If the key is absent the default is an empty string, so the non-null
                    // assertion below holds.
                    if (userId == null) {
                        userId = MMKV.defaultMMKV().getString("UID", "")
                    }
                    // Both add and cancel send the same parameters; state true means a like was
                    // requested.
                    val params = CancleProductCollection(evaluateId.toInt(), 0, userId!!)
                    if (state) {
                        // 执行点赞操作
                        if (mAddProductCollectionPresenter == null) {
                            // Created and bound on first use; because these fields outlive the
                            // view, initData rebinds them after the view is recreated.
                            mAddProductCollectionPresenter = AddProductCollectionPresenter()
                            mAddProductCollectionPresenter!!.bindView(this@FragmentStoreComment)
                        }
                        mAddProductCollectionPresenter!!.addProductCollection(params)
                    } else {
                        // 执行取消点赞操作
                        if (mCancleProductCollectionPresenter == null) {
                            mCancleProductCollectionPresenter = CancleProductCollectionPresenter()
                            mCancleProductCollectionPresenter!!.bindView(this@FragmentStoreComment)
                        }
                        mCancleProductCollectionPresenter!!.cancleProductCollection(params)
                    }
                }

                override fun onCommentClick(response: GetEvaluateListByStoreIdResponse, adapterPosition: Int) {
                    currentAdapterPosition = adapterPosition
                    if (type == 1) {
                        showStoreCommentDialog(response)
                    } else {
                        showCommentDialog(response)
                    }
                }
            }, type)
        }
        binding.recyclerViewComment.adapter = commentAdapter
    }

    override fun onAddProductCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data)
    }

    override fun onCancleProductCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data)
    }

    /**
     * 解析点赞或取消点赞的结果
     */
    private fun paraseCollectionResult(data: BaseResponse) {
        // Either of two success codes is accepted; any other code only shows the server message,
        // leaving the row and the stored position untouched.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val list = commentAdapter?.getData()
            val item =
                currentAdapterPosition?.let { list?.get(it) }
            item?.let {
                // Unliked with a count of 3 becomes liked with 4 and is flagged for the heart
                // animation; liked with a null count becomes unliked with 1 - 1 = 0.
                val wasThumbUp = it.hasThumbUp ?: false
                it.hasThumbUp = !wasThumbUp
                // 如果之前未点赞，则需要播放动画
                if (!wasThumbUp) {
                    it.isReadyPlayLoveAnim = true
                    it.collectionCount = (it.collectionCount ?: 0) + 1
                } else {
                    it.collectionCount = (it.collectionCount ?: 1) - 1
                }
                // Not null here, because item could only be found through a non-null
                // position.
                commentAdapter?.notifyItemChanged(currentAdapterPosition!!)
                // Cleared so a later response without a new click cannot change a row.
                currentAdapterPosition = null
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }


    private fun showStoreCommentDialog(response: GetEvaluateListByStoreIdResponse) {
        if (mDialogStoreCommentInput == null) {
            mDialogStoreCommentInput = DialogCommentInput(
                requireContext(),
                1
            )
        }
        // The dialog is reused, but the send handler is reassigned on each show so it captures the
        // current review; a null evaluateId or uid throws here.
        mDialogStoreCommentInput!!.onSendClickBtn = {
            DecorViewDialogHelper.removeDialog(requireActivity(), mDialogStoreCommentInput!!)
            storeModel.replyStoreEvaluate(
                it,
                postId = response.evaluateId!!.toString(),
                replyCommentId = "",
                toUid = response.uid!!
            )
        }
        // 显示评论弹窗
        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogStoreCommentInput!!)
        // Clears any previous draft before showing the dialog.
        mDialogStoreCommentInput!!.getEditTextView().let {
            it.setText("")
            // Focus and the keyboard are requested after an 80 ms delay, after the dialog has been
            // shown.
            it.postDelayed({
                it.requestFocus()
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
        }
    }

    private fun showDialogShare(data: GetEvaluateListByStoreIdResponse) {
        if (mDialogShare == null) {
            mDialogShare = DialogShare(requireContext(), 2, object :
                DialogShareInterface {
                override fun wxFriend() {
                    dismissDialogShare()
                }

                override fun wxGroup() {
                    dismissDialogShare()
                }

                override fun sendFriend() {}

                override fun copyLink() {
                    // 关闭分享弹窗
                    dismissDialogShare()

                    // 拼接分享链接
                    val shareLink = AppRoutes.POST_DETAIL.withParams(data.postId.toString(), "&postType=normalPost")

                    // 复制到剪贴板
                    ClipboardUtil.setClipboard(requireContext(), shareLink)

                    // 提示用户
                    ToastUtils.showShort("已复制到剪贴板")
                    Log.d(TAG, "已复制链接：$shareLink")
                }

                override fun pullBack() {
                    dismissDialogShare()
                }

                override fun informer() {
                    dismissDialogShare()
                }

            })
        }
        // 显示分享弹窗
        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogShare!!)
    }

    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(requireActivity(), mDialogShare!!)
    }

    private fun showCommentDialog(response: GetEvaluateListByStoreIdResponse) {
        if (mDialogCommentInput == null) {
            mDialogCommentInput = DialogCommentInput(
                requireContext(),
                1
            )
        }
        // onSendClick only closes the dialog; the actual sending is wired to onSendClickBtn.
        mDialogCommentInput!!.onSendClick = {
            dismissCommentDialog()
        }
        // A missing postId is sent as "0" and a missing uid as an empty string; pid and type are
        // always 0.
        mDialogCommentInput!!.onSendClickBtn = {
            modelState = true
            addObserves()
            model.addStoreComment(
                content = it,
                pid = 0,
                postId = (response.postId ?: 0).toString(),
                toUid = response.uid ?: "",
                type = 0,
            )
            dismissCommentDialog()
        }
        // 显示评论弹窗
        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogCommentInput!!)
        mDialogCommentInput!!.getEditTextView().let {
            it.setText("")
            it.postDelayed({
                it.requestFocus()
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
        }
    }

    private fun dismissCommentDialog() {
        DecorViewDialogHelper.removeDialog(requireActivity(), mDialogCommentInput!!)
    }

    private fun initData() {
        val params = requireArguments()
        // A missing storeId argument throws NullPointerException.
        mStoreId = params.getString("storeId")!!
        type = params.getInt("type")
        mGetEvaluateListByStoreIdPresenter.bindView(this)
        mGetStoreEvaluateCountTagsPresenter.bindView(this)
        // These are null on the first view creation and are rebound only if an earlier like
        // created them.
        mAddProductCollectionPresenter?.bindView(this)
        mCancleProductCollectionPresenter?.bindView(this)
        loadComment()
    }

    /**
     * Runs at startup and on delete, publish and update events. Type 1 asks the view model and
     * gets its answer through the observer; other types fire the list and tag requests
     * independently.
     */
    private fun loadComment() {
        if (type != 1) {
            mGetEvaluateListByStoreIdPresenter.getEvaluateListByStoreId(StoreCheckInVoRequest(storeId = mStoreId))
            mGetStoreEvaluateCountTagsPresenter.getStoreEvaluateCountTags(StoreCheckInVoRequest(storeId = mStoreId))
            binding.recyclerViewTop.visibility = View.VISIBLE
        } else {
            storeModel.getStoreEvaluateList(storeId = mStoreId)
            binding.recyclerViewTop.visibility = View.GONE
        }
    }


    override fun onGetStoreEvaluateCountTagsSuccess(data: BaseResultResponse<List<GetStoreEvaluateCountTagsResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Replaces the chips with the server-counted tags.
            tagsAdapter.setNewData(data.result)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onGetEvaluateListByStoreIdSuccess(data: BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result?.let {
                // With 12 reviews, hasMore becomes true and 10 are shown; "load more" then opens
                // the all-comments screen.
                if (type == 2) {
                    if (it.size > 9) {
                        commentAdapter?.hasMore = true
                    } else {
                        commentAdapter?.hasMore = false
                    }
                    commentAdapter?.setNewData(it.take(10))
                } else {
                    commentAdapter?.setNewData(it)
                }
                // Posts the total size as a non-sticky event, unlike the sticky count on the
                // type-1 path; a null result posts nothing and leaves the adapter as it was.
                EventBus.getDefault().post(StroerCommentNumEvent(it.size))
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCommentType(event: StoreCommentChangeTypeEvent) {
        // A null stars or reply value keeps the earlier filter rather than clearing it.
        event.stars?.let {
            eventStars = it
        }

        event.isReply?.let {
            eventIsReply = it
        }

        // The time bounds are replaced on every event, even by null, which drops an earlier range.
        eventStartTime = event.startTime

        eventEndTime = event.endTime

        // The filtered result arrives through the observer in addObserves, which resets paging to
        // the first page.
        storeModel.getStoreEvaluateList(
            storeId = mStoreId,
            stars = eventStars,
            isReply = eventIsReply,
            startTime = eventStartTime,
            endTime = eventEndTime
        )
    }

    //删除点评成功后
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeStoreEvaluate(event: RemoveStoreEvaluateEvent) {
        // Refetches through the same path as startup.
        loadComment()
    }


    //发布评论成功后
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publishCommentSuccess(event: StroerCommentPublishEvent) {
        loadComment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: UpdateStoreCommentEvent) {
        loadComment()
    }

    //更新子项的是否点赞状态和数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshThumbById(event: DiscussOperationUpdateSquareEvent) {
        // A null evaluateId compares as an empty string; -1 or a missing adapter leaves the list
        // untouched.
        val index = commentAdapter?.getData()?.indexOfFirst { it.evaluateId ?: "" == event.postId }

        if (index != null && index != -1) {
            val item = commentAdapter?.getData()?.get(index)

            item?.run {
                // Values are taken as given from the event, without setting the animation flag
                // used by local likes.
                hasThumbUp = event.isCollection
                collectionCount = event.collectionCount
            }

            commentAdapter?.notifyItemChanged(index)
        }
    }

    override fun onDestroyView() {
        // Every presenter is unbound so callbacks no longer reach this fragment's views.
        mGetEvaluateListByStoreIdPresenter.let {
            it.unBindView()
        }

        mGetStoreEvaluateCountTagsPresenter.let {
            it.unBindView()
        }

        mAddProductCollectionPresenter?.let {
            it.unBindView()
        }

        mCancleProductCollectionPresenter?.let {
            it.unBindView()
        }

        // Removes the sticky count so a later subscriber does not receive a stale value.
        mStoreCommentNumEvent?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }
        // Undoes the registration made in onViewCreated before the base class tears down the view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadStoreComment(event: StroerCommentPublishEvent) {
    }
}
