/*
 * Lets the user pick products for a comparison, either building a new comparison list or adding to
 * an existing comparison record. IDs that are already chosen arrive in the intent extras and go
 * into datas, while new picks collect in the view model's selectedItems; together they drive the
 * selection count and whether each row is ticked. Keyword search and the filter dialog both post
 * product lists into viewModel.mData, whose observer re-marks selections and refills the adapter.
 * The bottom button then either sends the merged ID list as an update or asks the view model to
 * save.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.adapter.AddProductToCompareAdapter
import com.syvonor.hearing.adapter.AddProductToCompareInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.UpdateProductCompareDetailEvent
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.toProduct
import com.syvonor.hearing.view.FilterateDialog
import com.syvonor.hearing.view.FilterateInterface
import com.syvonor.hearing.viewmodel.AddProductToCompareViewModel
import com.syvonor.hearing.viewmodel.ProductCompareViewModel
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAddProductToCompareBinding
import uni.UNIBC9BF5E.databinding.ItemAddProductCompareTopBinding

/**
 * 添加产品对比
 */
class AddProductToCompareActivity : BaseNewActivity<ActivityAddProductToCompareBinding>() {

    companion object {
        /**
         * 塞入已选的ID
         */
        fun startAddProductToCompareActivity(
            datas: List<Int> = emptyList(),
            isUpdate: Boolean = true,
            spuCompareId: String? = null
        ) {
            // The IDs go in as an ArrayList, which initData reads back with getIntegerArrayList
            // and asserts non-null, so starting this activity without a "datas" extra would crash
            // there; isUpdate defaults to true here but initData falls back to false when the
            // extra is absent.
            ActivityUtils.startActivity(
                bundleOf(
                    "isUpdate" to isUpdate,
                    "datas" to ArrayList(datas),
                    "spuCompareId" to spuCompareId
                ), AddProductToCompareActivity::class.java
            )
        }
    }

    /**
     * 是否升级详情列表
     */
    private var isUpdate: Boolean = false
    private val datas = mutableListOf<Int>() // 使用 ArrayList 存储从哪里带过来的数据(已选择的产品)
    private var spuCompareId: String? = null // 详情的ID
    /**
     * Size of datas right after it is read from the intent; unticking a passed-in product removes
     * its ID from datas, so a size different from this value means the existing list was changed.
     */
    private var initialDatasSize = 0

    private val viewModel by viewModels<AddProductToCompareViewModel>()
    private var mAddProductToCompareAdapter: AddProductToCompareAdapter? = null
    /**
     * Initial list handed to the adapter; each result list later replaces the adapter data through
     * setNewInstance.
     */
    private val products = mutableListOf<Product>()

    /**
     * Header view added above the rows; because it takes adapter position 0, row changes are
     * notified at index + 1.
     */
    private var vTop: LinearLayoutCompat? = null

    override fun getViewBinding(): ActivityAddProductToCompareBinding =
        ActivityAddProductToCompareBinding.inflate(layoutInflater)

    override fun initView() {

        setViewMarginTopBarStatue(binding.layoutTop.bar)
        // The separate search button is hidden, so searching goes through the keyboard search
        // action or the right-hand drawable of the edit text.
        binding.layoutTop.txSearch.visibility = View.GONE
        binding.layoutTop.edSearch.apply {
            hint = "请输入产品关键字"
            updateStrokeColor(
                R.color.color_FFF4F4F4,
                cn.garnotia.commonsize.R.dimen.normal_1dp,
                R.color.color_FFF4F4F4
            )
        }

        // Row taps toggle selection through changeSelectState, and the detail link opens the
        // product page by the row's modelId, passing null when modelId is null.
        mAddProductToCompareAdapter = AddProductToCompareAdapter(products).apply {
            this.mInterface = (object : AddProductToCompareInterface {
                override fun itemClick(product: Product) {
                    changeSelectState(product)
                }

                override fun itemJumpToDetailClick(position: Int) {
                    ProductDetailActivity.startProductDetailActivity(getItem(position).modelId?.toInt())
                }
            })
        }
        binding.recyclerView.apply {
            vTop = ItemAddProductCompareTopBinding.inflate(layoutInflater).llSpuinfovos
            mAddProductToCompareAdapter?.addHeaderView(vTop!!)
            this.adapter = mAddProductToCompareAdapter
        }

        // initData must run before any list arrives so that isUpdate and datas are set when
        // observeData marks selections; initFirstView then hides the header and both add controls
        // until a non-empty result shows them.
        initClick()
        initData()
        observeData()
        initFirstView()
    }

    /**
     * 初始化首屏
     */
    private fun initFirstView() {
        vTop!!.visibility = View.GONE
        binding.txAdd.visibility = View.GONE
        binding.mbtnAdd.visibility = View.GONE
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        intent.extras?.apply {
            isUpdate = getBoolean("isUpdate", false)
            datas.clear()

            datas.addAll(
                getIntegerArrayList("datas")!!
            )
            initialDatasSize = datas.size
            if (isUpdate) {
                spuCompareId = getString("spuCompareId")
                // The count also includes selectedItems because the view model can still hold
                // earlier picks; for example 3 passed-in IDs and 1 retained pick show 4/10.
                binding.mbtnAdd.text = "继续对比（${datas.size + viewModel.selectedItems.size}/$compaerDetailMax）"
            } else {

                binding.mbtnAdd.text =
                    "+添加（${datas.size + viewModel.selectedItems.size}/$productCompareMax）"
            }
        }
    }

    /**
     * 监听数据返回
     *
     */
    private fun observeData() {
        //关闭浮动消息框
        viewModel.closeLoading.observe(this) {
            // Only a true state closes the loading dialog opened by performSearch.
            if (it.state) {
                dismissLoadingDialog()
            }
        }
        viewModel.updateCompareRecordData.observe(this) {
            // Posts an event so subscribers can refresh the comparison detail, then closes this
            // screen.
            EventBus.getDefault().post(UpdateProductCompareDetailEvent())
            finish()
        }
        // 监听结束事件
        viewModel.isFinish.observe(this) { isFinished ->
            if (isFinished) {
                finish()
            }
        }
        viewModel.mData.observe(this) {
            // An empty result clears the list, hides the header and both add controls and shows
            // the empty-state text instead.
            if (it.size == 0) {
                binding.txNothing.visibility = View.VISIBLE
                vTop?.visibility = View.GONE
                binding.txAdd.visibility = View.GONE
                binding.mbtnAdd.visibility = View.GONE
                mAddProductToCompareAdapter?.setNewInstance(null)
                return@observe
            } else {
                binding.txNothing.visibility = View.GONE
                binding.txAdd.visibility = View.VISIBLE
                binding.mbtnAdd.visibility = View.VISIBLE
                vTop?.visibility = View.VISIBLE
            }

            // Selection is keyed on spuId when updating a record and on modelId otherwise,
            // matching the kind of ID held in datas; a row is ticked if its ID was passed in or
            // picked earlier, so ticks survive a new search or filter.
            if (isUpdate) {
                it.forEach { product ->
                    val inDatas = datas.any { it == product.spuId?.toInt() }
                    val inSelected = viewModel.selectedItems.any { it.spuId?.toInt() == product.spuId?.toInt() }
                    product.isSelect = inDatas || inSelected
                }
            } else {
                it.forEach { product ->
                    val inDatas = datas.any { it == product.modelId?.toInt() }
                    val inSelected = viewModel.selectedItems.any { it.modelId?.toInt() == product.modelId?.toInt() }
                    product.isSelect = inDatas || inSelected
                }
            }

            mAddProductToCompareAdapter?.setNewInstance(it)
        }
    }

    /**
     * 产品对比最多为50个，详情列表是最多为10个
     */
    private val productCompareMax = 50
    /**
     * Declared below their first use but set when the activity is constructed, before initView
     * reads them.
     */
    private val compaerDetailMax = 10

    /**
     * 更新已选择的UI
     *
     * @param items 已选择的产品
     */
    private fun updateSelectionUI(items: ArrayList<Product>) {
        // The count is passed-in IDs plus picks; with 4 passed in and 3 picked the label reads
        // 继续对比（7/10） in update mode or +添加（7/50） otherwise.
        if (isUpdate) {
            binding.mbtnAdd.text = "继续对比（${datas.size + items.size}/$compaerDetailMax）"
        } else {
            binding.mbtnAdd.text = "+添加（${datas.size + items.size}/$productCompareMax）"
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //标题栏点击事件监听
        binding.layoutTop.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {


                //筛选功能
                val filterDialog = FilterateDialog(
                    this@AddProductToCompareActivity,
                    binding.layoutTop.edSearch.text.toString().let { if (it.isNullOrEmpty()) null else it },
                    mmRequest
                )
                // The dialog is given the current keyword, with an empty field passed as null, and
                // the last request submitted through it, which is null before the first filter.
                filterDialog.apply {
                    this.mInterface = (object : FilterateInterface {
                        override fun onResult(request: GetFilterSpuListRequest) {
                            // Kept so the next dialog opens with this request.
                            mmRequest = request
                            filterViewModel.getFilterSpuList(
                                request,
                            )
                            filterDialog.dismiss() // 关闭对话框
                            // The first result registers the LiveData observer; later filters skip
                            // this branch and reuse that observer, so each result is posted to
                            // mData once.
                            if (!filterViewModelState) {
                                filterViewModelState = true
                                // 获取筛选的spuList
                                filterViewModel.getFilterSpuListData.observe(this@AddProductToCompareActivity) { it ->
                                    if (it.size > 0) {
                                        // Filter results are converted to Product and posted to
                                        // mData, so they go through the same selection marking as
                                        // search results; an empty result posts an empty list to
                                        // show the empty state.
                                        val productList = arrayListOf<Product>()
                                        it.forEach {
                                            productList.add(it.toProduct())
                                        }
                                        viewModel.mData.postValue(productList)
                                    } else {
                                        viewModel.mData.postValue(arrayListOf())
                                    }
                                }
                            }
                        }
                    })
                }
                //显示对话框
                filterDialog.show(supportFragmentManager, "FilterateDialog")
            }
        })

        //添加产品
        binding.txAdd.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(AddProductActivity::class.java)
        }
        //添加或继续
        binding.mbtnAdd.setOnGlobalSingleClickListener {
            // In update mode the request holds the passed-in IDs followed by each pick's spuId,
            // e.g. datas [3, 7] and one pick with spuId 9 give ["3", "7", "9"]; spuCompareId must
            // have been supplied whenever isUpdate is true.
            if (isUpdate) {
                //判断选择的产品是否为空，如果为空则直接返回
                if (viewModel.selectedItems.size == 0 && datas.size == initialDatasSize) {
                    // With nothing newly picked or removed, the screen closes without sending a request.
                    finish()
                    return@setOnGlobalSingleClickListener
                }
                // 调用更新对比记录接口
                viewModel.updateCompareRecord(
                    spuCompareId!!,
                    datas.map {
                        it.toString()
                    } + viewModel.selectedItems.map {
                        it.spuId.toString()
                    }
                )
            } else {
                //判断选择的产品是否为空，如果为空则直接返回
                if (viewModel.selectedItems.size == 0) {
                    // With no new picks there is nothing to save, so the screen just closes.
                    finish()
                    return@setOnGlobalSingleClickListener
                }
                viewModel.saveCompareList()
            }
        }
        /**
         * 解决搜索栏的事件分发
         */
        //重写搜索栏的点击事件
        binding.layoutTop.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; other editor actions return false and
                // keep their default handling.
                performSearch(v.text.toString())
                true
            } else {
                false
            }
        }
        //添加右侧按钮点击事件
        binding.layoutTop.edSearch.setOnTouchListener { v, event ->
            val drawableRight = binding.layoutTop.edSearch.compoundDrawables[2]
            // compoundDrawables[2] is the right drawable; a finger lift inside its area counts as
            // a search tap, e.g. width 600, paddingRight 20 and drawable width 40 mean x must
            // exceed 540, and other touches return false so normal editing still works.
            if (drawableRight != null && event.action == MotionEvent.ACTION_UP && event.x > (binding.layoutTop.edSearch.width - binding.layoutTop.edSearch.paddingRight - drawableRight.intrinsicWidth)
            ) {
                performSearch(binding.layoutTop.edSearch.text.toString())
                true
            } else {
                false
            }
        }
        // This button is set GONE in initView, so this listener only matters if the button is
        // shown again.
        binding.layoutTop.txSearch.setOnGlobalSingleClickListener {
            performSearch(binding.layoutTop.edSearch.text.toString())
        }
    }

    //搜索事件
    private fun performSearch(keyword: String) {

        // Blank input stops with a toast before the loading dialog opens, so no dialog is left
        // waiting for closeLoading.
        if (keyword.isNullOrEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
            return
        }
        hideKeyboard(this)
        showLoadingDialog("搜索中...")
        viewModel.search(keyword)
    }

    private fun changeSelectState(product: Product) {
        // The limit and duplicate checks run only when ticking an unticked row; unticking always
        // goes ahead.
        if (!product.isSelect) {
            if (isUpdate) {
                // With 8 passed-in IDs and 2 picks the total is 10, which meets compaerDetailMax
                // and blocks another pick; ticking works only while the total is below the limit.
                val totalCount = viewModel.selectedItems.size + datas.size
                // 判断是否超过最大选择数量
                if (totalCount >= compaerDetailMax) {
                    ToastUtils.showShort("最多选择${compaerDetailMax}个备选产品\n请删除部分产品后继续添加")
                    product.isSelect = false
                    return
                }
                // 判断是否已经在已有数据中
                if (datas.any { it == (product.spuId!!.toInt()) }) {
                    // A product whose ID was passed in is never added to selectedItems as well.
                    ToastUtils.showShort("该产品已在对比产品中")
                    return
                }
            } else {
                val totalCount = viewModel.selectedItems.size + datas.size
                // 判断是否超过最大选择数量
                if (totalCount >= productCompareMax) {
                    ToastUtils.showShort("最多选择${productCompareMax}个备选产品\n请删除部分产品后继续添加")
                    product.isSelect = false
                    return
                }
                // 判断是否已经在已有数据中
                if (datas.any { it == (product.modelId!!.toInt()) }) {
                    ToastUtils.showShort("该产品已在对比产品中")
                    return
                }
            }
        }

        val isSelected = product.isSelect
        val newSelectedState = !isSelected

        // 找到对应的产品并更新UI
        val index = mAddProductToCompareAdapter?.data?.indexOfFirst { it.modelId == product.modelId }

        // The row is found by modelId in the adapter data; if it is not there, neither the tick
        // state nor the selection lists change.
        if (index != null && index != -1) {
            val item = mAddProductToCompareAdapter?.getItem(index)
            item?.isSelect = newSelectedState
            if (!isSelected) {
                // 添加到选中列表
                viewModel.selectedItems.add(product)
            } else {
                // 更新
                if (isUpdate) {
                    // Unticking first tries to drop the ID from the passed-in list, and only if it
                    // was not there is the matching pick removed from selectedItems; removing from
                    // datas makes its size differ from initialDatasSize, so the bottom button then
                    // sends an update even with no new picks.
                    if (datas.remove(product.spuId?.toInt()) == false) {
                        // 删除 spuId 相同的元素
                        viewModel.selectedItems.removeIf { it.spuId == product.spuId }
                    }
                } else {
                    // 从对应的已添加数据中移除
                    if (datas.remove(product.modelId?.toInt()) == false) {
                        // 删除 modelId 相同的元素
                        viewModel.selectedItems.removeIf { it.modelId == product.modelId }
                    }
                }
            }
            // The label is recounted from both lists before the row is redrawn.
            updateSelectionUI(viewModel.selectedItems)
            // 更新UI
            mAddProductToCompareAdapter?.notifyItemChanged(index + 1)
        }
    }

    internal var mmRequest: GetFilterSpuListRequest? = null
    /**
     * Created through viewModels() inside lazy, so this view model exists only once a filter is
     * first applied.
     */
    internal val filterViewModel: ProductCompareViewModel by lazy { viewModels<ProductCompareViewModel>().value }
    /**
     * Set once the filter observer is registered.
     */
    internal var filterViewModelState: Boolean = false
}
