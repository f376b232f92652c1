/*
 * Collects a feedback form (title, pain points, ideas, contact) plus up to nine images and posts
 * it as a JSON body through SubmitFeedBackPresenter. Picked images land in selectedImages, one
 * list shared by the grid adapter and PictureSelectUtil, and are mirrored in mPictures, which is
 * what submission reads. If every image's real path already starts with "http", the form is sent
 * at once. Otherwise waitingForPublish is set and sending resumes only when PictureSelectUtil
 * reports uploaded URLs through uploadListImagesSucces. The presenter callbacks close the loading
 * dialog, and a successful submit opens the history list and closes this screen.
 */
package com.syvonor.hearing.ui.my.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.FeedbackImageAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.SubmitFeedBackPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityFeedbackBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements both presenter callbacks so each presenter, bound in initView and unbound in
 * onDestroy, can report its results back here.
 */
class FeedBackActivity : BaseNewActivity<ActivityFeedbackBinding>(),
    UploadPresenter.Callback, SubmitFeedBackPresenter.Callback {

    private val uploadPresenter = UploadPresenter()
    private val submitFeedBackPresenter = SubmitFeedBackPresenter()

    // Image related properties
    private val maxSelectNum = 9
    /**
     * The same list instance is handed to FeedbackImageAdapter and PictureSelectUtil, so it must
     * be mutated in place, never reassigned, or the adapter would stop seeing changes.
     */
    private val selectedImages = mutableListOf<LocalMedia>()
    private val uploadedImageUrls = mutableListOf<String>() // 用于存储已上传的图片URL
    private var mPictureSelectUtil: PictureSelectUtil? = null
    /**
     * Mirrors selectedImages; submitFeedback reads this list, so both lists must be changed
     * together, as selectImageResult and removeImage do.
     */
    private var mPictures = mutableListOf<LocalMedia>()
    /**
     * Posted true when at least one picture is selected and false when the selection is empty.
     */
    private var pictureValue = MutableLiveData<Boolean>()
    private var uid: String? = null
    /**
     * Set only when submitFeedback finds a picture without an http real path; it gates whether
     * uploadListImagesSucces goes on to submit.
     */
    private var waitingForPublish = false

    private lateinit var imageAdapter: FeedbackImageAdapter

    private var isUploading = false
    private var uploadIndex = 0

    override fun getViewBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initView() {
        // A null uid is passed through unchanged into the submitted JSON.
        uid = MMKV.defaultMMKV().getString("UID", null)
        uploadPresenter.bindView(this)
        submitFeedBackPresenter.bindView(this)

        // Configure EditText scrolling behavior
        setupEditTextScrollSettings()
        // Installs touch listeners that take over the scroll handling configured just above.
        setupEditTextScrollConflict()

        initViews()
        setupTopBar()
        setupImageRecyclerView()
        setupTextWatchers()
    }

    // Configure EditText for internal scrolling
    private fun setupEditTextScrollSettings() {
        binding.ideaEditText.apply {
            // Lets the multi-line field scroll its own text inside its fixed height instead of
            // growing.
            movementMethod = ScrollingMovementMethod.getInstance()

            // Enable scroll bars
            isVerticalScrollBarEnabled = true
            setHorizontallyScrolling(false)
        }

        binding.painPointEditText.apply {
            movementMethod = ScrollingMovementMethod.getInstance()

            // Enable scroll bars
            isVerticalScrollBarEnabled = true
            setHorizontallyScrolling(false)
        }

        binding.contactEditText.apply {
            movementMethod = ScrollingMovementMethod.getInstance()

            // Enable scroll bars
            isVerticalScrollBarEnabled = true
            // The contact field scrolls sideways, so long input stays on one line.
            setHorizontallyScrolling(true)
        }
    }

    // Handle scroll conflicts between the EditTexts and the parent scroll container
    @SuppressLint("ClickableViewAccessibility")
    private fun setupEditTextScrollConflict() {
        // Set up scroll conflict handling for all EditTexts
        val editTexts = listOf(
            binding.ideaEditText,
            binding.painPointEditText,
            binding.contactEditText
        )

        // Each listener consumes every event (returns true) after forwarding it to the EditText
        // itself, so the field's normal touch handling still runs.
        editTexts.forEach { editText ->
            editText.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // When user touches EditText, disallow parent ScrollView to intercept
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // The check ignores drag direction: if the text can scroll either way, the
                    // parent stays blocked even when dragging toward an edge the field has already
                    // reached.
                    MotionEvent.ACTION_MOVE -> {
                        // Check if EditText can scroll in the current direction
                        if (editText.canScrollVertically(-1) || editText.canScrollVertically(1)) {
                            // EditText can scroll, keep parent from intercepting
                            view.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // EditText cannot scroll, allow parent to intercept
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Releasing the lock on up or cancel keeps the parent from staying blocked
                    // after the gesture ends.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // User finished touching, allow parent to intercept
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Let the EditText handle the touch event
                view.onTouchEvent(event)
                true
            }
        }
    }

    private fun initViews() {
        // The single-click wrapper guards against repeated taps starting submitFeedback more than
        // once.
        binding.submitButton.setOnGlobalSingleClickListener {
            submitFeedback()
        }
    }

    private fun setupTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener { finish() }
        binding.topbar.setTitle("建议反馈")
        binding.topbar.addRightTextButton("历史反馈", R.id.bar_right)
            .setOnGlobalSingleClickListener {
                // Opens the list of earlier feedback without finishing this screen.
                startActivity(Intent(this, FeedBackListActivity::class.java))
            }
    }

    override fun initPicture() {
        // Builds the selector only once; repeated calls keep the existing instance and observer.
        if (mPictureSelectUtil == null) {
            mPictureSelectUtil = PictureSelectUtil(
                this,
                selectedImages,
                object : PictureSelectUtilInterface {
                    // Swaps the old selection out of mPictures before adding the new one, so
                    // mPictures does not collect duplicates. For example, with 2 old images and a
                    // 3-image result, mPictures goes from 2 to 3 entries, not 5. It relies on
                    // imageAdapter already being initialised.
                    override fun selectImageResult(result: ArrayList<LocalMedia>) {
                        mPictures.removeAll(selectedImages)
                        selectedImages.clear()
                        selectedImages.addAll(result)
                        mPictures.addAll(selectedImages)
                        imageAdapter.notifyDataSetChanged()
                        pictureValue.postValue(mPictures.size != 0)
                    }

                    // Ignores URLs unless a submit is pending, so uploads done while just picking
                    // images do not send the form.
                    override fun uploadListImagesSucces(urls: List<String>) {
                        if (waitingForPublish) {
                            dismissLoadingDialog()
                            submit(urls)
                        }
                    }

                    override fun onCancle() {
                        // 用户取消了图片选择，不需要特殊处理
                    }
                }
            )
            // Add lifecycle observer so picture selector can respond to lifecycle events
            lifecycle.addObserver(mPictureSelectUtil!!)
        }
    }

    private fun setupImageRecyclerView() {
        // The adapter gets the maximum count as well as the shared list, along with callbacks for
        // add, preview and delete.
        imageAdapter = FeedbackImageAdapter(this, selectedImages, maxSelectNum).apply {
            setOnAddClickListener {
                openImageSelector()
            }
            setOnImageClickListener { position ->
                previewImage(position)
            }
            setOnImageDeleteListener { position ->
                removeImage(position)
            }
        }

        // Use the GridLayoutManager declared in the layout
        val layoutManager = binding.pictureRecyclerView.layoutManager as GridLayoutManager

        // Add space between items (6dp)
        RecyclerViewUtil.addSpace(
            binding.pictureRecyclerView,
            layoutManager,
            dpToPx(this, 6),
            dpToPx(this, 6)
        )

        binding.pictureRecyclerView.adapter = imageAdapter
    }

    private fun setupTextWatchers() {
        // Pain point EditText counter (max 500)
        binding.painPointEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only shows the current length against 500; nothing in this listener stops longer
            // input.
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                binding.painPointCounter.text = "$currentLength/500"
            }
        })

        // Ideas EditText counter (max 500)
        binding.ideaEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                binding.ideaCounter.text = "$currentLength/500"
            }
        })

        // Contact EditText counter (max 20)
        binding.contactEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the length against 20 without trimming or blocking longer text.
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                binding.contactCounter.text = "$currentLength/20"
            }
        })
    }

    private fun openImageSelector() {
        // With 9 images selected the result is 0, so a toast is shown and the selector is not
        // opened. The remaining count is not passed on to the selector.
        val remainingCount = maxSelectNum - selectedImages.size
        if (remainingCount <= 0) {
            Toast.makeText(this, "最多只能选择${maxSelectNum}张图片", Toast.LENGTH_SHORT).show()
            return
        }

        mPictureSelectUtil?.selectMultipleImages()
    }

    private fun previewImage(position: Int) {
        // Positions outside the list are ignored instead of reaching the preview.
        if (position >= 0 && position < selectedImages.size) {
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, selectedImages as ArrayList<LocalMedia>)
        }
    }

    private fun removeImage(position: Int) {
        if (position >= 0 && position < selectedImages.size) {
            // Removes the same LocalMedia object from mPictures by equality, keeping the two lists
            // in step.
            val removed = selectedImages.removeAt(position)
            mPictures.remove(removed)
            imageAdapter.notifyDataSetChanged()
        }
    }

    private fun submitFeedback() {
        for (mPicture in mPictures) {
            val realPath = mPicture.realPath
            if (realPath != null) {
                if (!realPath.startsWith("http")) {
                    waitingForPublish = true
                    showLoadingDialog("图片上传中，请稍候...")
                    return
                }
            } else {
                waitingForPublish = true
                showLoadingDialog("图片上传中，请稍候...")
                return
            }
        }
        // Reached when every picture already has a remote path, or when no pictures are selected.
        showLoadingDialog("正在提交...")
        submit(mPictures.map { it.realPath })
    }

    /**
     * All fields except urls are read from the views at call time and trimmed. Image URLs are
     * joined with commas into a single adviceImg value.
     */
    private fun submit(urls: List<String>) {
        val json = JsonUtils.toJson(
            "uid", uid,
            "title", binding.titleEditText.text.toString().trim(),
            "currentPainPoints", binding.painPointEditText.text.toString().trim(),
            "improvementSuggestions", binding.ideaEditText.text.toString().trim(),
            "adviceImg", urls.joinToString(","),
            "wechat", binding.contactEditText.text.toString().trim()
        )
        submitFeedBackPresenter.submit(
            JsonUtils.generateJsonContentTypeRequestBody(json)
        )
    }

    private fun uploadNextImage() {
    }

    private fun getUriFromLocalMedia(localMedia: LocalMedia): Uri? {
        // Logs path and realPath, each twice, under the labels uri/path and realUri/realPath.
        Log.d("HearLOG", "LocalMedia info: uri=${localMedia.path}, realUri=${localMedia.realPath}, path=${localMedia.path}, realPath=${localMedia.realPath}")
        // Builds a file-scheme Uri from the real path, or returns null when the media has no real
        // path.
        return localMedia.realPath?.let { File(it).let { file -> Uri.fromFile(file) } }
    }

    // Check if we have the required permissions
    private fun hasPermissions(): Boolean {
        return XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission())
    }

    /**
     * On full grant, re-enters openImageSelector. Any denial is only logged, and the selector
     * stays closed.
     */
    private fun requestPermissions() {
        XXPermissions.with(this)
            .permission(PermissionLists.getReadMediaImagesPermission())
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isNotEmpty()) {
                        Log.d(TAG, "权限 失败获取通知权限")
                    } else {
                        Log.d(TAG, "权限 成功获取通知权限")
                        openImageSelector()
                    }
                }
            })
    }

    @Throws(IOException::class)
    fun uriToFile(context: Context, uri: Uri): File {
        // Scheme matching ignores case. A URI without a scheme falls through to the
        // unsupported-scheme error.
        return when (uri.scheme?.lowercase()) {
            "content" -> {
                // For content URIs (like from image picker)
                try {
                    // Any failure in this branch, including a null stream, is rethrown as one
                    // IOException that wraps the original cause.
                    val inputStream = context.contentResolver.openInputStream(uri)
                        ?: throw IOException("Cannot open URI $uri")

                    // Create a temporary file
                    val tempFile = File.createTempFile(
                        "temp_upload_${System.currentTimeMillis()}",
                        ".jpg",
                        context.cacheDir
                    )

                    // Both streams are closed by use even if the copy throws.
                    inputStream.use { input ->
                        FileOutputStream(tempFile).use { outputStream ->
                            input.copyTo(outputStream)
                        }
                    }
                    tempFile
                } catch (e: Exception) {
                    throw IOException("Failed to create file from content URI", e)
                }
            }

            "file" -> {
                // For file URIs
                val path = uri.path ?: throw IOException("Invalid file URI path")
                // File URIs are used in place, with no copy and no check that the file exists.
                File(path)
            }

            else -> throw IOException("Unsupported URI scheme: ${uri.scheme}")
        }
    }

    /**
     * Propagates the IOException from uriToFile for unreadable or unsupported URIs.
     */
    @Throws(IOException::class)
    fun prepareFilePart(context: Context, uri: Uri): MultipartBody.Part {
        val file = uriToFile(context, uri)

        // Create RequestBody instance from file
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("Image", file.name, requestFile)
    }

    /**
     * A successful response adds the returned result, as text, to uploadedImageUrls and advances
     * uploadIndex before calling uploadNextImage. A failure clears isUploading and shows the
     * server message.
     */
    override fun onUploadSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            Log.d("HearLOG", "图片上传成功: ${data.result}")
            data.result?.let { uploadedImageUrls.add(it.toString()) }
            uploadIndex++
            uploadNextImage()
        } else {
            isUploading = false
            Toast.makeText(this, "图片上传失败: ${data.msg}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSubmitSuccess(data: BaseResponse) {
        isUploading = false
        // Either of the two OK codes counts as success. Any other code shows the server message
        // and keeps the screen open.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("提交成功，我们会尽快给您反馈！")
            startActivity(Intent(this, FeedBackListActivity::class.java))
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
        dismissLoadingDialog()
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        // Both callback interfaces supply this member, so Kotlin requires the override and a
        // qualified super; only UploadPresenter.Callback's version runs.
        super<UploadPresenter.Callback>.onRequestFinish(presenter, request)
        // Only the submit request closes the dialog here; an upload request finishing leaves it
        // open.
        if (presenter is SubmitFeedBackPresenter)
            dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding both presenters keeps late responses from calling back into a destroyed
        // activity's views.
        uploadPresenter.unBindView()
        submitFeedBackPresenter.unBindView()
    }
}
