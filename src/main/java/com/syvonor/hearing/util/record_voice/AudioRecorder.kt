/*
 * Records microphone audio into an AAC-encoded MPEG-4 (.m4a) file, with one recorder held per
 * instance. Instances come from create. startRecording stores the callback, then builds,
 * configures, prepares and starts a fresh MediaRecorder, and reports success or failure to that
 * callback and to the optional PermissionHandler. stopRecording stops and releases the recorder
 * and returns a Result naming outputFile, which stays set afterwards so getRecordedFilePath still
 * returns it. Starting neither checks nor requests permissions; callers use hasPermissions for
 * that.
 */
package com.syvonor.hearing.util.record_voice

import android.app.Activity
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import java.io.File

class AudioRecorder private constructor(
    private val activity: Activity,
    private val permissionHandler: PermissionHandler? = null
) {

    private val TAG = "AudioRecorder"
    /**
     * Non-null from creation in performStartRecording until releaseMediaRecorder; a non-null value
     * at start means an earlier recorder is still held.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Guards MediaRecorder.stop(), which is only valid on a started recorder; it is true only
     * after start() has returned.
     */
    private var isRecording = false
    /**
     * Assigned before prepare(), so it holds the new path even when prepare or start then fails.
     */
    private var outputFile: String? = null

    // 回调结果类型
    private var onRecordingResult: ((Result<String>) -> Unit)? = null

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1001

        // 创建实例的静态方法
        fun create(
            activity: Activity,
            permissionHandler: PermissionHandler? = null
        ): AudioRecorder {
            return AudioRecorder(activity, permissionHandler)
        }
    }

    /**
     * 开始录音 - 使用回调方式
     * @param onResult 回调函数，返回Result<String>，成功时返回提示信息，失败时返回异常
     */
    fun startRecording(onResult: (Result<String>) -> Unit = {}) {
        // 保存回调
        onRecordingResult = onResult

        // 开始录音
        performStartRecording()
    }

    /**
     * 停止录音 - 返回Result类型
     * @return 成功时返回包含文件路径的提示信息，失败时返回异常
     */
    fun stopRecording(): Result<String> {
        return try {
            if (isRecording) {
                // Cleared before stop() so that a throwing stop still leaves the state as not
                // recording.
                isRecording = false
                mediaRecorder?.stop()
            }
            releaseMediaRecorder()

            val filePath = outputFile
            // The message embeds the path; if nothing was ever started, it reads null.
            Result.success("录音停止成功，文件保存位置: $filePath")
        } catch (e: Exception) {
            e.printStackTrace()
            releaseMediaRecorder()
            Result.failure(e)
        }
    }

    /**
     * 停止录音 - 使用回调方式
     * @param onResult 回调函数
     */
    fun stopRecording(onResult: (Result<String>) -> Unit) {
        // Does the same work as the Result-returning overload and calls onResult synchronously.
        onResult(stopRecording())
    }

    /**
     * 检查录音状态
     */
    fun isRecording(): Boolean = isRecording

    /**
     * 获取录音文件路径
     */
    fun getRecordedFilePath(): String? = outputFile

    /**
     * 实际执行开始录音的方法
     */
    private fun performStartRecording() {
        try {
            // An earlier recorder, if any, is stopped and released before a new one is created.
            if (mediaRecorder != null) {
                // The Result returned here is dropped; on failure that call has already released
                // the old recorder, so a new one is still built.
                stopRecording()
            }
            // The Context-taking constructor exists from API 31 (S); older versions use the
            // no-argument one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                mediaRecorder = MediaRecorder(activity)
            } else {
                mediaRecorder = MediaRecorder()
            }
            mediaRecorder?.apply {
                // MediaRecorder requires this order: source, then format, then encoder and its
                // settings, then output file, then prepare and start. A different order throws
                // IllegalStateException.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // 128000 bits per second, sampled at 44100 Hz, one channel.
                setAudioEncodingBitRate(128000)
                setAudioSamplingRate(44100)
                setAudioChannels(1)
                outputFile = getOutputFilePath()
                this.setOutputFile(outputFile)
                prepare()
                start()
            }
            // Reached only after start() returned; any throw above skips this and goes to the
            // catch.
            isRecording = true

            // 通知回调成功
            onRecordingResult?.invoke(Result.success("录音开始成功"))

            // 权限处理器回调
            permissionHandler?.onRecordingStarted()

        } catch (e: Exception) {
            e.printStackTrace()
            releaseMediaRecorder()

            // 通知回调失败
            onRecordingResult?.invoke(Result.failure(e))

            // Exceptions are reported to both the callback and the handler, never rethrown.
            permissionHandler?.onRecordingError(e)
        }
    }

    /**
     * 检查权限
     */
    fun hasPermissions(): Boolean {
        val permissions = mutableListOf<IPermission>()
        permissions.add(PermissionLists.getRecordAudioPermission())
        // Write-storage is added only up to API 28 (P), the versions on which getLegacyFilePath
        // writes to the shared Music folder.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(PermissionLists.getWriteExternalStoragePermission())
        }
        return XXPermissions.isGrantedPermissions(activity, permissions)
    }

    /**
     * 释放MediaRecorder资源
     */
    private fun releaseMediaRecorder() {
        mediaRecorder?.release()
        mediaRecorder = null
    }

    /**
     * 获取输出文件路径
     */
    private fun getOutputFilePath(): String {
        // The millisecond timestamp makes names differ between recordings started at different
        // times.
        val fileName = "recording_${System.currentTimeMillis()}.m4a"

        // 确定存储目录
        return when {
            // Android 11及以上版本（使用应用专属目录）
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                getAndroid11PlusFilePath(fileName)
            }

            // Android 10使用应用专属目录
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                getAndroid10FilePath(fileName)
            }

            // Android 9及以下使用公共目录
            else -> {
                getLegacyFilePath(fileName)
            }
        }
    }

    /**
     * API 29 and later both end in getAppSpecificFilePath, so these two branches give the same
     * location.
     */
    private fun getAndroid11PlusFilePath(fileName: String): String {
        // 使用应用专属目录
        return getAppSpecificFilePath(fileName)
    }

    private fun getAndroid10FilePath(fileName: String): String {
        // 使用应用专属目录
        return getAppSpecificFilePath(fileName)
    }

    private fun hasAllFilesAccessPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            false
        }
    }

    private fun getAppSpecificFilePath(fileName: String): String {
        // App-specific external storage. mkdirs' result is ignored, so an already existing folder
        // is accepted.
        val musicDir = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val audioFolder = File(musicDir, "AudioRecordings")
        audioFolder.mkdirs()
        return File(audioFolder, fileName).absolutePath
    }

    private fun getLegacyFilePath(fileName: String): String {
        // The shared public Music folder, used on API 28 and below together with the write-storage
        // permission.
        val publicDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            "AudioRecordings"
        )
        publicDir.mkdirs()
        return File(publicDir, fileName).absolutePath
    }

    private fun getFilePathFromUri(uri: android.net.Uri): String {
        return try {
            val cursor = activity.contentResolver.query(
                uri,
                arrayOf(MediaStore.Audio.Media.DATA),
                null,
                null,
                null
            )
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    it.getString(columnIndex) ?: uri.toString()
                } else {
                    uri.toString()
                }
            } ?: uri.toString()
        } catch (e: Exception) {
            uri.toString()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Stopping first ensures stop() runs before release; the second releaseMediaRecorder call
        // does nothing once the field is null.
        if (isRecording) {
            stopRecording()
        }
        releaseMediaRecorder()
    }
}
