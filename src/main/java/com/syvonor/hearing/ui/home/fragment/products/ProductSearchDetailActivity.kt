/*
 * Shows search results for one category (stores, brands, series, articles or products), chosen by
 * the launching intent's queryType, for a keyword that may be preset by the caller. performSearch
 * restyles the txLogo badge for that category, clears the matching adapter and sends a
 * SearchRequest through SearchPresenter. The presenter answers in onSearchSuccess, which hands the
 * data to paraseDatas to fill the adapter for queryType. A second path starts from the title bar's
 * right button: FilterateDialog builds a GetFilterSpuListRequest, ProductCompareViewModel fetches
 * the list, and the result is converted into the same DataBean for paraseDatas. queryType is set
 * once in initData before any search, and it decides both which adapter the RecyclerView holds and
 * which branch every later call takes.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.graphics.Outline
import android.graphics.Path
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.adapter.DetailArticlesAdapter
import com.syvonor.hearing.adapter.DetailBrandsAdapter
import com.syvonor.hearing.adapter.DetailSeriesAdapter
import com.syvonor.hearing.adapter.DetailStoreAdapter
import com.syvonor.hearing.adapter.ProductSearchDetailAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.SearchPresenter
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.SearchResponse
import com.syvonor.hearing.response.convertFiterateDetailsToDataBean
import com.syvonor.hearing.ui.home.fragment.BannerDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.syvonor.hearing.view.FilterateDialog
import com.syvonor.hearing.view.FilterateInterface
import com.syvonor.hearing.viewmodel.ProductCompareViewModel
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityProductSearchDetailBinding

// 搜索类型常量
private const val SEARCH_TYPE_STORE = 2
private const val SEARCH_TYPE_BRANDS = 3
private const val SEARCH_TYPE_SERIES = 4
private const val SEARCH_TYPE_ARTICLES = 1
/**
 * SEARCH_TYPE_SPUINFOVOS is compared directly only when deciding txAdd visibility. Everywhere
 * else, products are handled by else branches, so any queryType matching none of these constants
 * is styled, searched and displayed as a product search.
 */
private const val SEARCH_TYPE_SPUINFOVOS = 5

class ProductSearchDetailActivity : BaseNewActivity<ActivityProductSearchDetailBinding>(),
    SearchPresenter.Callback {
    /**
     * Holds the last request returned by the filter dialog. It is null until the first filter and
     * is handed to every new FilterateDialog as mRequest. Its keyword is overwritten with the edit
     * text each time a result arrives.
     */
    internal var mmRequest: GetFilterSpuListRequest? = null

    /**
     * Bound in initData before any search can run, and unbound in onDestroy.
     */
    private val mSearchPresenter: SearchPresenter = SearchPresenter()
    /**
     * Read from the "keyWord" extra. When it is non-null, initData puts it in the search box and
     * searches at once; when it is null, nothing is searched until the user acts.
     */
    private var keyWord: String? = null
    override fun getViewBinding(): ActivityProductSearchDetailBinding {
        return ActivityProductSearchDetailBinding.inflate(layoutInflater)
    }


    /**
     * initData runs after the outline is installed, because it may call performSearch immediately,
     * and that restyles the same txLogo badge.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        // setRoundRect is the last call on the outline, so the badge gets a rectangle with corners
        // of radius normal_20dp. With clipToOutline set below, the view is clipped to that shape.
        binding.txLogo.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = view.getResources().getDimension(cn.garnotia.commonsize.R.dimen.normal_20dp)
                val roundedPath = Path()
                roundedPath.moveTo(0f, 0f)
                roundedPath.lineTo(view.getWidth().toFloat(), 0f)
                roundedPath.lineTo(view.getWidth().toFloat(), view.getHeight().toFloat())
                roundedPath.lineTo(0f, view.getHeight().toFloat())
                roundedPath.close()
                outline.setConvexPath(roundedPath)
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius)
            }
        })
        binding.txLogo.clipToOutline = true
        initData()
        binding.edSearch.updateStrokeColor(
            R.color.color_FFF4F4F4,
            cn.garnotia.commonsize.R.dimen.normal_1dp,
            R.color.color_FFF4F4F4
        )
        initClick()
    }

    private fun initClick() {
        // An empty box only shows a toast here; no request is sent and no adapter is cleared.
        binding.txSearch.setOnGlobalSingleClickListener {
            val keyword = binding.edSearch.text.toString()
            if (keyword.isEmpty()) {
                ToastUtils.showShort("请输入搜索内容")
                return@setOnGlobalSingleClickListener
            }

            performSearch(keyword)
        }
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            // A new dialog is built on every tap, seeded with whatever filter request is currently
            // stored.
            override fun onRightClick(titleBar: TitleBar?) {
                //筛选弹窗
                val filterateDialog: FilterateDialog = FilterateDialog(
                    this@ProductSearchDetailActivity,
                    mRequest = mmRequest
                )
                // Stores the request, takes the keyword from the search box, starts the fetch and
                // closes the dialog. The observer is attached only on the first result, guarded by
                // filterViewModelState, so later filters reuse it instead of stacking observers
                // that would parse each result several times.
                filterateDialog.mInterface = (object : FilterateInterface {
                    override fun onResult(request: GetFilterSpuListRequest) {
                        mmRequest = request
                        mmRequest!!.keyword = binding.edSearch.text.toString()
                        filterViewModel.getFilterSpuList(mmRequest!!)
                        filterateDialog.dismiss()
                        if (!filterViewModelState) {
                            filterViewModelState = true
                            filterViewModel.getFilterSpuListData.observe(this@ProductSearchDetailActivity) {
                                // An empty filter result hides the list through showNothing. A
                                // non-empty one is converted and routed by queryType like a normal
                                // search result.
                                if (it.size > 0) {
                                    paraseDatas(convertFiterateDetailsToDataBean(it))
                                } else {
                                    showNothing()
                                }
                            }
                        }
                    }
                })
                filterateDialog.show(supportFragmentManager, "FilterateDialog")
            }
        })
        // Only the IME search action is consumed, and any other action returns false. The text is
        // passed to performSearch without the emptiness check that the search button makes.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(binding.edSearch.text.toString())
                true
            } else {
                false
            }
        }
        // txAdd is visible only when queryType is exactly SEARCH_TYPE_SPUINFOVOS (see initData).
        binding.txAdd.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(AddProductActivity::class.java)
        }
        // The item's modelId and its id, widened to Long, are passed to ProductDetailActivity.
        detailSpuInfoVosAdapter.setOnItemClickListener { adapter, view, position ->
            detailSpuInfoVosAdapter.getItem(position).let {
                val spuId = it.id
                val modelId = it.modelId
                ProductDetailActivity.startProductDetailActivity(
                    modelId, spuId.toLong()
                )
            }
        }
        detailStoreAdapter.setOnItemClickListener { adapter, view, position ->
            detailStoreAdapter.getItem(position).let {
                // Both branches use the same "storeId" key but carry different values. For
                // storeType 1, the store's id is sent as a string to the certified screen; for any
                // other type, poiId is sent to StoreDetailActivity.
                if (it.storeType == 1) {
                    ActivityUtils.startActivity(
                        bundleOf(Pair("storeId", it.id.toString())),
                        StoreDetailCertifiedActivity::class.java
                    )
                } else {
                    ActivityUtils.startActivity(
                        bundleOf(Pair("storeId", it.poiId)),
                        StoreDetailActivity::class.java
                    )
                }
            }
        }
        detailBrandsAdapter.setOnItemClickListener { adapter, view, position ->
            detailBrandsAdapter.getItem(position).let {
                openProductBrandsDetail(it.brandId)
            }
        }
        detailArticlesAdapter.setOnItemClickListener { adapter, view, position ->
            detailArticlesAdapter.getItem(position).let {
                // A fresh ListBean carrying only the article id is sent with the title "文章" to
                // BannerDetailActivity.
                val bean: BannerResponse.PageBean.ListBean = BannerResponse.PageBean.ListBean()
                bean.id = it.id
                ActivityUtils.startActivity(
                    bundleOf(
                        Pair("ListBean", bean),
                        Pair("title", "文章")
                    ),
                    BannerDetailActivity::class.java
                )
            }
        }
        detailSeriesAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    /**
     * The brand id is sent as an Int under "brandId".
     */
    private fun openProductBrandsDetail(brandId: Int) {
        ActivityUtils.startActivity(
            bundleOf(Pair("brandId", brandId)),
            ProductBrandsDetailActivity::class.java
        )
    }

    /**
     * Defaults to products when the intent has no extras. If extras exist without "queryType",
     * getInt returns 0. That value matches no constant, so the search runs the products branch
     * while txAdd stays hidden, because 0 is not 5.
     */
    private var queryType = 5
    /**
     * Each branch clears only its own category's adapter before the request, so stale rows of the
     * current type disappear while loading. The loading dialog shown here is dismissed in
     * onRequestFinish.
     */
    private fun performSearch(keyword: String) {
        showLoadingDialog("")
        when (queryType) {
            SEARCH_TYPE_STORE -> {
                binding.txLogo.apply {
                    text = context.getString(R.string.store)
                    setTextColor(getColor(R.color.color_547191))
                    setBackgroundResource(R.mipmap.search_b)
                    getEndDrawable(context, R.drawable.ic_store_search)?.let {
                        setCompoundDrawables(
                            it,
                            null,
                            null,
                            null
                        )
                    }
                }
                detailStoreAdapter.setNewData(emptyList())
            }

            SEARCH_TYPE_BRANDS -> {
                binding.txLogo.apply {
                    text = getString(R.string.brands)
                    setTextColor(getColor(R.color.color_FF64BD87))
                    setBackgroundResource(R.drawable.bg_product_brands)
                    getEndDrawable(context, R.drawable.ic_brands_search)?.let {
                        setCompoundDrawables(
                            it,
                            null,
                            null,
                            null
                        )
                    }
                }
                detailBrandsAdapter.setNewData(emptyList())
            }

            SEARCH_TYPE_SERIES -> {
                binding.txLogo.apply {
                    text = getString(R.string.series)
                    setTextColor(getColor(R.color.color_FF547191))
                    setBackgroundResource(R.drawable.bg_product_series)
                    getEndDrawable(context, R.drawable.ic_series_search)?.let {
                        setCompoundDrawables(
                            it,
                            null,
                            null,
                            null
                        )
                    }
                }
                detailSeriesAdapter.setNewData(emptyList())
            }

            SEARCH_TYPE_ARTICLES -> {
                binding.txLogo.apply {
                    text = getString(R.string.artical)
                    setTextColor(getColor(R.color.color_ffff9840))
                    setBackgroundResource(R.drawable.bg_product_spuinfovos)
                    getEndDrawable(context, R.drawable.ic_wen_search)?.let {
                        setCompoundDrawables(
                            it,
                            null,
                            null,
                            null
                        )
                    }
                }
                detailArticlesAdapter.setNewData(emptyList())
            }

            else -> {
                binding.txLogo.apply {
                    text = getString(R.string.spuInfoVos)
                    setTextColor(getColor(R.color.color_ffff9840))
                    setBackgroundResource(R.drawable.bg_product_spuinfovos)
                    getEndDrawable(context, R.drawable.ic_spuinfovos_search)?.let {
                        setCompoundDrawables(
                            it,
                            null,
                            null,
                            null
                        )
                    }
                }
                detailSpuInfoVosAdapter.setNewData(emptyList())
            }
        }
        // The stored coordinates are used when present; otherwise these fixed defaults are sent.
        val latitude = MMKV.defaultMMKV().getString("latitude", "39.9042")
        val longitude = MMKV.defaultMMKV().getString("longitude", "116.4074")
        // SearchRequest takes longitude before latitude, so the argument order here matters.
        mSearchPresenter.search(
            SearchRequest(
                keyword,
                queryType,
                longitude!!,
                latitude!!
            )
        )
        hideKeyboard(this);
    }

    /**
     * The presenter is bound first because the preset-keyword branch at the end calls
     * performSearch right away.
     */
    private fun initData() {
        mSearchPresenter.bindView(this)
        intent.extras?.let {
            // 根据queryType设置对应的adapter
            queryType = it.getInt("queryType")
            keyWord = it.getString("keyWord")
        }
        // Exactly one adapter is attached for the activity's lifetime, since queryType is not
        // changed after this point. The other four adapters receive click listeners but are never
        // shown.
        val adapter = when (queryType) {
            SEARCH_TYPE_STORE -> detailStoreAdapter
            SEARCH_TYPE_BRANDS -> detailBrandsAdapter
            SEARCH_TYPE_SERIES -> detailSeriesAdapter
            SEARCH_TYPE_ARTICLES -> detailArticlesAdapter
            else -> detailSpuInfoVosAdapter
        } as RecyclerView.Adapter<*>
        binding.recyclerView.adapter = adapter

        // 根据queryType控制加号按钮显示隐藏
        binding.txAdd.visibility =
            if (queryType == SEARCH_TYPE_SPUINFOVOS) android.view.View.VISIBLE else android.view.View.GONE
        // The preset keyword fills the box and searches immediately, so the user sees results
        // without tapping.
        keyWord?.let {
            binding.edSearch.setText(it)
            // 如果有预设关键词，直接执行搜索
            performSearch(it)
        }
    }

    /**
     * The adapters are created when the activity object is constructed, so they exist before
     * initView reaches initData and initClick. All except the product adapter take the activity as
     * a constructor argument.
     */
    private val detailBrandsAdapter: DetailBrandsAdapter = DetailBrandsAdapter(this)
    private val detailSeriesAdapter: DetailSeriesAdapter = DetailSeriesAdapter(this)
    private val detailStoreAdapter: DetailStoreAdapter = DetailStoreAdapter(this)
    private val detailSpuInfoVosAdapter: ProductSearchDetailAdapter = ProductSearchDetailAdapter()
    private val detailArticlesAdapter: DetailArticlesAdapter = DetailArticlesAdapter(this)
    /**
     * The presenter is detached before the superclass teardown.
     */
    override fun onDestroy() {
        mSearchPresenter.unBindView()
        super.onDestroy()
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        dismissLoadingDialog()
    }

    /**
     * Failures show nothing to the user. The loading dialog is still closed by onRequestFinish,
     * and the adapter stays as performSearch left it: cleared.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
    }

    /**
     * Either of the two HTTP status codes counts as success. Any other code shows the server's msg
     * in a toast and leaves the list empty.
     */
    override fun onSearchSuccess(data: SearchResponse) {
        data.let { searchResponse ->
            if (searchResponse.code == HttpStatus.HTTP_STATUS_OK.getCode() || searchResponse.code == HttpStatus.HTTP_STATUS_200.getCode()) {
                paraseDatas(searchResponse.data)
                // 处理成功响应
            } else {
                // 处理错误响应
                ToastUtils.showShort(searchResponse.msg)
            }
        }
    }

    /**
     * recyclerView is made visible again on entry, because showNothing is what hides it, and only
     * the product and filter paths call showNothing. The other types only toggle
     * txNothing.
     */
    internal fun paraseDatas(data: SearchResponse.DataBean) {
        binding.recyclerView.visibility = android.view.View.VISIBLE
        // For the four non-product types, an empty list only shows txNothing and leaves the
        // adapter untouched. For example, a store search that returns 0 stores after performSearch
        // has cleared the adapter shows the placeholder above an empty list.
        when (queryType) {
            SEARCH_TYPE_STORE -> {
                if (data.stores.size != 0) {
                    binding.txNothing.visibility = android.view.View.GONE
                    detailStoreAdapter.setNewData(data.stores)
                } else {
                    binding.txNothing.visibility = android.view.View.VISIBLE
                }
            }

            SEARCH_TYPE_BRANDS -> {
                if (data.brands.size != 0) {
                    binding.txNothing.visibility = android.view.View.GONE

                    detailBrandsAdapter.setNewData(data.brands)
                } else {
                    binding.txNothing.visibility = android.view.View.VISIBLE
                }
            }

            SEARCH_TYPE_SERIES -> {
                if (data.series.size != 0) {
                    binding.txNothing.visibility = android.view.View.GONE

                    detailSeriesAdapter.setNewData(data.series)
                } else {
                    binding.txNothing.visibility = android.view.View.VISIBLE
                }

            }

            SEARCH_TYPE_ARTICLES -> {
                if (data.articles.size != 0) {
                    binding.txNothing.visibility = android.view.View.GONE

                    detailArticlesAdapter.setNewData(data.articles)
                } else {
                    binding.txNothing.visibility = android.view.View.VISIBLE
                }
            }

            else -> {
                // Only this branch hides the list through showNothing on empty data, matching the
                // filter path, which also targets products.
                if (data.spuInfoVos.size != 0) {
                    detailSpuInfoVosAdapter.setNewData(data.spuInfoVos)
                    binding.recyclerView.visibility = android.view.View.VISIBLE
                    binding.txNothing.visibility = android.view.View.GONE
                } else {
                    showNothing()
                }
            }
        }
    }

    /**
     * Used by the product branch of paraseDatas and by the filter observer. paraseDatas undoes it
     * by making recyclerView visible on every call.
     */
    internal  fun showNothing() {
        binding.recyclerView.visibility = android.view.View.GONE
        binding.txNothing.visibility = android.view.View.VISIBLE
    }

    /**
     * The viewModels delegate creates the model on first access and ties it to this activity, so
     * the filter dialog's results survive for as long as the activity does.
     */
    internal val filterViewModel: ProductCompareViewModel by viewModels<ProductCompareViewModel>()
    /**
     * Set to true once the filter observer is attached, so onResult never registers it a second
     * time.
     */
    internal var filterViewModelState = false
}
