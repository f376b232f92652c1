/*
 * Shows one store's details, loaded by the id passed in the launching Intent, and lets the user
 * call it, open it on a map, collect it, share it or apply to settle in it. onCreate reads the id
 * in initData before initView binds the detail presenter and sends the request, so the request
 * carries that id. When onStoreSuccess accepts a response it fills the banner and text, caches the
 * coordinates, name and address for the map tap, and keeps the bean for the phone popup and the
 * share actions. It then asks whether the user has already collected the store. The collect,
 * cancel and status callbacks all end in changeCollectState, which keeps isCollect and the star
 * icon in step, and onDestroy unbinds every presenter that was created.
 */
package com.syvonor.hearing.ui.store

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.BannerBean
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.GetStoreIsCollectPresenter
import com.syvonor.hearing.presenter.StoreDetailPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.GetStoreIsCollectRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.request.StoreDetailRequest
import com.syvonor.hearing.response.CollectionType
import com.syvonor.hearing.response.GetStoreIsCollectResponse
import com.syvonor.hearing.response.StoreDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.heargroup.InformaActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DataCacheUtils
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.getLogoBitmap
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.wechat.WeChatShareManager
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zyyoona7.popup.EasyPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityStoreDetailBinding

/**
 * Serves as the callback for four presenters; the add, cancel and status presenters are created
 * only when first needed, so they stay null until then.
 */
class StoreDetailActivity : BaseActivity(), StoreDetailPresenter.Callback,
    AppBarLayout.OnOffsetChangedListener, AddPostCollectionPresenter.Callback,
    GetStoreIsCollectPresenter.Callback, CancelPostCollectionPresenter.Callback {

    private lateinit var binding: ActivityStoreDetailBinding

    /**
     * Stays empty until initData copies the "storeId" extra; it is sent as a string in the detail,
     * status, copy-link and report calls, and converted to Int only for the collect and cancel
     * requests.
     */
    var storeId: String = ""
    /**
     * Decides between add and cancel on the collect tap; only changeCollectState writes it, after
     * a successful server response, so it stays false until the status query returns.
     */
    var isCollect: Boolean = false
    /**
     * Built on the first share tap and reused afterwards; dismissDialogShare uses !! on it, and it
     * is only called from this dialog's own callbacks.
     */
    private var mMoreDialog: DialogShare? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root container by the system bar insets so content sits below the status bar
        // and above the navigation bar; returning insets unconsumed lets child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.cl)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initData must run first, because initView sends storeId in the detail request right
        // away.
        initData()
        initView()
    }


    /**
     * Created with the activity, unlike the other presenters, because initView always uses it;
     * onDestroy unbinds it.
     */
    private var storeDetailPresenter: StoreDetailPresenter = StoreDetailPresenter()


    private fun initView() {
        storeDetailPresenter.bindView(this)
        // The "UID" entry is read with an empty default, so a missing entry still sends an empty
        // uid with the detail request.
        val uid = MMKV.defaultMMKV().getString("UID", "")!!
        storeDetailPresenter.getStoreDetail(StoreDetailRequest(storeId, uid))
        ConvertUtils.dp2px(80f)
        // Each tap builds a new popup and shows it at the bottom of the decor view; the numbers
        // and listeners are filled in only when dataBean has loaded, otherwise the popup shows its
        // layout as is.
        binding.llPhone.setOnGlobalSingleClickListener {
            //弹出对话框
            mCirclePop = EasyPopup.create()
                //设置布局文件
                .setContentView(this, R.layout.pop_phone)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                //是否背景昏暗
                .setBackgroundDimEnable(true)
                //控制昏暗的程度
                .setDimValue(0.4f)
                .apply()

            mCirclePop!!.showAtLocation(this.window.decorView, Gravity.BOTTOM, 0, 0)
            dataBean?.let { bean ->
                //按；拆开
                val telephone = bean.telephone
                // A telephone of "111;222" puts "111" in the first row and "222" in the second;
                // beyond two parts, only the first two are shown.
                if (telephone.contains(";")) {
                    //两个电话号码
                    val split = telephone.split(";")

                    (mCirclePop!!.findViewById<TextView>(R.id.phone1)).text = split[0]
                    (mCirclePop!!.findViewById<TextView>(R.id.phone2)).text = split[1]

                    mCirclePop!!.findViewById<View>(R.id.phone1).setOnGlobalSingleClickListener {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        val uri: Uri = Uri.parse("tel:" + split[0])
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    }
                    mCirclePop!!.findViewById<View>(R.id.phone2).setOnGlobalSingleClickListener {
                        val uri: Uri = Uri.parse("tel:" + split[1])
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    }
                } else {

                    //单个电话号码
                    (mCirclePop!!.findViewById<TextView>(R.id.phone1)).text = bean.telephone
                    (mCirclePop!!.findViewById<TextView>(R.id.phone2)).visibility = View.GONE

                    mCirclePop!!.findViewById<View>(R.id.phone1).setOnGlobalSingleClickListener {
                        val uri: Uri = Uri.parse("tel:" + dataBean!!.telephone)
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(intent)
                    }

                }
                // mCirclePop is read at tap time, so this dismisses the popup built by the most
                // recent phone tap.
                mCirclePop!!.findViewById<View>(R.id.cancel).setOnGlobalSingleClickListener {
                    mCirclePop!!.dismiss()
                }

            }

        }

        binding.cl1.setOnGlobalSingleClickListener {

            // Uses the strings cached in onStoreSuccess, which are "0.0" before the detail arrives
            // or when the server sends null coordinates.
            MapActivity.startMapActivity(
                this,
                latitude.toDouble(),
                longitude.toDouble(),
                addressName,
                storeName,
                storeId
            )
        }
        binding.ivBack.setOnGlobalSingleClickListener {
            finish()
        }
        binding.collect.setOnGlobalSingleClickListener {
            // A storeId that is not an integer string (a map POI id, or the "storeId" extra
            // missing) names no store to collect, so the tap does nothing. The uid is the value
            // captured when initView ran.
            val request = AddCollectionRequest(uid, storeId.toIntOrNull() ?: return@setOnGlobalSingleClickListener, CollectionType.TYPE_STORE, 36)

            // The icon changes only in the success callbacks, so a failed add or cancel leaves
            // isCollect and the star as they were.
            if (!isCollect) {
                //收藏
                if (mAddPostCollectionPresenter == null) {
                    // Created and bound on first use; later taps reuse the same instance.
                    mAddPostCollectionPresenter = AddPostCollectionPresenter()
                    mAddPostCollectionPresenter?.bindView(this)
                }
                mAddPostCollectionPresenter?.addPostCollection(request)


            } else {
                //取消收藏
                if (mCancelPostCollectionPresenter == null) {
                    mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                    mCancelPostCollectionPresenter?.bindView(this)
                }
                mCancelPostCollectionPresenter?.cancelPostCollection(
                    request
                )

            }

        }
        binding.share.setOnGlobalSingleClickListener {
            showMoreDialog()

        }

        binding.tvMake.setOnGlobalSingleClickListener {
            // When isDebug returns true the real-name check is skipped; otherwise a user whose
            // realNameVerified is 0 gets a toast and stays here, and with no cached user info the
            // check is skipped too.
            if (!isDebug(this)) {
                //不debug演示 进入真实逻辑判断
                UserInfoManager.getUserInfo()?.let {
                    if (it.result.realNameVerified == 0) {
                        ToastUtils.showLong(getString(R.string.go_real_name_confirm))
                        return@setOnGlobalSingleClickListener
                    }
                }
            }

            // Without cached apply info the user enters the settle flow with this storeId; with
            // it, they go to the review progress screen instead.
            if (mDataCacheUtils.getApplyInfo() == null) {

                Bundle().apply {
                    putString("storeId", storeId)
                }.also {
                    ActivityUtils.startActivity(it, Settled1Activity::class.java)
                }
            } else {
                ActivityUtils.startActivity(bundleOf(), ReviewProcessActivity::class.java)
            }


        }

    }


    /**
     * DialogShare is built once with the value 2 and this callback set, then shown on the decor
     * view on each tap; each action removes it from the decor view, except pullBack, which does
     * nothing.
     */
    private fun showMoreDialog() {
        if (mMoreDialog == null) {
            mMoreDialog = DialogShare(this, 2, object : DialogShareInterface {
                override fun sendFriend() {
                    dismissDialogShare()
                    dataBean?.let {
                        // Takes the id and link from the loaded bean rather than storeId, and does
                        // nothing if the detail has not loaded.
                        val id = it.id.toString()

                        // For "a.jpg,b.jpg" the thumbnail is "a.jpg"; an empty storeImage yields
                        // an empty image string.
                        val strings = it.storeImage.split(",")
                        val image = if (strings.isNotEmpty()) strings[0] else ""
                        HearGroupFriendActivity.startHearGroupFriendActivity(
                            ShareRequest(
                                title = it.storeName,
                                dsc = it.address,
                                linktype = AppRoutes.STORE_HOME.linkType,
                                url = AppRoutes.STORE_HOME.withId(it.id.toString()),
                                id = id,
                                image = image
                            ), 1
                        )
                    }


                }

                // shareWx launches a coroutine and returns at once, so the dialog closes before
                // the thumbnail has loaded.
                override fun wxFriend() {
                    shareWx(true)
                    dismissDialogShare()
                }

                override fun wxGroup() {
                    shareWx(false)
                    dismissDialogShare()
                }

                override fun copyLink() {
                    dismissDialogShare()

                    // The copied link is built from storeId, so it works even before the detail
                    // response arrives.
                    ClipboardUtil.setClipboard(
                        this@StoreDetailActivity,
                        AppRoutes.STORE_HOME.withId(storeId)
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

        DecorViewDialogHelper.showCustomDialog(this, mMoreDialog!!)
    }


    /**
     * Runs on the IO dispatcher because Glide's submit().get() blocks until the 200 by 200 bitmap
     * is ready; a load failure or an empty first image falls back to the app logo, and nothing is
     * shared while dataBean is null.
     */
    private fun shareWx(isSession: Boolean /* true: session, false: timeline */) {
        lifecycleScope.launch(Dispatchers.IO) {
            dataBean?.let {
                val imageUrl = it.storeImage.split(",")[0]

                val bitmap = if (imageUrl.isNotEmpty()) {
                    try {
                        Glide.with(this@StoreDetailActivity).asBitmap().load(imageUrl).submit(200, 200)
                            .get()
                    } catch (e: Exception) {
                        getLogoBitmap(this@StoreDetailActivity)
                    }
                } else
                    getLogoBitmap(this@StoreDetailActivity)


                WeChatShareManager.shareWebPage(
                    AppRoutes.STORE_HOME.withId(it.id.toString()),
                    it.storeName,
                    it.address,
                    bitmap, isSession
                )
            }

        }
    }


    /**
     * Removes the dialog from the decor view but keeps the instance, so the next share tap shows
     * the same dialog.
     */
    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

    }


    /**
     * Null until onStoreSuccess accepts a response; the phone popup skips filling its numbers and
     * the share actions skip their work while it is null.
     */
    var dataBean: StoreDetailResponse.DataBean? = null

    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        // Either success code counts here; any other code shows the server message and leaves the
        // collect state unchanged.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort("收藏成功")
            changeCollectState(true)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        // Same code check as the add callback, but it clears the collected state.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort("已取消收藏")
            changeCollectState(false)

        } else {
            ToastUtils.showShort(data.msg)
        }
    }


    /**
     * A missing extras bundle or key leaves storeId empty, and the detail request is still sent
     * with that empty id.
     */
    private fun initData() {
        intent.extras?.let {
            storeId = it.getString("storeId", "")
        }
    }


    override fun onStoreSuccess(data: StoreDetailResponse) {
        // Only code 200 with non-null data is accepted here, while the collect and status
        // callbacks also accept HTTP_STATUS_OK.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() && data.data != null) {
            dataBean = data.data
            val banners = mutableListOf<BannerBean>()
            // Empty pieces are dropped, so "a.jpg,,b.jpg" gives two banners, and an empty
            // storeImage gives none, leaving the banner without an adapter.
            data.data.storeImage.split(",").forEach {
                if (it.isNotEmpty()) {
                    banners.add(BannerBean().apply {
                        url = it
                    })
                }
            }
            if (banners.isNotEmpty()) {
                // Pages rotate every 3000 ms, and Glide draws each one with 30 px rounded corners.
                binding.banner.setLoopTime(3000)
                binding.banner.setAdapter(object : BannerImageAdapter<BannerBean>(banners) {

                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: BannerBean,
                        position: Int,
                        size: Int
                    ) {
                        Glide.with(holder.itemView)
                            .load(data.url)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(
                                        30
                                    )
                                )
                            )
                            .into(holder.imageView)
                    }
                })

            }
            binding.tvName.text = data.data.storeName
            binding.tvAddress.text = data.data.address
            // Null coordinates become "0.0" so the map tap always has a string to convert.
            longitude = data.data.longitude ?: "0.0"
            latitude = data.data.latitude ?: "0.0"
            storeName = data.data.storeName
            addressName = data.data.address

            if (mGetStoreIsCollectPresenter == null) {
                mGetStoreIsCollectPresenter = GetStoreIsCollectPresenter()
                mGetStoreIsCollectPresenter!!.bindView(this)
            }
            // The collect status is requested only when UID parses as an Int; otherwise the star
            // keeps its layout look and isCollect stays false.
            MMKV.defaultMMKV().getString("UID", "")?.toIntOrNull()?.let { userId ->
                mGetStoreIsCollectPresenter!!.getStoreIsCollect(GetStoreIsCollectRequest(CollectionType.TYPE_STORE, storeId, userId))
            }


        } else {
            ToastUtils.showShort(data.msg)
        }

    }

    /**
     * Only the image and its tint differ between the two states; the gray circle background and
     * its tint are set the same way in both.
     */
    private fun changeCollectState(isCollect: Boolean) {
        if (isCollect) {
            this.isCollect = true
            binding.collect.imageTintList =
                ColorStateList.valueOf(getColor(R.color.color_ffff9840))
            binding.collect.setImageResource(R.drawable.ico_star)
            binding.collect.setBackgroundResource(R.drawable.bg_circle_gray)
            binding.collect.backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_7f000000))
        } else {
            this.isCollect = false
            binding.collect.imageTintList = ColorStateList.valueOf(getColor(R.color.white))
            binding.collect.setImageResource(R.drawable.ico_star_no)
            binding.collect.setBackgroundResource(R.drawable.bg_circle_gray)
            binding.collect.backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_7f000000))
        }
    }

    /**
     * Shared by all four presenters; it only shows the message and changes no state.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        ToastUtils.showLong(msg)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }


    /**
     * Created on the first tap of tvMake, the only place that reads the apply info.
     */
    private val mDataCacheUtils by lazy { DataCacheUtils() }


    var mAddPostCollectionPresenter: AddPostCollectionPresenter? = null
    private var mGetStoreIsCollectPresenter: GetStoreIsCollectPresenter? = null
    var mCancelPostCollectionPresenter: CancelPostCollectionPresenter? = null

    var mCirclePop: EasyPopup? = null


    override fun onGetStoreIsCollectSuccess(data: GetStoreIsCollectResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // A null result is treated as not collected.
            changeCollectState(data.result == true)
        } else {
            ToastUtils.showLong(data.msg)
        }
    }

    /**
     * Kept as strings and converted to Double only when the map tap opens MapActivity.
     */
    private var longitude = "0.0"

    private var latitude = "0.0"

    private var storeName = ""

    private var addressName = ""

    // 在Activity销毁时进行清理
    override fun onDestroy() {
        // Presenters that were never created are still null, and the ?. calls skip them.
        mAddPostCollectionPresenter?.unBindView()
        mGetStoreIsCollectPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        storeDetailPresenter.unBindView()
        super.onDestroy()
    }


}
