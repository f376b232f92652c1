/*
 * Wraps the speech SDK's SpeechRecognizer as a process-wide singleton that streams dynamically
 * corrected transcripts to one TranscriptionListener. Construction registers the app id, then 500
 * ms later on the main thread creates the recognizer. The recognizer's init callback applies the
 * recognition parameters and sets isInitialized. Each startListening builds a fresh
 * RecognizerListener tagged with a new session number, whose callbacks run the raw JSON through
 * DynamicResultParser and forward changed display text, volume, speech and error events.
 * listeningFlag turns true only when a session-begin event arrives for the still-current session,
 * and stopListening and errors advance sessionId so late events from an older session cannot mark
 * it as listening.
 */
package com.syvonor.hearing.util.xunfei_speech

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvent
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class MSCRealTimeTranscription(private val context: Context) {
    companion object {
        const val TESTTAG = "VoiceRepeatLog"

        @Volatile
        private var instance: MSCRealTimeTranscription? = null
        private const val APP_ID = "YOUR_APP_ID"

        /**
         * Uses double-checked locking on the companion object and keeps only the application
         * context, so the singleton does not hold on to an Activity.
         */
        fun getInstance(context: Context): MSCRealTimeTranscription {
            return instance ?: synchronized(this) {
                instance ?: MSCRealTimeTranscription(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private val TAG = "MSCRealTimeTranscription"

    // 核心识别器（复用实例）
    private var speechRecognizer: SpeechRecognizer? = null
    private val dynamicParser = DynamicResultParser()


    // 状态管理
    var isInitialized = false
        private set
    private val listeningFlag = AtomicBoolean(false)
    val isListening get() = listeningFlag.get()
    /**
     * Incremented once per created RecognizerListener and on each stopListening; a listener only
     * sets listeningFlag while this still equals its own number.
     */
    private val sessionId = AtomicInteger(0)

    private val mainHandler = Handler(Looper.getMainLooper())

    // 当前监听器
    private var currentListener: TranscriptionListener? = null

    // 控制标志
    private var isAutoStart = false

    init {
        initializeSDK(context)
    }

    // 初始化科大讯飞SDK（只需调用一次）
    private fun initializeSDK(context: Context) {
        try {
            SpeechUtility.createUtility(context, "appid=$APP_ID")
            // Because the recognizer is built only after this delay, isInitialized stays false for
            // at least 500 ms after construction, and an earlier startListening returns false.
            mainHandler.postDelayed({
                initializeRecognizer(context)
            }, 500)


        } catch (e: Exception) {
            e.printStackTrace()
            notifyError("讯飞SDK初始化异常: ${e.message}")
        }
    }

    // 预初始化识别器
    private fun initializeRecognizer(context: Context) {
        // On success the parameters are applied before isInitialized is set, so any start that
        // passes the readiness check sees them already in place.
        speechRecognizer = SpeechRecognizer.createRecognizer(context) { code ->
            if (code != ErrorCode.SUCCESS) {
                notifyError("识别器初始化失败，错误码: $code")
                isInitialized = false
            } else {
                setupRecognitionParams()
                isInitialized = true

                // 如果自动开始标志为true，开始识别
                if (isAutoStart) {
                    mainHandler.post {
                        startListening()
                    }
                }
            }
        }

        if (speechRecognizer == null) {
            notifyError("无法创建语音识别器")
            isInitialized = false
        }
    }

    // 设置识别参数
    private fun setupRecognitionParams() {
        speechRecognizer?.apply {

            // 清空已有的params参数
            setParameter("params", null)
            // 结果类型与引擎
            setParameter("result_type", "json")
            setParameter("engine_type", "cloud")
            // 实时返回结果
            setParameter("dwa", "wpgs")
            // 语言
            setParameter("language", "zh_cn")
            setParameter("accent", "mandarin")
            // 设置vad关断
            setParameter("vad_enable", "0")
            // 设置最长静音时间，即声音大小低于该值的时间超过该时间，将终止音频的传输
            setParameter("vad_bos", "100000")
            setParameter("vad_eos", "100000")
            setParameter("asr_ptt", "1")
        }
    }

    /**
     * 设置前文本的前置文本，最多取末尾100个字符
     */
    fun setReStartPreviousText(previousText:String? = null){
        // Only sets parameters on an existing recognizer, so it does nothing before
        // initialization; for example, a 150-character text keeps its last 100 characters, while
        // null or "" sets prev_text to an empty string.
        speechRecognizer?.apply {
            setParameter("text_encoding", "utf-8")
            if(previousText.isNullOrEmpty()){
                setParameter("prev_text", "")
            }else{
                setParameter("prev_text", previousText.takeLast(100))

            }

        }
    }

    private fun getResourcePath(context: Context): String {
        // 使用fo协议
        val externalStoragePath = "/sdcard/msc/iflytek"
        return "fo|" + externalStoragePath
    }

    /**
     * 开始语音识别
     * listener 传入监听器时必须确保监听器不为空
     * 如果仅仅启动识别而不补充监听器，传入为空
     */
    fun startListening(listener: TranscriptionListener? = null): Boolean {

        // Readiness is checked first, then the listener is adopted, so a call while already
        // listening still swaps in the new listener before returning true; if no listener was ever
        // supplied it returns false without starting.
        if (!isInitialized) {
            notifyError("语音识别器未初始化完成")
            return false
        }

        if (listener != null) {
            currentListener = listener
        }

        if (isListening) {
            return true
        }

        currentListener ?: return false

        // A null recognizer yields a null result, which fails the comparison and is reported as a
        // start failure.
        val result = speechRecognizer?.startListening(createRecognizerListener())
        val success = result == ErrorCode.SUCCESS

        if (success) {
            Log.d(TAG, "开始动态修正监听")
        } else {
            notifyError("启动监听失败")
        }

        return success
    }

    /**
     * 创建识别监听器
     */
    private fun createRecognizerListener(): RecognizerListener {
        // The number is captured per listener object, so callbacks from an older session can be
        // told apart from the current one.
        val session = sessionId.incrementAndGet()
        return object : RecognizerListener {
            // Holds the last text forwarded in this session and is used to drop results whose
            // display text did not change.
            private var currentDisplayText = ""

            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
                Log.d(TAG, "createRecognizerListener volume = $volume")
                currentListener?.onVolumeChanged(volume)

            }

            override fun onBeginOfSpeech() {
                Log.d(TAG, "开始检测到语音")

                // Parser history is cleared at every detected speech start, so correction begins
                // from an empty parser state for each utterance.
                dynamicParser.clearHistory()
                currentDisplayText = ""

                mainHandler.post {
                    currentListener?.onSpeechBegin()
                }
            }

            override fun onEndOfSpeech() {
                Log.d(TAG, "语音输入结束")

                mainHandler.post {
                    currentListener?.onSpeechEnd()
                }
            }

            override fun onResult(result: RecognizerResult?, isLast: Boolean) {
                result ?: return

                val resultStr = result.resultString
                Log.d(TAG, "原始结果: $resultStr")

                // 解析当前结果
                val parsedResult = dynamicParser.parseDynamicResult(resultStr)
                Log.d(TESTTAG, "parseDynamicResult 动态修正整理: $parsedResult")

                if (parsedResult.error != null) {
                    Log.e(TAG, "解析错误: ${parsedResult.error}")
                } else {
                    // 处理动态修正
                    val processedResult = dynamicParser.processDynamicCorrection(parsedResult)

                    // 只有当显示文本发生变化时才更新UI
                    if (processedResult.displayText != currentDisplayText ) {
                        currentDisplayText = processedResult.displayText

                        Log.d(TESTTAG, "processDynamicCorrection 动态修正结果: \n" +
                                    "提交给外壳的内容='$currentDisplayText'"
                        )
                        currentListener?.onTranscriptionResult(processedResult)

                    }
                }

                // After the final chunk, the state resets so the next utterance starts from empty
                // text.
                if (isLast) {
                    dynamicParser.clearHistory()
                    currentDisplayText = ""
                }
            }

            override fun onError(error: SpeechError?) {
                listeningFlag.set(false)
                // Advances sessionId only when no newer session has started, so a pending
                // session-begin runnable for this session finds a mismatch and leaves the flag
                // false.
                sessionId.compareAndSet(session, session + 1)
                dynamicParser.clearHistory()
                currentDisplayText = ""

                val errorMsg = parseMSCError(error)
                Log.e(TAG, "识别错误: $errorMsg")

                mainHandler.post {
                    currentListener?.onTranscriptionError(errorMsg)

                }
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, bundle: Bundle?) {
                Log.d(TAG, "事件: type=$eventType, arg1=$arg1, arg2=$arg2")

                when (eventType) {
                    SpeechEvent.EVENT_SESSION_BEGIN -> {
                        mainHandler.post {
                            currentListener?.onTranscriptionStart()
                            // Example: starting makes session 1, then stopListening raises
                            // sessionId to 2 before this runnable runs, so 2 ≠ 1 and the flag
                            // stays false.
                            if (sessionId.get() == session) listeningFlag.set(true)


                        }
                    }

                    SpeechEvent.EVENT_SESSION_END -> {
                        // Unlike session begin, this clears the flag without checking the session
                        // number.
                        dynamicParser.clearHistory()
                        listeningFlag.set(false)
                    }


                }
            }
        }
    }

    /**
     * 重启监听
     */
    private fun restartListening() {
        // Cancels any running session and starts again 100 ms later with the current listener, but
        // only when ready and not listening.
        if (isInitialized && !listeningFlag.get()) {
            speechRecognizer?.cancel()

            mainHandler.postDelayed({
                startListening()
            }, 100)
        }
    }

    /**
     * 解析JSON结果
     */
    private fun parseRecognitionResult(resultString: String): String {
        return try {
            val jsonObj = JSONObject(resultString)
            // Concatenates every "w" of every "cw" entry of every "ws" entry, and only when "sn"
            // is present; e.g. {"sn":1,"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} gives "ab",
            // and malformed JSON gives "".
            buildString {
                if (jsonObj.has("sn")) {
                    val wsArray = jsonObj.optJSONArray("ws")
                    wsArray?.let { array ->
                        for (i in 0 until array.length()) {
                            val wordArray = array.getJSONObject(i).optJSONArray("cw")
                            wordArray?.let { words ->
                                for (j in 0 until words.length()) {
                                    append(words.getJSONObject(j).optString("w", ""))
                                }
                            }
                        }
                    }
                }
            }.trim()
        } catch (e: Exception) {
            "" // 解析失败返回空字符串
        }
    }

    /**
     * 解析MSC错误
     */
    private fun parseMSCError(error: SpeechError?): String {
        // Codes not listed here, including a null error, fall back to the SDK description plus
        // code, which for null prints both as null.
        return when (error?.errorCode) {
            20002 -> "网络请求超时"
            20001 -> "网络连接异常"
            20004 -> "音频数据异常"
            20008 -> "音频数据过长"
            20007 -> "服务异常"
            10118 -> "识别失败：请检查网络连接和APP_ID"
            else -> "识别错误: ${error?.errorDescription} (${error?.errorCode})"
        }
    }

    /**
     * 停止监听
     */
    fun stopListening() {
        Log.d(TAG, "stopListening")
        speechRecognizer?.stopListening()
        // Bumping sessionId here keeps a still-pending session-begin runnable from setting
        // listeningFlag again after the stop.
        sessionId.incrementAndGet()
        listeningFlag.set(false)
    }

    /**
     * 释放资源
     */
    fun release() {
        // The singleton is cleared, so the next getInstance builds a fresh, initialized object.
        synchronized(MSCRealTimeTranscription) {
            if (instance === this) instance = null
        }
        // Stops before destroying so the session and flag are reset first; afterwards this object
        // refuses starts because isInitialized is false.
        stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null
        currentListener = null
        isInitialized = false
        isAutoStart = false
    }

    private fun notifyError(message: String) {
        Log.d(TAG, message)
        // The listener is read when the posted block runs, so before any listener is set the
        // message only reaches the log.
        mainHandler.post {
            currentListener?.onTranscriptionError(message)
        }
    }

    /**
     * onVolumeChanged and onTranscriptionResult are invoked on the SDK callback thread, while the
     * other methods are posted to the main looper.
     */
    interface TranscriptionListener {


        // 音量变化监听
        fun onVolumeChanged(volume: Int)

        // 开始识别
        fun onTranscriptionStart()

        // 识别结果返回
        fun onTranscriptionResult(
            result: ProcessedResult
        )

        // 识别出错
        fun onTranscriptionError(errorMsg: String)

        // 开始语音时触发
        fun onSpeechBegin()

        // 结束数据传输时触发
        fun onSpeechEnd()
    }
}
