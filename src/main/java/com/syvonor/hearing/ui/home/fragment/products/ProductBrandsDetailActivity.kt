/*
 * Shows one brand's series as an expandable list on the left and, on the right, the models of the
 * selected series or level, with a keyword search and a filter dialog whose results are limited to
 * this brand's series. The intent gives a brandId and an optional seriesId. The brand-info
 * callback fills groupData, childrenData and mSeriesNames, builds the left adapter, selects a
 * group and requests that series' models. Group clicks request models by series and child clicks
 * request them by level, and both success callbacks replace the same right list. Search and filter
 * results come from the shared view model's LiveData, are kept only when their seriesName belongs
 * to this brand, and then show either conSearch or clEmpty over the lists.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.util.Log
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.adapter.DetailSpuInfoVosAdapter
import com.syvonor.hearing.adapter.ProductBrandsRightAdapter
import com.syvonor.hearing.adapter.ProductLeftExpendListAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.presenter.GetBrandsRelatedInfoPresenter
import com.syvonor.hearing.presenter.GetModelInfoBySeriesIdPresenter
import com.syvonor.hearing.presenter.GetModelInfoPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.response.ChildGetBrandsRelatedInfoDetail
import com.syvonor.hearing.response.FiterateDetail
import com.syvonor.hearing.response.GetBrandsRelatedInfoDetail
import com.syvonor.hearing.response.GetModelInfoResponse
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.toSpuInfoVosBean
import com.syvonor.hearing.response.toSpuInfoVosBeanList
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.FilterateDialog
import com.syvonor.hearing.view.FilterateInterface
import com.syvonor.hearing.viewmodel.AddProductToCompareViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductBrandsDetailBinding

/**
 * Every success callback below treats either of two HttpStatus codes as success and otherwise
 * shows the response msg as a toast; null data on success is ignored silently.
 */
class ProductBrandsDetailActivity : BaseNewActivity<ActivityProductBrandsDetailBinding>(), GetBrandsRelatedInfoPresenter.Callback, GetModelInfoPresenter.Callback, GetModelInfoBySeriesIdPresenter.Callback {

    private var mGetBrandsRelatedInfoPresenter: GetBrandsRelatedInfoPresenter? = null
    private var mGetModelInfoBySeriesIdPresenter: GetModelInfoBySeriesIdPresenter? = null
    private var mGetModelInfoPresenter: GetModelInfoPresenter? = null
    private var mLeftAdapter: ProductLeftExpendListAdapter? = null
    private var mRightAdapter: ProductBrandsRightAdapter? = null
    /**
     * groupData and childrenData are parallel by index: childrenData[i] holds the level list of
     * groupData[i]. The left adapter receives these same list objects, so they are changed in
     * place and followed by notifyDataSetChanged.
     */
    private val groupData: MutableList<GetBrandsRelatedInfoDetail> = ArrayList()
    private val childrenData: ArrayList<ArrayList<ChildGetBrandsRelatedInfoDetail>> = ArrayList()

    companion object {
        // When seriesId is null, initExpendList falls back to the first group; both keys are read
        // back in initData.
        fun startProductBrandsDetailActivity(brandId: String, seriesId: String? = null) {
            ActivityUtils.startActivity(bundleOf("brandId" to brandId, "seriesId" to seriesId), ProductBrandsDetailActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityProductBrandsDetailBinding {
       return ActivityProductBrandsDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.layoutTop.bar)
        // Registration is needed for finishActivity to receive CompleteCompareEvent and is undone
        // in onDestroy.
        EventBus.getDefault().register(this)
        binding.layoutTop.edSearch.apply {
            updateStrokeColor(
                R.color.color_FFF4F4F4,
                cn.garnotia.commonsize.R.dimen.normal_1dp,
                R.color.color_FFF4F4F4
            )
        }
        initClick()
        initData()
    }

    private var mSeriesId: String? = null
    /**
     * If there are no extras or no brandId, no request is sent and both lists stay empty.
     */
    private fun initData() {
        intent.extras?.let {
            val id = it.getString("brandId")
            mSeriesId = it.getString("seriesId")
            if (mGetBrandsRelatedInfoPresenter == null) {
                mGetBrandsRelatedInfoPresenter = GetBrandsRelatedInfoPresenter()
                mGetBrandsRelatedInfoPresenter?.bindView(this)
            }
            id?.let { brandId -> mGetBrandsRelatedInfoPresenter?.getBrandsRelatedInfo(BaseRequest(brandId)) }
        }
    }

    /**
     * The adapter, listeners, initial selection and first right-list load happen only on the first
     * call; later calls only refresh the adapter. With no groups, it returns after attaching the
     * adapter, so nothing is selected or loaded.
     */
    private fun initExpendList() {
        if (null == mLeftAdapter) {
            mLeftAdapter = ProductLeftExpendListAdapter(
                this,
                groupData,
                childrenData
            )

            binding.expandedList.let {
                it.setAdapter(mLeftAdapter)
                setupExpandedListViewGroups(it)
            }
            if (groupData.isEmpty()) return
            // Defaults to the first group when no seriesId was passed or it matches no group.
            var gIndex = 0
            mSeriesId?.let {
                // indexOfFirst gives -1 when no group matches, and coerceAtLeast turns that into
                // 0. For example, with group seriesIds [3, 7], seriesId "7" selects index 1 and
                // "9" selects index 0.
                gIndex = groupData.indexOfFirst {  it.seriesId == mSeriesId?.toInt() }.coerceAtLeast(0)
            }
            Log.d(TAG, "gIndex:$gIndex mSeriesId:${mSeriesId}")
            mLeftAdapter!!.setSelectedGroup(gIndex)

            binding.expandedList.expandGroup(gIndex)
            // Scrolls the selected group to the top of the list so a preselected series is
            // visible.
            binding.expandedList.setSelectionFromTop(gIndex,0)
            getData(mLeftAdapter!!.getGroup(gIndex))
        }
        mLeftAdapter?.notifyDataSetChanged()
    }

    /**
     * The response arrives in onGetModelInfoBySeriesIdSuccess, which replaces the right list.
     */
    private fun getData(group: GetBrandsRelatedInfoDetail) {
        if (mGetModelInfoBySeriesIdPresenter == null) {
            mGetModelInfoBySeriesIdPresenter = GetModelInfoBySeriesIdPresenter()
            mGetModelInfoBySeriesIdPresenter?.bindView(this)
        }
        mGetModelInfoBySeriesIdPresenter!!.getModelInfoBySeriesId(BaseRequest("${group.seriesId}"))
    }


    /**
     * Requests models by the child's levelId. The response arrives in onGetModelInfoSuccess, which
     * writes to the same right adapter as the series request, so the later response decides what
     * is shown.
     */
    private fun getChildData(childId: Int) {
        if (mGetModelInfoPresenter == null) {
            mGetModelInfoPresenter = GetModelInfoPresenter()
            mGetModelInfoPresenter?.bindView(this)
        }
        mGetModelInfoPresenter?.getModelInfo(BaseRequest("${childId}"))
    }

    private fun setupExpandedListViewGroups(expandedListView: ExpandableListView) {
        // Keeps at most one group expanded. Returning true consumes the click, so the list's
        // default toggle does not collapse a group that was just expanded. Clicking an already
        // expanded group keeps it open and reloads its models.
        expandedListView.setOnGroupClickListener { parent, v, groupPosition, id ->
            for (i in 0 until parent.expandableListAdapter.groupCount) {
                if (i != groupPosition && parent.isGroupExpanded(i)) {
                    parent.collapseGroup(i)
                }
            }
            // Expand the clicked group if it is collapsed
            if (!parent.isGroupExpanded(groupPosition)) {
                parent.expandGroup(groupPosition, true)
            }
            if (mLeftAdapter!!.getSelectGroup() != groupPosition) {
                // Set the selected group view
                mLeftAdapter!!.setSelectedGroup(groupPosition)
            }
            getData(mLeftAdapter!!.getGroup(groupPosition))
            // Clears any child highlight, because the right list now shows the whole series again.
            mLeftAdapter!!.setSelectedChild(-1)
            mLeftAdapter!!.notifyDataSetChanged()
            true
        }

        binding.expandedList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            mLeftAdapter!!.setSelectedChild(childPosition)
            getChildData(mLeftAdapter!!.getChild(groupPosition, childPosition).levelId)

            mLeftAdapter!!.notifyDataSetChanged()
            true
        }
    }

    private fun initClick() {
        // Back is handled on key up and consumed; other keys are not consumed.
        binding.main.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                backDetail()
            }
            // Returns true for every back key event, so ACTION_DOWN is consumed as well, while
            // backDetail runs only on ACTION_UP.
            keyCode == KeyEvent.KEYCODE_BACK
        }
        binding.layoutTop.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                backDetail()
            }

            override fun onRightClick(titleBar: TitleBar) {
                // Passing mRequest lets the dialog open with the last filter that was applied.
                val dialog = FilterateDialog(this@ProductBrandsDetailActivity, mRequest = mRequest)
                dialog.mInterface = object : FilterateInterface{
                    override fun onResult(request: GetFilterSpuListRequest) {
                        request.apply {
                            // Saves the request for the next dialog. The keyword is copied from
                            // the search box at submit time, so the filter combines both.
                            mRequest = this
                            showLoadingDialog("")
                            mAddProductToCompareViewModel.getFilterSpuList(this.apply {
                                keyword = binding.layoutTop.edSearch.text.toString()
                            })
                        }
                        // The flag makes the observer attach once; later filter submissions are
                        // delivered to that same observer, which also dismisses the loading
                        // dialog.
                        if(!getFilterSpuListDataState){
                            getFilterSpuListDataState = true
                            mAddProductToCompareViewModel.getFilterSpuListData.observe(this@ProductBrandsDetailActivity,{
                                val newDatas = java.util.ArrayList<FiterateDetail>()
                                if (it.isNullOrEmpty()) {
                                    binding.clEmpty.visibility = View.VISIBLE
                                    binding.conSearch.visibility = View.GONE
                                } else {
                                    // Keep only results from this brand's series
                                    for (product in it){
                                        // A result is kept only when its seriesName is one of this
                                        // brand's series. For example, with series ["A", "B"], a
                                        // product in "C" is dropped.
                                        if(mSeriesNames.contains(product.seriesName)){
                                            newDatas.add(product)
                                        }
                                    }
                                    if(newDatas.isEmpty()){
                                        binding.clEmpty.visibility = View.VISIBLE
                                        binding.conSearch.visibility = View.GONE
                                    }else{
                                        binding.clEmpty.visibility = View.GONE
                                        binding.conSearch.visibility = View.VISIBLE
                                        val spuInfoVosBeanList = newDatas.map { it.toSpuInfoVosBean() }

                                        // The search RecyclerView gets its adapter on the first
                                        // non-empty result; after that, only the data is replaced.
                                        if (binding.searchRecyclerView.adapter == null) {
                                            binding.searchRecyclerView.adapter = detailSpuInfoVosAdapter
                                            detailSpuInfoVosAdapter.setNewData(spuInfoVosBeanList)
                                        } else {
                                            detailSpuInfoVosAdapter.setNewData(spuInfoVosBeanList)
                                        }
                                    }


                                }
                                dismissLoadingDialog()
                            })
                        }
                    }
                }
                dialog.isBrandFrom = true
                dialog.show(
                    this@ProductBrandsDetailActivity.supportFragmentManager,
                    "FilterateDialog"
                )
            }
        })

        //搜索框监听
        binding.layoutTop.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the text hides both overlays, which shows the series lists again without a
            // new request.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.conSearch.visibility = View.GONE
                    binding.clEmpty.visibility = View.GONE
                }

            }

        })
        // The keyboard's search action and the txSearch button both go through performSearch;
        // other editor actions are not consumed.
        binding.layoutTop.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.layoutTop.txSearch.run {
            setOnGlobalSingleClickListener {
                performSearch()
            }
        }
    }

    /**
     * Initialized as a property, so it exists before any search result arrives. A click opens the
     * product detail with the item's modelId and its id as a Long.
     */
    private val detailSpuInfoVosAdapter = DetailSpuInfoVosAdapter(this).apply {
        setOnItemClickListener { adapter, view, position ->
            val spuInfoVosBean = getItem(position)
            ProductDetailActivity.startProductDetailActivity(spuInfoVosBean.modelId,spuInfoVosBean.id.toLong())
        }
    }
    /**
     * Sends the current text as the keyword, even when it is empty. The observer is attached only
     * once through mAddProductToCompareViewModelState, and it dismisses the loading dialog for
     * every result.
     */
    private fun performSearch() {
        val search = binding.layoutTop.edSearch.text.toString()

        showLoadingDialog("")
        mAddProductToCompareViewModel.search(search)
        if(!mAddProductToCompareViewModelState){
            mAddProductToCompareViewModelState = true
            mAddProductToCompareViewModel.mData.observe(this, Observer {
                dismissLoadingDialog()
                val newDatas = java.util.ArrayList<Product>()
                it.forEach {product ->
                     if(mSeriesNames.contains(product.seriesName)){
                         newDatas.add(product)
                     }
                }
                if(newDatas.isEmpty()){
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.conSearch.visibility = View.GONE
                }else{
                    binding.clEmpty.visibility = View.GONE
                    binding.conSearch.visibility = View.VISIBLE
                    // Results are shown as a single page with no load-more.
                    detailSpuInfoVosAdapter.setHasMore(false)
                    val spuInfoVosBeanList = newDatas.toSpuInfoVosBeanList()
                    if (binding.searchRecyclerView.adapter == null) {
                        binding.searchRecyclerView.adapter = detailSpuInfoVosAdapter
                        detailSpuInfoVosAdapter.setNewData(spuInfoVosBeanList)
                    } else {
                        detailSpuInfoVosAdapter.setNewData(spuInfoVosBeanList)
                    }
                }

            })
        }

    }

    override fun onGetBrandsRelatedInfoSuccess(data: BaseNewResponse<List<GetBrandsRelatedInfoDetail>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.data?.let {
                initLeftView(it)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * The click listener, the 15dp item spacing and the adapter binding are set once; every later
     * call only replaces the data. The cast requires binding.recyclerView to already have a
     * LinearLayoutManager.
     */
    private fun initRightChildView(list: List<GetModelInfoResponse>) {

        if (null == mRightAdapter) {
            mRightAdapter = ProductBrandsRightAdapter()

            mRightAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = mRightAdapter!!.getItem(position)
                // spuId is converted through Int to Long; a null spuId is passed on as null.
                ActivityUtils.startActivity(bundleOf("modelId" to item.modelId,"spuId" to item.spuId?.toInt()?.toLong()),ProductDetailActivity::class.java)
            }
            binding.recyclerView.run {
                RecyclerViewUtil.addSpace(
                    this,
                    layoutManager as LinearLayoutManager,
                    this@ProductBrandsDetailActivity.dpToPx(15)
                )
                adapter = mRightAdapter
            }
        }
        mRightAdapter!!.setNewData(list)
    }

    /**
     * Holds the brand's series names, appended in initLeftView and used by both search paths to
     * filter results.
     */
    private val mSeriesNames: MutableList<String> = ArrayList()
    private fun initLeftView(gList: List<GetBrandsRelatedInfoDetail>) {
        // Only groupData is cleared here; mSeriesNames and childrenData are appended or written by
        // index.
        groupData.clear()
        for (i in gList.indices) {
            mSeriesNames.add(gList[i].seriesName)
            groupData.add(gList[i])
            childrenData.add(ArrayList<ChildGetBrandsRelatedInfoDetail>())
            // The cast requires levelVoList to be an ArrayList at runtime; otherwise it throws
            // ClassCastException.
            childrenData[i] = gList[i].levelVoList as ArrayList<ChildGetBrandsRelatedInfoDetail>
        }
        initExpendList()
    }

    override fun onGetModelInfoSuccess(data: BaseNewResponse<List<GetModelInfoResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.data?.let {
                initRightChildView(it)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Unbinds each presenter that was created and unregisters from EventBus before the base class
     * tears down.
     */
    override fun onDestroy() {
        mGetModelInfoBySeriesIdPresenter?.unBindView()
        mGetModelInfoPresenter?.unBindView()
        mGetBrandsRelatedInfoPresenter?.unBindView()
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun onGetModelInfoBySeriesIdSuccess(data: BaseNewResponse<List<GetModelInfoResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.data?.let {
                initRightChildView(it)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
    /**
     * The view model backs both keyword search (mData) and filtering (getFilterSpuListData). Each
     * state flag guards a single observer registration on its LiveData.
     */
    internal val mAddProductToCompareViewModel: AddProductToCompareViewModel by viewModels()
    private var mAddProductToCompareViewModelState = false
    internal var getFilterSpuListDataState = false
    /**
     * Stays null until the first filter result is submitted, and afterwards holds the last
     * submitted request, keyword included.
     */
    internal var mRequest: GetFilterSpuListRequest? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivity(completeCompareEvent: CompleteCompareEvent) {
        finish()
    }
    /**
     * When a search overlay is showing, back hides it and stays on the page; only a back press
     * with no overlay finishes the activity.
     */
    private fun backDetail() {
        if (binding.conSearch.visibility == View.VISIBLE || binding.clEmpty.visibility == View.VISIBLE) {
            binding.conSearch.visibility = View.GONE
            binding.clEmpty.visibility = View.GONE
        } else {
            finish()
        }
    }

}
