/*
 * Screens audio URLs in up to three stages, in order: a syntax and file-extension check, an
 * optional check that the device has an active Wi-Fi, cellular or Ethernet network, and a live
 * request bounded by the given timeout. validateAudioUrl runs these stages and returns the first
 * failing ValidationResult, or the result of the request stage. The batch method calls it for one
 * URL after another and keeps the URLs that pass, and the async variant wraps that batch call with
 * a completion callback. The only state outside a call is the two immutable format and MIME sets.
 */
package com.syvonor.hearing.util.record_voice

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

/**
 * 音频URL预验证工具类
 */
object AudioUrlValidator {
    private const val TAG = "AudioUrlValidator"

    // 支持的音频格式
    private val SUPPORTED_AUDIO_FORMATS = setOf(
        "m4a", "mp3", "wav", "ogg", "aac", "flac", "webm", "mp4", "3gp"
    )

    // 支持的MIME类型
    private val SUPPORTED_MIME_TYPES = setOf(
        "audio/m4a", "audio/x-m4a", "audio/mpeg", "audio/mp3",
        "audio/wav", "audio/wave", "audio/ogg", "audio/mp4",
        "audio/aac", "audio/flac", "audio/webm",
        "video/mp4", "video/3gpp"
    )

    /**
     * 验证结果数据类
     */
    data class ValidationResult(
        val isValid: Boolean,
        val message: String,
        val duration: Long = 0,
        val fileSize: Int = 0
    )

    /**
     * 批量验证音频URL列表（逐个依次验证）
     * @param audioUrls 音频URL列表
     * @param context Context用于网络检测
     * @param timeoutMs 单个URL验证超时时间，默认5秒
     * @param onProgress 进度回调 (validCount, total, url, result)
     * @return 有效的URL列表
     */
    suspend fun validateAudioUrls(
        audioUrls: List<String>,
        context: Context? = null,
        timeoutMs: Int = 5000,
        onProgress: ((Int, Int, String, ValidationResult) -> Unit)? = null
    ): List<String> {
        val validUrls = mutableListOf<String>()

        // URLs are checked one at a time, so a slow or unreachable URL delays every URL after it
        // by up to its connect and read timeouts.
        audioUrls.forEach { url ->
            val result = validateAudioUrl(url, context, timeoutMs)
            if (result.isValid) {
                validUrls.add(url)
                Log.d(TAG, "URL验证通过: $url")
            } else {
                Log.w(TAG, "URL验证失败: $url, 原因: ${result.message}")
            }
            // The first argument is the running count of valid URLs, not the position in the list.
            // For example, if the first and third URLs pass, then after the third URL the callback
            // gets validCount = 2 and total = 3. It also fires for URLs that fail.
            onProgress?.invoke(validUrls.size, audioUrls.size, url, result)
        }

        Log.d(TAG, "批量验证完成: 总共${audioUrls.size}个URL, 有效${validUrls.size}个")
        return validUrls
    }

    /**
     * 批量验证音频URL并通过回调返回结果
     * @param audioUrls 音频URL列表
     * @param context Context用于网络检测
     * @param timeoutMs 单个URL验证超时时间，默认5秒
     * @param onProgress 进度回调 (validCount, total, url, result)
     * @param onComplete 完成回调 (validUrls)
     */
    suspend fun validateAudioUrlsAsync(
        audioUrls: List<String>,
        context: Context? = null,
        timeoutMs: Int = 5000,
        onProgress: ((Int, Int, String, ValidationResult) -> Unit)? = null,
        onComplete: ((List<String>) -> Unit)? = null
    ) {
        val validUrls = validateAudioUrls(audioUrls, context, timeoutMs, onProgress)
        // This runs only after every progress callback has fired, and it runs on the caller's
        // coroutine.
        onComplete?.invoke(validUrls)
    }

    /**
     * 验证单个音频URL
     * @param audioUrl 音频URL
     * @param context Context用于网络检测
     * @param timeoutMs 超时时间，默认5秒
     * @return ValidationResult
     */
    suspend fun validateAudioUrl(
        audioUrl: String,
        context: Context? = null,
        timeoutMs: Int = 5000
    ): ValidationResult {
        // Any exception thrown by the stages is turned into an invalid result, so callers get a
        // result instead of an exception.
        return try {
            // 1. 基础格式验证
            val formatResult = validateUrlFormat(audioUrl)
            if (!formatResult.isValid) {
                return formatResult
            }

            // 2. 网络连接检测
            if (context != null) {
                // When the context is null the network stage is skipped and the request is
                // attempted directly.
                val networkResult = validateNetworkConnectivity(context)
                if (!networkResult.isValid) {
                    return networkResult
                }
            }

            // 3. 音频内容验证
            validateAudioContent(audioUrl, timeoutMs)

        } catch (e: Exception) {
            Log.e(TAG, "URL验证异常: ${e.message}", e)
            ValidationResult(
                isValid = false,
                message = "URL验证异常: ${e.message}"
            )
        }
    }

    /**
     * 验证URL格式
     */
    private fun validateUrlFormat(audioUrl: String): ValidationResult {
        // 检查URL是否为空
        if (audioUrl.isBlank()) {
            return ValidationResult(false, "URL不能为空")
        }

        // 检查URL格式
        val urlPattern = Pattern.compile(
            "^(https?|ftp)://[^\\s/$.?#].[^\\s]*$",
            Pattern.CASE_INSENSITIVE
        )
        if (!urlPattern.matcher(audioUrl).matches()) {
            return ValidationResult(false, "URL格式不正确")
        }

        // 检查文件扩展名
        val extension = getFileExtension(audioUrl)
        if (extension != null && !SUPPORTED_AUDIO_FORMATS.contains(extension.lowercase())) {
            return ValidationResult(false, "不支持的音频格式: $extension")
        }

        return ValidationResult(true, "URL格式正确")
    }

    /**
     * 验证网络连接
     */
    private fun validateNetworkConnectivity(context: Context): ValidationResult {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
            ?: return ValidationResult(false, "无法获取网络连接服务")

        val activeNetwork = connectivityManager.activeNetwork
            ?: return ValidationResult(false, "无网络连接")

        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return ValidationResult(false, "无法获取网络能力")

        // Wi-Fi is checked first, then cellular, then Ethernet. A network that reports none of
        // these three transports is rejected.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                ValidationResult(true, "WiFi连接可用")
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                ValidationResult(true, "移动数据连接可用")
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                ValidationResult(true, "以太网连接可用")
            }

            else -> {
                ValidationResult(false, "无可用网络连接")
            }
        }
    }

    /**
     * 验证音频内容
     */
    private suspend fun validateAudioContent(
        audioUrl: String,
        timeoutMs: Int
    ): ValidationResult {
        var connection: HttpURLConnection? = null

        return try {
            val url = URL(audioUrl)
            val rawConnection = url.openConnection()
            if (rawConnection !is HttpURLConnection) {
                // Non-HTTP schemes such as ftp have no response code, so opening the stream is the check.
                rawConnection.connectTimeout = timeoutMs
                rawConnection.readTimeout = timeoutMs
                // Opening and then closing the stream proves the resource can be reached without
                // reading any audio data.
                rawConnection.getInputStream().close()
                return ValidationResult(
                    isValid = true,
                    message = "音频URL可访问"
                )
            }
            connection = rawConnection
            connection.apply {
                // These settings must be applied before responseCode is read, because reading it
                // makes the connection and sends the request.
                connectTimeout = timeoutMs
                readTimeout = timeoutMs
                requestMethod = "HEAD" // 只获取头信息，不下载内容
            }

            val responseCode = connection.responseCode
            // Only 2xx responses pass. HttpURLConnection follows same-protocol redirects by
            // default, so a 3xx code reaches this check only for redirects it does not follow,
            // such as http to https.
            if (responseCode !in 200..299) {
                return ValidationResult(
                    isValid = false,
                    message = "服务器响应错误: $responseCode"
                )
            }

            // The content type and length are only logged here. The result depends on the status
            // code alone.
            val contentType = connection.contentType?.lowercase()

            Log.d(
                TAG,
                "URL验证通过: 响应码=$responseCode, 类型=$contentType, 大小=${connection.contentLength}"
            )
            ValidationResult(
                isValid = true,
                message = "音频URL可访问"
            )

        } catch (e: Exception) {
            Log.e(TAG, "URL验证异常: ${e.message}", e)
            ValidationResult(
                isValid = false,
                message = "无法访问音频URL: ${e.message ?: "网络错误"}"
            )
        } finally {
            // The connection is set only on the HTTP path, so the non-HTTP branch has nothing to
            // disconnect here.
            connection?.disconnect()
        }
    }

    /**
     * 获取文件扩展名
     */
    private fun getFileExtension(url: String): String? {
        return try {
            // URL.path leaves out the query and fragment. A string that URL cannot parse gives
            // null, which the format check treats as having no extension.
            val path = URL(url).path
            if (path.contains('.')) {
                path.substring(path.lastIndexOf('.') + 1)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 检查MIME类型是否支持
     */
    private fun isSupportedMimeType(mimeType: String): Boolean {
        // Matching is a case-insensitive substring test, so "Audio/MPEG; charset=x" matches
        // "audio/mpeg".
        return SUPPORTED_MIME_TYPES.any { mime ->
            mimeType.contains(mime, ignoreCase = true)
        }
    }

    /**
     * 简化验证 - 仅检查URL格式
     */
    fun validateUrlFormatOnly(audioUrl: String): ValidationResult {
        // This runs only the syntax and extension stage, with no network or request, so it needs
        // no coroutine.
        return validateUrlFormat(audioUrl)
    }
}
