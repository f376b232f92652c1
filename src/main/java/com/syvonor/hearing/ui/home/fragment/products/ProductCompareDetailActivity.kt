package com.syvonor.hearing.ui.home.fragment.products

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ScrollableContentAdapter
import com.syvonor.hearing.adapter.TitleAdapter
import com.syvonor.hearing.adapter.TitleInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.CellData
import com.syvonor.hearing.bean.RowData
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.event.UpdateProductCompareDetailEvent
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.syvonor.hearing.viewmodel.AddProductToCompareViewModel
import com.syvonor.hearing.viewmodel.BooleanData
import com.syvonor.hearing.viewmodel.ProductCompareDetailViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.ActivityProductCompareDetailBinding

/**
 * 产品对比详情: a saved comparison as a table, one row per attribute and one column per product.
 * The first column (attribute names) and the pinned products stay fixed; the others scroll.
 */
class ProductCompareDetailActivity : BaseNewActivity<ActivityProductCompareDetailBinding>(),
    TitleInterface {

    companion object {
        /**
         * type 0 opens a record shared in a chat: it is only read, so the finish button is hidden.
         * hearingArchivesId names the hearing record a recommendation came from; it travels with
         * the extras.
         */
        fun startProductCompareDetailActivity(
            spuCompareId: String,
            type: Int = 1,
            hearingArchivesId: String? = null
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "spuCompareId" to spuCompareId,
                    "type" to type,
                    "hearingArchivesId" to hearingArchivesId
                ), ProductCompareDetailActivity::class.java
            )
        }
    }

    private val viewModel: ProductCompareDetailViewModel by ViewModelLazy(
        ProductCompareDetailViewModel::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )

    /**
     * Removing a product saves the record again through the same request as the add screen.
     */
    private val updateViewModel by viewModels<AddProductToCompareViewModel>()

    private var spuCompareId = ""
    private var type = 1

    /**
     * The compared products, pinned ones first; the title rows and the table follow this order.
     */
    internal var response: List<GetSpuCompareDeatilDetail> = emptyList()
    internal var currentList: List<RowData> = emptyList()

    private val firstTitle = GetSpuCompareDeatilDetail(isFirstTitle = true)
    private val titleFixAdapter = TitleAdapter { addProduct() }
    private val titleAdapter = TitleAdapter { addProduct() }
    private val fixedColumnAdapter = ScrollableContentAdapter(true)
    private val scrollableContentAdapter = ScrollableContentAdapter()

    override fun getViewBinding(): ActivityProductCompareDetailBinding =
        ActivityProductCompareDetailBinding.inflate(layoutInflater)

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        EventBus.getDefault().register(this)
        intent.extras?.apply {
            spuCompareId = getString("spuCompareId") ?: ""
            type = getInt("type", 1)
        }
        titleFixAdapter.mInterface = this
        titleAdapter.mInterface = this
        binding.recyclerViewTitleFix.adapter = titleFixAdapter
        binding.recyclerViewTitleFix.layoutManager = ProductCompareLayoutManager(this)
        binding.recyclerViewTitle.adapter = titleAdapter
        binding.recyclerViewTitle.layoutManager = ProductCompareLayoutManager(this)
        binding.fixedColumn.adapter = fixedColumnAdapter
        binding.scrollableContent.adapter = scrollableContentAdapter

        binding.mbtnOk.visibility = if (type == 0) View.GONE else View.VISIBLE
        // The copy is an invisible twin at the end of the table, so the last row is not hidden
        // behind the floating button.
        binding.mbtnOkCopy.visibility = if (type == 0) View.GONE else View.INVISIBLE
        initClick()
        observeData()
        viewModel.getSpuCompareDeatil(spuCompareId)
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.mbtnOk.setOnGlobalSingleClickListener {
            // Closes the screens of the compare (or recommendation) path that led here.
            EventBus.getDefault().post(CompleteCompareEvent())
            finish()
        }
    }

    private fun observeData() {
        viewModel.mData.observe(this) {
            // Pins survive a reload when the same product is still in the comparison.
            val pinned = response.filter { d -> d.isTitleDing }.mapNotNull { d -> d.spuId }
            it.forEach { d -> d.isTitleDing = pinned.contains(d.spuId) }
            response = it.sortedWith(TitleDingDescendingComparator<GetSpuCompareDeatilDetail>())
            refreshTitleData()
            lifecycleScope.launch { refreshAfterCollect() }
        }
        viewModel.isShowBaseAttrs().observe(this) {
            firstTitle.isFirstTitleShoBase = it.state
            titleFixAdapter.notifyDataSetChanged()
            lifecycleScope.launch { refreshAfterBaseAttrs(it.state) }
        }
        updateViewModel.updateCompareRecordData.observe(this, AddProductToCompareObserver)
    }

    /**
     * One row per attribute: its name, then the value of each product in response order ("-" when
     * a product lacks it). With onlyBase, only the attributes marked for the quick view remain.
     */
    internal fun convertToData(
        data: List<GetSpuCompareDeatilDetail>,
        onlyBase: Boolean = isShowBase()
    ): List<RowData> {
        val attrs = LinkedHashMap<String, String>()
        data.forEach { d ->
            d.attrs?.forEach { a -> a.attrId?.let { id -> attrs.putIfAbsent(id, a.attrName ?: "") } }
            d.productAttrValues?.sortedBy { v -> v.attrSort ?: 0 }?.forEach { v ->
                v.attrId?.let { id -> attrs.putIfAbsent(id, v.attrName ?: "") }
            }
        }
        return attrs.filter { (id, _) ->
            !onlyBase || data.any { d -> d.productAttrValues?.any { v -> v.attrId == id && v.quickShow == 1 } == true }
        }.map { (id, name) ->
            RowData(listOf(CellData(name, 1)) + data.map { d ->
                CellData(d.productAttrValues?.firstOrNull { v -> v.attrId == id }?.attrValue?.takeIf { v -> v.isNotEmpty() } ?: "-")
            })
        }
    }

    private fun isShowBase() = viewModel.isShowBaseAttrs().value?.state ?: false

    private fun fixNum() = response.count { it.isTitleDing }

    internal fun refreshTitleData() {
        titleFixAdapter.setNewData(listOf(firstTitle) + response.take(fixNum()))
        titleAdapter.setNewData(response.drop(fixNum()))
    }

    internal fun refreshListData() {
        listOf(fixedColumnAdapter, scrollableContentAdapter).forEach {
            it.isHeightOk = false
            it.listHeight.clear()
            it.changeFixedColumnCount(1 + fixNum())
            it.setList(currentList)
        }
    }

    /**
     * Called by each table half once its last row is measured: when both halves are measured,
     * every row takes the greater of its two heights, so the fixed and the scrolling cells line up.
     */
    fun saveItemWidth(recyclerView: RecyclerView) {
        val count = currentList.size
        if (fixedColumnAdapter.listHeight.size < count || scrollableContentAdapter.listHeight.size < count) return
        for (i in 0 until count) {
            val height = maxOf(fixedColumnAdapter.listHeight[i] ?: 0, scrollableContentAdapter.listHeight[i] ?: 0)
            listOf(binding.fixedColumn, binding.scrollableContent).forEach { rv ->
                rv.layoutManager?.findViewByPosition(i)?.apply {
                    layoutParams.height = height
                    requestLayout()
                }
            }
        }
        fixedColumnAdapter.isHeightOk = true
        scrollableContentAdapter.isHeightOk = true
    }

    private fun addProduct() {
        AddProductToCompareActivity.startAddProductToCompareActivity(
            response.mapNotNull { it.spuId },
            true,
            spuCompareId
        )
    }

    override fun changeDingState(index: Int, data: GetSpuCompareDeatilDetail) {
        // One product is pinned at a time; pinning another releases the first.
        val ding = !data.isTitleDing
        response.forEach { it.isTitleDing = false }
        data.isTitleDing = ding
        response = response.sortedWith(TitleDingDescendingComparator<GetSpuCompareDeatilDetail>())
        lifecycleScope.launch { refreshAfterDingChange() }
    }

    override fun del(index: Int, data: GetSpuCompareDeatilDetail) {
        MaterialConfirmationDialog.Builder(this)
            .setTitle("是否要删除此产品？")
            .setNegativeButton("取消") {}
            .setPositiveButton("确定") {
                updateViewModel.updateCompareRecord(
                    spuCompareId,
                    response.filter { it !== data }.mapNotNull { it.spuId?.toString() }
                )
            }
            .setCancelableOutside(true)
            .build()
            .showDialog(this)
    }

    override fun goToProductDetail(data: GetSpuCompareDeatilDetail) {
        ProductDetailActivity.startProductDetailActivity(spuId = data.spuId?.toLong())
    }

    override fun changeStateShowBase() {
        viewModel.isShowBaseAttrs().value = BooleanData(!isShowBase())
    }

    /**
     * Posted after the record changed (products added or removed): reload it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: UpdateProductCompareDetailEvent) {
        viewModel.getSpuCompareDeatil(spuCompareId)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
