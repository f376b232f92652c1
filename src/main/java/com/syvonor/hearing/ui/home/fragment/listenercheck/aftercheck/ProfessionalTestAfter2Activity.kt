/*
 * Collects the answers on the second page of a hearing-check questionnaire: whether the user has
 * favourite brands, picked in a multi-select dialog fed by a view model, and whether a price range
 * is set, typed in or picked from a two-column list. Pressing Next copies these answers, the
 * archive id and the stored UID into the AddQuestionnaireRequest taken from the intent extras,
 * then submits it. A successful submit chains a product recommendation request, and a successful
 * recommendation opens the recommendation screen. A tip view stays visible while the two requests
 * run. The presenters are created lazily with this activity as their callback and are unbound in
 * onDestroy.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.event.ReRecommandProducts
import com.syvonor.hearing.presenter.AddQuestionnairePresenter
import com.syvonor.hearing.presenter.AddSpuRecommendPresenter
import com.syvonor.hearing.presenter.GetBrandsPresenter
import com.syvonor.hearing.request.AddQuestionnaireRequest
import com.syvonor.hearing.request.AddSpuRecommendRequest
import com.syvonor.hearing.response.AddSpuRecommendResponse
import com.syvonor.hearing.response.Brand
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.recommand.ProductsRecommandActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MutliSelectDialog
import com.syvonor.hearing.view.SelectSingleListDialog
import com.syvonor.hearing.viewmodel.HearGroupPostDetailViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestAfter2Binding
import uni.UNIBC9BF5E.databinding.LayoutBtnDel2Binding

/**
 * Implements the three presenter callbacks so that each presenter reports its network results back
 * to this screen.
 */
class ProfessionalTestAfter2Activity :
    ProfessionalTestAfter1ParentActivity<ActivityProfessionalTestAfter2Binding>(),
    GetBrandsPresenter.Callback, AddQuestionnairePresenter.Callback,
    AddSpuRecommendPresenter.Callback {
    companion object {
        /**
         * The extras keys must match the ones read in initData; the request is read back there
         * with getSerializable.
         */
        fun startProfessionalTestAfter2Activity(
            hearingArchivesId: String,
            addQuestionnaireRequest: AddQuestionnaireRequest
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "hearingArchivesId" to hearingArchivesId,
                    "AddQuestionnaireRequest" to addQuestionnaireRequest
                ), ProfessionalTestAfter2Activity::class.java
            )
        }
    }

    /**
     * 3，是否设置价格区间
     * 1：是 2：否
     */
    private var mIsPriceRangeSet: Int? = null

    /**
     * 2，是否有喜爱的品牌
     * 1：是 2：否
     */
    private var mHasFavoriteBrand: Int? = null
    private var mSelectSingleListDialog: SelectSingleListDialog? = null
    /**
     * Mirrors the start price field through its TextWatcher; holds null when the field is empty or
     * not a valid Int.
     */
    private var mMinPrice: Int? = null
    private var mMaxPrice: Int? = null
    private var mFavoriteBrands: String? = null
    /**
     * Holds the chosen brands. It feeds the delete buttons in linear1, the preselection in the
     * brand dialog and the comma-joined favoriteBrands sent on submit.
     */
    private val selectBrands = mutableListOf<Brand>()
    private val model: HearGroupPostDetailViewModel by viewModels()

    //所有品牌名
    private var allBrands: List<String>? = null
    /**
     * Parsed with toInt for both requests, so it must hold digits; a null id is sent as null.
     */
    private var hearingArchivesId: String? = null
    private var mGetBrandsPresenter: GetBrandsPresenter? = null
    private var mAddQuestionnairePresenter: AddQuestionnairePresenter? = null
    /**
     * Assigned in initData, which initView runs before any click listener can fire.
     */
    private lateinit var mAddQuestionnaireRequest: AddQuestionnaireRequest
    private var mAddSpuRecommendPresenter: AddSpuRecommendPresenter? = null

    override fun getViewBinding(): ActivityProfessionalTestAfter2Binding =
        ActivityProfessionalTestAfter2Binding.inflate(layoutInflater)

    /**
     * Styles the title, loads the extras, wires the clicks and then attaches the two price
     * watchers.
     */
    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(binding!!.bar)
        binding!!.bar.titleView.let {

            it.typeface = getTypeface(500)
            it.textSize = 21f
        }
        initData()
        initClick()
        // These watchers also fire when showPriceDialog calls setText, so typed and picked prices
        // end up in the same fields.
        binding!!.edPriceStart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isNotEmpty()) {
                        // toIntOrNull turns input such as "12a", or a number outside the Int
                        // range, into null rather than throwing.
                        mMinPrice = s.toString().toIntOrNull()
                    } else {
                        mMinPrice = null
                    }
                } ?: kotlin.run {
                    mMinPrice = null
                }
            }
        })
        binding!!.edPriceEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isNotEmpty()) {
                        mMaxPrice = s.toString().toIntOrNull()
                    } else {
                        mMaxPrice = null
                    }
                } ?: kotlin.run {
                    mMaxPrice = null
                }
            }
        })
    }

    private fun initData() {
        // Both the extras bundle and the serialized request are required here; either one missing
        // throws.
        intent.extras!!.apply {
            hearingArchivesId = getString("hearingArchivesId")
            mAddQuestionnaireRequest = getSerializable("AddQuestionnaireRequest")!!.let {
                it as AddQuestionnaireRequest
            }
        }
    }

    private fun initClick() {
        binding!!.mbtnNext.setOnGlobalSingleClickListener {
            // Only the two radio answers are mandatory; the brands and prices may stay empty or
            // null.
            if (mHasFavoriteBrand == null || mIsPriceRangeSet == null) {
                ToastUtils.showShort("请填写所有问卷")
                return@setOnGlobalSingleClickListener
            }
            // The tip stays visible until one of the response callbacks hides it.
            showAIDialog()
            if (mAddQuestionnairePresenter == null) {
                mAddQuestionnairePresenter = AddQuestionnairePresenter()
                mAddQuestionnairePresenter!!.bindView(this)
            }
            mAddQuestionnaireRequest.apply {
                this.audiogramId = hearingArchivesId?.toInt()
                // Brand ids 3 and 7 become "3,7"; an empty selection becomes an empty string.
                this.favoriteBrands = selectBrands.map {
                    it.brandId
                }.joinToString(",")
                this.isPriceRangeSet = mIsPriceRangeSet
                this.hasFavoriteBrand = mHasFavoriteBrand
                this.minPrice = mMinPrice
                this.maxPrice = mMaxPrice
                // The UID stored in MMKV must be numeric for toInt to succeed.
                this.userId = MMKV.defaultMMKV().getString("UID", "")!!.toInt()
            }
            mAddQuestionnairePresenter!!.addQuestionnaire(mAddQuestionnaireRequest)
        }
        binding!!.linear1.setOnGlobalSingleClickListener {
            // If the brand data is already loaded, the dialog opens at once; otherwise this
            // observes the data and then fetches it.
            model.mGetConditionGroupData.value?.let {
                showDialog()
            } ?: kotlin.run {
                // Clearing old observers first means repeated clicks before the data arrives do
                // not each open another dialog.
                model.mGetConditionGroupData.removeObservers(this)
                model.mGetConditionGroupData.observe(this) {
                    showDialog()
                }
                model.getConditionGroup()
            }
        }
        binding!!.imgMore2Click.setOnGlobalSingleClickListener {
            showPriceDialog()
        }
        // Answering yes reveals the brand area and anchors txT2 below linear1; answering no
        // records 2 and empties the brand list and its buttons.
        binding!!.radiioGroup1.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding!!.rbtn11.id) {
                mHasFavoriteBrand = 1
                binding!!.group11.visibility = View.INVISIBLE
                binding!!.group12.visibility = View.VISIBLE
                (binding!!.txT2.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    binding!!.linear1.id
            } else {
                mHasFavoriteBrand = 2
                selectBrands.clear()
                showSelectBrands()
            }
        }

        // Answering yes shows the price inputs and anchors txTip2 below linear1 when brands were
        // answered yes, or below radiioGroup1 otherwise.
        binding!!.radiioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding!!.rbtn31.id) {
                mIsPriceRangeSet = 1
                binding!!.group13.visibility = View.GONE
                binding!!.group14.visibility = View.VISIBLE
                (binding!!.txTip2.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    if (mHasFavoriteBrand == 1) binding!!.linear1.id else binding!!.radiioGroup1.id
            } else {
                mIsPriceRangeSet = 2
            }
        }
        // The left button closes the screen directly; the right button goes through
        // showExitDialog.
        binding!!.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showExitDialog()
            }
        })
    }

    /**
     * value1 holds the placeholder, 1000 and 5000 to 45000 in steps of 5000, 11 entries in all.
     * value2 holds the placeholder, 5000 to 45000 and 50000, also 11 entries.
     */
    private fun showPriceDialog() {
        val value1 = mutableListOf("可输入")
        val value2 = mutableListOf("可输入")
        value1.add("1000")
        for (i in 5000..45000 step 5000) {
            value1.add(i.toString())
            value2.add(i.toString())
        }
        value2.add(50000.toString())
        println("列表1（到45000）：$value1")
        println("列表2（到50000）：$value2")

        SelectSingleListDialog(this, value1, value2) { v1, v2 ->
            val startPrice = if ("可输入" == v1) null else v1.toInt()
            val endPrice = if ("可输入" == v2 || v2 == null) null else v2.toInt()
            binding!!.edPriceStart.setText(startPrice?.toString() ?: "")
            binding!!.edPriceEnd.setText(endPrice?.toString() ?: "")
        }.apply {
            show()
        }

    }

    /**
     * Needs mGetConditionGroupData to hold a non-null brandList. The current selectBrands list is
     * passed in as the preselection.
     */
    fun showDialog() {

        MutliSelectDialog.Builder(this).setItems(model.mGetConditionGroupData.value!!.brandList!!, selectBrands)
            .setCancelableOutside(true).setCancelable(true).setOnResult { selectedItems ->
                if (selectedItems.isEmpty()) {
                    ToastUtils.showShort("未选择任何选项")
                } else {
                    selectBrands.clear()
                    selectBrands.addAll(selectedItems)
                    showSelectBrands()
                }
            }.build().showDialog(this)
    }

    /**
     * Rebuilds every brand button from scratch, tagging each one with its position in
     * selectBrands.
     */
    private fun showSelectBrands() {
        binding!!.linear1.removeAllViews()

        selectBrands.forEachIndexed { index, brand ->
            val itemBinding = LayoutBtnDel2Binding.inflate(layoutInflater)
            itemBinding.aBtn.text = brand.name
            binding!!.linear1.addView(itemBinding.root)
            itemBinding.aBtn.setTag(R.id.index, index)
            itemBinding.aBtn.setOnClickListener {
                // The index is read from the tag at click time, so it matches the list as it stood
                // when the buttons were last built.
                val index = it.getTag(R.id.index) as Int
                selectBrands.removeAt(index)
                // Rebuild so the remaining buttons get up-to-date index tags
                showSelectBrands()
            }
        }
    }

    /**
     * conTip acts as the waiting tip shown during the submit and recommendation requests.
     */
    private fun showAIDialog() {
        binding!!.conTip.visibility = View.VISIBLE
    }

    private fun dismissAiDialog() {
        binding!!.conTip.visibility = View.GONE
    }

    /**
     * Stores the brand names and opens the brand dialog.
     */
    override fun gonGetBrands(data: List<String>) {
        allBrands = data
        showDialog()
    }

    override fun onAddQuestionnaireSuccess(data: BaseResponse) {
        // Either of the two OK codes counts as success; any other code shows the server message,
        // hides the tip and ends the chain.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
            dismissAiDialog()
            return
        }
        if (mAddSpuRecommendPresenter == null) {
            mAddSpuRecommendPresenter = AddSpuRecommendPresenter()
            mAddSpuRecommendPresenter!!.bindView(this)
        }
        // The recommendation request reuses the same archive id and UID as the questionnaire.
        mAddSpuRecommendPresenter!!.addSpuRecommend(
            AddSpuRecommendRequest(
                hearingArchivesId = hearingArchivesId?.toInt(),
                userId = MMKV.defaultMMKV().getString("UID", "")?.toInt()
            )
        )
    }

    override fun onAddSpuRecommendSuccess(data: BaseNewResponse<AddSpuRecommendResponse>) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        } else {
            // Passes the recommendId as a string and the archive id, or an empty string when the
            // id is null.
            ProductsRecommandActivity.startProductsRecommandActivity(
                data.data.recommendId!!.toString(),hearingArchivesId?:""
            )
        }
        // Runs on both branches, so the tip is hidden whatever the recommendation result.
        dismissAiDialog()
    }

    /**
     * Delivered on the main thread; closes this screen once the comparison flow completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: CompleteCompareEvent) {
        Log.d(TAG, "CompleteCompareEvent finish")
        finish()
    }

    /**
     * Closes this screen when products are recommended again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close2(event: ReRecommandProducts) {
        Log.d(TAG, "CompleteCompareEvent finish")
        finish()
    }

    /**
     * Detaches each presenter that was created so that none calls back into the destroyed
     * activity.
     */
    override fun onDestroy() {
        mGetBrandsPresenter?.unBindView()
        mAddQuestionnairePresenter?.unBindView()
        mAddSpuRecommendPresenter?.unBindView()
        super.onDestroy()
    }
}
