/*
 * Shows a paged post list whose source depends on the type argument. Type 0 requests through
 * LastPostListPresenter with only a page, type 1 through GetDiscussLastPostPresenter with a page
 * and a discussId, and type 2 through SearchPostPresenter with a page and the host activity's
 * keyword. onCreate creates and binds only the presenter for the type, and loadData sends its
 * request. Every success callback goes through paraseData, which fills or appends to the inherited
 * adapter and switches between the list and an empty-state view.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.bean.EmptyStateType
import com.syvonor.hearing.http.EmptyStateManager
import com.syvonor.hearing.presenter.GetDiscussLastPostPresenter
import com.syvonor.hearing.presenter.LastPostListPresenter
import com.syvonor.hearing.presenter.SearchPostPresenter
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.request.SearchPostRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus

/**
 * Type codes shared by HearSquareRecommendFragment and this fragment; both store them under the
 * "type" argument key.
 */
const val HOTPOSTLIST = 0
const val GETDISSCUSSHOTPOSTLIST = 1
const val SEARCHPOSTRESULT = 2

class HearSquareResultFragment : HearSquareParentFragment()
    , LastPostListPresenter.Callback
    , GetDiscussLastPostPresenter.Callback
    , SearchPostPresenter.Callback

{

    companion object {
        @JvmStatic
        fun newInstance(
            type : Int = SEARCHPOSTRESULT,//0 发现页看最新投递,1 猜你圈看讨论最新投递，2 搜索看搜索结果
            discussId : String ? = null,//type = 1 必需填写discussId
            topic : String ? = null,
        ) : HearSquareResultFragment {
            val fragment = HearSquareResultFragment()
            // The topic is stored under the key "toopic", which onCreate reads back, so the two
            // spellings must change together.
            val bundle = bundleOf(
                "type" to type,
                "discussId" to discussId,
                "toopic" to topic
            )
            fragment.arguments = bundle

            return fragment
        }
    }
    // Defaults to search when no arguments are set, matching the fallback used in onCreate.
    private var type : Int = SEARCHPOSTRESULT
    private var topic : String ? = null
    private var discussId : String? = null
    private var mLastPostListPresenter : LastPostListPresenter ?= null
    private var mGetDiscussLastPostPresenter : GetDiscussLastPostPresenter ?= null
    private var mSearchPostPresenter : SearchPostPresenter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", SEARCHPOSTRESULT)
            discussId = it.getString("discussId")
            topic = it.getString("toopic")
        }
        //type 初始化 并且初始化 对应的投递列表请求接口
        when(type) {
            HOTPOSTLIST -> {
                mtopicId = 33
                if(mLastPostListPresenter == null) {
                    mLastPostListPresenter = LastPostListPresenter()
                    mLastPostListPresenter!!.bindView(this)
                }
            }
            GETDISSCUSSHOTPOSTLIST -> {
                mtopicId = 34
                if(mGetDiscussLastPostPresenter == null) {
                    mGetDiscussLastPostPresenter = GetDiscussLastPostPresenter()
                    mGetDiscussLastPostPresenter!!.bindView(this)
                }
            }
            SEARCHPOSTRESULT -> {
                // The search type uses the same mtopicId value as the discussion type.
                mtopicId = 34
                if(mSearchPostPresenter == null) {
                    mSearchPostPresenter = SearchPostPresenter()
                    mSearchPostPresenter!!.bindView(this)
                }
            }
        }
    }

    //loadData 是HearSquareParentFragment加载数据核心方法
    override fun loadData() {
        //加载数据
        when(type) {
            HOTPOSTLIST -> {
                mLastPostListPresenter!!.lastPostList(
                    HotPostListRequest(
                        page = mPage
                    )
                )

            }
            // Type 1 needs a non-null discussId from newInstance; without one, the !! throws here.
            GETDISSCUSSHOTPOSTLIST -> {
                //GETDISSCUSSHOTPOSTLIST时，需要填写对应的discussId
                mGetDiscussLastPostPresenter!!.getDiscussLastPost(
                    HotPostListRequest(
                        page = mPage,
                        discussId = discussId!!
                    )
                )
            }
            // Type 2 requires the host to be HotSearchResultActivity, because the keyword is read
            // by casting context; any other host throws ClassCastException.
            SEARCHPOSTRESULT -> {
                //SEARCHPOSTRESULT时，用搜索页的关键字搜索投递列表
                mSearchPostPresenter !!.searchPost(
                    SearchPostRequest(
                        page = mPage,
                        keyword = (context as HotSearchResultActivity).keyWord
                     ,
                    )
                )

            }
        }
    }


    // In this fragment, only the search callback closes the refresh and load-more indicators after
    // the data is applied.
    override fun onSearchPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
        binding.apply {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
        }
    }

    override fun onGetDiscussLastPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    private fun paraseData(data : BaseResultResponse<HotPostListResponse>) {
        // Either success code passes. Any other code toasts the server message and leaves the list
        // and the empty state as they were.
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Page 1 replaces the adapter data and later pages are appended. The no-more flag is
            // (total ?: 0) <= (current_page ?: 0); for example, total 4 with page 4 gives true.
            data.result.let {
                when (it.current_page)  {
                    1 -> {
                        mHotPostListAdapter?.setNewData(it.data)
                    }
                    else -> {
                        mHotPostListAdapter?.appendData(it.data)
                    }
                }
                mHotPostListAdapter?.changeNoMoreData(it.total ?: 0 <= it.current_page ?: 0)
            }
            // The empty state depends on the fragment's own mPage, not the response page. An empty
            // list while mPage is 1 shows it, and any other result hides it and shows the list
            // again. A null data list throws at the !!.
            data.result.data!!.let {
                if(it.isEmpty() && mPage == 1) {
                    showEmptyView(true)
                } else {
                    showEmptyView(false)
                }
            }
        } else {
            //错误提示服务端
            ToastUtils.showShort(data.msg)
        }
    }
    private fun showEmptyView(show: Boolean) {
        if (show) {
            // The empty state is attached to the root view and the recycler view is hidden; the
            // else branch reverses both.
            EmptyStateManager.getInstance().showEmptyState(binding.root, EmptyStateType.SEARCH_EMPTY)
            binding.recyclerView.visibility = View.GONE
        } else {
            EmptyStateManager.getInstance().hideEmptyState(binding.root)
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
    override fun onLastPostListSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onDestroyView() {
        //销毁的时候解绑
        mLastPostListPresenter?.unBindView()
        mGetDiscussLastPostPresenter?.unBindView()
        mSearchPostPresenter?.unBindView()
        super.onDestroyView()
    }

}
