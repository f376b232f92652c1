/*
 * Shows a product catalogue screen: a banner carousel above a brand list grouped by first letter,
 * with a letter sidebar for jumping between groups. onCreate inflates the layout, pushes the title
 * bar below the status bar and then starts two presenter requests, whose success callbacks fill
 * the banner and the list. The brand callback flattens the response into one list of letter
 * headers and brands, records each header's list position in letterPositions and adds one sidebar
 * entry per letter in the same order. Touches on the sidebar map the finger's y to a sidebar
 * child, look its letter up in letterPositions and scroll the list there. Both presenters are
 * unbound in onDestroy.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProductAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.BannerPresenter
import com.syvonor.hearing.presenter.GetBrandsByFirstLetterPresenter
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetBannerRequest
import com.syvonor.hearing.response.GetBrandsByFirstLetterDetail
import com.syvonor.hearing.response.GetBrandsByFirstLetterResponse
import com.syvonor.hearing.ui.home.fragment.BannerDetailActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.FilterateDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlin.math.abs
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductsBinding

/**
 * Acts as the view for two presenters; results arrive through the Callback and BannerCallback
 * methods below.
 */
class ProductsActivity : BaseActivity(), GetBrandsByFirstLetterPresenter.Callback,
    BannerPresenter.BannerCallback {
    private lateinit var binding: ActivityProductsBinding
    private var mGetBrandsByFirstLetterPresenter: GetBrandsByFirstLetterPresenter? = null
    /**
     * Flattened adapter data: each letter header is directly followed by the brands for that
     * letter.
     */
    private val dataList: ArrayList<GetBrandsByFirstLetterDetail> = ArrayList()
    /**
     * Letter to index in dataList of that letter's header row; insertion order matches the
     * sidebar's child order, which the touch handler relies on.
     */
    private val letterPositions = LinkedHashMap<String, Int>()
    private var bannerPresenter: BannerPresenter? = null
    /**
     * Height of one sidebar entry, read lazily on the first touch; 0 means not measured yet.
     */
    private var itemHeight: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusHeight = ImmersionBar.getStatusBarHeight(this@ProductsActivity)
        // The title bar gets a top margin equal to the status bar height, so it sits below the
        // status bar.
        val titleBarParam: ConstraintLayout.LayoutParams =
            binding.bar.layoutParams as ConstraintLayout.LayoutParams
        titleBarParam.topMargin = statusHeight
        binding.bar.layoutParams = titleBarParam
        // Only the bottom padding follows the system bar inset; the top is already handled by the
        // title bar margin.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        initView()
        initData()
    }

    /**
     * Each presenter is created and bound once, and its request is sent on every call.
     */
    private fun initData() {
        if (bannerPresenter == null) {
            bannerPresenter = BannerPresenter()
            bannerPresenter?.bindView(this@ProductsActivity)
        }
        bannerPresenter?.getBanner(GetBannerRequest(1, 8, 36))

        if (mGetBrandsByFirstLetterPresenter == null) {
            mGetBrandsByFirstLetterPresenter = GetBrandsByFirstLetterPresenter()
            mGetBrandsByFirstLetterPresenter?.bindView(this@ProductsActivity)
        }
        mGetBrandsByFirstLetterPresenter?.getBrandsByFirstLetter()

    }

    /**
     * Left empty, so request start, failure and finish cause no visible change on this screen.
     */
    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }
    private var currentSelectRight = 0
    private var mAdapter: ProductAdapter? = null
    private var mOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private fun initView() {
        // Asks for layout as if the status bar were hidden, so the top image can extend under it.
        binding.imgTopBg.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.rv.apply {
            // Tapping a brand opens its detail screen, passing brandId as a String extra.
            mAdapter = ProductAdapter {
                ActivityUtils.startActivity(bundleOf("brandId" to it.brandId.toString()),ProductBrandsDetailActivity::class.java)
            }
            adapter = mAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 监听滚动偏移量
                    Log.d("ScrollDelta", "RecyclerView scrolled by dx=$dx, dy=$dy")
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // When scrolling stops, the AppBar offset listener is detached and the
                        // field cleared; appBarAddListener only registers a listener while the
                        // field is null.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            binding.appBar.removeOnOffsetChangedListener(mOffsetChangedListener)
                            mOffsetChangedListener = null
                            Log.d("ScrollState", "RecyclerView: Stopped")
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            // 主动拖动或惯性滚动
                            Log.d("ScrollState", "RecyclerView: User is scrolling")
                            Log.d("ScrollState", "RecyclerView: Auto-scrolling")
                        }
                    }
                }
            })


        }
        initClick()
    }

    private fun appBarAddListener() {
        if (mOffsetChangedListener == null) {
            mOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                val fraction = abs(verticalOffset).toFloat() / totalScrollRange
                when {
                    fraction == 0f -> {
                        Log.d("AppBar", "状态: 完全展开")
                        binding.txContactToUsTip.visibility = View.VISIBLE
                    }

                    fraction == 1f -> {
                        binding.txContactToUsTip.visibility = View.GONE
                        Log.d("AppBar", "状态: 完全折叠")
                    }

                    else -> {
                        binding.txContactToUsTip.visibility = View.GONE
                        Log.d("AppBar", "状态: 部分展开 (${(1 - fraction) * 100}%)")
                    }
                }
            }
            binding.appBar.addOnOffsetChangedListener(mOffsetChangedListener)
        }
    }

    private fun changeCurrentIndexBg(letter: String) {
        letterPositions.onEachIndexed { index, entry ->
            if (entry.key == letter) {
                if (currentSelectRight != index) {
                    val itemViewBefore =
                        binding.sideBar.getChildAt(currentSelectRight)
                    val txBefore =
                        itemViewBefore.findViewById<TextView>(R.id.tx)
                    txBefore.background = null
                    txBefore.setTextColor(Color.parseColor("#FFA19999"))

                    val itemViewCurrent = binding.sideBar.getChildAt(index)
                    val txCurrent = itemViewCurrent.findViewById<TextView>(R.id.tx)
                    txCurrent.background = AppCompatResources.getDrawable(
                        this@ProductsActivity,
                        R.drawable.ico_select_item_bg
                    )
                    txCurrent.setTextColor(Color.parseColor("#FFFFFFFF"))
                    currentSelectRight = index
                }

            }
        }
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                FilterateDialog(this@ProductsActivity).show(supportFragmentManager,"FilterateDialog")
            }

        })
        binding.txCollect.setOnGlobalSingleClickListener {
            ProductCollectActivity.startProductCollectActivity()
        }
        binding.txPk.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProductCompareActivity::class.java)
        }
        binding.txContactToUsTip.setOnClickListener {
            ActivityUtils.startActivity(ContactToUsActivity::class.java)
        }
        binding.txSearch.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProductsSearchActivity::class.java)
        }

        binding.txPkRecord.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProductCompareRecordActivity::class.java)
        }
        binding.txNavigationRecord.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProductVisitRecordActivity::class.java)
        }
        // Sidebar entries are assumed to share one height, so the touched index is found by
        // dividing y by the first child's height.
        binding.sideBar.setOnTouchListener { view, event ->
            if (itemHeight == 0) {
                itemHeight = binding.sideBar.getChildAt(0).height
            }

            // 手指点击或滑动的当前位置
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // Example: with itemHeight 40, y = 130 gives index 3; y = -10 gives 0 after
                    // toInt, and a y past the last entry is clamped to childCount - 1 below.
                    var selectedIndex = (y / itemHeight).toInt()
                    selectedIndex =
                        selectedIndex.coerceIn(0, binding.sideBar.childCount - 1) // 防止越界
                    val itemView = binding.sideBar.getChildAt(selectedIndex)
                    val tx = itemView.findViewById<TextView>(R.id.tx)
                    val fullText = tx.text
                    Log.d("ProductActivity", fullText.toString())
                    //获取对应的position位置
                    binding.appBar.setExpanded(false,false)
                    // Posting defers the scroll until after the AppBar change has been handled;
                    // letters with no recorded position are skipped.
                    binding.appBar.post {
                        val position = letterPositions[fullText.toString()]
                        position?.let {
                            val layoutManager =
                                binding.rv.layoutManager as LinearLayoutManager
                            // Offset 0 places the letter's header row at the top of the list.
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        }
                    }

                    // Consuming DOWN and MOVE keeps later MOVE events arriving, so sliding the
                    // finger keeps changing the target letter.
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    // 点击完成后执行 performClick
                    view.performClick()
                    return@setOnTouchListener true
                }
            }
            // Other actions, such as ACTION_CANCEL, are not consumed.
            return@setOnTouchListener false
        }

    }

    override fun onGetBrandsByFirstLetterSuccess(data: GetBrandsByFirstLetterResponse) {
        // Either of two status codes counts as success; any other code shows the server message as
        // a toast.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // A null data field leaves the current list and sidebar untouched; otherwise list,
            // sidebar and positions are rebuilt from scratch together.
            data.data?.let {
                dataList.clear()
                binding.sideBar.removeAllViews()
                letterPositions.clear()
                // Data is a list of maps from letter to brands. Example: [{A:[a1,a2]}, {B:[b1]}]
                // yields dataList [A header, a1, a2, B header, b1] with A at 0 and B at 3.
                it.forEach { children ->
                    children.forEach { (firstLetter, brands) ->
                        dataList.add(GetBrandsByFirstLetterDetail(name = firstLetter, isTop = true).apply {
                            letter = firstLetter
                        })
                        // Recorded right after adding the header, so size - 1 is the header's own
                        // index.
                        letterPositions[firstLetter] = dataList.size - 1

                        //设置侧边栏

                        (layoutInflater.inflate(R.layout.view_textview, null, false) as ConstraintLayout).let { item ->
                            val tx = item.findViewById<TextView>(R.id.tx)
                            tx.text = firstLetter
                            tx.setTextColor(Color.parseColor("#FFA19999"))
                            // Sidebar entries are added in the same order as letterPositions keys,
                            // so child index and letter order match.
                            binding.sideBar.addView(item)
                        }
                        brands.forEach { brand ->
                            brand.letter = firstLetter
                            dataList.add(brand)
                        }

                    }
                }
                // The adapter is refreshed once, after all groups have been flattened.
                mAdapter?.setNewData(dataList)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }

    }


    /**
     * Unbinding before super.onDestroy stops presenter callbacks from reaching this activity after
     * it is gone.
     */
    override fun onDestroy() {
        bannerPresenter?.unBindView()
        mGetBrandsByFirstLetterPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onBannerSuccess(data: BannerResponse) {
        // Only one status code is accepted here; other codes and an empty page list leave the
        // banner untouched without a message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            if (data.page.list.isNotEmpty()) {
                val canShowBannerBeans = ArrayList<BannerResponse.PageBean.ListBean>()
                data.page.list.forEach {
                    // Entries with no media are dropped, since each banner page shows the first
                    // media item.
                    if (it.media.isNotEmpty()) {
                        canShowBannerBeans.add(it)
                    }
                }
                // If every entry lacked media, no adapter is set and the banner keeps whatever it
                // showed before.
                if (canShowBannerBeans.isNotEmpty()) {
                    // Pages advance every 3000 ms.
                    binding.banner.setLoopTime(3000)
                    binding.banner.setAdapter(object :
                        BannerImageAdapter<BannerResponse.PageBean.ListBean>(canShowBannerBeans) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: BannerResponse.PageBean.ListBean,
                            position: Int,
                            size: Int
                        ) {
                            // Tapping a page opens BannerDetailActivity with the whole entry and a
                            // fixed title.
                            holder.imageView.setOnGlobalSingleClickListener {
                                ActivityUtils.startActivity(
                                    bundleOf(
                                        "ListBean" to data,
                                        "title" to "文章"
                                    ), BannerDetailActivity::class.java
                                )
                            }
                            // Glide loads the first media item with 30 px rounded corners, tied to
                            // the item view's lifecycle.
                            Glide.with(holder.itemView)
                                .load(data.media[0])
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(30)
                                    )
                                )
                                .into(holder.imageView)
                        }

                    })
                }
            }

        }
    }


}
