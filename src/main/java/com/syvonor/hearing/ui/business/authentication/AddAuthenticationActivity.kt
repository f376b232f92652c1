/*
 * Lets a user apply for a certification project and attach up to nine pictures, or view and
 * resubmit a certification passed in through the intent. The project list loads first. In edit
 * mode its response picks the stored project and requests the certificate detail, which then fills
 * the screen through showDetailData. Picked pictures and server URLs share mPictures. mOldPictures
 * keeps only the server URLs still attached. Submitting either sends URLs at once or waits for the
 * picker utility to report uploaded URLs, then calls the save or edit presenter.
 */
package com.syvonor.hearing.ui.business.authentication

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.ui.widget.popup.CommonPopupRecyclerView
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.adapter.FeedbackImageAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.EditProjectPresenter
import com.syvonor.hearing.presenter.GetAllAuthenticationProjectsPresenter
import com.syvonor.hearing.presenter.GetCertificateDetailPresenter
import com.syvonor.hearing.presenter.SaveProjectPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.request.AllAuthenticationProjectsRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.SaveProjectRequest
import com.syvonor.hearing.response.AllAuthenticationProjectsDetail
import com.syvonor.hearing.response.AllAuthenticationProjectsResponse
import com.syvonor.hearing.response.Certification
import com.syvonor.hearing.response.Certification2
import com.syvonor.hearing.response.GetCertificateDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.util.orDefault
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.SelectSingleListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAddAuthenticationBinding

class AddAuthenticationActivity : BaseNewActivity<ActivityAddAuthenticationBinding>(),
    GetAllAuthenticationProjectsPresenter.Callback, UploadPresenter.Callback,
    SaveProjectPresenter.Callback, EditProjectPresenter.Callback,
    GetCertificateDetailPresenter.Callback {

    /**
     * Gates the title bar's right button; showDetailData sets it from the mode and the certificate
     * status.
     */
    private var canClickRight = false

    private val MAX_IMAGE_COUNT = 9  // 最大图片数量
    /**
     * Project names shown by the selection dialog, rebuilt from each successful project-list
     * response.
     */
    private val dataList = ArrayList<String>()
    /**
     * Chosen project; both submit methods only send a request while it is non-null.
     */
    private var currentSelect: AllAuthenticationProjectsDetail? = null
    /**
     * Starts true, so in edit mode the first right-button tap only unlocks editing through
     * changeRightTitleState(false), and the next tap submits.
     */
    private var isEdit: Boolean = true
    private val maxLength = 200


    private var popup: CommonPopupRecyclerView<AllAuthenticationProjectsDetail>? = null


    private var mFeedbackImageAdapter: FeedbackImageAdapter? = null


    /**
     * Every picture in the grid: record URLs wrapped as LocalMedia plus local picks, which become
     * URLs only after upload.
     */
    private val mPictures: MutableList<LocalMedia> = ArrayList()
    /**
     * The most recent picker batch, kept so the next pick can replace exactly these objects in
     * mPictures.
     */
    private val selectedImages: MutableList<LocalMedia> = ArrayList()

    private var mPictureSelectUtil: PictureSelectUtil? = null

    /**
     * Set when a submit finds local pictures, so the upload-success callback knows to send the
     * request afterwards.
     */
    private var waitingForPublish: Boolean = false

    private var mUploadPresenter: UploadPresenter? = null

    private var mSaveProjectPresenter: SaveProjectPresenter? = null

    private var mEditProjectPresenter: EditProjectPresenter? = null


    private var loadingDialog2: AlertDialog? = null


    private var oldCertification: Certification? = null
    /**
     * Server picture URLs from the old record that have not been removed; the edit request sends
     * these ahead of newly uploaded URLs.
     */
    private val mOldPictures: MutableList<String> = ArrayList<String>()
    /**
     * Makes the picture import in showDetailData run once, even though that method runs again on
     * every project reselection.
     */
    private var oldPicturesLoaded = false

    // 初始化 ViewBinding
    override fun getViewBinding(): ActivityAddAuthenticationBinding {

        // ADJUST_PAN moves the window so the focused remark field stays visible instead of
        // resizing the layout.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // 默认需要上传图片
        needUploadPicture = true
        return ActivityAddAuthenticationBinding.inflate(layoutInflater)
    }

    private var mAllAuthenticationProjectsResponse: AllAuthenticationProjectsResponse? = null


    private var getAllAuthenticationProjectsPresenter: GetAllAuthenticationProjectsPresenter? =
        null

    /**
     * onGetAllAuthenticationProjectsSuccess matches oldCertification against the returned list, so
     * the extra read below has to have happened before that callback runs.
     */
    private fun initData() {
        if (getAllAuthenticationProjectsPresenter == null) {
            getAllAuthenticationProjectsPresenter =
                GetAllAuthenticationProjectsPresenter().apply { bindView(this@AddAuthenticationActivity) }
        }

        getAllAuthenticationProjectsPresenter?.getAllAuthenticationProjects(
            AllAuthenticationProjectsRequest()
        )


        val extras = intent.extras
        if (extras != null) {
            // The safe cast gives null when the extra is missing or of another type, which leaves
            // the screen in new-application mode.
            oldCertification = extras.getSerializable("Certification") as? Certification
        }
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        // Stays hidden until showDetailData has a project to show conditions for.
        binding.childConstrainlayout.visibility = View.GONE

        initData()

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                if (!canClickRight) return

                // With a record, the button toggles between unlocking edits and submitting;
                // without one, every enabled tap submits.
                if (oldCertification != null) {
                    if (!isEdit) {
                        // 提交所有图片和相关数据
                        if (mPictures.size == 0 && mOldPictures.size == 0) {
                            showBottomToastShort("请先上传图片资料")
                            return
                        }

                        handleFinalSubmit()
                    } else {
                        changeRightTitleState(false)
                    }
                } else {
                    if (mPictures.size == 0) {
                        showBottomToastShort("请先上传图片资料")
                        return
                    }
                    // 提交所有图片和相关数据
                    handleFinalSubmit()
                }
            }

        })

        binding.txSelect.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_17dp)
        TextViewUtil.setTextViewFirstRed(
            binding.txSelect,
            "*" + getString(R.string.please_select_projects)
        )
        binding.txSelect.setOnGlobalSingleClickListener {
            showPopWindow()
        }


        binding.imgBg.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_25dp)
        TextViewUtil.setTextViewFirstRed(
            binding.txDataSubmit,
            "*${getString(R.string.data_submit)}："
        )

        binding.edRemark.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_25dp)
        binding.txNum.setText("0/${maxLength}")

        // 添加字符计数监听器
        binding.edRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Pasting 205 characters deletes 200..205, moves the cursor to 200 and toasts; the
            // deletion changes the text again, so this runs once more with length 200 and the
            // counter then reads 200/200.
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0

                // 检查是否超过最大长度
                if (currentLength > maxLength) {
                    s?.delete(maxLength, s.length) // 删除超出部分

                    // 设置光标位置到最大长度
                    binding.edRemark.setSelection(maxLength)

                    // 显示提示信息
                    ToastUtils.showShort("已超过" + maxLength + "字限制")
                } else {
                    // 更新字符计数
                    binding.txNum.setText("${s?.length}/${maxLength}")
                }
            }
        })


        // 初始化 RecyclerView
        val adapter = FeedbackImageAdapter(this, mPictures, MAX_IMAGE_COUNT).apply {
            // The adapter works on mPictures with a cap of MAX_IMAGE_COUNT; its add, tap and
            // delete callbacks lead to the picker, the preview and removeImage.
            setOnAddClickListener {
                // 添加图片
                selectPicture()
            }
            setOnImageClickListener { position ->
                // 预览图片
                previewImage(position)
            }
            setOnImageDeleteListener { position ->
                // 删除图片
                removeImage(position)
            }
        }

        mFeedbackImageAdapter = adapter

        binding.recyclerView.adapter = mFeedbackImageAdapter
        // 为 RecyclerView 添加间距装饰
        RecyclerViewUtil.addSpace(
            binding.recyclerView,
            binding.recyclerView.layoutManager as GridLayoutManager,
            resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_22dp),
            resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_14dp)
        )
    }

    // 处理最终提交逻辑
    private fun handleFinalSubmit() {
        // An entry counts as uploaded when realPath starts with http. For [http URL, http URL,
        // local file] the result is false and submission waits. An empty list gives true.
        val allInternetUrls = mPictures.all { it.realPath?.startsWith("http") == true }

        when {
            // 有本地图片未上传到网络
            !allInternetUrls -> {
                // No request is sent now; uploadListImagesSucces submits once URLs come back,
                // using this flag.
                waitingForPublish = true
                showLoadingDialog("图片上传中，请稍候...")
                return
            }

            else -> {
                showLoadingDialog("数据上传中...")
            }
        }

        // 提交数据
        val list = mPictures.map { it.realPath }
        // A record passed in means an edit of that record; otherwise a new application is saved.
        if (oldCertification != null) {
            submitEditProject(list)
        } else {
            submitSaveProject(list)
        }
    }

    // 删除图片
    private fun removeImage(position: Int) {
        Log.d(TAG, "position:$position")
        // Positions outside mPictures are ignored, so a stale index from the adapter changes
        // nothing.
        if (position >= 0 && position < mPictures.size) {
            val removed = mPictures.removeAt(position)

            // 在旧图片路径中查找被删除的图片
            var found = -1
            // A picture built from a record URL is found by its path and dropped from
            // mOldPictures, so the edit request leaves it out; a local pick finds no match and
            // only the error log is written.
            for ((index, item) in mOldPictures.withIndex()) {
                if (item == removed.path ||
                    item.toString() == removed.path ||
                    item == removed.path
                ) {
                    found = index
                    break
                }
            }

            if (found != -1) {
                mOldPictures.removeAt(found)
                Log.d(TAG, "成功删除: ${removed.path}, 剩余数量: ${mOldPictures.size}")
            } else {
                Log.e(TAG, "未找到要删除的路径: ${removed.path}")
            }
            // 同时从选中的图片列表中移除
            selectedImages.remove(removed)
            // 更新适配器
            mFeedbackImageAdapter?.notifyDataSetChanged()
        }
    }

    // 预览图片
    private fun previewImage(position: Int) {
        // Preview opens when the position is within mPictures' range.
        if (position in mPictures.indices) {
            // Preview opens at the tapped index over the whole list, covering record URLs and
            // local picks alike.
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, mPictures as ArrayList<LocalMedia?>?)
        }
    }


    /**
     * Builds the picker utility around selectedImages and registers it as a lifecycle observer.
     */
    override fun initPicture() {
        mPictureSelectUtil = PictureSelectUtil(
            this,
            selectedImages,
            object : PictureSelectUtilInterface {
                // With mPictures [record1, pickA] and selectedImages [pickA], a new pick [pickA2,
                // pickB] leaves mPictures as [record1, pickA2, pickB]; record pictures are never
                // touched.
                override fun selectImageResult(selectedPictures: ArrayList<LocalMedia>) {
                    // 用新选中的图片替换上次选中的图片
                    // (those very objects: LocalMedia.equals matches any two of id 0, the record's too)
                    mPictures.removeAll { picture -> selectedImages.any { it === picture } }
                    selectedImages.clear()
                    selectedImages.addAll(selectedPictures)
                    mPictures.addAll(selectedImages)
                    mFeedbackImageAdapter?.notifyDataSetChanged()
                }

                // Acts only after a submit has set waitingForPublish; uploads finishing without a
                // pending submit send nothing.
                override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                    if (waitingForPublish) {
                        dismissLoadingDialog()

                        if (oldCertification != null) {
                            // Kept record URLs come first, followed by the URLs the upload
                            // returned.
                            submitEditProject(mOldPictures + uploadedImageUrls)
                        } else {
                            submitSaveProject(uploadedImageUrls)
                        }
                    }
                }

                override fun onCancle() {

                }

            }
        )
        lifecycle.addObserver(mPictureSelectUtil!!)
    }


    // 选择图片
    private fun selectPicture() {
        mPictureSelectUtil?.selectMultipleImages()
    }

    /**
     * The presenter is created and bound on first use and reused after.
     */
    private fun submitSaveProject(sList: List<String>) {
        if (mSaveProjectPresenter == null) mSaveProjectPresenter = SaveProjectPresenter().apply {
            bindView(this@AddAuthenticationActivity)
        }

        // With no project chosen, only a toast is shown and no request goes out.
        currentSelect?.let { detail ->
            val storeId = MMKV.defaultMMKV().getString("store_id", null)!!
            // An empty remark is sent as null rather than an empty string.
            val edRemark = binding.edRemark.text.toString().ifEmpty { null }

            mSaveProjectPresenter?.saveProject(SaveProjectRequest(edRemark, sList, detail.name, storeId))
        } ?: run {
            ToastUtils.showShort("请选择申请项目")
        }

    }

    /**
     * Builds a Certification2 carrying the old record's id, so the server updates that record
     * instead of creating a new one.
     */
    private fun submitEditProject(sList: List<String>) {
        if (mEditProjectPresenter == null) mEditProjectPresenter =
            EditProjectPresenter().apply { bindView(this@AddAuthenticationActivity) }

        currentSelect?.let { detail ->
            val storeId = MMKV.defaultMMKV().getString("store_id", null)!!
            val edRemark = binding.edRemark.text.toString().ifEmpty { null }
            val certification = Certification2(
                id = oldCertification?.id,
                project = detail.name,
                storeId = storeId,
                instructions = edRemark,
                certificateMaterials = sList
            )



            mEditProjectPresenter?.editProject(certification)

            Log.d("AddAuthenticationActivity", certification.toString())
        } ?: run {
            ToastUtils.showShort("请选择申请项目")
        }


    }

    private fun initLoadingDialog() {
        if (loadingDialog2 == null) {
            loadingDialog2 =
                AppDialog.showLoadingDialog(
                    this,
                    layoutInflater.inflate(R.layout.dialog_loading, null, false)
                )
        }
    }

    private fun initUploadPresenter() {
        if (mUploadPresenter == null) mUploadPresenter =
            UploadPresenter().apply { bindView(this@AddAuthenticationActivity) }
    }

    /**
     * The confirmed name is looked up in the last project response; a name with no match does
     * nothing, and duplicate names resolve to the first.
     */
    private fun showPopWindow() {
        SelectSingleListDialog(
            this, dataList,
            onConfirm = { selectValue, _ ->
                val detail = mAllAuthenticationProjectsResponse?.data?.find { it.name == selectValue }
                detail?.let {
                    showDetailData(it)
                }
            }
        ).show()
    }

    private var isFirstComing = true

    /**
     * Binds the chosen project's conditions and, in edit mode, the certificate status, remark and
     * record pictures. Only status 2 shows the right button and makes pictures editable. Status 1
     * and every other value keep the screen read-only. In new mode, choosing a project is what
     * enables submitting.
     */
    @SuppressLint("SetTextI18n")
    private fun showDetailData(detail: AllAuthenticationProjectsDetail) {
        currentSelect = detail

        binding.txSelect.text = "*${detail.name}"
        TextViewUtil.setTextViewFirstRed(binding.txSelect)

        val conditionString = detail.conditions.joinToString("\n")
        Log.d("AddAuthenticationActivity", conditionString)
        binding.txConditionsDetail.text = conditionString
        binding.childConstrainlayout.visibility = View.VISIBLE

        // old认证详情
        if (oldCertification != null) {
            // The right button is visible only for status 2, the branch below that also sets
            // canClickRight.
            binding.bar.rightView.visibility =
                if (oldCertification?.certificateStatus == 2) View.VISIBLE else View.GONE
            binding.groupState.visibility = View.VISIBLE
            when (oldCertification?.certificateStatus) {
                2 -> { // 未通过
                    canClickRight = true
                    mFeedbackImageAdapter?.justShow = false
                    binding.txState.text = "被驳回"
                    binding.txState.setTextColor(getColor(R.color.color_FF5733))
                    binding.txStateDescription.text =
                        oldCertification?.remark.orDefault("条件不符合，请再接再厉！")
                }

                1 -> { // 通过
                    canClickRight = false
                    binding.txState.text = "通过"
                    binding.txState.setTextColor(getColor(R.color.color_ff43cf7c))
                    mFeedbackImageAdapter?.justShow = true
                    binding.txStateDescription.text =
                        oldCertification?.remark.orDefault("该门店符合标准，授予此认证 ")
                }

                else -> { // 待审核
                    canClickRight = false
                    binding.txState.text = "审核中"
                    binding.txState.setTextColor(getColor(R.color.color_ffff9840))
                    mFeedbackImageAdapter?.justShow = true
                    binding.txStateDescription.text =
                        oldCertification?.remark.orDefault("敬请期待")
                }
            }

            // Null instructions become an empty field instead of the text null.
            binding.edRemark.setText(oldCertification?.instructions ?: "")
            // The first call appends the comma-separated server materials to both mOldPictures and
            // mPictures; later calls leave both lists as they are. A null certificateMaterials adds nothing.
            // The record's pictures count as uploaded, as a picked one does once its URL is back.
            if (!oldPicturesLoaded) {
                oldPicturesLoaded = true
                oldCertification?.certificateMaterials?.split(",")?.forEach {
                    mOldPictures.add(it)
                    val localMedia = LocalMedia.generateHttpAsLocalMedia(it).apply { realPath = it }
                    mPictures.add(localMedia)
                }
            }
        }

        // In edit mode the label reads edit and canClickRight keeps the status decision made
        // above.
        binding.bar.rightView.apply {
            if (oldCertification != null)
                text = getString(R.string.edit)
            else {
                canClickRight = true
                text = getString(R.string.submit)
            }
        }
    }


    /**
     * OK and 200 codes are both accepted; any other code only toasts the message and keeps the
     * previous list.
     */
    override fun onGetAllAuthenticationProjectsSuccess(data: AllAuthenticationProjectsResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mAllAuthenticationProjectsResponse = data

            dataList.clear()
            data.data.forEach { item ->

                dataList.add(item.name)
                // Only the first response auto-selects. With a record for project B and the list
                // [A, B, C], B becomes currentSelect and one detail request is sent; once it is
                // set, later items are skipped.
                if (isFirstComing && currentSelect == null) {
                    if (oldCertification != null) {
                        if (oldCertification!!.project == item.name) {
                            currentSelect = item

                            if (oldCertification != null) {
                                if (mGetCertificateDetailPresenter == null) {
                                    mGetCertificateDetailPresenter =
                                        GetCertificateDetailPresenter().apply {
                                            bindView(this@AddAuthenticationActivity)
                                        }
                                }
                                mGetCertificateDetailPresenter?.getCertificateDetail(
                                    BaseRequest(
                                        oldCertification?.id.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }

            isFirstComing = false

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * A non-OK code shows the server message; the dialog is dismissed on every path.
     */
    override fun onUploadSuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showLong(data.msg)
        }
        loadingDialog2?.dismiss()
    }

    override fun onSaveProjectSuccess(data: BaseResponse) {
        // On success the button returns to its read-only state before the screen closes.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("提交成功")

            changeRightTitleState(true)
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onEditProjectSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("编辑成功")

            changeRightTitleState(true)
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * true means read-only with the 编辑 label; false makes the grid editable and labels the button
     * 保存.
     */
    private fun changeRightTitleState(state: Boolean) {
        isEdit = state
        if (state) {
            binding.bar.rightView.text = "编辑"
            mFeedbackImageAdapter?.apply {
                justShow = true
                notifyDataSetChanged()
            }
        } else {
            binding.bar.rightView.text = "保存"
            mFeedbackImageAdapter?.apply {
                justShow = false
                notifyDataSetChanged()
            }
        }
    }

    private var mGetCertificateDetailPresenter: GetCertificateDetailPresenter? = null

    /**
     * Copies the server instructions and materials into the record, then redraws. Materials [a, b]
     * become a,b here and are split back into two entries by showDetailData.
     */
    override fun onGetCertificateDetailSuccess(data: GetCertificateDetailResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            oldCertification?.instructions = data.data.instructions
            oldCertification?.certificateMaterials = data.data.certificateMaterials?.joinToString(",")
            // currentSelect was set in the project-list handler before this detail request was
            // sent.
            showDetailData(currentSelect!!)
        } else {
            ToastUtils.showShort(data.message)
        }
    }


    /**
     * The qualified super call picks that interface's default; whenever a presenter reports a
     * finished request, the base loading dialog is hidden.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<GetAllAuthenticationProjectsPresenter.Callback>.onRequestFinish(presenter, request)
        dismissLoadingDialog() // 使用基类方法隐藏加载框
    }

    /**
     * Presenters are unbound before super.onDestroy so late responses do not reach a destroyed
     * screen.
     */
    override fun onDestroy() {
        mGetCertificateDetailPresenter?.unBindView()
        mEditProjectPresenter?.unBindView()
        mSaveProjectPresenter?.unBindView()
        loadingDialog2?.dismiss()
        mUploadPresenter?.unBindView()
        getAllAuthenticationProjectsPresenter?.unBindView()
        super.onDestroy()
    }
}
