/*
 * Runs a screen for writing a store review: a store star score, service tags, an optional rating
 * for a fitting technician, free text, photos, an anonymity toggle and an optional location, all
 * sent through AddStoreEvaluatePresenter. initView fills the extras-backed fields, asks two
 * presenters for tags and certified technicians, and feeds the results into two
 * StoreCommentFitAdapter lists. Rating changes and list clicks post Boolean flags into LiveData,
 * whose observers call changeState to enable or disable the publish button. When publishing, local
 * images hold the submit until PictureSelectUtil reports uploaded URLs, and only then does
 * publishData fill the shared request object and send it. The request also collects uid in
 * initData and coordinates in initGaoDe before publishData completes it.
 */
package com.syvonor.hearing.ui.store

import android.content.res.ColorStateList
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.adapter.FeedbackImageAdapter
import com.syvonor.hearing.adapter.StoreCommentFitAdapter
import com.syvonor.hearing.adapter.StoreCommentFitAdapterInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.StoreCommentFindAllFitTechnicianEvent
import com.syvonor.hearing.event.StroerCommentPublishEvent
import com.syvonor.hearing.presenter.AddStoreEvaluatePresenter
import com.syvonor.hearing.presenter.GetFitTechnicianPresenter
import com.syvonor.hearing.presenter.GetStoreTagsPresenter
import com.syvonor.hearing.request.AddStoreEvaluateRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.FitTechnicianEvaluate
import com.syvonor.hearing.response.GetFitTechnicianResponse
import com.syvonor.hearing.response.GetStoreTagsResponse
import com.syvonor.hearing.response.Technician
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.ActivityStoreCommentBinding

/**
 * Implements the three presenter callbacks, so each presenter can report back once bindView(this)
 * has been called on it.
 */
class StorePublishCommentActivity : BaseNewActivity<ActivityStoreCommentBinding>(),
    GetStoreTagsPresenter.Callback, GetFitTechnicianPresenter.Callback,
    AddStoreEvaluatePresenter.Callback {

    companion object {
        /**
         * The three extras use keys that initData reads back with !!, so every caller must supply
         * all of them.
         */
        fun startStoreCommentActivity(storeId: String, storeName: String, storeLogo: String) {
            ActivityUtils.startActivity(
                bundleOf(
                    "storeId" to storeId,
                    "storeName" to storeName,
                    "storeLogo" to storeLogo
                )
                , StorePublishCommentActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityStoreCommentBinding {
        return ActivityStoreCommentBinding.inflate(layoutInflater)
    }


    /**
     * Toggled by changeNickState; publishData sends 0 for anonymousRelease when this is true and 1
     * when it is false.
     */
    private var isNick: Boolean = false
    private val mGetStoreTagsPresenter = GetStoreTagsPresenter()
    private val mGetFitTechnicianPresenter = GetFitTechnicianPresenter()
    /**
     * Reading any of these three delegates before initData assigns it throws
     * IllegalStateException, so initData must run before initDetailView, which reads storeLogo and
     * storeName.
     */
    private var mStoreId: String by Delegates.notNull()
    private var storeLogo: String by Delegates.notNull()
    private var storeName: String by Delegates.notNull()
    /**
     * The same adapter class serves both lists; only mTagAdapter is switched to multi-select in
     * initRecyclerViews.
     */
    private var mFitAdapter = StoreCommentFitAdapter()
    private var mTagAdapter = StoreCommentFitAdapter()
    private var mPictureSelectUtil: PictureSelectUtil? = null
    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    private var mLocationUtil: LocationUtil? = null
    private lateinit var mPictureAdapter: FeedbackImageAdapter
    /**
     * This one list instance is shared with PictureSelectUtil and FeedbackImageAdapter, so callers
     * change it in place with clear/addAll/removeAt and never reassign it.
     */
    private var selectedImages: MutableList<LocalMedia> =
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>()
    /**
     * Flags for the publish gate: store rating above zero, a tag clicked, a technician clicked,
     * and technician rating above zero. Each one stays null until it is first posted, and
     * changeState tests == true, so null counts as false.
     */
    private val tScoreLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val tTagsLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    private val fitLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    private val fitTScoreLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * A single request built up over time: uid in initData, longitude and latitude in initGaoDe,
     * and the remaining fields in publishData.
     */
    private val request = AddStoreEvaluateRequest()
    private var mAddStoreEvaluatePresenter: AddStoreEvaluatePresenter? = null

    /**
     * Read once when the activity is constructed; initData converts it with toInt(), which needs a
     * numeric string.
     */
    private val mUserId = MMKV.defaultMMKV().getString("UID", "")
    /**
     * Set by handleFinalSubmit when local images exist. Upload success leads to publishData only
     * while this is true.
     */
    private var waitingForPublish = false

    // 添加最大长度属性
    private val totalLength = 200

    /**
     * The order matters: initData must come before initDetailView (the store name and logo), and
     * addObserve runs last, after initDetailView has disabled the publish button.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initTopBar()
        initRecyclerViews()
        initData()
        initDetailView()
        initClick()
        addObserve()
    }

    /**
     * The flags are set with postValue, so these observers run on a later main-thread pass, not
     * inside the click handler. The fit flag does not re-evaluate the gate; it only makes
     * ratingBar3 interactive once a technician is picked.
     */
    private fun addObserve() {
        tScoreLiveData.observe(this) {
            changeState()
        }
        tTagsLiveData.observe(this) {
            changeState()
        }
        fitLiveData.observe(this) {
            if (it) {
                binding.ratingBar3.setIsIndicator(false)
            }
        }
        fitTScoreLiveData.observe(this) {
            changeState()
        }
    }

    /**
     * Example: store rated 4 and a tag clicked, with the technician group visible but no
     * technician picked, gives disabled. After picking one and rating it 5, the button is enabled.
     * With the group gone, the store score and tag alone enable it.
     */
    private fun changeState() {
        Log.d(
            TAG,
            "tScoreLiveData：${tScoreLiveData.value} tTagsLiveData：${tTagsLiveData.value} :groupFit:${(binding.groupFit.visibility == View.VISIBLE)} fitLiveData:${fitLiveData.value} fitTScoreLiveData:${fitTScoreLiveData.value}"
        )
        if (tScoreLiveData.value == true && tTagsLiveData.value == true) {
            if (binding.groupFit.visibility == View.VISIBLE) {
                if (fitLiveData.value == true) {
                    changePublishMBtnState(fitTScoreLiveData.value == true)
                } else {
                    changePublishMBtnState(false)
                }
            } else {
                changePublishMBtnState(true)
            }
        } else {
            changePublishMBtnState(false)
        }
    }

    /**
     * The helper is registered as a lifecycle observer; the add-image click reaches it through a
     * safe call, so nothing happens while it is null.
     */
    override fun initPicture() {
        mPictureSelectUtil = PictureSelectUtil(this, selectedImages, object :
            PictureSelectUtilInterface {
            override fun uploadFinish() {
                super.uploadFinish()
            }

            // The list is replaced in place so that the adapter, which holds the same instance,
            // shows the new selection after notifyDataSetChanged.
            override fun selectImageResult(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>) {
                selectedImages.clear()
                selectedImages.addAll(result)
                mPictureAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {
            }

            // URLs arriving while no submit is pending are ignored; otherwise they become the
            // request's media list.
            override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                if (waitingForPublish) {
                    dismissLoadingDialog()
                    publishData(uploadedImageUrls)
                }
            }


        })
        lifecycle.addObserver(mPictureSelectUtil!!)
    }

    /**
     * Each RecyclerView's layoutManager must already be a GridLayoutManager from the layout, or
     * the casts below throw ClassCastException.
     */
    private fun initRecyclerViews() {
        binding.imgStateSecret.imageTintList =
            ColorStateList.valueOf(getColor(uni.UNIBC9BF5E.R.color.color_ffe5e5e5))
        binding.recyclerViewFit.apply {
            RecyclerViewUtil.addSpace(
                this,
                (this.layoutManager as GridLayoutManager),
                horizontalDp = dpToPx(this@StorePublishCommentActivity, 6),
                verticalDp = dpToPx(this@StorePublishCommentActivity, 10)
            )
            // A technician click marks the fit flag and rewrites the content text from the current
            // selections.
            mFitAdapter.onSelectClick = {
                fitLiveData.postValue(true)
                selectClickContent()
            }
            adapter = mFitAdapter
        }
        binding.recyclerViewTags.apply {
            RecyclerViewUtil.addSpace(
                this,
                (this.layoutManager as GridLayoutManager),
                horizontalDp = dpToPx(this@StorePublishCommentActivity, 6),
                verticalDp = dpToPx(this@StorePublishCommentActivity, 10)
            )
            mTagAdapter.isMutilSelect = true
            // Any tag click posts true, whatever the resulting selection; the content text is
            // rebuilt each time.
            mTagAdapter.onSelectClick = {
                tTagsLiveData.postValue(true)
                selectClickContent()
            }
            adapter = mTagAdapter
        }


        binding.pictureRecyclerView.apply {
            RecyclerViewUtil.addSpace(
                this,
                (this.layoutManager as GridLayoutManager),
                horizontalDp = dpToPx(this@StorePublishCommentActivity, 6),
                verticalDp = dpToPx(this@StorePublishCommentActivity, 6)
            )
            // The adapter receives the shared selectedImages list, so deletions and picks made
            // elsewhere show up after a notify call.
            mPictureAdapter =
                FeedbackImageAdapter(this@StorePublishCommentActivity, selectedImages, 9).apply {
                    setOnAddClickListener {
                        mPictureSelectUtil?.selectMultipleImages()
                    }

                    setOnImageClickListener { position ->
                        previewImage(position)
                    }

                    setOnImageDeleteListener { position ->
                        removeImage(position)
                    }
                }
            adapter = mPictureAdapter
        }
    }

    /**
     * 更新内容区域，显示选中的验配师和标签
     */
    private fun selectClickContent() {
        // Rebuilt from scratch on every selection click and assigned to edContent, which replaces
        // whatever was typed. Example: technician picked, tags A and B gives
        // "服务验配师：<name>\n服务态度好：A\nB".
        val spannableStringBuilder = SpannableStringBuilder()


        if (mFitAdapter.getSelectItems().size > 0) {
            // Only the first selected technician is shown, matching publishData, which also takes
            // index 0.
            val technician = mFitAdapter.getSelectItems()[0] as Technician
            val showFit = "服务验配师：" + technician.fitTechnicianName + "\n"
            spannableStringBuilder.append(SpannedString(showFit))
        }

        if (mTagAdapter.getSelectItems().size > 0) {
            spannableStringBuilder.append(SpannedString("服务态度好：" + mTagAdapter.getSelectItems().joinToString(separator = "\n") {
                it as GetStoreTagsResponse
                it.labelName
            }))
        }
        // Assigning the text fires the TextWatcher from initClick, which trims it to totalLength
        // and updates the counter.
        binding.edContent.text = spannableStringBuilder
    }


    /**
     * 预览图片
     */
    private fun previewImage(position: Int) {
        // Out-of-range positions from the adapter are ignored rather than passed to the previewer.
        if (position < 0 || position >= selectedImages.size) return

        // The cast succeeds because selectedImages is created as a java.util.ArrayList.
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, selectedImages as java.util.ArrayList<LocalMedia>)
    }

    /**
     * 删除图片
     */
    private fun removeImage(position: Int) {
        // Guards against stale positions, so removeAt never throws IndexOutOfBoundsException.
        if (position < 0 || position >= selectedImages.size) return

        selectedImages.removeAt(position)
        mPictureAdapter.notifyItemRemoved(position)
    }


    /**
     * 改变发布按钮的状态
     */
    private fun changePublishMBtnState(enabled: Boolean) {
        // Enabled gets the orange tint with white text; disabled gets the light-grey tint with
        // grey text, so the state is visible as well as enforced.
        binding.mbtnPublish.apply {
            this.isEnabled = enabled
            if (enabled) {
                this.backgroundTintList =
                    ColorStateList.valueOf(getColor(uni.UNIBC9BF5E.R.color.color_ffff9840))
                this.setTextColor(getColor(uni.UNIBC9BF5E.R.color.white))
            } else {
                this.backgroundTintList =
                    ColorStateList.valueOf(getColor(uni.UNIBC9BF5E.R.color.color_fff6f6f6))
                this.setTextColor(getColor(uni.UNIBC9BF5E.R.color.color_ffc7c3c3))
            }
        }
    }

    private fun initClick() {
        binding.mbtnPublish.setOnGlobalSingleClickListener {
            handleFinalSubmit()
        }

        // Rating 0 clears the store-score flag. The text shows rating.toString(), for example 4.0
        // becomes "4.0", and publishData parses it back with toFloat().toInt() to get 4.
        binding.ratingBar.setOnRatingChangeListener { view, rating ->
            if (rating == 0f) {
                tScoreLiveData.postValue(false)

            } else {
                tScoreLiveData.postValue(true)
            }
            binding.txScore.text = rating.toString()
        }

        // Mirrors the store rating for the technician score; txScore3 is what publishData parses
        // for serviceScore.
        binding.ratingBar3.setOnRatingChangeListener { view, rating ->
            if (rating == 0f) {
                fitTScoreLiveData.postValue(false)
            } else {
                fitTScoreLiveData.postValue(true)
            }
            binding.txScore3.text = rating.toString()
        }

        binding.llSecretName.setOnGlobalSingleClickListener {
            changeNickState()
        }

        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Deleting inside afterTextChanged triggers the watcher again, this time at exactly
            // totalLength. Example: pasting 205 characters removes 200..205, and the counter then
            // reads "200/200".
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    binding.txContentNum.text = "0/$totalLength"
                    return
                }
                if (s.length > totalLength) {
                    s.delete(totalLength, s.length)
                }
                binding.txContentNum.text = "${s.length}/$totalLength"
            }

        })

        // Locates straight away when permission is already granted; otherwise the request flow
        // locates after the user allows it.
        binding.txAddress.setOnGlobalSingleClickListener {
            // 检查定位权限
            if (XXPermissions.isGrantedPermissions(this, Constant.LOCATION_PERMISSIONS)) {
                // 已获得权限，开始定位
                initGaoDe()
            } else {
                // 未获得权限，请求权限
                getLocationPermission()
            }
        }
    }

    /**
     * 处理提交逻辑（包括图片上传）
     */
    private fun handleFinalSubmit() {
        // An image counts as local when its realPath is null or does not start with "http". With
        // no images, any() is false and the text is published straight away with an empty media
        // list.
        val needUpload = selectedImages.any { it.realPath?.startsWith("http") != true }

        if (needUpload) {
            waitingForPublish = true
            showLoadingDialog("图片上传中，请稍候...")
        } else {
            // 直接提交文本数据
            showLoadingDialog("数据上传中...")
            publishData(selectedImages.map { it.realPath })
        }
    }

    /**
     * 申请定位权限
     */
    private fun getLocationPermission() {
        // The explanation dialog is created once and reused. It is shown over the system prompt
        // and removed in onResult whatever the outcome.
        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription = DialogPermissionDescription(this, 3)
        }
        DecorViewDialogHelper.showCustomDialog(this, mDialogPermissionDescription!!)
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: MutableList<IPermission?>,
                    deniedList: MutableList<IPermission?>
                ) {
                    // Both fine and coarse location must be granted; a partial grant returns
                    // without locating.
                    val allGranted = deniedList.isEmpty()
                    DecorViewDialogHelper.removeDialog(
                        this@StorePublishCommentActivity,
                        mDialogPermissionDescription!!
                    )
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    } else {
                        Log.d(TAG, "权限 成功获取通知权限")
                    }
                    // 权限获取成功，开始定位
                    initGaoDe()
                }
            })
    }

    /**
     * The loading dialog is dismissed only inside the location callback. LocationUtil is created
     * lazily and reused on later taps.
     */
    private fun initGaoDe() {
        showLoadingDialog("定位中...")
        if (mLocationUtil == null) {
            mLocationUtil = LocationUtil()
        }
        mLocationUtil!!.startLocation(this) { location ->
            binding.txAddress.apply {
                text = location.poiName
                setTextColor(getColor(uni.UNIBC9BF5E.R.color.color_FF2A82E4))
                compoundDrawableTintList =
                    ColorStateList.valueOf(getColor(uni.UNIBC9BF5E.R.color.color_FF2A82E4))
            }
            // Coordinates are only stored here; they travel with the request when publishData
            // sends it.
            request.longitude = location.longitude
            request.latitude = location.latitude
            dismissLoadingDialog()
        }
    }


    /**
     * 发布数据到服务器
     */
    private fun publishData(uploadedImageUrls: List<String>) {
        // Created and bound on the first publish only; onDestroy unbinds it through a safe call,
        // because it may never have been created.
        if (mAddStoreEvaluatePresenter == null) {
            mAddStoreEvaluatePresenter = AddStoreEvaluatePresenter().apply { bindView(this@StorePublishCommentActivity) }
        }

        // 店铺评分；若有验配师，再取验配师评分
        val storeScore = binding.txScore.text.toString().toFloat().toInt()
        // The branch checks whether technicians were loaded, not whether one was selected.
        // getSelectItems()[0] needs a selection, which the publish gate requires while the
        // technician group is visible. One score fills all three technician fields.
        val fitEvaluateForTechnician =
            if (mFitAdapter.data.size != 0) {
                val technician = mFitAdapter.getSelectItems()[0] as Technician
                val serviceScore = binding.txScore3.text.toString().toFloat().toInt()
                listOf(
                    FitTechnicianEvaluate(
                        fitTechnicianId = technician.id!!,
                        serviceScore = serviceScore,
                        professionScore = serviceScore,
                        totalScore = serviceScore
                    )
                )
            } else
                listOf()

        // The store score is copied into totalScore, serviceScore and deviceScore alike.
        mAddStoreEvaluatePresenter?.apply {
            request.apply {
                fitTechnicianEvaluateList =fitEvaluateForTechnician
                storeId = mStoreId
                totalScore = storeScore
                serviceScore = storeScore
                deviceScore = storeScore
                content = binding.edContent.text.toString()
                anonymousRelease = if (isNick) 0 else 1
                media = uploadedImageUrls
                // The tags are sent as their storeLabelId values joined by commas, for example
                // "3,7".
                tag = mTagAdapter.getSelectItems().joinToString(",") {
                    it as GetStoreTagsResponse
                    it.storeLabelId.toString()
                }
            }
            addStoreEvaluate(
               request
            )
        }
    }

    /**
     * 显示设置匿名状态
     */
    private fun changeNickState() {
        // Only the lock icon tint shows the state; the value is read when publishData builds the
        // request.
        isNick = !isNick
        binding.imgStateSecret.imageTintList = ColorStateList.valueOf(
            getColor(if (isNick) uni.UNIBC9BF5E.R.color.color_ffff9840 else uni.UNIBC9BF5E.R.color.color_ffe5e5e5)
        )
    }

    /**
     * Either of the two HttpStatus success codes counts as success. On success the activity posts
     * StroerCommentPublishEvent and finishes; otherwise it shows the server message. The loading
     * dialog is dismissed in both cases.
     */
    override fun onAddStoreEvaluateSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            EventBus.getDefault().post(StroerCommentPublishEvent())
            ToastUtils.showShort("发布成功")
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
        dismissLoadingDialog()
    }

    /**
     * Dismisses the dialog for the evaluate presenter only, covering outcomes that never reach
     * onAddStoreEvaluateSuccess.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        if (presenter is AddStoreEvaluatePresenter) {
            dismissLoadingDialog()
        }
    }


    /**
     * 初始化详细信息
     */
    private fun initDetailView() {
        TextViewUtil.setTextViewFirstRed(binding.txTip1)
        TextViewUtil.setTextViewFirstRed(binding.txTip3)
        TextViewUtil.setTextViewFirstRed(binding.txTip4)
        // Publishing starts disabled; only changeState enables it later.
        changePublishMBtnState(false)
        // storeLogo can hold several comma-separated URLs; only the first is loaded.
        val split = storeLogo.split(",")
        if (split.size > 0) {
            Glide.with(this).load(split[0]).into(binding.imgStoreImg)
        }
        binding.txStoreName.text = storeName
    }

    private fun initData() {
        // All three extras must be present, because the !! operators throw otherwise.
        mStoreId = intent.extras!!.getString("storeId")!!
        storeName = intent.extras!!.getString("storeName")!!
        storeLogo = intent.extras!!.getString("storeLogo")!!
        request.uid = mUserId!!.toInt()
        mGetStoreTagsPresenter.bindView(this)
        mGetStoreTagsPresenter.getStoreTags()
        mGetFitTechnicianPresenter.bindView(this)
        mGetFitTechnicianPresenter.getFitTechnician(BaseRequest(mStoreId))
    }

    /**
     * Only technicians with certificateStatus 1 are listed. groupFit's visibility then decides
     * whether changeState also requires a technician pick and score. A non-success code leaves the
     * visibility unchanged and shows the message.
     */
    override fun onGetFitTechnicianSuccess(data: GetFitTechnicianResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            if (data.data != null) {
                val filter: List<Technician?> =
                    data.data.filter { it!!.certificateStatus == 1 }
                if (filter.size > 0) {
                    binding.groupFit.setVisibility(View.VISIBLE)
                    mFitAdapter.setNewData(filter)
                } else {
                    binding.groupFit.setVisibility(View.GONE)
                }
            } else {
                binding.groupFit.setVisibility(View.GONE)
            }
        } else {
            ToastUtils.showShort(data.message)
        }
    }

    /**
     * Returns the loaded technician list, or whatever the adapter currently holds, as
     * List<Technician>.
     */
    fun getAllFitTechnicians(): List<Technician> {
        return mFitAdapter.data as List<Technician>
    }

    /**
     * The store tags replace the tag adapter's data as a new list.
     */
    override fun onGetStoreTagsSuccess(data: BaseResultResponse<MutableList<GetStoreTagsResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mTagAdapter.setNewData(data.result.toList<StoreCommentFitAdapterInterface>())
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun initTopBar() {
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    /**
     * Unbinds every presenter that was bound, and pairs the EventBus register from initView,
     * before the base class tears down.
     */
    override fun onDestroy() {
        mGetStoreTagsPresenter.unBindView()
        mGetFitTechnicianPresenter.unBindView()
        mAddStoreEvaluatePresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun findFits(event: StoreCommentFindAllFitTechnicianEvent) {
    }
}
