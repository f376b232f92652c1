/*
 * Shows a paged list of system messages for the stored user, with pull-to-refresh and load-more.
 * initView wires the title bar, builds the adapter over the shared mData list, subscribes to the
 * view model's list result and then requests the first page. Refresh and load-more only change
 * mPage and call loadData. The observer appends each returned page to mData and treats an empty
 * result as the point where loading stops.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.MessageSystemAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.response.GetSystemInfoListResponse
import com.syvonor.hearing.viewmodel.MessageSystemViewModel
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityMessageSystemBinding

class MessageSystemActivity : BaseNewActivity<ActivityMessageSystemBinding>() {
    companion object{
        fun startMessageSystemActivity(){
            ActivityUtils.startActivity(MessageSystemActivity::class.java)
        }
    }

    private val model: MessageSystemViewModel by viewModels()
    /**
     * Page to request next; refresh sets it back to 1 and load-more increments it before loading.
     */
    private var mPage = 1
    private val myUid = MMKV.defaultMMKV().getString("UID","")!!

    /**
     * Shared with the adapter; once a first page arrives, its last element is always the footer
     * placeholder.
     */
    private val mData = mutableListOf<GetSystemInfoListResponse>()
    private lateinit var mAdapter: MessageSystemAdapter

    override fun getViewBinding(): ActivityMessageSystemBinding {
        return ActivityMessageSystemBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initClick()
        initRecyclerView()
        addObserves()
        loadData()
    }

    private fun initRecyclerView() {
        mAdapter = MessageSystemAdapter(mData)
        binding.recyclerView.adapter = mAdapter
        // Clears everything and turns load-more back on, since an earlier empty page switched it
        // off.
        binding.smartRefreshLayout.setOnRefreshListener {
            binding.smartRefreshLayout.setEnableLoadMore(true)
            mPage = 1
            mData.clear()
            mAdapter.notifyDataSetChanged()
            mAdapter.setHasMoreData(true)
            loadData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mPage++
            loadData()
        }
    }

    private fun addObserves(){
        model.getSystemInfoList.observe(this){
            val mList = it.result
            // A null or empty result is treated as the end of the data. Load-more is switched off
            // and only the last position, the footer placeholder, is redrawn, or the whole list
            // when it is empty.
            if(mList.isNullOrEmpty().not()){
                // Example: page 1 with 10 items gives 11 entries; page 2 with 10 items is inserted
                // at index 10, giving 21 with the placeholder still last.
                if(mPage == 1){
                    mData.addAll(mList!!)
                    // trailing placeholder item for the adapter's footer
                    mData.add(GetSystemInfoListResponse(itemType = 0))
                }else{
                    // insert before the trailing placeholder item
                    mData.addAll(mData.size-1,mList!!)
                }
                mAdapter.notifyDataSetChanged()
            }else{
                binding.smartRefreshLayout.setEnableLoadMore(false)
                mAdapter.setHasMoreData(false)
                if (mData.isEmpty()) mAdapter.notifyDataSetChanged() else mAdapter.notifyItemChanged(mData.size-1)
            }

            // Both are finished because the observer cannot tell whether a refresh or a load-more
            // started the request.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    private fun initClick(){
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    private fun loadData(){
        model.setRead(myUid.toInt())
        model.getSystemInfoList(myUid.toInt(),mPage)
    }
}
