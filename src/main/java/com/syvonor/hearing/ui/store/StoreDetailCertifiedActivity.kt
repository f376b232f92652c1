/*
 * Shows the detail page of a store whose id arrives in the "storeId" extra. onCreate reads the id,
 * asks one presenter for the collect state and another for the store record, and onStoreSuccess
 * fills the banner, brand, device and technician lists, scores and tags. It also keeps the loaded
 * record in dataBean, which the later click handlers (phone popup, check-in, sharing, comment
 * input) read. The activity serves as the callback for four presenters: the add and cancel collect
 * presenters are created on the first star tap, and every bound presenter is unbound in onDestroy.
 * An AppBarLayout offset listener switches the toolbar title as the header collapses, and EventBus
 * delivers comment counts between registration in onCreate and unregistration in onDestroy.
 */
package com.syvonor.hearing.ui.store

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.BrandAdapter
import com.syvonor.hearing.adapter.GroupAdapter
import com.syvonor.hearing.adapter.StoreTagsCountAdapter
import com.syvonor.hearing.adapter.TagsBean
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.BannerBean
import com.syvonor.hearing.event.StroerCommentNumEvent
import com.syvonor.hearing.event.StroerCommentPublishEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.GetStoreIsCollectPresenter
import com.syvonor.hearing.presenter.StoreDetailPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.GetStoreIsCollectRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.request.StoreDetailRequest
import com.syvonor.hearing.response.CollectionType
import com.syvonor.hearing.response.GetStoreIsCollectResponse
import com.syvonor.hearing.response.StoreDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.business.fit_technician.FitTechnicianActivity
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.heargroup.InformaActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.getLogoBitmap
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogCheckIn
import com.syvonor.hearing.view.dialog.DialogCheckInInterface
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zyyoona7.popup.EasyPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityStoreDetailCertifiedBinding

class StoreDetailCertifiedActivity : BaseActivity(),
    StoreDetailPresenter.Callback,AddPostCollectionPresenter.Callback
    ,GetStoreIsCollectPresenter.Callback
    ,CancelPostCollectionPresenter.Callback
{

    // Inflated first in onCreate; every later method reaches views through it, so nothing may
    // touch it before setContentView runs.
    private lateinit var binding: ActivityStoreDetailCertifiedBinding
    // Filled from the intent extras in initData and empty when the extra is missing; it keys the
    // fragment tag, every request and the share link, and it must be numeric for the collect
    // request because that path calls toInt on it.
    private var storeId = ""
     // Stays null until onStoreSuccess gets code 200 with data, so the phone, service, check-in,
     // share and comment handlers do nothing (or return early) before the store has loaded.
     var    dataBean:StoreDetailResponse.DataBean? = null
     var mCirclePop: EasyPopup? = null
     private var mCancelPostCollectionPresenter:CancelPostCollectionPresenter ?= null
     private var mGetStoreIsCollectPresenter:GetStoreIsCollectPresenter ?= null
     private var mAddPostCollectionPresenter:AddPostCollectionPresenter ?= null
     // True while the toolbar shows its title; setTransparentFalse and setTransparent check it so
     // the text is only rewritten when the state actually changes during scrolling.
     private var textStatus = false
 // Mirrors the star icon and is written only by changeCollectState; the collect button reads it to
 // choose between the add and cancel requests.
 private var isCollect = false
        private var storeName = ""
        private var storeLogo = ""
    // Read once when the activity is constructed and defaults to "" when the key is absent;
    // initData sends the collect query only when this parses as an Int.
    private val uid = MMKV.defaultMMKV().getString("UID","")
    private var storeDetailPresenter = StoreDetailPresenter()
    private var brandAdapter = BrandAdapter()
    // A second BrandAdapter instance, so device strings and brand strings fill separate horizontal
    // lists.
    private var deviceAdapter = BrandAdapter()

    private var groupAdapter = GroupAdapter()
    private var mStoreTagsCountAdapter:StoreTagsCountAdapter ?= null
        private val tagsDatas  = mutableListOf<TagsBean>()

    // Built on the first share tap and reused afterwards, so its callbacks always refer to this
    // activity instance.
    private var mMoreDialog: DialogShare? = null
    // Kept so appBarAddListener registers the offset listener at most once even if it is called
    // again.
    private var mAppBarLayout:AppBarLayout.OnOffsetChangedListener ?= null
    // Replaced on every showDialogCheckIn call; the callback closes whichever dialog instance is
    // stored here at that moment.
    private  var mDialogCheckIn: DialogCheckIn?= null
  // Starts true, so setStatusBarTransparent(true) returns at once unless a call with false has
  // happened first.
  private  var transparentState = true
    private val messageViewModel: MessageViewModel by viewModels()

    // Both lists only grow; onStoreSuccess appends each response's entries and hands the whole
    // list to its adapter.
    private var brandList = mutableListOf<String>()
    private var deviceList = mutableListOf<String>()

    private var mFragmentStoreComment:FragmentStoreComment ? = null
    // The order matters: initData must set storeId before initView requests the detail and
    // bindCommentFragment builds the tag from it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreDetailCertifiedBinding.inflate(layoutInflater)
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        initData()
        initView()
        initClick()
        bindCommentFragment()
        appBarAddListener()
        // Top padding stays 0 while the other sides take the system bar insets, so the header can
        // draw under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = 0, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

    }

    // fraction is |verticalOffset| / totalScrollRange: with a range of 400, an offset of -380
    // gives 0.95 (> 0.9) and shows the title, while -200 gives 0.5 and clears it. A range of 0
    // gives NaN at offset 0, which matches no comparison and falls to setTransparent.
    private fun appBarAddListener() {
        if (mAppBarLayout==null){
            mAppBarLayout = object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    val totalScrollRange = appBarLayout.totalScrollRange
                    val abs = Math.abs(verticalOffset) .toFloat()
                    val fraction = abs / totalScrollRange
                    if (fraction == 0F) { //AppBarLayout完全展开
                        setTransparent()
                    } else if (fraction == 1F) {  //关闭
                        setTransparentFalse()
                    } else if(fraction > 0.9){
                        setTransparentFalse()
                    } else {
                        setTransparent()
                    }
                }
            }
            binding.appBar.addOnOffsetChangedListener(mAppBarLayout)
        }
    }
    // Shows the fixed title text once the header is at least 90% collapsed; the textStatus guard
    // skips repeat writes.
    private fun setTransparentFalse() {
        if (!textStatus){
            textStatus = true
            binding.title.text = "门店详情"
        }
    }
    // Clears the title while the header is mostly expanded, but only if it is currently shown.
    private fun setTransparent() {

        if (textStatus){
            textStatus = false
            binding.title.text = ""

        }
    }
    // Both branches set the same light-status-bar flags and differ only in the bar colour;
    // transparentState makes repeated calls with the same argument return early.
    private fun setStatusBarTransparent(transparent: Boolean) {
        if (transparent) {
            if (transparentState){
                return
            }
            transparentState = true
            this.window.statusBarColor = Color.TRANSPARENT
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            if (!transparentState){
                return
            }
            transparentState = false

            this.window.statusBarColor =
                ContextCompat.getColor(this, R.color.white) //设置非透明时的状态栏颜色
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        }
    }
    // The tag includes storeId, so a fragment the FragmentManager restored for the same store is
    // shown again rather than duplicated, and a store with no matching fragment gets a fresh one
    // through replace.
    private fun bindCommentFragment() {
        val tagName = "FragmentStoreComment$storeId"
        val fm = supportFragmentManager
        val targetFragment = fm.findFragmentByTag(tagName)

        val transaction = fm.beginTransaction()

        if (targetFragment is FragmentStoreComment) {
            // 复用已有实例
            transaction.show(targetFragment)
            // 隐藏其他可见的 Fragment
            fm.fragments.forEach {
                if (it.tag != tagName && it.isVisible) {
                    transaction.hide(it)
                }
            }
            mFragmentStoreComment = targetFragment
        } else {
            // 第一次创建
            val newFragment = FragmentStoreComment.newInstance(storeId, 2)
            transaction.replace(R.id.fragment_container_view, newFragment, tagName)
            mFragmentStoreComment = newFragment
        }

        // After state has been saved, a plain commit throws IllegalStateException, so the
        // transaction falls back to commitAllowingStateLoss.
        if (!fm.isStateSaved) transaction.commit()
        else transaction.commitAllowingStateLoss()
    }
    private fun initView() {
        // The presenter is bound before the request so the result reaches onStoreSuccess or onFail
        // on this activity.
        storeDetailPresenter.bindView(this)
        storeDetailPresenter.getStoreDetail(StoreDetailRequest(storeId,uid!!))
        // A new popup is created on every tap and only filled if dataBean has loaded. A telephone
        // of "123;456" puts 123 in phone1 and 456 in phone2; any entry after the second is
        // ignored.
        binding.llPhone.setOnGlobalSingleClickListener {
            mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.pop_phone)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true) //控制背景变暗
                .setDimValue(0.4f)
                .apply()
            mCirclePop!!.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
            dataBean?.let {
                val telephone = it.telephone!!
                if (telephone.contains(";")){
                    val split = telephone.split(";")
                    mCirclePop!!.findViewById<TextView>(R.id.phone1).text = split[0]
                    mCirclePop!!.findViewById<TextView>(R.id.phone2).text = split[1]
                    mCirclePop!!.findViewById<View>(R.id.phone1).setOnGlobalSingleClickListener {
                        mCirclePop?.dismiss()
                        // ACTION_DIAL opens the dialer with the number filled in and needs no call
                        // permission.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + split[0])))
                    }
                    mCirclePop!!.findViewById<View>(R.id.phone2).setOnGlobalSingleClickListener {
                        mCirclePop?.dismiss()
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + split[1])))
                    }

                }else{
                    mCirclePop!!.findViewById<TextView>(R.id.phone1).text = it.telephone
                    mCirclePop!!.findViewById<TextView>(R.id.phone2).visibility = GONE
                    mCirclePop!!.findViewById<View>(R.id.phone1).setOnGlobalSingleClickListener {
                        mCirclePop?.dismiss()
                        // Reads dataBean at tap time instead of using the captured value, so it
                        // dials the number of the most recently loaded record.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean!!.telephone)))
                    }
                }
                mCirclePop!!.findViewById<View>(R.id.cancel).setOnGlobalSingleClickListener {
                    mCirclePop?.dismiss()
                }

            }
        }
        // latitude and longitude start as "0.0" and become "" only when the response leaves them
        // null, which is the case the toast covers.
        binding.tvAddress.setOnGlobalSingleClickListener {
            if (latitude.isEmpty()||longitude.isEmpty()){
                showBottomToastShort("该门店暂无定位信息")
                return@setOnGlobalSingleClickListener
            }
            MapActivity.startMapActivity(this,latitude.toDouble(),longitude.toDouble(),this.addressName,storeName,storeId)
        }
        // Same map launch as the address text, so tapping either view opens the store location.
        binding.ll.setOnGlobalSingleClickListener {
            if (latitude.isEmpty()||longitude.isEmpty()){
                showBottomToastShort("该门店暂无定位信息")
                return@setOnGlobalSingleClickListener
            }
            MapActivity.startMapActivity(this,latitude.toDouble(),longitude.toDouble(),this.addressName,storeName,storeId)
        }

        binding.brand.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        binding.brand.adapter = brandAdapter

        binding.device.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        binding.device.adapter = deviceAdapter


        binding.group.layoutManager = LinearLayoutManager(this,  RecyclerView.VERTICAL,false)
        RecyclerViewUtil.addDivider(
            binding.group,
            binding.group.layoutManager as LinearLayoutManager,
            this.getDrawable(R.color.color_FFEDEDED)
        )
        binding.group.adapter = groupAdapter
        // Opens the technician list for this store, with the isUser flag set to true.
        binding.imgMore.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("isUser" to true,"storeId" to storeId),
                FitTechnicianActivity::class.java)
        }

    }

    private fun initClick() {
        binding.llKefu.setOnGlobalSingleClickListener {
            // 将消息发送逻辑委托给 ViewModel
            dataBean?.let { messageViewModel.sendMessage(it.userInfo.uid.toString(), null,3) }

        }
        // An already checked-in store opens the dialog with type 4, and any other store opens it
        // with the default type 0.
        binding.llAddress.setOnGlobalSingleClickListener {
            val bean = dataBean ?: return@setOnGlobalSingleClickListener
            if (bean.isCheckedIn()) {
                showDialogCheckIn(4)
            }else{
                showDialogCheckIn()
            }
         }
        // The request is built on every tap from the current uid and storeId. Each presenter is
        // created and bound on first use, and isCollect only flips when its success callback
        // reports code OK or 200, so a failed request leaves the star unchanged.
        binding.collect.setOnGlobalSingleClickListener {
            val request = AddCollectionRequest(
                uid,
                storeId.toInt(), CollectionType.TYPE_STORE, 36)
            //没有添加收藏去添加
            if (!isCollect){
                if (mAddPostCollectionPresenter==null){
                    mAddPostCollectionPresenter = AddPostCollectionPresenter()
                    mAddPostCollectionPresenter?.bindView(this)
                }
                mAddPostCollectionPresenter?.addPostCollection(request)
            }else{
                if (mCancelPostCollectionPresenter==null){
                    mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                    mCancelPostCollectionPresenter?.bindView(this)
                }
                mCancelPostCollectionPresenter?.cancelPostCollection(request)
            }
        }
        binding.share.setOnGlobalSingleClickListener {
            showMoreDialog()
        }
        // The user's own avatar is loaded only when both the stored user info and its avatar URL
        // are non-null.
        UserInfoManager.getUserInfo()?.let { userInfo ->
            userInfo.result.avatar?.let { avatarUrl ->
                Glide.with(this)
                    .load(avatarUrl)
                    .into(binding.imgIconSelf)
            }
        }
        // Writing a comment requires dataBean to report a check-in; the check-in dialog's callback
        // can set that flag during this visit.
        binding.txInput.setOnGlobalSingleClickListener {
            dataBean?.let {
                if (it.isCheckedIn()){
                    StorePublishCommentActivity.startStoreCommentActivity(storeId, storeName, storeLogo)
                }else{
                    ToastUtils.showShort("请先到店打卡")
                }
            }
        }
        binding.txAll.setOnGlobalSingleClickListener {
            StoreAllCommentActivity.startStoreAllCommentActivity(storeId)
        }
    }

    // uid?.toInt() passes null when no uid is stored. A new dialog and callback are built on every
    // call, and the callback reaches the dialog through mDialogCheckIn.
    private fun showDialogCheckIn(dialogType:Int = 0) {
        var storeCheckInVoRequest = StoreCheckInVoRequest(
            uid?.toInt(),
            storeName,
            storeId
        )
        var checkInCallback = object : DialogCheckInInterface {
            override fun closeDialog() {
                DecorViewDialogHelper.removeDialog(this@StoreDetailCertifiedActivity, mDialogCheckIn!!)
            }

            // The dialog is always set cancelable again, whatever the state. Writing the state
            // into dataBean makes later taps on the address row and the comment input see the new
            // check-in, and the icon and label change only when state is true.
            override fun changeCancle(state: Boolean) {
                DecorViewDialogHelper.changeCancleState(true,this@StoreDetailCertifiedActivity, mDialogCheckIn!!)

                dataBean!!.setCheckedIn(state)
                if (state){
                    binding.imgLocation.setImageResource(R.drawable.ico_location_success)
                    binding.txLocation.setText("打卡成功")
                }
            }
        }

        mDialogCheckIn = DialogCheckIn(this, dialogType, storeCheckInVoRequest, checkInCallback)
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogCheckIn!!
        )
    }

    // The first call builds the dialog with type 4; later calls show the same instance again.
    private fun showMoreDialog() {
        if (mMoreDialog == null) {
            mMoreDialog = DialogShare(
                this,
                4,
                object : DialogShareInterface {
                    // The share image is the first comma-separated entry of storeImage:
                    // "a.jpg,b.jpg" gives "a.jpg". Title, content and link come from the loaded
                    // record, so nothing is sent before the detail has loaded.
                    override fun sendFriend() {
                        dismissDialogShare()
                        dataBean?.let { dataBean ->
                            val url = dataBean.storeImage!!.split(",")[0]
                            val shareRequest = ShareRequest(
                                title = dataBean.storeName!!,
                                content = dataBean.address!!,
                                linktype =  AppRoutes.STORE_HOME.linkType,
                                url = AppRoutes.STORE_HOME.withId(dataBean.id.toString()),
                                id = dataBean .id.toString(),
                                image = url
                            )
                            HearGroupFriendActivity.startHearGroupFriendActivity(shareRequest,1)
                        }
                    }

                    // shareWx(true) and shareWx(false) differ only in the isSession flag passed to
                    // WeChatShareManager.
                    override fun wxFriend() {
                        shareWx(true)
                        dismissDialogShare()
                    }

                    override fun wxGroup() {
                        shareWx(false)
                        dismissDialogShare()
                    }

                    // Builds the link from storeId rather than dataBean, so copying works even
                    // before the detail response arrives.
                    override fun copyLink() {
                        dismissDialogShare()
                        val link = AppRoutes.STORE_HOME.withId(storeId)
                        ClipboardUtil.setClipboard(
                            this@StoreDetailCertifiedActivity,
                            link
                        )
                        ToastUtils.showShort("已复制到剪切板")
                    }

                    override fun informer() {
                        dismissDialogShare()
                        InformaActivity.startInformaActivity(storeId, 1)
                    }

                    override fun pullBack() {
                    }
                })
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mMoreDialog!!
        )
    }

    private fun shareWx(isSession: Boolean) {

        // Runs on Dispatchers.IO because Glide's submit().get() blocks until the bitmap is ready,
        // and Glide does not allow that blocking get on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            dataBean?.let {
                val url = it.storeImage!!.split(",")[0]

                // The 200x200 thumbnail comes from the first comma-separated store image. When
                // that entry is empty or can't be loaded, the app logo bitmap is used instead.
                val bitmapThumb = if (!url.isNullOrEmpty()) {
                    try {
                        Glide.with(this@StoreDetailCertifiedActivity).asBitmap().load(url)
                            .submit(200, 200).get()
                    } catch (e: Exception) {
                        getLogoBitmap(this@StoreDetailCertifiedActivity)
                    }
                } else {
                    getLogoBitmap(this@StoreDetailCertifiedActivity)
                }
                WeChatShareManager.shareWebPage(
                    AppRoutes.STORE_HOME.withId(it.id.toString()),
                    it.storeName,
                    it.address,
                    bitmapThumb,
                    isSession,
                )
            }
        }
    }
    // Only called from the share dialog's own callbacks, which exist only after mMoreDialog has
    // been assigned.
    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }

    // Both HTTP_STATUS_OK and HTTP_STATUS_200 count as success; any other code shows the server
    // message and leaves the star as it was.
    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()||data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            ToastUtils.showShort("收藏成功")
            changeCollectState(true)
        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    // Reads storeId before anything else uses it. The collect-state query is sent only when uid
    // parses as an Int, so without a numeric uid the star keeps its layout default.
    private fun initData() {
        intent.extras?.let {
            storeId = it.getString("storeId", "")
        }
        if (mGetStoreIsCollectPresenter==null){
            mGetStoreIsCollectPresenter = GetStoreIsCollectPresenter()
            mGetStoreIsCollectPresenter?.bindView(this@StoreDetailCertifiedActivity)
        }
        uid?.toIntOrNull()?.let { userId ->
            mGetStoreIsCollectPresenter?.getStoreIsCollect( GetStoreIsCollectRequest(
                CollectionType.TYPE_STORE,storeId,userId))
        }
    }

    // The "0.0" defaults pass the emptiness check in the map handlers until onStoreSuccess
    // overwrites them.
    private var latitude = "0.0"
    private var longitude = "0.0"
    private var addressName = ""
    // Unlike the collect callbacks, this accepts only HTTP_STATUS_200, and it also needs non-null
    // data; any other response only shows its message.
    override fun onStoreSuccess(data: StoreDetailResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_200.getCode() && data.data!=null) {
            dataBean = data.data
            dataBean?.let {
                if (it.isCheckedIn()) {
                    binding.imgLocation.setImageResource(R.drawable.ico_location_success)
                    binding.txLocation.setText("打卡成功")
                }
            }
            // Stored in the companion object, so the value outlives this activity and holds the
            // technicians of the most recently loaded store.
            fitTechnicianList = data.data.fitTechnicians

            val bannerBeanList = mutableListOf<BannerBean>()
            // Empty entries are skipped: "a.jpg,,b.jpg" yields two banners. With no usable URL the
            // banner gets no adapter and no loop time.
            for (url in data.data.storeImage!!.split(",")) {
                if (url.length>0){
                    val bannerBean = BannerBean()
                    bannerBean.url = url
                    bannerBeanList.add(bannerBean)
                }
            }
            if (bannerBeanList.isNotEmpty()){
                binding.banner.setLoopTime(3000)
                binding.banner.setAdapter(object : BannerImageAdapter<BannerBean>(bannerBeanList) {
                    override fun onBindView(holder: BannerImageHolder, bannerBean: BannerBean, position: Int, size: Int) {
                        Glide.with(holder.itemView)
                            .load(bannerBean.url)
                            .into(holder.imageView)
                    }
                })
            }

            binding.tvName.text = data.data.storeName
            binding.tvAddress.text = data.data.address


            // A null coordinate becomes "", which the address and map taps treat as missing
            // location.
            this.longitude = data.data.longitude ?: ""
            this.latitude = data.data.latitude ?: ""
            this.storeName = data.data.storeName
            // Holds the whole comma-separated image string, which is passed as-is to the comment
            // publishing screen.
            this.storeLogo = data.data.storeImage
            this.addressName = data.data.address
            val businessBrands = data.data.businessBrands
            // Brands are appended to brandList, so the adapter shows everything added so far.
            if (businessBrands !=null && businessBrands.isNotEmpty()) {
                for (brand in businessBrands) {
                    brandList.add(brand)
                }
                brandAdapter.setNewData(brandList)
            } else {
                binding.tv.visibility = GONE
                binding.brand.visibility = GONE
            }
            val devices = data.data.device
            // Only a null device field hides the section. An empty string splits into one empty
            // entry, and "A,B" gives two entries.
            val split = devices?.split(",")
            if (split !=null) {
                for (device in split) {
                    deviceList.add(device)
                }
                deviceAdapter.setNewData(deviceList)
            } else {
                binding.tv2.visibility = GONE
                binding.device.visibility = GONE
            }
            val fitTechnicians = data.data.fitTechnicians
            // The section is hidden only when the list is null or empty before filtering; the
            // adapter then receives just the entries with certificateStatus 1.
            if (fitTechnicians!=null && fitTechnicians.size>0){
                val mList =  mutableListOf<StoreDetailResponse.DataBean.FitTechniciansBean>()
                for (item in fitTechnicians){
                    if (item.certificateStatus==1){
                        mList.add(item)
                    }
                }
                groupAdapter.setNewData(mList)
            }else{
                binding.clGroup.visibility  = View.GONE
            }
            // An empty score shows a rating of 0 and the text "0.0"; otherwise the same string
            // fills both the stars and the label.
            if(TextUtils.isEmpty(data.data.storeScore)){
                binding.ratingBar.setRating(0f);
                binding.storeScore.setText("0.0")
            }else{
                binding.ratingBar.setRating(data.data.storeScore.toFloat());
                binding.storeScore.setText(data.data.storeScore)
            }

            if(TextUtils.isEmpty(data.data.fitTechnicianScore)){
                binding.ratingBar1.setRating(0f);
                binding.fitTechnicianScore.setText("0.0")
            }else{
                binding.ratingBar1.setRating(data.data.fitTechnicianScore.toFloat());
                binding.fitTechnicianScore.setText(data.data.fitTechnicianScore)
            }

            if(TextUtils.isEmpty(data.data.storeEvaluateTotal)){
                binding.storeEvaluateTotal.visibility = GONE
            }else{
                // The count is shown with a suffix, and the view is hidden when the field is
                // empty.
                binding.storeEvaluateTotal.text = data.data.storeEvaluateTotal+"条"
            }

            if(TextUtils.isEmpty(data.data.visitTotal)){
                binding.visitTotal.visibility = GONE
            }else{
                binding.visitTotal.text = data.data.visitTotal+"人到过"
            }

            if(TextUtils.isEmpty(data.data.openingHours)){
                binding.tvTime.visibility = GONE
            }else{
                binding.tvTime.text = data.data.openingHours
            }

            val storeTags = data.data.storeTags

            // Only sizes 1 to 3 match a branch and reveal that many tag views; a list of four or
            // more matches none and leaves every tag view in its layout state.
            if (storeTags != null && storeTags.isNotEmpty()) {
                when (storeTags.size) {
                    1 -> {
                        binding.storeTag1.apply {
                            text = storeTags[0]
                            visibility = View.VISIBLE
                        }
                    }
                    2 -> {
                        binding.storeTag1.apply {
                            text = storeTags[0]
                            visibility = View.VISIBLE
                        }
                        binding.storeTag2.apply {
                            visibility = View.VISIBLE
                            text = storeTags[1]
                        }
                    }
                    3 -> {
                        binding.storeTag1.apply {
                            text = storeTags[0]
                            visibility = View.VISIBLE
                        }
                        binding.storeTag2.apply {
                            visibility = View.VISIBLE
                            text = storeTags[1]
                        }
                        binding.storeTag3.apply {
                            visibility = View.VISIBLE
                            text = storeTags[2]
                        }
                    }
                }
            }

            // The back button gets its listener here, so it only responds after a successful
            // detail response.
            binding.ivBack.setOnGlobalSingleClickListener {
                finish()
            }
            // iv1 is visible only when certificationProjects contains the given label as a
            // substring. The elvis branch runs only when the field is null, because the let block
            // itself returns a non-null Unit.
            data.data.certificationProjects?.let {
                if (it.contains("听友认证")){
                    binding.iv1.visibility = View.VISIBLE
                }else{
                    binding.iv1.visibility = View.GONE
                }
            }?:let{
                binding.iv1.visibility = View.GONE
            }

        } else {
            ToastUtils.showLong(data.msg)
        }
    }

    // This is the only place isCollect changes. Both states use the same background and background
    // tint and differ only in the icon and its tint.
    private fun changeCollectState(state: Boolean) {
        if (state){
            isCollect = true
            binding.collect.apply {
                imageTintList = ColorStateList.valueOf(getColor(R.color.color_ffff9840))
                setImageResource(R.drawable.ico_star)
                setBackgroundResource(R.drawable.bg_circle_gray)
                backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_7f000000))
            }
        }else{
            isCollect = false
            binding.collect.apply {
                imageTintList = ColorStateList.valueOf(getColor(R.color.white))
                setImageResource(R.drawable.ico_star_no)
                setBackgroundResource(R.drawable.bg_circle_gray)
                backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_7f000000))
            }
        }
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()||data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            ToastUtils.showShort("已取消收藏")
            changeCollectState(false)
        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    // Shared by all four presenters; it only shows the message, so collect state and page content
    // stay as they were.
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        ToastUtils.showLong(msg)
    }

    // A null result counts as not collected because of the explicit comparison with true.
    override fun onGetStoreIsCollectSuccess(data: GetStoreIsCollectResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()||data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            changeCollectState(data.result==true)
        }else{
            ToastUtils.showLong(data.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadStoreComment(event: StroerCommentPublishEvent) {

    }

    // Runs on the main thread because of ThreadMode.MAIN and rewrites the comment heading with the
    // count carried by the event.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadStoreComment(event: StroerCommentNumEvent) {
        binding.txCommentNum.setText("评论（" + event.num + "）")
    }
    // Presenters are unbound before super.onDestroy so late responses are not delivered to a
    // destroyed activity, and unregistering pairs with the register call in onCreate.
    override fun onDestroy() {

        storeDetailPresenter.unBindView()
        mAddPostCollectionPresenter?.unBindView()
        mGetStoreIsCollectPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        setStatusBarTransparent(true)
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }
    companion object {

        /**
         * Process-wide and null until the first successful detail load; each load overwrites it,
         * including loads from other instances of this activity.
         */
        var fitTechnicianList: List<StoreDetailResponse.DataBean.FitTechniciansBean>? = null

        /**
         * Packs the id under the same "storeId" key that initData reads.
         */
        fun startStoreDetailCertifiedActivity(storeId:String) {
            val bundle = bundleOf("storeId" to storeId)
            ActivityUtils.startActivity(bundle, StoreDetailCertifiedActivity::class.java)
        }
    }
}
