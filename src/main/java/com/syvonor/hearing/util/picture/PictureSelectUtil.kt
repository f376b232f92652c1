/*
 * Lets a screen pick images, optionally crop one, compress each to a JPEG in the cache directory
 * and upload them, reporting progress through PictureSelectUtilInterface. A public select method
 * sets isNeedCrop and starts a launcher. Its result callback either starts UCrop or passes URIs to
 * handlePickedUris. That method filters and compresses off the main thread, appends to the
 * caller's selectedImages list and queues (media, index) pairs. checkAndUploadNext keeps at most
 * three uploads in flight through UploadByIndexPresenter, whose callbacks store server URLs and
 * trigger the final report. Launchers are registered in init, so the object must be built before
 * the activity starts.
 */
package com.syvonor.hearing.util.picture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.Toaster
import com.syvonor.hearing.presenter.UploadByIndexPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.permission.PermissionDescription
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 操作指南：
 * 需要上传图片的Fragment需要实现PictureSelectUtilInterface接口，
 * 用接口回调，返回数据
 *
 * 在Fragment中声明变量 private var newUtil: PictureSelectUtil? = null
 *
 * 在Fragment中初始化 newUtil= PictureSelectUtil(activity, selectedImages, this)
 *
 *
 * onCreate方法末尾写  lifecycle.addObserver(newUtil!!)   防止内存泄漏
 *
 *
 * 在Adapter中声明变量 private var mPictureUtil: PictureSelectUtil? = null
 *
 * 在Adapter的初始化方法中，添加一个PictureSelectUtil参数类型
 *      例如：fun init(mUtil: PictureSelectUtil,maxPhoto : Int)
 *
 * 在Fragment中调用Adapter的init方法时，传入Fragment中实例化的newUtil变量
 *
 * 在你需要的地方用关键词。调起方式：
 * // 普通模式
 * newUtil.selectMultipleImages()
 *
 * // 裁剪模式 (默认 1:1)
 * newUtil.selectSingleImageWithCrop()
 *
 * // --- 扩展功能 ---
 *
 * // 自定义比例裁剪 (例如 3:4)
 * newUtil.setCropRatio(3f, 4f)
 * newUtil.selectSingleImageWithCrop()
 *
 * // 圆形裁剪 (如头像)
 * newUtil.setCircleCropEnabled(true)
 * newUtil.selectSingleImageWithCrop()
 *
 * 需要读取图片的地方，实现PictureSelectUtilInterface接口回调，对上传到服务器的图片路径作处理
 * onCancle() 取消选择
 * uploadFinish() 视情况看是否需要
 * uploadListImagesSucces(data: MutableList<String>) 拿到图片的网络路径
 *
 */


class PictureSelectUtil(
    private val activity: android.app.Activity,
    private val selectedImages: MutableList<LocalMedia>,
    private val mInterface: PictureSelectUtilInterface
) : UploadByIndexPresenter.Callback, DefaultLifecycleObserver {
    private val TAG = "PictureSelectUtil"
    /**
     * Bound to this object in init and unbound in onDestroy; each upload passes an index that
     * comes back in the success or failure callback.
     */
    private val uploadPresenter = UploadByIndexPresenter()
    private lateinit var pickSingleLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var pickMultipleLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var legacyLauncher: ActivityResultLauncher<Intent>
    // UCrop 启动器
    private lateinit var uCropLauncher: ActivityResultLauncher<Pair<Uri, Uri>>

    /**
     * Shared by compression batches and per-file part building; after onDestroy shuts it down,
     * checkAndUploadNext starts no further uploads.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(5)
    /**
     * Counts uploads started but not yet resolved; it is incremented in executeUpload and
     * decremented in handleSingleUploadResult, always under this instance's lock.
     */
    private var uploadingCount = 0
    /**
     * Caps the total size of selectedImages; the multi-picker limit is read from it once, at
     * registration in init, while later trimming reads its current value.
     */
    var maxSelectNum = 9
    /**
     * Written by each select method before launching and cleared by the single-pick and legacy
     * callbacks, which use it to decide whether the image goes through UCrop.
     */
    private var isNeedCrop = false
    var isFreeStyleCrop = false // 是否自由裁剪(如果是false则强制比例)

    // 扩展功能字段
    var cropAspectRatioX = 1f
    /**
     * Read when the crop intent is built, so setCropRatio(3f, 4f) before selectSingleImageWithCrop
     * gives a 3:4 frame.
     */
    var cropAspectRatioY = 1f
    var isCircleCrop = false

    // 最大并发上传数
    private val MAX_CONCURRENT = 3
    /**
     * FIFO of (media, absolute position in selectedImages) waiting for an upload slot, guarded by
     * this instance's lock.
     */
    private val taskQueue = ArrayList<Pair<LocalMedia, Int>>()

    /**
     * The presenter is bound first; launchers are registered only when the host is a
     * ComponentActivity.
     */
    init {
        uploadPresenter.bindView(this)
        if (activity is ComponentActivity) {
            registerLaunchers(activity)
        }
    }

    private fun registerLaunchers(activity: ComponentActivity) {
        // Launcher: 单选图片 (Photo Picker)
        pickSingleLauncher = activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                if (isNeedCrop) {
                    isNeedCrop = false
                    // UCrop writes its output to this timestamped file in the app cache, and the
                    // crop launcher returns that file URI.
                    val destinationUri = Uri.fromFile(File(this.activity.cacheDir, "CROP_${System.currentTimeMillis()}.jpg"))
                    uCropLauncher.launch(uri to destinationUri)
                } else {
                    // Without cropping, the single URI joins the same path as a multi-pick.
                    handlePickedUris(listOf(uri))
                }
            } else mInterface.onCancle()
        }

        // Launcher: 多选图片 (Photo Picker)
        pickMultipleLauncher = activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxSelectNum)) { uris ->
            if (uris.isNotEmpty()) handlePickedUris(uris) else mInterface.onCancle()
        }

        // Launcher: 旧版相册 (Legacy Gallery)
        legacyLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                val uris = mutableListOf<Uri>()
                // Multi-selection arrives in clipData, a single pick in data; clipData wins when
                // both are present.
                result.data?.let { intent ->
                    if (intent.clipData != null) {
                        for (i in 0 until intent.clipData!!.itemCount) uris.add(intent.clipData!!.getItemAt(i).uri)
                    } else if (intent.data != null) uris.add(intent.data!!)
                }
                if (uris.isNotEmpty()) {
                    if (isNeedCrop) {
                        isNeedCrop = false
                        val destinationUri = Uri.fromFile(File(this.activity.cacheDir, "CROP_${System.currentTimeMillis()}.jpg"))
                        // Only the first returned URI is cropped; any others are dropped.
                        uCropLauncher.launch(uris[0] to destinationUri)
                    } else {
                        handlePickedUris(uris)
                    }
                }
            } else mInterface.onCancle()
        }

        // Launcher: UCrop 裁剪结果
        uCropLauncher = activity.registerForActivityResult(CropImageContract()) { resultUri ->
            if (resultUri != null) {
                // The cropped file URI is compressed and uploaded like any picked image.
                handlePickedUris(listOf(resultUri))
            } else {
                mInterface.onCancle()
            }
        }
    }

    // --- 公开 API ---

    fun selectMultipleImages() {
        isNeedCrop = false
        // For example, with maxSelectNum 9 and 9 already selected, this is 0, so a toast is shown
        // and nothing launches.
        val selectableCount = maxSelectNum - selectedImages.size
        if (selectableCount <= 0) {
            Toast.makeText(activity, "最多只能选择${maxSelectNum}张图片", Toast.LENGTH_SHORT).show()
            return
        }
        if (isPhotoPickerAvailable()) {
            pickMultipleLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            // true makes the legacy intent request EXTRA_ALLOW_MULTIPLE.
            checkPermissionAndLaunchLegacy(true)
        }
    }

    /**
     * No count check happens here; handlePickedUris still rejects the result when the list is
     * full.
     */
    fun selectSingleImage() {
        isNeedCrop = false
        if (isPhotoPickerAvailable()) {
            pickSingleLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            checkPermissionAndLaunchLegacy(false)
        }
    }

    fun selectSingleImageWithCrop() {
        // The flag must be set before launch because the result callback reads it.
        isNeedCrop = true
        if (isPhotoPickerAvailable()) {
            pickSingleLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            checkPermissionAndLaunchLegacy(false)
        }
    }

    // --- 设置扩展功能的方法 ---

    /**
     * 设置裁剪比例
     * 例如：setCropRatio(3f, 4f) 为 3:4 比例
     */
    fun setCropRatio(x: Float, y: Float) {
        this.cropAspectRatioX = x
        this.cropAspectRatioY = y
    }

    /**
     * 是否启用圆形裁剪
     * 例如：头像裁剪
     */
    fun setCircleCropEnabled(enabled: Boolean) {
        this.isCircleCrop = enabled
    }

    // --- 核心处理逻辑 ---
    private fun handlePickedUris(uris: List<Uri>) {
        // Rechecked here because the single and crop paths skip the limit check. Example: max 9, 7
        // selected, 4 returned, so the first 2 are kept.
        val remainingCount = maxSelectNum - selectedImages.size
        if (remainingCount <= 0) {
            Toaster.show("已达到最大图片数量上限")
            return
        }

        val validUris = if (uris.size > remainingCount) {
            Toaster.show("最多还可选择${remainingCount}张，已截取前${remainingCount}张")
            uris.take(remainingCount)
        } else uris

        val newEntities = mutableListOf<LocalMedia>()
        var duplicateCount = 0
        for (uri in validUris) {
            val uriString = uri.toString()
            // A URI counts as a duplicate when its string equals the path of an entry already in
            // selectedImages.
            val isDuplicate = selectedImages.any { it.path == uriString }
            if (!isDuplicate) {
                val entity = LocalMedia().apply {
                    path = uriString
                    mimeType = "image/*"
                }
                newEntities.add(entity)
            } else {
                duplicateCount++
            }
        }

        if (duplicateCount > 0) {
            Toast.makeText(activity, "已自动过滤 $duplicateCount 张重复图片", Toast.LENGTH_SHORT).show()
        }
        // When every URI was a duplicate, there is no UI callback and no upload.
        if (newEntities.isEmpty()) return

        // One background task compresses the whole batch in order, then hands off to the UI
        // thread.
        executor.execute {
            newEntities.forEach { entity ->
                val compressedFile = performRealCompression(Uri.parse(entity.path))
                // compressPath stays null when compression fails, and executeUpload then falls
                // back to the original URI string.
                entity.compressPath = compressedFile?.absolutePath
                entity.setCompressed(compressedFile != null)
            }

            // 压缩完成后，立即回调刷新 UI，不等待上传
            activity.runOnUiThread {
                // Captured before addAll so each new entity gets its absolute position: with 3
                // existing and 2 new, the queued indices are 3 and 4.
                val startUiIndex = selectedImages.size
                selectedImages.addAll(newEntities)
                // A copy is passed so the receiver gets a snapshot rather than the internal list.
                mInterface.selectImageResult(ArrayList(selectedImages)) // 立即刷新界面

                // 加入上传队列
                synchronized(this@PictureSelectUtil) {
                    newEntities.forEachIndexed { index, entity ->
                        val absoluteIndex = startUiIndex + index
                        Log.d(TAG, "排队任务: 索引 $absoluteIndex")
                        taskQueue.add(entity to absoluteIndex)
                    }
                    checkAndUploadNext()
                }
            }
        }
    }

    // --- 上传逻辑 ---
    private fun checkAndUploadNext() {
        synchronized(this) {
            // 使用 MAX_CONCURRENT 来控制并发数
            while (!executor.isShutdown && uploadingCount < MAX_CONCURRENT && taskQueue.isNotEmpty()) {
                val task = taskQueue.removeAt(0)
                executeUpload(task.first, task.second)
            }
        }
    }

    private fun executeUpload(media: LocalMedia, absoluteIndex: Int) {
        // Incremented before the asynchronous work so the draining loop sees the slot taken
        // immediately.
        synchronized(this) { uploadingCount++ }

        // Prefers the compressed cache file and falls back to the original content URI string.
        val pathToLoad = media.compressPath ?: media.path ?: ""
        executor.execute {
            var part: MultipartBody.Part? = null
            try {
                val file = File(pathToLoad)
                // A real file is streamed from disk as image/jpeg.
                if (file.exists()) {
                    // 流式上传，避免内存爆炸
                    val body = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    part = MultipartBody.Part.createFormData("Image", file.name, body)
                } else if (pathToLoad.startsWith("content://")) {
                    val stream = activity.contentResolver.openInputStream(Uri.parse(pathToLoad))
                    val body = stream!!.use { it.readBytes() }.toRequestBody("image/*".toMediaTypeOrNull())
                    part = MultipartBody.Part.createFormData("Image", "img_${System.currentTimeMillis()}.jpg", body)
                }
            } catch (e: Exception) { }

            val finalPart = part
            // The presenter is called on the UI thread. A null part goes straight to result
            // handling so uploadingCount is still decremented.
            activity.runOnUiThread {
                if (finalPart != null) {
                    uploadPresenter.upload(finalPart, absoluteIndex)
                } else {
                    handleSingleUploadResult(absoluteIndex, null)
                }
            }
        }
    }

    /**
     * Uses the same monitor as the synchronized(this) blocks, so the counter and queue change
     * consistently.
     */
    @Synchronized
    private fun handleSingleUploadResult(index: Int, serverUrl: String?) {
        uploadingCount--
        if (index in selectedImages.indices && serverUrl != null) {
            selectedImages[index].realPath = serverUrl
        }

        // Once nothing is queued or in flight, this reports every realPath starting with "http"
        // across the whole list, including earlier batches, so failed items are just absent.
        if (taskQueue.isEmpty() && uploadingCount == 0) {
            val successList = selectedImages.mapNotNull { it.realPath }
                .filter { it.startsWith("http") }.toMutableList()
            mInterface.uploadListImagesSucces(successList)
        }
        // Drains any work queued while this result was pending.
        checkAndUploadNext()
    }

    override fun onUploadSuccess(response: BaseResponse, index: Int) {
        // Only a response code equal to HTTP_STATUS_OK counts as success, and its result is used
        // as the URL via toString.
        val serverUrl = if (response.code == HttpStatus.HTTP_STATUS_OK.getCode()) response.result?.toString() else null
        handleSingleUploadResult(index, serverUrl)
    }

    override fun onUploadFail(errorMsg: String, index: Int) {
        handleSingleUploadResult(index, null)
    }

    /**
     * uploadFinish fires only when the reporting presenter is an UploadPresenter instance.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        if (presenter is UploadPresenter) {
            mInterface.uploadFinish()
        }
    }

    // --- 压缩与权限相关 ---
    private fun performRealCompression(uri: Uri): File? {
        return try {
            // The first pass reads only dimensions; nothing is allocated for pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            val max = 1280
            var scale = 1
            if (options.outHeight > max || options.outWidth > max) {
                val h = options.outHeight / 2
                val w = options.outWidth / 2
                // Example 4000x3000: h=1500 and w=2000, both at least 1280 at scale 1, so scale
                // becomes 2; 750 fails, giving about 2000x1500. For 1000x2000, w=500 fails at
                // once, so scale stays 1.
                while (h / scale >= max && w / scale >= max) scale *= 2
            }
            options.inSampleSize = scale
            options.inJustDecodeBounds = false
            // Returns null when the stream cannot be opened or the image fails to decode.
            val bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val file = File(activity.cacheDir, "CP_${System.currentTimeMillis()}.jpg")
            // Writes a JPEG at quality 80 under a timestamped cache name, then frees the bitmap.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            bitmap.recycle()
            file
        } catch (e: Exception) { null }
    }

    private fun checkPermissionAndLaunchLegacy(isMulti: Boolean) {
        val permissions = PermissionLists.getReadMediaImagesPermission()
        // Launches the gallery only when the callback's second list is empty.
        if (XXPermissions.isGrantedPermission(activity, permissions)) launchLegacyGallery(isMulti)
        else XXPermissions.with(activity).permission(permissions).description(PermissionDescription()).request { _, all -> if (all.isEmpty()) launchLegacyGallery(isMulti) }
    }

    private fun launchLegacyGallery(isMulti: Boolean) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        if (isMulti) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val query = activity.packageManager.queryIntentActivities(intent, 0)
        if (query.isNotEmpty()) {
            // Prefers a resolver whose package name contains gallery, photos or media but not
            // file; otherwise it uses the first match.
            val pkg = query.firstOrNull { it.activityInfo.packageName.lowercase().let { n -> (n.contains("gallery") || n.contains("photos") || n.contains("media")) && !n.contains("file") } }?.activityInfo?.packageName ?: query[0].activityInfo.packageName
            intent.setPackage(pkg)
        }
        legacyLauncher.launch(intent)
    }

    /**
     * Running tasks may finish after shutdown, but checkAndUploadNext starts no new uploads.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        uploadPresenter.unBindView()
        executor.shutdown()
        super.onDestroy(owner)
    }

    private fun isPhotoPickerAvailable(): Boolean {
        // True on API 33 and above, or when the library reports the picker available; any
        // exception returns false, which selects the legacy gallery path.
        return try { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity) } catch (e: Exception) { false }
    }

    /**
     * Inner class so the crop settings are read when the intent is created, not when the contract
     * is registered.
     */
    inner class CropImageContract : ActivityResultContract<Pair<Uri, Uri>, Uri?>() {
        override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
            val uCrop = UCrop.of(input.first, input.second)
            val options = UCrop.Options().apply {
                // 关键：圆形裁剪开关
                setCircleDimmedLayer(isCircleCrop)

                // 关键：自由裁剪开关。如果是 true，用户可以随意拖拽；false 则强制按设定的比例
                setFreeStyleCropEnabled(isFreeStyleCrop)

                // 其他配置
                setHideBottomControls(true) // 简洁模式，不显示底部工具栏

                // 设置比例
                withAspectRatio(cropAspectRatioX, cropAspectRatioY)
            }

            return uCrop.withOptions(options).getIntent(context)
        }
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A non-OK result or a missing intent yields null, which the crop launcher reports as
            // onCancle.
            return if (resultCode == android.app.Activity.RESULT_OK && intent != null) UCrop.getOutput(intent) else null
        }
    }
}
