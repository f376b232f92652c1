/*
 * Shows recommended products for one recommendation record, split into tabs for both ears, the
 * left ear and the right ear, and lets the user pick products to compare. initData reads the ids
 * from the intent and requests the ear-1 list, then the ear-2 list. Each success callback stores
 * its list, and once both are stored the products common to both become the both-ears list and the
 * tab pager is built. The per-tab lists live in the view model, and changes to its LiveData drive
 * the selected count and the compare button. A compare tap checks for 2 to 10 distinct products,
 * saves a compare record and, on success, opens the compare detail screen; a CompleteCompareEvent
 * closes this screen.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.recommand

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.GetSpuRecommendPresenter
import com.syvonor.hearing.presenter.SaveCompareRecordPresenter
import com.syvonor.hearing.request.GetSpuRecommendRequest
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.response.GetSpuRecommendResponse
import com.syvonor.hearing.response.SaveCompareRecordResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareDetailActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.ViewPagerHelper
import com.syvonor.hearing.view.FilterateDialog
import com.syvonor.hearing.viewmodel.ProductsRecommandViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductsRecommandBinding

/**
 * Acts as the view for two presenters. GetSpuRecommendPresenter reports back through
 * onGetSpuRecommendSuccess and SaveCompareRecordPresenter through onSaveCompareRecordSuccess, and
 * both are unbound in onDestroy.
 */
class ProductsRecommandActivity : BaseNewActivity<ActivityProductsRecommandBinding>(), GetSpuRecommendPresenter.Callback,
    SaveCompareRecordPresenter.Callback {

    /**
     * Read from the intent extras in initData. It is converted to Int for both recommend requests
     * and sent as recommendDescId in each saved compare row, so it must parse as an integer.
     */
    private var recommendId: String? = null
    /**
     * Copied into each saved compare row, as an empty string when absent, and passed on to the
     * compare detail screen.
     */
    private var hearingArchivesId: String? = null
    /**
     * Stays null until the ear-1 response succeeds. showDoubleData treats null here, or in
     * rightDatas, as not loaded yet, so the pager is built only after both ears have answered.
     */
    private var leftDatas: List<GetSpuRecommendResponse>? = null
    private var rightDatas: List<GetSpuRecommendResponse>? = null
    /**
     * Products present in both ear lists, taken from leftDatas so they follow the left list's
     * order; null until both lists have loaded.
     */
    private var doubleDatas: List<GetSpuRecommendResponse>? = null
    private val viewModel: ProductsRecommandViewModel by viewModels()
    /**
     * fragmentList and tabTitles are cleared and refilled together in initFragmentList and must
     * stay index-aligned, because the navigator adapter reads tabTitles[index] for the page at the
     * same index.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * Created on the first compare tap, so it is still null in onDestroy if compare was never
     * tapped.
     */
    private var mSaveCompareRecordPresenter: SaveCompareRecordPresenter? = null

    override fun getViewBinding(): ActivityProductsRecommandBinding {
        return ActivityProductsRecommandBinding.inflate(layoutInflater)
    }

    /**
     * Registers with EventBus first so a CompleteCompareEvent can close the screen. The recommend
     * requests start in initData before the observers are added; a LiveData observer added after a
     * value is set still receives that latest value.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        EventBus.getDefault().register(this)
        binding.bar.rightView.visibility = View.GONE
        initData()
        initClick()
        addObserve()
    }

    /**
     * Flattens one tab's brand groups and keeps the items whose selectState is true; an empty or
     * fully unselected list gives an empty result.
     */
    private fun extractSelectedItems(list: List<Pair<String, List<GetSpuRecommendResponse>>>): List<GetSpuRecommendResponse> {
        return list.flatMap { pair -> pair.second.filter { it.selectState } }
    }

    /**
     * Recounts selections across all three tabs, counting a product selected in several tabs once
     * by spuId. Example: spuId 7 selected under both ears and under the left ear, plus spuId 9
     * under the right ear, gives a count of 2.
     */
    private fun updateSelectedCount() {
        val selectedDoubleEarItems = viewModel.doubleEarData.value?.let { extractSelectedItems(it) } ?: emptyList()
        val selectedLeftEarItems = viewModel.leftDataPairs.value?.let { extractSelectedItems(it) } ?: emptyList()
        val selectedRightEarItems = viewModel.rightDataPairs.value?.let { extractSelectedItems(it) } ?: emptyList()
        viewModel.selectCount = (selectedDoubleEarItems + selectedLeftEarItems + selectedRightEarItems)
            .distinctBy { it.spuId }
            .size
        changeSubButton(viewModel.selectCount)
    }

    private fun addObserve() {
        viewModel.doubleEarData.observe(this) {
            updateSelectedCount()
        }
        viewModel.leftDataPairs.observe(this) {
            updateSelectedCount()
        }
        viewModel.rightDataPairs.observe(this) {
            updateSelectedCount()
        }
    }

    private fun initClick() {
        // 初始化对比按钮的点击事件
        binding.txCompare.setOnGlobalSingleClickListener {
            // The save presenter must be bound here, before goToCompare runs, because goToCompare
            // calls it through !! without a null check.
            if (mSaveCompareRecordPresenter == null){
                mSaveCompareRecordPresenter = SaveCompareRecordPresenter().apply {
                    bindView(this@ProductsRecommandActivity)
                }
            }
            goToCompare()
        }
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                FilterateDialog(this@ProductsRecommandActivity).show(supportFragmentManager, "FilterateDialog")
            }

        })
    }

    /**
     * 跳转到对比页面
     */
    private fun goToCompare() {
        // 从ViewModel中获取各耳选中的产品
        val selectedDoubleEarItems = viewModel.doubleEarData.value?.let { extractSelectedItems(it) } ?: emptyList()
        val selectedLeftEarItems = viewModel.leftDataPairs.value?.let { extractSelectedItems(it) } ?: emptyList()
        val selectedRightEarItems = viewModel.rightDataPairs.value?.let { extractSelectedItems(it) } ?: emptyList()
        // 合并所有选中的数据，并根据 spuId 去重
        val allSelectedItems = (selectedDoubleEarItems + selectedLeftEarItems + selectedRightEarItems).distinctBy { it.spuId }
        // Uses the same distinct-by-spuId merge as updateSelectedCount, so these limits match the
        // number shown on the button. The button is disabled below 2, yet these checks still run
        // on every tap. Example: 11 distinct products shows the maximum-10 toast and sends
        // nothing.
        if (allSelectedItems.isEmpty()){
            showBottomToastShort("请选择要对比的产品")
            return
        }
        if (allSelectedItems.size < 2){
            showBottomToastShort("请至少选择2个产品进行对比")
            return
        }
        if (allSelectedItems.size > 10){
            showBottomToastShort("最多选择10个产品进行对比")
            return
        }
        val mUID = MMKV.defaultMMKV().getString("UID", "")
        val listOfSaveCompareList = mutableListOf<SaveCompareList>()
        // Builds one SaveCompareList row per distinct selected product. Every row carries the same
        // user, archive and recommend ids, and only modelId and spuId differ between rows.
        allSelectedItems.forEach { item ->
            listOfSaveCompareList.add(SaveCompareList(
                userId = mUID.toString(),
                modelId = item.modelId.toString(),
                spuId = item.spuId.toString(),
                hearingArchivesId = hearingArchivesId ?: "",
                recommendDescId = recommendId.toString()
            ))
        }

        Log.d(TAG,"hearingArchivesId:$hearingArchivesId recommendId:$recommendId 选中数量:${listOfSaveCompareList.size}")
        // Sends all rows in a single call; the result comes back through
        // onSaveCompareRecordSuccess.
        mSaveCompareRecordPresenter!!.saveCompareRecord(listOfSaveCompareList)
    }

    private fun initData() {
        //获取Intent中的Bundle对象
        val bundle = intent.extras
        // With no extras, no request is made and the tabs are never built.
        if (bundle != null) {
            // 从Bundle中获取数据,recommendId和hearingArchivesId
            recommendId = bundle.getString("recommendId")
            hearingArchivesId = bundle.getString("hearingArchivesId")
            // Defaults to false when the key is absent, which is the case when the screen is
            // started through startProductsRecommandActivity.
            from = bundle.getBoolean("from",false)
            mGetSpuRecommendPresenter = GetSpuRecommendPresenter().apply {
                bindView(this@ProductsRecommandActivity)
            }
            // The ear-1 request is issued first and the ear-2 request only after the first
            // withContext block returns. Because showDoubleData waits for both lists, the tabs
            // come out the same whichever response is stored last.
            lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    mGetSpuRecommendPresenter.getSpuRecommend(GetSpuRecommendRequest(1,recommendId!!.toInt()))
                }
                withContext(Dispatchers.Default) {
                    mGetSpuRecommendPresenter.getSpuRecommend(GetSpuRecommendRequest(2,recommendId!!.toInt()))
                }
            }
        }
    }

    /**
     * 根据选中数量改变按钮属性
     * @param count Int
     */
    @SuppressLint("SetTextI18n")
    private fun changeSubButton(count:Int){
        // The text shows the distinct selected count against the limit of 10; for example, 3 gives
        // "去对比(3/10)". The button is enabled, with the highlight colours, only at 2 or more,
        // matching the minimum checked in goToCompare.
        binding.txCompare.text = "去对比($count/10)"
        if (count < 2){
            binding.txCompare.isEnabled = false
            binding.txCompare.setBackgroundColor(getColor(R.color.color_ffF7F7F7))
            binding.txCompare.setTextColor(getColor(R.color.color_ffc7c3c3))
        }else{
            binding.txCompare.setBackgroundColor(getColor(R.color.color_ffff9840))
            binding.txCompare.setTextColor(getColor(R.color.white))
            binding.txCompare.isEnabled = true
        }
    }

    /**
     * Assigned in initData only when the intent has extras, and unbound in onDestroy.
     */
    private lateinit var mGetSpuRecommendPresenter: GetSpuRecommendPresenter
    override fun onGetSpuRecommendSuccess(
        data: BaseNewResponse<MutableList<GetSpuRecommendResponse>>,
        request: GetSpuRecommendRequest
    ) {
        // Either of the two HttpStatus codes counts as success. Any other code only toasts the
        // server message and leaves that ear's list null, so the tabs are not built.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Ear 1 fills the left list, and every other ear value is treated as the right list.
            if (request.recommendForEar == 1) {
                leftDatas = data.data
                // convertToPairList groups items by brandName and sorts the groups by name. Items
                // with a null brand are grouped under an empty name, which sorts first.
                viewModel.updateLeftEarData(convertToPairList(leftDatas!!))
            } else {
                rightDatas = data.data
                viewModel.updateRightEarData(convertToPairList(rightDatas!!))
            }
            // Called after each success, but it does nothing until the other ear's list has also
            // been stored.
            showDoubleData()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 将 List<GetSpuRecommendResponse> 按品牌分组并转换为 MutableList<Pair<String, List<GetSpuRecommendResponse>>>
     * @param list List<GetSpuRecommendResponse>
     * @return MutableList<Pair<String, List<GetSpuRecommendResponse>>>
     */
    private fun convertToPairList(list: List<GetSpuRecommendResponse>): MutableList<Pair<String, List<GetSpuRecommendResponse>>> {
        // 使用 groupBy 按照 brandName 将数据分组
        val groupedList = list.groupBy { it.brandName }

        // 将分组后的数据转换为 Pair<String, List<GetSpuRecommendResponse>>，并按品牌名排序
        return groupedList.map { (brandName, responses) ->
            (brandName ?: "") to responses
        }.sortedBy { it.first }.toMutableList()
    }

    /**
     * 取左耳和右耳推荐数据中共同的产品作为双耳数据，没有共同产品时为空数据
     */
    private fun mergeAndDistinctDatas() {
        // 提取 spuId 的集合
        val leftIds = leftDatas!!.map { it.spuId }.toSet()
        val rightIds = rightDatas!!.map { it.spuId }.toSet()

        // 查找交集
        val ids = leftIds.intersect(rightIds)
        doubleDatas = if (ids.isNotEmpty()) {
            leftDatas!!.filter { it.spuId in ids }
        } else {
            emptyList()
        }
        // Grouped by brand like the ear lists, so all three tabs share the same brand-sorted
        // shape. When the ears share no products, the both-ears data is an empty list, not null.
        viewModel.updateDoubleEarData(convertToPairList(doubleDatas!!))
    }

    private var from : Boolean = false

    /**
     * Both ear lists being non-null is the only trigger. The merge must run before initViewPager,
     * because initFragmentList checks doubleDatas to decide whether the both-ears tab exists.
     */
    private fun showDoubleData() {
        if (leftDatas != null && rightDatas != null) {
            // 两个数据都加载完成，合并和去重
            mergeAndDistinctDatas()
            // 初始化ViewPager
            initViewPager()
        }
    }

    /**
     * 初始化fragments,在initViewPager()中调用，每次初始化都需要清空构建tab的容器
     */
    private fun initFragmentList() {
        // Clearing first stops a rebuild from appending a second set of tabs after the previous
        // one.
        fragmentList.clear()
        tabTitles.clear()

        // 判断左耳和右耳是否有数据来
        val hasLeftData = leftDatas?.isNotEmpty() == true
        val hasRightData = rightDatas?.isNotEmpty() == true
        // Cases are checked from top to bottom, and the both-ears tab appears only when both ears
        // have data and share at least one product. Example: a left list with items and an empty
        // right list give a single left-ear tab; if neither ear has data, both lists stay empty
        // and the pager has no pages.
        when {
            // 双数据存在且大于0，左耳和右耳数据都存在
            doubleDatas != null && doubleDatas!!.isNotEmpty() && hasLeftData && hasRightData -> {
                fragmentList.add(DoubleEarFragment.newInstance(0)) // 双耳
                fragmentList.add(DoubleEarFragment.newInstance(1)) // 左耳
                fragmentList.add(DoubleEarFragment.newInstance(2)) // 右耳
                tabTitles.add("双耳")
                tabTitles.add("左耳")
                tabTitles.add("右耳")
            }
            // 双数据不存在或为空，左耳和右耳数据都存在
            hasLeftData && hasRightData -> {
                fragmentList.add(DoubleEarFragment.newInstance(1)) // 左耳
                fragmentList.add(DoubleEarFragment.newInstance(2)) // 右耳
                tabTitles.add("左耳")
                tabTitles.add("右耳")
            }
            // 只有左耳数据
            hasLeftData -> {
                fragmentList.add(DoubleEarFragment.newInstance(1)) // 左耳
                tabTitles.add("左耳")
            }
            // 只有右耳数据
            hasRightData -> {
                fragmentList.add(DoubleEarFragment.newInstance(2)) // 右耳
                tabTitles.add("右耳")
            }
        }
    }


    /**
     * Rebuilds the tab lists, then installs a new navigator and a new pager adapter, both built
     * over fragmentList and tabTitles.
     */
    private fun initViewPager() {
        initFragmentList()
        val commonNavigator = CommonNavigator(this).apply {
            setAdjustMode(true)
            isEnablePivotScroll = true
            scrollPivotX = 0.8f
            adapter = object : CommonNavigatorAdapter(){
                // The count follows fragmentList, so the number of titles always matches the
                // number of pager pages.
                override fun getCount(): Int {
                    return fragmentList.size
                }

                // The title layout is inflated without a parent. The first title gets no start
                // margin and every later one gets the normal_56dp margin; if tx's params are not
                // ConstraintLayout params, they are replaced with wrap-content ones carrying that
                // margin.
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val headView = LayoutInflater.from(context)
                        .inflate(R.layout.tab_business_info, null, false)
                    val img: ImageView = headView.findViewById(R.id.img)
                    val tx: TextView = headView.findViewById(R.id.tx)
                    tx.text = tabTitles[index]
                    tx.layoutParams.let {
                        if (it is ConstraintLayout.LayoutParams) {
                            it.marginStart = if (index == 0) {
                                0
                            } else {
                                resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_56dp)
                            }
                        } else {
                            tx.layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                marginStart = if (index == 0) {
                                    0
                                } else {
                                    resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_56dp)
                                }
                            }
                        }
                    }
                    return CommonPagerTitleView(context).apply {
                        // 加载自定义图层
                        setContentView(headView)

                        // 设置在切换时候的状态
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            // Selection shows only through the title's colour, its bold text and
                            // the img view becoming visible, because getIndicator returns null.
                            override fun onSelected(index: Int, totalCount: Int) {
                                tx.setTextColor(getColor(R.color.color_383838))
                                tx.setTypeface(null, Typeface.BOLD)
                                img.visibility = View.VISIBLE
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                tx.setTextColor(getColor(R.color.color_808080))
                                tx.setTypeface(null, Typeface.NORMAL)
                                img.visibility = View.GONE
                            }

                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean
                            ) {

                            }

                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean
                            ) {

                            }
                        }
                        // Tapping a title jumps straight to the page at the same index, without
                        // the scroll animation.
                        setOnGlobalSingleClickListener {
                            lifecycleScope.launch {
                                binding.viewPage.setCurrentItem(index, false)
                            }
                        }
                    }
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }

            }
        }
        binding.indicator.navigator = commonNavigator
        // The pager adapter gets the same fragmentList the navigator counts, so titles and pages
        // share indexes.
        binding.viewPage.adapter = FragmentStatePagerAdapter(this,fragmentList)
        binding.viewPage.isUserInputEnabled = true
        // Binding runs only after both the navigator and the pager adapter are in place.
        ViewPagerHelper.bind(binding.indicator, binding.viewPage)
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
            }
        })
    }

    companion object{
        /**
         * 启动ProductsRecommandActivity
         */
        fun startProductsRecommandActivity(recommendId:String,hearingArchivesId: String){
            // Passes only recommendId and hearingArchivesId; initData reads the "from" flag with a
            // false default.
            ActivityUtils.startActivity(bundleOf(
                "recommendId" to recommendId,
                "hearingArchivesId" to hearingArchivesId,
            ),ProductsRecommandActivity::class.java)
        }
    }

    /**
     * On success, opens the compare detail screen with the server's spuCompareId and the same
     * archive id. On failure, it shows the server message and stays on this screen.
     */
    override fun onSaveCompareRecordSuccess(data: BaseNewResponse<SaveCompareRecordResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ProductCompareDetailActivity.startProductCompareDetailActivity(data.data.spuCompareId, hearingArchivesId = hearingArchivesId)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Runs on the main thread when a CompleteCompareEvent is posted and closes this screen;
     * delivery depends on the registration made in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: CompleteCompareEvent) { finish() }

    /**
     * Undoes the presenter bindings and the EventBus registration made earlier. The save presenter
     * is null-checked because it exists only after a compare tap.
     */
    override fun onDestroy() {
        mGetSpuRecommendPresenter.unBindView()
        mSaveCompareRecordPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
