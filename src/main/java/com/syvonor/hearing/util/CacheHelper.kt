/*
 * Measures and deletes the app's cache directories. getTotalCacheSize sums file lengths under the
 * internal cache directory with getFolderSize and formats the byte count with getFormatSize.
 * clearAllCache deletes the internal cache directory and, when external storage is mounted, the
 * external one as well.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheHelper {

    /**
     * 获取缓存大小
     */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        // Only the internal cache directory is counted here.
        val cacheSize = getFolderSize(context.cacheDir).toDouble()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        }
        return getFormatSize(cacheSize)
    }

    /**
     * 清除APP所有缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 递归删除文件夹下的所有子文件以及该文件夹
     */
    private fun deleteDir(dir: File?): Boolean {
        // Deletion runs depth first: children are deleted before their directory, and the first
        // child that fails stops the walk with false. A plain file skips the loop and is deleted
        // directly, while a null dir returns false.
        if (dir != null && dir.isDirectory) {
            if (dir.list() == null) return false
            val children = dir.list() ?: return false
            for (child in children) {
                if (!deleteDir(File(dir, child))) {
                    return false
                }
            }
        }
        // The directory itself is deleted as well, not only its contents.
        return dir?.delete() ?: false
    }

    /**
     * 获取文件夹的大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        var size = 0L
        try {
            // If listFiles returns null, the exception from indexing it is caught and the size
            // summed so far at that level is returned.
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size = size + getFolderSize(fileList[i])
                } else {
                    size = size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化文件大小
     */
    private fun getFormatSize(size: Double): String {
        // Each unit is 1024 of the one below, shown with two decimals rounded half up. For
        // example, 500 bytes gives "0K", and 1536 bytes is 1.5 KB, which gives "1.50K".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }
        val teraBytes = gigaByte / 1024
        return if (teraBytes < 1) {
            BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        } else BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
}
