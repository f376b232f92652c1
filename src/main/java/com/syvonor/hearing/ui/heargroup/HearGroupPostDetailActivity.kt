/*
 * Shows one post or store evaluation at the top of an expandable list, with its comments and reply
 * threads below, and switches its endpoints, dialogs and counters on the integer `from` source and
 * `type` extras. `initView` reads the extras, builds the adapter and calls `initData`. That loads
 * the header either as a post detail through `GetPostDetailPresenter` or as a store evaluation
 * through `StoreCommentDetailViewModel`. Each header load resets `groupData`/`childData` with the
 * header at index 0 and then requests comment page 1, which either a presenter callback or a
 * LiveData observer appends. Most presenters are created and bound on first use with this activity
 * as their callback, and `onDestroy` unbinds them. EventBus events from other screens trigger
 * reloads.
 */
package com.syvonor.hearing.ui.heargroup

import android.text.Html
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.HearGroupPostDetailExpendAdapter
import com.syvonor.hearing.adapter.HearGroupPostDetailExpendAdapterInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.bean.NoMoreData
import com.syvonor.hearing.event.DelCommentEvent
import com.syvonor.hearing.event.DelStoreCommentEvent
import com.syvonor.hearing.event.DiscussOperationUpdateSquareEvent
import com.syvonor.hearing.event.RemoveStoreEvaluateEvent
import com.syvonor.hearing.event.UpdateDelPostEvent
import com.syvonor.hearing.event.UpdateDiscussNumEvent
import com.syvonor.hearing.event.UpdateStoreCommentEvent
import com.syvonor.hearing.presenter.AddCollectionPresenter
import com.syvonor.hearing.presenter.AddCommentThumbPresenter
import com.syvonor.hearing.presenter.AddFollowPresenter
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.AddProductCollectionPresenter
import com.syvonor.hearing.presenter.BlockUserPresenter
import com.syvonor.hearing.presenter.CancelCollectionPresenter
import com.syvonor.hearing.presenter.CancelFollowPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.CancleCommentThumbPresenter
import com.syvonor.hearing.presenter.CancleProductCollectionPresenter
import com.syvonor.hearing.presenter.DelPostPresenter
import com.syvonor.hearing.presenter.GetChildCommentListPresenter
import com.syvonor.hearing.presenter.GetCommentListPresenter
import com.syvonor.hearing.presenter.GetPostDetailPresenter
import com.syvonor.hearing.presenter.RemoveBlockUserPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.BlockUserRequest
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.DiscussData
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.GetStoreEvaluateResponse
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.ui.store.NegativeReviewsActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.getAttentionTextString
import com.syvonor.hearing.util.getLogoBitmap
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.Dialog2ShareInterface
import com.syvonor.hearing.view.dialog.DialogCommentInput
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.view.dialog.DialogInform
import com.syvonor.hearing.view.dialog.DialogInformInterface
import com.syvonor.hearing.view.dialog.DialogLongClickComment
import com.syvonor.hearing.view.dialog.DialogLongClickCommentInterface
import com.syvonor.hearing.view.dialog.DialogMore
import com.syvonor.hearing.view.dialog.DialogMoreInterface
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShare2
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.viewmodel.HearGroupPostDetailViewModel
import com.syvonor.hearing.viewmodel.StoreCommentDetailViewModel
import com.syvonor.hearing.viewmodel.StoreViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearGroupPostDetailBinding

/**
 * Implements each presenter's `Callback`, so a presenter that has had `bindView(this)` delivers
 * its response to one of the `on...Success` methods below. Those methods treat either of two
 * `HttpStatus` codes as success and toast `msg` otherwise.
 */
class HearGroupPostDetailActivity : BaseNewActivity<ActivityHearGroupPostDetailBinding>(),
    DelPostPresenter.Callback,
    GetPostDetailPresenter.Callback,
    AddCollectionPresenter.Callback,
    CancelPostCollectionPresenter.Callback,
    AddPostCollectionPresenter.Callback,
    CancelCollectionPresenter.Callback,
    GetCommentListPresenter.Callback,
    GetChildCommentListPresenter.Callback,
    AddFollowPresenter.Callback,
    CancelFollowPresenter.Callback,
    BlockUserPresenter.Callback,
    CancleProductCollectionPresenter.Callback,
    AddProductCollectionPresenter.Callback,
    AddCommentThumbPresenter.Callback,
    CancleCommentThumbPresenter.Callback {
    companion object {


        /**
         * Launch entry point. Every extra goes into the bundle, so `initView` can read
         * `intent.extras!!` without a null bundle. With the defaults `from = 0` and `type = 0`,
         * the screen takes the plain user-post path: post detail plus comments from
         * `GetCommentListPresenter`. `discussList` goes in as a bundle value and is read back with
         * `getSerializableExtra`.
         */
        fun startHearGroupPostDetailActivity( id: Int,from:Int = 0, type: Int = 0,discussList:List<DiscussData>? =null) {
            ActivityUtils.startActivity(
                bundleOf("id" to id, "from" to from, "type" to type, "discussList" to discussList),
                HearGroupPostDetailActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityHearGroupPostDetailBinding = ActivityHearGroupPostDetailBinding.inflate(layoutInflater)
    /**
     * Guards `addStoreCommentObserves` so its LiveData observers are attached at most once.
     * `initData` can run again after a report succeeds, and a second set of observers would add
     * every comment page twice.
     */
    private var addStoreCommentObservesState =false
    /**
     * Serves the store evaluation, the store and product comment pages (sources 3–7), remaining
     * child comments for source 3, comment deletion for store sources, and `addStoreComment`,
     * which the comment input dialog uses for every source.
     */
    private val model by viewModels<StoreCommentDetailViewModel>()
    private val hearModel by viewModels<HearGroupPostDetailViewModel>()
    /**
     * Assigned in `initView` before any click listener exists. Only the long-press delete path for
     * non-store sources uses it.
     */
    private lateinit var mPostAndArticalDetailControl: PostAndArticalDetailControl
    private var mDelPostPresenter: DelPostPresenter? =null
    /**
     * Created eagerly and bound in `initView`, before `initData` issues the first detail request.
     * Most other presenters are created lazily.
     */
    private val mGetPostDetailPresenter = GetPostDetailPresenter()
    private var mAddCollectionPresenter : AddCollectionPresenter? = null
    private var mCancelPostCollectionPresenter : CancelPostCollectionPresenter? = null
    private var mAddPostCollectionPresenter : AddPostCollectionPresenter? = null
    private var mCancelCollectionPresenter : CancelCollectionPresenter? = null
    private var mGetCommentListPresenter = GetCommentListPresenter()
    private var mGetChildCommentListPresenter : GetChildCommentListPresenter? = null
    /**
     * 1-based page of top-level comments. Refresh and every post-detail reload reset it to 1, and
     * load-more increments it. Store sources copy it into `model.mPage` before each request.
     */
    private var mPage = 1
    /**
     * Set from the `id` extra. `Bundle.getInt` returns 0 when the key is missing, so after
     * `initView` this is never null.
     */
    private var mId:Int? = null
    /**
     * Source selector that picks endpoints, dialogs and share routes. The routing `when` in the
     * share code labels 0 user post, 1 discussion, 2 article, 3 store evaluation and 4–7 product
     * comments. Like `mId`, it is 0 rather than null when the extra is missing.
     */
    private var from:Int? =null
    /**
     * Second selector. Types 4–7 send the love button through the product-collection presenters.
     * Type 6 makes the header's input click reply to a store evaluation.
     */
    private var type = 0
    private var mAddFollowPresenter : AddFollowPresenter? = null
    private var mCancelFollowPresenter : CancelFollowPresenter? = null
    private var mBlockUserPresenter : BlockUserPresenter? = null
    private var mRemoveBlockUserPresenter : RemoveBlockUserPresenter? = null

    private var mCancleCommentThumbPresenter : CancleCommentThumbPresenter? =null
    private var mCancleProductCollectionPresenter : CancleProductCollectionPresenter? =null
    private var  mAddCommentThumbPresenter : AddCommentThumbPresenter? =null
    private var  mAddProductCollectionPresenter : AddProductCollectionPresenter? =null
    private  val  storeModel by viewModels<StoreViewModel>()
    /**
     * Star (`imgCollect`) state, paired with `misThumbNum` as its counter from `storeUpCount`.
     * `addCollection` picks add or cancel from it, and `parsePostCollection` flips it on success.
     */
    private var mThumb = false
    private var misThumbNum = 0
    /**
     * Love-button state on the product path (types 4–7), seeded from `hasThumbUp` for evaluations.
     * `paraseCollectionResult` keeps it equal to `mCollection`.
     */
    private var mHasThumbUp = false
    /**
     * Love count shown in `txLoveNum`. It is seeded from `collectionCount` and then moved ±1
     * locally on each successful love toggle.
     */
    private var mCollectNum = 0
    private var mCollection = false
    /**
     * `misFollow` says whether the viewer follows the author, and `misFollowed` whether the author
     * follows the viewer. Both feed `getAttentionTextString`, and only follow and unfollow change
     * `misFollow`.
     */
    private var misFollow = false
    private var misFollowed = false
    private var  mAuthorName :String? =null
    /**
     * Author id, needed by the avatar click, follow, unfollow and block. It stays null until a
     * header has loaded, so those actions use `!!` on it.
     */
    private var  mAuthorUserId :Int? =null
    /**
     * Taken only from a post detail. Blocking falls back to 0 when it is null.
     */
    private var mTopicId :Int? =null
    /**
     * Keyed by parent comment id, holding the last child-comment page received for that parent.
     * `getChildCommentMore` derives the next child page from it. Every header reload and every
     * comment page 1 clears it.
     */
    private val commentMap = hashMapOf<Int, GetCommentListResponse>()

    /**
     * `currentSelectChildPosition` receives the adapter position from the last "load more replies"
     * tap and is the `childData` index that the child-comment results are written into.
     */
    private var currentSelectParentPosition :Int? = null
    private var currentSelectChildPosition :Int? = null
    private var currentCommentId :String? = null
    /**
     * Current user id from MMKV key `UID`. It is compared with the author uid string to decide
     * author mode.
     */
    private val userId  = MMKV.defaultMMKV().getString("UID","")!!
    /**
     * Read once when the activity is constructed. `showDialogMore` checks `result.type == 3` to
     * offer the store dialog on evaluations.
     */
    private val userInfo = UserInfoManager.getUserInfo()

    /**
     * Parallel lists: `childData[i]` holds the reply rows of `groupData[i]`. Index 0 is the header
     * (post or evaluation) with an empty child list. After the last page a `NoMoreData` row is
     * appended with its own empty child list. Every add or trim must touch both lists at the same
     * indices, or the adapter pairs groups with the wrong replies.
     */
    private var groupData: MutableList<CommentListParentBean> = ArrayList()
    private var childData: MutableList<MutableList<CommentListParentBean>> = ArrayList()
    private var mExpendAdapter : HearGroupPostDetailExpendAdapter? =null
    private var mDialogLongClickComment: DialogLongClickComment? =null
    private var mDelDialog: DialogConfirmationNewView? = null
    private var mBlockUserDialog: DialogConfirmationNewView? = null
    private var mCancelFollowDialog: DialogConfirmationNewView? = null
    private var mDialogCommentInput: DialogCommentInput? =null
    private var mDialogStoreCommentInput: DialogCommentInput? =null
    private var mDialogStoreChildCommentInput: DialogCommentInput? =null
    private var isNoMore = false
    private var mPostDetailResponse : PostDetailResponse? =null
    private var mDialogInform : DialogInform? =null
    private var mDialogMore: DialogMore? = null
    private var mDialogShare: DialogShare2? = null
    private var mStoreMoreDialog: DialogShare? = null
    private var discussList:List<DiscussData>? =null
    /**
     * Chosen once, when `mDialogCommentInput` is first built, and never changed afterwards.
     */
    private var dialogType = 0
    override fun initView() {
        // Registered first so that events posted while the first requests are in flight still
        // reach the subscriber methods. `onDestroy` unregisters.
        EventBus.getDefault().register(this)
        setViewMarginTopBarStatue(binding.imgBack)
        mPostAndArticalDetailControl = PostAndArticalDetailControl(this)
        mGetPostDetailPresenter.bindView(this)
        mGetCommentListPresenter.bindView(this)
        // `!!` relies on the launcher always supplying a bundle, which
        // `startHearGroupPostDetailActivity` does.
        val bundle  = intent.extras!!
        mId = bundle.getInt("id")
        from = bundle.getInt("from")
        type = bundle.getInt("type")
        // `as?` yields null for a value that is not a List. Element types are not checked at
        // runtime.
        discussList = intent.getSerializableExtra("discussList") as? List<DiscussData>

        // Runs after the extras are read, because the adapter receives `from` and `discussList` at
        // construction. Runs before `initData`, because the load callbacks call
        // `mExpendAdapter?.notifyDataSetChanged()`.
        initExpendList()
        initClick()
        initData()
        initSmartRefreshLayout()
    }
    /**
     * The adapter is given the activity's own `groupData` and `childData`. Every later change is
     * made to these lists and followed by `notifyDataSetChanged`, and the groups are then
     * expanded.
     */
    private fun initExpendList() {
        mExpendAdapter = HearGroupPostDetailExpendAdapter(
            mContext = this,
            groupData = groupData,
            childData = childData,
            adapterInterface =  object :HearGroupPostDetailExpendAdapterInterface{
                override fun onLongClickComment(dialogType: Int, data: GetCommentListBean, groupPosition: Int) {
                    showDialogLongClickComment(dialogType,data,groupPosition)
                }

                override fun onPostDelClick() {
                    showDelDialog()
                }

                // Records the `childData` index to write into, then asks for the next page of
                // replies under `childBean.pid`. The reply row must carry its parent id, or `!!`
                // throws.
                override fun onLoadMoreChildComment(childBean: GetCommentListBean, adapterPosition: Int, childPosition: Int) {
                    currentSelectChildPosition = adapterPosition
                    currentSelectParentPosition = childPosition
                    getChildCommentMore(childBean.pid!!)
                }

                override fun onMoreClick(page: Int, postId: Int) {

                }

                override fun onTopicClick(topic: String, id: Int) {
                    HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(id.toString(),topic)
                }

                // With `type == 6` the header is cast to `GetStoreEvaluateResponse` and replied to
                // as an evaluation. Otherwise the post id comes from whichever header kind is at
                // index 0: the evaluation id or the post id. It stays 0 for any other kind. The
                // placeholder hint marks a top-level comment.
                override fun onInputClick(topData: CommentListParentBean) {

                    if(type == 6) {
                        showStoreCommentDialog(topData as GetStoreEvaluateResponse)
                    }else {
                        var  postId = 0
                        when(topData){
                            is GetStoreEvaluateResponse -> {
                                postId = topData.evaluateId!!.toInt()
                                topData.storeName!!
                            }
                            is PostDetailResponse -> {
                                postId = topData.id!!
                                topData.userInfo?.username!!
                            }
                        }
                            showCommentDialog(AddCommentRequest(postId =postId),"说点什么吧...")

                    }

                }

                // The current `isThumbs` flag decides like or unlike. Sources 3–5 go through
                // `storeModel`, whose observers reload the evaluation (3) or the post detail (4,
                // 5). Other sources use the thumb presenters, whose callbacks reload the post
                // detail. The row is never changed in place; the new state arrives with the
                // reload.
                override fun onThumbClick(data: GetCommentListBean, groupPosition: Int) {
                    currentCommentId = data.id!!
                    if(from ==3 || from ==4 || from ==5 ){
                        if( data.isThumbs == true){
                            data.id?.let { storeModel.storeSpuCommentCancleThumbs(it.toInt()) }
                        }else{
                            data.id?.let { storeModel.storeSpuCommentThumbs(it.toInt()) }
                        }

                    }else{
                        if( data.isThumbs == true){
                            if(mCancleCommentThumbPresenter == null){
                                mCancleCommentThumbPresenter = CancleCommentThumbPresenter()
                                mCancleCommentThumbPresenter?.bindView(this@HearGroupPostDetailActivity)
                            }
                            mCancleCommentThumbPresenter?.cancleCommentThumb(AddCollectionRequest(id = data.id!!.toInt()))
                        }else{
                            if(mAddCommentThumbPresenter == null){
                                mAddCommentThumbPresenter = AddCommentThumbPresenter()
                                mAddCommentThumbPresenter?.bindView(this@HearGroupPostDetailActivity)
                            }
                            mAddCommentThumbPresenter?.addCommentThumb(AddCollectionRequest(id = data.id!!.toInt()))
                        }
                    }
                }

                override fun onReplayClick(data: GetCommentListBean, adapterPosition: Int) {
                  showReply(data, adapterPosition)
                }

                override fun removeEvaluate() {
                    showDelDialog()
                }

            },
            from = from?:0,
            discussList =discussList?.toMutableList()

        )
        binding.expandedList.setAdapter(mExpendAdapter)
    }
    /**
     * Replies always join a single thread. A comment whose `pid` is null or 0 is top level, so its
     * own id becomes `pid`. A reply keeps its parent's `pid`. Example: replying to top-level id
     * "42" sends pid 42, and replying to a reply with pid 42 also sends pid 42. The replied-to
     * username becomes the hint, so it must be present.
     */
    private  fun  showReply(data: GetCommentListBean, adapterPosition: Int){
        Log.d(TAG,"点击了${data.content}")
        val pid = if(data.pid == null){
            data.id!!.toInt()
        } else if(data.pid == 0)
            data.id!!.toInt()
        else data.pid!!
        showCommentDialog(AddCommentRequest(
            postId = data.postId?.toInt()!!,
            toUid = data.uid.toString(),
            pid = pid,
            replyCommentId = data.replyCommentId
        ),data.userInfo?.username!!)
    }
    /**
     * A successful like reloads the whole post detail, which rebuilds the comment list from page 1
     * and shows the new thumb state.
     */
    override fun onAddCommentThumbSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            getPostDetail()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCancleCommentThumbSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            getPostDetail()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
    private fun getPostDetail(){
        mGetPostDetailPresenter.getPostDetail(BaseRequest(mId.toString()))
    }
    /**
     * 删除帖子确认弹窗
     */
    private fun showDelDialog() {
        // The dialog is built once and reused. The listener is set again on every show.
        if (mDelDialog == null) {
            val title = "提示"
            val content = "确认删除帖子？"
            val bean  = DialogConfirmationNewViewBean(title = title, content = content)
            mDelDialog = DialogConfirmationNewView(this, bean = bean)
        }
        mDelDialog?.setMInterface(object :DialogConfirmationNewViewInterface{
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mDelDialog!!)
            }

            // Closes the dialog first. Source 3 deletes the store evaluation through the view
            // model. Every other source deletes the post through `DelPostPresenter`, whose result
            // arrives in `onDelPostSuccess`.
            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mDelDialog!!)
                if (from == 3) {
                    model.removeStoreEvaluate(this@HearGroupPostDetailActivity.mId.toString())
                }else{
                    delClickDetail()
                }
            }
        })

        DecorViewDialogHelper.showCustomDialog(this,mDelDialog!!)
    }

    /**
     * 帖子 删除
     */
    private fun delClickDetail() {
        // A new presenter is bound for each delete request.
        mDelPostPresenter = DelPostPresenter()
        mDelPostPresenter?.bindView(this)
        mDelPostPresenter?.delPost(AddCollectionRequest(id=mId!!))
    }
    private fun initSmartRefreshLayout() {
        // Pull-to-refresh sets page 1 and branches by source. Source 3 or type 6 reloads the
        // evaluation, whose observer rebuilds the lists. Sources 4–7 trim to the header and
        // request store comment page 1. All others trim to the header and request page 1 through
        // the presenter.
        binding.smartRefreshLayout.setOnRefreshListener {

            // 处理下拉刷新逻辑

            mExpendAdapter?.setHasMoreData(true)
            mPage= 1
            if(from == 3 || type == 6){
                if(from == 3){
                    model.mPage = mPage
                }
                binding.smartRefreshLayout.setEnableLoadMore(true)
                model.getStoreEvaluate(model.evaluateId)
            }else if(from == 4 || from ==5){
                // Trimming keeps the header at index 0 and drops every comment row, including a
                // trailing `NoMoreData`. The size check prevents `subList(1, 0)`, which throws on
                // an empty list. With exactly one row, `subList(1, 1)` would be empty anyway.
                if(groupData.size > 1) {
                    groupData.subList(1, groupData.size).clear()
                    childData.subList(1,childData.size).clear()
                }
                model.mPage= mPage
                model.getStoreCommentList(mId!!, 1)
            } else if(from == 6 || from ==7){
                if(groupData.size > 1) {
                    groupData.subList(1, groupData.size).clear()
                    childData.subList(1,childData.size).clear()
                }
                model.mPage= mPage
                model.getStoreCommentList(mId!!, 1)
            }else{
                if(groupData.size > 1) {
                    groupData.subList(1, groupData.size).clear()
                    childData.subList(1,childData.size).clear()
                }

                binding.smartRefreshLayout.setEnableLoadMore(true)
                getCommentList()
            }
        }

        // Load-more increments `mPage` before the request, so the request asks for the next page.
        // If that request fails, the page number has still advanced.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // 处理上拉加载更多逻辑
            mPage++
            if(from == 3){
                model.mPage= mPage
                // Source 3 pages the evaluation's comments by `model.evaluateId`. Sources 4–7 page
                // by `mId` with a second argument of 1.
                model.getStoreCommentList(model.evaluateId.toInt())
            }else if (from == 4 || from ==5){
                model.mPage= mPage
                model.getStoreCommentList(mId!!, 1)
            } else if (from == 6 || from == 7){
                model.mPage= mPage
                model.getStoreCommentList(mId!!, 1)
            }else{
                getCommentList()
            }

        }
    }

    /**
     * Source 3 is a store evaluation. It swaps the more icon for a share icon, hides follow and
     * collect, stores `mId` as `model.evaluateId`, loads the evaluation and attaches observers.
     * Other sources load the post detail, and sources 4–7 also attach observers because their
     * comment pages come from `model`. A successful report calls this again.
     */
    private fun initData() {
        if(from == 3){
            binding.imgMore.setImageResource(R.drawable.ico_share)
            binding.txAttention.visibility= View.GONE
            model.evaluateId = mId.toString()
            model.getStoreEvaluate(model.evaluateId)
            binding.imgCollect.visibility = View.GONE
            binding.txCollectNum.visibility = View.GONE
            addStoreCommentObserves()
        }else{
            if(mId != null){
                getPostDetail()
            }
            if(from == 4 || from ==5 || from == 6 || from == 7){
                addStoreCommentObserves()
            }
        }
    }
    /**
     * Attaches the store LiveData observers once, tied to this activity's lifecycle, so none of
     * them fire after destroy.
     */
    private  fun addStoreCommentObserves(){
        if(addStoreCommentObservesState){
            return
        }
        addStoreCommentObservesState= true
        // An evaluation update goes to `initStoreEvaluateDetail`, which resets the lists and
        // requests the first comment page.
        model.getStoreEvaluate().observe(this){
            initStoreEvaluateDetail(it!!)
        }

        // After a reply to the evaluation or to one of its comments succeeds, the evaluation is
        // reloaded, which rebuilds the comment list.
        storeModel.replyStoreEvaluateState.observe(this) { state ->
            if (state!!) {
                model.getStoreEvaluate(model.evaluateId)
            }
        }
        // Without braces, the `if (data.state)` governs the whole following `if/else` chain. A
        // successful like reloads the evaluation for source 3 and the post for 4 and 5, and other
        // sources do nothing.
        storeModel.storeSpuCommentThumbsData.observe(this) { data ->
            if (data.state)

                if(from ==3 ){
                    model.getStoreEvaluate(model.evaluateId)
                }else if(from == 4 || from ==5){
                    getPostDetail()
                }
        }
        storeModel.storeSpuCommentCancleThumbsData.observe(this) { data ->
            if (data.state)
                if(from ==3 ){
                    model.getStoreEvaluate(model.evaluateId)
                }else if(from == 4 || from ==5){
                    getPostDetail()
                }
        }
        // Appends every comment in the page, each with its child list, or an empty list when
        // `children` is null. This observer never clears anything; a refresh or a header reload
        // trims the lists before page 1 is requested. `total` is compared with `current_page`, so
        // it acts as the page count. Example: `total` 3 and `current_page` 3 appends `NoMoreData`
        // and turns load-more off.
        model.storeCommentList.observe(this) {
            it.data?.let {
                it.forEach {
                    groupData.add(it)
                    if(it.children == null){
                        childData.add(arrayListOf())
                    }else{
                        childData.add(it.children.toMutableList<CommentListParentBean>())
                    }

                }
            }
            if(it.current_page == it.total ){
                groupData.add(NoMoreData())
                childData.add(arrayListOf())
                mExpendAdapter?.setHasMoreData(false)
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }else{
                mExpendAdapter?.setHasMoreData(true)
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
            // 刷新完成后需要结束刷新和加载动画
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            mExpendAdapter?.notifyDataSetChanged()
            // Every group is expanded after each change, so reply rows show without a tap.
            for (i in 0 until groupData.size) {
                binding.expandedList.expandGroup(i)
            }
        }
        // Remaining replies for source 3 are appended to the group last chosen by a "load more
        // replies" tap. That index is set just before the request.
        model.childStoreCommentList.observe(this) {
            val childList =  childData.get(currentSelectChildPosition!!)
            childList.addAll(it!!)
            mExpendAdapter?.notifyDataSetChanged()
        }

    }


    /**
     * Makes the evaluation the header. The author flag comes from comparing uid strings, and the
     * anonymous flag from `anonymousRelease == 0`. Love state and count come from `hasThumbUp` and
     * `collectionCount`. The lists are reset to the evaluation alone and child paging is cleared.
     * Comment page 1 is then requested by evaluation id, which must parse as an Int.
     */
    private fun initStoreEvaluateDetail(evaluate: GetStoreEvaluateResponse) {

        mExpendAdapter?.misAuthor = evaluate.uid.toString() == userId
        mExpendAdapter?.setAnonymousRelease( evaluate.anonymousRelease==0)
        binding.txUserNeme.text = evaluate.username
        mAuthorName = evaluate.username
        mAuthorUserId = evaluate.uid!!.toInt()
        evaluate.avatar?.let {
            Glide.with(this)
                .load(it)
                .into(binding.imgHeard)
        }

        mHasThumbUp = evaluate.hasThumbUp?:false

        setLoveState(evaluate.hasThumbUp?:false)
        mCollectNum = evaluate.collectionCount?:0
        setLoveNum(evaluate.collectionCount?:0)
        setCommentNum(evaluate.commentCount)
        groupData.clear()
        commentMap.clear()
        groupData.add(evaluate)
        childData.clear()
        childData.add(arrayListOf())
        model.getStoreCommentList(model.evaluateId.toInt())
        misFollowed = evaluate.isFollowed?:false
        misFollow =  evaluate.isFollow?:false
        changeAttentionState()
    }

    private fun initClick() {
        // The avatar does nothing until a header load has set `mAuthorUserId`.
        binding.imgHeard.setOnGlobalSingleClickListener {
            mAuthorUserId?.let {
                FriendDetailActivity.startFriendDetailActivity(it.toString(),true)
            }
        }
        binding.imgCollect.setOnGlobalSingleClickListener {
            addCollection()
        }
        binding.imgLove.setOnGlobalSingleClickListener {
            addLove()
        }
        binding.txAttention.setOnGlobalSingleClickListener {
            changeAttention()
        }

        // For source 3 with type 6, the bottom input replies to the loaded evaluation as a child
        // comment with pid 0, which needs the evaluation to be in the LiveData. Every other case
        // posts a top-level comment on `mId` with the placeholder hint.
        binding.txInput.setOnGlobalSingleClickListener {
            Log.d(TAG, "binding.txInput type:${type}")
            if(from == 3 && type == 6) {
                val  data  =GetCommentListBean(postId = mId.toString(),
                    id = model.getStoreEvaluate().value!!.evaluateId,
                    uid =  model.getStoreEvaluate().value!!.uid

                )
                showStoreChildCommentDialog(data, 0)
            }else {
                showCommentDialog(AddCommentRequest(postId =mId!!),"说点什么吧...")
            }
        }
        binding.imgBack.setOnGlobalSingleClickListener {
            finish()
        }
       binding. imgMore.setOnGlobalSingleClickListener {
            showDialogMore()
        }

    }



    /**
     * Unfollowing needs confirmation, so the cancel presenter is bound before the dialog opens and
     * its OK handler can use it with `!!`. Following is sent at once. Both need `mAuthorUserId`
     * from a loaded header.
     */
    private fun changeAttention(){
        if(misFollow){
            if (mCancelFollowPresenter == null) {
                mCancelFollowPresenter = CancelFollowPresenter()
                mCancelFollowPresenter?.bindView(this)
            }
            showDelCommentDialog(mAuthorUserId!!.toLong())
        }else{
            if (mAddFollowPresenter == null) {
                mAddFollowPresenter = AddFollowPresenter()
                mAddFollowPresenter?.bindView(this)
            }
            mAddFollowPresenter?.addFollow(GetFitTechnicianDetailRequest(mAuthorUserId!!.toLong()))
        }
    }

    /**
     * 取消关注确认弹窗
     */
    fun showDelCommentDialog(id :Long) {
        // Built once and reused. The listener is set again on each call, so OK always sends the id
        // passed in this call.
        if (mCancelFollowDialog == null) {
            val title = ""
            val content = "不再关注该用户？"
            val bean  = DialogConfirmationNewViewBean(title = title, content = content)
            mCancelFollowDialog = DialogConfirmationNewView(this, bean = bean)
        }
        mCancelFollowDialog?.setMInterface(object :DialogConfirmationNewViewInterface{
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mCancelFollowDialog!!)
            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mCancelFollowDialog!!)
                    mCancelFollowPresenter!!.cancelFollow(GetFitTechnicianDetailRequest(id))
            }
        })

        DecorViewDialogHelper.showCustomDialog(this,mCancelFollowDialog!!)
    }

    /**
     * Only `misFollow` changes on success. `misFollowed` stays as the last header load set it.
     */
    override fun onAddFollowSuccess(data: BaseResultResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            misFollow = true
            changeAttentionState()
            ToastUtils.showShort("关注成功")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCancelFollowSuccess(data: BaseResultResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            misFollow = false
            changeAttentionState()
            ToastUtils.showShort("已取消关注")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * The two labels compared here get the highlighted orange style, and every other label gets
     * the grey style.
     */
    private fun changeAttentionState(){
        val attentionText = getAttentionTextString(misFollow, misFollowed)
        binding.txAttention.text = attentionText

        if(attentionText =="回关" || attentionText == "关注" ){
            binding.txAttention.setTextColor(getColor(R.color.color_ffff9840))
            binding.txAttention.setBackgroundResource(R.drawable.bg_shape_165_yelow)
        }else{
            binding.txAttention.setTextColor(getColor(R.color.color_FFA6A6A6))
            binding.txAttention.setBackgroundResource(R.drawable.bg_shape_165)

        }
    }
    /**
     * 收藏
     */
    private fun addCollection(){
        // The local `type` shadows the field: 1 for articles (source 2), otherwise 3. The last
        // constructor argument is a fixed value. `mThumb` picks add or cancel, and
        // `parsePostCollection` handles both results.
        val type = if (from ==2) 1 else 3
        val mRequest = AddCollectionRequest(userId, mId!!, type, 34)
        if(!mThumb){
            if (mAddPostCollectionPresenter == null) {
                mAddPostCollectionPresenter = AddPostCollectionPresenter()
                mAddPostCollectionPresenter?.bindView(this)
            }
            mAddPostCollectionPresenter?.addPostCollection(mRequest)
        }
        else{
            if (mCancelPostCollectionPresenter == null) {
                mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                mCancelPostCollectionPresenter?.bindView(this)
            }
            mCancelPostCollectionPresenter?.cancelPostCollection(mRequest)

        }
    }
    /**
     * 点赞
     */
    private fun addLove(){
        // Types 4–7 use the product collection presenters, with `apptype` mapped from the source:
        // 4 or 5 gives 1, 3 gives 0, 2 gives 1, anything else stays 3. `mHasThumbUp` picks add or
        // cancel. Other types use the post collection presenters with type 3, and `mCollection`
        // picks add or cancel. All four results go to `paraseCollectionResult`.
        if(type == 4 || type ==5 || type == 6 || type == 7){
            var apptype =3
            if(from == 4 || from ==5) apptype  = 1 else if (from ==3) apptype =0 else if (from == 2) apptype = 1
            var mRequest = CancleProductCollection(mId!!,apptype,userId)
            if(!mHasThumbUp){
                if (mAddProductCollectionPresenter == null) {
                    mAddProductCollectionPresenter = AddProductCollectionPresenter()
                    mAddProductCollectionPresenter?.bindView(this)
                }
                mAddProductCollectionPresenter?.addProductCollection(mRequest)
            }
            else{
                if (mCancleProductCollectionPresenter == null) {
                    mCancleProductCollectionPresenter = CancleProductCollectionPresenter()
                    mCancleProductCollectionPresenter?.bindView(this)
                }
                mCancleProductCollectionPresenter?.cancleProductCollection(mRequest)

            }
        }else{
            val type  =3
            val mRequest = AddCollectionRequest(userId, mId!!, type ,34)
            if(!mCollection){
                if (mAddCollectionPresenter == null) {
                    mAddCollectionPresenter = AddCollectionPresenter()
                    mAddCollectionPresenter?.bindView(this)
                }
                mAddCollectionPresenter?.addCollection(mRequest)
            }
            else{
                if (mCancelCollectionPresenter == null) {
                    mCancelCollectionPresenter = CancelCollectionPresenter()
                    mCancelCollectionPresenter?.bindView(this)
                }
                mCancelCollectionPresenter?.cancelCollection(mRequest)

            }
        }
    }


    /**
     * A new dialog is built on every long press, with listeners that capture this comment and
     * position.
     */
    private fun showDialogLongClickComment(dialogType: Int = 0, data: GetCommentListBean, groupPosition: Int) {
        val iListener = object :DialogLongClickCommentInterface {
            // Reports use category 5 for sources 3–5 and 2 otherwise. The comment's own id is
            // passed, so the report targets the comment rather than the post.
            override fun onInformClick3() {

                dismissDialogLongClickComment()
                var  cateId= 2
                if(from ==3 || from ==4 || from ==5){
                    cateId = 5
                }
                showInformDialog(data.content !!,cateId,data.id)
            }
            override fun onReplyClick1() {
                dismissDialogLongClickComment()
                showReply(data, groupPosition)
            }

            // The toast appears before the copy. A comment with null content copies nothing.
            override fun onCopyClick2() {
                dismissDialogLongClickComment()
                ToastUtils.showShort("已复制到剪切板")
             data.content?.let {  ClipboardUtils.copyText(it) }
            }

            // Sources 3–7 delete through the store view model at once. Others go through
            // `PostAndArticalDetailControl`'s confirmation dialog using the numeric comment id.
            override fun onDelClick4() {
                dismissDialogLongClickComment()
                if (from == 3 || from == 4 || from ==5|| from == 6 || from == 7) {
                    model.delStoreComment(data.id!!)
                }else{
                    mPostAndArticalDetailControl.showDelCommentDialog( data.id!!.toLong())
                }

            }

        }
        mDialogLongClickComment = DialogLongClickComment(
            this,
            mDialogLongClickCommentInterface = iListener,
            dialogType

        )
        DecorViewDialogHelper.showCustomDialog(this,mDialogLongClickComment!!)
    }

    private fun dismissDialogLongClickComment() {
        DecorViewDialogHelper.removeDialog(this,mDialogLongClickComment!!)
    }

    /**
     * Sources 0, 2, 4 and 5 get the share sheet. Source 3 gets the store dialog when the viewer's
     * user type is 3 and the user dialog otherwise. Sources 1, 6 and 7 get the user dialog.
     */
    private fun showDialogMore() {
        if (from == 2 || from == 4 || from == 5 || from == 0) {
            showDialogShare()
        } else if (from ==3 &&  userInfo?.result?.type ==3) {
            showStoreMoreDialog()
        }else{
            showUserMoreDialog()
        }
    }
    /**
     * Built once. Only the follow state is refreshed on each show, from `misFollow`/`misFollowed`.
     */
    private fun showUserMoreDialog(){
        if (mDialogMore == null) {
            mDialogMore = DialogMore(this,
                 mDialogMoreInterface = object : DialogMoreInterface {
                     override fun onClick1() {
                        // 分享
                         dismissDialogMore()

                         // For an evaluation, the first media item is the cover, or empty when
                         // there is none. Title and id come from the evaluation in the LiveData,
                         // which must be loaded.
                         if(from == 3){
                             val evaluate  = model.getStoreEvaluate().value!!
                             val mediaList = evaluate.mediaList ?: emptyList()
                             val cover = if (mediaList.size > 0) mediaList[0] else ""
                            HearGroupFriendActivity.startHearGroupFriendActivity(
                                 ShareRequest(
                                    title =  evaluate.content?:"",
                                    dsc = "",
                                     url = AppRoutes.POST_DETAIL_STORE.withId(evaluate.evaluateId.toString()),
                                     linktype = AppRoutes.POST_DETAIL_STORE.linkType,
                                     image = cover,
                                     id = evaluate.evaluateId

                                 )
                             )
                         }else {
                             // Nothing is shared until the post detail has loaded. The route for
                             // the link is picked from `from`, and any value not listed keeps
                             // `POST_DETAIL`.
                             mPostDetailResponse?.let { response ->
                                 var cover = ""
                                 if (response.media != null) {
                                     cover = if (response.media!!.size > 0)
                                         response.media!![0] else ""
                                 }
                                 var router = AppRoutes.POST_DETAIL
                                 when (from) {
                                     0, null -> router = AppRoutes.POST_DETAIL  //用户发表的帖子
                                     1 -> router = AppRoutes.DISCUSS_DETAIL //广场话题，工作动态
                                     2 -> router = AppRoutes.ARTICLE_DETAIL  //文章
                                     3 -> router = AppRoutes.POST_DETAIL_STORE  //门店评价
                                     4, 5, 6, 7 -> router = AppRoutes.POST_DETAIL_PRODUCT  //商品评论
                                 }
                                 HearGroupFriendActivity.startHearGroupFriendActivity(
                                     ShareRequest(
                                         title = response.title?:"",
                                         dsc = response.content ?: "",
                                         url = router.withId(response.id.toString()),
                                         linktype = router.linkType,
                                         image = cover,
                                         id = response.id.toString()

                                     )
                                 )
                             }
                         }



                     }

                     override fun onClickAttention() {
                         dismissDialogMore()
                         changeAttention()
                     }

                     override fun onClickInforma() {
                         dismissDialogMore()
                         // Reports the post itself under category 1.
                         InformaActivity.startInformaActivity(mId!!.toString(),1)
                     }

                     override fun onClickBlockUser() {
                         dismissDialogMore()
                         showBlockUserDialog()
                     }
                 }

            )
        }
        mDialogMore?.setAttentionState(misFollow, misFollowed)
        DecorViewDialogHelper.showCustomDialog(this,mDialogMore!!)
    }

    private fun showDialogShare() {
        // The share sheet is built once. Its listeners read `from` and `mPostDetailResponse` when
        // clicked, so they see the latest loaded detail.
        if (mDialogShare == null) {
            mDialogShare = DialogShare2(
                this, 3, object : Dialog2ShareInterface {
                    override fun wxFriend() {
                        dismissDialogShare()
                        shareWx(true)
                    }

                    override fun wxGroup() {
                        shareWx(false)
                        dismissDialogShare()
                    }

                    override fun sendFriend() {
                        // Source 3 shares the evaluation with an empty title and its content as
                        // the description.
                        if(from == 3){

                                val evaluate  = model.getStoreEvaluate().value!!
                                val mediaList = evaluate.mediaList ?: emptyList()
                                val cover = if (mediaList.size > 0) mediaList[0] else ""
                                HearGroupFriendActivity.startHearGroupFriendActivity(
                                     ShareRequest(
                                        title =  "",
                                        dsc = evaluate.content?:"",
                                         url = AppRoutes.POST_DETAIL_STORE.withId(evaluate.evaluateId.toString()),
                                         linktype = AppRoutes.POST_DETAIL_STORE.linkType,
                                         image = cover,
                                         id = evaluate.evaluateId

                                     )
                                 )
                             }else if(from ==0){

                            // Shared posts from source 0 put the truncated content in the title.
                            // The other branch keeps the post title and puts the truncated content
                            // in dsc.
                            val response = mPostDetailResponse ?: return
                            var cover = ""
                            if (response.media != null){
                                cover = if (response.media!!.size > 0) response.media!![0] else ""
                            }
                            var router = AppRoutes.POST_DETAIL  //用户发表的帖子
                            val contentText = if(from == 2) extractTextFromHtml(response.content) else response.content.toString()
                                HearGroupFriendActivity.startHearGroupFriendActivity(
                                     ShareRequest(
                                        title =  contentText.truncateIfLong(50) ?: "",
                                        dsc = "",
                                         url = router.withId(response.id.toString()),
                                         linktype = router.linkType,
                                         image = cover,
                                         id = response.id.toString()
                                     )
                                 )
                            } else {

                                val response = mPostDetailResponse ?: return
                                var cover = ""
                                if (response.media != null){
                                    cover = if (response.media!!.size > 0) response.media!![0] else ""
                                }
                                var router = AppRoutes.POST_DETAIL
                                when (from) {
                                    1 -> router = AppRoutes.DISCUSS_DETAIL //广场话题，工作动态
                                    2 -> router = AppRoutes.ARTICLE_DETAIL  //文章
                                    3 -> router = AppRoutes.POST_DETAIL_STORE  //门店评价
                                    4, 5, 6, 7 -> router = AppRoutes.POST_DETAIL_PRODUCT  //商品评论
                                }

                                // Article content (source 2) is HTML, so it is turned into plain
                                // text before `truncateIfLong(50)`. Example: 60 characters of text
                                // become the first 50 plus "...".
                                val description = (if(from == 2 ) extractTextFromHtml(response.content) else response.content.toString())
                                    .truncateIfLong(50) ?: ""
                                HearGroupFriendActivity.startHearGroupFriendActivity(
                                     ShareRequest(
                                        title =  response.title?:"",
                                        dsc = description,
                                         url = router.withId(response.id.toString()),
                                         linktype = router.linkType,
                                         image = cover,
                                         id = response.id.toString()
                                     )
                                 )
                            }
                    }

                    override fun pullBack() {
                        dismissDialogShare()
                    }

                    override fun informer() {
                        dismissDialogShare()
                        // Category 5 for sources 3–5 and 1 for every other source. The target is
                        // always `mId`.
                        var  cateId= 1
                        if(from ==3 ||from == 4 || from ==5){
                            cateId = 5
                        }
                       InformaActivity.startInformaActivity(mId.toString(),cateId)
                    }

                    override fun copyLink() {
                        dismissDialogShare()
                        ClipboardUtil.setClipboard(this@HearGroupPostDetailActivity, AppRoutes.ACTIVITY_DETAIL.withId(mPostDetailResponse?.id.toString()))
                        ToastUtils.showShort("已复制到剪切板")
                    }
                }
            )
        }
        DecorViewDialogHelper.showCustomDialog(this,mDialogShare!!)
    }

    /**
     * Null or empty input gives "". Otherwise `Html.fromHtml` in legacy mode strips the markup and
     * the result's text is returned. If parsing throws, the raw input is returned unchanged.
     */
    fun extractTextFromHtml(html: String?): String {
        if (html.isNullOrEmpty()) return ""

        return try {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } catch (e: Exception) {
            html  // 如果解析失败，返回原始文本
        }
    }

    /**
     * 分享微信
     */
    private fun shareWx( isFriend : Boolean) {
        // Runs on `Dispatchers.IO` because Glide's `submit(200, 200).get()` blocks until the image
        // is decoded. It stops silently when no post detail is loaded. A missing cover, or any
        // load failure, falls back to `getLogoBitmap`.
        lifecycleScope.launch(Dispatchers.IO) {
             val  postDetail = mPostDetailResponse ?: return@launch

            val cover =  if(postDetail.media != null) (if (postDetail.media!!.size > 0) postDetail.media!![0] else "") else ""

            // 在IO线程中获取Bitmap
            val logoBitmap = if (cover.isNotEmpty()) {
                try {
                    Glide.with(this@HearGroupPostDetailActivity)
                        .asBitmap()
                        .load(cover)
                        .submit(200, 200)
                        .get() // 阻塞直到获取成功
                } catch (e: Exception) {
                    getLogoBitmap(this@HearGroupPostDetailActivity)
                }
            } else {
                getLogoBitmap(this@HearGroupPostDetailActivity)
            }
                WeChatShareManager.shareWebPage(
                    url = AppRoutes.ARTICLE_DETAIL.withId(postDetail.id.toString()),
                    title =  postDetail.title?:"",
                    description = postDetail.content?:"",
                    thumbBmp = logoBitmap,
                    isFriend = isFriend
                )

        }
    }

    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(this,mDialogShare!!)
    }

    /**
     * 门店评价更多操作弹窗
     */
    private fun showStoreMoreDialog(){
        // Built once. Both actions close the dialog before they act.
        if (mStoreMoreDialog == null) {
            mStoreMoreDialog = DialogShare(
                this, 5,
                object : DialogShareInterface {
                    override fun negativeReviews() {
                        dismissStoreMoreDialog()
                        // Needs the evaluation in the LiveData with a non-null `storeId`.
                        NegativeReviewsActivity.startNegativeReviewsActivity(model.getStoreEvaluate().value!!.storeId!!, model.evaluateId)
                    }

                    override fun copyLink() {

                        dismissStoreMoreDialog()
                        // The copied link is the product detail route built from `mId` with
                        // `&postType=storeEvaluate` appended.
                        val jumpLink:String = AppRoutes.POST_DETAIL_PRODUCT.withParams(mId.toString(), "&postType=storeEvaluate")

                        ClipboardUtil.setClipboard(this@HearGroupPostDetailActivity, jumpLink)
                        ToastUtils.showShort("已复制到剪切板")
                        Log.d(TAG, "已复制链接：${jumpLink}")
                    }
                }
            )
        }
        DecorViewDialogHelper.showCustomDialog(this,mStoreMoreDialog!!)
    }

    private fun dismissStoreMoreDialog() {
        DecorViewDialogHelper.removeDialog(this, mStoreMoreDialog!!)
    }

    private fun showBlockUserDialog() {
        if (mBlockUserDialog == null) {
            // The title is filled in only when the dialog is first built, so it keeps the author
            // name known at that moment.
            val title = "将 ${mAuthorName} 拉黑"
            val content = "对方将无法查看你的帖子，也无法与你互动。对方不会收到拉黑的通知"
            // The negative button is labelled as the confirm action and the positive one as
            // cancel. So `onCancleClick` below performs the block and `onOkClick` only closes the
            // dialog.
            val bean  =
                DialogConfirmationNewViewBean(title = title, content = content, negativeButtonText ="确认拉黑", positiveButtonText = "取消")
            mBlockUserDialog = DialogConfirmationNewView(this,
            bean = bean,
            )
        }
        mBlockUserDialog?.setMInterface(object :DialogConfirmationNewViewInterface{
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mBlockUserDialog!!)
                if (mBlockUserPresenter == null) {
                    mBlockUserPresenter = BlockUserPresenter()
                    mBlockUserPresenter?.bindView(this@HearGroupPostDetailActivity)
                }
                // The block request needs the author id, filled by onGetPostDetailSuccess or, for a
                // store evaluation, by initStoreEvaluateDetail. Without a topic (source 3 loads no
                // post detail) it blocks under topic 0, as the user's profile page does.
                mBlockUserPresenter?.blockUser(BlockUserRequest(mTopicId ?: 0,mAuthorUserId!!))

            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mBlockUserDialog!!)
            }
        })

        DecorViewDialogHelper.showCustomDialog(this,mBlockUserDialog!!)
    }

    /**
     * Only a toast follows a successful block. The screen's state is not changed.
     */
    override fun onBlockUserSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("已将 ${mAuthorName} 拉黑")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
    /**
     * 举报
     * @param content 被举报的内容
     */
    private fun showInformDialog(content: String, cateId: Int = 1, id: String?=null ) {
        // Reports the given id when there is one, otherwise the post id. Success reloads the page
        // through `initData` and closes the dialog.
        val refId:String = id ?:  mId!!.toString()
        val iListener = object : DialogInformInterface {
            override fun onReasonSelected(reason: String) {

            }

            override fun onInformSuccessClick() {
                initData()
                DecorViewDialogHelper.removeDialog(this@HearGroupPostDetailActivity, mDialogInform!!)
            }
        }
        mDialogInform = DialogInform(this, mInterface = iListener, cateId = cateId,content = content ,linkId = refId)
        DecorViewDialogHelper.showCustomDialog(this,mDialogInform!!)
    }
    /**
     * Needs `mDialogMore` to have been built by `showUserMoreDialog`.
     */
    private fun dismissDialogMore() {
        DecorViewDialogHelper.removeDialog(this,mDialogMore!!)
    }
//    评价回复 回复
    private fun showStoreCommentDialog(response: GetStoreEvaluateResponse) {
        // Replies to the evaluation itself, so `replyCommentId` is empty and `toUid` is the
        // evaluation author. The reply-state observer reloads the evaluation afterwards.
        if (mDialogStoreCommentInput == null) {
            mDialogStoreCommentInput= DialogCommentInput(this, type = 1)
        }

        mDialogStoreCommentInput!!.setOnSendClickBtn {
            DecorViewDialogHelper.removeDialog(this, mDialogStoreCommentInput!!)
            storeModel.replyStoreEvaluate(
                content = it,
                postId = response.evaluateId!!,
                replyCommentId = "",
                toUid = response.uid!!
            )
        }
        mDialogStoreCommentInput!!.editTextView.hint = "说点什么吧..."
        DecorViewDialogHelper.showCustomDialog(this,mDialogStoreCommentInput!!)
        mDialogStoreCommentInput!!.apply {
            editTextView.setText("")
            // The 80 ms delay lets the dialog attach before the field takes focus and the soft
            // keyboard is requested. The field is cleared first, so an earlier draft never
            // remains.
            editTextView.postDelayed({
                editTextView.requestFocus()
                (editTextView.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
        }
    }
//    评论回复 回复
    private fun showStoreChildCommentDialog(response: GetCommentListBean , mPid: Int) {
        // Replies under the given pid to a specific comment, whose id becomes `replyCommentId`.
        // The hint changes only when the target has a username, so a missing name leaves the
        // previous hint in place.
        if (mDialogStoreChildCommentInput == null) {
            mDialogStoreChildCommentInput= DialogCommentInput(this, type = 1)
        }

        mDialogStoreChildCommentInput!!.setOnSendClickBtn {
            DecorViewDialogHelper.removeDialog(this, mDialogStoreChildCommentInput!!)
            storeModel.replyStoreEvaluate(
                content = it,
                pid = mPid,
                postId = response.postId!!,
                replyCommentId = response.id.toString(),
                toUid = response.uid!!,
            )
        }

        response.userInfo?.username?.let {
            mDialogStoreChildCommentInput!!.editTextView.hint = "回复 ${it}："
        }

        DecorViewDialogHelper.showCustomDialog(this,mDialogStoreChildCommentInput!!)
        mDialogStoreChildCommentInput!!.apply {
            editTextView.setText("")
            editTextView.postDelayed({
                editTextView.requestFocus()
                (editTextView.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
        }
    }

    /**
     * The dialog type is fixed when the input is first built: 1 for sources 3, 4, 5 and 7,
     * otherwise the default 0. `typeValue` is 1 for sources 4–7 and 0 otherwise. Every send goes
     * through `model.addStoreComment` with the request's pid, post id and target uid, and then
     * closes the dialog.
     */
    private fun showCommentDialog(mRequest: AddCommentRequest ,name :String) {
        if (mDialogCommentInput == null) {
            when(from){
                3,4,5,7 ->{
                    dialogType = 1
                }
            }
            mDialogCommentInput= DialogCommentInput(this, dialogType)
        }
        var  typeValue = 0
        when(from){
            4,5,6 ->{
                typeValue = 1
            }
            7 ->{
                typeValue = 1
            }
        }
        // The placeholder text works as a marker. Callers pass it for top-level comments, and any
        // other value is taken as the name of the user being replied to.
        if(name != "说点什么吧..."){
            mDialogCommentInput!!.editTextView.hint = "回复 ${name}："
        }else{
            mDialogCommentInput!!.editTextView.hint = "说点什么吧..."
        }

        mDialogCommentInput!!.setOnSendClickBtn {
            model.addStoreComment(
                content = it,
                pid = mRequest.pid,
                postId = mRequest.postId.toString(),
                toUid = mRequest.toUid?:"",
                type = typeValue
            )
           dismissCommentDialog()
        }
        mDialogCommentInput!!.setOnSendClick {
            dismissCommentDialog()
        }

        // The request is handed to the dialog, and the send handlers are replaced on each call, so
        // they always use the latest target.
        mDialogCommentInput!!.setRequest(mRequest)
        DecorViewDialogHelper.showCustomDialog(this,mDialogCommentInput!!)
        mDialogCommentInput!!.apply {
            editTextView.setText("")
            editTextView.postDelayed({
                editTextView.requestFocus()
                (editTextView.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editTextView, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
        }
    }
    private fun dismissCommentDialog() {
        DecorViewDialogHelper.removeDialog(this,mDialogCommentInput!!)
    }
    /**
     * On success, `UpdateDelPostEvent` is posted with the post id and the screen closes. On
     * failure the screen stays open with a toast.
     */
    override fun onDelPostSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            EventBus.getDefault().post(UpdateDelPostEvent(mId!!))
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Each successful detail load rebuilds the list from scratch: the post as header, child paging
     * cleared, page 1. It then requests the first comment page, from `model` for sources 4–7 and
     * from the presenter otherwise. After that it fills author, follow and counter views. Note the
     * crossed fields: `isThumb`/`storeUpCount` drive the star, and
     * `isCollection`/`collectionCount` drive the love button.
     */
    override fun onGetPostDetailSuccess(data: BaseResultResponse<PostDetailResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            mPostDetailResponse = data.result
            groupData.clear()
            commentMap.clear()
            groupData.add(mPostDetailResponse!!)
            childData.clear()
            childData.add(arrayListOf())
            mPage = 1
            if(from ==4 || from ==5 || from == 6 || from ==7){
                model.mPage= mPage
                model.getStoreCommentList(mId!!, 1)
            }else{
                getCommentList()
            }
            data.result?.userInfo?.let {
                mAuthorName = it.username
            }
            data.result?.userInfo?.username?.let {
                binding.txUserNeme.text = it
            }
            mExpendAdapter?.misAuthor = data.result?.userInfo?.uid.toString() == userId
            // The follow button is hidden when the viewer is the author.
            binding.txAttention.visibility  = if(mExpendAdapter?.misAuthor!!) View.GONE else   View.VISIBLE
            misFollowed = data.result?.isFollowed?:false
            misFollow =  data.result?.isFollow?:false
            mTopicId = data.result?.topicId
            changeAttentionState()

            // Throws when the detail has no author uid, and the views after this line are then not
            // updated.
            mAuthorUserId = data.result?.userInfo?.uid!!.toInt()
            data.result?.userInfo?.avatar?.let {
                Glide.with(this)
                    .load(it)
                    .into(binding.imgHeard)
            }
            mCollection =  data.result?.isCollection?:false
            mCollectNum =  data.result?.collectionCount?:0
            mThumb =  data.result?.isThumb?:false
           misThumbNum =  data.result?.storeUpCount?:0
            setCollectionNum(misThumbNum)
            setCommentNum(data.result?.commentCount)
            setLoveNum(mCollectNum)
            setCollectionState(mThumb)
            setLoveState(mCollection)

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun setCollectionState(collected: Boolean) {
        binding.imgCollect.setImageResource(if( collected) R.drawable.ico_star else R.drawable.ico_star_no)
    }

    private fun setLoveState(liked: Boolean = false) {
    binding.imgLove.setImageResource(if( liked) R.drawable.ico_love else R.drawable.ico_love_no)
}

    private fun setLoveNum (value  : Int?){
        binding.txLoveNum.text = value.toString()
    }
    private fun setCommentNum (value  : Int?){
        binding.txCommentNum.text = value.toString()
    }
    private fun setCollectionNum (value  : Int?){
        binding.txCollectNum.text = value.toString()
    }

    /**
     * 获取评论列表
     */
    private fun getCommentList() {
        // Requests whatever page `mPage` holds. Callers set it to 1 or increment it beforehand.
        mGetCommentListPresenter.getCommentList(GetCommentListRequest(mId!!, mPage))
    }

    /**
     * A page after the first is appended with matching child lists. Page 1 trims everything after
     * the header, including a stale `NoMoreData`, inserts the comments at index 1 and clears child
     * paging. The trim relies on the header already being at index 0. When `total` equals
     * `current_page`, `NoMoreData` is appended and load-more is turned off. Example: `total` 2 —
     * page 1 appends, page 2 appends and then adds the sentinel.
     */
    override fun onGetCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            if(data.result?.current_page != 1){
                data.result?.data?.let {
                    groupData.addAll(it)

                    it.forEach {
                        if(it.children == null){
                            childData.add(arrayListOf())
                        }else{
                            childData.add(it.children.toMutableList<CommentListParentBean>())
                        }
                    }
                }
            }else{
                isNoMore = false
                commentMap.clear()
                data.result?.data?.let {
                    groupData.subList(1, groupData.size).clear()
                    childData.subList(1, childData.size).clear()
                    groupData.addAll(1,it)
                    it.forEach {
                        if(it.children == null){
                            childData.add(arrayListOf())
                        }else{
                            childData.add(it.children.toMutableList<CommentListParentBean>())
                        }
                    }
                }
            }
            if(data.result?.total == data.result?.current_page){
                isNoMore = true
                mExpendAdapter?.setHasMoreData(false)
                binding.smartRefreshLayout.setEnableLoadMore(false)
                groupData.add(NoMoreData())
                childData.add(arrayListOf())
            }

            mExpendAdapter?.notifyDataSetChanged()
            for (i in 0 until groupData.size) {
                binding.expandedList.expandGroup(i)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
        // 刷新完成后需要结束刷新和加载动画
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * 获取子评论列表
     * @param id
     */
    private fun getChildCommentMore(id: Int) {
        // Source 3 fetches remaining replies through the view model, whose `childStoreCommentList`
        // observer appends them. Other sources page through `GetChildCommentListPresenter`.
        if(from ==3){
            model.getStoreRemainComment(id)
        }else {
            if (mGetChildCommentListPresenter == null) {
                mGetChildCommentListPresenter = GetChildCommentListPresenter()
                mGetChildCommentListPresenter?.bindView(this)
            }

            // The child page number is kept per parent id in commentMap. With no entry, page
            // becomes 1 and the request uses pageSize 7. Once page 1 has been stored, the next call
            // asks for page 2 with pageSize 6. commentMap is cleared whenever the header reloads, so
            // paging restarts from 1.
            var page = commentMap[id]?.current_page ?: 0
            page++
            mGetChildCommentListPresenter?.getChildCommentList(
                GetCommentListRequest(
                    id,
                    page,
                    pageSize = if (page == 1) 7 else 6
                )
            )
        }
    }

    /**
     * An empty page changes nothing and `commentMap` keeps its old entry. Page 1 first clears the
     * inline preview replies of the target group, so they are not shown twice. The response is
     * stored under the first item's `pid`, so the next tap on that parent asks for the following
     * page.
     */
    override fun onGetChildCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            // 更新对应子列表并刷新
            data.result?.let { result ->
                result.data?.let {
                    if(it.isNotEmpty()){
                        if(result.current_page == 1){
                            childData.get(currentSelectChildPosition!!).clear()
                        }

                        commentMap[it[0].pid!!] = result
                        childData.get(currentSelectChildPosition!!).addAll(it)
                        mExpendAdapter?.notifyDataSetChanged()
                    }
                }
            }

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Post and product love results both go to `paraseCollectionResult` with the state the request
     * aimed for: true after an add and false after a cancel.
     */
    override fun onAddCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data,true)
    }

    override fun onCancelCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data,false)
    }

    override fun onAddProductCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data,true)
    }

    override fun onCancleProductCollectionSuccess(data: BaseResponse) {
        paraseCollectionResult(data,false)
    }

    /**
     * Sets both love flags to the target state, so the post and product paths agree on the next
     * toggle. The count is moved by one locally rather than reloaded. Example: count 5 and a like
     * gives 6, with the love animation ending on the filled icon. The new count and state are then
     * posted as `DiscussOperationUpdateSquareEvent`.
     */
    private fun paraseCollectionResult(data: BaseResponse, state:Boolean = false) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            mCollection = state
            mHasThumbUp = state
            binding.imgLove.let {
                if(mCollection){
                    LottieAnimationViewUtil.loadAndPlayOnceFromAssets(it,"lottile_animals/love_post.json"){
                        it.setImageResource(R.drawable.ico_love)
                    }
                    mCollectNum++
                }else{
                    mCollectNum--
                    it.setImageResource(R.drawable.ico_love_no)

                }

            }
            setLoveNum(mCollectNum)
            EventBus.getDefault().post(DiscussOperationUpdateSquareEvent(
                mId!!.toString(),
                mCollectNum,
                mCollection
            ))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        parsePostCollection(data)
    }

    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        parsePostCollection(data)
    }

    private fun parsePostCollection(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            binding.imgCollect.let {
                // Flipping rather than setting is correct only because `addCollection` sends an
                // add when `mThumb` is false and a cancel when it is true. Both results arrive
                // here.
                mThumb = !mThumb
                if(mThumb){
                    LottieAnimationViewUtil.loadAndPlayOnceFromAssets(it,"lottile_animals/collect_post.json"){
                        it.setImageResource(R.drawable.ico_star)
                    }
                    misThumbNum++
                }else{
                    it.setImageResource(R.drawable.ico_star_no)
                    misThumbNum--
                }

            }
            setCollectionNum(misThumbNum)
            // Posts the star count and state as `storeUpCount`/`isThumb`, which differ from the
            // love fields posted by `paraseCollectionResult`.
            EventBus.getDefault().post(DiscussOperationUpdateSquareEvent(
                mId!!.toString(),
                storeUpCount = misThumbNum,
                isThumb =mThumb
            ))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun parasePostCollectionResult(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        }
    }
    // 接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatteDisscuss(event: UpdateDiscussNumEvent) {
        // Delivered on the main thread. Re-enables load-more, since an earlier last page may have
        // turned it off, then reloads the detail, which rebuilds the comments from page 1.
        mPage = 1
        binding.smartRefreshLayout.setEnableLoadMore(true)
        getPostDetail()
    }
    //    接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delStoreCommentEvent(event: DelStoreCommentEvent) {
        // Deleting a store comment reloads the evaluation, which rebuilds the header and the
        // comment list.
        model.getStoreEvaluate(model.evaluateId)
    }
    //    接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: UpdateStoreCommentEvent) {
        // Product sources 4–7 reload the post detail, and every other source reloads the
        // evaluation.
        if(from ==4 ||  from ==5 || from == 6 || from == 7){
            getPostDetail()
        }else{
            model.getStoreEvaluate(model.evaluateId)
        }

    }

    /**
     * 删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeStoreEvaluate(event: RemoveStoreEvaluateEvent) {
      // The screen closes on any `RemoveStoreEvaluateEvent`, whatever its contents.
      finish()
    }
    //    接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delComment(event: DelCommentEvent) {
        // Source 3 reloads the evaluation. Others reset paging, re-enable load-more and reload the
        // post detail.
        if(from ==3){
            model.getStoreEvaluate(model.evaluateId)
        }else{
            mPage = 1
            binding.smartRefreshLayout.setEnableLoadMore(true)
            getPostDetail()
        }

    }
    override fun onDestroy() {
        // Lazily created presenters are unbound with `?.`, so ones that were never used are
        // skipped. EventBus keeps a registered subscriber until `unregister` is called, which
        // pairs with the `register` in `initView`.
        mDelPostPresenter?.unBindView()
        mGetPostDetailPresenter.unBindView()
        mGetCommentListPresenter.unBindView()
        mGetChildCommentListPresenter?.unBindView()
        mAddCollectionPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        mAddPostCollectionPresenter?.unBindView()
        mCancelCollectionPresenter?.unBindView()
        mAddFollowPresenter?.unBindView()
        mCancelFollowPresenter?.unBindView()
        mRemoveBlockUserPresenter?.unBindView()
        mBlockUserPresenter?.unBindView()
        mCancleCommentThumbPresenter?.unBindView()
        mAddCommentThumbPresenter?.unBindView()
        mCancleProductCollectionPresenter?.unBindView()
        mAddProductCollectionPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    /**
     * 如果长度超过maxLength，截取前maxLength个字符
     * @param maxLength 最大长度
     * @return 处理后的字符串
     */
    fun String?.truncateIfLong(maxLength: Int): String {
        // Null or empty input gives "". Text longer than `maxLength` keeps its first `maxLength`
        // characters followed by "...", so the result can be up to three characters longer than
        // `maxLength`. Example: 60 characters with a limit of 50 give 53 characters. Declared as a
        // member extension, it can only be called inside this activity.
        if (this.isNullOrEmpty()) return ""
        return if (this.length > maxLength) {
            this.substring(0, maxLength) + "..."
        } else {
            this
        }
    }
}
