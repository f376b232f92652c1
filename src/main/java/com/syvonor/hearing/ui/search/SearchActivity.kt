/*
 * Runs a keyword search screen. The user types a term or picks a past one; SearchActivity saves it
 * to a history list in MMKV and asks SearchPresenter for results, and the presenter answers
 * through onSearchSuccess or onFail. Results come in five groups (stores, articles, brands,
 * series, products), each in its own list of at most three rows, with a more link that opens
 * ProductSearchDetailActivity for that group. The screen switches between a history panel, a
 * results panel and an empty panel only by setting view visibility, and backDetail reads those
 * flags to choose between going back to history and closing. historyBeans is shared by loading,
 * searching, clearing and the history grid, and is kept newest-first in memory.
 */
package com.syvonor.hearing.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.syvonor.hearing.adapter.MoreClickInterface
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
import com.syvonor.hearing.ui.home.fragment.products.ProductSearchDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySearchBinding

/**
 * Registers itself as the presenter callback in initView and unbinds in onDestroy, so results are
 * delivered only between those two calls.
 */
class SearchActivity : BaseActivity(), SearchPresenter.Callback {
    private lateinit var binding: ActivitySearchBinding
    private var searchPresenter: SearchPresenter = SearchPresenter()
    private var adapter = SearchHistoryAdapter()
    /**
     * Each result adapter has a fixed RecyclerView in initView and a fixed queryType for its more
     * link in initRecyclerViewClick.
     */
    private var detailStoreAdapter = DetailStoreAdapter(this)
    private var detailArticlesAdapter = DetailArticlesAdapter(this)
    private var detailBrandsAdapter = DetailBrandsAdapter(this)
    private var detailSeriesAdapter = DetailSeriesAdapter(this)
    private var detailSpuInfoVosAdapter = DetailSpuInfoVosAdapter(this)


    /**
     * The order matters: initData fills the history adapter before initView attaches it to the
     * grid, and click handlers are set once all adapters exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initRecyclerViewClick()
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initRecyclerViewClick() {
        detailStoreAdapter.setOnItemClickListener { adapter, view, position ->
            val item = detailStoreAdapter.getItem(position)
            // A storeType of 1 opens the certified detail screen keyed by the numeric id as a
            // string; every other type opens the plain detail screen keyed by poiId.
            if (item.storeType == 1) {
                ActivityUtils.startActivity(
                    bundleOf("storeId" to item.id.toString()),
                    StoreDetailCertifiedActivity::class.java
                )
            } else {
                ActivityUtils.startActivity(
                    bundleOf("storeId" to item.poiId),
                    StoreDetailActivity::class.java
                )
            }
        }
        // The more links pass these queryType codes: articles 1, stores 2, brands 3, products 5,
        // series 6.
        detailStoreAdapter.setMoreClickInterface(object : MoreClickInterface {
            override fun moreClick() {
                gotoProductSearchDetailActivity(2)
            }
        })


        // Series rows open the brand detail screen using the row's brandId, the same target as
        // brand rows.
        detailSeriesAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startActivity(
                bundleOf("brandId" to detailSeriesAdapter.getItem(position).brandId.toString()),
                ProductBrandsDetailActivity::class.java
            )
        }
        detailSeriesAdapter.setMoreClickInterface(object : MoreClickInterface {
            override fun moreClick() {
                gotoProductSearchDetailActivity(6)
            }
        })


        detailSpuInfoVosAdapter.setOnItemClickListener { adapter, view, position ->
            ProductDetailActivity.startProductDetailActivity(detailSpuInfoVosAdapter.getItem(position).modelId)
        }
        detailSpuInfoVosAdapter.setMoreClickInterface(object : MoreClickInterface {
            override fun moreClick() {
                gotoProductSearchDetailActivity(5)
            }
        })

        detailBrandsAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startActivity(
                bundleOf("brandId" to detailBrandsAdapter.getItem(position).brandId.toString()),
                ProductBrandsDetailActivity::class.java
            )
        }
        detailBrandsAdapter.setMoreClickInterface(object : MoreClickInterface {
            override fun moreClick() {
                gotoProductSearchDetailActivity(3)
            }
        })

        // The article id is wrapped in a BannerResponse list bean because BannerDetailActivity
        // takes that bean, with the title 文章.
        detailArticlesAdapter.setOnItemClickListener { adapter, view, position ->
            val item = detailArticlesAdapter.getItem(position)
            val bean = BannerResponse.PageBean.ListBean()
            bean.id = item.id
            ActivityUtils.startActivity(
                bundleOf("ListBean" to bean, "title" to "文章"),
                BannerDetailActivity::class.java
            )
        }
        detailArticlesAdapter.setMoreClickInterface(object : MoreClickInterface {
            override fun moreClick() {
                gotoProductSearchDetailActivity(1)
            }
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            search((this.adapter.getItem(position) as HistoryAndLocationBean).name)
        }

        // Tapping a history chip copies its name into the search box and puts the cursor at the
        // end; the search runs only when the user then submits.
        adapter.setOnItemClickListener { adapter, view, position ->
            binding.etSearch.setText(historyBeans[position].name.toString())
            binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)//移动光标
        }
    }

    /**
     * Sends the current box text, not a trimmed copy, as keyWord along with the group code.
     */
    private fun gotoProductSearchDetailActivity(queryType: Int) {
        ActivityUtils.startActivity(
            bundleOf(
                "queryType" to queryType,
                "keyWord" to binding.etSearch.text.toString()
            ), ProductSearchDetailActivity::class.java
        )
    }

    /**
     * Held newest-first in memory; MMKV keeps the same list oldest-first, so every load reverses
     * it and every save writes the reversed copy.
     */
    private var historyBeans: MutableList<HistoryAndLocationBean> = ArrayList()
    /**
     * Reads the saved JSON under History_Search_All and reverses it to newest-first; parsing
     * errors are caught and printed so a bad stored value does not stop the screen from opening.
     */
    private fun initData() {
        try {
            val key = "History_Search_All"
            val mmkv: MMKV = MMKV.defaultMMKV()
            val historyJson = mmkv.getString(key, "")
            val gson = Gson()
            historyBeans = gson.fromJson(
                historyJson,
                object : TypeToken<MutableList<HistoryAndLocationBean?>?>() {}.type
            )
            historyBeans.reverse()
            adapter.setNewData(historyBeans)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        searchPresenter.bindView(this)
        binding.back.setOnGlobalSingleClickListener { backDetail() }
        // Handles Back on the root view: only ACTION_DOWN runs backDetail, but the key is consumed
        // on both down and up so it does not fall through.
        binding.main.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    backDetail()
                }
                return@setOnKeyListener true
            }
            false
        }
        // The IME search key and the search button both send the trimmed box text.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.text.trim().toString())
                return@setOnEditorActionListener true
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the box, by hand or through backDetail, brings back the history panel and
            // hides results and the empty panel.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isEmpty()) {
                    binding.clContent.visibility = View.VISIBLE
                    binding.clData.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                    binding.clEmpty.visibility = View.GONE
                }
            }
        })
        // History chips are laid out four per row.
        binding.recycler.layoutManager = GridLayoutManager(this, 4)
        binding.recycler.adapter = adapter
        binding.tvSearch.setOnGlobalSingleClickListener {
            search(binding.etSearch.text.trim().toString())
        }

        binding.recyclerStore.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        binding.recyclerStore.adapter = detailStoreAdapter
        binding.recyclerArticles.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        binding.recyclerArticles.adapter = detailArticlesAdapter
        binding.recyclerBrands.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        binding.recyclerBrands.adapter = detailBrandsAdapter
        binding.recyclerSeries.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        binding.recyclerSeries.adapter = detailSeriesAdapter
        binding.recyclerSpuinfovos.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        binding.recyclerSpuinfovos.adapter = detailSpuInfoVosAdapter

        // Clearing history writes an empty string rather than removing the key, and empties the
        // shared list the adapter shows.
        binding.delete.setOnGlobalSingleClickListener {
            val mmkv = MMKV.defaultMMKV()
            mmkv.putString("History_Search_All", "")
            historyBeans.clear()
            adapter.setNewData(historyBeans)
        }
        // These shortcuts open SearchItemActivity with its own codes: articles 1, stores 2, brands
        // 3, series 4, products 5.
        binding.tvStore.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("queryType" to 2), SearchItemActivity::class.java)
        }
        binding.tvArticles.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("queryType" to 1), SearchItemActivity::class.java)
        }
        binding.tvBrands.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("queryType" to 3), SearchItemActivity::class.java)
        }
        binding.tvSeries.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("queryType" to 4), SearchItemActivity::class.java)
        }
        binding.spuInfoVos.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("queryType" to 5), SearchItemActivity::class.java)
        }
    }

    /**
     * The history panel counts as shown when clContent and clData are visible, llContent is not
     * and clEmpty is not. For example, after a search with no results clEmpty is visible, so the
     * first Back restores history and clears the box and the second Back finishes.
     */
    private fun backDetail() {
        // Finish only when the history panel is shown; otherwise go back to it
        if (binding.clEmpty.visibility == View.VISIBLE || !(binding.clContent.visibility == View.VISIBLE && binding.clData.visibility == View.VISIBLE && binding.llContent.visibility != View.VISIBLE)) {
            binding.clContent.visibility = View.VISIBLE
            binding.clData.visibility = View.VISIBLE
            binding.llContent.visibility = View.GONE
            binding.clEmpty.visibility = View.GONE
            binding.etSearch.setText("")
        } else {
            finish()
        }
    }

    /**
     * Adds a new term at the front of history, saves it and starts a search; an empty term does
     * neither.
     */
    private fun search(search: String) {
        // A term is skipped for history when any saved name contains it as a substring; with
        // "hearing aid" saved, searching "aid" searches but adds nothing.
        val contains = historyBeans.any {
            it.name?.contains(search) == true
        }
        if (search.isNotEmpty() && !contains) {
            val bean = HistoryAndLocationBean()
            bean.name = search
            historyBeans.add(0, bean)
            // 创建一个Gson对象
            val gson = Gson()
            val mmkv = MMKV.defaultMMKV()
            // Saved oldest-first so that the reverse in initData restores newest-first order on
            // the next launch.
            mmkv.putString("History_Search_All", gson.toJson(historyBeans.reversed()))
            adapter.setNewData(historyBeans)
        }
        if (search.isNotEmpty()) {
            val mmkv = MMKV.defaultMMKV()
            // The saved coordinates are used when present, the fixed defaults otherwise; both
            // defaults are non-null, so the !! below does not throw for a missing key.
            val latitude = mmkv.getString("latitude", "39.9042")
            val longitude = mmkv.getString("longitude", "116.4074")
            // Queries of type 0 ask for every group at once; the request takes longitude before
            // latitude.
            val queryType = 0
            searchPresenter.search(SearchRequest(search, queryType, longitude!!, latitude!!))
        }
    }

    /**
     * True when at least one list has an element; with no lists passed it is false.
     */
    fun isAnyListNotEmpty(vararg lists: List<*>): Boolean {
        return lists.any { it.isNotEmpty() }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    /**
     * Hides history first, then shows either the results panel or the empty panel, and finally
     * fills or hides each of the five groups on its own.
     */
    override fun onSearchSuccess(data: SearchResponse) {
        binding.clContent.visibility = View.GONE
        val stores = data.data.stores
        val articles = data.data.articles
        val brands = data.data.brands
        val series = data.data.series
        val spuInfoVos = data.data.spuInfoVos
        // If all five lists are empty, the history area comes back with its data hidden and
        // clEmpty shown, which backDetail later treats as not the history panel.
        if (isAnyListNotEmpty(stores, articles, brands, series, spuInfoVos)) {
            binding.llContent.visibility = View.VISIBLE
        } else {
            binding.llContent.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.clData.visibility = View.GONE
            binding.clEmpty.visibility = View.VISIBLE
        }


        if (stores.isNotEmpty()) {
            binding.llStore.visibility = View.VISIBLE
            binding.recyclerStore.visibility = View.VISIBLE
            // The more flag is set for three or more items and at most three rows are shown; with
            // 5 stores the flag is true and the first 3 show, with 2 it is false and both show.
            detailStoreAdapter.setHasMore(stores.size > 2)
            detailStoreAdapter.setNewData(stores.take(3))
        } else {
            binding.llStore.visibility = View.GONE
            binding.recyclerStore.visibility = View.GONE
        }
        if (articles.isNotEmpty()) {
            binding.llArticles.visibility = View.VISIBLE
            binding.recyclerArticles.visibility = View.VISIBLE
            detailArticlesAdapter.setHasMore(articles.size > 2)
            // Articles also get the box text as the keyword, which only this adapter receives.
            detailArticlesAdapter.setKeyWord(binding.etSearch.text.toString())
            detailArticlesAdapter.setNewData(articles.take(3))
        } else {
            binding.llArticles.visibility = View.GONE
            binding.recyclerArticles.visibility = View.GONE
        }
        if (brands.isNotEmpty()) {
            binding.llBrands.visibility = View.VISIBLE
            binding.recyclerBrands.visibility = View.VISIBLE
            detailBrandsAdapter.setHasMore(brands.size > 2)
            detailBrandsAdapter.setNewData(brands.take(3))
        } else {
            binding.llBrands.visibility = View.GONE
            binding.recyclerBrands.visibility = View.GONE
        }
        if (series.isNotEmpty()) {
            binding.llSeries.visibility = View.VISIBLE
            binding.recyclerSeries.visibility = View.VISIBLE
            detailSeriesAdapter.setHasMore(series.size > 2)
            detailSeriesAdapter.setNewData(series.take(3))
        } else {
            binding.llSeries.visibility = View.GONE
            binding.recyclerSeries.visibility = View.GONE
        }
        if (spuInfoVos.isNotEmpty()) {
            binding.llSpuinfovos.visibility = View.VISIBLE
            binding.recyclerSpuinfovos.visibility = View.VISIBLE
            detailSpuInfoVosAdapter.setHasMore(spuInfoVos.size > 2)
            detailSpuInfoVosAdapter.setNewData(spuInfoVos.take(3))
        } else {
            binding.llSpuinfovos.visibility = View.GONE
            binding.recyclerSpuinfovos.visibility = View.GONE
        }
    }

    /**
     * Any failure from the presenter is shown as a long toast; the panels stay as they were.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        ToastUtils.showLong(msg)
    }

    /**
     * Back through onKeyDown follows the same path as the root key listener and never reaches the
     * default handling, so only backDetail can close the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDetail()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unbinding here keeps the presenter from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchPresenter.unBindView()
    }
}
