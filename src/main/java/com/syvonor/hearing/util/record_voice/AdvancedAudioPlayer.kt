/*
 * Plays network audio through one shared MediaPlayer, with optional URL validation before playback
 * and preloading of URLs ahead of time. Preloading prepares each URL on a temporary MediaPlayer,
 * which is released once prepared. The result is recorded only as a flag in preloadedCache, which
 * playNetworkAudio reads to pick between two playback paths. Playback requires currentAudioUrl to
 * be set first, either by the caller or by playNetworkAudioWithValidation or
 * playPreloadedAudioImmediately. A self-rescheduling runnable on the main-thread handler reports
 * progress until playback stops. The completion listener then reports a final 100% update and
 * clears isPrepared.
 */
package com.syvonor.hearing.util.record_voice

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 增强型音频播放器 - 支持预加载
 */
class AdvancedAudioPlayer {

    private val TAG = "AdvancedAudioPlayer"
    /**
     * Created once per instance and reused for every track through reset(). After release() it
     * cannot be used again.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Bound to the main looper, so progress callbacks, delayed retries and completion work all run
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 播放状态
    var isPrepared = false
        private set

    private var isPausedByUser = false
    private var isPreloading = false

    /**
     * Delay in milliseconds between progress callbacks. Each play call overwrites it, and
     * seekAndPlay and replayAudio reuse the last value.
     */
    private var updateInterval = 500L

    // 预加载状态管理
    private val preloadedCache = ConcurrentHashMap<String, Boolean>()
    /**
     * Holds URLs whose temporary player is still preparing. A URL is added before prepareAsync and
     * removed on prepared or error, so it is never in this set and in preloadedCache at the same
     * time.
     */
    private val preparingUrls = Collections.synchronizedSet(mutableSetOf<String>())

    // 线程安全控制
    private val playerLock = Any()
    /**
     * If this flag or isResetting is set, playNetworkAudio posts a retry instead of touching the
     * player.
     */
    private var isPreparing = false  // 正在准备
    private var isResetting = false  // 正在重置

    // 回调
    var progressCallback: ((position: Int, duration: Int, progress: Float) -> Unit)? = null

    // 当前音频URL
    var currentAudioUrl: String? = null

    /**
     * 异步预加载多个音频并进行URL验证
     * @param audioUrls 音频URL列表
     * @param context 上下文（可选，为空时使用 validationContext）
     * @param onProgress 进度回调
     * @param onValidationProgress 验证进度回调
     * @param onAllPrepared 全部准备完成回调
     * @param onValidationComplete 验证完成回调，返回有效的URL列表
     */
    suspend fun preloadAudiosWithValidation(
        audioUrls: List<String>,
        context: Context? = null,
        onProgress: ((current: Int, total: Int, percent: Int) -> Unit)? = null,
        onValidationProgress: ((current: Int, total: Int, url: String, result: AudioUrlValidator.ValidationResult) -> Unit)? = null,
        onAllPrepared: (() -> Unit)? = null,
        onValidationComplete: ((validUrls: List<String>) -> Unit)? = null
    ) {
        // An empty list completes at once, without calling the validator or any progress callback.
        if (audioUrls.isEmpty()) {
            onAllPrepared?.invoke()
            return
        }

        // 第一步：异步验证所有URL
        AudioUrlValidator.validateAudioUrlsAsync(
            audioUrls = audioUrls,
            context = context ?: validationContext,
            onProgress = onValidationProgress,
            onComplete = { validUrls ->
                Log.d(TAG, "验证完成，有效URL数量: ${validUrls.size}/${audioUrls.size}")
                onValidationComplete?.invoke(validUrls)

                // 第二步：预加载验证通过的URL
                if (validUrls.isEmpty()) {
                    // When no URL passes validation, completion is still signalled, so the caller
                    // does not wait forever.
                    onAllPrepared?.invoke()
                } else {
                    // Only URLs that passed validation are preloaded, and the percentages are
                    // computed against that smaller count.
                    preloadValidatedAudios(
                        validUrls = validUrls,
                        onProgress = onProgress,
                        onAllPrepared = onAllPrepared
                    )
                }
            }
        )
    }

    /**
     * 异步预加载已验证的音频
     * @param validUrls 已验证的音频URL列表
     * @param onProgress 进度回调
     * @param onAllPrepared 全部准备完成回调
     */
    private fun preloadValidatedAudios(
        validUrls: List<String>,
        onProgress: ((current: Int, total: Int, percent: Int) -> Unit)? = null,
        onAllPrepared: (() -> Unit)? = null
    ) {
        // Cached URLs count as done up front. For example, with 3 URLs and 1 cached, counting
        // starts at 1, the next callbacks report 66% and then 100%, and the third callback fires
        // onAllPrepared.
        val totalCount = validUrls.size
        // 已预加载的音频计入进度
        var currentCount = validUrls.count { preloadedCache[it] == true }

        // 检查是否已全部预加载
        if (currentCount == totalCount) {
            // When every URL is already cached, one progress call at 100% is made before
            // completion.
            onProgress?.invoke(currentCount, totalCount, currentCount * 100 / totalCount)
            onAllPrepared?.invoke()
            return
        }

        // 并行预加载
        validUrls.forEach { audioUrl ->
            if (preloadedCache[audioUrl] != true) {
                // Failures are counted like successes, so onAllPrepared still fires once every URL
                // has finished, whether it succeeded or failed.
                preloadAudio(
                    audioUrl = audioUrl,
                    onPrepared = {
                        currentCount++
                        onProgress?.invoke(currentCount, totalCount, currentCount * 100 / totalCount)
                        if (currentCount == totalCount) {
                            onAllPrepared?.invoke()
                        }
                    },
                    onError = { _, _ ->
                        currentCount++
                        onProgress?.invoke(currentCount, totalCount, currentCount * 100 / totalCount)
                        if (currentCount == totalCount) {
                            onAllPrepared?.invoke()
                        }
                    }
                )
            }
        }
    }

    /**
     * 异步验证并播放音频（带URL验证）
     * @param audioUrl 音频URL
     * @param context 上下文（可选，为空时使用 validationContext）
     * @param startPosition 起始位置
     * @param updateInterval 进度更新间隔
     * @param onPrepared 准备完成回调
     * @param onError 播放错误回调
     * @param onValidationFailed 验证失败回调
     */
    suspend fun playNetworkAudioWithValidation(
        audioUrl: String,
        context: Context? = null,
        startPosition: Int = 0,
        updateInterval: Long = 300,
        onPrepared: (() -> Unit)? = null,
        onError: ((what: Int, extra: Int) -> Unit)? = null,
        onValidationFailed: ((result: AudioUrlValidator.ValidationResult) -> Unit)? = null
    ) {
        // Validation runs before any player state changes, so a rejected URL leaves the current
        // playback and currentAudioUrl untouched.
        val validationResult = AudioUrlValidator.validateAudioUrl(
            audioUrl = audioUrl,
            context = context ?: validationContext
        )

        if (!validationResult.isValid) {
            Log.w(TAG, "音频URL验证失败: ${validationResult.message}")
            onValidationFailed?.invoke(validationResult)
            return
        }

        // 验证通过，正常播放
        currentAudioUrl = audioUrl
        // currentAudioUrl must be set before this call, because playNetworkAudio dereferences it
        // with !!.
        playNetworkAudio(startPosition, updateInterval, onPrepared, onError)
    }

    // 默认的验证上下文
    private var validationContext: Context? = null

    /**
     * Sets the fallback Context used by the validation methods whenever their own context argument
     * is null.
     */
    fun setValidationContext(context: Context?) {
        validationContext = context
    }

    /**
     * 异步检查音频URL有效性
     * @param audioUrl 音频URL
     * @param context 上下文（可选，为空时使用 validationContext）
     * @return 是否有效
     */
    suspend fun isUrlValid(audioUrl: String, context: Context? = null): Boolean {
        // Reduces the full validation result to its isValid flag. Use getUrlValidationDetail when
        // the message is needed.
        val result = AudioUrlValidator.validateAudioUrl(
            audioUrl = audioUrl,
            context = context ?: validationContext
        )
        return result.isValid
    }

    /**
     * 异步获取音频URL的详细验证结果
     * @param audioUrl 音频URL
     * @param context 上下文（可选，为空时使用 validationContext）
     * @return 验证结果
     */
    suspend fun getUrlValidationDetail(audioUrl: String, context: Context? = null): AudioUrlValidator.ValidationResult {
        return AudioUrlValidator.validateAudioUrl(
            audioUrl = audioUrl,
            context = context ?: validationContext
        )
    }

    /**
     * 预加载单个音频
     * @param audioUrl 音频URL
     * @param onPrepared 准备完成回调
     * @param onError 错误回调
     */
    fun preloadAudio(
        audioUrl: String,
        onPrepared: (() -> Unit)? = null,
        onError: ((what: Int, extra: Int) -> Unit)? = null
    ) {
        // 检查是否已经预加载或正在预加载
        if (preloadedCache[audioUrl] == true || preparingUrls.contains(audioUrl)) {
            // A URL that is already cached or still preparing reports success at once. For a URL
            // that is still preparing, the caller is told it is prepared before it actually is.
            Log.d(TAG, "音频已预加载或正在预加载: $audioUrl")
            onPrepared?.invoke()
            return
        }

        // 开始预加载
        preparingUrls.add(audioUrl)
        Log.d(TAG, "开始预加载: $audioUrl")

        // 创建临时播放器进行预加载
        val tempPlayer = MediaPlayer()
        tempPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)

        // If setDataSource throws, the URL is removed from preparingUrls and the temporary player
        // is released, then the exception is rethrown to the caller.
        try {
            tempPlayer.setDataSource(audioUrl)
        } catch (e: Exception) {
            preparingUrls.remove(audioUrl)
            tempPlayer.release()
            throw e
        }
        // The listeners are registered after prepareAsync returns. The prepared and error
        // callbacks later arrive asynchronously through them.
        tempPlayer.prepareAsync()

        tempPlayer.setOnPreparedListener { mp ->
            Log.d(TAG, "预加载完成: $audioUrl")
            // Only the true flag is kept. No decoded data or player survives, because the
            // temporary player is released just below.
            preloadedCache[audioUrl] = true
            preparingUrls.remove(audioUrl)

            // 预加载完成后释放临时播放器
            tempPlayer.release()

            onPrepared?.invoke()
        }

        // Shares the main completion listener, which works on the main mediaPlayer, not on this
        // temporary player.
        tempPlayer.setOnCompletionListener(completionListener)

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener. The URL ends up neither cached nor preparing, so a later call can
        // try it again.
        tempPlayer.setOnErrorListener { mp, what, extra ->
            Log.e(TAG, "预加载错误: what=$what, extra=$extra, url=$audioUrl")
            preloadedCache.remove(audioUrl)
            preparingUrls.remove(audioUrl)
            tempPlayer.release()
            onError?.invoke(what, extra)
            true
        }
    }

    /**
     * 批量预加载多个音频
     * @param audioUrls 音频URL列表
     * @param onProgress 进度回调 (当前加载数量, 总数量)
     * @param onAllPrepared 全部准备完成回调
     */
    fun preloadAudios(
        audioUrls: List<String>,
        onProgress: ((current: Int, total: Int) -> Unit)? = null,
        onAllPrepared: (() -> Unit)? = null
    ) {
        // Works like preloadValidatedAudios without validation, and reports counts only, not
        // percentages.
        if (audioUrls.isEmpty()) {
            onAllPrepared?.invoke()
            return
        }

        // If the list holds the same uncached URL twice, the second preloadAudio call finds it in
        // preparingUrls and counts it at once, so the total is still reached.
        val totalCount = audioUrls.size
        // 已预加载的音频计入进度
        var currentCount = audioUrls.count { preloadedCache[it] == true }

        // 检查是否已全部预加载
        if (currentCount == totalCount) {
            onProgress?.invoke(currentCount, totalCount)
            onAllPrepared?.invoke()
            return
        }

        // 并行预加载
        audioUrls.forEach { audioUrl ->
            if (preloadedCache[audioUrl] != true) {
                // An exception from preloadAudio's setDataSource escapes this forEach and skips
                // the remaining URLs. onAllPrepared is then never called.
                preloadAudio(
                    audioUrl = audioUrl,
                    onPrepared = {
                        currentCount++
                        onProgress?.invoke(currentCount, totalCount)
                        if (currentCount == totalCount) {
                            onAllPrepared?.invoke()
                        }
                    },
                    onError = { _, _ ->
                        currentCount++
                        onProgress?.invoke(currentCount, totalCount)
                        if (currentCount == totalCount) {
                            onAllPrepared?.invoke()
                        }
                    }
                )
            }
        }
    }

    /**
     * 播放网络音频
     * @param startPosition 起始位置（毫秒）
     * @param updateInterval 进度更新间隔（毫秒）
     * @param onPrepared 准备完成回调
     * @param onError 播放错误回调
     */
    fun playNetworkAudio(
        startPosition: Int = 0,
        updateInterval: Long = 300,
        onPrepared: (() -> Unit)? = null,
        onError: ((what: Int, extra: Int) -> Unit)? = null
    ) {
        // The interval is stored before any early return, so a delayed retry runs with the same
        // settings.
        this.updateInterval = updateInterval
        isPausedByUser = false
        // Progress updates are stopped before the reset, so the runnable does not query a player
        // in the middle of a reset.
        stopProgressUpdates()

        // playerLock serialises reset and data-source setup with prepareAndSeek.
        synchronized(playerLock) {
            // 检查播放器状态
            if (isResetting || isPreparing) {
                // Retries after 100 ms on the main handler with the same arguments, and keeps
                // retrying while a flag stays set.
                Log.w(TAG, "播放器正在重置或准备中，稍后重试")
                handler.postDelayed({
                    playNetworkAudio(startPosition, updateInterval, onPrepared, onError)
                }, 100)
                return
            }

            // isResetting is raised only around reset(), so a concurrent caller that sees it will
            // back off.
            try {
                isResetting = true
                mediaPlayer.reset()
                isResetting = false
            } catch (e: IllegalStateException) {
                Log.e(TAG, "reset() 失败: ${e.message}")
                isResetting = false
                // After a failed reset, the player is recovered and the whole play call is retried
                // after 200 ms.
                recoverMediaPlayer()
                handler.postDelayed({
                    playNetworkAudio(startPosition, updateInterval, onPrepared, onError)
                }, 200)
                return
            }

            // Throws NullPointerException if no currentAudioUrl was set. Both branches set the
            // data source and prepare again, and they differ only in logging and in whether the
            // cache is written afterwards.
            val isPreloaded = preloadedCache[currentAudioUrl!!] == true
            Log.d(TAG, "播放音频: $currentAudioUrl, 起始位置: $startPosition, 是否已预加载: $isPreloaded")

            if (isPreloaded) {
                playPreloadedAudio(startPosition, onPrepared, onError)
            } else {
                playNormalAudio(startPosition, onPrepared, onError)
            }
        }
    }
    /**
     * 恢复 MediaPlayer 到可用状态
     */
    private fun recoverMediaPlayer() {
        // First tries reset() to return to the idle state. If that also throws, release() frees
        // the player as a last resort.
        try {
            mediaPlayer.reset()
        } catch (e: Exception) {
            Log.e(TAG, "恢复 MediaPlayer 失败: ${e.message}")
            try {
                mediaPlayer.release()
            } catch (e: Exception) {
                Log.e(TAG, "释放 MediaPlayer 失败: ${e.message}")
            }
        }
    }

    /**
     * 播放预加载的音频
     */
    private fun playPreloadedAudio(
        startPosition: Int = 0,
        onPrepared: (() -> Unit)? = null,
        onError: ((what: Int, extra: Int) -> Unit)? = null
    ) {
        // Requires that reset() has just been called, because setDataSource is only accepted in
        // the idle state.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)

        mediaPlayer.setDataSource(currentAudioUrl)
        mediaPlayer.prepareAsync()

        // The seek, the saved speed and start are applied only once preparation completes.
        // Progress updates then begin at the stored interval.
        mediaPlayer.setOnPreparedListener {
            isPrepared = true
            mediaPlayer.seekTo(startPosition)
            applyPlaybackSpeed()  // 应用保存的播放速度
            mediaPlayer.start()
            startProgressUpdates()
            Log.d(TAG, "快速播放预加载音频: $currentAudioUrl, 起始位置: $startPosition")
            onPrepared?.invoke()
        }

        mediaPlayer.setOnCompletionListener(completionListener)

        // Returns true so the error is treated as handled and the completion listener is not
        // triggered. isPrepared drops, so seek and resume calls become no-ops or re-prepare.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            Log.e(TAG, "播放预加载音频错误: what=$what, extra=$extra, url=$currentAudioUrl")
            stopProgressUpdates()
            isPrepared = false
            onError?.invoke(what, extra)
            true
        }
    }

    /**
     * 播放未预加载的音频（正常流程）
     */
    private fun playNormalAudio(
        startPosition: Int = 0,
        onPrepared: (() -> Unit)? = null,
        onError: ((what: Int, extra: Int) -> Unit)? = null
    ) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)

        mediaPlayer.setDataSource(currentAudioUrl)
        mediaPlayer.prepareAsync()

        // Same sequence as the preloaded path. The URL is also flagged as cached after onPrepared
        // runs, so the next playNetworkAudio call takes the preloaded branch.
        mediaPlayer.setOnPreparedListener {
            isPrepared = true
            mediaPlayer.seekTo(startPosition)
            applyPlaybackSpeed()  // 应用保存的播放速度
            mediaPlayer.start()
            startProgressUpdates()
            Log.d(TAG, "正常播放音频: $currentAudioUrl, 起始位置: $startPosition")
            onPrepared?.invoke()

            // 标记为已预加载，下次可以快速播放
            preloadedCache[currentAudioUrl!!] = true
        }

        mediaPlayer.setOnCompletionListener(completionListener)

        mediaPlayer.setOnErrorListener { mp, what, extra ->
            Log.e(TAG, "播放音频错误: what=$what, extra=$extra, url=$currentAudioUrl")
            stopProgressUpdates()
            isPrepared = false
            onError?.invoke(what, extra)
            true
        }
    }

    /**
     * 立即播放（如果已预加载）
     * @param audioUrl 音频URL
     * @param updateInterval 进度更新间隔
     * @param onProgress 进度回调
     */
    fun playPreloadedAudioImmediately(
        audioUrl: String,
        updateInterval: Long = 300,
        onProgress: ((position: Int, duration: Int, progress: Float) -> Unit)? = null
    ): Boolean {
        // Returns false without touching the player when the URL was never flagged. Playback
        // otherwise always starts at position 0.
        if (preloadedCache[audioUrl] != true) {
            Log.d(TAG, "音频未预加载，无法立即播放: $audioUrl")
            return false
        }

        this.updateInterval = updateInterval
        progressCallback = onProgress
        currentAudioUrl = audioUrl
        isPausedByUser = false

        // 停止当前播放
        stopProgressUpdates()
        // This reset runs outside playerLock and skips the isResetting and isPreparing checks that
        // playNetworkAudio makes.
        mediaPlayer.reset()

        // 直接播放预加载的音频
        playPreloadedAudio()
        // The return value means playback was started. Preparation is still asynchronous at that
        // point.
        return true
    }

    /**
     * 检查音频是否已预加载
     * @param audioUrl 音频URL
     * @return 是否已预加载
     */
    fun isAudioPreloaded(audioUrl: String): Boolean {
        // Reports true only after a prepared callback. A URL that is still preparing reports false
        // here.
        return preloadedCache[audioUrl] == true
    }

    /**
     * 检查音频是否正在预加载
     * @param audioUrl 音频URL
     * @return 是否正在预加载
     */
    fun isAudioPreparing(audioUrl: String): Boolean {
        return preparingUrls.contains(audioUrl)
    }

    /**
     * 获取所有预加载的URL
     * @return 预加载的URL列表
     */
    fun getPreloadedAudioUrls(): List<String> {
        // Returns a snapshot copy, so later cache changes do not affect the list.
        return preloadedCache.filter { it.value == true }.keys.toList()
    }

    /**
     * 清除单个音频的预加载状态
     * @param audioUrl 音频URL
     */
    fun clearPreloadedAudio(audioUrl: String) {
        // Removes only the bookkeeping. A temporary player still preparing this URL is not
        // stopped, and its prepared listener will flag it again.
        preloadedCache.remove(audioUrl)
        preparingUrls.remove(audioUrl)
        Log.d(TAG, "清除预加载状态: $audioUrl")
    }

    /**
     * 清除所有预加载缓存
     */
    fun clearAllPreloaded() {
        // The size is read before clearing, for the log message.
        val count = preloadedCache.size
        preloadedCache.clear()
        preparingUrls.clear()
        Log.d(TAG, "清除所有预加载状态，共${count} 个音频")
    }

    /**
     * 恢复播放
     */
    fun resumeAudio() {
        // Only resumes a prepared, non-playing player. Before preparation completes, or after
        // completion has cleared isPrepared, this does nothing.
        if (isPrepared && !mediaPlayer.isPlaying) {
            mediaPlayer.start()
            startProgressUpdates()
            isPausedByUser = false
            Log.d(TAG, "恢复播放")
        }
    }

    /**
     * 暂停播放
     */
    fun pauseAudio() {
        // Does nothing unless audio is playing, so isPausedByUser stays false for pauses made on
        // an idle player.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            stopProgressUpdates()
            isPausedByUser = true
            Log.d(TAG, "暂停播放")
        }
    }

    /**
     * 跳转到指定位置并播放
     * @param position 位置（毫秒）
     */
    fun seekAndPlay(position: Int) {
        Log.d(TAG,"seekAndPlay isPrepared:${isPrepared} position:${position} isPlaying："+mediaPlayer.isPlaying)
        // A prepared player seeks and resumes in place. Otherwise the current URL is prepared
        // again from this position.
        if (isPrepared) {
            mediaPlayer.seekTo(position)
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
                startProgressUpdates()
            }
        } else {
            // 如果播放器未准备好，需要先准备
            currentAudioUrl?.let { audioUrl ->
                Log.d(TAG, "播放器未准备，先准备音频: $audioUrl")
                // The original onPrepared and onError callbacks are not carried over, so this
                // re-prepare runs with none.
                playNetworkAudio(position, updateInterval)
            } ?: run {
                Log.e(TAG, "无法跳转播放：播放器未准备且无当前音频URL")
            }
        }
    }


    /**
     * 准备并跳转播放
     */
    private fun prepareAndSeek(audioUrl: String, position: Int) {
        // Like playNetworkAudio without its retry flags or callbacks. The saved playback speed is
        // not applied here.
        stopProgressUpdates()

        synchronized(playerLock) {
            try {
                mediaPlayer.reset()
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.setDataSource(audioUrl)
                mediaPlayer.prepareAsync()

                mediaPlayer.setOnPreparedListener {
                    isPrepared = true
                    mediaPlayer.seekTo(position)
                    mediaPlayer.start()
                    startProgressUpdates()
                    Log.d(TAG, "准备完成并跳转播放: $audioUrl, 位置: $position")
                }

                mediaPlayer.setOnCompletionListener(completionListener)

                mediaPlayer.setOnErrorListener { mp, what, extra ->
                    Log.e(TAG, "准备跳转播放错误: what=$what, extra=$extra, url=$audioUrl")
                    stopProgressUpdates()
                    isPrepared = false
                    true
                }
            } catch (e: Exception) {
                // Any exception during setup is only logged, so the player may be left in the idle
                // or initialized state.
                Log.e(TAG, "准备跳转播放异常: ${e.message}")
            }
        }
    }

    /**
     * 跳转到指定位置
     */
    fun seekTo(position: Int) {
        // Ignored until prepared. A seek that is accepted pushes one progress update right away,
        // without waiting for the next tick.
        if (isPrepared) {
            mediaPlayer.seekTo(position)
            // 立即更新进度
            handler.post { updateProgressImmediately() }
        }
    }

    /**
     * 重新播放
     */
    fun replayAudio() {
        // Falls back to a fresh prepare from 0 when the player is no longer prepared, as after
        // natural completion.
        if (isPrepared) {
            mediaPlayer.seekTo(0)
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
                startProgressUpdates()
            }
        } else if (currentAudioUrl != null) {
            playNetworkAudio(0, updateInterval)
        }
    }

    /**
     * 播放完成监听
     */
    private val completionListener = MediaPlayer.OnCompletionListener {
        // Stops the progress ticks, then on the main thread reports position equal to duration
        // (progress 1f) and clears isPrepared. Resume and seek then need a re-prepare.
        Log.d(TAG, "音频自然播放完成")

        // 停止进度更新
        handler.removeCallbacks(progressRunnable)

        // 在主线程中触发回调
        handler.post {
            // 如果有进度回调，确保最后一次更新到100%
            val duration = if (mediaPlayer != null) mediaPlayer.duration else 0
            // A non-positive duration, as for unknown-length streams, skips the final 100% report.
            if (duration > 0) {
                progressCallback?.invoke(duration, duration, 1f)
                Log.d(TAG, "补全进度到100%: $duration")
            }

            // 清除播放状态
            isPrepared = false
        }
    }

    /**
     * 立即更新进度
     */
    private fun updateProgressImmediately() {
        // Progress is a fraction of the duration. For example, 30000 ms of 120000 ms gives 0.25,
        // and a zero duration yields 0f instead of dividing by zero.
        if (isPrepared) {
            val currentPos = mediaPlayer.currentPosition
            val totalDuration = mediaPlayer.duration
            val progress = if (totalDuration > 0) {
                currentPos.toFloat() / totalDuration
            } else 0f

            progressCallback?.invoke(currentPos, totalDuration, progress)
        }
    }

    /**
     * 启动进度更新
     */
    private fun startProgressUpdates() {
        // Removes any pending tick first, so repeated starts never leave two update loops running.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    /**
     * 停止进度更新
     */
    private fun stopProgressUpdates() {
        Log.d(TAG,"stopProgressUpdates")
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * 进度更新任务
     */
    private val progressRunnable = object : Runnable {
        // Reports progress and reposts itself after updateInterval only while playing. Once
        // playback pauses or stops, the loop ends on its own and must be started again.
        override fun run() {
            if (mediaPlayer.isPlaying) {
                val currentPos = mediaPlayer.currentPosition
                val totalDuration = mediaPlayer.duration
                val progress = if (totalDuration > 0) {
                    currentPos.toFloat() / totalDuration
                } else 0f

                progressCallback?.invoke(currentPos, totalDuration, progress)

                handler.postDelayed(this, updateInterval)
            }
        }
    }


    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    /**
     * 获取当前播放位置
     */
    fun getCurrentPosition(): Int {
        // Returns 0 unless prepared, so it reads 0 after completion even though the player is
        // still at the end.
        return if (isPrepared) mediaPlayer.currentPosition else 0
    }

    /**
     * 获取总时长
     */
    fun getDuration(): Int {
        return if (isPrepared) mediaPlayer.duration else 0
    }

    // 播放速度变量
    private var playbackSpeed = 1.0f

    /**
     * 设置播放速度
     * @param speed 速度倍率，范围 0.5f - 3.0f，默认 1.0f
     * @return 是否设置成功
     */
    fun setPlaybackSpeed(speed: Float): Boolean {
        // Out-of-range values are clamped, so 4.0f becomes 3.0f and 0.2f becomes 0.5f. The result
        // is false only if accessing playbackParams throws.
        return try {
            if (mediaPlayer.isPlaying) {
                val params = mediaPlayer.playbackParams
                // The speed is applied to the player only while playing. The stored value is
                // reapplied by applyPlaybackSpeed at every prepare.
                playbackSpeed = speed.coerceIn(0.5f, 3.0f)  // 限制速度范围，保存到变量
                params.setSpeed(playbackSpeed)
                mediaPlayer.playbackParams = params
                Log.d(TAG, "播放速度设置为: $playbackSpeed")
            } else {
                // When not playing, the value is only stored and takes effect at the next prepared
                // callback. A paused track keeps its old speed when resumed.
                Log.d(TAG, "播放器未准备，速度设置将在准备完成后生效")
                playbackSpeed = speed.coerceIn(0.5f, 3.0f)  // 保存速度，等待下次播放时应用
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "设置播放速度失败: ${e.message}")
            false
        }
    }

    /**
     * 应用保存的播放速度
     * 在每次播放新音频时调用
     */
    private fun applyPlaybackSpeed() {
        try {
            // Called from the prepared listeners before start(). A failure is only logged, and
            // playback goes on at the player's current speed.
            val params = mediaPlayer.playbackParams
            params.setSpeed(playbackSpeed)
            mediaPlayer.playbackParams = params
            Log.d(TAG, "应用播放速度: $playbackSpeed")
        } catch (e: Exception) {
            Log.e(TAG, "应用播放速度失败: ${e.message}")
        }
    }

    /**
     * 获取当前播放速度
     */
    fun getPlaybackSpeed(): Float {
        // Reads the speed from the player itself, not from the stored playbackSpeed. It returns
        // 1.0f if the read throws.
        return try {
            val params = mediaPlayer.playbackParams
            params.speed
        } catch (e: Exception) {
            Log.e(TAG, "获取播放速度失败: ${e.message}")
            1.0f
        }
    }

    /**
     * 重置播放速度到正常速度
     */
    fun resetPlaybackSpeed(): Boolean {
        // Follows the same rules as setPlaybackSpeed, so when not playing it only resets the
        // stored value.
        return setPlaybackSpeed(1.0f)
    }

    /**
     * 释放资源
     */
    fun release() {
        stopProgressUpdates()
        // After release the shared player cannot be reused, so this instance must not play again.
        // The preload cache is cleared as well.
        mediaPlayer.release()
        clearAllPreloaded()
        isPrepared = false
        isPausedByUser = false
        isPreloading = false
        currentAudioUrl = null

        Log.d(TAG, "播放器资源已释放")
    }
}
