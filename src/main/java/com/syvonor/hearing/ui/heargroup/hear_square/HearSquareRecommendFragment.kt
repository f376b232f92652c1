/*
 * Loads a paged hot-post list from one of two request paths, chosen by the type argument. Type 0
 * (HOTPOSTLIST) goes through HotPostListPresenter with only a page. Type 1
 * (GETDISSCUSSHOTPOSTLIST) goes through GetDisscussHotPostListPresenter with a page and a
 * discussId. onCreate creates and binds only the presenter that matches the type, loadData sends
 * its request from a background coroutine, and both success callbacks feed paraseData, which fills
 * or extends the inherited list adapter.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.presenter.GetDisscussHotPostListPresenter
import com.syvonor.hearing.presenter.HotPostListPresenter
import com.syvonor.hearing.request.HotPostListRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//推荐列表有两种请求地址，大家都在聊和更多猜你圈两种
class HearSquareRecommendFragment : HearSquareParentFragment()
    , HotPostListPresenter.Callback
    , GetDisscussHotPostListPresenter.Callback
{

    companion object {
        @JvmStatic
        fun newInstance(
            type : Int = HOTPOSTLIST,//0 大家都在聊  1 更多猜你圈
            discussId : String ? = null,//type = 1 必需填写
        ) : HearSquareRecommendFragment {
            val fragment = HearSquareRecommendFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("discussId",discussId)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var type : Int = 0
    private var discussId : String ?= null
    private var mHotPostListPresenter : HotPostListPresenter ?= null
    private var mGetDisscussHotPostListPresenter : GetDisscussHotPostListPresenter ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type",HOTPOSTLIST)
            discussId = it.getString("discussId")
        }
        //type 初始化 并且初始化 对应的投递列表请求接口
        when (type) {
            HOTPOSTLIST -> {
                mtopicId = 33
                if(mHotPostListPresenter == null) {
                    mHotPostListPresenter = HotPostListPresenter()
                    mHotPostListPresenter!!.bindView(this)
                }
            }
            GETDISSCUSSHOTPOSTLIST -> {
                mtopicId = 34
                if(mGetDisscussHotPostListPresenter == null) {
                    mGetDisscussHotPostListPresenter = GetDisscussHotPostListPresenter()
                    mGetDisscussHotPostListPresenter!!.bindView(this)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onDestroyView unbinds the presenters, so a recreated view binds them again here, before
        // the parent's onViewCreated runs.
        mHotPostListPresenter?.bindView(this)
        mGetDisscussHotPostListPresenter?.bindView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    //加载数据
    override fun loadData() {
        // The request runs on Dispatchers.IO inside the fragment's lifecycleScope, so it is
        // cancelled when the fragment is destroyed. The matching presenter must exist, which
        // onCreate ensures for types 0 and 1.
        lifecycleScope.launch(Dispatchers.IO) {
            when (type) {
                HOTPOSTLIST -> {
                    mHotPostListPresenter!!.hotPostList(
                        HotPostListRequest(
                            page = mPage
                        )
                        )
                }
                GETDISSCUSSHOTPOSTLIST -> {
                    mGetDisscussHotPostListPresenter!!.getDisscussHotPostList(
                        HotPostListRequest(
                            page = mPage,
                            discussId = discussId
                        )
                    )
                }
            }
        }
    }

    override fun onHotPostListSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    override fun onGetDiscussLastPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        paraseData(data)
    }

    private fun paraseData(data : BaseResultResponse<HotPostListResponse>) {
        // Either success code is accepted. Any other code shows the server message as a short
        // toast and leaves the list unchanged.
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result?.let {
                // Load-more is switched off once the current page equals total. For example,
                // current_page 3 with total 3 switches it off, while 2 with total 3 leaves it on.
                if(it.current_page == it.total) {
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                }
                // Page 1 replaces the adapter contents, and any later page is appended to them.
                when (it.current_page)  {
                    1 -> {
                        mHotPostListAdapter?.setNewData(it.data)
                    }
                    else -> {
                        mHotPostListAdapter?.appendData(it.data)
                    }
                }
                // Elvis binds tighter than <=, so this reads (total ?: 0) <= (current_page ?: 0).
                // For example, total 3 with page 2 gives false, and a null total gives true.
                mHotPostListAdapter?.changeNoMoreData(it.total ?: 0 <= it.current_page ?: 0)
            }
        } else {
            //错误提示服务端
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroyView() {
        //销毁的时候解绑
        mHotPostListPresenter?.unBindView()
        mGetDisscussHotPostListPresenter?.unBindView()
        super.onDestroyView()
    }



}
