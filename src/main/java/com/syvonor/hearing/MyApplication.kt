/*
 * Sets up the application at process start. onCreate stores the instance and the application
 * context in the companion, where the static getters read them, then starts local storage and
 * toasts. The audio player is created on first use.
 */
package com.syvonor.hearing

import android.app.Application
import android.content.Context
import com.hjq.toast.Toaster
import com.syvonor.hearing.util.record_voice.AdvancedAudioPlayer
import com.syvonor.hearing.util.xunfei_speech.ContextAwareTranscriptionManager
import com.syvonor.hearing.util.xunfei_speech.MSCRealTimeTranscription
import com.tencent.mmkv.MMKV

/**
 * 应用入口：初始化本地存储，保存全局 Context。
 * SDKs that need the user's consent are started later by SDKLaterInit.initPrivacySDKs().
 */
class MyApplication : Application() {

    companion object {
        /**
         * This is lateinit, so reading it before onCreate throws instead of returning null.
         */
        private lateinit var context: Context

        lateinit var instance: MyApplication
            private set

        val appContext: Context
            /**
             * The renamed getter avoids a JVM signature clash with getAppContext below.
             */
            @JvmName("appContextValue") get() = context

        fun getAppContext(): Context = context
    }

    /** 实时转写（听力助手创建） */
    lateinit var speechManager: MSCRealTimeTranscription

    /** 带上下文的转写管理（听力助手创建） */
    lateinit var contextManager: ContextAwareTranscriptionManager

    private val player: AdvancedAudioPlayer by lazy { AdvancedAudioPlayer() }

    /** 全局音频播放器 */
    val audioPlayer: AdvancedAudioPlayer
        @JvmName("audioPlayerValue") get() = player

    fun getAudioPlayer(): AdvancedAudioPlayer = player

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        MMKV.initialize(this)
        Toaster.init(this)
    }
}
