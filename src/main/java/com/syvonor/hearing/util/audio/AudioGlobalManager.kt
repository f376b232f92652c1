/*
 * Keeps one app-wide pair of Media3 players, a speech player and a looping background-noise
 * player, plus a disk-cache preloader whose cache both players read from. Playback calls move onto
 * the main dispatcher, stop the players, load the new item and start it after a 200 ms pause. The
 * speech player's listener turns state changes into PlaybackEvent values and stops the noise when
 * speech ends or fails. Preloading runs one coroutine per URL, records 0, 1 or -1 in preloadStatus
 * and reports progress on preloadEvents, which waitForAllPreload watches with a 15 second limit;
 * releaseAll must come last.
 */
package com.syvonor.hearing.util.audio

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AudioGlobalManager private constructor(context: Context) {

    private val TAG = "AudioGlobalManager"

    /**
     * Only the application context is kept, so an Activity passed to getInstance is not held by
     * the singleton.
     */
    private val appContext = context.applicationContext

    // 状态标识常量
    private val MODE_NORMAL = "normal"
    /**
     * createMediaItem writes one of these as the mediaId, and the listener and
     * notifyPreviousAudioInterrupted read it back to report whether the item ran slow.
     */
    private val MODE_SLOW = "slow"

    // --- 协程作用域 ---
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // --- 预加载状态管理 ---
    private val preloadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Per-URL preload state: 0 while pending or running, 1 once cached, -1 after a failure or
     * cancellation; entries are never removed.
     */
    private val preloadStatus = ConcurrentHashMap<String, Int>()

    /**
     * --- 预加载状态流 (SharedFlow) ---
     * replay = 10，extraBufferCapacity = 50
     */
    private val _preloadEvents = MutableSharedFlow<PreloadStatus>(
        replay = 10,
        extraBufferCapacity = 50
    )
    /**
     * Replays the last 10 progress events to each new collector, so waitForAllPreload can also see
     * events emitted before it subscribed, including ones from earlier runs.
     */
    val preloadEvents = _preloadEvents.asSharedFlow()

    /**
     * --- 播放事件流 (SharedFlow) ---
     * 用于通知播放状态变化（开始、播放结束或中断、出错）
     */
    private val _playbackEvents = MutableSharedFlow<PlaybackEvent>(
        extraBufferCapacity = 10
    )
    /**
     * Has no replay, so an event emitted while nobody collects is dropped.
     */
    val playbackEvents = _playbackEvents.asSharedFlow()

    // 环境音 URL
    private var mNoiseUrl: String? = null
    /**
     * Both players are null only after releaseAll, which turns every ?. call on them into a no-op.
     */
    private var player: ExoPlayer? = null
    private var noisePlayer: ExoPlayer? = null

    init {
        // --- 统一的缓存数据源工厂 ---
        val upstreamFactory = DefaultDataSource.Factory(appContext)
        // Shared by both players, so playback reads from the same cache that runPreload fills and
        // a preloaded URL is served from disk.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(AudioCacheManager.getCache(appContext))
            .setUpstreamDataSourceFactory(upstreamFactory)

        // --- 播放器初始化 ---
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .build()

        // 主播放器
        player = ExoPlayer.Builder(appContext)
            .setAudioAttributes(audioAttributes, true)
            .setMediaSourceFactory(DefaultMediaSourceFactory(appContext).setDataSourceFactory(cacheDataSourceFactory))
            .build()



        // 环境音播放器（开启循环）
        noisePlayer = ExoPlayer.Builder(appContext)
            .setAudioAttributes(audioAttributes, false)
            .setMediaSourceFactory(DefaultMediaSourceFactory(appContext).setDataSourceFactory(cacheDataSourceFactory))
            .build().apply {
                // The noise item loops, so it ends only through stop(), the speech player's end or
                // error, or a new play call; it is built with audio-focus handling off, unlike the
                // speech player.
                repeatMode = Player.REPEAT_MODE_ALL
            }

        // --- 播放状态监听 ---
        player?.addListener(object : Player.Listener {
            // Started is emitted only on READY with playWhenReady set, and Ended only on ENDED;
            // IDLE is ignored, so player.stop() produces no event here.
            override fun onPlaybackStateChanged(playbackState: Int) {
                val currentItem = player?.currentMediaItem
                val uri = currentItem?.localConfiguration?.uri?.toString()
                // Compares against the same string as MODE_SLOW, which createMediaItem sets.
                val isSlow = currentItem?.mediaId == "slow"

                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        Log.d(TAG, "正在缓冲...")
                    }
                    Player.STATE_READY -> {
                        // 该状态在暂停时也会触发，需结合 playWhenReady 判断
                        if (player?.playWhenReady == true) {
                            Log.d(TAG, "音频开始播放: $uri, 是否慢速: $isSlow")
                            // The listener cannot suspend, so each emit runs in its own coroutine
                            // on the IO scope.
                            scope.launch {
                                _playbackEvents.emit(PlaybackEvent.Started(uri, isSlow))
                            }
                        }
                    }
                    Player.STATE_ENDED -> {
                        Log.d(TAG, "音频自然播放结束: $uri")
                        noisePlayer?.stop() // 播完联动环境音
                        scope.launch {
                            _playbackEvents.emit(PlaybackEvent.Ended(uri, isSlow))
                        }
                    }
                }
            }

            // Errors follow the same path as a natural end: noise stops and an Error event carries
            // the message, or "Unknown Error" when there is none.
            override fun onPlayerError(error: PlaybackException) {
                val currentItem = player?.currentMediaItem
                val isSlow = currentItem?.mediaId == "slow"

                Log.e(TAG, "播放出错: ${error.message}")

                // 报错也联动环境音停止，防止一直死循环
                noisePlayer?.stop()

                scope.launch {
                    _playbackEvents.emit(PlaybackEvent.Error(error.message ?: "Unknown Error", null, isSlow))
                }
            }
        })
    }

    @OptIn(UnstableApi::class)
    companion object {
        @Volatile
        private var INSTANCE: AudioGlobalManager? = null

        fun getInstance(context: Context): AudioGlobalManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AudioGlobalManager(context).also { INSTANCE = it }
            }
        }
    }

    // --- 保存环境音 URL ---
    fun saveNoiseUrl(noiseUrl: String) {
        // playTogether reads this for its default noiseUrl, so it must be set before play with
        // noisePlay true for any noise to start.
        this.mNoiseUrl = noiseUrl
    }

    /**
     * 手动停止环境音
     */
    fun stopNoise() {
        noisePlayer?.stop()
    }

    // --- 核心播放逻辑 ---

    /**
     * 播放主音频
     * @param mainUrl 主音频 URL
     * @param noisePlay 是否联动播放预设的环境音 (mNoiseUrl)；为 false 时停止环境音，单独播放
     * @param isSpeed 是否慢速 (0.75 倍速) 播放
     */
    fun play(mainUrl: String, noisePlay: Boolean = false, isSpeed: Boolean = false) {
        // Example: isSpeed true gives 0.75f, which is below 1.0 and so marked slow.
        if (isSpeed){
            play(mainUrl,noisePlay,0.75f)
        }else{
            play(mainUrl,noisePlay,1f)
        }
    }

    fun play(mainUrl: String, noisePlay: Boolean = false, speed: Float) {
        if (noisePlay) {
            playTogether(mainUrl, speed = speed)
        } else {
            stopNoise()
            // Noise is stopped right away because playSingle only touches the speech player.
            playSingle(mainUrl, speed)
        }
    }

    /**
     * The default noiseUrl is read from mNoiseUrl at call time; an empty value means only the
     * speech player is prepared and started.
     */
    private fun playTogether(mainUrl: String, noiseUrl: String = this.mNoiseUrl ?: "", speed: Float = 1.0f) {
        // Before stop() clears the item, an item still playing is reported as ended.
        scope.launch(Dispatchers.Main) {
            notifyPreviousAudioInterrupted()
            player?.stop()
            noisePlayer?.stop()

            // Only speeds below 1.0 count as slow: 0.75f gives mediaId slow, 1.25f gives normal.
            val isSlow = speed < 1.0f
            player?.setPlaybackSpeed(speed)
            player?.setMediaItem(createMediaItem(mainUrl, isSlow))
            player?.volume = 1f
            player?.prepare()

            if (noiseUrl.isNotEmpty()) {
                noisePlayer?.setPlaybackSpeed(1.0f)
                noisePlayer?.setMediaItem(MediaItem.fromUri(noiseUrl))
                // Noise plays at volume 0.3 against the speech player's 1.0, and at normal speed
                // whatever the speech speed is.
                noisePlayer?.volume = 0.3f
                noisePlayer?.repeatMode = Player.REPEAT_MODE_ALL
                noisePlayer?.prepare()
            }

            // Both players start only after a 200 ms wait following prepare, and the noise player
            // only when a URL was given.
            delay(200)
            player?.play()
            if (noiseUrl.isNotEmpty()) noisePlayer?.play()
        }
    }

    private fun playSingle(url: String, speed: Float = 1.0f) {
        scope.launch(Dispatchers.Main) {
            notifyPreviousAudioInterrupted()
            player?.stop()

            val isSlow = speed < 1.0f
            player?.setPlaybackSpeed(speed)
            player?.setMediaItem(createMediaItem(url, isSlow))
            player?.prepare()

            delay(200)
            player?.play()
        }
    }

    /**
     * Stops both players on the main dispatcher after emitting Ended for an item still playing.
     */
    fun stop() {
        scope.launch(Dispatchers.Main) {
            notifyPreviousAudioInterrupted()
            player?.stop()
            noisePlayer?.stop()
        }
    }

    // --- 预加载 (统一版) ---

    /**
     * 预加载音频文件
     * 内部使用 CacheDataSource 写入缓存
     */
    fun preload(urls: List<String?>) {
        // A URL already in preloadJobs is skipped, so repeated calls start at most one download
        // per URL until that job removes itself; null entries are ignored.
        urls.forEach { url ->
            if (url != null && !preloadJobs.containsKey(url)) {
                preloadJobs[url] = scope.launch { runPreload(url) }
            }
        }
    }

    private suspend fun runPreload(url: String) {
        // --- 增加判空逻辑 ---
        if (url.isEmpty()) {
            // An empty URL returns without setting any status or emitting events.
            return
        }
        try {
            preloadStatus[url] = 0
            // Uses the same cache as the players, so the data CacheWriter stores is found under
            // the same key when that URL is played.
            val cacheDataSource = CacheDataSource.Factory()
                .setCache(AudioCacheManager.getCache(appContext))
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(appContext))
                .createDataSource()

            val cacheWriter = CacheWriter(
                cacheDataSource,
                DataSpec(Uri.parse(url)),
                null,
                { requestLength, bytesCached, _ ->
                    val percent = if (requestLength > 0) (bytesCached * 100f / requestLength) else 0f
                    // Example: 500 of 2000 bytes gives 25f, and an unknown length (not above 0)
                    // gives 0f; the callback cannot suspend, so each update is emitted from its
                    // own coroutine.
                    scope.launch {
                        // 发送带百分比的进度事件
                        _preloadEvents.emit(PreloadStatus(url, percent))
                    }
                }
            )
            // cacheWriter.cache() blocks and does not react to coroutine cancellation, so a child
            // watcher, started undispatched so it is already waiting, calls cacheWriter.cancel()
            // when this job is cancelled.
            coroutineScope {
                val cancelWatcher = launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        awaitCancellation()
                    } finally {
                        cacheWriter.cancel()
                    }
                }
                try {
                    cacheWriter.cache()
                } finally {
                    // Cancels the watcher once cache() returns or throws; otherwise coroutineScope
                    // would wait forever for its child.
                    cancelWatcher.cancel()
                }
            }
            preloadStatus[url] = 1
            // 发送 100% 完成的 isCompleted 事件
            _preloadEvents.emit(PreloadStatus(url, 100f, isCompleted = true))
        } catch (e: Exception) {
            // Set before the failed event is emitted, because waitForAllPreload counts a failed
            // event only when the URL is already -1.
            preloadStatus[url] = -1
            // A download cancelled while it runs ends in an IO error and emits a failed event; a
            // CancellationException still marks the URL as -1 but emits none.
            if (e !is CancellationException) {
                _preloadEvents.emit(PreloadStatus(url, 0f, isFailed = true))
            }
        } finally {
            // Removing the job lets preload start this URL again later, whether it finished,
            // failed or was cancelled.
            preloadJobs.remove(url)
        }
    }

    /**
     * Returns true when every distinct non-blank URL is cached or completes, false when any fails
     * or 15 seconds pass; an empty or all-null list returns true. Example: three URLs, one already
     * cached, one completing and one failing reach 2 + 1 >= 3 and return false.
     */
    suspend fun waitForAllPreload(urls: List<String?>): Boolean {
        val validUrls = urls.filterNotNull().filter { it.isNotBlank() }.distinct()
        if (validUrls.isEmpty()) return true

        return withContext(Dispatchers.IO) {
            val completedUrls = Collections.synchronizedSet(mutableSetOf<String>())
            val failedUrls = Collections.synchronizedSet(mutableSetOf<String>())

            // 先检查磁盘缓存：已有缓存或已标记预加载完成的，直接视为 completed
            val urlsToPreload = mutableListOf<String>()
            for (url in validUrls) {
                // A URL counts as done if its first 1024 bytes are cached or an earlier preload
                // set it to 1.
                if (isFullyCached(url) || preloadStatus[url] == 1) {
                    completedUrls.add(url)
                } else {
                    urlsToPreload.add(url)
                }
            }

            // 如果全在缓存里了，直接返回 true
            if (completedUrls.size == validUrls.size) {
                Log.d(TAG, "所有音频已在缓存中，直接跳过等待")
                return@withContext true
            }

            val deferredResult = CompletableDeferred<Boolean>()
            // Resetting to 0 stops a -1 left from an earlier failure, or a replayed failed event,
            // from counting as this round's failure; replayed completion events still count.
            urlsToPreload.forEach { preloadStatus[it] = 0 }

            val collectJob = launch {
                preloadEvents.collect { status ->
                    if (validUrls.contains(status.url)) {
                        if (status.isCompleted) {
                            completedUrls.add(status.url)
                        }
                        if (status.isFailed && preloadStatus[status.url] == -1) {
                            failedUrls.add(status.url)
                        }

                        // complete() has no effect after its first call, so later events change
                        // nothing.
                        if (completedUrls.size + failedUrls.size >= validUrls.size) {
                            deferredResult.complete(failedUrls.isEmpty())
                        }
                    }
                }
            }

            // 发起真正的下载任务
            preload(urlsToPreload)

            try {
                // 超时时间 15 秒
                withTimeout(15000) {
                    deferredResult.await()
                }.also {
                    collectJob.cancel()
                }
            } catch (e: TimeoutCancellationException) {

                val stillNotReady = validUrls.filter {
                    !completedUrls.contains(it) && !failedUrls.contains(it)
                }
                Log.e(TAG, "超时！仍未响应的URL (已检查缓存状态): $stillNotReady")
                collectJob.cancel()
                false
            } catch (e: Throwable) {
                collectJob.cancel()
                throw e
            }
        }
    }

    /**
     * --- 缓存检查 ---
     * 探测该 URL 的缓存文件前 1KB 是否已存在。
     */
    private fun isFullyCached(url: String): Boolean {
        // Only the first 1024 bytes are checked, so a file whose head is cached counts as cached;
        // any exception from the cache counts as not cached.
        return try {
            val cache = AudioCacheManager.getCache(appContext)
            cache.getCachedBytes(url, 0, Long.MAX_VALUE)
            cache.isCached(url, 0, 1024)
        } catch (e: Exception) {
            false
        }
    }


    /**
     * 从缓存中移除特定音频
     * @param urls 要释放的 URL 列表
     */
    fun releaseResources(urls: List<String?>) {
        // Each URL's download is cancelled before its data is removed from the cache under the URL
        // as key; preloadStatus is not cleared here.
        val cache = AudioCacheManager.getCache(appContext)
        urls.filterNotNull().forEach { url ->
            // 1. 停止该 URL 的预加载任务
            preloadJobs[url]?.cancel()
            preloadJobs.remove(url)

            // 2. 从缓存索引中移除资源 (释放磁盘空间)
            cache.removeResource(url)
        }
    }

    // --- 辅助工具 ---

    private fun createMediaItem(url: String, isSlow: Boolean): MediaItem {
        // The mediaId carries the slow flag, so listener events can report it without other state.
        return MediaItem.Builder()
            .setUri(url)
            .setMediaId(if (isSlow) MODE_SLOW else MODE_NORMAL)
            .build()
    }

    /**
     * player.stop() moves the player to IDLE, which the listener ignores, so this supplies the
     * Ended event for an item cut off mid-play; it does nothing when the player is paused or
     * empty.
     */
    private suspend fun notifyPreviousAudioInterrupted() {
        val lastItem = player?.currentMediaItem
        if (player?.isPlaying == true && lastItem != null) {
            val uri = lastItem.localConfiguration?.uri?.toString()
            val isSlow = lastItem.mediaId == MODE_SLOW
            Log.d(TAG, "手动中断旧音频事件发送: $uri")
            _playbackEvents.emit(PlaybackEvent.Ended(uri, isSlow))
        }
    }

    /**
     * Cancelling the scope also cancels running preloads, and coroutines launched on it afterwards
     * do not run.
     */
    fun releaseAll() {
        player?.release()
        noisePlayer?.release()
        player = null
        noisePlayer = null
        scope.cancel()
    }
}
