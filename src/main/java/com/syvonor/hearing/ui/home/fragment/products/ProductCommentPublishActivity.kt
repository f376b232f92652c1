/*
 * Lets the user write a product review, attach images and an optional location, then submits it
 * through AddProductToCompareViewModel.addPost. initView reads the "from" and "postId" extras,
 * builds the image grid, sets the title and length limit, and wires the clicks. On submit, any
 * image whose path is not yet an "http" URL makes the screen wait for PictureSelectUtil's upload
 * callback; otherwise it publishes at once. selectedImages is one list shared by the adapter,
 * PictureSelectUtil and the submit path. Observers are registered on the first publish, and a
 * successful post broadcasts AddPostEvent through EventBus and closes the screen.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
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
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.AddPostEvent
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.syvonor.hearing.viewmodel.AddProductToCompareViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import uni.UNIBC9BF5E.databinding.ActivityProductCommentPublishBinding
import org.greenrobot.eventbus.EventBus

class ProductCommentPublishActivity : BaseNewActivity<ActivityProductCommentPublishBinding>() {

    /**
     * The viewModels delegate scopes the model to this activity and creates it lazily on first
     * access.
     */
    private val model by viewModels<AddProductToCompareViewModel>()

    /**
     * Sent both in the request and in AddPostEvent; initViewDetail sets 1 when from is 0 and 0
     * when from is 1.
     */
    private var seniorPeopleSay = 0
    /**
     * Assigned only from the "postId" extra in initData; publishData converts it with toInt(), so
     * it must hold a decimal integer string or submitting throws NumberFormatException.
     */
    private lateinit var postId: String
    /**
     * Becomes true on the first publishData call, which is what lets addObserves register
     * anything; the flag keeps repeated submits from registering the observers again.
     */
    private var modelState = false

    /**
     * Read from the "from" extra; when there are no extras it keeps 0.
     */
    private var from = 0
    /**
     * Limit enforced by the TextWatcher; stays 100 unless initViewDetail sees from as 0 (500) or 1
     * (100).
     */
    private var maxLength = 100
    /**
     * The same instance is handed to FeedbackImageAdapter and PictureSelectUtil and is only
     * changed in place (clear, addAll, removeAt), so notifyDataSetChanged is enough to refresh the
     * grid.
     */
    private val selectedImages: MutableList<LocalMedia> = ArrayList()

    private lateinit var mPictureAdapter: FeedbackImageAdapter
    private var mPictureSelectUtil: PictureSelectUtil? =
        null //封装的选择图片 上传图片  上传视频的工具类

    private var mDialogPermissionDescription: DialogPermissionDescription? = null

    override fun getViewBinding(): ActivityProductCommentPublishBinding {
        return ActivityProductCommentPublishBinding.inflate(layoutInflater)
    }

    /**
     * initData must run before initViewDetail because the title, limit and seniorPeopleSay depend
     * on from.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        initData()
        // modelState is still false here, so this call registers nothing; publishData calls it
        // again later.
        addObserves()
        initRecyclerView() //初始化图片选择
        initViewDetail()
        initClick()
    }

    /**
     * Set by handleFinalSubmit when images still need uploading; uploadListImagesSucces publishes
     * only while this is true.
     */
    private var waitingForPublish = false
    override fun initPicture() {
        mPictureSelectUtil =
            PictureSelectUtil(this, selectedImages, object : PictureSelectUtilInterface {
                override fun selectImageResult(result: ArrayList<LocalMedia>) {
                    // Replaces the contents rather than the reference, so the adapter and
                    // PictureSelectUtil keep seeing the same list.
                    selectedImages.clear()
                    selectedImages.addAll(result)
                    mPictureAdapter.notifyDataSetChanged()
                }

                // Publishes with the returned URLs instead of local paths, but only after the user
                // pressed submit; an upload finishing earlier does nothing here.
                override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                    if (waitingForPublish) {
                        dismissLoadingDialog()
                        publishData(uploadedImageUrls)
                    }
                }

                override fun onCancle() {
                }
            })
    }

    private fun initRecyclerView() {
        var mRecyclerView = binding.pictureRecyclerView
        val mGridLayoutManager = mRecyclerView.layoutManager as GridLayoutManager //布局管理器
        RecyclerViewUtil.addSpace(
            mRecyclerView,
            mGridLayoutManager,
            dpToPx(this, 6),
            dpToPx(this, 6)
        )

        // Add opens multi-select, tapping an image previews it, and delete removes it by adapter
        // position.
        mPictureAdapter = FeedbackImageAdapter(this, selectedImages, 9).apply {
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
        mRecyclerView.adapter = mPictureAdapter
    }


    private fun previewImage(position: Int) {
        // Ignores stale positions; for example, position 3 in a list of three images opens
        // nothing.
        if (position >= 0 && position < selectedImages.size) {
            // The cast holds because selectedImages is created as an ArrayList.
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, selectedImages as ArrayList<LocalMedia>)
        }
    }

    private fun publishData(uploadedImageUrls: List<String?>) {
        // Observers are registered lazily on the first publish and never twice.
        if (!modelState) {
            modelState = true
            addObserves()
        }

        // media drops null entries, so an image with a null realPath is left out; address,
        // latitude and longitude stay null unless startGaoDe received a location.
        model.addPost(
            SaveDraftsRequest(
                1,
                0,
                "默认标题",
                binding.edReason.text.toString(),
                media = uploadedImageUrls.filterNotNull(),
                address = address,
                latitude = latitude,
                longitude = longitude,
                topicId = 29,
                spuId = postId.toInt(),
                seniorPeopleSay = seniorPeopleSay,
            )
        )
    }

    /**
     * 删除图片
     */
    private fun removeImage(position: Int) {
        // removeAt throws for a position outside the list; the position comes from the adapter's
        // delete callback.
        selectedImages.removeAt(position)
        mPictureAdapter.notifyDataSetChanged()
    }

    private fun addObserves() {
        if (modelState) {

            // On a successful post, hides the loading dialog, broadcasts the current text and
            // seniorPeopleSay, and closes the screen.
            model.addPostData.observe(this) {
                dismissLoadingDialog()
                EventBus.getDefault()
                    .post(AddPostEvent(binding.edReason.text.toString(), seniorPeopleSay))
                finish()
            }
            // Only a true state hides the dialog; the screen stays open either way.
            model.closeLoading.observe(this) {
                if (it.state) {
                    dismissLoadingDialog()
                }
            }
        }
    }

    private fun initClick() {
        binding.qBtnSubmit.setOnGlobalSingleClickListener {
            // Only empty text is rejected; text made only of spaces still passes.
            if (binding.edReason.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入评价内容")
                return@setOnGlobalSingleClickListener
            }
            // fails fast when no post id was passed in
            postId
            handleFinalSubmit()
        }

        binding.txAddress.setOnGlobalSingleClickListener {
            // When location permission is already granted, the explanation dialog and request are
            // skipped.
            if (XXPermissions.isGrantedPermissions(this, Constant.LOCATION_PERMISSIONS)) {
                startGaoDe()
            } else {
                getLocationPermission()
            }
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    private fun handleFinalSubmit() {

        val pendingUpload = selectedImages.any { it.realPath?.startsWith("http") != true }

        if (pendingUpload) {
            waitingForPublish = true
            showLoadingDialog("图片上传中，请稍候...")
            // Returns without publishing; publishing resumes only when PictureSelectUtil delivers
            // uploadListImagesSucces.
            return
        }

        showLoadingDialog("正在发布...")
        // Every path is already a URL here, so the paths are sent as media directly.
        publishData(selectedImages.map { it.realPath })
    }

    private fun getLocationPermission() {
        // The explanation dialog is created once and reused on later requests.
        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription =
                DialogPermissionDescription(this, 3)
        }
        // Shown over the decor view during the system request and removed in onResult, whether or
        // not permission was granted.
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogPermissionDescription!!
        )
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    granted: MutableList<IPermission>,
                    denied: MutableList<IPermission>
                ) {
                    // Both fine and coarse location must be granted; any denial stops before
                    // locating.
                    val allGranted = denied.isEmpty()
                    DecorViewDialogHelper.removeDialog(
                        this@ProductCommentPublishActivity,
                        mDialogPermissionDescription!!
                    )
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")
                    showLoadingDialog("定位中...")
                    startGaoDe()
                }
            })
    }

    private var mLocationUtil: LocationUtil? = null
    private var address: String? = null
    private var longitude: String? = null
    private var latitude: String? = null

    private fun startGaoDe() {
        showLoadingDialog("定位中...")
        // The LocationUtil instance is created lazily and reused.
        if (mLocationUtil == null) {
            mLocationUtil = LocationUtil()
        }
        // The callback hides the loading dialog, shows poiName and stores the coordinates as
        // strings for publishData to send.
        mLocationUtil!!.startLocation(this) { location ->
            dismissLoadingDialog()
            address = location.poiName
            binding.txAddress.text = address
            longitude = location.longitude.toString()
            latitude = location.latitude.toString()
            Log.d("AMapLocationListener", "location===$location")
            //todo 解析数据
        }
    }

    companion object {
        /**
         * from=1 简评
         * from=0 听友精评
         */
        fun startProductCommentPublishActivity(from: Int, postId: String) {
            // These bundle keys must match the ones read in initData.
            ActivityUtils.startActivity(
                bundleOf("from" to from, "postId" to postId),
                ProductCommentPublishActivity::class.java
            )
        }
    }

    private fun initData() {
        val extras = intent.extras
        // Without extras, from stays 0 and postId stays uninitialized, so the postId access on
        // submit throws.
        if (extras != null) {
            from = extras.getInt("from")
            postId = extras.getString("postId", null)
        }
    }

    private fun initViewDetail() {
        // Any other from value keeps the layout's title and hint, a limit of 100 and
        // seniorPeopleSay 0.
        if (from == 0) {
            binding.bar.setTitle("听友精评")
            binding.edReason.hint = "请输入你对该款产品的评价（1/500）"
            maxLength = 500
            seniorPeopleSay = 1
        } else if (from == 1) {
            binding.bar.setTitle("短评")
            binding.edReason.hint = "请输入你对该款产品的评价（1/100）"
            maxLength = 100
            seniorPeopleSay = 0
        }
        binding.edReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // For example, pasting 520 characters with a limit of 500 deletes characters
                    // 500 to 520. The delete re-enters afterTextChanged, but the length is now
                    // 500, so nothing more is cut.
                    if (s.length > maxLength) {
                        // cut the text back to the allowed length
                        s.delete(maxLength, s.length)
                        ToastUtils.showShort("最多输入" + maxLength + "个字")
                    }
                }
            }
        })
        // While a finger is down, the parent may not intercept, so the multi-line EditText can
        // scroll its own text. ACTION_UP hands control back, and returning false leaves normal
        // EditText handling intact.
        binding.edReason.setOnTouchListener { view, motionEvent ->
            if (view is EditText) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

}
