/*
 * Shows one paged list of posts, and the integer type in the fragment arguments picks which
 * request fills it. A factory packs the arguments. onCreate reads them, sets the topic or request
 * type, and creates and binds only the presenter that type needs. loadData then sends that
 * presenter's request for the current page. Each success callback feeds a shared parser that
 * replaces the adapter list on page 1, appends on later pages and stops load-more at the last
 * page. Presenters are rebound in onViewCreated and unbound in onDestroyView.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.presenter.FollowUserPostPresenter
import com.syvonor.hearing.presenter.GetDiscussLastPostPresenter
import com.syvonor.hearing.presenter.GetListByTopicIdPresenter
import com.syvonor.hearing.presenter.GetListByUidPresenter
import com.syvonor.hearing.presenter.GetSpuPostListByTypePresenter
import com.syvonor.hearing.presenter.LastPostListPresenter
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.request.GetSpuPostListByTypeRequest
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareFollowUserPostActivity
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareParentFragment
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV

/**
 *   Post list; the request used depends on type
 */
class ProductCommentFragment :  HearSquareParentFragment() , LastPostListPresenter.Callback,
    GetListByUidPresenter.Callback, FollowUserPostPresenter.Callback, GetDiscussLastPostPresenter.Callback,
    GetListByTopicIdPresenter.Callback, GetSpuPostListByTypePresenter.Callback {

    companion object {
        /**
         *  type  0 :  全部 热门
         *        1 : 品牌驾到
         *        2 : 发现好设备
         *        3 : 关注的人
         *        4 : 高手说
         *        5 : 医生说
         *
         *  soemtimes  参数 toUid  可以为空 为空的时候传 0
         *             discussId 品牌驾到的poit ID
         * */

        @JvmStatic
        fun newInstance(type: Int = 0, discussId:String? = null, topic:String? = null,
                        toUid:Int? = null): ProductCommentFragment {

            // The keys written here are read back in onCreate. toUid is stored only when it is
            // given, so a missing id later reads as 0, and type 3 then takes the followed-users
            // path.
            return ProductCommentFragment().apply {

                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("discussId", discussId)
                bundle.putString("topic", topic)
                if (toUid != null){
                    bundle.putInt("toUid", toUid)
                }
                arguments = bundle

            }
        }

        /**
         *  根据 产品详情里查询 tag list[] 类型选择层级不同请求列表
         *  type 接口 type 字段
         *  spuId  产品Id
         * */

        @JvmStatic
        fun newInstance(type: Int, spuId:Int): ProductCommentFragment {

            return ProductCommentFragment().apply {

                // Only spuId and type are packed, so discussId and topic read back as null and
                // toUid as 0. This suits types 4 and 5, whose loadData branch needs mSpuId.
                arguments = bundleOf("mSpuId" to spuId , "type" to type)
            }
        }


    }

    private var discussId: String? = null
    private var topic: String? = null
    private var toUid: Int? = null
    private var type: Int = 0
    private var mLastPostListPresenter : LastPostListPresenter? = null
    private var mFollowUserPostPresenter : FollowUserPostPresenter? = null
    private var mGetListByUidPresenter : GetListByUidPresenter? = null
    private var mGetListByTopicIdPresenter: GetListByTopicIdPresenter? = null
    private var mGetSpuPostListByTypePresenter: GetSpuPostListByTypePresenter? = null
    private var mGetDiscussLastPostPresenter: GetDiscussLastPostPresenter? = null

    /**
     * It is set from getInt, which yields 0 for a missing key, so it is non-null after onCreate
     * whenever arguments exist.
     */
    private var mSpuId: Int? = null
    /**
     * It is assigned only for types 4 and 5 and is then sent as the request type.
     */
    private var mSeniorPeopleSay: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, which is why toUid is later tested against 0
        // as well as null.
        arguments?.apply {
            type = getInt("type", 0)
            discussId = getString("discussId")
            topic = getString("topic")
            toUid = getInt("toUid")
            mSpuId = getInt("mSpuId")
        }

        // One presenter is created per type, and loadData dereferences it with !!. A type outside
        // 0 to 5 creates none, and loadData then sends nothing.
        when(type){
            0 ->{
                mtopicId = 33  // 话题 33 热门 34 品牌驾到
                // The null checks create each presenter only once per fragment instance.
                if (null == mLastPostListPresenter) {
                    mLastPostListPresenter = LastPostListPresenter()
                    mLastPostListPresenter?.bindView(this)
                }
            }

            1 ->{
                mtopicId = 34
                if (null == mGetDiscussLastPostPresenter) {
                    mGetDiscussLastPostPresenter = GetDiscussLastPostPresenter()
                    mGetDiscussLastPostPresenter?.bindView(this)
                }
            }

            2 ->{
                mtopicId = 33
                if (null == mGetListByTopicIdPresenter){
                    mGetListByTopicIdPresenter = GetListByTopicIdPresenter()
                    mGetListByTopicIdPresenter?.bindView(this)
                }
            }
            3 ->{
                // This is the same condition as the type 3 branch in loadData, so the presenter
                // created here is the one loadData calls. A nonzero toUid lists that user's posts;
                // otherwise the followed-users feed is used.
                if (toUid != null && toUid != 0 ){
                    if (null == mGetListByUidPresenter){
                        mGetListByUidPresenter = GetListByUidPresenter()
                        mGetListByUidPresenter?.bindView(this)
                    }
                }else{
                    if (null == mFollowUserPostPresenter){
                        mFollowUserPostPresenter = FollowUserPostPresenter()
                        mFollowUserPostPresenter?.bindView(this)
                    }
                }


            }
            4, 5-> {
                // Type 4 sends 1 as the request type and type 5 sends 0.
                mSeniorPeopleSay = if (type == 4) 1 else 0
                if (null == mGetSpuPostListByTypePresenter){
                    mGetSpuPostListByTypePresenter = GetSpuPostListByTypePresenter()
                    mGetSpuPostListByTypePresenter?.bindView(this)
                }
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebinding here pairs with the unbind in onDestroyView, so presenters created once in
        // onCreate are bound to the view again when it is recreated. Null presenters are skipped.
        mLastPostListPresenter?.bindView(this)
        mGetDiscussLastPostPresenter?.bindView(this)
        mGetListByTopicIdPresenter?.bindView(this)
        mFollowUserPostPresenter?.bindView(this)
        mGetListByUidPresenter?.bindView(this)
        mGetSpuPostListByTypePresenter?.bindView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sends the request for page mPage through the presenter chosen in onCreate, and the result
     * returns through the matching success callback below.
     */
    override fun loadData() {
        when (type) {
            0 -> {
                mLastPostListPresenter!!.lastPostList(  HotPostListRequest(mPage)  )
            }
            1 -> {
                // Type 1 needs a non-null discussId from the first factory, or the !! throws.
                mGetDiscussLastPostPresenter!!.getDiscussLastPost(  HotPostListRequest(mPage, discussId!!)  )
            }
            2 ->{
                mGetListByTopicIdPresenter!!.getListByTopicId(GetListByTopicIdRequest(topicId = mtopicId , page = mPage,
                        order = "read_count desc"))
            }
            3 -> {
                // UID
                var mUID = MMKV.defaultMMKV().getString("UID", "")!!
                if (toUid != null && toUid != 0){
                    mGetListByUidPresenter!!.getListByUid(GetListByTopicIdRequest(myUid = mUID.toInt(), page = mPage, uid = toUid))
                }else{
                    // the followed-users feed is requested with the own UID as toUid
                    mFollowUserPostPresenter!!.followUserPost(GetListByTopicIdRequest(page = mPage, uid = mUID.toInt()))
                }
            }
            4, 5 ->{
                // Nested scrolling of the list is switched off for these product types on each
                // load.
                binding.recyclerView.isNestedScrollingEnabled = false
                // With the second factory a missing spuId reads as 0, and onCreate has already set
                // mSeniorPeopleSay for these types.
                mGetSpuPostListByTypePresenter!!.getSpuPostListByType(GetSpuPostListByTypeRequest(spuId = mSpuId!!, page = mPage, type = mSeniorPeopleSay!!))
            }
        }

    }

    override fun onLastPostListSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onGetDiscussLastPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onGetListByTopicIdSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onGetSpuPostListByTypeSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    private fun paraseData(data: BaseResultResponse<HotPostListResponse>) {

        // Either success code is accepted. Any other code shows the server message and leaves the
        // list as it was.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result.apply {
                // For example, current_page 3 with total 3 disables load-more, while page 2 of 3
                // leaves it enabled.
                if (current_page == total){
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                }

                // Page 1 replaces the list, so a refresh drops pages loaded earlier; later pages
                // are appended.
                if (current_page == 1) {
                    mHotPostListAdapter?.setNewData(data.result.data)
                } else {
                    mHotPostListAdapter?.appendData(data.result.data)
                }

                // Elvis binds tighter than <=, so this reads (total ?: 0) <= (current_page ?: 0).
                // Total 3 on page 3 gives true and marks no more data, page 2 gives false, and
                // both null gives 0 <= 0, which is true.
                mHotPostListAdapter?.changeNoMoreData(total ?: 0 <= current_page ?: 0)

            }
        } else {

            ToastUtils.showShort(data.msg)
        }
    }

    override fun onFollowUserPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)

    }

    /**
     * Handles the result like paraseData and also uses the first post's username as the host title
     * on page 1.
     */
    override fun onGetListByUidSuccess(data: BaseResultResponse<HotPostListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result.apply { 
                if (current_page == total){
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                }

                if (current_page == 1) {
                    // The title is set only when the first page has at least one post with user
                    // info and a username, so an empty first page keeps the current title.
                    if (data.result.data != null && data.result.data.size > 0
                            && data.result.data[0].userInfo != null
                            && data.result.data[0].userInfo?.username != null){
                        // The cast requires the host activity to be
                        // HearSquareFollowUserPostActivity whenever this branch runs.
                        var mTitleName = data.result.data[0].userInfo?.username!!
                        (requireActivity() as HearSquareFollowUserPostActivity).setTitleName(mTitleName)
                    }



                    mHotPostListAdapter?.setNewData(data.result.data)
                } else {
                    mHotPostListAdapter?.appendData(data.result.data)
                }

                mHotPostListAdapter?.changeNoMoreData(total ?: 0 <= current_page ?: 0)

            }
        } else {

            ToastUtils.showShort(data.msg)
        }
    }


    /**
     * Unbinds each presenter that was created before the view is destroyed, and onViewCreated
     * binds them again if a new view is made.
     */
    override fun onDestroyView() {
        mLastPostListPresenter?.apply { unBindView() }
        mGetDiscussLastPostPresenter?.apply { unBindView() }
        mGetListByTopicIdPresenter?.apply { unBindView() }
        mFollowUserPostPresenter?.apply { unBindView() }
        mGetListByUidPresenter?.apply { unBindView() }
        mGetSpuPostListByTypePresenter?.apply { unBindView() }
        super.onDestroyView()
    }
}
