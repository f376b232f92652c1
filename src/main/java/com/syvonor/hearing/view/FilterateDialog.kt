/*
 * Shows a bottom filter form whose option lists come from a condition-group request, and turns the
 * user's picks into a product search request. onCreateView inflates the binding and runs initView,
 * which wires the four adapters and the click handlers and then asks GetConditionGroupPresenter
 * for data. The presenter calls back into onGetFilterSpuListSuccess, which starts a background
 * coroutine that then fills the adapters on the main thread. Selection state lives in the adapters
 * themselves (currentPosition or selectPosition), and the OK handler reads it back to build the
 * request, so the adapters must exist before any click or data callback arrives.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.adapter.FilterateBrandsAdapter
import com.syvonor.hearing.adapter.FilterateCategoryAdapter
import com.syvonor.hearing.adapter.FilterateChargingModeAdapter
import com.syvonor.hearing.adapter.FilterateFunctionAdapter
import com.syvonor.hearing.presenter.GetConditionGroupPresenter
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.response.Brand
import com.syvonor.hearing.response.GetConditionGroupResponse
import com.syvonor.hearing.ui.home.fragment.products.FiltrateActivity
import com.syvonor.hearing.util.HttpStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogFiltrateBinding

/**
 * Bottom dialog for picking brand, function, charging mode, category and a price range. On OK it
 * builds a new request and passes it to mInterface if set, otherwise starts FiltrateActivity with
 * it. Recreated by the framework (rotation, process restore) it has only these defaults, so it
 * closes itself.
 */
class FilterateDialog(
    private val context: Context = Utils.getApp(),
    private var mKeyword: String? = null,
    var mRequest: GetFilterSpuListRequest? = null
) :
    DialogFragment(), GetConditionGroupPresenter.Callback {
    private lateinit var binding: DialogFiltrateBinding
    val TAG = "FilterateDialog"
    private var mGetConditionGroupPresenter: GetConditionGroupPresenter? = null
    /**
     * A decoration with no overrides, so it adds no offsets and draws nothing; the same instance
     * is added to both the function and charging-mode lists.
     */
    private val itemDecroration = object : RecyclerView.ItemDecoration() {}
    var mFilterateFunctionAdapter: FilterateFunctionAdapter? = null
    var mFilterateChargingModeAdapter: FilterateChargingModeAdapter? = null
    var mFilterateBrandsAdapter: FilterateBrandsAdapter? = null
    var mFilterateCategoryAdapter: FilterateCategoryAdapter? = null
    var mInterface: FilterateInterface? = null
    /**
     * Brand list from the last successful load. openBrands and the collapse branch of txExpend
     * hand it back to the brand adapter with isHide switched, and both do nothing while it is
     * still null.
     */
    var brandListTmp: List<Brand>? = null
    /**
     * When true, the brand group is hidden and a brand pick no longer counts toward the check on
     * OK that something was chosen.
     */
    var isBrandFrom = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the parameter. binding must be
        // assigned before initView, which touches it throughout, and initView ends with initData,
        // so a new load starts each time the view is created.
        binding = DialogFiltrateBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored copy has lost its request and mInterface, so it closes.
        if (savedInstanceState != null) dismiss()
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        DialogStyleUtils.setupBottomRoundDialog(
            dialog,
            cornerBgResId = R.drawable.dialog_bg49
        )
        return dialog
    }

    override fun onStart() {
        super.onStart()
    }


    private fun initView() {
        binding.edPriceStart.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_1200dp)
        binding.edPriceEnd.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_1200dp)
        // Only the price range is copied from a passed-in request into the form; its other fields
        // are not shown as selections.
        mRequest?.apply {
            startPrice?.toInt()?.apply {
                binding.edPriceStart.setText(this.toString())
            }
            endPrice?.toInt()?.apply {
                binding.edPriceEnd.setText(this.toString())
            }
        }
        if (isBrandFrom) binding.groupBrand.visibility = View.GONE
        binding.recyclerViewBrands.apply {
            // The constructor lambda calls openBrands, so the adapter itself can switch the brand
            // list to its expanded state.
            mFilterateBrandsAdapter = FilterateBrandsAdapter {
                openBrands()
            }
            // Single-choice toggle: tapping a new row selects it, and tapping the selected row
            // again sets -1, which differs from the null that Reset writes. The full refresh
            // redraws both the old and the new row.
            mFilterateBrandsAdapter!!.setOnItemClickListener { group, holder, position ->

                if (mFilterateBrandsAdapter!!.currentPosition == null || mFilterateBrandsAdapter!!.currentPosition != position) {
                    mFilterateBrandsAdapter!!.currentPosition = position
                } else mFilterateBrandsAdapter!!.currentPosition = -1

                mFilterateBrandsAdapter!!.notifyDataSetChanged()
            }
            adapter = mFilterateBrandsAdapter
        }

        binding.recyclerViewFunction.apply {
            addItemDecoration(itemDecroration)
            mFilterateFunctionAdapter = FilterateFunctionAdapter()
            // Multi-choice: each tap adds or removes its position in selectPosition, so taps on 0,
            // 2, 0 leave only 2 selected.
            mFilterateFunctionAdapter!!.setOnItemClickListener { group, holder, position ->

                if (mFilterateFunctionAdapter!!.selectPosition.contains(position)) {
                    mFilterateFunctionAdapter!!.selectPosition.remove(position)
                    mFilterateFunctionAdapter!!.notifyDataSetChanged()
                } else {
                    mFilterateFunctionAdapter!!.selectPosition.add(position)
                    mFilterateFunctionAdapter!!.notifyDataSetChanged()
                }
            }

            adapter = mFilterateFunctionAdapter
        }
        binding.recyclerViewChargingMode.apply {
            addItemDecoration(itemDecroration)
            mFilterateChargingModeAdapter = FilterateChargingModeAdapter()
            // Same single-choice toggle as the brand list, with -1 on a second tap of the same
            // row.
            mFilterateChargingModeAdapter!!.setOnItemClickListener { group, holder, position ->
                if (mFilterateChargingModeAdapter!!.currentPosition == null || mFilterateChargingModeAdapter!!.currentPosition != position) {
                    mFilterateChargingModeAdapter!!.currentPosition = position
                } else mFilterateChargingModeAdapter!!.currentPosition = -1

                mFilterateChargingModeAdapter!!.notifyDataSetChanged()
            }
            adapter = mFilterateChargingModeAdapter
        }
        binding.recyclerViewCategories.apply {
            mFilterateCategoryAdapter = FilterateCategoryAdapter()
            // Same single-choice toggle as the brand list.
            mFilterateCategoryAdapter!!.setOnItemClickListener { group, holder, position ->
                if (mFilterateCategoryAdapter!!.currentPosition == null || mFilterateCategoryAdapter!!.currentPosition != position) {
                    mFilterateCategoryAdapter!!.currentPosition = position
                } else mFilterateCategoryAdapter!!.currentPosition = -1

                mFilterateCategoryAdapter!!.notifyDataSetChanged()
            }
            adapter = mFilterateCategoryAdapter
        }
        initClick()
        initData()
    }

    private fun initData() {
        if (null == mGetConditionGroupPresenter) {
            mGetConditionGroupPresenter = GetConditionGroupPresenter()
            mGetConditionGroupPresenter!!.bindView(this)
        }
        mGetConditionGroupPresenter?.getConditionGroup()
    }

    private fun initClick() {
        binding.txBack.setOnGlobalSingleClickListener {
            dismiss()
        }
        binding.txExpend.setOnGlobalSingleClickListener {
            // The current label picks the branch. The expend text expands through openBrands; any
            // other text collapses, restoring the expend text and the down icon but hiding the
            // button, so only openBrands, started from the brand adapter, can show it again.
            if (binding.txExpend.text.toString() == context.getString(R.string.expend)) openBrands()
            else {
                binding.txExpend.also {
                    it.text = it.context.getString(R.string.expend)
                    it.visibility = View.GONE
                    AppCompatResources.getDrawable(context, R.drawable.ico_down)?.let { drawable ->
                        initEndDrawable(drawable)
                        binding.txExpend.setCompoundDrawables(null, null, drawable, null)
                    }
                }
                // isHide is set before setNewData so that the reloaded list is drawn in its
                // collapsed mode.
                brandListTmp?.let { list ->
                    mFilterateBrandsAdapter?.isHide = true
                    mFilterateBrandsAdapter?.setNewData(list)
                }
            }
        }
        // Clears every selection back to null and empties both price fields; the adapters keep
        // their loaded data.
        binding.btnReset.setOnGlobalSingleClickListener {
            mFilterateBrandsAdapter?.apply {
                currentPosition = null
                notifyDataSetChanged()
            }
            mFilterateFunctionAdapter?.apply {
                selectPosition.clear()
                notifyDataSetChanged()
            }
            mFilterateChargingModeAdapter?.apply {
                currentPosition = null
                notifyDataSetChanged()
            }
            mFilterateCategoryAdapter?.apply {
                currentPosition = null
                notifyDataSetChanged()
            }
            binding.edPriceStart.setText("")
            binding.edPriceEnd.setText("")
        }
        binding.btnOk.setOnGlobalSingleClickListener {
            val startPrice = binding.edPriceStart.text.toString()
            val endPrice = binding.edPriceEnd.text.toString()
            // A request is sent only when at least one condition is present; otherwise the dialog
            // stays open and a short toast is shown. A price field counts as soon as it has any
            // text, even text that later fails to parse, such as "12.5", and then the request goes
            // out with no price.
            if ((!isBrandFrom && mFilterateBrandsAdapter!!.getCurrentData() != null)
                || mFilterateChargingModeAdapter!!.getCurrentData() != null
                || mFilterateCategoryAdapter!!.getCurrentData() != null
                || startPrice.isNotEmpty() || endPrice.isNotEmpty()
                || mFilterateFunctionAdapter!!.selectPosition.isNotEmpty()
            ) {
                // A fresh request is built instead of editing mRequest. Only mKeyword carries
                // over, and each other field is set only when its picker has a value.
                val request = GetFilterSpuListRequest()
                request.keyword = mKeyword
                if (startPrice.isNotEmpty()) {
                    // Text that is not a whole number in Int range, e.g. "99999999999", is
                    // skipped.
                    startPrice.toIntOrNull()?.let { request.startPrice = it }
                }
                if (endPrice.isNotEmpty()) {
                    endPrice.toIntOrNull()?.let { request.endPrice = it }
                }
                if (mFilterateFunctionAdapter!!.selectPosition.isNotEmpty()) {
                    request.functions = mFilterateFunctionAdapter!!.getDataSelects()
                }
                val chargingMode = mFilterateChargingModeAdapter!!.getCurrentData()
                if (null != chargingMode) {
                    request.chargingMode = chargingMode
                }
                // The brand is read here even when isBrandFrom is true and its group is hidden.
                val brandId = mFilterateBrandsAdapter!!.getCurrentData()
                if (null != brandId) {
                    request.brandId = brandId
                }
                val categoryId = mFilterateCategoryAdapter!!.getCurrentData()
                if (null != categoryId) {
                    request.id = categoryId
                }
                // A listener set on mInterface receives the result; without one, FiltrateActivity
                // is started with the request under the key "GetFilterSpuListRequest".
                if (mInterface != null) {
                    mInterface?.onResult(request)
                } else {
                    ActivityUtils.startActivity(
                        bundleOf("GetFilterSpuListRequest" to request),
                        FiltrateActivity::class.java
                    )
                }
                dismiss()

            } else ToastUtils.showShort("请选择筛选条件")
        }
    }

    private fun openBrands() {
        binding.txExpend.also {
            it.text = it.context.getString(R.string.pack_up)
            it.visibility = View.VISIBLE
            // The drawable is resized first because setCompoundDrawables uses the bounds already
            // set on the drawable and does not size it itself.
            AppCompatResources.getDrawable(context, R.drawable.ico_up)?.let { drawable ->
                initEndDrawable(drawable)
                binding.txExpend.setCompoundDrawables(null, null, drawable, null)
            }
        }
        brandListTmp?.let { list ->
            mFilterateBrandsAdapter?.isHide = false
            mFilterateBrandsAdapter?.setNewData(list)
        }
    }

    // Scales the drawable so that its longer side is 10dp
    private fun initEndDrawable(drawable: Drawable) {
        val dp10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        val width: Int = drawable.intrinsicWidth
        val height: Int = drawable.intrinsicHeight
        // For a 24x16 px icon at density 3, dp10 is 30 and scale is 30 / 24 = 1.25, so the bounds
        // become 30x20, keeping the aspect ratio.
        val scale = dp10 / (if (width > height) width else height).toFloat()
        drawable.setBounds(0, 0, (width * scale).toInt(), (height * scale).toInt())
    }

    override fun onDestroy() {
        if (null != mGetConditionGroupPresenter) {
            // Pairs with bindView in initData. The presenter is only created there, so the null
            // check covers a dialog destroyed before its view was built.
            mGetConditionGroupPresenter!!.unBindView()
        }
        super.onDestroy()
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    override fun onGetFilterSpuListSuccess(data: GetConditionGroupResponse) {
        // Either of two HttpStatus codes counts as success. Any other code shows the server's
        // message and leaves the lists as they were.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        } else {
            // Launched in the fragment's lifecycleScope, so the fill is cancelled if the dialog is
            // destroyed first. The helper switches to Main itself before it touches any adapter.
            lifecycleScope.launch(Dispatchers.Default) {
                loadFilterSpuListSuccess(data,this@FilterateDialog)
            }
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
    }

}

/**
 * Hands the condition groups to the dialog's lists on the main thread. Brands start collapsed,
 * and brandListTmp keeps them for expanding and collapsing.
 */
private suspend fun loadFilterSpuListSuccess(data: GetConditionGroupResponse, dialog: FilterateDialog) =
    withContext(Dispatchers.Main) {
        // Each adapter is reached through a safe call, so a list whose adapter has not been
        // created yet simply stays empty.
        dialog.brandListTmp = data.data.brandList
        dialog.mFilterateBrandsAdapter?.setNewData(data.data.brandList)
        dialog.mFilterateFunctionAdapter?.setNewData(data.data.functions)
        dialog.mFilterateChargingModeAdapter?.setNewData(data.data.chargingMode)
        dialog.mFilterateCategoryAdapter?.setNewData(data.data.categories)
    }
