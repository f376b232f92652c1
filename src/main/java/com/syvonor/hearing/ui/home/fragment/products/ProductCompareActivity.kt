/*
 * Shows a user's candidate products and up to ten recently visited products in one list, lets them
 * pick up to ten for a comparison, and in a second mode lets them delete candidates. Resuming in
 * normal mode calls initData, whose two presenter callbacks each bump count, and showData builds
 * the sectioned list only once both have answered. Row taps go by isEdit either to
 * changeSelectState or to changeSelectDeleteState, which keep the counters, header counts and
 * selection lists in step. Deletion and save requests go through presenters bound on first use,
 * and their success callbacks update local lists, switch modes or open the comparison detail
 * screen.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.adapter.ProdectRecentlyVisitAdapter
import com.syvonor.hearing.adapter.ProdectRecentlyVisitInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.presenter.GetCompareListPresenter
import com.syvonor.hearing.presenter.GetRecentlyVisitPresenter
import com.syvonor.hearing.presenter.RemoveCompareListPresenter
import com.syvonor.hearing.presenter.RemoveVisitRecordPresenter
import com.syvonor.hearing.presenter.SaveCompareRecordPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.response.GetRecentlyVisitResponse
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.SaveCompareRecordResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductCompareBinding

/**
 * Acts as the callback for all five presenters, each bound to this activity when first created and
 * unbound in onDestroy; MainScope supplies the coroutine scope that initData launches on.
 */
class ProductCompareActivity : BaseNewActivity<ActivityProductCompareBinding>(), GetCompareListPresenter.Callback, GetRecentlyVisitPresenter.Callback, RemoveVisitRecordPresenter.Callback, RemoveCompareListPresenter.Callback, SaveCompareRecordPresenter.Callback, CoroutineScope by MainScope() {

    internal var mProdectRecentlyVisitAdapter: ProdectRecentlyVisitAdapter? = null
    internal var mGetRecentlyVisitPresenter: GetRecentlyVisitPresenter? = null
    internal var mGetCompareListPresenter: GetCompareListPresenter? = null
    private var mRemoveVisitRecordPresenter: RemoveVisitRecordPresenter? = null
    private var mRemoveCompareListPresenter: RemoveCompareListPresenter? = null
    private var mSaveCompareRecordPresenter: SaveCompareRecordPresenter? = null

    private var userId: String? = null

    /**
     * recenVisityList holds every recently visited product from the last successful load, and
     * compareList holds the candidates; showData builds the adapter rows from both.
     */
    private val recenVisityList = ArrayList<Product>()
    private val compareList = ArrayList<Product>()

    override fun getViewBinding(): ActivityProductCompareBinding {
        return ActivityProductCompareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        EventBus.getDefault().register(this)
        //设置圆角背景
        binding.txCompare.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_11dp)
        mProdectRecentlyVisitAdapter = ProdectRecentlyVisitAdapter()
        mProdectRecentlyVisitAdapter!!.mInterface = object : ProdectRecentlyVisitInterface {

            // The same row tap works differently by mode: when isEdit is true it toggles the
            // comparison pick, otherwise it toggles the deletion mark.
            override fun itemClick(position: Int) {
                val product = mProdectRecentlyVisitAdapter!!.getItem(position)
                if (isEdit) {
                    changeSelectState(product, mProdectRecentlyVisitAdapter!!, position)
                } else {
                    changeSelectDeleteState(product, mProdectRecentlyVisitAdapter!!, position)
                }
            }

            override fun itemJumpToDetailClick(position: Int) {
                mProdectRecentlyVisitAdapter!!.getItem(position).apply {
                    // modelId is converted with toInt only when present, so a missing modelId
                    // passes null to the detail screen.
                    ProductDetailActivity.startProductDetailActivity(modelId?.toInt())
                }
            }
        }
        // The cast relies on the layout manager already set on the RecyclerView and throws if it
        // is not a LinearLayoutManager.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        RecyclerViewUtil.addSpace(binding.recyclerView, layoutManager, dpToPx(this, 8))
        binding.recyclerView.adapter = mProdectRecentlyVisitAdapter
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Both lists reload on every resume in normal mode; in edit mode the list is left alone,
        // so pending deletion marks are kept.
        if (isEdit) {
            initData()
        }
    }

    /**
     * countSelect is the total picked for comparison, capped at 10; topNum and bottomNum split it
     * between candidates and recent visits. showData resets all three.
     */
    private var countSelect: Int = 0
    private var topNum: Int = 0
    private var bottomNum: Int = 0
    /**
     * Holds the row between deleteItem and the remove callbacks, which drop it from the local
     * lists when the request succeeds.
     */
    private var tmpDeleteData: Product? = null

    /**
     * Deletes one row at once, choosing the request by section: with 3 candidates, positions 1 to
     * 3 go to removeCompareList, and position 4 and above go to removeVisitRecord.
     */
    fun deleteItem(position: Int) {
        tmpDeleteData = mProdectRecentlyVisitAdapter!!.getItem(position)
        val list = listOf(tmpDeleteData!!.id.toString())
        if (position > compareList.size) {
            removeVisitRecord(list)
        } else {
            removeCompareList(list)
        }
    }

    /**
     * Ids, as strings, of candidates marked for deletion in edit mode; the confirmation dialog
     * sends this list as it stands.
     */
    private val mSelectDelList: ArrayList<String> = ArrayList()

    /**
     * true is the normal selection mode and false the deletion mode; the title bar's right button
     * switches between them.
     */
    internal var isEdit: Boolean = true
    /**
     * The id is toggled before isSelectDelete flips, so the current flag tells whether the row is
     * being unmarked; changeAllSelectState reads only list sizes, so calling it before the flip
     * gives the same result.
     */
    internal fun changeSelectDeleteState(product: Product, prodectRecentlyVisitAdapter: ProdectRecentlyVisitAdapter, position: Int) {
        if (product.isSelectDelete) {
            mSelectDelList.remove(product.id.toString())
        } else {
            mSelectDelList.add(product.id.toString())
        }
        changeAllSelectState()
        product.isSelectDelete = !product.isSelectDelete
        prodectRecentlyVisitAdapter.notifyItemChanged(position)
    }

    /**
     * Shows the checked icon when every candidate is marked, e.g. 3 of 3; with no candidates and
     * no marks, 0 equals 0, so the icon also shows checked.
     */
    private fun changeAllSelectState() {
        if (mSelectDelList.size == compareList.size) {
            val drawable = getEndDrawable(this, R.drawable.ico_right_rect_select, 16f)
            binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = getEndDrawable(this, R.drawable.ico_right_rect_unselect, 16f)
            binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
        }
    }

    internal fun changeSelectState(
        product: Product,
        prodectRecentlyVisitAdapter: ProdectRecentlyVisitAdapter,
        position: Int
    ) {
        // Blocks an eleventh pick but still lets an already picked product be unpicked at the
        // limit.
        if (countSelect >= 10 && !product.isSelect) {
            ToastUtils.showShort("仅支持选择10个产品进行对比")
            return
        }
        // The flag flips first because changeSelectNum reads the new state; if a duplicate is
        // refused, the flag is flipped back and the row is not redrawn.
        product.isSelect = !product.isSelect
        val accepted = changeSelectNum(position, product.isSelect)
        if (accepted) {
            prodectRecentlyVisitAdapter.notifyItemChanged(position)
            // The compare button is enabled only from two picks upward.
            changeCompareState(countSelect > 1)
        } else {
            product.isSelect = !product.isSelect
        }

    }

    private var count = 0
    /**
     * count tallies answers and is never reset. On the first load the sectioned list appears only
     * after both answers, although the recent-visit callback puts its flat list in the adapter
     * first. On later loads each answer rebuilds the list at once.
     */
    private fun initData() {
        // userId is read from MMKV once and then kept; a missing value falls back to the default
        // string passed here.
        if (userId == null) {
            userId = MMKV.defaultMMKV().getString("UID", "")
        }
        val baseRequest = BaseRequest(userId!!)
        // Both requests run on the IO dispatcher inside a main-scope coroutine, the compare-list
        // call only after the recent-visit block returns; each presenter is created and bound on
        // first use.
        launch {
            withContext(Dispatchers.IO) {
                // 查询用户最近访问
                if (mGetRecentlyVisitPresenter == null) {
                    mGetRecentlyVisitPresenter = GetRecentlyVisitPresenter()
                    mGetRecentlyVisitPresenter!!.bindView(this@ProductCompareActivity)
                }
                mGetRecentlyVisitPresenter?.getRecentlyVisit(baseRequest)
            }
            withContext(Dispatchers.IO) {
                if (mGetCompareListPresenter == null) {
                    mGetCompareListPresenter = GetCompareListPresenter()
                    mGetCompareListPresenter!!.bindView(this@ProductCompareActivity)
                }
                mGetCompareListPresenter?.getCompareList(baseRequest)
            }
        }

    }

    private fun initClick() {
        //标题栏点击事件
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            // Passes the current mode, so changePageState switches to the other one.
            override fun onRightClick(titleBar: TitleBar) {
                changePageState(isEdit)
            }
        })
        //全选点击事件
        binding.txAllSelect.setOnGlobalSingleClickListener {
            val adapter = mProdectRecentlyVisitAdapter!!
            val size = adapter.data.size
            // In edit mode the adapter holds the header plus candidates, so size - 1 is the
            // candidate count: with a header and 3 candidates, 3 marks means all are marked and a
            // tap clears them, while any other count marks them all.
            if (mSelectDelList.size == size - 1) {
                mSelectDelList.clear()
                adapter.data.forEach {
                    it.isSelectDelete = false
                }
            } else {
                mSelectDelList.clear()
                compareList.forEach {
                    mSelectDelList.add(it.id.toString())
                    it.isSelectDelete = true
                }
            }
            changeAllSelectState()
            adapter.notifyDataSetChanged()

        }
        //删除按钮
        binding.mbtnDel.setOnGlobalSingleClickListener {
            val size = mSelectDelList.size
            if (size == 0) {
                ToastUtils.showShort("请选择要删除的产品")
                return@setOnGlobalSingleClickListener
            }
            // The title uses the singular wording only when exactly one product is marked.
            showDialog(this, mSelectDelList.size == 1)
        }
        //添加对比按钮
        binding.txAdd.setOnGlobalSingleClickListener {
            // Sends the model ids of the current candidates, with 0 for a missing one, to the add
            // screen.
            AddProductToCompareActivity.startAddProductToCompareActivity(compareList.map { it.modelId?.toInt() ?: 0 }, false)
        }
        //生成对比按钮
        binding.txCompare.setOnGlobalSingleClickListener {
            if (mSaveCompareRecordPresenter == null) {
                mSaveCompareRecordPresenter = SaveCompareRecordPresenter()
                mSaveCompareRecordPresenter!!.bindView(this)
            }
            // Builds one record per picked product, in pick order, using the userId that initData
            // loaded.
            val list = arrayListOf<SaveCompareList>()
            mSelectCompareList.forEach {
                val spuId = it.spuId.toString()
                val modelId = it.modelId.toString()
                list.add(SaveCompareList(userId!!, modelId, spuId))
            }
            mSaveCompareRecordPresenter!!.saveCompareRecord(list)
        }
    }

    /**
     * Confirming deletes every marked candidate in a single request; the negative button leaves
     * the marks in place.
     */
    private fun showDialog(context: Context, isOne: Boolean) {
        val dialog = MaterialConfirmationDialog.Builder(context)
            .setTitle("是否要删除${if (isOne) "此" else "这些"}产品？")
            .setNegativeButton("取消") {}
            .setPositiveButton("确定") {
                removeCompareList(mSelectDelList)
            }
            .setCancelableOutside(true)
            .build()
        dialog.showDialog(context)
    }

    /**
     * 移除产品对比
     */
    fun removeCompareList(list: List<String>) {
        // Shared by single-row deletion and the batch dialog; onRemoveCompareListSuccess tells
        // them apart by isEdit.
        if (mRemoveCompareListPresenter == null) {
            mRemoveCompareListPresenter = RemoveCompareListPresenter()
            mRemoveCompareListPresenter!!.bindView(this)
        }
        mRemoveCompareListPresenter!!.removeCompareList(list)
    }

    /**
     * 移除最近访问记录
     */
    private fun removeVisitRecord(list: List<String>) {
        if (mRemoveVisitRecordPresenter == null) {
            mRemoveVisitRecordPresenter = RemoveVisitRecordPresenter()
            mRemoveVisitRecordPresenter!!.bindView(this)
        }
        mRemoveVisitRecordPresenter!!.removeVisitRecord(list)
    }

    private val mSelectCompareList = arrayListOf<Product>()
    /**
     * The argument is the mode being left: true enters edit mode and shows only the candidate
     * header and candidates, while false returns to normal mode and rebuilds the full list through
     * showData.
     */
    private fun changePageState(isEdit: Boolean) {
        if (isEdit) {
            this.isEdit = false
            binding.bar.setRightTitle(getString(R.string.complete))
            if (mProdectRecentlyVisitAdapter != null) {
                val list = ArrayList<Product>()
                list.add(
                    Product(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        "备选产品",
                        0,
                        compareList.size,
                        false
                    )
                )
                list.addAll(compareList)
                mProdectRecentlyVisitAdapter!!.setNewData(list)
                mProdectRecentlyVisitAdapter!!.notifyDataSetChanged()
                // Comparison picks are cleared on entering edit mode; on the way back, showData
                // resets the matching counters, so flags and counters agree again.
                compareList.forEach {
                     it.isSelect = false
                }
                recenVisityList.forEach {
                    it.isSelect = false
                }
            }
        } else {
            this.isEdit = true
            binding.bar.setRightTitle(getString(R.string.edit))
            if (mProdectRecentlyVisitAdapter != null) {
                // showData does nothing until both loads have answered at least once.
                showData()
                compareList.forEach {
                    it.isSelectDelete = false
                }
                mSelectDelList.clear()
            }
        }
        // Visibility follows the new mode: the delete controls show only in edit mode, and the add
        // and compare controls only in normal mode.
        mProdectRecentlyVisitAdapter?.changeEdit(this.isEdit)
        binding.txAllSelect.visibility = if (this.isEdit) View.GONE else View.VISIBLE
        binding.mbtnDel.visibility = if (this.isEdit) View.GONE else View.VISIBLE
        binding.txAdd.visibility = if (this.isEdit) View.VISIBLE else View.GONE
        binding.txCompare.visibility = if (this.isEdit) View.VISIBLE else View.GONE
    }

    /**
     * When enabled it shows the pick count out of 10, e.g. 开始对比（3/10） for three picks; when
     * disabled it shows the at-least-two prompt in grey.
     */
    private fun changeCompareState(enabled: Boolean) {
        binding.txCompare.isEnabled = enabled
        if (enabled) {
            "开始对比（$countSelect/10）".also { binding.txCompare.text = it }
            binding.txCompare.setTextColor(getColor(R.color.white))
            binding.txCompare.setBackgroundColor(getColor(R.color.color_ffff9840))
        } else {
            getString(R.string.please_select_at_least_two_products).also {
                binding.txCompare.text = it
            }
            binding.txCompare.setTextColor(getColor(R.color.color_ffc7c3c3))
            binding.txCompare.setBackgroundColor(getColor(R.color.color_ffF7F7F7))
        }
    }

    override fun onGetRecentlyVisitSuccess(response: GetRecentlyVisitResponse) {
        // Either OK status code counts as success.
        if (response.code == HttpStatus.HTTP_STATUS_OK.getCode() || response.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            recenVisityList.clear()
            // data is a list of maps whose values are product lists; all values are flattened into
            // one list in iteration order.
            response.data?.forEach {
                it.forEach { mutableEntry ->
                    mutableEntry.value.let {
                        recenVisityList.addAll(it)
                    }
                }
            }
            mProdectRecentlyVisitAdapter?.setNewData(recenVisityList)
            count++
            showData()

        } else {
            // A failed load still counts toward the two answers, so showData can render with the
            // other list.
            ToastUtils.showShort(response.msg)
            count++
            showData()
        }
    }

    override fun onGetCompareListSuccess(response: BaseNewResponse<List<Product>>) {
        if (response.code == HttpStatus.HTTP_STATUS_OK.getCode() || response.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            compareList.clear()
            compareList.addAll(response.data!!)
        } else {
            // On failure compareList keeps its previous contents.
            ToastUtils.showShort(response.msg)
        }
        count++
        showData()
    }

    private fun showData() {
        // Rows are laid out as: 0 is the candidate header, 1 to n are candidates, n+1 is the
        // recent header, then at most 10 recent items. With n = 3 and 15 visits, that makes 15
        // rows with the recent header at 4. Rebuilding drops all picks, so the counters and
        // mSelectCompareList are reset first.
        if (count >= 2) {
            countSelect = 0
            topNum = 0
            bottomNum = 0
            mSelectCompareList.clear()
            changeCompareState(false)
            val list = ArrayList<Product>()
            list.add(
                Product(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true,
                    "备选产品",
                    0,
                    compareList.size,
                    false
                )
            )
            list.addAll(compareList)
            // Only the first ten recent visits are offered.
            val prodectRecentlyVisitTopData = recenVisityList.take(10)
            list.add(
                Product(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true,
                    "最近浏览",
                    0,
                    prodectRecentlyVisitTopData.size,
                    false
                )
            )
            list.addAll(prodectRecentlyVisitTopData)
            mProdectRecentlyVisitAdapter?.setNewData(list)
        }
    }

    /**
     * A position above compareList.size is in the recent section, anything else in the candidate
     * section. Each pick updates countSelect, the section count and the num of that section's
     * header row, at compareList.size + 1 or at 0.
     */
    private fun changeSelectNum(position: Int, select: Boolean): Boolean {
        if (position > compareList.size) {
            mProdectRecentlyVisitAdapter?.let {
                val item = it.getItem(position)
                if (select) {
                    // forEach is inline, so return false leaves changeSelectNum itself: a product
                    // whose spuId matches any picked product is refused, whichever section holds
                    // that product.
                    mSelectCompareList.forEach {
                        if (it.spuId == item.spuId) {
                            ToastUtils.showShort("该产品已在备选产品中被选中")
                            return false
                        }
                    }
                    countSelect++
                    bottomNum++
                    mSelectCompareList.add(item)
                } else {
                    bottomNum--
                    countSelect--
                    mSelectCompareList.remove(item)
                }
                // With 3 candidates the recent header sits at position 4, so its num shows how
                // many recent items are picked.
                it.getItem(compareList.size + 1).let {
                    it.num = bottomNum
                }
                it.notifyItemChanged(compareList.size + 1)
            }
        } else {
            mProdectRecentlyVisitAdapter?.let {
                val item = it.getItem(position)
                if (select) {
                    mSelectCompareList.forEach {
                        if (it.spuId == item.spuId) {
                            ToastUtils.showShort("该产品已在最近浏览中被选中")
                            return false
                        }
                    }
                    countSelect++
                    topNum++
                    mSelectCompareList.add(item)
                } else {
                    topNum--
                    countSelect--
                    mSelectCompareList.remove(item)
                }
                it.getItem(0).let {
                    it.num = topNum
                }
                it.notifyItemChanged(0)
            }
        }
        return true

    }

    /**
     * In edit mode, success ends edit mode and rebuilds the full list; in normal mode, it drops
     * only the single row that deleteItem stored.
     */
    override fun onRemoveVisitRecordSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            if (!isEdit) {
                isEdit = true
                // isEdit is already true here, so changePageState(false) takes its normal-mode
                // branch and calls showData.
                changePageState(false)
            } else {
                val deletedItem = tmpDeleteData!!
                recenVisityList.remove(deletedItem)
                mProdectRecentlyVisitAdapter!!.data.remove(deletedItem)
                mProdectRecentlyVisitAdapter!!.notifyDataSetChanged()
                tmpDeleteData = null
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * In normal mode this answers a single-row deletion; in edit mode it answers a batch from the
     * dialog.
     */
    override fun onRemoveCompareListSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            if (isEdit) {
                val deletedItem = tmpDeleteData!!
                compareList.remove(deletedItem)
                mProdectRecentlyVisitAdapter!!.data.remove(deletedItem)
                tmpDeleteData = null
            } else {
                // This must run before mSelectDelList is cleared, because it filters by those ids.
                // changePageState(true) then rebuilds the edit list from the pruned compareList
                // and keeps edit mode, since isEdit is already false.
                compareList.removeAll {
                    mSelectDelList.contains(it.id.toString())
                }
                changePageState(true)
                mSelectDelList.clear()
                changeAllSelectState()
            }
            mProdectRecentlyVisitAdapter!!.notifyDataSetChanged()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onSaveCompareRecordSuccess(data: BaseNewResponse<SaveCompareRecordResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Opens the comparison detail screen with the id from the response; this screen stays
            // open until a CompleteCompareEvent arrives.
            bundleOf("spuCompareId" to data.data.spuCompareId).apply {
                ActivityUtils.startActivity(this, ProductCompareDetailActivity::class.java)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Any CompleteCompareEvent posted on the default bus closes this screen, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivity(event: CompleteCompareEvent) {
        this@ProductCompareActivity.finish()
    }

    /**
     * Unbinds each presenter that was created and unregisters from the bus, matching the
     * registration in initView.
     */
    override fun onDestroy() {
        mGetRecentlyVisitPresenter?.unBindView()
        mGetCompareListPresenter?.unBindView()
        mRemoveVisitRecordPresenter?.unBindView()
        mRemoveCompareListPresenter?.unBindView()
        mSaveCompareRecordPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
