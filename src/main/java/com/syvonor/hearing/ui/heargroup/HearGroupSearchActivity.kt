/*
 * A search screen for hear-group discussions. A presenter loads a discussion list into one
 * RecyclerView, and the first title in that list becomes both the input hint and the fallback
 * search term. A second, flexbox-laid RecyclerView shows up to 10 past search terms, stored as one
 * JSON array in MMKV under a single key. Searching, deleting one term and clearing all terms each
 * rewrite that JSON, push the list to the history adapter and re-evaluate whether the history
 * section is shown. The isDelete flag is shared between the header buttons and the history
 * adapter, which is rebuilt on every resume.
 */
package com.syvonor.hearing.ui.heargroup

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.GetDiscussListAdapter
import com.syvonor.hearing.adapter.HearGroupHistoryAdapter
import com.syvonor.hearing.adapter.HearGroupHistoryAdapterInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.itemdecoration.FlexboxSpacingDecoration
import com.syvonor.hearing.presenter.GetDiscussListPresenter
import com.syvonor.hearing.response.GetDiscussListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.hear_square.HotSearchResultActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityHearGroupSearchBinding

/**
 * Implements the presenter callback, so results from getDiscussList arrive in
 * onGetDiscussListSuccess.
 */
class HearGroupSearchActivity : BaseNewActivity<ActivityHearGroupSearchBinding>() , GetDiscussListPresenter.Callback{
    /**
     * Passed to the history adapter as its expand-button width; nothing in this class assigns it,
     * so it stays 0.
     */
    private var expandButtonWidth: Int = 0  // 展开箭头ImageView的宽度
    // 展开箭头ImageView的高度
    private val expandButtonHeight = 0
    //item的ITEM间隔
    private var mFlexboxSpacingDecoration : FlexboxSpacingDecoration? = null
    private var mGetDiscussListPresenter: GetDiscussListPresenter? = null
    private var mGetDiscussListAdapter: GetDiscussListAdapter? = null
    private var mPage = 1
    /**
     * Delete-mode flag; it is reapplied to each newly created history adapter because that adapter
     * is recreated after the flag may already be set.
     */
    private var isDelete = false
    override fun getViewBinding(): ActivityHearGroupSearchBinding {
        return ActivityHearGroupSearchBinding.inflate(this.layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.ll)
        mGetDiscussListAdapter = GetDiscussListAdapter().apply{
            // The detail screen needs both id and title of the clicked item, and both are
            // force-unwrapped here.
            setOnItemClickListener{ _, _, position ->
                HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(
                    getItem(position).id!!.toString(),getItem(position).title!!
                )
            }
        }
        binding.hotSearchRecyclerview.apply {
            adapter = mGetDiscussListAdapter
        }
        // addSpace needs a LinearLayoutManager, so the layout must give hotSearchRecyclerview one
        // or this cast fails.
        RecyclerViewUtil.addSpace(binding.hotSearchRecyclerview,
            binding.hotSearchRecyclerview.layoutManager as LinearLayoutManager,
            resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_49dp)
        )
        initClick()
        //初始化状态
        changeDeleteState(isDelete)
        // The presenter is created and bound once, with this activity as its callback, and unbound
        // in onDestroy.
        if (mGetDiscussListPresenter == null) {
            mGetDiscussListPresenter = GetDiscussListPresenter().apply { 
                bindView(this@HearGroupSearchActivity)
            }
        }
        mGetDiscussListPresenter!!.getDiscussList()
    }

    //高度和宽度值需要等待view加载完成才能获取到，所以需要添加OnGlobalLayoutListener来监听视图树的变化
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the history list is rebuilt and reloaded from MMKV each time
        // the user comes back from another screen.
        initHistoryRecyclerView()
    }

    private fun initHistoryRecyclerView() {
        binding.historyRecyclerview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    // Called after the next layout pass, when the width is measured; removing the
                    // listener first makes it run once per onResume.
                    override fun onGlobalLayout() {
                        // 移除观察者避免重复调用
                        binding.historyRecyclerview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 获取recyclerView的宽度
                        val recyclerViewWidth = binding.historyRecyclerview.width
                        Log.d(TAG, "recyclerViewWidth=${recyclerViewWidth}")

                        // 创建LayoutManager
                        val flexboxLayoutManager = FlexboxLayoutManager(this@HearGroupSearchActivity)

                        // 设置属性
                        flexboxLayoutManager.flexDirection = FlexDirection.ROW   //设置主轴排列方式
                        flexboxLayoutManager.flexWrap = FlexWrap.WRAP  //设置这些item排列时是单行还是多行
                        flexboxLayoutManager.alignItems = AlignItems.STRETCH    //设置item在侧轴的对齐方式

                        binding.historyRecyclerview.setLayoutManager(flexboxLayoutManager) //设置LayoutManager

                        // 添加分割线
                        val margin = this@HearGroupSearchActivity.dpToPx(7)      //间隔
                        // This callback runs on every resume, so the old decoration is removed
                        // first; otherwise the 7dp spacings would stack up.
                        if(mFlexboxSpacingDecoration != null){
                            binding.historyRecyclerview.removeItemDecoration(mFlexboxSpacingDecoration!!)
                        }
                        mFlexboxSpacingDecoration = FlexboxSpacingDecoration(margin, margin)
                        binding.historyRecyclerview.addItemDecoration(mFlexboxSpacingDecoration!!)

                        binding.historyRecyclerview.setHasFixedSize(true)
                        // 实例化HistroyDatas的Adapter
                        mHearGroupHistoryAdapter = HearGroupHistoryAdapter(this@HearGroupSearchActivity,
                            expandButtonWidth, margin, recyclerViewWidth,  object : HearGroupHistoryAdapterInterface {
                                override fun onItemClick(position: Int, mData: String) {
                                    HotSearchResultActivity.startHotSearchResultActivity(mData)
                                }

                                // Removes the term by its position, then persists the shortened
                                // list and refreshes the adapter and visibility.
                                override fun onDelClick(position: Int) {
                                    //删除搜索状态
                                    historyData.removeAt(position)
                                    MMKV.defaultMMKV().run {
                                        putString("History_Hear_Group_Search_All", Gson().toJson(historyData))
                                    }
                                    mHearGroupHistoryAdapter?.setNewData(historyData)
                                    updateDataVisibility()
                                }
                            }
                        )

                        binding.historyRecyclerview.adapter = mHearGroupHistoryAdapter
                        mHearGroupHistoryAdapter?.changeDelState(isDelete)
                        binding.historyRecyclerview.itemAnimator = null
                        // Loaded after the adapter is assigned, so the parsed list can be pushed
                        // into it.
                        initData()
                    }
                })
    }

    //搜索历史记录
    private var historyData: MutableList<String> = mutableListOf()
    /**
     * If the key is missing, historyData keeps its current contents, which is empty on first
     * launch. Otherwise the parsed list replaces it. For example, stored ["a","b"] gives two
     * history items.
     */
    private fun initData(){
        // 读取本地保存的搜索历史
        val historyJson: String? = MMKV.defaultMMKV().run { getString("History_Hear_Group_Search_All", null) }
        if (historyJson != null) {
            //将json串通过Gsonb转化为对象
            val gson = Gson()

            // 通过 TypeToken 指定反序列化的类型
            val listType = object : TypeToken<List<String>>() {}.type
            // Gson builds an ArrayList for a List type, so later add and remove calls on
            // historyData work.
            val parsedList: MutableList<String> = gson.fromJson(historyJson, listType)
            historyData = parsedList
            mHearGroupHistoryAdapter?.setNewData(historyData)
        }
        updateDataVisibility()
    }

    /**
     * The history section is shown only when at least one term exists.
     */
    private fun updateDataVisibility() {
        val hasHistory = historyData?.isNotEmpty() ?: false
        binding.clHistory.visibility = if (hasHistory) View.VISIBLE else View.GONE

        // 可选：添加日志用于调试
        Log.d(TAG, "更新数据可见性: 历史记录数量=${historyData.size}, clHistory可见性=${hasHistory}")

        if (!hasHistory) {
            Log.d(TAG, "没有搜索历史记录，隐藏数据区域")
        }
    }


    private fun initClick() {
        // Only the keyboard's search action is consumed; any other action returns false so default
        // handling continues.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchData()
                    handled = true
                }
            }
            handled
        }
        binding.tvSearch.setOnGlobalSingleClickListener {
            searchData()
        }
        binding.txRule.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(HotSearchRuleActivity::class.java)
        }
        //----------------------------------------搜索历史---------------------------------------------
        binding.imgHistoryDelete.setOnGlobalSingleClickListener {
            isDelete = true
            changeDeleteState(isDelete)
        }
        binding.txAllComplete.setOnGlobalSingleClickListener {
            isDelete = false
            changeDeleteState(isDelete)
        }
        binding.txAllDel.setOnGlobalSingleClickListener {
            showDelDialog()
        }
        binding.back.setOnGlobalSingleClickListener {
            finish()
        }
    }

    /**
     * After confirmation, the list is emptied and stored as an empty JSON array, not removed. The
     * next initData then parses it to an empty list.
     */
    private fun showDelDialog() {
        MaterialConfirmationDialog.Builder(this)
            .setTitle("删除全部搜索记录")
            .setNegativeButton("取消") {

            }
            .setPositiveButton("确认") {
                historyData.clear()
                MMKV.defaultMMKV().run {
                    putString("History_Hear_Group_Search_All", Gson().toJson(historyData))
                }
                mHearGroupHistoryAdapter?.setNewData(listOf<Any>())
                updateDataVisibility()
                ToastUtils.showShort("搜索记录已清空")
            }
            .setCancelableOutside(true)
            .build()
            .showDialog(this)
    }

    /**
     * Adds the term to the front of the history, persists it and opens the result screen.
     */
    private fun searchData() {
        var inputWord: String? = binding.etSearch.text.toString()
        // Only a zero-length input falls back; whitespace-only text is searched as typed.
        if (inputWord!!.length <= 0) {
            // The fallback is the first loaded discussion's title, the same one shown as the hint;
            // if nothing is loaded yet, this stays null and a toast is shown.
            inputWord = mGetDiscussListAdapter?.data?.getOrNull(0)?.title
        }
        if(inputWord == null)
        {
            ToastUtils.showShort("请输入搜索内容")
        }else {
            //将搜索内容添加到历史记录上

            //如果已经有搜索历史，则把先前的删除
            if (historyData.contains(inputWord)) {
                historyData.remove(inputWord)
            }
            //将该搜索加入到List中
            historyData.add(0, inputWord)
            //超过10个限制，移除最后一个
            if (historyData.size > 10) {
                historyData.removeAt(historyData.size - 1)
            }
            MMKV.defaultMMKV().run {
                putString("History_Hear_Group_Search_All", Gson().toJson(historyData))
            }
            //更新Adapter
            mHearGroupHistoryAdapter?.setNewData(historyData)
            updateDataVisibility()
            HotSearchResultActivity.startHotSearchResultActivity(inputWord)
        }
    }

    private var mHearGroupHistoryAdapter: HearGroupHistoryAdapter? = null
    /**
     * Delete mode hides the trash icon and shows the "clear all" and "complete" buttons; normal
     * mode does the reverse. The adapter is updated only if it has been built.
     */
    private fun changeDeleteState(isDelete: Boolean) {
        binding.imgHistoryDelete.visibility = if (isDelete) View.GONE else View.VISIBLE
        binding.txAllDel.visibility = if (isDelete) View.VISIBLE else View.GONE
        binding.txAllComplete.visibility = if (isDelete) View.VISIBLE else View.GONE
        mHearGroupHistoryAdapter?.changeDelState(isDelete)
    }

    companion object {
        /**
         * Opens this screen through ActivityUtils, so callers need no context of their own.
         */
        fun startHearGroupSearchActivity() = ActivityUtils.startActivity(HearGroupSearchActivity::class.java)
    }

    override fun onDestroy() {
        // Unbinding before super keeps the presenter from calling back into this activity after it
        // is destroyed.
        mGetDiscussListPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onGetDiscussListSuccess(data: BaseResultResponse<List<GetDiscussListResponse>>) {
        // The response counts as success if its code matches either of the two HttpStatus codes;
        // any other code only shows the server message.
        if(data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode())
        {
            ToastUtils.showShort(data.msg)
        }
        else {
            // The result replaces the discussion list, and its first title becomes the hint;
            // searchData falls back to that title when the input is empty. A null or empty result
            // leaves the hint null.
            val mList: List<GetDiscussListResponse>? = data.result
            mGetDiscussListAdapter?.run {
                setNewData(mList)
            }
            binding.etSearch.apply {
                hint = mList?.firstOrNull()?.title
            }
        }
    }
}
