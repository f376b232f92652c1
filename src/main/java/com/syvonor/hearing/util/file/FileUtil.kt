/*
 * Saves a Bitmap as a JPEG at quality 95 in a named folder under the public Pictures directory and
 * reports the outcome as a success flag with a message. saveBitmapToGallery builds a timestamped
 * file name, then picks MediaStore on Android Q and later, or a direct file write plus a
 * media-scan broadcast on older versions. Either helper signals failure by throwing, and
 * saveBitmapToGallery turns that into a false result. hasStoragePermission is a separate check
 * that the save path does not call.
 */
package com.syvonor.hearing.util.file

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件工具类，用于处理各种文件操作，包括保存文件到相册的。
 */
object FileUtil {
    /**
     * 检查存储权限..
     */
    fun hasStoragePermission(context: Context): Boolean {
        return XXPermissions.isGrantedPermission(context, PermissionLists.getWriteExternalStoragePermission())
    }

    /**
     * 将图片保存到相册
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileNamePrefix: String,
        folderName: String = "听友说"
    ): Pair<Boolean, String> {
        return try {
            // The name is the prefix, an underscore, the local time as yyyyMMdd_HHmmss and .jpg,
            // so two saves with the same prefix in the same second get the same name.
            val fileName = "${fileNamePrefix}_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.jpg"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageUsingMediaStore(context, bitmap, fileName, folderName)
            } else {
                saveImageLegacy(context, bitmap, fileName, folderName)
            }
            Pair(true, "已保存到相册")
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(false, "保存失败: ${e.message}")
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageUsingMediaStore(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        folderName: String
    ) {
        val contentValues = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/$folderName")
            }
        }
        val contentResolver = context.contentResolver
        // A null Uri means no row was created, so there is nothing to delete before throwing.
        val uri = contentResolver.insert(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ) ?: throw IOException("创建媒体记录失败")

        contentResolver.openOutputStream(uri)?.use { outputStream ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                contentResolver.delete(uri, null, null)
                throw IOException("图片压缩失败")
            }
        } ?: throw IOException("获取输出流失败").also { contentResolver.delete(uri, null, null) }
    }

    @Suppress("DEPRECATION")
    private fun saveImageLegacy(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        folderName: String
    ) {
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            folderName
        )
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, fileName)
        java.io.FileOutputStream(file).use { outputStream ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                throw IOException("图片压缩失败")
            }
            outputStream.flush()
            // 通知媒体库更新
            val mediaScanIntent = android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = android.net.Uri.fromFile(file)
            // The broadcast asks the media scanner to index the new file so it shows up in gallery
            // apps.
            context.sendBroadcast(mediaScanIntent)
        }
    }
}
