/*
 * Shows one paged list of posts whose source is picked by the integer `type`, and for product-page
 * types (4 to 7) also lets the user post a comment. `onCreate` reads the arguments, then
 * `initPresenterByType` sets `mtopicId` and creates and binds the presenter for that type.
 * `loadData` sends page `mPage` through that presenter. Each list success callback sets or appends
 * the page in `mHotPostListAdapter` and turns off load-more once the last page arrives. Presenters
 * are unbound in `onDestroyView` and bound again in `onViewCreated` when the view comes back.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.event.UpdateDelProductDetailPostEvent
import com.syvonor.hearing.presenter.FollowUserPostPresenter
import com.syvonor.hearing.presenter.GetDiscussLastPostPresenter
import com.syvonor.hearing.presenter.GetDisscussHotPostListPresenter
import com.syvonor.hearing.presenter.GetListByTopicIdPresenter
import com.syvonor.hearing.presenter.GetListByUidPresenter
import com.syvonor.hearing.presenter.GetSpuPostListByTypePresenter
import com.syvonor.hearing.presenter.LastPostListPresenter
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.request.GetSpuPostListByTypeRequest
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.DiscussData
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.dialog.DialogCommentInput
import com.syvonor.hearing.viewmodel.StoreCommentDetailViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * One fragment serves as the callback for every presenter listed here, but only the presenters the
 * current `type` needs are ever created, so the others stay uninitialized.
 */
class HearSquareLastNewFragment : HearSquareParentFragment(),
    LastPostListPresenter.Callback,
    GetListByUidPresenter.Callback,
    FollowUserPostPresenter.Callback,
    GetDiscussLastPostPresenter.Callback,
    GetListByTopicIdPresenter.Callback,
    GetSpuPostListByTypePresenter.Callback,
    GetDisscussHotPostListPresenter.Callback {
    /**
     * The presenter fields are filled on demand by `initPresenterByType`, and each is created at
     * most once for the life of the fragment.
     */
    private lateinit var mLastPostListPresenter: LastPostListPresenter
    private lateinit var mGetDiscussLastPostPresenter: GetDiscussLastPostPresenter
    private lateinit var mGetListByTopicIdPresenter: GetListByTopicIdPresenter
    private lateinit var mFollowUserPostPresenter: FollowUserPostPresenter
    private lateinit var mGetListByUidPresenter: GetListByUidPresenter
    private lateinit var mGetSpuPostListByTypePresenter: GetSpuPostListByTypePresenter
    private lateinit var mGetDisscussHotPostListPresenter: GetDisscussHotPostListPresenter

    private var topic: String? = null

    /**
     * topicId
     */
    private var discussId: String? = null

    /**
     *  0:最新点评 1:圈子点评 2:专栏文 3:推荐关注点评 4：高端建议 5:多样需求 6:精致审美 7:最新上新
     */
    private var type = 0

    /**
     * 非空且不为0时按该用户查询帖子，否则查询关注的帖子
     */
    private var toUid: Int? = null
    /**
     * Read from the "mSpuId" argument with `getInt`, so it is 0 rather than null when only the
     * first factory was used; types 4 to 7 unwrap it with `!!`.
     */
    private var mSpuId: Int? = null
    /**
     * Set only in `initPresenterByType` for types 4 to 7 (1 for types 4 and 6, 0 for 5 and 7) and
     * sent as the last field of the product-list request.
     */
    private var mSeniorPeopleSay: Int? = null
    private var mStoreCommentDetailViewModelState = false

    /**
     * Fragment-scoped view model that the comment dialog uses to submit a comment for a post id.
     */
    private val mStoreCommentDetailViewModel by viewModels<StoreCommentDetailViewModel>()

    companion object {
        // Factory for the feed types. `toUid` is stored only when non-null; a missing key is read
        // back as 0 by `onCreate`, which type 3 treats the same as null and so shows the follow
        // feed.
        @JvmStatic
        fun newInstance(
            type: Int = 0,
            discussId: String? = null,
            topic: String? = null,
            toUid: Int? = null
        ): HearSquareLastNewFragment {
            val hearFragment = HearSquareLastNewFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            // A null `discussId` is stored as a null string and read back as null, so type 1 falls
            // back to topic id 33.
            if (discussId == null) {
                bundle.putString("discussId", null)
            } else {
                bundle.putString("discussId", discussId)
            }
            bundle.putString("topic", topic)
            if (toUid != null) {
                bundle.putInt("toUid", toUid)
            }
            hearFragment.arguments = bundle
            return hearFragment
        }

        // Factory for the product-page types 4 to 7: it stores only the product id and type, so
        // `discussId` and `topic` read back as null and `toUid` as 0.
        @JvmStatic
        fun newInstance(type: Int, spuId: Int): HearSquareLastNewFragment {
            val hearFragment = HearSquareLastNewFragment()
            hearFragment.arguments = bundleOf("mSpuId" to spuId, "type" to type)
            return hearFragment
        }

    }

    fun setLoveType(collectType: Int) {
        mCollectType = collectType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, `getInt` turns absent "toUid" and "mSpuId" keys into 0, so after
        // this block both fields are never null.
        arguments?.let { bundle ->
            type = bundle.getInt("type", 0)
            discussId = bundle.getString("discussId")
            topic = bundle.getString("topic")
            toUid = bundle.getInt("toUid")
            mSpuId = bundle.getInt("mSpuId")
        }
        // The presenter must exist before the first `loadData`, so it is built here from the type
        // that was just read.
        this.initPresenterByType()
    }

    /**
     * Switches between type 2 (topic 33 sorted by read count) and type 8 (topic 33 with no sort).
     * It does nothing when the type is unchanged. Otherwise it restarts at page 1 and turns
     * load-more back on, since an earlier last page may have turned it off. Example: type 2 with
     * `isRecommendMode` false becomes type 8, then page 1 is requested again.
     */
    fun updateDisplayMode(isRecommendMode: Boolean) {
        val recommandModetype = if (isRecommendMode) {
            2
        } else {
            8
        }
        if (type != recommandModetype) {
            type = recommandModetype
            this.initPresenterByType()
            mPage = 1
            binding.smartRefreshLayout.setEnableLoadMore(true)
            this.loadData()
        }
    }

    /**
     * Sets `mtopicId` for the type and creates that type's presenter once. Presenters from earlier
     * types stay bound when `updateDisplayMode` changes the type.
     */
    private fun initPresenterByType() {
        when (type) {
            0 -> {
                mtopicId = 34
                if (!this::mLastPostListPresenter.isInitialized) {
                    mLastPostListPresenter = LastPostListPresenter()
                    mLastPostListPresenter.bindView(this)
                }
            }

            1 -> {
                // `discussId` must be numeric text to parse here; a null value gives 33.
                mtopicId = discussId?.toInt() ?: 33
                if (!this::mGetDiscussLastPostPresenter.isInitialized) {
                    mGetDiscussLastPostPresenter = GetDiscussLastPostPresenter()
                    mGetDiscussLastPostPresenter.bindView(this)
                }
            }

            2, 8 -> {
                mtopicId = 33
                if (!this::mGetListByTopicIdPresenter.isInitialized) {
                    mGetListByTopicIdPresenter = GetListByTopicIdPresenter()
                    mGetListByTopicIdPresenter.bindView(this)
                }
            }

            3 -> {
                mtopicId = 34
                // A non-zero `toUid` selects that user's posts; null or 0 selects the follow feed.
                if (toUid != null && toUid != 0) {
                    if (!this::mGetListByUidPresenter.isInitialized) {
                        mGetListByUidPresenter = GetListByUidPresenter()
                        mGetListByUidPresenter.bindView(this)
                    }
                } else {
                    if (!this::mFollowUserPostPresenter.isInitialized) {
                        mFollowUserPostPresenter = FollowUserPostPresenter()
                        mFollowUserPostPresenter.bindView(this)
                    }
                }
            }

            4, 5, 6, 7 -> {
                mtopicId = 36
                mSeniorPeopleSay = if(type == 4 || type == 6) 1 else 0
                if(!this::mGetSpuPostListByTypePresenter.isInitialized) {
                    mGetSpuPostListByTypePresenter = GetSpuPostListByTypePresenter()
                    mGetSpuPostListByTypePresenter.bindView(this)
                }
            }
        }
    }

    /**
     * Every branch first calls `initPresenterByType` if its presenter is missing, then requests
     * page `mPage`. Replies come back through the `on...Success` callbacks below.
     */
    override fun loadData() {
        when (type) {
            0 -> {
                if (!this::mLastPostListPresenter.isInitialized) {
                    initPresenterByType()
                }
                mLastPostListPresenter.lastPostList(HotPostListRequest(mPage))
            }

            1 -> {
                if (!this::mGetDiscussLastPostPresenter.isInitialized) {
                    initPresenterByType()
                }
                mGetDiscussLastPostPresenter.getDiscussLastPost(
                    HotPostListRequest(
                        mPage,
                        mtopicId.toString()
                    )
                )
            }

            2 -> {
                if (!this::mGetListByTopicIdPresenter.isInitialized) {
                    initPresenterByType()
                }
                // Type 2 asks for topic `mtopicId` ordered by "read_count desc"; type 8 further
                // down sends the same request without an order.
                mGetListByTopicIdPresenter.getListByTopicId(
                    GetListByTopicIdRequest(
                        null,
                        null,
                        "read_count desc",
                        mPage,
                        null,
                        null,
                        null,
                        mtopicId,
                        null
                    )
                )
            }

            3 -> {
                if (!this::mFollowUserPostPresenter.isInitialized && (!this::mGetListByUidPresenter.isInitialized)) {
                    this.initPresenterByType()
                }
                // The current user's id is stored as text under "UID" in the default MMKV store
                // and must parse as an Int. It goes in the second argument for another user's list
                // and in the last argument for the follow feed.
                val myUid = MMKV.defaultMMKV().getString("UID", "")!!.toInt()
                if (toUid != null && toUid != 0) {
                    // The viewed user's id goes in the last request argument, the same slot that
                    // carries `myUid` in the follow-feed request.
                    val otherUid = toUid!!
                    mGetListByUidPresenter.getListByUid(
                        GetListByTopicIdRequest(
                            null,
                            myUid,
                            null,
                            mPage,
                            null,
                            null,
                            null,
                            null,
                            otherUid
                        )
                    )
                } else {
                    //订阅关注
                    mFollowUserPostPresenter.followUserPost(
                        GetListByTopicIdRequest(
                            null,
                            null,
                            null,
                            mPage,
                            null,
                            null,
                            null,
                            null,
                            myUid
                        )
                    )
                }
            }

            8 -> {
                if (!this::mGetListByTopicIdPresenter.isInitialized) {
                    initPresenterByType()
                }
                mGetListByTopicIdPresenter.getListByTopicId(
                    GetListByTopicIdRequest(
                        null,
                        null,
                        null,
                        mPage,
                        null,
                        null,
                        null,
                        mtopicId,
                        null
                    )
                )
            }

            4, 5, 6, 7 -> {
                if(!this::mGetSpuPostListByTypePresenter.isInitialized) {
                    initPresenterByType()
                }
                // Types 4 and 5 turn off both pull-to-refresh and load-more, so only the first
                // page is ever shown; types 6 and 7 keep paging.
                if(type == 4 || type == 5) {
                    binding.smartRefreshLayout.setEnableRefresh(false)
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                }
                // The adapter gets the product id and type before the data arrives; the
                // beauty-comment flag is only ever set to true, and only for types 4 and 6.
                mHotPostListAdapter?.run {
                    setSpuId(mSpuId!!)
                    setAdapterType(type = type)
                    if(type == 4 || type == 6) {
                        setBeauityComment(true)
                    }
                }
                // Nested scrolling is turned off for the list on the product-page types.
                binding.recyclerView.isNestedScrollingEnabled = false
                mGetSpuPostListByTypePresenter.getSpuPostListByType(GetSpuPostListByTypeRequest(mSpuId!!, mPage, mSeniorPeopleSay!!))
            }
        }
    }

    /**
     * Only types 4 to 7 open the comment input; for all other types the click is ignored.
     */
    override fun inputClickShowDialog(id: Int) {
        // 根据 type 判断是否显示
        if (type == 4 || type == 5 || type == 6 || type == 7)
            showCommentDialog(id)
    }

    /**
     * Created on first use and then reused for every later comment.
     */
    private var mDialogCommentInput: DialogCommentInput? = null

    // 在需要的地方创建 / 获取输入框
    private fun showCommentDialog(id:Int) {
        if (mDialogCommentInput == null) {
            mDialogCommentInput = DialogCommentInput(requireContext(),1 )
        }
        mDialogCommentInput?.apply {
            // Both listeners are set again on every show, so the send button captures the current
            // `id`. Without this, a reused dialog would keep posting under the first id it was
            // shown for.
            setOnSendClick {
                dismissCommentDialog()
            }
            setOnSendClickBtn {
                mStoreCommentDetailViewModel.addStoreComment(it,0, id.toString(),"",1)
                dismissCommentDialog()
            }

            // 显示
            DecorViewDialogHelper.showCustomDialog(requireActivity(), this)
            val viewText = this.editTextView
            // Clears any leftover draft from the previous time the reused dialog was shown.
            viewText.setText("")
            // Focus and the keyboard request wait 80 ms, so they run after the dialog has been
            // added to the decor view.
            viewText.postDelayed({
                viewText.requestFocus()
                val inputManager =
                    viewText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(viewText, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
        }
    }

    /**
     * `mDialogCommentInput` is non-null here because this is only called from listeners attached
     * after the dialog was created.
     */
    private fun dismissCommentDialog() {
        DecorViewDialogHelper.removeDialog(requireActivity(), mDialogCommentInput!!)
    }

    /**
     * Types other than 4 to 7 open the detail screen with 0 as the second argument; types 4 to 7
     * pass `type` in both the second and third arguments.
     */
    override fun mStartHearGroupPostDetailActivity(id: Int, discussList: List<DiscussData>) {
        if (type != 4 && type !=5 && type != 6 && type != 7){
            HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                id,
                0,
                type
            )
        } else {
            HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                id,
                type,
                type
            )
        }
    }

    override fun onGetSpuPostListByTypeSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onFollowUserPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    /**
     * Handles replies the same way as `paraseData`, with one addition. On page 1, the host
     * activity's title is set to the first post's username when present. This cast means the
     * per-user list must be hosted in `HearSquareFollowUserPostActivity`.
     */
    override fun onGetListByUidSuccess(data: BaseResultResponse<HotPostListResponse>) {
        when(data.code) {
            HttpStatus.HTTP_STATUS_OK.getCode(), HttpStatus.HTTP_STATUS_200.getCode() -> {
                val result = data.result
                // `total` is compared with the page number, so it counts pages. Example: `total` 3
                // and `current_page` 3 turns off load-more, and `changeNoMoreData(true)` follows.
                if (result.current_page == result.total) {
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                }
                if (result.current_page == 1) {
                    result.data?.let {
                        if (it.size > 0 && it[0].userInfo != null && it[0].userInfo!!.username != null) {
                            (requireActivity() as HearSquareFollowUserPostActivity).setTitleName(it[0].userInfo!!.username!!)
                        }
                    }
                    mHotPostListAdapter?.setNewData(result.data)
                } else {
                    mHotPostListAdapter?.appendData(result.data)
                }
                // Null page counts are read as 0, so a reply with both values null still marks the
                // list as having no more data.
                mHotPostListAdapter?.changeNoMoreData((result.total ?: 0) <= (result.current_page ?: 0))
            }

            else -> {
                ToastUtils.showShort(data.msg)
            }
        }
    }

    override fun onGetListByTopicIdSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onGetDiscussLastPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    /**
     * Shared reply handler for every list except the per-user list. An OK or 200 code makes page 1
     * replace the adapter data and later pages append to it. Any other code only shows the server
     * message, so the list stays as it was.
     */
    private fun paraseData(data: BaseResultResponse<HotPostListResponse>) {
        when (data.code) {
            HttpStatus.HTTP_STATUS_OK.getCode(), HttpStatus.HTTP_STATUS_200.getCode() -> {
                val result = data.result
                if (result.current_page == result.total) {
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                }
                if (result.current_page == 1) {
                    mHotPostListAdapter?.setNewData(result.data)
                } else {
                    mHotPostListAdapter?.appendData(result.data)
                }
                // Example: `total` 5 and `current_page` 2 gives 5 <= 2, which is false, so the "no
                // more data" footer stays off.
                mHotPostListAdapter?.changeNoMoreData((result.total ?: 0) <= (result.current_page ?: 0))
            }

            else -> {
                ToastUtils.showShort(data.msg)
            }
        }
    }

    override fun onLastPostListSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    /**
     * Posts the current `type` with the event so that receivers can tell which list sent it.
     */
    override fun updateDelProductDetailPostEvent() {
        EventBus.getDefault().post(UpdateDelProductDetailPostEvent(type))
    }

    /**
     * Set by `onDestroyView` and cleared once the presenters are bound again.
     */
    private var mPresentersUnbound = false

    /**
     * When only the view is recreated, `onCreate` does not run again, so presenters unbound in
     * `onDestroyView` would stay unbound. This binds every presenter that exists before the
     * parent's view setup runs. On the first creation the flag is false, and the binding done in
     * `initPresenterByType` is enough.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mPresentersUnbound) {
            mPresentersUnbound = false
            if (this::mLastPostListPresenter.isInitialized) mLastPostListPresenter.bindView(this)
            if (this::mGetDiscussLastPostPresenter.isInitialized) mGetDiscussLastPostPresenter.bindView(this)
            if (this::mGetListByTopicIdPresenter.isInitialized) mGetListByTopicIdPresenter.bindView(this)
            if (this::mFollowUserPostPresenter.isInitialized) mFollowUserPostPresenter.bindView(this)
            if (this::mGetListByUidPresenter.isInitialized) mGetListByUidPresenter.bindView(this)
            if (this::mGetSpuPostListByTypePresenter.isInitialized) mGetSpuPostListByTypePresenter.bindView(this)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Unbinds every presenter that was created, whichever types were used, so no reply can reach
     * this fragment while it has no view.
     */
    override fun onDestroyView() {
        if (this::mLastPostListPresenter.isInitialized) {
            mLastPostListPresenter.unBindView()
        }
        if (this::mGetDiscussLastPostPresenter.isInitialized) {
            mGetDiscussLastPostPresenter.unBindView()
        }
        if (this::mGetListByTopicIdPresenter.isInitialized) {
            mGetListByTopicIdPresenter.unBindView()
        }

        if (this::mFollowUserPostPresenter.isInitialized) {
            mFollowUserPostPresenter.unBindView()
        }
        if (this::mGetListByUidPresenter.isInitialized) {
            mGetListByUidPresenter.unBindView()
        }
        if(this::mGetSpuPostListByTypePresenter.isInitialized) {
            mGetSpuPostListByTypePresenter.unBindView()
        }
        mPresentersUnbound = true
        super.onDestroyView()
    }
}
