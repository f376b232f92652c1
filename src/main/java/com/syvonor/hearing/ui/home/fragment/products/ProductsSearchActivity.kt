/*
 * Takes a keyword from the search field and sends it, with stored coordinates and a fixed query
 * type, through SearchPresenter, then shows the result as three sections: brands, series and
 * product items. onCreate binds the presenter and onDestroy unbinds it. Results come back through
 * onSearchSuccess, which fills each section by inflating item views straight into its container
 * layout. Each section shows at most three items, and adds a "more" view when its list is longer.
 * Tapping an item opens the matching brand, series or product detail screen.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.SearchPresenter
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.response.SearchResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.KeyBordUtil
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductsSearchBinding

class ProductsSearchActivity : BaseActivity(), SearchPresenter.Callback {
    private lateinit var binding: ActivityProductsSearchBinding
    private val searchPresenter = SearchPresenter()
    /**
     * Every search started from this screen sends 6. The "more" views instead hand the detail
     * screen 3, 4 or 5, depending on the section.
     */
    private var queryType = 6
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityProductsSearchBinding.inflate(layoutInflater)
        // Asks for the soft keyboard to be shown on entry, together with the focus request on
        // etSearch in initView.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(binding.root)
        initView()
        initData()
        // Because enableEdgeToEdge lets content draw under the system bars, the root view is
        // padded by the bar insets. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initData(){
        searchPresenter.bindView(this)
    }

    private fun initView(){
        binding.etSearch.updateStrokeColor(R.color.color_FFF4F4F4,cn.garnotia.commonsize.R.dimen.normal_1dp,R.color.color_FFF4F4F4)
        KeyBordUtil.setListener(this,object : KeyBordUtil.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {

            }

            override fun keyBoardHide(height: Int) {

            }

        })
        binding.back.setOnGlobalSingleClickListener {
            finish()
        }
        binding.tvSearch.setOnGlobalSingleClickListener {
            // The search button and the keyboard's search action both call performSearch with the
            // field's current text.
            performSearch(binding.etSearch.getText().toString())
        }
        binding.etSearch.requestFocus()
        // Returns true only for IME_ACTION_SEARCH, which consumes that action. Any other action
        // returns false and keeps its default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(binding.etSearch.getText().toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.txAdd.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(AddProductActivity::class.java)
        }
    }

    /**
     * Hides the keyboard from whichever view holds focus. If nothing is focused it returns without
     * doing anything.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun performSearch(content:String) {
        // Only an empty string is rejected, with a toast asking for search content. Text made only
        // of spaces is sent as typed.
        if (content.isEmpty()){
            ToastUtils.showShort("请输入搜索内容")
            return
        }

        // Coordinates are stored as strings in the default MMKV instance. When a key is missing,
        // the fixed default is used. Note that SearchRequest takes longitude before latitude.
        val latitude = MMKV.defaultMMKV().getString("latitude", "39.9042")
        val longitude = MMKV.defaultMMKV().getString("longitude", "116.4074")
        searchPresenter.search(
            SearchRequest(
                content,
                queryType,
                longitude!!,
                latitude!!
            )
        )
        // The keyboard is hidden right after the request is issued, before any result arrives.
        hideKeyboard(this)
    }

    override fun onDestroy() {
        searchPresenter.unBindView()
        super.onDestroy()
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    override fun onFail(
        presenter: Any?,
        msg: String?,
        request: Any?
    ) {

    }

    override fun onSearchSuccess(data: SearchResponse) {
        // Either of two HttpStatus codes counts as success. Any other code toasts the server's msg
        // and leaves the views from the last search as they are.
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode() || data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            data.data.let {
                // When all three lists are empty, the "nothing found" text shows and every section
                // is hidden. Old item views stay in the containers, but out of sight.
                if (it.brands.size == 0 && it.series.size == 0 && it.spuInfoVos.size == 0) {
                    binding.txNothing.visibility = VISIBLE
                    binding.llBrands.visibility = GONE
                    binding.recyclerBrands.visibility = GONE
                    binding.llSeries.visibility = GONE
                    binding.recyclerSeries.visibility = GONE
                    binding.llSpuinfovos.visibility = GONE
                    binding.recyclerSpuinfovos.visibility = GONE
                } else {
                    // The containers are cleared first so that repeated searches do not pile up
                    // rows. Each add method then shows or hides its own section, depending on
                    // whether its list is empty.
                    binding.recyclerBrands.removeAllViews()
                    binding.recyclerSeries.removeAllViews()
                    binding.recyclerSpuinfovos.removeAllViews()
                    binding.txNothing.visibility = GONE
                    addBrandList(it.brands)
                    addSeriseList(it.series)
                    addSpuInfoVosList(it.spuInfoVos)
                }
            }
        }else{
            ToastUtils.showShort(data.msg)
        }


    }

    /**
     * Example: with five items, three item views are added, followed by a "more" view. With
     * exactly three, no "more" view is added. With none, the section is hidden.
     */
    private fun addSpuInfoVosList(spuInfoVos: List<SearchResponse.DataBean.SpuInfoVosBean>) {
        if (spuInfoVos.isNotEmpty()) {
            binding.llSpuinfovos.visibility = VISIBLE
            binding.recyclerSpuinfovos.visibility = VISIBLE
            spuInfoVos.take(3).onEach {
                addSpuInfoVos(it)
            }
            if (spuInfoVos.size > 3) {
                val moreView =layoutInflater.inflate(R.layout.view_more,null,false)
                val txMore = moreView.findViewById<View>(R.id.tx_more)
                txMore.setOnGlobalSingleClickListener {
                    // The keyword is read from etSearch at tap time. If the text was edited after
                    // the search, the detail screen gets the new text, not the keyword that
                    // produced these results.
                    ActivityUtils.startActivity(
                        bundleOf(
                            "queryType" to 5,
                            "keyWord" to binding.etSearch.text.toString()
                        ),
                        ProductSearchDetailActivity::class.java
                    )
                }
                binding.recyclerSpuinfovos.addView(moreView)
            }
        } else {
            binding.llSpuinfovos.visibility = GONE
            binding.recyclerSpuinfovos.visibility = GONE
        }
    }

    /**
     * Works the same way as the product section, but adds brand rows, and its "more" view passes
     * query type 3.
     */
    private fun addBrandList(brands: List<SearchResponse.DataBean.BrandsBean>) {
        if (brands.isNotEmpty()) {
            binding.llBrands.visibility = VISIBLE
            binding.recyclerBrands.visibility = VISIBLE
            brands.take(3).onEach {
                addBrands(it)
            }
            if (brands.size > 3) {
                val moreView =layoutInflater.inflate(R.layout.view_more,null,false)
                val txMore = moreView.findViewById<View>(R.id.tx_more)
                txMore.setOnGlobalSingleClickListener {
                    ActivityUtils.startActivity(
                        bundleOf(
                            "queryType" to 3,
                            "keyWord" to binding.etSearch.text.toString()
                        ),
                        ProductSearchDetailActivity::class.java
                    )
                }
                binding.recyclerBrands.addView(moreView)
            }
        } else {
            binding.llBrands.visibility = GONE
            binding.recyclerBrands.visibility = GONE
        }
    }

    /**
     * Works the same way for series, and its "more" view passes query type 4.
     */
    private fun addSeriseList(series: MutableList<SearchResponse.DataBean.SeriesBean>) {
        if (series.isNotEmpty()) {
            binding.llSeries.visibility = VISIBLE
            binding.recyclerSeries.visibility = VISIBLE
            series.take(3).onEach {
                addSerise(it)
            }
            if (series.size > 3) {
                val moreView =layoutInflater.inflate(R.layout.view_more,null,false)
                val txMore = moreView.findViewById<View>(R.id.tx_more)
                txMore.setOnGlobalSingleClickListener{
                    ActivityUtils.startActivity(
                        bundleOf(
                            "queryType" to 4,
                            "keyWord" to binding.etSearch.text.toString()
                        ),
                        ProductSearchDetailActivity::class.java
                    )
                }
                binding.recyclerSeries.addView(moreView)
            }
        } else {
            binding.llSeries.visibility = GONE
            binding.recyclerSeries.visibility = GONE
        }
    }

    private fun addBrands(bean: SearchResponse.DataBean.BrandsBean) {

        // The row is inflated with a null parent, so the layout_ attributes on the item layout's
        // root are ignored. addView then gives it default layout params.
        val itemView= layoutInflater.inflate(R.layout.item_brands_series,null,false)
        val iv=itemView.findViewById<ImageView>(R.id.iv)
        val content=itemView.findViewById<TextView>(R.id.content)
        content.text =bean.name
        Glide.with(this)
            .load(bean.logo)
            .transform(RoundedCorners(15)) // 设置圆角
            .into(iv)
        val llParent = itemView.findViewById<View>(R.id.llRoot)
        llParent.setOnGlobalSingleClickListener {
            // The brand id goes to the brand detail screen as a string under "brandId".
            ActivityUtils.startActivity(bundleOf("brandId" to bean.brandId.toString()),ProductBrandsDetailActivity::class.java)
        }
        binding.recyclerBrands.addView(itemView)

    }
    /**
     * Builds a series row from the same item layout as a brand row, using the brand image as its
     * picture.
     */
    private fun addSerise(bean :SearchResponse.DataBean.SeriesBean) {

        val itemView= layoutInflater.inflate(R.layout.item_brands_series,null,false)
        val iv=itemView.findViewById<ImageView>(R.id.iv)
        val content=itemView.findViewById<TextView>(R.id.content)
        // The row text is the brand name, four spaces, then the series name.
        content.text =bean.brandName + "    " + bean.seriesName
        Glide.with(this)
            .load(bean.brandImage)
            .transform(RoundedCorners(15)) // 设置圆角
            .into(iv)
        val llParent = itemView.findViewById<View>(R.id.llRoot)
        llParent.setOnGlobalSingleClickListener {
            // Opens the brand detail screen for this series, passing both brandId and seriesId as
            // strings.
            ProductBrandsDetailActivity.startProductBrandsDetailActivity(bean.brandId.toString(),bean.seriesId.toString())
        }
        binding.recyclerSeries.addView(itemView)
    }
    /**
     * Fills a product row with name, catalog, price and image, then appends it to the product
     * container.
     */
    private fun addSpuInfoVos(bean :SearchResponse.DataBean.SpuInfoVosBean) {
        val itemView= layoutInflater.inflate(R.layout.item_spuinfo,null,false)
        val iv=itemView.findViewById<ImageView>(R.id.iv)
        val spuName=itemView.findViewById<TextView>(R.id.tv_spuName)
        val catalogName=itemView.findViewById<TextView>(R.id.tv_catalogName)
        val price=itemView.findViewById<TextView>(R.id.tv_price)
        val rawSpuName = bean.spuName
        val modelName = bean.modelName
        // The model name is cut out of the product name. Every occurrence is replaced, and the
        // result is trimmed. Example: spuName "A2 Max" with modelName "Max" gives "A2". A null
        // spuName shows as empty text. An empty spuName, or a null or empty modelName, leaves
        // spuName unchanged.
        val processedSpuName = when {
            !rawSpuName.isNullOrEmpty() && !modelName.isNullOrEmpty() -> {
                // 安全替换并去除前后空格
                rawSpuName.replace(modelName, "").trim()
            }
            rawSpuName == null -> "" // 原始 spuName 为 null 时返回空字符串
            else -> rawSpuName // 其他情况保持原值
        }
        spuName.text = processedSpuName
        catalogName.text = bean.catalogName
        // The price is shown after a yuan sign and a colon, concatenated as given, with no number
        // formatting.
        price.text = "￥:"+bean.price
        price.setTextColor(itemView.context.getColor(R.color.color_FFED3B13))
        Glide.with(this)
            .load(bean.imgUrl )
            .transform(RoundedCorners(15))
            .into(iv)
        val llParent = itemView.findViewById<View>(R.id.llRoot)
        llParent.setOnGlobalSingleClickListener {
            // Tapping the row opens the product detail screen for this item's modelId.
            ProductDetailActivity.startProductDetailActivity(bean.modelId)
        }
        binding.recyclerSpuinfovos.addView(itemView)
    }

}
