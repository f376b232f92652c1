/*
 * Runs a form screen for creating, viewing or editing a fit technician's name, introduction,
 * working years, certificate level, work photo and licence photo. Intent extras pick the mode: a
 * nonzero id loads the record through the detail presenter and showData fills the form, and isUser
 * turns the screen read-only. Text watchers, the level dialog, the photo selectors and showData
 * all write into the one shared currentTechnicianRequest. The right title button runs
 * handleFinalSubmit. It either moves on at once or sets waitingForPublish so a photo selector's
 * upload callback can move on later. saveOrUpdate then validates the request and sends it, and a
 * successful save closes the screen.
 */
package com.syvonor.hearing.ui.business.fit_technician

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.GetFitTechnicianDetailPresenter
import com.syvonor.hearing.presenter.SaveOrUpdateFitTechnicianPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.request.TechnicianRequest
import com.syvonor.hearing.response.GetFitTechnicianDetailResponse
import com.syvonor.hearing.response.Technician
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.PhotoUtil
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.util.orDefault
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.SelectSingleListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAddFitTechnicianBinding
import unnamed.ImagePickerHelper

/**
 * 添加或修改验配师
 */
class AddFitTechnicianActivity : BaseActivity(), UploadPresenter.Callback ,
    GetFitTechnicianDetailPresenter.Callback,
    SaveOrUpdateFitTechnicianPresenter.Callback {
    /**
     * Inflated in onCreate before initData runs, because initData already writes to binding.bar
     * and the input views.
     */
    internal lateinit var binding: ActivityAddFitTechnicianBinding
    /**
     * Licence selector backed by selectImages; created once in initPictures and dereferenced with
     * !! by imgLicensureClick.
     */
    private var mPictureSelectUtil: PictureSelectUtil? = null
    private var currentIndex = 0
    /**
     * Work-photo selector backed by selectImages2.
     */
    private var mPictureSelectUtil2: PictureSelectUtil? = null
    private var imagePicker: ImagePickerHelper? = null
    /**
     * True while the inputs are enabled and the right button reads 保存; only changeRightTitleState
     * sets it.
     */
    private var isEdit: Boolean = false
    /**
     * Base for the +/- buttons; changeYeard resyncs it from edYears text before each step.
     */
    private var workYears: Int = 0
    /**
     * Licence photos; handleFinalSubmit uses element 0's realPath as certificatePhotoUrl, and an
     * entry counts as uploaded when realPath starts with "http".
     */
    var selectImages: MutableList<LocalMedia> = ArrayList()
    /**
     * Work photos, read the same way for fitTechnicianPhoto.
     */
    var selectImages2: MutableList<LocalMedia> = ArrayList()
    private var mUploadPresenter: UploadPresenter? = null
    /**
     * Separate from the base activity's loading dialog: uploadUri shows it and onUploadSuccess
     * dismisses it.
     */
    private var loadingDialog2: AlertDialog? = null
    /**
     * The single request object mutated by watchers, dialogs, upload callbacks and showData, and
     * sent as-is by saveOrUpdate.
     */
    var currentTechnicianRequest: TechnicianRequest = TechnicianRequest()
    /**
     * Chooses the field onUploadSuccess fills: true writes certificatePhotoUrl and the licence
     * image, false writes fitTechnicianPhoto and the work image.
     */
    private var photoToWhichImageView: Boolean = true
    // 店铺id
    private var storeId: String? = null
    /**
     * Read from extras; when true, initData disables the inputs and every edit handler returns
     * early.
     */
    private var isUser: Boolean = false
    private var mGetFitTechnicianDetailPresenter: GetFitTechnicianDetailPresenter? = null
    /**
     * Id of an existing record, or null when creating; a missing or zero "id" extra both map to
     * null.
     */
    private var oldId: Long? = null
    private var mSaveOrUpdateFitTechnicianPresenter: SaveOrUpdateFitTechnicianPresenter? = null
    /**
     * Set by handleFinalSubmit when a photo is not yet an http URL; the resuming selector callback
     * clears it so the submit resumes only once.
     */
    private var waitingForPublish = false

    /**
     * Options for the certificate level dialog; the chosen string is stored unchanged in
     * certificateLevel.
     */
    private val levelList = listOf("1", "2", "3", "4")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddFitTechnicianBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imagePicker = ImagePickerHelper.with(this)
        // initData runs before initView, so the detail request can start before the watchers and
        // selectors are attached; showData only runs when the response arrives.
        initData()
        initView()
        // With edge-to-edge drawing, the root view R.id.main is padded by the system bar insets so
        // content stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }


    private fun initData() {
        intent.extras?.run {
            isUser = getBoolean("isUser", false)
            storeId = getString("storeId", null)
            // getLong returns 0 for a missing key, so takeIf turns both "absent" and 0 into null,
            // which means create mode.
            oldId = getLong("id").takeIf { it != 0L }
            oldId?.let {
                // An existing record starts in view mode with the right button labelled edit,
                // before the detail response arrives.
                binding.bar.rightView.text = getString(R.string.edit)
                // The presenter is created lazily and bound here so
                // onGetFitTechnicianDetailSuccess receives the result.
                if (mGetFitTechnicianDetailPresenter == null)mGetFitTechnicianDetailPresenter = GetFitTechnicianDetailPresenter().apply { bindView(this@AddFitTechnicianActivity) }
                // Copying the id into the request makes the later save an update of this record.
                currentTechnicianRequest.id = it
                mGetFitTechnicianDetailPresenter?.getFitTechnicianDetail(GetFitTechnicianDetailRequest(it))
            }
        }
        if (!isUser) {
            // For non-users the store id comes from the MMKV key "store_id", not the storeId
            // extra; if that key is absent, the request keeps its default storeId.
            val id = MMKV.defaultMMKV().getString("store_id", null)
            if (id!= null){
                currentTechnicianRequest.storeId = id
            }
        } else {
            // Read-only mode: no save or edit button, no year stepping and no text entry.
            binding.bar.rightView.visibility = View.GONE
            binding.edName.isEnabled = false
            binding.edIntroduction.isEnabled = false
            binding.edYears.isEnabled = false
            binding.imgBtnAdd.visibility = View.GONE
            binding.imgBtnSub.visibility = View.GONE
        }
    }

    private fun initView() {
        initPictures()
        binding.imgBtnAdd.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_6dp)
        binding.imgBtnSub.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_6dp)
        TextViewUtil.setTextViewFirstRed(binding.txName)
        TextViewUtil.setTextViewFirstRed(binding.txIntroduction)
        TextViewUtil.setTextViewFirstRed(binding.txYears)
        TextViewUtil.setTextViewFirstRed(binding.txCertificateLevel)
        TextViewUtil.setTextViewFirstRed(binding.txWorkPhoto)
        TextViewUtil.setTextViewFirstRed(binding.txLicensure)
        initClick()
        addTextChangeds()
    }

    /**
     * @param state 是否为编辑状态  false为查看状态
     * @param isShow 是否需要显示编辑按钮
     */
    private fun changeRightTitleState(state: Boolean = false, isShow: Boolean = true) {
        // Every input follows state; isShow=false then also hides the buttons, e.g. an approved
        // record gets disabled fields and no edit, +/- or delete controls.
        isEdit = state
        binding.edName.isEnabled = isEdit
        binding.edIntroduction.isEnabled = isEdit
        binding.imgBtnAdd.isEnabled = isEdit
        binding.imgBtnSub.isEnabled = isEdit
        binding.edYears.isEnabled = isEdit
        binding.imgWorkPhoto.isEnabled = isEdit
        binding.imgDelWork.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.imgLicensure.isEnabled = isEdit
        binding.imgDelLicensure.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.edCertificateLevel.isEnabled = isEdit
        //如果是编辑状态 切换title 为保存
        if (isEdit) {
            binding.bar.rightView.text = "保存"
            // The drop-down arrow appears only in edit mode, hinting that the level is tappable.
            val editClose = getEndDrawable(this, R.drawable.ico_down)
            binding.edCertificateLevel.setCompoundDrawables(null, null, editClose, null)
        } else {
            binding.edCertificateLevel.setCompoundDrawables(null, null, null, null)
            binding.bar.rightView.text = "编辑"
        }
        if (!isShow) {
            binding.bar.rightView.visibility = View.GONE
            binding.imgBtnAdd.visibility = View.GONE
            binding.imgBtnSub.visibility = View.GONE
            binding.imgDelWork.visibility = View.GONE
            binding.imgDelLicensure.visibility = View.GONE
        }
    }

    private val edNameNum = 15
    private val edIntroductionNum = 100
    private fun addTextChangeds() {
        // 添加实时监听15字
        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Name limit 15: pasting 20 characters deletes characters 15 to 20. That delete
                // calls afterTextChanged again with length 15, which takes the else branch, so the
                // counter reads 15/15.
                if ((s?.length ?: 0) > edNameNum) {
                    s?.delete(edNameNum, s.length)
                    showBottomToastShort("已超过${edNameNum}字限制")
                    binding.txNameNum.text = "${edNameNum}/${edNameNum}"
                    // Both branches store the current text, so the request always mirrors the
                    // field.
                    currentTechnicianRequest.fitTechnicianName = s?.toString() ?: ""
                } else {
                    binding.txNameNum.text = "${s?.length}/${edNameNum}"
                    currentTechnicianRequest.fitTechnicianName = s?.toString() ?: ""
                }

            }
        })
        // 添加实时监听100字
        binding.edIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Introduction limit 100: 105 characters are replaced by the first 100 through
                // setText, and setSelection(100) keeps the cursor at the end.
                if ((s?.length ?: 0) > edIntroductionNum) {
                    (binding.edIntroduction).apply {
                        setText(s?.subSequence(0, edIntroductionNum) ?: "")
                        setSelection(edIntroductionNum)
                    }
                    ToastUtils.showShort("已超过${edIntroductionNum}字限制")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged trims again and refreshes the counter, so it never shows more
                // than 100/100.
                if (s.isNullOrEmpty()) {
                    binding.txIntroductionNum.text = "0/${edIntroductionNum}"
                } else {
                    if (s.length > edIntroductionNum) {
                        s.delete(edIntroductionNum, s.length)
                    }
                    binding.txIntroductionNum.text = "${s.length}/${edIntroductionNum}"
                }
                // An emptied field stores "", which saveOrUpdate's isEmpty check rejects.
                currentTechnicianRequest.selfIntroduction = s?.toString() ?: ""
            }
        })
        // 年限变更
        binding.edYears.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-numeric or empty text stores 0, e.g. "" → 0 and "12" → 12; this also
                // catches setText from changeYeard and showData.
                currentTechnicianRequest.years = s?.toString()?.toIntOrNull() ?: 0
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * 点击事件
     */
    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            // The same right button both switches an existing record into edit mode and saves;
            // handleFinalSubmit decides which.
            override fun onRightClick(titleBar: TitleBar?) {
                if (isUser) return
                handleFinalSubmit()
            }
        })
        // Both buttons go through changeYeard, which writes edYears and so updates years through
        // the watcher.
        binding.imgBtnAdd.setOnClickListener {
            changeYeard(true)
        }
        binding.imgBtnSub.setOnClickListener {
            changeYeard(false)
        }
        //验配师执照
        binding.imgLicensure.setOnGlobalSingleClickListener {
            imgLicensureClick()
        }

        //验配师工作照
        binding.imgWorkPhoto.setOnGlobalSingleClickListener {
            imgWorkPhotoClick()
        }

        // 证书等级
        binding.edCertificateLevel.setOnGlobalSingleClickListener {
            if (isUser) return@setOnGlobalSingleClickListener
            // The dialog callback passes the chosen string, which is stored and shown as the
            // level.
            SelectSingleListDialog(this, levelList) { level, _ ->
                currentTechnicianRequest.certificateLevel = level
                binding.edCertificateLevel.text = level
            }.show()
        }
    }

    private fun initPictures() {
        if (mPictureSelectUtil2 == null) {
            // The work-photo selector replaces selectImages2 with the picked result, shows its
            // first image and arms the delete button.
            mPictureSelectUtil2 = PictureSelectUtil(this, selectImages2,
                object : PictureSelectUtilInterface {
                    override fun selectImageResult(result: ArrayList<LocalMedia>) {
                        // clear plus addAll keeps the same list instance the selector was built
                        // with.
                        selectImages2.clear()
                        selectImages2.addAll(result)
                        // 加载第一张图片
                        Glide.with(this@AddFitTechnicianActivity)
                            .load(selectImages2[0].availablePath)
                            .into(binding.imgWorkPhoto)
                        binding.imgDelWork.visibility = View.VISIBLE
                        // Deleting empties selectImages2; an empty list passes the http check in
                        // handleFinalSubmit and then hits its size check, which asks for a work
                        // photo.
                        binding.imgDelWork.setOnGlobalSingleClickListener {
                            selectImages2.clear()
                            binding.imgWorkPhoto.setImageDrawable(
                                resources.getDrawable(R.drawable.ico_add2, null)
                            )
                            binding.imgDelWork.visibility = View.GONE
                        }
                        // Re-registers the tap so the image reopens the selector after a pick.
                        binding.imgWorkPhoto.setOnGlobalSingleClickListener {
                            imgWorkPhotoClick()
                        }
                    }
                    override fun uploadListImagesSucces(
                        uploadedImageUrls: List<String>
                    ) {
                        Log.d(TAG, "uploadListImagesSucces: $uploadedImageUrls")
                        // Single-image selection: only the first URL is used.
                        currentTechnicianRequest.fitTechnicianPhoto = uploadedImageUrls[0]
                        // This runs only after handleFinalSubmit found a local photo and set
                        // waitingForPublish, and once the licence is uploaded too. Otherwise the
                        // URL is just stored for a later submit.
                        if (waitingForPublish && selectImages.all { it.realPath?.startsWith("http") == true }) {
                            waitingForPublish = false
                            dismissLoadingDialog()
                            // Same branching as handleFinalSubmit: an existing record in edit mode
                            // saves, an existing record in view mode enters edit mode, and a new
                            // record saves.
                            oldId?.let {
                                if (isEdit){
                                    saveOrUpdate()
                                }else{
                                    changeRightTitleState(true)
                                }
                            }?:saveOrUpdate()

                        }
                    }

                    override fun onCancle() {
                    }
                })
        }
        // Registered after creation so the selector receives this activity's lifecycle events.
        lifecycle.addObserver(mPictureSelectUtil2!!)
        if (mPictureSelectUtil == null) {
            // Mirror of the work-photo selector for the licence, backed by selectImages.
            mPictureSelectUtil = PictureSelectUtil(this, selectImages,
                object : PictureSelectUtilInterface {
                    override fun selectImageResult(result: ArrayList<LocalMedia>) {
                        selectImages.clear()
                        selectImages.addAll(result)
                        // 加载第一张图片
                        Glide.with(this@AddFitTechnicianActivity)
                            .load(selectImages[0].availablePath)
                            .into(binding.imgLicensure)
                        binding.imgDelLicensure.visibility = View.VISIBLE
                        binding.imgDelLicensure.setOnGlobalSingleClickListener {
                            selectImages.clear()
                            binding.imgLicensure.setImageDrawable(
                                resources.getDrawable(R.drawable.ico_add2, null)
                            )
                            binding.imgDelLicensure.visibility = View.GONE
                        }
                        binding.imgLicensure.setOnGlobalSingleClickListener {
                            imgLicensureClick()
                        }

                    }

                    override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                        currentTechnicianRequest.certificatePhotoUrl = uploadedImageUrls[0]
                        // Same resume logic as the work-photo selector, but this one stores the
                        // licence URL and waits for the work photo.
                        if (waitingForPublish && selectImages2.all { it.realPath?.startsWith("http") == true }) {
                            waitingForPublish = false
                            dismissLoadingDialog()
                            oldId?.let {
                                if (isEdit){
                                    saveOrUpdate()
                                }else{
                                    changeRightTitleState(true)
                                }
                            }?:saveOrUpdate()

                        }
                    }

                    override fun onCancle() {
                    }
                })
        }
        lifecycle.addObserver(mPictureSelectUtil!!)
    }

    fun imgLicensureClick() {
        if (isUser) return
        // !! relies on initPictures having run during initView.
        mPictureSelectUtil!!.selectSingleImage()
    }

    fun imgWorkPhotoClick() {
        if (isUser) return
        mPictureSelectUtil2!!.selectSingleImage()
    }

    /**
     * Previews only for a valid index; the cast needs an ArrayList, which selectImages and
     * selectImages2 are.
     */
    fun previewImage(position: Int, selectedImages: MutableList<LocalMedia>) {
        // 检查索引是否有效
        if (position >= 0 && position < selectedImages.size) {
            // 使用 PictureSelector 创建预览实例
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(
                    position,  // 当前显示的索引
                    false,     // 是否显示删除按钮
                    selectedImages as ArrayList<LocalMedia> // 预览的 LocalMedia 列表
                )
        }
    }


    /**
     * 最终提交逻辑：检查所有图片是否已上传，执行最终的提交操作。
     */
    private fun handleFinalSubmit() {
        // 检查 selectImages 中是否所有图片路径都以 http 开头
        val allImagesStartWithHttp = selectImages.all { it.realPath?.startsWith("http") == true }
        // 检查 selectImages2 中是否所有图片路径都以 http 开头
        val allImages2StartWithHttp = selectImages2.all { it.realPath?.startsWith("http") == true }
        // 如果两个集合中的所有图片都以 http 开头，则执行提交操作
        if (allImagesStartWithHttp && allImages2StartWithHttp) {
            // all() is true on an empty list, so a missing photo passes the http test and is
            // caught here, with the work photo checked before the licence.
            if (selectImages2.size==0){
                showBottomToastShort("请上传工作照")
                return
            }
            if (selectImages.size==0){
                showBottomToastShort("请上传验配师资格证")
                return
            }
            // Both photos are already URLs here, so they are copied from the lists into the
            // request.
            currentTechnicianRequest.certificatePhotoUrl = selectImages[0].realPath
            currentTechnicianRequest.fitTechnicianPhoto = selectImages2[0].realPath
            // With an oldId, the first click (isEdit false) only enters edit mode and a second
            // click saves; with no oldId it saves at once.
            oldId?.let {
                if (isEdit){
                    saveOrUpdate()
                }else{
                    changeRightTitleState(true)
                }
            } ?:saveOrUpdate()
        } else {
            // 否则显示加载对话框
            waitingForPublish = true
            // The picture selector whose upload finishes last, with both photos uploaded, clears
            // waitingForPublish, closes this dialog and resumes the same edit-or-save step once.
            showLoadingDialog("图片上传中，请稍候...")
        }

    }

    private fun saveOrUpdate() {
        // Created and bound on first save so onSaveOrUpdateFitTechnicianSuccess and
        // onRequestFinish reach this activity.
        if (mSaveOrUpdateFitTechnicianPresenter == null) {
            mSaveOrUpdateFitTechnicianPresenter =
                SaveOrUpdateFitTechnicianPresenter().apply { bindView(this@AddFitTechnicianActivity) }
        }
        // Checks run in order name, introduction, level, work photo, licence, and the first
        // failure toasts and returns before any dialog; years is not checked, so 0 is accepted.
        if (currentTechnicianRequest.fitTechnicianName.isEmpty()) {
            showBottomToastShort("请填写验配师名称")
            return
        }
        if (currentTechnicianRequest.selfIntroduction.isEmpty()) {
            showBottomToastShort("请填写个人简历")
            return
        }
        if (currentTechnicianRequest.certificateLevel.isEmpty()) {
            showBottomToastShort("请选择证书级别")
            return
        }
        if (currentTechnicianRequest.fitTechnicianPhoto == null) {
            showBottomToastShort("请上传工作照")
            return
        }
        if (currentTechnicianRequest.certificatePhotoUrl == null) {
            showBottomToastShort("请上传验配师资格证")
            return
        }
        // This dialog is closed in onRequestFinish for the save presenter.
        showLoadingDialog(getString(R.string.data_uploading))
        mSaveOrUpdateFitTechnicianPresenter?.saveOrUpdateFitTechnician(currentTechnicianRequest)
    }


    /**
     * Single-URI upload path: builds a multipart part with PhotoUtil, shows loadingDialog2 and
     * uploads; the result arrives in onUploadSuccess.
     */
    fun uploadUri(uri: Uri) {
        if (mUploadPresenter == null) {
            mUploadPresenter = UploadPresenter().apply { bindView(this@AddFitTechnicianActivity) }
        }
        this@AddFitTechnicianActivity.initUploadPresenter()
        this@AddFitTechnicianActivity.initLoadingDialog()
        loadingDialog2?.show()
        val part = PhotoUtil.prepareFilePart(this, uri)
        mUploadPresenter?.upload(part)
    }

    private fun initLoadingDialog() {
        // Built once and reused on later uploads.
        if (loadingDialog2 == null) {
            loadingDialog2 = AppDialog.showLoadingDialog(
                this,
                layoutInflater
                    .inflate(R.layout.dialog_loading, null, false)
            )
        }
    }

    private fun initUploadPresenter() {
        if (mUploadPresenter == null) {
            mUploadPresenter = UploadPresenter()
            mUploadPresenter!!.bindView(this@AddFitTechnicianActivity)
        }
    }

    private fun changeYeard(state: Boolean) {
        if (isUser) return
        // 获取edYears中的年份
        val year = binding.edYears.text.toString().toIntOrNull() ?: 0
        if (workYears != year) {
            workYears = year
        }
        //点击加
        workYears = if (state) {
            workYears + 1
        } else {
            //点击减
            if (workYears > 0) {
                workYears - 1
            } else {
                0
            }
        }
        // setText fires the years watcher, which stores the new value in the request.
        binding.edYears.setText(workYears.toString())
    }

    override fun onUploadSuccess(data: BaseResponse) {
        // Either of the two HttpStatus OK codes counts as success; result holds the uploaded URL.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result?.let {
                if (photoToWhichImageView) {
                    currentTechnicianRequest.certificatePhotoUrl = it
                    //加载资格证照片
                    Glide.with(this)
                        .load(it)
                        .into(binding.imgLicensure)
                    binding.imgDelLicensure.visibility = View.VISIBLE
                    // This delete button nulls only the request field, so saveOrUpdate then
                    // reports the licence missing.
                    binding.imgDelLicensure.setOnGlobalSingleClickListener {
                        currentTechnicianRequest.certificatePhotoUrl = null
                        binding.imgLicensure.setImageDrawable(
                            resources.getDrawable(R.drawable.ico_add2, null)
                        )
                        binding.imgDelLicensure.visibility = View.GONE
                    }
                } else {
                    currentTechnicianRequest.fitTechnicianPhoto = it
                    //加载工作照
                    Glide.with(this)
                        .load(it)
                        .into(binding.imgWorkPhoto)
                    binding.imgDelWork.visibility = View.VISIBLE
                    binding.imgDelWork.setOnGlobalSingleClickListener {
                        currentTechnicianRequest.fitTechnicianPhoto = null
                        binding.imgWorkPhoto.setImageDrawable(
                            resources.getDrawable(R.drawable.ico_add2, null)
                        )
                        binding.imgDelWork.visibility = View.GONE
                    }
                }
            }
        } else {
            // On failure the server message is shown; the dialog below closes in both cases.
            ToastUtils.showShort(data.msg)
        }
        if (loadingDialog2 != null) {
            loadingDialog2!!.dismiss()
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        // Only the save request's dialog closes here; the upload dialog is closed in
        // onUploadSuccess.
        if (presenter is SaveOrUpdateFitTechnicianPresenter){
            dismissLoadingDialog()
        }
    }

    private fun showData(data: Technician?) {
        data?.run {
            // The right button shows only for a rejected record (status 2) viewed by a non-user.
            if (certificateStatus?.toInt() != 2 || isUser){
                binding.bar.rightView.visibility = View.GONE
            }else{
                binding.bar.rightView.visibility = View.VISIBLE
            }
            binding.groupState.visibility = View.VISIBLE
            // 2 means rejected and editable after tapping edit, 1 means approved with all controls
            // hidden, and any other value, including null, means under review.
            when (certificateStatus) {
                2 -> {
                    binding.txState.text = "被驳回"
                    binding.txState.setTextColor(getColor(R.color.color_FF5733))
                    // View mode with the edit button kept, so the user can correct and resubmit.
                    changeRightTitleState(false)
                    binding.txStateDescription.text = remark.orDefault("抱歉，资质不足")
                }
                1 -> {
                    binding.txState.text = "通过"
                    binding.txState.setTextColor(getColor(R.color.color_ff43cf7c))
                    changeRightTitleState(isShow = false)
                    binding.txStateDescription.text = remark.orDefault("该门店符合标准，授予此认证 ")
                }
                else -> {
                    binding.txState.text = "审核中"
                    binding.txState.setTextColor(getColor(R.color.color_ffff9840))
                    binding.txStateDescription.text = remark.orDefault("敬请期待")
                    binding.bar.rightView.visibility = View.GONE
                    changeRightTitleState(isShow = false)
                }
            }
            // setText also triggers the name watcher, which writes the same value again.
            fitTechnicianName?.let {
                currentTechnicianRequest.fitTechnicianName = it
                binding.edName.setText(it)
            }
            selfIntroduction?.let {
                binding.edIntroduction.setText(it)
                currentTechnicianRequest.selfIntroduction = it
            }
            // A null years is stored as 0 in the request.
            currentTechnicianRequest.years = years ?: 0
            binding.edYears.setText(years.toString())
            certificateLevel?.let {
                currentTechnicianRequest.certificateLevel = it
                binding.edCertificateLevel.setText(it)
            }
            fitTechnicianPhoto?.let {
                //加载工作照
                Glide.with(this@AddFitTechnicianActivity)
                    .load(it)
                    .into(binding.imgWorkPhoto)
                currentTechnicianRequest.fitTechnicianPhoto = it
                // The loaded photo counts as uploaded, as a picked one does once its URL is back.
                selectImages2.add(LocalMedia.generateHttpAsLocalMedia(it).apply { realPath = it })
                // Deleting clears both the request field and the list, so the photo must be picked
                // again before saving.
                binding.imgDelWork.setOnGlobalSingleClickListener {
                    currentTechnicianRequest.fitTechnicianPhoto = null
                    selectImages2.clear()
                    binding.imgWorkPhoto.setImageDrawable(
                        resources.getDrawable(R.drawable.ico_add2, null)
                    )
                    binding.imgDelWork.visibility = View.GONE
                }
            }
            certificatePhoto?.let {
                currentTechnicianRequest.certificatePhotoUrl = it
                // Marked as uploaded the same way as the work photo, so a later submit needs no
                // upload for it.
                selectImages.add(LocalMedia.generateHttpAsLocalMedia(it).apply { realPath = it })
                //加载资格证照片
                Glide.with(this@AddFitTechnicianActivity)
                    .load(it)
                    .into(binding.imgLicensure)
                binding.imgDelLicensure.setOnGlobalSingleClickListener {
                    currentTechnicianRequest.certificatePhotoUrl = null
                    selectImages.clear()
                    binding.imgLicensure.setImageDrawable(
                        resources.getDrawable(R.drawable.ico_add2, null)
                    )
                    binding.imgDelLicensure.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A failed load leaves the form empty and shows the response message.
     */
    override fun onGetFitTechnicianDetailSuccess(data: GetFitTechnicianDetailResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            showData(data.data)
        }else{
            ToastUtils.showShort(data.message)
        }
    }

    /**
     * The toast reflects create or edit by oldId; the screen then leaves edit mode and finishes.
     */
    override fun onSaveOrUpdateFitTechnicianSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            if (oldId == null) {
                ToastUtils.showShort("提交成功")
            }else{
                ToastUtils.showShort("编辑成功")
            }
            changeRightTitleState(false)
            finish()
        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroy() {
        // Unbinds each presenter that was created; the safe calls skip any that were never built.
        mGetFitTechnicianDetailPresenter?.unBindView()
        mUploadPresenter?.unBindView()
        mSaveOrUpdateFitTechnicianPresenter?.unBindView()
        super.onDestroy()
    }
}
