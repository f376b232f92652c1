/*
 * Shows topic categories and the posts of the selected category, with pull-to-refresh and paged
 * loading. On view creation it binds two presenters and requests the categories. The category
 * callback resets to category 0 and loads the first page of posts. Refresh, load-more and category
 * taps all go through loadTopList, which sends the shared currentId and mPage. The posts callback
 * replaces or appends adapter data by the returned page and turns load-more off on the last page.
 */
package com.syvonor.hearing.ui.heargroup.hear_circle

import android.os.Bundle
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.HearCareAdapter
import com.syvonor.hearing.adapter.HearCareAdapterInterface
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.presenter.GetListByTopicIdPresenter
import com.syvonor.hearing.presenter.GetTopicClassListPresenter
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.response.GetTopicClassListResponse
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.databinding.FragmentHearSquareRecommendBinding

class HearCareFragment : BaseNewFragment<FragmentHearSquareRecommendBinding>(), GetTopicClassListPresenter.Callback,
    GetListByTopicIdPresenter.Callback {


    /**
     * Category id sent as topicCategoryId; it starts at 0 and is reset to 0 each time the
     * categories load.
     */
    private var currentId:Int =0

    private var mHearCareAdapter: HearCareAdapter? = null

    private val mGetTopicClassListPresenter:GetTopicClassListPresenter = GetTopicClassListPresenter()
    private val mGetListByTopicIdPresenter:GetListByTopicIdPresenter = GetListByTopicIdPresenter()


    private val typePage: MutableMap<Int, Int> = mutableMapOf()
    /**
     * One-based page number: refresh and category taps reset it to 1, and load-more increments it
     * before the request.
     */
    private var mPage:Int = 1


    companion object {
        @JvmStatic
        fun newInstance() = HearCareFragment()
    }


    override fun getViewBinding(): FragmentHearSquareRecommendBinding {
        return FragmentHearSquareRecommendBinding.inflate(
            layoutInflater
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before initData starts the category request, so the success
        // callback has an adapter to fill.
        initRecyclerView()
        initData()
        initClick()
    }


    private fun initRecyclerView() {
        val smartRefreshLayout = binding.smartRefreshLayout
        smartRefreshLayout.setOnRefreshListener {
            // Re-enables load-more, because the posts callback disables it once the last page
            // arrives.
            smartRefreshLayout.setEnableLoadMore(true)
            mPage = 1
            loadTopList()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            mPage++
            loadTopList()
        }

        val recyclerView = binding.recyclerView
        mHearCareAdapter = HearCareAdapter(requireContext(), object : HearCareAdapterInterface{
            override fun onClickType(type: GetTopicClassListResponse) {
                mPage = 1
                // The !! throws a NullPointerException if the tapped category has a null cateId.
                currentId = type.cateId!!
                loadTopList()
            }
        })
        recyclerView.adapter = mHearCareAdapter
    }


    private fun initData() {
       mGetTopicClassListPresenter.bindView(this)
       mGetListByTopicIdPresenter.bindView(this)
       mGetTopicClassListPresenter.getTopicClassList()
    }


    override fun onGetTopicClassListSuccess(data: BaseResultResponse<MutableList<GetTopicClassListResponse>>) {
        // Either status code counts as success; otherwise the server message is toasted and no
        // posts are requested.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            Log.d(TAG, "onGetTopicClassListSuccess "+data.result.size)
            mHearCareAdapter?.setTypeData(data.result)
            currentId = 0
            loadTopList()
        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    private fun loadTopList(){
        mGetListByTopicIdPresenter.getListByTopicId(
            GetListByTopicIdRequest(
                topicCategoryId = currentId, page = mPage
            )
        )
    }


    override fun onGetListByTopicIdSuccess(data: BaseResultResponse<HotPostListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The server's current_page is compared with total, so current_page 3 with total 3
            // disables load-more.
            if (data.result.current_page == data.result.total) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }
            // The choice follows the page the server reports, not mPage: page 1 replaces the list,
            // and any other page is appended.
            if (data.result.current_page != 1) {
                //添加数据
                mHearCareAdapter?.appendData(data.result.data)
            } else {
                //刷新数据
                mHearCareAdapter?.setNewData(data.result.data)
            }

        } else {
            ToastUtils.showShort(data.msg)
        }
        // Both finish calls run after errors too, so the refresh or load-more indicator stops in
        // every case.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }


    override fun onDestroyView() {
        // Unbinds both presenters bound in initData before the base class tears down the view.
        mGetTopicClassListPresenter.unBindView()
        mGetListByTopicIdPresenter.unBindView()
        super.onDestroyView()
    }


    private fun initClick() {
    }
}
