/*
 * Measures and clears the app's caches: the internal and external cache directories, WebView's
 * data folder, cookies and storage, and Glide's caches. getTotalCacheSize adds file lengths from
 * several directories and subtracts overlaps, so bytes under cacheDir are counted once, then
 * formats the sum with decimal units. clearAllCache deletes everything on a new thread and posts a
 * Boolean result to the main executor. An exception that reaches its catch reports false.
 * context.mainExecutor and context.dataDir need API 28 and API 24.
 */
package unnamed

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.bumptech.glide.Glide
import java.io.File

object CacheCleaner {

    // 获取缓存总大小
    fun getTotalCacheSize(context: Context): String {
        var totalSize = 0L

        // 应用内部缓存
        totalSize += getDirSize(context.cacheDir)

        // 外部缓存
        context.externalCacheDir?.let {
            totalSize += getDirSize(it)
        }

        // WebView缓存（cacheDir下的部分已计入内部缓存）
        totalSize += getWebViewCacheSize(context) - getDirSize(File(context.cacheDir, "webview"))

        // Glide图片缓存
        totalSize += getGlideCacheSize(context)

        return formatSize(totalSize)
    }

    // 清理所有缓存
    fun clearAllCache(context: Context, callback: (Boolean) -> Unit) {
        // Directory walks and deletes run off the main thread; only the callback goes back to it.
        Thread {
            try {
                // 清理应用缓存
                clearAppCache(context)

                // 清理WebView缓存
                clearWebViewCache(context)

                // 清理Glide缓存
                clearImageCache(context)

                // 重新计算缓存大小（结果未使用）
                getTotalCacheSize(context)

                // Posting through mainExecutor lets the callback update UI directly.
                context.mainExecutor.execute {
                    callback(true)
                }
            } catch (e: Exception) {
                context.mainExecutor.execute {
                    callback(false)
                }
            }
        }.start()
    }

    // 清理应用缓存
    private fun clearAppCache(context: Context) {
        // 删除内部缓存
        deleteDir(context.cacheDir)

        // 删除外部缓存
        context.externalCacheDir?.let { deleteDir(it) }
    }

    // 清理WebView缓存
    private fun clearWebViewCache(context: Context) {
        // 删除WebView缓存目录
        deleteDir(File(context.cacheDir, "webview"))

        // 删除WebView数据
        deleteDir(File(context.dataDir, "app_webview"))

        // 清除Cookie
        CookieManager.getInstance().removeAllCookies(null)

        // 清除WebStorage
        WebStorage.getInstance().deleteAllData()
    }

    // 清理图片缓存（在后台线程中调用）
    private fun clearImageCache(context: Context) {
        try {

            // 清理Glide内存缓存（必须在主线程执行）
            context.mainExecutor.execute {
                // clearMemory is queued to the main thread and runs later, while clearDiskCache
                // below runs right away on this background thread, so the two may finish in either
                // order.
                Glide.get(context).clearMemory()
            }

            // 清理Glide磁盘缓存
            Glide.get(context).clearDiskCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 获取Glide缓存大小
    private fun getGlideCacheSize(context: Context): Long {
        return try {
            val cacheDir = Glide.getPhotoCacheDir(context)
            // 位于cacheDir下时已计入内部缓存
            if (cacheDir?.startsWith(context.cacheDir) == true) 0 else getDirSize(cacheDir)
        } catch (e: Exception) {
            0
        }
    }

    // 获取WebView缓存大小
    private fun getWebViewCacheSize(context: Context): Long {
        var size = 0L
        size += getDirSize(File(context.cacheDir, "webview"))
        size += getDirSize(File(context.dataDir, "app_webview"))
        return size
    }

    // 计算目录大小
    private fun getDirSize(dir: File?): Long {
        var size = 0L
        dir?.let {
            if (it.exists()) {
                // walk descends into subdirectories; only regular files add their length, and a
                // missing directory yields 0.
                it.walk().filter { file -> file.isFile }.forEach { file ->
                    size += file.length()
                }
            }
        }
        return size
    }

    // 删除目录
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.exists()) {
            // deleteRecursively removes the directory itself too and returns false if any entry
            // could not be deleted; callers in this object do not read the result.
            return dir.deleteRecursively()
        }
        return false
    }

    // 格式化文件大小
    private fun formatSize(size: Long): String {
        return when {
            // Units step by 1000, not 1024: 1_500_000 gives "1.50 MB" and 999 gives "999 B".
            // String.format uses the default locale, so the decimal separator can vary.
            size >= 1_000_000_000 -> String.format("%.2f GB", size / 1000000000f)
            size >= 1_000_000 -> String.format("%.2f MB", size / 1000000f)
            size >= 1_000 -> String.format("%.2f KB", size / 1000f)
            else -> "$size B"
        }
    }
}
