/*
 * Plays hearing-test audio from URLs through up to two Android MediaPlayer instances, one for the
 * test sound and one for a masking sound. prepare stops playback, resets the repeat counters,
 * picks a channel from the ear side and branches by test type. Each branch loads asynchronously
 * through setupMediaPlayer, whose listeners set the prepared flags and notify the AudioListener.
 * Callers should wait for onPrepared, because play starts only players whose flags are set. The
 * main player's completion listener replays the audio until the repeat target is reached,
 * restarting the masker with it in masking tests, and then reports completion.
 */
package com.syvonor.hearing.util.ear_test.url_audio_play

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart2UrlActivity.Companion.audioTAG
import java.io.IOException

//接收网络地址进行播放
class UrlAudioPlayer: AudioUrlInterface() {
    // 主播放器（测试音频）
    private var mediaPlayer: MediaPlayer? = null
    // 掩蔽播放器
    private var maskMediaPlayer: MediaPlayer? = null
    /**
     * URL last handed to the main player; a new request with the same URL is played rather than
     * reloaded if the player is prepared.
     */
    private var currentUrl: String? = null
    /**
     * Masking-source counterpart, compared only in masking tests; null when no masker was
     * requested.
     */
    private var currentMaskUrl: String? = null
    /**
     * Receives onPrepared, onCompletion and onError; release clears it, so events after release go
     * nowhere.
     */
    private var audioListener: AudioListener? = null
    // 是否已准备好（主音频）
    internal var isPrepared = false
    // 是否已准备好（掩蔽音频）
    internal var isMaskPrepared = false
    private var isPlaying = false
    /**
     * Channel code read by applyChannelSettings: 0 is left only, 1 is right only, anything else is
     * both; prepare overwrites it with 0 or 1.
     */
    private var currentChannel = 2 // 默认两耳播放
    private var testType = TestType.NORMAL
    private var currentTestType= TestType.NORMAL

    // 目标重复播放次数
    private var targetRepeatCount = 3
    // 当前已播放次数
    private var currentRepeatCount = 0

    /**
     * 准备音频播放
     * 根据不同的测试类型，准备相应的音频资源
     *
     * @param url 测试音频的URL
     * @param maskUrl 掩蔽音频的URL（仅在掩蔽测试类型中使用）
     * @param earSide 播放的耳朵（左耳或右耳）
     * @param testType 测试类型，默认为 TestType.NORMAL
     * @param repeatCount 音频重复播放的次数，默认为 1
     */
    // 支持测试音频重复播放次数的参数（repeatCount）
    fun prepare(
        url: String,
        maskUrl: String? = null,
        earSide: HearTestPlayInterface.EarSide = HearTestPlayInterface.EarSide.LEFT,
        testType: TestType = TestType.NORMAL,
        repeatCount: Int = 1
    ) {
        // Counters are set per request and compared by the completion listener; for example,
        // repeatCount 3 plays the main audio three times before onCompletion.
        targetRepeatCount = repeatCount
        currentRepeatCount = 0

        // 停止当前播放
        stopImmediately()

        // Recorded before the branch because the listeners registered later read testType to
        // decide on masker restarts and on who reports readiness.
        this.testType = testType
        this.currentTestType= testType
        // 设置播放的耳朵通道
        this.currentChannel = when (earSide) {
            // Only LEFT and RIGHT exist, so prepare never leaves the both-ears default of 2; only
            // setChannel can set it.
            HearTestPlayInterface.EarSide.LEFT -> 0
            HearTestPlayInterface.EarSide.RIGHT -> 1
        }

        // 根据测试类型准备音频
        when (testType) {
            // Each branch returns at once; readiness arrives later through the listener, not
            // through this call.
            TestType.NORMAL -> prepareNormalTest(url)
            TestType.CONVERT -> prepareConvertTest(url, earSide)
            TestType.MASKING -> prepareMaskingTest(url, maskUrl, earSide)
        }
    }

    /**
     * 准备正常测试音频
     *
     * @param url 测试音频的URL
     */
    private fun prepareNormalTest(url: String) {
        // 如果已经准备好且URL相同，直接播放
        if (currentUrl == url && isPrepared) {
            // Reuse path: no reload, and play starts the player if it is idle. stopImmediately
            // clears isPrepared whenever it stopped a running player, so this path is reached only
            // when the player was not playing.
            play()
            return
        }

        // 重置主播放器
        resetMainPlayer()

        // Created lazily and kept across requests; resetMainPlayer has returned it to idle so a
        // new data source can be set.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        currentUrl = url
        isPrepared = false

        // The callback only sets the flag; setupMediaPlayer's prepared listener notifies the
        // listener because the type is not MASKING.
        setupMediaPlayer(mediaPlayer, url, true) {
            isPrepared = true
        }
    }

    /**
     * 准备音频播放的方法，主要用于转换测试类型
     *
     * @param url 音频资源的URL地址
     * @param earSide 播放音频的耳侧，可以是左耳(LEFT)或右耳(RIGHT)
     */
    private fun prepareConvertTest(url: String, earSide: HearTestPlayInterface.EarSide) {
        // 如果已经准备好且URL相同，直接播放
        if (currentUrl == url && isPrepared) {
            play()
            return
        }

        // 重置主播放器
        resetMainPlayer()

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        currentUrl = url
        isPrepared = false
        // Repeats the mapping already made in prepare, so the channel ends up the same.
        currentChannel = if (earSide == HearTestPlayInterface.EarSide.LEFT) 0 else 1

        setupMediaPlayer(mediaPlayer, url, true) {
            isPrepared = true
        }
    }

    /**
     * 准备音频播放，并根据需要准备掩蔽音频
     *
     * @param testUrl 测试音频的URL
     * @param maskUrl 掩蔽音频的URL，如果为null则不准备掩蔽音频
     * @param earSide 播放的耳朵，枚举类型，可以是左耳或右耳
     */
    private fun prepareMaskingTest(testUrl: String, maskUrl: String?, earSide: HearTestPlayInterface.EarSide) {
        // 如果已经全部准备好且URL相同，直接播放
        if (currentUrl == testUrl && currentMaskUrl == maskUrl && isPrepared && isMaskPrepared) {
            // All four conditions must hold; a different URL on either player, or an unfinished
            // load on either, reloads both.
            play()
            return
        }

        // 重置两个播放器
        resetMainPlayer()
        // Both players are reset even if only one URL changed, so both load again from the start.
        resetMaskPlayer()

        // 初始化主播放器
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        currentUrl = testUrl
        currentMaskUrl = maskUrl
        isPrepared = false
        isMaskPrepared = false
        currentChannel = if (earSide == HearTestPlayInterface.EarSide.LEFT) 0 else 1

        // 准备主音频
        setupMediaPlayer(mediaPlayer, testUrl, true) {
            val s = "/" + testUrl.split(*charArrayOf()).takeLast(3).joinToString("/")
            Log.d(audioTAG, "$s")
            isPrepared = true
            // Whichever prepared callback runs second triggers the listener through
            // checkBothPrepared; the first one finds the other flag still false.
            checkBothPrepared()
        }

        // 准备掩蔽音频
        if (maskUrl != null) {
            if (maskMediaPlayer == null) {
                maskMediaPlayer = MediaPlayer()
            }

            setupMediaPlayer(maskMediaPlayer, maskUrl, false) {
                val s = "/" + maskUrl.split(*charArrayOf()).takeLast(3).joinToString("/")
                Log.d(audioTAG, "maskMediaPlayer加载完毕 url:${s}")
                isMaskPrepared = true
                checkBothPrepared()
            }
        } else {
            // 如果不需要掩蔽音频，认为它已经准备好了
            isMaskPrepared = true
            // With no masker the flag is set synchronously, so readiness then depends only on the
            // main player's callback.
            checkBothPrepared()
        }
    }

    /**
     * Registers the completion, prepared and error listeners before setDataSource and
     * prepareAsync, so they are in place before the asynchronous load can report. The attributes
     * mark the stream as media music.
     */
    private fun setupMediaPlayer(
        player: MediaPlayer?, url: String, isMainPlayer: Boolean,
        onPrepared: () -> Unit
    ) {
        player?.apply {
            setAudioAttributes(AudioAttributes.Builder().apply {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            }.build())

            setOnCompletionListener {
                val player = if (isMainPlayer) "" else ""
                Log.d(audioTAG, "${player}音频播放完成")
                // Only the main player drives the repeat count; the masker's completion is logged
                // and otherwise ignored.
                if (isMainPlayer) {
                    // 不循环播放，每播完一遍都回到这里计数
                    this.isLooping = false

                    // 增加已播放次数
                    currentRepeatCount++

                    Log.d(audioTAG, "主音频播放完成第 $currentRepeatCount")

                    // 检查是否达到目标播放次数
                    if (currentRepeatCount < targetRepeatCount) {
                        // 未达到目标次数，继续播放
                        it.seekTo(0)
                        // With a target of 3, completions 1 and 2 rewind and restart, and
                        // completion 3 takes the else branch and reports.
                        it.start()

                        // 如果是掩蔽测试，也要重新开始掩蔽音频
                        if (testType == TestType.MASKING) {
                            // The masker is rewound in step so each repetition starts both sounds
                            // together.
                            maskMediaPlayer?.seekTo(0)
                            maskMediaPlayer?.start()
                        }
                    } else {
                        Log.d(audioTAG, "已达到目标播放次数 $targetRepeatCount")
                        // 通知播放完成
                        if (testType == TestType.MASKING) {
                            // The masker is paused rather than stopped, so it stays prepared and
                            // restart or play can start it again.
                            maskMediaPlayer?.pause()

                        }
                        // Fires once per full set of repetitions, not after each one.
                        audioListener?.onCompletion()
                    }
                }
            }
            setOnPreparedListener {
                val player = if (isMainPlayer) "" else ""
                Log.d(audioTAG, "$player\u97f3\u9891\u52a0\u8f7d\u5b8c\u6210")
                onPrepared()

                // 主播放器准备好后通知外部（掩蔽测试由 checkBothPrepared 在两者都准备好后通知）
                if (isMainPlayer && testType != TestType.MASKING) {
                    // Non-masking tests report readiness here; masking tests leave it to
                    // checkBothPrepared, so the listener hears it once, after both players are
                    // ready.
                    audioListener?.onPrepared()
                }
            }
            setOnErrorListener { _, what, extra ->
                val player = if (isMainPlayer) "" else ""
                val errorMsg = "${player}MediaPlayer error: what=$what, extra=$extra"
                Log.e(audioTAG, errorMsg)
                audioListener?.onError(errorMsg)
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener for it.
                true
            }

            try {
                setDataSource(url)
                // prepareAsync returns immediately, and the prepared listener fires later on
                // success. Only IOException is caught; other exceptions from setDataSource reach
                // the caller of prepare.
                prepareAsync()
            } catch (e: IOException) {
                val player = if (isMainPlayer) "" else ""
                val errorMsg = "${player}setDataSource error: ${e.message}"
                Log.e(audioTAG, errorMsg)
                // A failed source leaves the prepared flag false, so a later play for this player
                // does not start it.
                audioListener?.onError(errorMsg)
            }
        }
    }

    /**
     * 检查是否同时准备好了主音频和掩蔽音频
     *
     * 本函数用于在掩蔽测试类型下，确保主音频和掩蔽音频都已准备好，
     * 然后才变更为准备状态，并通知监听器。这样可以避免在异步加载过程中
     * 出现两个音频准备状态不一致的问题。
     */
    internal fun checkBothPrepared() {
        // 当测试类型为掩蔽测试，且主音频和掩蔽音频都已准备好时
        if (testType == TestType.MASKING && isPrepared && isMaskPrepared) {
            // 通知监听器音频已准备好
            audioListener?.onPrepared()
        }
    }

    /**
     * 准备播放音频
     *
     * @param url 音频资源的URL地址
     */
    override fun prepare(url: String) {
        // Single-argument form: left ear, normal test, one play-through.
        prepare(url, null, HearTestPlayInterface.EarSide.LEFT, TestType.NORMAL, 1)
    }

    /**
     * 开始播放音频
     * 根据当前测试类型播放单一音频或掩蔽音频
     */
    override fun play() {
        // 如果已经达到目标播放次数且状态为完成，重置计数以允许重新播放
        if (currentRepeatCount >= targetRepeatCount) {
            // After a full set of repetitions, play starts a fresh count; a partial count is kept,
            // so pausing and playing again continues toward the same target.
            currentRepeatCount = 0
        }

        when (testType) {
            TestType.NORMAL, TestType.CONVERT -> playSingle()
            TestType.MASKING -> playMasking()
        }
    }

    /**
     * 播放单一媒体文件
     * 当音频已准备好且未在播放时，开始播放音频
     */
    private fun playSingle() {
        // If the main player was never created, the fallback re-prepares currentUrl through the
        // single-argument prepare, which switches to a normal left-ear test with one repetition.
        mediaPlayer?.let {
            // Starts only when prepared and idle; calling play while it is already playing does
            // nothing.
            if (isPrepared && !it.isPlaying) {
                applyChannelSettings(it, currentChannel)
                it.start()
                val s = "${if (testType == TestType.CONVERT) "" else ""}"
                Log.d(audioTAG, "$s")
            } else if (!isPrepared) {
                Log.d(audioTAG, "音频尚未准备好，请等待预加载完成")
            }
        } ?: run {
            // 如果 mediaPlayer 还未初始化，则用当前的 url 重新准备
            currentUrl?.let { prepare(it) }
        }
    }

    /**
     * 播放包含掩蔽音频的混音
     * 确保主音频和掩蔽音频都已准备好，再同时开始播放
     */
    private fun playMasking() {
        // Each player starts on its own flag, so one may begin while the other is still loading.
        mediaPlayer?.let {
            if (isPrepared && !it.isPlaying) {
                applyChannelSettings(it, currentChannel)
                it.start()
                Log.d(audioTAG, "开始播放测试音频")
            }
        }

        maskMediaPlayer?.let {
            if (isMaskPrepared && !it.isPlaying) {
                val maskChannel =
                    when (currentChannel) {
                        // The masker goes to the ear opposite the test tone: 0 gives 1, 1 gives 0,
                        // and anything else plays in both ears.
                        0 -> 1
                        1 -> 0
                        else -> 2
                    }
                applyChannelSettings(it, maskChannel)
                it.start()
                Log.d(audioTAG, "开始播放掩蔽音频")
            }
        }

        // 检查并日志记录音频准备状态
        if (!isPrepared || !isMaskPrepared) {
            Log.d(audioTAG, "")
        }
    }

    /**
     * 应用通道设置
     *
     * 根据提供的通道号，调整MediaPlayer实例的左右声道音量，以实现不同的通道模式
     *
     * @param player MediaPlayer实例，这是需要应用通道设置的目标播放器 如果为null，则不执行任何操作
     * @param channel 通道号，决定音频播放的声道模式（0: 左声道，1: 右声道，2: 对称立体声）
     */
    private fun applyChannelSettings(player: MediaPlayer?, channel: Int) {
        // 如果传入的player为null，则直接返回，不做任何处理
        player ?: return

        // 根据channel的值设置左右声道的音量
        when (channel) {
            // setVolume takes separate left and right gains from 0.0 to 1.0; a zero gain silences
            // that side.
            0 -> player.setVolume(1.0f, 0.0f) // 左声道模式：左声道音量1，右声道音量0
            1 -> player.setVolume(0.0f, 1.0f) // 右声道模式：左声道音量0，右声道音量1
            else -> player.setVolume(1.0f, 1.0f) // 对称立体声模式：左右声道音量均为1
        }
    }

    /**
     * 暂停播放
     * 暂停主音频和掩蔽音频的播放
     */
    override fun pause() {
        // Pausing keeps the position and the prepared flags, so play resumes from the same point.
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()

            }
        }
        maskMediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()

            }
        }
    }

    /**
     * 重新启动媒体播放器和掩蔽媒体播放器
     * 将两个播放器重置到开始位置并重新播放
     */
    override fun restart() {
        mediaPlayer?.apply {
            // Seeks even while playing, so a running player jumps back to the start; an idle
            // prepared player is also started with its channel applied again.
            seekTo(0)
            if (isPrepared && !isPlaying) {
                applyChannelSettings(this, currentChannel)

                start()
            }
        }
        maskMediaPlayer?.apply {
            seekTo(0)
            if (isMaskPrepared && !isPlaying) {
                // Same opposite-ear mapping as in playMasking and setChannel.
                val channel= when (currentChannel) {
                    0 -> 1  // 主音频左声道 → 掩蔽右声道
                    1 -> 0  // 主音频右声道 → 掩蔽左声道
                    else -> 2
                }
                applyChannelSettings(this, channel)
                start()
            }
        }
    }


    /**
     * 立即停止播放
     * 停止所有媒体播放器并重置准备状态
     */
    fun stopImmediately() {
        // A stopped MediaPlayer must be prepared again before it can start, so the flag is cleared
        // only for a player that was actually running; a paused or idle player keeps its prepared
        // state.
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                isPrepared = false
            }
        }
        maskMediaPlayer?.apply {
            if (isPlaying) {
                stop()
                isMaskPrepared = false
            }
        }
        // This refers to the class field, not the player's property.
        if (isPlaying) {
            isPlaying = false
        }
    }

    /**
     * 停止播放
     * 停止主音频和掩蔽音频的播放，并重置它们的准备状态
     */
    override fun stop() {
        // Same as stopImmediately, except the class isPlaying field is left untouched.
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                isPrepared = false
            }
        }
        maskMediaPlayer?.apply {
            if (isPlaying) {
                stop()
                isMaskPrepared = false
            }
        }
    }

    /**
     * 释放播放器资源
     *
     * 本函数负责释放和清理播放器相关的资源，包括主播放器和掩蔽播放器，
     * 以及相关的状态和监听器，确保资源被正确释放，避免资源泄漏
     */
    override fun release() {
        // 释放主播放器资源，置空，并重置状态
        mediaPlayer?.release()
        // Released players cannot be reused; the nulls that follow make the next prepare create
        // fresh ones.
        maskMediaPlayer?.release()
        mediaPlayer = null
        maskMediaPlayer = null
        currentUrl = null
        currentMaskUrl = null
        isPrepared = false
        isMaskPrepared = false
        // The listener is dropped too, so events are reported again only after a new setListener
        // call.
        audioListener = null
    }

    /**
     * 设置声道
     *
     * @param channel 要设置的声道（0 为左声道，1 为右声道，2 为双声道）
     */
    override fun setChannel(channel: Int) {
        // Takes effect on the live main player at once and is also used by later play and restart
        // calls; the next prepare overwrites it.
        currentChannel = channel
        applyChannelSettings(mediaPlayer, channel)

        // 如果是掩蔽测试，同时应用到掩蔽播放器
        if (testType == TestType.MASKING) {
            // In masking tests the masker moves to the other side in step.
            val maskChannel =
                when (currentChannel) {
                    0 -> 1
                    1 -> 0
                    else -> 2
                }
            applyChannelSettings(maskMediaPlayer, maskChannel)
        }
    }

    /**
     * 设置音频播放监听器
     *
     * @param listener 用于监听音频播放事件的接口实例
     */
    override fun setListener(listener: AudioListener) {
        //监听加载好了通知
        audioListener = listener
    }

    /**
     * 重置主媒体播放器并设置准备状态为未准备
     */
    private fun resetMainPlayer() {
        // reset returns the player to idle so a new data source can be set; the flag follows.
        mediaPlayer?.reset()
        isPrepared = false
    }

    /**
     * 重置遮罩媒体播放器并设置其准备状态为未准备
     */
    private fun resetMaskPlayer() {
        maskMediaPlayer?.reset()
        isMaskPrepared = false
    }
    /**
     * Reports the type set by the last prepare call.
     */
    fun getCurrentTestType(): TestType {
        return testType
    }

    fun isPlaying(): Boolean {
        // Asks the players themselves rather than the private field, so it is true while either
        // the test sound or the masker is running.
        return mediaPlayer?.isPlaying == true ||
                maskMediaPlayer?.isPlaying == true
    }

    /**
     * 音频测试类型枚举类，用于区分普通测试、转换测试和掩蔽测试
     */
    enum class TestType {
        /**
         * NORMAL and CONVERT both play through playSingle; only MASKING uses the second player.
         */
        NORMAL,   // 普通测试类型
        CONVERT,  // 转换测试类型
        MASKING   // 掩蔽测试类型
    }

}
