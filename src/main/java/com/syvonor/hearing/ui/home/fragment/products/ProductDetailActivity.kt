/*
 * Shows one product's detail page: initData reads spuId and modelId from the launch extras and
 * requests the detail through GetSpuDetailPresenter, and the success callback fills the banner and
 * its dots, the price block, the attribute list, the similar models and a two-tab comment pager.
 * The collect, compare, share and error-report buttons go through their own lazily bound
 * presenters or dialogs, and each presenter callback acts only when the response code matches one
 * of two OK statuses. The last loaded response is kept in bean for sharing and error reporting.
 * EventBus events about comments refetch the whole detail or lower one tab's counter, and a
 * compare-complete event closes the page. The subscription runs from onCreate to onDestroy, where
 * every created presenter is also unbound.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProductAttrValuesAdapter
import com.syvonor.hearing.adapter.ProductDetailSimilarAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.event.AddPostEvent
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.event.UpdateDelProductDetailPostEvent
import com.syvonor.hearing.event.UpdateStoreCommentEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.CancelCollectPresenter
import com.syvonor.hearing.presenter.GetSpuDetailPresenter
import com.syvonor.hearing.presenter.SaveCollectPresenter
import com.syvonor.hearing.presenter.SaveCompareListPresenter
import com.syvonor.hearing.request.CancelCollectRequest
import com.syvonor.hearing.request.GetSpuDetailRequest
import com.syvonor.hearing.request.SaveCollectRequest
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetSpuDetailResponse
import com.syvonor.hearing.response.ModelVo
import com.syvonor.hearing.response.ProductAttrValue
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.ViewPagerHelper
import com.syvonor.hearing.util.getLogoBitmap
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize
import com.syvonor.hearing.view.dialog.DialogPostPublish
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.wechat.WeChatShareManager
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductDetailBinding
import uni.UNIBC9BF5E.databinding.TabProductDetailBinding
import uni.UNIBC9BF5E.databinding.ViewDotBinding

/**
 * Acts as the view for four presenters; each presenter is created and bound only on first use, so
 * each callback can only arrive after its matching request was sent.
 */
class ProductDetailActivity : BaseActivity(), GetSpuDetailPresenter.Callback,
    SaveCollectPresenter.Callback, CancelCollectPresenter.Callback,
    SaveCompareListPresenter.Callback {
    private var mProductAttrValuesAdapter: ProductAttrValuesAdapter? = null
    private var mProductDetailSimilarAdapter: ProductDetailSimilarAdapter? = null
    /**
     * Mirrors the collect state the server reported: it decides whether a star tap sends a cancel
     * or a save request, and it changes only in initCollection or after a successful collect or
     * cancel response.
     */
    private var isSaveCollect = false
    private var mCancelCollectPresenter: CancelCollectPresenter? = null
    private var mSaveCollectPresenter: SaveCollectPresenter? = null
    private var mGetSpuDetailPresenter: GetSpuDetailPresenter? = null
    private var mSaveCompareListPresenter: SaveCompareListPresenter? = null
    /**
     * Read from the extras with getLong, which yields 0 when the key is missing or holds null;
     * onGetSpuDetailSuccess replaces 0 with the spuId the server returns.
     */
    private var mspuId: Long? = null
    /**
     * Read with getInt, so a missing or null extra becomes 0; used unchanged in every detail
     * request and in share and compare requests.
     */
    private var modelId: Int? = null

    companion object {
        /**
         * Puts both ids under the keys initData reads; with the defaults a caller that passes only
         * modelId sends spuId 0, and the page then takes its spuId from the detail response.
         */
        fun startProductDetailActivity(modelId: Int? = 0, spuId: Long? = 0) {
            ActivityUtils.startActivity(bundleOf("modelId" to modelId, "spuId" to spuId),ProductDetailActivity::class.java)
        }
    }

    /**
     * Index of the banner dot now drawn as selected; onPageSelected resets this dot before moving
     * to the new page, and addDotView sets it back to 0 whenever the dots are rebuilt.
     */
    private var currentSelect = 0 //当前选中
    /**
     * Indexed by navigator position, so it needs as many entries as fragmentList has fragments.
     */
    private val tabTitles = arrayOf("听友精评", "短评")
    private lateinit var mUserInfoResponse: UserInfoResponse
    private lateinit var myIcon: String
    /**
     * Assigned by initFragmentList at the start of initViewPager, before the navigator adapter
     * asks for its size.
     */
    private lateinit var fragmentList:List<Fragment>
    private var userId: String? = null

    /**
     * Full attribute list from the last detail load; partProductData below keeps only entries
     * whose quickShow is 1, and showProductData picks between the two.
     */
    private var allProductData:List<ProductAttrValue>? = null
    private var partProductData:List<ProductAttrValue>? = null

    /**
     * Starts collapsed; txClickDataMore flips it, and a new detail load keeps its current value.
     */
    private var isShowAllProductData = false
    /**
     * Built on first use by showMoreDialog and reused afterwards, so its handlers always read the
     * latest bean.
     */
    private var mMoreDialog: DialogShare? = null

    private var bean: GetSpuDetailResponse? = null

    private var mDialogPostPublish: DialogPostPublish? = null

    lateinit var binding: ActivityProductDetailBinding

    /**
     * binding must be set before initView because initView installs adapters and click handlers on
     * it and then starts the detail request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        //设置状态栏高度
        binding.barGroup.layoutParams = (binding.barGroup.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = MachineUtils.getStatusBarHeight(this@ProductDetailActivity)
        }
        initView()
        // Top padding stays 0 because barGroup's top margin already makes room for the status bar;
        // the insets are returned as they are so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Builds the two comment tabs in order: type 4 for the first and type 5 for the second, the
     * same numbers delPost uses to choose a counter. Each fragment's input click opens the publish
     * screen with 0 or 1 as its first argument. It needs mspuId and myIcon to be set, which holds
     * because it runs only from onGetSpuDetailSuccess after initData; toInt keeps the low 32 bits
     * of the Long id.
     */
    private fun initFragmentList() {
        fragmentList = listOf(ProductCommentDetailFragment.newInstance(4,mspuId!!.toInt(),myIcon).apply {
            setOnClickInterface(object :ProductCommentDetailFragmentInterface{
                override fun onClickInput() {
                    ProductCommentPublishActivity.startProductCommentPublishActivity(
                        0, mspuId.toString())
                }

            })
        },ProductCommentDetailFragment.newInstance(5,mspuId!!.toInt(),myIcon).apply {
            setOnClickInterface(object :ProductCommentDetailFragmentInterface{
                override fun onClickInput() {
                    ProductCommentPublishActivity.startProductCommentPublishActivity(
                        1, mspuId.toString())
                }

            })
        })
    }

    /**
     * 接收弹层对话框 show
     */
    private fun showDialogPostPublish(iSeniorPeopleSay: Int) {
        // Created once; its send callback removes the same instance from the decor view.
        if (mDialogPostPublish == null) {
            mDialogPostPublish = DialogPostPublish(this, onSendClick = {
                DecorViewDialogHelper.removeDialog(this, mDialogPostPublish!!)
            })
        }

        //弹层参数
        mDialogPostPublish?.apply {
            // Text is cleared so each opening starts empty; the focus and keyboard request is
            // posted 80 ms later, so it runs after showCustomDialog below has added the dialog.
            val editText = getEditTextView()
            editText.setText("")
            editText.postDelayed({
                editText.requestFocus()
                val inputManager: InputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 80)
            //真正使用的时候需要绑定mSaveDraftsRequest
            mSaveDraftsRequest = SaveDraftsRequest(
                spuId = mspuId!!.toInt(),
                seniorPeopleSay = iSeniorPeopleSay
            )
        }

        DecorViewDialogHelper.showCustomDialog(
            this, mDialogPostPublish!!
        )
    }

    /**
     * Called on every successful detail load, so fragments, navigator and pager adapter are
     * rebuilt each time and the tab counters show the latest counts; both counts default to 0.
     */
    private fun initViewPager(commentCount:Int? = 0,shortCommentCount:Int? = 0) {
        initFragmentList()
        val commonNavigator = CommonNavigator(this).apply {
            // With adjust mode off, each tab keeps its own measured width and the strip can scroll
            // instead of dividing the width evenly.
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = fragmentList.size

                override fun getTitleView(ctx: Context, index: Int): IPagerTitleView {
                    val tabBinding = TabProductDetailBinding.inflate(layoutInflater)
                    tabBinding.img.setImageResource(R.drawable.ico_tip_bg2)
                    tabBinding.tx.text = tabTitles[index]

                    if (index == 0) {
                        // Caps the displayed count: 999 shows "999", 1000 shows "999+", and a null
                        // count shows "0". The second tab uses the same rule with
                        // shortCommentCount.
                        tabBinding.txNum.text = (commentCount ?: 0).takeIf { it <=999 } ?.toString() ?: "999+"
                    }else {
                        tabBinding.txNum.text = (shortCommentCount ?: 0).takeIf { it <=999 } ?.toString() ?: "999+"
                    }

                    // The first title has no start margin and the second gets normal_56dp; when
                    // the inflated params are not ConstraintLayout params, new wrap-content params
                    // with the same margin rule replace them.
                    val layoutParams = tabBinding.tx.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.marginStart = if (index == 0)0 else resources.getDimensionPixelSize(
                            cn.garnotia.commonsize.R.dimen.normal_56dp
                        )
                    }
                    else {
                        val layoutParamsNow = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            marginStart = if (index == 0) {
                                0
                            }else {
                                resources.getDimensionPixelSize(
                                    cn.garnotia.commonsize.R.dimen.normal_56dp
                                )
                            }
                        }
                        tabBinding.tx.layoutParams = layoutParamsNow
                    }
                    return CommonPagerTitleView(ctx).apply {
                        setContentView(tabBinding.root)
                        // Selection styling is done only here: the selected tab turns orange, bold
                        // and shows its background image, while a deselected tab turns dark gray,
                        // normal weight and hides the image.
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                val color = (getColor(R.color.color_ffff9840))
                                tabBinding.txNum.setTextColor(color)
                                tabBinding.tx.setTextColor(color)
                                tabBinding.tx.setTypeface(null, Typeface.BOLD)
                                tabBinding.img.isVisible = true
                                tabBinding.img.setImageResource(R.drawable.ico_tip_bg2)
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                val color = getColor(R.color.color_383838)
                                tabBinding.txNum.setTextColor(color)
                                tabBinding.tx.setTextColor(color)
                                tabBinding.tx.setTypeface(null, Typeface.NORMAL)
                                tabBinding.img.isVisible = false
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
                        // A tab tap jumps to its page without smooth scrolling; the lambda
                        // captures the index of the tab being built.
                        setOnGlobalSingleClickListener {
                            lifecycleScope.launch {
                                binding.viewPage.setCurrentItem(index, false)
                            }
                        }
                    }
                }

                // Returning null leaves the strip with no indicator line, so only the title
                // styling marks the selected tab.
                override fun getIndicator(context: Context): IPagerIndicator? {
                   return null
                }
            }
            // With pivot scroll on, the navigator scrolls so the selected tab sits near 80% of the
            // strip width.
            scrollPivotX = 0.8f
            isEnablePivotScroll = true
        }

        binding.indicator.navigator = commonNavigator

        var mAdapter =FragmentStatePagerAdapter(this, fragmentList)
        binding.viewPage.apply {
            adapter = mAdapter
            isUserInputEnabled = true
        }

        // Links the indicator with the pager; the page callback registered below does nothing on
        // selection.
        binding.viewPage.let { ViewPagerHelper.bind(binding.indicator, it) }
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }

        })
    }

    /**
     * Adapters are installed before initData starts the request, so the success callback always
     * has adapters to fill.
     */
    fun initView() {
        mProductAttrValuesAdapter = ProductAttrValuesAdapter()
        binding.recyclerViewData.adapter = mProductAttrValuesAdapter

        mProductDetailSimilarAdapter = ProductDetailSimilarAdapter().apply {
            // Tapping a similar model opens a new instance of this page with that item's modelId
            // and the current mspuId.
            setOnItemClickListener{baseQuickAdapter, view, position ->
                val item = getItem(position)
                ActivityUtils.startActivity(bundleOf("modelId" to item.modelId,"spuId" to mspuId!!),
                    ProductDetailActivity::class.java)
            }
        }
        binding.recyclerViewSimilar.adapter = mProductDetailSimilarAdapter
        initClick()
        initData()
    }

    /**
     * When the activity was started without extras, nothing is read and no request is sent, so the
     * page stays empty.
     */
    private fun initData() {
        intent.extras?.apply {
            mspuId = getLong("spuId")
            modelId = getInt("modelId")

            if (mGetSpuDetailPresenter == null) {
                mGetSpuDetailPresenter = GetSpuDetailPresenter()
                mGetSpuDetailPresenter!!.bindView(this@ProductDetailActivity)
            }

            // userId falls back to an empty string when no UID is stored; getUserInfo must return
            // a user here or the not-null assertion throws, and a null avatar becomes an empty
            // icon string.
            userId = MMKV.defaultMMKV().getString("UID", "")
            mUserInfoResponse = UserInfoManager.getUserInfo()!!
            myIcon = mUserInfoResponse.result.avatar ?:""
            mGetSpuDetailPresenter?.getSpuDetail(GetSpuDetailRequest(userId!!, mspuId!!, modelId!!))
        }
    }

    private fun initClick() {
        binding.apply {
            ivBack.setOnGlobalSingleClickListener {
                finish()
            }

            // The star image is not changed on tap; it changes only in the success callbacks, so a
            // failed request leaves both isSaveCollect and the icon as they were.
            collect.setOnGlobalSingleClickListener {
                if (isSaveCollect) {
                    if (mCancelCollectPresenter == null) {
                        mCancelCollectPresenter = CancelCollectPresenter()
                        mCancelCollectPresenter!!.bindView(this@ProductDetailActivity)
                    }
                    // The cancel request takes a list holding the single current spuId, while the
                    // save request reads the UID from MMKV again.
                    mCancelCollectPresenter?.cancelCollect(CancelCollectRequest(
                        userId!!,
                        mutableListOf(mspuId.toString())
                    ))
                } else {
                    if (mSaveCollectPresenter == null) {
                        mSaveCollectPresenter = SaveCollectPresenter()
                        mSaveCollectPresenter!!.bindView(this@ProductDetailActivity)
                    }
                    mSaveCollectPresenter?.saveCollect(SaveCollectRequest(
                        mspuId.toString(),
                        MMKV.defaultMMKV().getString("UID", "")!!
                    ))
                }
            }

            share.setOnGlobalSingleClickListener {
                showMoreDialog()
            }

            // Sends a one-entry compare list with the current user, modelId and spuId;
            // onSaveCompareListSuccess opens the compare screen only when the code is OK.
            ivPk.setOnGlobalSingleClickListener {
                if (mSaveCompareListPresenter == null) {
                    mSaveCompareListPresenter = SaveCompareListPresenter()
                    mSaveCompareListPresenter!!.bindView(this@ProductDetailActivity)
                }

                mSaveCompareListPresenter!!.saveCompareList(listOf(
                    SaveCompareList(
                        userId = userId!!, modelId = modelId!!.toString(),
                        spuId = mspuId!!.toString()
                    )))
            }

            txClickDataMore.setOnGlobalSingleClickListener {
                // Flips between collapsed and expanded, updates the button text and drawable for
                // the new state, then showProductData resubmits the matching list.
                isShowAllProductData = !isShowAllProductData
                binding.txClickDataMore.apply {
                    if (isShowAllProductData) {
                        text = "收起"
                        setCompoundDrawables(null,null, null, getEndDrawable(this@ProductDetailActivity, R.drawable.ico_product_detail_data_close, 16f))
                    }else {
                        text = "更多参数"
                        setCompoundDrawables(null,null, null, getEndDrawable(this@ProductDetailActivity, R.drawable.ico_product_detail_data_more, 16f))
                    }
                }

                showProductData()
            }

            txError.setOnGlobalSingleClickListener {
                // Null names are sent as empty strings; the spuId comes from bean rather than
                // mspuId, and the trailing 1 is passed through unchanged.
                val bean = bean ?: return@setOnGlobalSingleClickListener
                AddProductToErrorActivity.startAddProductToErrorActivity(
                    AddProductToErrorParam(bean.spuId.toString(), bean.brandName ?: "",
                        bean.seriesName ?: "", bean.levelName ?: "",
                        bean.modelName ?: "",
                        bean.categoryName ?: ""), 1
                )
            }
        }
    }

    private fun showMoreDialog() {
        if (mMoreDialog == null) {
            // Uses dialog type 2; each share handler closes the dialog before or right after it
            // acts, and informer and pullBack do nothing.
            mMoreDialog = DialogShare(this, 2, object :DialogShareInterface{
                override fun sendFriend() {
                    dismissDialogShare()

                    // The share title joins brand and series with no separator, the description
                    // puts model, then a newline, then category and price, and the link and id are
                    // built from modelId; the image is the first URL or an empty string.
                    bean?.let{ getSpuDetailResponse ->
                        HearGroupFriendActivity.startHearGroupFriendActivity(
                            ShareRequest(
                            title = "${getSpuDetailResponse.brandName}${getSpuDetailResponse.seriesName}",
                            dsc = "${getSpuDetailResponse.modelName}\n${getSpuDetailResponse.categoryName}  ￥${getSpuDetailResponse.price}",
                            linktype = AppRoutes.PRODUCT_DETAIL.linkType,
                            url = AppRoutes.PRODUCT_DETAIL.withId(modelId!!.toString()),
                            id = modelId!!.toString(),
                            image = getSpuDetailResponse.imgUrl.takeIf { !it.isNullOrEmpty() }?.get(0) ?: ""
                        ))
                    }
                }

                override fun copyLink() {
                    dismissDialogShare()

                    // The copied link is built from mspuId, while the friend and WeChat shares
                    // build theirs from modelId.
                    val copyLinkUrl = AppRoutes.PRODUCT_DETAIL.withId(mspuId.toString())
                    ClipboardUtil.setClipboard(this@ProductDetailActivity,copyLinkUrl)
                    ToastUtils.showShort("已复制到剪切板")
                }

                // wxFriend passes true and wxGroup passes false as isFriend to shareWx.
                override fun wxFriend() {
                    shareWx(true)
                    dismissDialogShare()
                }

                override fun wxGroup() {
                    shareWx(false)
                    dismissDialogShare()
                }

                override fun informer() {
                }

                override fun pullBack() {
                }

            })
        }

        DecorViewDialogHelper.showCustomDialog(this, mMoreDialog!!,)
    }

    private fun shareWx(isFriend: Boolean) {
        // Launched in lifecycleScope, so the share work is cancelled if the activity is destroyed
        // first; the title falls back to an empty string when spuName is null.
        lifecycleScope.launch(Dispatchers.IO) {
            bean?.let { getSpuDetailResponse ->
                WeChatShareManager.shareWebPage(
                url = AppRoutes.PRODUCT_DETAIL.withId(modelId!!.toString()),
                title = getSpuDetailResponse.spuName ?: "",
                description = "${getSpuDetailResponse.modelName}\n${getSpuDetailResponse.categoryName}  ￥${getSpuDetailResponse.price}",
                thumbBmp = (getSpuDetailResponse.imgUrl.takeIf { !it.isNullOrEmpty() }?.get(0) ?: "")
                    .takeIf { it.isNotEmpty() }?.let {
                        // Glide's submit().get() blocks until the bitmap is ready and Glide
                        // rejects it on the main thread, which is why this runs inside the
                        // Dispatchers.IO coroutine. A null or empty image list, or an empty first
                        // URL, or a failed load, uses getLogoBitmap instead.
                        runCatching { Glide.with(this@ProductDetailActivity).asBitmap()
                            .load(it).submit(200,200).get() }.getOrNull()
                    } ?: getLogoBitmap(this@ProductDetailActivity),
                isFriend = isFriend
            )}
        }
    }

    /**
     * Relies on mMoreDialog already existing, which holds because only that dialog's own handlers
     * call this.
     */
    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }

    /**
     * Either OK status counts as success; any other code shows the server message, and an OK
     * response with null data changes nothing. mspuId is settled before initViewPager, whose
     * fragments need it.
     */
    override fun onGetSpuDetailSuccess(data: BaseNewResponse<GetSpuDetailResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.data?.apply {
                // bean is only assigned here; until a detail load succeeds it is null and the share
                // and error-report handlers that read it do nothing.
                bean = this
                // For example, a page opened with spuId 0 from the default starter takes the spuId
                // from this response, so later collect, share and comment actions use the real id.
                if (mspuId == null || mspuId == 0L) {
                    mspuId = spuId!!.toLong()
                }
                initCollection(isCollect)
                initBanner(imgUrl)
                initPriceDatas(this)
                initProductData(productAttrValues)
                initSimilar(modelVoList)
                initViewPager(commentCount,shortCommentCount)
            }
        }
        else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * A null isCollect counts as not collected and shows the empty star.
     */
    private fun initCollection(isCollect: Boolean?) {
        isSaveCollect = isCollect ?: false
        if (isSaveCollect) {
            binding.collect.setImageResource(R.drawable.ico_star)
        } else {
            binding.collect.setImageResource(R.drawable.ico_star_no)
        }
    }

    private fun initSimilar(modelVoList: List<ModelVo>?) {
        // Replaces the whole similar list with the new one, including when the new one is null.
        mProductDetailSimilarAdapter?.setNewData(modelVoList)
    }

    private fun initProductData(productAttrValues: List<ProductAttrValue>?) {
        allProductData = productAttrValues
        // For example, 10 attributes of which 3 have quickShow 1 give a collapsed list of 3 and an
        // expanded list of 10; a null list leaves both null.
        partProductData = productAttrValues?.filter { it.quickShow == 1 }
        showProductData()
    }

    private fun showProductData() {
        if (isShowAllProductData) {
            mProductAttrValuesAdapter?.setNewData(allProductData)
        }else {
            mProductAttrValuesAdapter?.setNewData(partProductData)
        }
    }

    /**
     * Builds three spans: the currency sign at 10 dp, the price at 23 dp and a gray suffix at 13
     * dp. price?.toInt() drops the fraction, so 1299.9 shows as 1299 and a null price shows 0.
     */
    private fun initPriceDatas(getSpuDetailResponse: GetSpuDetailResponse) {
        binding.txPrice.typeface = getTypeface(500)
        val builder = SpannableStringBuilder()
        //设置指导价
        builder.append(
            SpannableString("￥").withSize(
                dpToPx(
                    this@ProductDetailActivity,
                    10
                ), true
            ).withColor(
                R.color.color_ffed3b13
            )
        ).append(
            SpannableString(
                (getSpuDetailResponse.price?.toInt() ?: 0).toString()
            ).withSize(
                dpToPx(
                    this@ProductDetailActivity,
                    23
                ), true
            ).withColor(
                R.color.color_ffed3b13
            )
        ).append(
            SpannableString(
                " 指导价").withSize(dpToPx(
                this@ProductDetailActivity,
                13
            ), true
            ).withColor(
                R.color.color_FF7A7878
            )
        )

        binding. txPrice.text = builder
        binding.txPeriod.typeface = getTypeface(500)
        binding.txPeriod.text = "保修期：${getSpuDetailResponse.defectsLiabilityPeriod}"

        binding.txPriceTip.typeface = getTypeface(500)
        // Brand, series and level are joined with single spaces; category and model go to their
        // own text views.
        binding.txDetail.text = "${getSpuDetailResponse.brandName} ${getSpuDetailResponse.seriesName} ${getSpuDetailResponse.levelName}"
        binding.txCategories.text = getSpuDetailResponse.categoryName
        binding.txCategories2.text = getSpuDetailResponse.modelName
    }

    /**
     * Rebuilds the dots from scratch, one per banner image, and resets currentSelect so the first
     * dot is the selected one; an inflated root that is not an ImageView is added but not styled.
     */
    private fun addDotView(size: Int) {
        binding.llCom.removeAllViews()
        currentSelect = 0
        for (i in 0 until size) {
            val dataDot = ViewDotBinding.inflate(layoutInflater)
            binding.llCom.addView(dataDot.root)

            if (dataDot.root is ImageView) {
                setDotByState(dataDot.root, i == 0)
            }
        }
    }

    /**
     * Both states use the same 5 dp size and 3 dp end margin, so only drawable and tint change;
     * the cast requires llCom to give its children LinearLayoutCompat layout params.
     */
    private fun setDotByState(v: ImageView, state: Boolean = false) {
        if (state) {
            v.layoutParams = (v.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                width = dpToPx(this@ProductDetailActivity, 5)
                height = dpToPx(this@ProductDetailActivity,5)
                marginEnd = dpToPx(this@ProductDetailActivity, 3)
            }
            v.setImageResource(R.drawable.ico_shape_63)
            v.imageTintList = ColorStateList.valueOf(getColor( R.color.color_ffff9840))
        }
        else {
            v.layoutParams = (v.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                width = dpToPx(this@ProductDetailActivity, 5)
                height = dpToPx(this@ProductDetailActivity,5)
                marginEnd = dpToPx(this@ProductDetailActivity, 3)
            }
            v.setImageResource(R.drawable.bg_circle_gray)
            v.imageTintList = ColorStateList.valueOf(getColor( R.color.color_5E383838))
        }
    }

    private fun initBanner(imgUrl: List<String>?) {
        // A null image list leaves banner and dots untouched; an empty list builds no items, so
        // the dots from an earlier load stay too.
        imgUrl?: return

        val banners = mutableListOf<BannerResponse.PageBean.ListBean>()
        // Each URL becomes its own banner item whose media list holds only that URL, which is why
        // onBindView reads media[0].
        imgUrl.forEach {item ->
            val bannerInfo = BannerResponse.PageBean.ListBean().apply {
                //每张图单独作为一个轮播项
                media = listOf(item)
            }
            banners.add(bannerInfo)
        }

        if (banners.isNotEmpty()) {
            addDotView(banners.size)

            binding.banner.let { banner ->
                banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    // Resets the dot at currentSelect to the unselected style before highlighting
                    // the new position, so at most one dot looks selected.
                    override fun onPageSelected(position: Int) {
                        setDotByState(binding.llCom.getChildAt(currentSelect) as ImageView)

                        currentSelect = position
                        setDotByState(binding.llCom.getChildAt(currentSelect) as ImageView, true)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

                // The banner moves to the next image every 3000 ms.
                banner.setLoopTime(3000)
                banner.setAdapter(object : BannerImageAdapter<BannerResponse.PageBean.ListBean>(banners) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: BannerResponse.PageBean.ListBean,
                        position: Int,
                        size: Int
                    ) {
                        holder.imageView.setOnGlobalSingleClickListener {
                            // Opens the preview with this item's one-URL media list and the banner
                            // position.
                            ImagePreviewActivity.start(data.media, position)
                        }
                        // Loads the image with a 30-pixel rounded-corner transform into the
                        // holder's image view.
                        Glide.with(holder.itemView)
                            .load(data.media[0])
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(
                                        30
                                    )
                                )
                            )
                            .into(holder.imageView)
                    }
                } )
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /****评论模块事件回调实现*****/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePublishPost(event: AddPostEvent) {
        // Runs on the main thread; after a confirmation toast it refetches the detail, which
        // rebuilds the whole page through onGetSpuDetailSuccess.
        showBottomToastShort("评论成功")
        mGetSpuDetailPresenter?.getSpuDetail(GetSpuDetailRequest(userId!!, mspuId!!, modelId!!))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delPost(event: UpdateDelProductDetailPostEvent) {
        // Type 4 updates the first tab's counter and any other type updates the second, matching
        // the fragment types built in initFragmentList. A counter of "12" becomes "11", while text
        // that is not a plain number, such as "999+", is left unchanged.
        if (event.type == 4) {
            val txView = ((binding.indicator.navigator as CommonNavigator).getPagerTitleView(0) as View).findViewById<TextView>(R.id.tx_num)
            txView.text.toString().toIntOrNull()?.let { txView.text = (it - 1).toString() }
        }
        else {
            val txView = ((binding.indicator.navigator as CommonNavigator).getPagerTitleView(1) as View).findViewById<TextView>(R.id.tx_num)
            txView.text.toString().toIntOrNull()?.let { txView.text = (it - 1).toString() }
        }
    }

    /*******评论变更后重新获取整个页面数据*******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: UpdateStoreCommentEvent) {
        // Any comment change refetches the full detail instead of patching only the affected
        // fields.
        mGetSpuDetailPresenter?.getSpuDetail(GetSpuDetailRequest(userId!!, mspuId!!, modelId!!))
    }

    //对比完成，关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishActivity(event: CompleteCompareEvent) {
        // Closes this page once a compare flow reports that it has finished.
        finish()
    }

    override fun onDestroy() {
        // Only presenters that were created are unbound, and the EventBus subscription ends before
        // super.onDestroy.
        mCancelCollectPresenter?.unBindView()
        mSaveCollectPresenter?.unBindView()
        mGetSpuDetailPresenter?.unBindView()
        mSaveCompareListPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSaveCollectSuccess(data: BaseResponse) {
        // On an OK code the state and star icon are set together; on any other code only the
        // server message is shown.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            isSaveCollect = true
            binding.collect.setImageResource(R.drawable.ico_star)
            ToastUtils.showShort("收藏成功")
        }
        else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCancelCollectSuccess(data: BaseResponse) {
        // Same code check as saving; a failure keeps isSaveCollect true and the filled star.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            isSaveCollect = false
            binding.collect.setImageResource(R.drawable.ico_star_no)
            ToastUtils.showShort("已取消收藏")
        }
        else {
            ToastUtils.showShort(data.msg)
        }
    }



    override fun onSaveCompareListSuccess(data: BaseResponse) {
        // Opens the compare screen only on an OK code; otherwise the server message is shown and
        // this page stays open.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ActivityUtils.startActivity(ProductCompareActivity::class.java)
        }
        else {
            ToastUtils.showShort(data.msg)
        }
    }
}
