/*
 * Runs a full-screen recording panel that shows a live transcript. A press on the talk button
 * checks the microphone permission, starts the recorder and, once it has started, adds an empty
 * entry at the top of the list, a one-second timer, a volume-driven waveform and a long
 * transcription session. That session keeps overwriting the top entry with the full text so far.
 * stopEvent undoes each of these steps and then runs an optional callback, and every close path
 * goes through tryClose so that an active recording stops first. A separate text panel with
 * keyboard tracking lets typed entries join the same list.
 */
package com.syvonor.hearing.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.adapter.DialogVoiceToTextAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.RecordContentBean
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.VolumeListener
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.util.permission.PermissionInterceptor
import com.syvonor.hearing.util.record_voice.AudioRecorder
import com.syvonor.hearing.util.record_voice.DefaultPermissionHandler
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.util.xunfei_speech.ContextAwareTranscriptionManager
import com.syvonor.hearing.viewmodel.VoiceToTextViewModel
import com.tencent.mmkv.MMKV
import java.time.Instant
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogVoiceToTextBinding

/**
 * A full-screen view used as a dialog for recording and live transcription. changeState is true
 * from the moment a recording is requested until stopEvent runs or the recorder fails to start.
 * isTranscribing mirrors the transcription session.
 */
@SuppressLint("NewApi")
class DialogVoiceToText @JvmOverloads constructor(
    private val mActivity: BaseActivity,
    private val model: VoiceToTextViewModel,
    val mInterface:DialogVoiceToTextInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mActivity, attrs, defStyleAttr, defStyleRes), VolumeListener,
    CoroutineScope by MainScope() {
    /**
     * Inflated in init before initView runs, because every handler below reads it.
     */
    lateinit var binding: DialogVoiceToTextBinding
    val TAG="DialogVoiceToText"
    /**
     * Assigned at the start of initView from the application instance; selectTime calls it later
     * in initView, so that assignment must come first.
     */
    private lateinit var contextManager: ContextAwareTranscriptionManager

    //当前选中的时长档位
    private var currentTimeSelect: Int = 1

    //计时开始
    var countTime: Int = 0
    /**
     * Backing list shared with mAdapter. New entries are inserted at index 0, so index 0 is the
     * newest entry, and transcription results write there.
     */
    val datas = mutableListOf<RecordContentBean>()
    private lateinit var mAdapter: DialogVoiceToTextAdapter
    /**
     * Read by the talk button to choose between start and stop, and by imgTime to keep the text
     * panel closed while recording.
     */
    private var changeState = false

    //是否在转写中
    private var isTranscribing = false

    private lateinit var audioRecorder: AudioRecorder
    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    /**
     * Gains one path for each successful stop whose recorder reports a file.
     */
    val filePaths = mutableListOf<String>()

    // 在类中定义变量保存转换后的时间字符串
    private var countTimeDate: String = ""
    /**
     * Recomputed on every global layout pass as root height minus the visible frame bottom.
     */
    private var keyboardHeight = 0
    /**
     * Edge flag, so the panel reset and logging run only when the keyboard changes from shown to
     * hidden or back.
     */
    private var keyboardVisible = false
    /**
     * Built in initView, added in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Minutes used for tier 1 and for any tier value other than 0 or 2.
     */
    private var duration = 60
    /**
     * Keeps the speech manager release in onDetachedFromWindow to one call per instance.
     */
    private var isReleased = false

    init {
        // 创建布局
        binding = DialogVoiceToTextBinding.inflate(LayoutInflater.from(context))
        // 将根布局添加到当前布局
        addView(binding.root)

        // 设置布局参数
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.root.layoutParams = params

        // The view needs focus so that its key listener receives the back key.
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        this.requestFocus()

        // Runs last, after the binding is attached, since initView wires listeners onto binding
        // views.
        initView()
    }

    /**
     * Time of the last accepted press. Example: an accepted press at 1000 ms and a second at 1200
     * ms gives 200 < 300, so the second press is consumed and ignored.
     */
    private var lastActionTime = 0L
    private val MIN_CLICK_INTERVAL = 300L // 快速点击间隔阈值


    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        contextManager = MyApplication.instance.contextManager

        // Acts only on ACTION_UP of back. The matching DOWN returns false.
        this.setOnKeyListener { v, keyCode, event ->
            var isConsumed = false

            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // An open text panel takes priority: back closes the panel and the keyboard, not
                // the dialog.
                if (binding.conInput.visibility == VISIBLE) {
                    binding.conInput.visibility = GONE
                    binding.groupVoice.visibility = VISIBLE
                    // 重要：强制隐藏输入法
                    (mActivity.currentFocus)?.let { currentFocus ->
                        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)

                        // 同时清除输入框焦点
                        binding.edInput.clearFocus()
                        // 将焦点转移到当前布局
                        requestFocus()
                        //默认获焦
                        this.isFocusable = true
                        this.isFocusableInTouchMode = true
                    } ?: run {
                        // 如果没有当前焦点，直接返回真
                        return@setOnKeyListener true
                    }
                }else{
                    // While transcribing, back stops the session; a later back then closes the
                    // dialog.
                    if(isTranscribing){
                        stopEvent()
                    }else{
                        mInterface.closeDialog()
                    }
                }
                isConsumed = true
            }
            isConsumed
        }

        // 使用 ViewTreeObserver 监听 rootView 的布局变化
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Keyboard height is root height minus visible bottom. Example: root 2400, bottom 1500
            // gives 900, above 2400 × 0.15 = 360, so the keyboard counts as visible.
            val rect = Rect()
            rootView?.getWindowVisibleDisplayFrame(rect)
            Log.d("SaleActivity", "rect.bottom=" + rect.bottom)
            // 计算键盘高度
            val keyboardHeight = rootView!!.height - rect.bottom
            this.keyboardHeight = keyboardHeight
            // 判断键盘可见性
            if (keyboardHeight > rootView!!.height * 0.15) {
                if (!keyboardVisible) {
                    keyboardVisible = true
                    Log.d(TAG, "Visible keyboardHeight="+keyboardHeight)
                }
            } else {
                // On the hide transition, swap back to the voice controls and take focus again so
                // back keeps reaching this view.
                if (keyboardVisible) {
                    keyboardVisible = false
                    Log.d(TAG,"inVisible keyboardHeight="+keyboardHeight)
                    if(binding.conInput.visibility == VISIBLE){
                        binding.conInput.visibility = GONE
                        binding.groupVoice.visibility = VISIBLE
                    }
                    this.requestFocus()
                    //默认获焦
                    this.isFocusable = true
                    this.isFocusableInTouchMode = true
                }
            }
        }


        // selectTime depends on contextManager, which was set above; the adapter is created last,
        // before any entry can be added.
        initAudioRecorder()
        setChangeState(false)
        selectTime()
        initClick()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter holds the same datas list, so direct edits to datas[0] only need
        // notifyItemChanged.
        mAdapter = DialogVoiceToTextAdapter(datas)
        binding.recyclerView.adapter = mAdapter
    }

    private fun initClick() {
        btnClick()
        binding.tx60s.setOnClickListener {
            selectTime(0)
        }
        binding.tx60m.setOnClickListener {
            selectTime(1)
        }
        binding.tx120m.setOnClickListener {
            selectTime(2)
        }


        // Both close controls go through tryClose, so closeDialog runs only after an active
        // recording has stopped.
        binding.topLayout.setOnGlobalSingleClickListener {
            tryClose { mInterface.closeDialog() }
        }
        binding.imgClose.setOnGlobalSingleClickListener {
            tryClose { mInterface.closeDialog() }
        }
        binding.imgTime.setOnGlobalSingleClickListener {
            // Opening the text panel is blocked while a recording is active.
            if (changeState) return@setOnGlobalSingleClickListener
            binding.groupVoice.visibility = GONE
            binding.conInput.visibility = VISIBLE

            // Waits until the panel and edInput are both visible with a nonzero size, then removes
            // itself, so focus and the keyboard request run once, after layout.
            val onLayoutChangeListener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // 检查两个视图是否都可见
                    val isPanelVisible = v.visibility == VISIBLE &&
                            v.width > 0 && v.height > 0 // 确保有实质尺寸

                    val isInputVisible = binding.conInput.visibility == VISIBLE &&
                            binding.conInput.width > 0 && binding.conInput.height > 0

                    if (isPanelVisible && isInputVisible) {
                        // 移除监听器
                        binding.edInput.removeOnLayoutChangeListener(this)

                        // 执行获焦操作
                        binding.edInput.clearFocus()
                        binding.edInput.requestFocus()

                        // 条件触发键盘
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            // The forced keyboard toggle is posted 300 ms later and only runs on
                            // API levels above Q.
                            this@DialogVoiceToText.postDelayed({
                                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                                Log.d(TAG, "输入框已可见，触发键盘弹起")
                            }, 300)
                        }
                    }
                }
            }
            // 注册监听器（记得在合适的时机注销）
            binding.edInput.addOnLayoutChangeListener(onLayoutChangeListener)

        }

        binding.mbtnSend.setOnGlobalSingleClickListener {
            handleSendAction()
        }

        // An empty handler that gives the middle area its own click handling, apart from
        // topLayout's close handler.
        binding.middleLayout.setOnGlobalSingleClickListener {}

    }

    private fun addObserves(){
        model.uploadAudioData.observe(mActivity){
            // Status codes OK and 200 both count as success. On any other code the response
            // message is shown as a toast.
            if ((it.code == HttpStatus.HTTP_STATUS_OK.getCode()).or(it.code == HttpStatus.HTTP_STATUS_200.getCode())) {
                val definedId: String = CurrentTimeUtil.currentDateAndTimestampString()
                val incomingText: String = it.result?:""
                // Saves the result text, or an empty string when it is null, together with
                // countTimeDate, the last elapsed-time string from the timer.
                model.addHearingRecord(definedId,"没有转写内容的",CurrentTimeUtil.currentDate(),incomingText,countTimeDate)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    private fun handleSendAction() {
        val editText = binding.edInput.text.toString()
        val timestamp = Instant.now().epochSecond.toString()
        val textBean = RecordContentBean("textInput", timestamp, editText)
        // The typed text goes in as a new top entry stamped with epoch seconds, the same stamp
        // format as audio entries.
        mAdapter.addData(0, textBean)
        binding.edInput.setText("")
        binding.edInput.requestFocus()
    }

    private fun btnClick() {
        // DOWN toggles recording, and UP and CANCEL are only consumed, so a single touch never
        // toggles twice.
        binding.qBtn.setOnTouchListener { view, event ->
            var isConsumed = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTime = System.currentTimeMillis()
                    // 如果快速连续点击，直接忽略
                    if (currentTime - lastActionTime < MIN_CLICK_INTERVAL) {
                        return@setOnTouchListener true // 直接消耗事件，忽略这次点击
                    }
                    lastActionTime = currentTime

                    /**
                     * 按下：未在录音时检查权限并开始录音，否则停止录音
                     */
                    if (!changeState) {
                        // When no recording is active, DOWN runs the permission check, which may
                        // start recording; otherwise it stops the recording.
                        permissionCheck()
                    } else {
                        stopEvent()
                    }
                    isConsumed = true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    /**
                     * 松开：仅消耗事件
                     */
                    isConsumed = true
                }
            }
            isConsumed
        }
    }

    private fun permissionCheck() {
        // Without permission, the explanation and request flow runs; recording starts only from
        // its granted callback.
        if (!audioRecorder.hasPermissions()) {
            showPermissionDescriptionDialog()
        } else {
            startEvent()
        }
    }

    private fun startEvent() {
        // The flag is set before the asynchronous start so that a second press goes to stopEvent.
        // It is reset at the failure branch below.
        if (!changeState) {
            changeState = true

            startRecord()
        }
    }

    private fun startRecord() {
        // The callback receives a Result; success and exception are handled in separate checks.
        audioRecorder.startRecording { result ->
            if (result.isSuccess) {
                // UI更新...
                binding.groupChanging.visibility = VISIBLE
                // The label is cleared while recording; pauseSoundWave restores it.
                binding.qBtn.text = ""         // 清空文本（代码设置空字符串）
                //初始化计时
                countTime = 0
                val timestamp = Instant.now().epochSecond.toString()
                // Placeholder entry at index 0 that onTranscriptionResult fills in.
                val textBean = RecordContentBean("audioInput", timestamp, "")
                mAdapter.addData(0,textBean)
                // The first run happens at once and raises countTime from 0 to 1, so the display
                // starts at one second.
                updateHandler.post(updateTimerTask)

                startSoundWave()
                startOneHourTranscription()
            }
            result.exceptionOrNull()?.let {
                // 处理错误
                Log.d(TAG,"录制失败"+it.message)
                // A failed start clears the flag so the next press tries again.
                changeState = false
            }
        }
    }

    /**
     * 显示权限说明 DialogFragment
     */
    private fun showPermissionDescriptionDialog() {
        // Once a permanent denial has been recorded, a settings prompt replaces the system
        // request.
        if (MMKV.defaultMMKV().getBoolean("has_shown_go_to_setting_record_audio", false)) {
            mActivity.showGoToSetDialog(3)
            return
        }

        XXPermissions.with(context)
            .permission(PermissionLists.getRecordAudioPermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission?>, deniedList: List<IPermission?>) {
                    if (deniedList.isNotEmpty()) {
                        // The flag is stored only when the denial is permanent; an ordinary denial
                        // allows asking again next time.
                        if (XXPermissions.isDoNotAskAgainPermissions(mActivity, deniedList)) {
                            // 记录已经弹窗
                            MMKV.defaultMMKV().putBoolean("has_shown_go_to_setting_record_audio", true)
                        }
                        Log.d(TAG, "权限 失败获取通知权限")
                    } else {
                        Log.d(TAG, "权限 成功获取通知权限")
                        startEvent()
                    }
                }
            })

    }

    /**
     * 启动1小时长时间转写
     */
    private fun startOneHourTranscription() {
        // 设置重叠的词数
        contextManager.setOverlapWordCount(5)

        // 设置转写时长
        contextManager.setTranscriptionDuration(when (currentTimeSelect) { 0 -> 1; 2 -> 120; else -> duration })

        // Set before the session starts, so the back key stops the session instead of closing the
        // dialog.
        isTranscribing = true

        contextManager.startLongTimeTranscription(object : ContextAwareTranscriptionManager.LongTimeListener {
            override fun onTranscriptionCompleted(finalText: String) {
            }

            override fun onTranscriptionResult(fullText: String, currentSegment: String) {
                // Results are moved to the UI thread. fullText is the whole transcript so far, so
                // it replaces the top entry's content rather than being appended.
                ThreadUtils.runOnUiThread {
                    Log.d("VoiceRepeatLogUI","onTranscriptionResult")
                    if(datas.isNotEmpty()){
                        datas[0].content = fullText
                        mAdapter.notifyItemChanged(0)
                    }
                    Log.d(TAG, "识别结果: "+fullText +"  datas.isNotEmpty()："+datas.isNotEmpty())
                    Log.d(TAG, "当前: "+currentSegment)
                }
            }

            override fun onSessionRestarted(segmentCount: Int, contextText: String) {
                Log.d(TAG, "会话重启，段落: $segmentCount，上文: $contextText")
            }

            override fun onError(errorMsg: String) {
                Log.d(TAG, "错误: $errorMsg")

                ThreadUtils.runOnUiThread {
                    ToastUtils.showShort("错误: $errorMsg")
                }
            }

            override fun onContextUpdated(context: String) {
                Log.d(TAG, "上文更新: ${context}")
            }

            override fun onTimeProgress(remainingTime: Long, totalTime: Long) {
            }

            // When the set duration runs out, the session ends the same way as a manual stop.
            override fun timeOver(finalText: String) {
                stopEvent()
            }

        })
    }

    /**
     * 移除前后两半拼接处可能的重复文本
     */
    private fun removePossibleDuplication(text: String): String {
        // Only the midpoint seam is checked. Example: "xxabcdefghij" + "abcdefghijyy" (24 chars)
        // splits at 12, the 10-char overlap matches, and the result is "xxabcdefghijyy".
        if (text.length < 20) return text

        // 检查文本前半部分结尾与后半部分开头是否重复
        val midPoint = text.length / 2
        val firstHalf = text.substring(0, midPoint)
        val secondHalf = text.substring(midPoint)

        // 查找可能的重复部分（从大到小尝试）
        for (overlapLength in 10 downTo 5) {
            // Both halves must be strictly longer than the overlap; longer overlaps are tried
            // first, from 10 down to 5.
            if (firstHalf.length > overlapLength &&
                secondHalf.length > overlapLength) {

                val end = firstHalf.takeLast(overlapLength)
                val start = secondHalf.take(overlapLength)

                if (end == start) {
                    // 发现重复，移除后半部分的前缀
                    Log.d("MainActivity", "检测到重复并移除: $end")
                    return firstHalf + secondHalf.substring(overlapLength)
                }
            }
        }

        return text
    }


    /**
     * 停止转写
     */
    private fun stopTranscription() {
        Log.d(TAG,"停止转写")

        // The returned final text is only logged here.
        val finalText = contextManager.stopLongTimeTranscription()
        Log.d(TAG, "转写停止，最终文本: $finalText")

        isTranscribing = false
    }

    // 每秒刷新计时显示
    private val updateHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms until stopEvent or onDetachedFromWindow removes it.
     */
    private val updateTimerTask = object : Runnable {
        override fun run() {
            updateTimerDisplay()
            updateHandler.postDelayed(this, 1000)
        }
    }

    private fun updateTimerDisplay() {
        countTime++
        countTimeDate = CurrentTimeUtil.secondsToTimeString(countTime)
        binding.txChangeIng.text = "转写中$countTimeDate"
    }
    private fun startSoundWave() {
        // Registers for volume callbacks every 100 ms while recording; pauseSoundWave sets 500 ms.
        AudioRecordDemo.getInstance().register(this)

        AudioRecordDemo.FEEDBACK_INTERVAL = 100
        binding.soundWaveView.apply {
            visibility = VISIBLE
            resetWave()
        }
    }

    private fun pauseSoundWave() {
        // Unregisters so onVolumeChanged stops driving the waveform.
        AudioRecordDemo.getInstance().unregister(this)

        AudioRecordDemo.FEEDBACK_INTERVAL = 500
        binding.soundWaveView.visibility = GONE
        binding.qBtn.text = "按住或点击说话"

    }

    private fun stopEvent(onComplete: (() -> Unit)? = null) {
        // Without an active recording, the callback runs at once, so tryClose can still close.
        if (!changeState) {
            // 没有录音/识别时直接回调
            onComplete?.invoke()
            return
        }
        // The flag is cleared first, so repeated presses or back keys during the asynchronous stop
        // take the early return.
        changeState = false

        isTranscribing = false
        // Transcription and the timer stop synchronously; the recorder stops in a callback.
        stopTranscription()
        updateHandler.removeCallbacks(updateTimerTask)

        audioRecorder.stopRecording { result ->
            if (result.isSuccess) {
                //获取录音文件路径
                audioRecorder.getRecordedFilePath()?.let {
                    Log.d(TAG, "filePath=" + it)
                    // The path is stored only on success, and only if the recorder reports one.
                    filePaths.add(it)
                }

                // 结束录音/识别后更新界面并回调
                binding.groupChanging.visibility = GONE
                pauseSoundWave()
                onComplete?.invoke()
            }
            // On failure the UI is reset and onComplete still runs, so a pending close happens in
            // either outcome.
            result.exceptionOrNull()?.let {
                // 处理错误
                binding.groupChanging.visibility = GONE
                pauseSoundWave()
                onComplete?.invoke()
            }
        }
    }

    /**
     * Public close entry: onReadyToClose runs directly when idle, or from stopEvent's callback
     * when recording.
     */
    fun tryClose(onReadyToClose: () -> Unit) {
        // 正在转写：先停止，再关闭
        if (changeState) {
            stopEvent { onReadyToClose() }
        } else {
            // 直接关闭
            onReadyToClose()
        }
    }

    /**
     * The handler's granted callback leads into startEvent, the same as the permission request
     * flow.
     */
    private fun initAudioRecorder() {
        // 创建 AudioRecorder
        audioRecorder = AudioRecorder.create(
            activity = mActivity,
            permissionHandler = DefaultPermissionHandler(
                onShowRationale = {
                    ToastUtils.showShort("需要录音权限")
                },
                onPermissionDenied = {
                    ToastUtils.showShort("权限被拒绝，无法录音")
                },
                onPermissionGranted = {
                    startEvent()
                },
                onError = { exception ->
                    ToastUtils.showShort("录音出错: ${exception.message}")
                }
            )
        )
    }
    private fun setChangeState(isChanging:Boolean = false) {
        // Changes only the visibility of the recording group; the changeState flag stays as it is.
        binding.groupChanging.visibility = if (isChanging) VISIBLE else GONE
    }

    //默认 60m 选中
    private fun selectTime(option: Int = 1) {
        // The tier is stored for startOneHourTranscription, and the duration is pushed to the
        // manager now as well.
        this.currentTimeSelect = option
        clearAllSelection()
        when (option) {
            0 -> {
                setSelected(binding.tx60s, true)
                contextManager.setTranscriptionDuration(1)//1分钟
            }
            1 -> {
                setSelected(binding.tx60m, true)
                contextManager.setTranscriptionDuration(60)//1小时
            }
            2 -> {
                setSelected(binding.tx120m, true)
                contextManager.setTranscriptionDuration(120)//120分钟
            }
        }
    }


    private fun clearAllSelection() {
        setSelected(binding.tx60s, false)
        setSelected(binding.tx60m, false)
        setSelected(binding.tx120m, false)
    }
    // 设置时长选项的选中状态
    private fun setSelected(textView: TextView, isSelected: Boolean) {
        // The selected state and the text color change together; clearAllSelection runs first so
        // only one option is highlighted.
        textView.isSelected = isSelected
        // 根据选中状态更新样式
        if (isSelected) {
            textView.setTextColor(context.getColor(R.color.color_ffff854d))
        } else {
            textView.setTextColor(context.getColor(R.color.color_FFA6A6A6))
        }
    }

    override fun onVolumeChanged(volume: Double) {
        Log.d("声音", "volume="+volume)
        // The volume is truncated to Int before it reaches the waveform.
        binding.soundWaveView.handleVolume(volume.toInt())
    }

    private fun generateRandomVolume(): Int {
        // The upper bound of nextInt is exclusive, so values range from 15 to 120.
        return Random.nextInt(15, 121) // 15-120之间的随机数
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the keyboard tracking runs only
        // while the view is attached.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        Log.d(TAG, "onDetachedFromWindow")
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        // An active recorder is stopped with an empty callback, because the view is going away,
        // and then released.
        if (changeState) {
            audioRecorder.stopRecording {

            }
        }
        audioRecorder.release()

        updateHandler.removeCallbacks(updateTimerTask)
        // Restores the 500 ms feedback interval that startSoundWave lowered.
        AudioRecordDemo.getInstance().unregister(this)
        AudioRecordDemo.FEEDBACK_INTERVAL = 500

        // 释放语音识别资源（确保只执行一次）
        if (!isReleased) {
            Log.d(TAG, "释放语音识别资源")
            MyApplication.instance.speechManager.release()
            isReleased = true
        }
        // A session that is still active, for example after a detach during recording, is stopped
        // here.
        if (contextManager.isInLongTimeMode()) {
            Log.d(TAG, "停止长时间转写模式")
            contextManager.stopLongTimeTranscription()
        }
        super.onDetachedFromWindow()
    }
}
