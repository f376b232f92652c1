/*
 * Search results screen opened with a keyword. The keyword fills the search field, and saved
 * search history is read from MMKV as a JSON list of strings. The keyboard's search action runs
 * searchData, which records the term in history, sends a page request through a lazily created
 * SearchPostPresenter, and calls loadData on the hosted HearSquareResultFragment. The presenter
 * answers through onSearchPostSuccess, which shows the server message for an unaccepted code and
 * ends the swipe layout's refresh and load-more states. The presenter is bound to this activity on
 * first use and unbound in onDestroy.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.HotPostListAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.SearchPostPresenter
import com.syvonor.hearing.request.SearchPostRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHotSearchResultBinding

class HotSearchResultActivity : BaseNewActivity<ActivityHotSearchResultBinding>(), SearchPostPresenter.Callback {

    private var mSearchPostPresenter: SearchPostPresenter? = null
    private var hearSquareFragment: HearSquareResultFragment? = null

    //历史搜索数据【全部模块】
    private var historyData: MutableList<String> = mutableListOf()

    companion object {
        // The keyword travels under the "keyWord" extra, which initData reads back with !!, so the
        // extra must be present.
        fun startHotSearchResultActivity(keyWord: String) {
            val bundle = bundleOf("keyWord" to keyWord)
            ActivityUtils.startActivity(bundle, HotSearchResultActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityHotSearchResultBinding {
        return ActivityHotSearchResultBinding.inflate(layoutInflater)
    }
    override fun initView() {
        
        setViewMarginTopBarStatue(binding.etSearch)
        initData()
        initClick()
        initFragment()
    }

    /**
     * Reads the field's current text on every access, so it can differ from mKeyWord, which holds
     * only the last submitted term.
     */
    val keyWord:String
        get() = binding.etSearch.text.toString()

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        var fragment = fragmentManager.findFragmentById(R.id.fragment_container_hear_square)
        // A HearSquareResultFragment already in the container, as after activity recreation, is
        // reused; otherwise a new one with an empty arguments bundle replaces whatever is there.
        if (fragment == null || fragment !is HearSquareResultFragment) {
            hearSquareFragment = HearSquareResultFragment()
            val bundle = Bundle()
            hearSquareFragment?.arguments = bundle
            fragmentTransaction.replace(R.id.fragment_container_hear_square, hearSquareFragment!!)
            fragmentTransaction.commit()
        } else {
            hearSquareFragment = fragment
        }
    }

    /**
     * Last submitted keyword; searchDataDetail sends a request only while it is non-null.
     */
    private var mKeyWord:String? = null
    private var mAdapter:HotPostListAdapter? = null
    /**
     * Page number sent with each request, reset to 1 by every new search.
     */
    private var mPage:Int = 1

    private fun initData() {
        mKeyWord = intent.extras!!.getString("keyWord")

        binding.etSearch.setText(mKeyWord!!)

        // Without saved history, historyData stays the empty list it was initialised with.
        val historyJson = MMKV.defaultMMKV().getString("History_Hear_Group_Search_All", null)
        if (historyJson != null) {
            val type = object : TypeToken<List<String>>() {}.type
            historyData = Gson().fromJson(historyJson, type)
        }
    }

    private fun bindRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            binding.swipeLayout.setEnableLoadMore(true)
            mPage = 1
            searchData()
        }
        binding.swipeLayout.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    private fun loadMoreData() {
        mPage ++
        searchDataDetail()
    }

    private fun initClick() {
        binding.back.setOnGlobalSingleClickListener {
            finish()
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Each new search starts from page 1; returning true consumes the search action,
                // while any other action is left to default handling.
                mPage = 1
                searchData()
                true
            }else {
                false
            }
        }


    }

    private fun searchData() {
        val data = binding.etSearch.text.toString()
        // An empty field only shows a toast: no request is sent and history is unchanged.
        if (data.isNotEmpty()) {
            mKeyWord = data
            searchDataDetail()
            //将搜索词放到存储中
            if (historyData.contains(mKeyWord!!)) {
                historyData.remove(mKeyWord!!)
            }
            historyData.add(0, data)
            //如果存储的历史记录大于10条，则删除最早的那条
            if (historyData.size > 10) {
                historyData.removeAt(historyData.size - 1)
            }
            MMKV.defaultMMKV().putString("History_Hear_Group_Search_All", Gson().toJson(historyData))

            hearSquareFragment?.loadData()
        }else {
            ToastUtils.showShort("请输入搜索内容")
        }
    }

    private fun searchDataDetail() {
        // Created and bound on the first search, so later searches reuse the same presenter.
        if (mSearchPostPresenter == null) {
            mSearchPostPresenter = SearchPostPresenter()
            mSearchPostPresenter!!.bindView(this)
        }
        mKeyWord?.let {
            val req = SearchPostRequest(mPage, it)
            mSearchPostPresenter!!.searchPost(req)
        }
    }

    override fun onSearchPostSuccess(data: BaseResultResponse<HotPostListResponse>) {
        // Either of the two HttpStatus codes counts as success; any other code shows the server's
        // msg.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result
        }else {
            ToastUtils.showShort(data.msg)
        }
        // Both finish calls run whatever the code, so neither swipe indicator is left running
        // after success or error.
        binding.swipeLayout.finishRefresh()
        binding.swipeLayout.finishLoadMore()
    }

    override fun onDestroy() {
        mSearchPostPresenter?.unBindView()
        super.onDestroy()
    }



}
