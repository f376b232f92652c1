/*
 * Supplies camera capture targets, picker-result Uris and multipart upload parts. preparePhotoUri
 * and takePhoto create an empty JPEG in the app's external pictures folder, expose it through
 * FileProvider and record its path in the shared latest* fields, so the caller can find the image
 * after the camera returns. For upload, uriToFile copies any readable Uri into one cache file, and
 * prepareFilePart wraps a file as the form field "Image".
 */
package com.syvonor.hearing.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object PhotoUtil {
    /**
     * Written only by preparePhotoUri; takePhoto updates latestPhotoPath but leaves this
     * unchanged.
     */
    var latestPhotoUri: Uri? = null
    var latestPhotoPath: String? = null

    /**
     * 准备 Uri 但不启动相机，用于权限流程中
     */
    fun preparePhotoUri(context: Context): Uri? {
        // An IOException from createImageFile propagates out of this method, whereas takePhoto
        // catches it and shows a toast.
        val photoFile: File? = createImageFile(context)
        return if (photoFile != null) {
            latestPhotoPath = photoFile.absolutePath
            // The authority string must match a FileProvider declared for this package, otherwise
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                photoFile
            )
            latestPhotoUri = uri
            uri
        } else null
    }

    /**
     * 启动拍照流程
     * @param context 上下文
     * @param resultLauncher ActivityResultLauncher 实例，用于处理拍照返回的结果
     */
    fun takePhoto(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        // If no app can handle the capture intent, resolveActivity gives null and the method
        // returns without any message.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(context.packageManager)?.also {
                // 创建用于存储图片的文件
                val photoFile: File? = try {
                    createImageFile(context)
                } catch (ex: IOException) {
                    ToastUtils.showShort("创建文件失败")
                    null
                }

                photoFile?.also {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        it
                    )
                    // With EXTRA_OUTPUT the camera writes the full image into the prepared file
                    // rather than returning a thumbnail.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    // 保存图片的路径
                    latestPhotoPath = it.absolutePath

                    // 启动相机应用
                    resultLauncher.launch(takePictureIntent)
                }
            }
        }
    }

    private fun createImageFile(context: Context): File {
        // 创建一个唯一的图片文件名
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // This can be null when shared storage is unavailable, and createTempFile then uses the
        // default temporary directory. createTempFile adds random characters after the prefix, so
        // two calls within the same second still get distinct files.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * 从 LocalMedia 对象中提取 Uri
     * @param localMedia LocalMedia 对象
     * @return 提取的 Uri，如果无法提取则返回 null
     */
    fun getUriFromLocalMedia(localMedia: LocalMedia): Uri? {
        Log.d(
            "PhotoUtil",
            "LocalMedia info: uri=${localMedia.path}, realUri=${localMedia.realPath}, path=${localMedia.path} compressPath=${localMedia.compressPath}"
        )

        // 使用 availablePath
        return if (localMedia.availablePath != null) {
            getUriFromLocalMediaAvailablePath(localMedia)
        } else {
            null
        }
    }

    private fun getUriFromLocalMediaAvailablePath(localMedia: LocalMedia): Uri? {
        val availablePath = localMedia.availablePath ?: return null

        // Content-scheme strings are parsed as they are; anything else is treated as a filesystem
        // path and turned into a file Uri.
        return if (PictureMimeType.isContent(availablePath)) {
            Uri.parse(availablePath)
        } else {
            Uri.fromFile(File(availablePath))
        }
    }

    /**
     * 准备文件部分，用于上传或存储
     * @param context 上下文
     * @param uri 文件的 Uri
     * @return 多部分文件对象
     */
    fun prepareFilePart(context: Context, uri: Uri): MultipartBody.Part {
        val file = uriToFile(context, uri)
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("Image", file.name, requestFile)
    }

    /**
     * 准备文件部分，用于上传或存储
     * @param file 要上传的文件
     * @return 多部分文件对象
     */
    fun prepareFilePart(file: File): MultipartBody.Part {
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("Image", file.name, requestFile)
    }

    fun uriToFile(context: Context, uri: Uri): File {
        Log.d("PhotoUtil", "uriToFile")
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open URI")
        // The name is fixed, so each call overwrites the previous copy, and the Uri overload of
        // prepareFilePart always sends this file name.
        val file = File(context.cacheDir, "temp_upload_file.jpg") // 选择上传文件的临时文件夹
        // use closes both streams even if the copy throws.
        inputStream.use { input ->
            file.outputStream().use { outputStream ->
                input.copyTo(outputStream)
            }
        }
        return file
    }
}
