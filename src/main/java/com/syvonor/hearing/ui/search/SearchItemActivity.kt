/*
 * Shows a search screen for one category chosen by the integer "queryType" extra (1 to 5), with a
 * per-category history of search terms stored in MMKV as JSON and results from SearchPresenter
 * shown in five sections. onCreate reads the extra and the stored history, wires up the views and
 * click handlers, and binds this activity to the presenter. A search from the keyboard action or
 * the search button saves a new term and sends a SearchRequest; onSearchSuccess then replaces the
 * history panel with the result lists. historyBeans is shared by the history adapter, its click
 * handler and the delete button, and is kept newest-first in memory but stored oldest-first.
 */
package com.syvonor.hearing.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.DetailArticlesAdapter
import com.syvonor.hearing.adapter.DetailBrandsAdapter
import com.syvonor.hearing.adapter.DetailSeriesAdapter
import com.syvonor.hearing.adapter.DetailSpuInfoVosAdapter
import com.syvonor.hearing.adapter.DetailStoreAdapter
import com.syvonor.hearing.adapter.SearchHistoryAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.SearchPresenter
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.HistoryAndLocationBean
import com.syvonor.hearing.response.SearchResponse
import com.syvonor.hearing.ui.home.fragment.BannerDetailActivity
import com.syvonor.hearing.ui.home.fragment.products.ProductBrandsDetailActivity
import com.syvonor.hearing.ui.home.fragment.products.ProductDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySearchItemBinding

class SearchItemActivity: BaseActivity(), SearchPresenter.Callback {
    private lateinit var binding: ActivitySearchItemBinding

    private val searchPresenter = SearchPresenter()
    private val adapter = SearchHistoryAdapter()
    private val detailStoreAdapter = DetailStoreAdapter(this)
    private val detailArticlesAdapter = DetailArticlesAdapter(this)
    private val detailBrandsAdapter = DetailBrandsAdapter(this)
    private val detailSeriesAdapter = DetailSeriesAdapter(this)
    private val detailSpuInfoVosAdapter = DetailSpuInfoVosAdapter(this)

    /**
     * Replaced by the parsed list in initData and then handed to the history adapter, so the
     * adapter and this field point to the same list; adding or clearing here followed by
     * setNewData keeps them in step.
     */
    private var historyBeans : MutableList<HistoryAndLocationBean> = arrayListOf()
    private val newBeans : MutableList<HistoryAndLocationBean> = arrayListOf()

    /**
     * Defaults to 1 when no extra is passed; it picks the hint text, the MMKV key for the history
     * and the type sent in SearchRequest.
     */
    private var queryType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
        initRecyclerViewClick()

        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initRecyclerViewClick() {

        // A storeType of 1 opens the certified store page with the numeric id as a string; any
        // other type opens the ordinary page keyed by poiId.
        detailStoreAdapter.setOnItemClickListener { _, _, position ->
            val item = detailStoreAdapter.getItem(position)
            if(item.storeType == 1){
                ActivityUtils.startActivity(bundleOf("storeId" to item.id.toString()),StoreDetailCertifiedActivity::class.java)
            }else{
                ActivityUtils.startActivity(bundleOf("storeId" to item.poiId),StoreDetailActivity::class.java)
            }
        }

        detailSeriesAdapter.setOnItemClickListener { _, _, position ->
            val item = detailSeriesAdapter.getItem(position)
            ProductBrandsDetailActivity.startProductBrandsDetailActivity(item.brandId.toString(),item.seriesId.toString())
        }

        detailSpuInfoVosAdapter.setOnItemClickListener { _, _, position ->
            val item = detailSpuInfoVosAdapter.getItem(position)
            ProductDetailActivity.startProductDetailActivity(item.modelId,item.id.toLong())
        }

        detailBrandsAdapter.setOnItemClickListener { _, _, position ->
            ActivityUtils.startActivity(bundleOf("brandId" to detailBrandsAdapter.getItem(position).brandId.toString()),ProductBrandsDetailActivity::class.java)
        }

        // Only the id is copied into a fresh ListBean, so BannerDetailActivity receives an article
        // in the same shape it gets for banners.
        detailArticlesAdapter.setOnItemClickListener { _ , _, position ->
            val item = detailArticlesAdapter.getItem(position)
            val listBean = BannerResponse.PageBean.ListBean()
            listBean.id = item.id
            ActivityUtils.startActivity(bundleOf("ListBean" to listBean,"title" to "文章"),BannerDetailActivity::class.java)
        }

        // The position indexes historyBeans directly, which matches the adapter because both hold
        // the same list; tapping only fills the box and moves the cursor to the end, it does not
        // start a search.
        adapter.setOnItemClickListener { _, _, position ->
            val historyAndLocationBean = historyBeans[position]
            binding.etSearch.setText(historyAndLocationBean.name.toString())
            binding.etSearch.setSelection(historyAndLocationBean.name.toString().length)
        }

    }

    /**
     * Needs binding to be inflated first because it sets the hint; any exception while reading
     * extras or parsing history is printed and skipped, so the screen still opens with whatever
     * state was reached.
     */
    private fun initData() {
        try {
            val extras = intent.extras
            if(extras != null) {
                queryType = extras.getInt("queryType", 1)
            }
            when(queryType){
                1 -> binding.etSearch.hint = "搜索文章/关键词"
                2 -> binding.etSearch.hint = "搜索门店/关键词"
                3 -> binding.etSearch.hint = "搜索品牌/关键词"
                4 -> binding.etSearch.hint = "搜索系列/关键词"
                5 -> binding.etSearch.hint = "搜索型号/关键词"
            }
            // For example, queryType 3 reads the key "History_Search3", so each category keeps its
            // own history.
            val historyString = MMKV.defaultMMKV().getString("History_Search${queryType}", "")
            historyBeans = Gson().fromJson(
                historyString, object : TypeToken<List<HistoryAndLocationBean>>() {}.type
            )
            // The stored list is oldest-first, so reversing puts the newest term at position 0 for
            // display.
            historyBeans.reverse()
            adapter.setNewData(historyBeans)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun initView() {
        searchPresenter.bindView(this)
        binding.back.setOnGlobalSingleClickListener {
            backDetail()
        }
        // Consumes both the down and up events of the back key but acts only on ACTION_DOWN, so
        // one press runs backDetail once.
        binding.main.setOnKeyListener { v, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if (event.action == KeyEvent.ACTION_DOWN) {
                    backDetail()
                }
                return@setOnKeyListener true
            }
            false
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.text.trim().toString())
                return@setOnEditorActionListener true
            } else
                return@setOnEditorActionListener false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an empty or all-whitespace box changes the panels, bringing back the history
            // and hiding the results; typing other text leaves the last results showing until a
            // new search.
            override fun afterTextChanged(s: Editable?) {
                if(s.toString().trim().isEmpty()) {
                    binding.clContent.visibility = View.VISIBLE
                    binding.clData.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                }
            }
        })

        // The history terms are laid out as a four-column grid.
        binding.recycler.layoutManager = GridLayoutManager(this,4)
        binding.recycler.adapter = adapter

        binding.tvSearch.setOnGlobalSingleClickListener {
            search(binding.etSearch.text.trim().toString())
        }

        binding.recyclerStore.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerStore.adapter = detailStoreAdapter
        binding.recyclerArticles.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerArticles.adapter = detailArticlesAdapter
        binding.recyclerBrands.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerBrands.adapter = detailBrandsAdapter
        binding.recyclerSeries.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerSeries.adapter = detailSeriesAdapter
        binding.recyclerSpuinfovos.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerSpuinfovos.adapter = detailSpuInfoVosAdapter

        // Clears the history for the current queryType only; the list is cleared in place, so the
        // adapter's reference stays valid.
        binding.delete.setOnGlobalSingleClickListener {
            MMKV.defaultMMKV().putString("History_Search${queryType}", "")
            historyBeans.clear()
            adapter.setNewData(historyBeans)
        }



    }

    /**
     * Back works in two levels: if results or the empty view are showing, it returns to the
     * history panel; only when that panel is already showing does it finish the activity.
     */
    private fun backDetail() {
        if(binding.llContent.visibility == View.VISIBLE || binding.clEmpty.visibility == View.VISIBLE){
            binding.llContent.visibility = View.GONE
            binding.clEmpty.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.clData.visibility = View.VISIBLE
        }else
            finish()
    }

    /**
     * The duplicate check is a substring match: with "hearing aid" in history, searching "aid"
     * counts as present and is not saved. The check uses the trimmed term, but the saved name is
     * the untrimmed box text. An empty term saves nothing and sends no request.
     */
    private fun search(search: String){
        var haveData = false
        historyBeans.forEach() {
            if (it.name?.contains(search) == true) haveData = true
        }
        if(search.isNotEmpty() && !haveData){
            val historyAndLocationBean = HistoryAndLocationBean()
            historyAndLocationBean.name = binding.etSearch.text.toString()
            historyBeans.add(0, historyAndLocationBean)
            // Saved reversed so storage stays oldest-first, matching the reverse done in initData.
            MMKV.defaultMMKV().putString(
                "History_Search${queryType}", Gson().toJson(historyBeans.reversed())
            )
            adapter.setNewData(historyBeans)
        }


        if(search.isNotEmpty()){
            // Fallback coordinates are used when no location has been saved; the request takes
            // longitude before latitude.
            val latitude = MMKV.defaultMMKV().getString("latitude", "39.9042")
            val longitude = MMKV.defaultMMKV().getString("longitude", "116.4074")
            searchPresenter.search(SearchRequest(search,queryType,longitude!!,latitude!!))
        }
    }

    /**
     * The return@forEach only moves to the next list, so every list is still checked, but the
     * result is the same: for example (empty, [a], empty) gives true, and no arguments gives
     * false.
     */
    fun isAnyListNotEmpty(vararg lists: List<*>): Boolean {
        // This flag turns true once any list has items.
        var hasItems = false
        lists.forEach{
            if(it.isNotEmpty()){
                hasItems = true
                return@forEach
            }
        }
        return hasItems
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    /**
     * Chooses between the results panel and the empty view (shown beside the history) as a whole,
     * then shows or hides each of the five sections by whether its own list has items.
     */
    override fun onSearchSuccess(data: SearchResponse) {
        binding.clContent.visibility = View.GONE
        val stores = data.data.stores
        val articles = data.data.articles
        val brands = data.data.brands
        val series = data.data.series
        val spuInfoVos = data.data.spuInfoVos

        if(isAnyListNotEmpty(stores,articles,brands,series,spuInfoVos)){
            binding.llContent.visibility = View.VISIBLE
            binding.clEmpty.visibility = View.GONE
            binding.clContent.visibility = View.GONE
            binding.clData.visibility = View.VISIBLE
        }else{
            binding.llContent.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.clData.visibility = View.GONE
            binding.clEmpty.visibility = View.VISIBLE
        }




        if(stores.size > 0){
            binding.llStore.visibility = View.VISIBLE
            binding.recyclerStore.visibility = View.VISIBLE
            detailStoreAdapter.setNewData(stores)
        }else{
            binding.llStore.visibility = View.GONE
            binding.recyclerStore.visibility = View.GONE
        }
        if(articles.size > 0){
            binding.llArticles.visibility = View.VISIBLE
            binding.recyclerArticles.visibility = View.VISIBLE
            // The keyword is set before the new data so the adapter has it when it binds the
            // article rows.
            detailArticlesAdapter.keyWord = binding.etSearch.text.toString()
            detailArticlesAdapter.setNewData(articles)
        }else{
            binding.llArticles.visibility = View.GONE
            binding.recyclerArticles.visibility = View.GONE

        }
        if(brands.size > 0){
            binding.llBrands.visibility = View.VISIBLE
            binding.recyclerBrands.visibility = View.VISIBLE
            detailBrandsAdapter.setNewData(brands)
        }else{
            binding.llBrands.visibility = View.GONE
            binding.recyclerBrands.visibility = View.GONE
        }
        if(series.size > 0){
            binding.llSeries.visibility = View.VISIBLE
            binding.recyclerSeries.visibility = View.VISIBLE
            detailSeriesAdapter.setNewData(series)
        }else{
            binding.llSeries.visibility = View.GONE
            binding.recyclerSeries.visibility = View.GONE

        }
        if(spuInfoVos.size > 0){
            binding.llSpuinfovos.visibility = View.VISIBLE
            binding.recyclerSpuinfovos.visibility = View.VISIBLE
            detailSpuInfoVosAdapter.setNewData(spuInfoVos)
        }else{
            binding.llSpuinfovos.visibility = View.GONE
            binding.recyclerSpuinfovos.visibility = View.GONE
        }


    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    /**
     * Only shows the message; the panels keep whatever they were showing before the request.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        ToastUtils.showLong(msg)
    }

    /**
     * Returning true keeps the default back handling from finishing the activity, so backDetail
     * decides whether to leave.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDetail()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unbinds from the presenter, pairing with bindView in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchPresenter.unBindView()
    }
}
