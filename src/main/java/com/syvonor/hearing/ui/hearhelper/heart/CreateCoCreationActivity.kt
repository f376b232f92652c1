/*
 * Shows a screen for writing a co-creation text with an author name and one cropped picture, then
 * either saving it as a draft or publishing it. When opened with a DraftsItem in the intent, it
 * fills the fields and turns the draft's media URLs into LocalMedia entries. On submit it checks
 * the input. It then sends at once if every selected image already has an http path or an earlier
 * upload left cached URLs. Otherwise it sets waitingForPublish and waits for the picture helper to
 * call uploadListImagesSucces. isSave decides which presenter receives the request, and each
 * presenter's callback closes the screen when the response code means success.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.AddCocreationPresenter
import com.syvonor.hearing.presenter.SaveDraftsPresenter
import com.syvonor.hearing.presenter.UpdateDraftsPresenter
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.DraftsItem
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.luck.picture.lib.entity.LocalMedia
import uni.UNIBC9BF5E.databinding.ActivityEditSoulBinding

/**
 * Implements the picture helper's interface and all three presenter callbacks, so each presenter
 * reports back here once bindView(this) has been called.
 */
class CreateCoCreationActivity :
    BaseNewActivity<ActivityEditSoulBinding>(),
    PictureSelectUtilInterface,
    AddCocreationPresenter.Callback,
    SaveDraftsPresenter.Callback,
    UpdateDraftsPresenter.Callback {

    /**
     * Built in initView around the same selectedImages list this activity reads and clears, so
     * both sides see one shared selection.
     */
    private var pictureSelectUtil: PictureSelectUtil? = null

    private val addCocreationPresenter = AddCocreationPresenter()

    private val saveAsDraft = SaveDraftsPresenter()

    private val updateDraft = UpdateDraftsPresenter()

    /**
     * Both limits are used only for the count/max counter text; publishPost checks neither of
     * them.
     */
    private val MAX_CONTENT_LENGTH = 110
    private val MAX_AUTHOR_LENGTH = 15

    // 当前选中的图片列表（LocalMedia类型）
    private val selectedImages = mutableListOf<LocalMedia>()

    /**
     * Set by whichever button was pressed last, and read later by handleFinalSubmit and
     * uploadListImagesSucces, so a delayed upload result follows the most recent button.
     */
    private var isSave = false

    /**
     * Set once local images must be uploaded first. Upload callbacks submit only when this is
     * true; an earlier one keeps its URLs in lastUploadedImageUrls for the next submit.
     */
    private var waitingForPublish = false

    /**
     * Non-null only when the screen was opened through startActivity with a DraftsItem. It decides
     * between creating and updating a draft, and whether a publish result carries a draft id.
     */
    private var draft: DraftsItem? = null

    /**
     * Cleared on every new selection, so URLs uploaded for one picture are never reused for a
     * different one.
     */
    private var lastUploadedImageUrls: List<String>? = null

    override fun getViewBinding(): ActivityEditSoulBinding {
        return ActivityEditSoulBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 初始化图片选择工具
        pictureSelectUtil = PictureSelectUtil(this, selectedImages, this)
        lifecycle.addObserver(pictureSelectUtil!!)

        initViews()
        setupEventListeners()
    }

    private fun initViews() {
        setupTopBar()

        updateContentCount(0)
        updateAuthorCount(0)

        initDraft()
    }

    /**
     * 从Intent获取草稿数据
     */
    private fun getDraftFromIntent(): DraftsItem? {
        return try {
            // With no "draft" extra this yields null; any extra that is not a DraftsItem also maps
            // to null, and an exception is logged and turned into null.
            val draftObj = intent.getSerializableExtra("draft")
            when (draftObj) {
                is DraftsItem -> draftObj
                else -> null
            }
        } catch (e: Exception) {
            Log.e("CreateCoCreation", "获取草稿数据失败", e)
            null
        }
    }

    private fun initDraft() {
        draft = getDraftFromIntent()
        if (draft != null) {
            binding.etContent.setText(draft!!.content)
            binding.etAuthor.setText(draft!!.author)

            // The draft's URLs are wrapped as http LocalMedia. Their realPath then starts with
            // "http", which lets handleFinalSubmit send them without uploading. Only the first one
            // is previewed.
            if (draft!!.media.isNotEmpty()) {
                selectedImages.clear()
                for (mediaUrl in draft!!.media) {
                    selectedImages.add(LocalMedia.generateHttpAsLocalMedia(mediaUrl))
                }
                showImagePreview(selectedImages.first())
            }

        }
    }

    private fun setupTopBar() {

        binding.topbar.addLeftImageButton(
            uni.UNIBC9BF5E.R.mipmap.ic_back,
            uni.UNIBC9BF5E.R.id.bar_left
        ).setOnClickListener {
            finish()
        }

        binding.topbar.setTitle("编辑")
    }

    private fun setupEventListeners() {
        // 图片选择区域点击
        binding.linearPic.setOnClickListener {
            selectPicture()
        }

        // 内容输入监听
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateContentCount(s?.length ?: 0)
            }
        })

        // 作者输入监听
        binding.etAuthor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateAuthorCount(s?.length ?: 0)
            }
        })

        // 保存按钮
        binding.txSave.setOnGlobalSingleClickListener {
            isSave = true
            publishPost()
        }

        // 发布按钮
        binding.btnPublish.setOnGlobalSingleClickListener {
            isSave = false
            publishPost()
        }
    }

    /**
     * 选择图片
     */
    private fun selectPicture() {
        pictureSelectUtil?.selectSingleImageWithCrop()
    }

    /**
     * 更新内容字数统计
     */
    private fun updateContentCount(count: Int) {
        binding.tvContentCount.text = "$count/$MAX_CONTENT_LENGTH"
    }

    /**
     * 更新作者字数统计
     */
    private fun updateAuthorCount(count: Int) {
        binding.tvAuthorCount.text = "$count/$MAX_AUTHOR_LENGTH"
    }

    /**
     * 校验输入后提交（保存或发布）
     */
    private fun publishPost() {
        val content = binding.etContent.text.toString().trim()
        val author = binding.etAuthor.text.toString().trim()

        // Both checks run on the trimmed text. For example, "" with one image passes, "  hi  "
        // trims to "hi" (length 2) and is rejected, and "" with no image is rejected.
        if (content.isEmpty() && selectedImages.isEmpty()) {
            ToastUtils.showShort("内容和图片不能同时为空")
            return
        }

        // 简单验证
        if (content.isNotEmpty() && content.length < 5) {
            ToastUtils.showShort("内容至少需要5个字")
            return
        }

        handleFinalSubmit(content, author)
    }

    /**
     * 处理最终提交（保存或发布）
     */
    private fun handleFinalSubmit(content: String, author: String) {
        // all{} is true for an empty list, so a text-only post goes straight out with an empty URL
        // list. An entry whose realPath is null or not http counts as local.
        val allImagesOnline = selectedImages.all {
            it.realPath != null && it.realPath.startsWith("http")
        }

        if (allImagesOnline) {
            showLoadingDialog("数据上传中...")
            val uploadedImageUrls = selectedImages.map { it.realPath }
            if (isSave) {
                saveOrUpdate(content, author, uploadedImageUrls)
            } else {
                publishPostContent(content, author, uploadedImageUrls)
            }
        } else {
            // A result cached by an earlier uploadListImagesSucces lets a repeated submit skip
            // waiting for another upload.
            val cachedUrls = lastUploadedImageUrls
            if (cachedUrls != null) {
                showLoadingDialog("数据上传中...")
                if (isSave) {
                    saveOrUpdate(content, author, cachedUrls)
                } else {
                    publishPostContent(content, author, cachedUrls)
                }
                return
            }
            // 有本地图片：标记待发布，图片上传成功后自动继续提交
            waitingForPublish = true
            showLoadingDialog("图片上传中，请稍候...")
        }

    }

    private fun saveOrUpdate(content: String, author: String, uploadedImageUrls: List<String>) {
        val finalImageUrls = getFinalImageUrls(uploadedImageUrls)
        Log.d("CreateCoCreation", "保存草稿，图片数量: ${finalImageUrls.size}")
        Log.d("CreateCoCreation", "图片URL列表: $finalImageUrls")
        // A missing draft creates a new one through saveDrafts; otherwise updateDrafts sends the
        // same fields plus the draft's id converted with toInt().
        if (draft == null) {
            saveAsDraft.bindView(this)
            // Title and type 48 are fixed, and the publish request in publishPostContent uses the
            // same values.
            saveAsDraft.saveDrafts(
                SaveDraftsRequest(
                    title = "共创心灵物语",
                    content = content,
                    author = author,
                    media = finalImageUrls.toMutableList(),
                    type = 48
                )
            )
        } else {
            updateDraft.bindView(this)
            updateDraft.updateDrafts(
                SaveDraftsRequest(
                    title = "共创心灵物语",
                    content = content,
                    author = author,
                    media = finalImageUrls.toMutableList(),
                    type = 48,
                    draftsId = draft!!.draftsId.toInt(),
                )
            )
        }
    }

    /**
     * Passed URLs win when non-empty. An empty list with images selected falls back to paths read
     * from selectedImages, and with nothing selected the result is empty. For example,
     * handleFinalSubmit with no images passes [] and gets [] back.
     */
    private fun getFinalImageUrls(newImageUrls: List<String>): List<String> {
        return when {
            newImageUrls.isNotEmpty() -> {
                Log.d("CreateCoCreation", "使用新上传的图片: $newImageUrls")
                newImageUrls
            }

            selectedImages.isNotEmpty() -> {
                val existingUrls = getExistingImageUrls()
                Log.d("CreateCoCreation", "使用已存在的图片URL: $existingUrls")
                existingUrls
            }

            else -> {
                Log.d("CreateCoCreation", "没有图片")
                emptyList()
            }
        }
    }

    /**
     * 从已选择的图片中提取URL列表
     */
    private fun getExistingImageUrls(): List<String> {
        val imageUrls = mutableListOf<String>()

        // 从selectedImages中提取URL
        for (localMedia in selectedImages) {
            val url = getImageUrlFromLocalMedia(localMedia)
            if (url.isNotBlank()) {
                imageUrls.add(url)
            }
        }

        // 如果selectedImages中没有有效的URL，但draft中有，使用draft中的
        if (imageUrls.isEmpty() && draft != null) {
            draft!!.media?.forEach { url ->
                if (url.isNotBlank()) {
                    imageUrls.add(url)
                }
            }
        }

        return imageUrls
    }

    /**
     * 从LocalMedia中获取图片URL
     */
    private fun getImageUrlFromLocalMedia(localMedia: LocalMedia): String {
        // The first non-blank path wins, checked in this order. An all-blank entry returns "",
        // which getExistingImageUrls then drops.
        return when {
            localMedia.availablePath.isNotBlank() -> localMedia.availablePath
            localMedia.realPath.isNotBlank() -> localMedia.realPath
            localMedia.path.isNotBlank() -> localMedia.path
            localMedia.compressPath.isNotBlank() -> localMedia.compressPath
            else -> ""
        }
    }

    private fun publishPostContent(content: String, author: String, uploadedImageUrls: List<String>) {
        val finalImageUrls = getFinalImageUrls(uploadedImageUrls)
        Log.d("CreateCoCreation", "发布内容，图片数量: ${finalImageUrls.size}")

        val saveDraftsRequest = SaveDraftsRequest(
            title = "共创心灵物语",
            content = content,
            author = author,
            media = finalImageUrls.toMutableList(),
            type = 48,
        )

        addCocreationPresenter.bindView(this)
        // The presenter is bound right before the call, so onAddCoCreationSuccess reaches this
        // activity.
        addCocreationPresenter.addPost(saveDraftsRequest)
    }

    /**
     * 处理图片选择结果
     */
    override fun selectImageResult(result: ArrayList<LocalMedia>) {
        Log.d("CreateCoCreation", "收到图片选择结果，数量: ${result.size}")

        // The selection is replaced rather than appended, matching the single cropped image the
        // helper is asked for.
        selectedImages.clear()
        selectedImages.addAll(result)
        // A new picture makes the cached upload stale, so the next submit must wait for a fresh
        // upload result.
        lastUploadedImageUrls = null

        // 打印每张图片的路径
        result.forEachIndexed { index, media ->
            Log.d("CreateCoCreation", "第${index + 1}张图片路径: ${media.availablePath}")
        }

        if (result.isNotEmpty()) {
            showImagePreview(result.first())
        }
    }

    /**
     * 图片上传成功回调
     */
    override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
        Log.d("CreateCoCreation", "图片上传成功: $uploadedImageUrls")
        // The URLs are cached even when no submit is pending, so a later button press takes
        // handleFinalSubmit's cached branch instead of waiting.
        lastUploadedImageUrls = uploadedImageUrls

        val content = binding.etContent.text.toString().trim()
        val author = binding.etAuthor.text.toString().trim()

        // 如果正在等待发布，继续发布
        if (waitingForPublish) {
            // The upload dialog is closed before sending. The presenter callback then either
            // finishes the screen or shows the failure message.
            dismissLoadingDialog()
            if (isSave) {
                saveOrUpdate(content, author, uploadedImageUrls)
            } else {
                publishPostContent(content, author, uploadedImageUrls)
            }
        }
    }

    /**
     * 取消选择图片回调
     */
    override fun onCancle() {

        ToastUtils.showShort("取消选择图片")
    }

    /**
     * 显示图片预览
     */
    private fun showImagePreview(localMedia: LocalMedia) {
        try {
            val path = localMedia.availablePath
            Log.d("CreateCoCreation", "显示图片预览: $path")
            // For draft entries this loads whatever availablePath the http-wrapped LocalMedia
            // reports; for picked images it loads the local path the helper returned.
            Glide.with(this).load(path).into(binding.ivAddPic)
        } catch (e: Exception) {
            Log.e("CreateCoCreation", "显示图片预览失败", e)
            ToastUtils.showShort("图片显示失败")
        }
    }

    override fun onDestroy() {
        // Releases the picture helper and unbinds all three presenters, including any that were
        // never bound because its action was never used.
        super.onDestroy()
        pictureSelectUtil?.onDestroy(this)
        addCocreationPresenter.unBindView()
        saveAsDraft.unBindView()
        updateDraft.unBindView()
    }

    /**
     * 新增共创回调
     */
    override fun onAddCoCreationSuccess(data: BaseResponse) {
        // Either of two status codes counts as success. On failure the loading dialog is dismissed
        // and the server message is shown. A result is set only when editing a draft, so the
        // caller can tell that draft was published.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("发布成功")

            draft?.let {
                val resultIntent = Intent()
                resultIntent.putExtra("draft_id", it.draftsId)
                resultIntent.putExtra("is_published", true)
                setResult(RESULT_OK, resultIntent)
            }

            finish()
        } else {
            dismissLoadingDialog()
            ToastUtils.showShort("发布失败: ${data.msg}")
        }
    }

    override fun onSaveDraftsSuccess(data: BaseResponse) {
        // A newly created draft finishes without setting a result, since start() opens this screen
        // without a request code.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("保存成功")
            finish()
        } else {
            dismissLoadingDialog()
            ToastUtils.showShort("保存失败: ${data.msg}")
        }
    }

    /**
     * This path is reached only through updateDrafts, which runs only when draft is non-null, so
     * the extras are always filled. RESULT_OK is set before finishing.
     */
    override fun onUpdateDraftsSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("保存成功")

            val resultIntent = Intent()

            draft?.let {
                resultIntent.putExtra("draft_id", it.draftsId)
                resultIntent.putExtra("is_saved", true)
            }

            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            dismissLoadingDialog()
            ToastUtils.showShort("更新失败: ${data.msg}")
        }
    }

    companion object {
        /**
         * Opens an empty editor with no draft and expects no result back.
         */
        fun start(context: Context) {
            val intent = Intent(context, CreateCoCreationActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Passes the draft under the "draft" key that getDraftFromIntent reads. The update and
         * publish callbacks answer the requestCode with draft_id plus is_saved or is_published.
         */
        fun startActivity(activity: Activity, item: DraftsItem, requestCode: Int) {
            val intent = Intent(activity, CreateCoCreationActivity::class.java).apply {
                putExtra("draft", item)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
