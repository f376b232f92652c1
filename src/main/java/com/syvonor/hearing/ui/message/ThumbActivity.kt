/*
 * Shows one of three message lists, chosen by the "type" extra: 0 for likes through ThumbAdapter,
 * 1 for new follows through NewAttentionAdapter, and 2 for received comments through
 * MessageCommentAdapter. On start, the screen reads the type and, on a background dispatcher, asks
 * the server to set the message status for that category. For follows it also calls
 * readAllWatchInfo. It then loads page 1 through GetMessageListPresenter. Pull-to-refresh and
 * load-more change mPage, and the results come back in onGetMessageListSuccess, which either
 * replaces or appends the rows of the active adapter. In the follow list, button taps go through
 * MessageViewModel, and an observer on addFollowState updates followStatus on the matching rows.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.adapter.MessageCommentAdapter
import com.syvonor.hearing.adapter.MessageCommentAdapterInterface
import com.syvonor.hearing.adapter.NewAttentionAdapter
import com.syvonor.hearing.adapter.NewAttentionAdapterInterface
import com.syvonor.hearing.adapter.ThumbAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.itemdecoration.FirstTopSpacingItemDecoration
import com.syvonor.hearing.presenter.GetMessageListPresenter
import com.syvonor.hearing.presenter.ReadAllWatchInfoPresenter
import com.syvonor.hearing.presenter.SetMessageStatusPresenter
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetMessageListResponse
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.syvonor.hearing.viewmodel.StoreCommentDetailViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.ActivityThumbBinding

/**
 * The activity is the callback for all three presenters, so each presenter must be bound with
 * bindView before its request and unbound in onDestroy.
 */
class ThumbActivity : BaseNewActivity<ActivityThumbBinding>(), GetMessageListPresenter.Callback,
    ReadAllWatchInfoPresenter.Callback, SetMessageStatusPresenter.Callback {


    companion object {
        /**
         * This helper is the way to open the screen with the extras that initData reads with a
         * non-null assertion; with no argument the likes list is shown.
         */
        fun startThumbActivity(type: Int = 0) {
            ActivityUtils.startActivity(bundleOf("type" to type), ThumbActivity::class.java)
        }
    }


    /**
     * The value is 0, 1 or 2 once initData has run, and it picks the adapter, the title, the
     * request category and which adapter a refresh resets.
     */
    private var type = 0
    private var mThumbAdapter:ThumbAdapter? = null


    //浏览信息
    private var mReadAllWatchInfoPresenter: ReadAllWatchInfoPresenter? = null


    private val model: MessageViewModel by viewModels()

    private var mAttentionControl:AttentionControl? = null

    private var mNewAttentionAdapter:NewAttentionAdapter? = null
    /**
     * This holds the row whose follow or unfollow button was tapped last; the addFollowState
     * observer uses its uid to find every row to update.
     */
    private var mGetMessageListResponse:GetMessageListResponse? = null

    override fun getViewBinding(): ActivityThumbBinding {
        return ActivityThumbBinding.inflate(layoutInflater)
    }

    private val mGetMessageListPresenter = GetMessageListPresenter()

    private val myUid = MMKV.defaultMMKV().getString("UID", "")!!

    /**
     * Order matters here: initData must set type before the title and adapter are chosen, and the
     * adapter must exist before addObserves and before the first loadData delivers rows.
     */
    override fun initView() {
        setViewMarginTopBarStatue(getBinding().bar)
        initData()
        initBar()
        getBinding().recyclerView.run {
            addItemDecoration(FirstTopSpacingItemDecoration(topSpacing = dpToPx(this@ThumbActivity, 13)))
            // Only the adapter for the current type is created, so the other two adapter fields
            // stay null, and the later calls of the form mXAdapter?.… on them do nothing.
            adapter = when (type) {
                1 -> {
                    val listener = object : NewAttentionAdapterInterface {
                        override fun onMbtnClick(md: GetMessageListResponse, adapterPosition: Int) {

                            // This maps followStatus to an action: 0 or 3 follows, 2 unfollows and
                            // 1 opens a chat, while other values do nothing.
                            when (md.followStatus) {
                                //点击关注
                                0, 3 -> {
                                    mGetMessageListResponse = md
                                    model.addFollow(md.userInfo!!.uid.toLong())
                                }
                                //点击取消关注
                                2 -> {
                                    mGetMessageListResponse = md
                                    model.cancelFollow(md.userInfo!!.uid.toLong())
                                }

                                //点击私聊
                                1 -> {

                                    model.sendMessage(md.userInfo!!.uid.toString(), type = md.userInfo!!.type)

                                }

                            }
                        }
                    }
                    mNewAttentionAdapter = NewAttentionAdapter(listener)
                    mAttentionControl = AttentionControl(this@ThumbActivity, mNewAttentionAdapter!!)

                    mNewAttentionAdapter!!
                }
                2 -> {
                    val messageCommentListener = object : MessageCommentAdapterInterface {
                        override fun onLoveClick(md: GetMessageListResponse, adapterPosition: Int) {
                            // myLiked picks between removing and adding the like on this comment
                            // through mMessageCommentControl.
                            if (md.myLiked) {
                                mMessageCommentControl!!.cancleCommentThumb(md.commentId!!)
                            } else {
                                mMessageCommentControl!!.addCommentThumb(md.commentId!!)
                            }
                        }

                        override fun onReplyClick(md: GetMessageListResponse, adapterPosition: Int) {
                            // A topicEnum of 4 sends 1 as the fifth argument, and any other value
                            // sends 0.
                            val isTips = md.topicEnum == 4

                            // For topicEnum 3 or 4, the dialog also gets a trailing argument of 1,
                            // while every other topic uses the shorter call.
                            if (md.topicEnum == 3 || md.topicEnum == 4) {
                                mMessageCommentControl!!.showCommentInputDialog(
                                    md.userInfo!!.username!!, md.postId!!, md.commentId!!,
                                    md.fromUid!!.toString(), if (isTips) {
                                        1
                                    } else {
                                        0
                                    }, 1
                                )
                            } else {
                                mMessageCommentControl!!.showCommentInputDialog(
                                    md.userInfo!!.username!!, md.postId!!, md.commentId!!,
                                    md.fromUid!!.toString(), if (isTips) {
                                        1
                                    } else {
                                        0
                                    }
                                )
                            }
                        }
                    }
                    mMessageCommentAdapter = MessageCommentAdapter(messageCommentListener)
                    // The comment control is created after the adapter is set, and it shares that
                    // adapter and the lazily created StoreCommentDetailViewModel.
                    mMessageCommentControl = MessageCommentControl(
                        this@ThumbActivity, mMessageCommentAdapter!!,
                        storeCommentDetailModel
                    )
                    mMessageCommentAdapter!!
                }
                else -> ThumbAdapter().apply {
                    mThumbAdapter = this
                }
            }
        }


        addObserves()
        initSmartRefresh()

        // The presenter is bound just before the first request, so the result can reach
        // onGetMessageListSuccess.
        mGetMessageListPresenter.bindView(this)

        loadData()

    }

    private fun addObserves() {
        // Only the follow list sets mGetMessageListResponse, so in the other two modes this
        // observer finds it null and does nothing.
        model.addFollowState.observe(this) { isSuccess ->
            mGetMessageListResponse?.let {
                // Rows are matched by uid, not by position, so every row for the same user
                // changes. For example, a tap on uid 42 with status 0 and a true result sets each
                // uid-42 row with status 0 to 2.
                mNewAttentionAdapter!!.data.forEach { response ->
                    if (response.userInfo!!.uid == it.userInfo!!.uid) {
                        when (response.followStatus) {
                            //点击关注
                            0 -> if (isSuccess!!) {
                                // After a successful follow, status 0 becomes 2.
                                response.followStatus = 2
                            }

                            3 -> if (isSuccess!!) {
                                // After a successful follow, status 3 becomes 1.
                                response.followStatus = 1
                            }

                            //点击取消关注
                            2 -> if (!isSuccess) {
                                // Status 2 goes back to 0 only when the observed value is false.
                                response.followStatus = 0
                            }

                        }

                    }
                }
                mNewAttentionAdapter!!.notifyDataSetChanged()
            }

        }
    }

    private fun initBar() {
        getBinding().bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        // Type 0 sets no title here, so the title comes from the layout.
        when (type) {
            1 -> getBinding().bar.setTitle("新增关注")
            2 -> getBinding().bar.setTitle("收到评论")
        }
    }

    private fun initData() {
        // This throws if the activity was started with no extras; startThumbActivity always
        // supplies them.
        type = intent.extras!!.getInt("type")

        when (type) {
            0 -> {
                //点赞
                launch(Dispatchers.Default) {
                    mSetMessageStatusPresenter = SetMessageStatusPresenter()
                    mSetMessageStatusPresenter?.bindView(this@ThumbActivity)
                    mSetMessageStatusPresenter?.setMessageStatus(
                        GetCommentListRequest(1, 1)
                    )
                }

            }
            1 -> {
                //关注
                launch(Dispatchers.Default) {
                    mSetMessageStatusPresenter = SetMessageStatusPresenter()
                    mSetMessageStatusPresenter?.bindView(this@ThumbActivity)
                    mSetMessageStatusPresenter?.setMessageStatus(
                        GetCommentListRequest(2, 1)
                    )
                    // Only the follow list also calls readAllWatchInfo; its result arrives in
                    // onReadAllWatchInfoSuccess.
                    mReadAllWatchInfoPresenter = ReadAllWatchInfoPresenter()
                    mReadAllWatchInfoPresenter?.bindView(this@ThumbActivity)
                    mReadAllWatchInfoPresenter?.readAllWatchInfo()
                }
            }
            2 -> {
                //评论
                launch(Dispatchers.Default) {
                    mSetMessageStatusPresenter = SetMessageStatusPresenter()
                    mSetMessageStatusPresenter?.bindView(this@ThumbActivity)
                    mSetMessageStatusPresenter?.setMessageStatus(
                        GetCommentListRequest(3, 1)
                    )
                }

            }
        }

    }

    private var mSetMessageStatusPresenter: SetMessageStatusPresenter? = null
    override fun onSetMessageStatusSuccess(data: BaseResponse) {
        // A response counts as a success if its code equals either of the two HttpStatus codes,
        // and only a failure shows the server's msg.
        if (data.code != HttpStatus.HTTP_STATUS_200.getCode() && data.code != HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onReadAllWatchInfoSuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_200.getCode() && data.code != HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort(data.msg)
        }
    }

    private var mPage = 1
    private fun initSmartRefresh() {
        getBinding().smartRefreshLayout.run {
            // A refresh undoes the last-page state that onGetMessageListSuccess set: it turns
            // load-more back on and sets hasMoreData on the current adapter before it reloads page
            // 1.
            setOnRefreshListener {
                setEnableLoadMore(true)
                when (type) {
                    0 -> mThumbAdapter?.hasMoreData = true
                    1 -> mNewAttentionAdapter?.hasMoreData = true
                    2 -> mMessageCommentAdapter?.hasMoreData = true
                }

                mPage = 1
                loadData()
            }
            setOnLoadMoreListener {
                // mPage moves forward before the request, and onGetMessageListSuccess moves it
                // back if that page fails.
                mPage++
                loadData()
            }
        }
    }

    private fun loadData() {

        // The category number is type plus one (0→1, 1→2, 2→3), and any other type falls back to
        // 1.
        mGetMessageListPresenter.getMessageList(
            GetCommentListRequest(
                when (type) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> {
                        1
                    }
                }, mPage
            )
        )
    }

    override fun onGetMessageListSuccess(data: BaseResultResponse<BasePageResponse<GetMessageListResponse>>) {
        if (data.code != HttpStatus.HTTP_STATUS_200.getCode() && data.code != HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort(data.msg)
            // A failed load-more page is asked for again next time.
            if (mPage > 1) mPage--
        } else {
            // When total equals current_page, for example 3 and 3, the code treats the page as the
            // last one, so it stops load-more and clears hasMoreData on whichever adapter exists.
            if (data.result.total == data.result.current_page) {
                getBinding().smartRefreshLayout.setEnableLoadMore(false)
                mNewAttentionAdapter?.hasMoreData = false
                mThumbAdapter?.hasMoreData = false
                mMessageCommentAdapter?.hasMoreData = false

            }

            // Page 1, whether from the first load or from a refresh, replaces the list, and any
            // later page is appended.
            if (data.result.current_page == 1) {
                when (type) {
                    0 -> mThumbAdapter?.setNewData(data.result.data as MutableList<GetMessageListResponse?>)
                    1 -> mNewAttentionAdapter?.setNewData(data.result.data as MutableList<GetMessageListResponse?>)
                    2 -> mMessageCommentAdapter?.setNewData(data.result.data as MutableList<GetMessageListResponse?>)
                }

            } else {
                when (type) {
                    0 -> mThumbAdapter?.appendData(data.result.data as MutableList<GetMessageListResponse?>)
                    1 -> mNewAttentionAdapter?.appendData(data.result.data as MutableList<GetMessageListResponse?>)
                    2 -> mMessageCommentAdapter?.appendData(data.result.data as MutableList<GetMessageListResponse?>)
                }
            }
        }
        // Both spinners are stopped on success and on failure, so neither stays running after a
        // failed request.
        getBinding().smartRefreshLayout.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    //收到评论 Adapter
    private var mMessageCommentAdapter: MessageCommentAdapter? = null

    //评论功能控制类
    private var mMessageCommentControl: MessageCommentControl? = null

    //评论详情ViewModel
    private val storeCommentDetailModel: StoreCommentDetailViewModel by lazy {
        // Inside the lazy block a local viewModels delegate is used, so the
        // StoreCommentDetailViewModel is only made the first time the comments list reads it.
        val storeModel: StoreCommentDetailViewModel by viewModels()
        storeModel
    }

    /**
     * All presenters are unbound and the comment inputs are cleared before the superclass is
     * destroyed; the null-safe calls cover presenters that were never created for this type.
     */
    override fun onDestroy() {
        mSetMessageStatusPresenter?.unBindView()
        mGetMessageListPresenter.unBindView()
        mReadAllWatchInfoPresenter?.unBindView()
        mMessageCommentControl?.clearAllCommentInputs()
        super.onDestroy()
    }
}
