package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.adapter.Part3SoltAdapter
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.toNormalPinyin
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.animals.ShakeAnimationUtils
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.text.CustomLayoutSpan
import com.syvonor.hearing.util.vibrate.VibrateHelper

import kotlinx.coroutines.launch

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart6Binding
import uni.UNIBC9BF5E.databinding.ItemPart3AnswerBinding

class Part6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartParent(context, attrs, defStyleAttr) {
    private val binding =
        FragmentHearPracticePart6Binding.inflate(LayoutInflater.from(context), this)
    private var currentLv: LottieAnimationView? = null
    private lateinit var soltAdapter: Part3SoltAdapter
    private lateinit var mCustomLayoutSpan: CustomLayoutSpan
    private fun addObserves() {
        // Playback events are only collected when the context is a LifecycleOwner. Otherwise no
        // Lottie view ever animates.
        val owner = this.context as? LifecycleOwner ?: return
        collectJob = (
            owner.lifecycleScope.launch {
                // 无论播放什么文件，都统一从这里获取进度
                AudioGlobalManager.getInstance(context).playbackEvents
                    .collect { event ->
                        when (event) {
                            is PlaybackEvent.Ended->{
                                Log.d(TAG, "addObserves: 音频结束")
                                currentLv?.cancelAnimation()
                                currentLv?.progress = 0f
                            }
                            is PlaybackEvent.Started ->{
                                Log.d(TAG, "addObserves: 音频开始")
                                currentLv?.playAnimation()
                            }
                            is PlaybackEvent.Error ->{
                                Log.d(TAG, "addObserves: 音频结束")
                                currentLv?.cancelAnimation()
                                currentLv?.progress = 0f
                            }
                            else ->{
                            }
                        }
                    }
            })
    }

    init {
        addObserves()
    }

    override fun isCorrect(): Boolean {
        // The blank's TextView is added so the base class checks it together with the other text
        // views.
        if (this::mCustomLayoutSpan.isInitialized) {
            mTxViews.add(mCustomLayoutSpan.getTextView())
        }
        return super.isCorrect()
    }

    override fun showData(index: Int) {
        super.showData(index)
        // 根据参数显示标题样式
        showTitleStyle(binding.titleStyle)
        mGetUnitByUnitIdResponse?.let {
            it.contents?.let { contents ->
                // 展示字符串 text/拼音 然后依次找到最长的一个 最长
                val maxLenAnswer = if (it.optionItemObj?.showPinyin == true) {
                    it.options?.maxByOrNull { it.pinyin!!.length }?.pinyin
                } else {
                    it.options?.maxByOrNull { it.text!!.length }?.text
                }
                showContentsD(contents, maxLenAnswer)
            }
            showOptions(it.options, it.optionItemObj)
        }
    }

    private fun showContentsD(content: List<Content>, maxLenAnswer: String?) {
        super.showContents(content)
        // 展示对应值
        if (content.size > 0) {
            val item = content[0]
            Glide.with(context)
                .load(item.image)
                .into(binding.imgTop)

            item.contentItemObj?.let { contentItemObj ->
                if (contentItemObj.showChinese == true) {
                    setupFillBlank(item.text ?: "", maxLenAnswer)
                } else if (contentItemObj.showPinyin == true) {
                    setupFillBlank(item.pinyin.toNormalPinyin(), maxLenAnswer)
                }
                if (contentItemObj.showAudio == true) {
                    // The audio plays once on display, and a tap anywhere on this view replays it,
                    // at most once per 200 ms interval.
                    item.audioUrl?.let { audioUrl ->
                        AudioGlobalManager.getInstance(MyApplication.getAppContext())
                            .play(audioUrl, contentItemObj.showNoise == true)
                        setOnGlobalSingleClickListener(GlobalSingleClickListener.getInterval200Time()) {
                            AudioGlobalManager.getInstance(MyApplication.getAppContext())
                                .play(audioUrl, contentItemObj.showNoise == true)
                        }
                    }
                }
            }
        }
    }


    override fun showOptions(options: List<Option>?, optionItemObj: OptionItemObj?) {
        super.showOptions(options, optionItemObj)
        val horizontalVal = MachineUtils.dpToPx(5)
        binding.recyclerViewSlot.apply {// 设置流式布局属性
            val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW // 内容在一行内排列
                flexWrap = FlexWrap.WRAP // 内容超出时换行
                justifyContent = JustifyContent.CENTER // 水平方向居中对齐
            }
            layoutManager =
                flexboxLayoutManager// 使用 FlexboxLayoutManager 作为布局管理器，实现流式布局
            soltAdapter = Part3SoltAdapter(optionItemObj, horizontalVal) {
            }
            soltAdapter.setOnItemClickListener { adapter, view, position ->
                val data: Option = soltAdapter.getItem(position)
                // True unless both flags are explicitly false, so null counts as shown. In fill
                // mode a filled blank blocks further taps until it is cleared.
                if (optionItemObj?.showPinyin != false || optionItemObj?.showChinese != false) {
                    if (data.isSelected) return@setOnItemClickListener
                    if (currentSelectIndex != -1) return@setOnItemClickListener
                }
                VibrateHelper.vibrateShort(context)
                // 1. 紧接着播放当前音频和通知
                if (optionItemObj?.showAudio == true) {
                    data.audioUrl?.let {
                        AudioGlobalManager.getInstance(MyApplication.getAppContext())
                            .play(it, optionItemObj.showNoise == true)
                    }
                }
                // Audio-only mode: the selection may move between items, and the previous item is
                // reset.
                if (optionItemObj?.showPinyin == false && optionItemObj?.showChinese == false) {
                    currentLv?.cancelAnimation()
                    currentLv?.progress = 0f
                    // Retargeted even when the same item is tapped again, so the next playback
                    // events animate this item's Lottie view.
                    currentLv = view.findViewById<LottieAnimationView>(R.id.lv);
                    if (currentSelectIndex != position) {
                        if (currentSelectIndex != -1) {// 如果有选中的，恢复之前的
                            val lastData = soltAdapter.getItem(currentSelectIndex)
                            lastData.isSelected = false
                            soltAdapter.notifyItemChanged(currentSelectIndex)
                        }
                        currentSelectView = view.findViewById<View>(R.id.conRoot)
                        currentSelectIndex = position
                        // 1. 修改被点击项的视觉状态
                        data.isSelected = true
                        soltAdapter.notifyItemChanged(position)
                        mInterface?.changeBtnState(3)
                    }
                } else {// 状态标记：记录当前是第几个被选中
                    // Set before the animation starts, so a second tap during the 350 ms flight is
                    // rejected above.
                    currentSelectIndex = position
                    // 3. 修改被点击项的视觉状态
                    data.isSelected = true
                    soltAdapter.notifyItemChanged(position)
                    // If the context is not an Activity the animation returns early and this
                    // callback never runs, so the blank stays empty and the button state is
                    // unchanged.
                    runFlyAnimation(
                        startView = view,
                        customSpan = mCustomLayoutSpan,
                        itemData = data,
                        optionItemObj = optionItemObj
                    ) {
                        // Audio-only options and null flags fill the blank with an empty string.
                        val name: String = if (optionItemObj?.showPinyin == true) {
                            data.pinyin.toNormalPinyin()
                        } else if (optionItemObj?.showChinese == true) {
                            data.text ?: ""
                        } else if (optionItemObj?.showAudio == true) {
                            ""
                        } else {
                            ""
                        }
                        mCustomLayoutSpan.updateFill(name)
                        // 将 SPAN 占位符视图记为当前选中视图
                        currentSelectView = mCustomLayoutSpan.getContentView()
                        mInterface?.changeBtnState(3)
                    }
                }
            }
            adapter = soltAdapter
            soltAdapter.setNewInstance(options?.toMutableList())
        }
    }

    private fun setupFillBlank(rawText: String, maxLenAnswer: String?) {
        val spannable = SpannableStringBuilder(rawText)
        // 正则：匹配 ( (...) )
        val regex = """\(\s*\(\s*(.*?)\s*\)\s*\)""".toRegex()
        val matches = regex.findAll(rawText)
            .map { it.range }.toList()
            .reversed() // 倒序处理，保证下标不错乱

        matches.forEach { range ->
            val start: Int = range.first
            // range.last is inclusive, and setSpan wants an exclusive end: 7 becomes 8.
            val end: Int = range.last + 1
            mCustomLayoutSpan =
                CustomLayoutSpan(context, binding.txAnswer, maxLenAnswer ?: "****")

            spannable.setSpan(
                mCustomLayoutSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 2. 设置点击事件：删除答案功能
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 检查该空位是否已经填入答案
                    if (mCustomLayoutSpan.currentFillText != null) {
                        // Clearing releases the lock on option taps, and button state 0 means
                        // nothing is chosen.
                        if (currentSelectIndex != -1) {
                            // 找到当前被选中的 Option 数据项
                            val targetOption = soltAdapter.getItem(currentSelectIndex)
                            targetOption?.isSelected = false
                            // 通知 RecyclerView 刷新 UI
                            soltAdapter.notifyItemChanged(currentSelectIndex)
                            // 释放索引锁
                            currentSelectIndex = -1
                        }
                        // 2. 清空 SPAN 的显示内容
                        mCustomLayoutSpan.updateFill(null)
                        // 3. 更新底部提交按钮状态
                        mInterface?.changeBtnState(0)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 去掉超链接默认的下划线
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 确保 TXT 可以响应点击
        binding.txAnswer.apply {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance() // 必须开启，否则 ClickableSpan 无效
            highlightColor = Color.TRANSPARENT // 禁用点击时的背景高亮色
        }
    }

    private fun runFlyAnimation(
        startView: View,
        customSpan: CustomLayoutSpan,
        itemData: Option,
        optionItemObj: OptionItemObj?,
        onComplete: () -> Unit
    ) {
        val activity = context as? Activity ?: return
        // 1. 获取全局容器和基准坐标
        val rootContainer =
            activity.findViewById<ViewGroup>(android.R.id.content) ?: (activity.window.decorView as ViewGroup)
        // Translations are relative to the root container. Start (300, 900) in the window with the
        // root at (0, 72) gives (300, 828).
        val rootCoords = IntArray(2).apply { rootContainer.getLocationInWindow(this) }

        // 2. 获取起点坐标
        val startCoords = IntArray(2).apply { startView.getLocationInWindow(this) }
        // 3. 找到 TXT 里的 SPAN 占位符位置

        val targetPosition = customSpan.getAbsolutePosition(binding.txAnswer)
        // 动态创建飞行视图
        val flyBinding = ItemPart3AnswerBinding.inflate(LayoutInflater.from(context))
        flyBinding.tx.text = itemData.text
        flyBinding.txPinyin.text = itemData.pinyin.toNormalPinyin()

// 设置飞行视图尺寸，准备加入根容器
        val params = ConstraintLayout.LayoutParams(startView.width, startView.height)
        flyBinding.root.layoutParams = params

        val flyView = flyBinding.root
        // When both are shown, the raw pinyin set here replaces the normalized value set above.
        // When neither is shown, the layout's default visibility is kept.
        if (optionItemObj?.showChinese == true && optionItemObj.showPinyin == true) {
            flyBinding.groupPC.visibility = VISIBLE
            flyBinding.txSingle.visibility = GONE
            flyBinding.txPinyin.text = itemData.pinyin ?: ""
            flyBinding.tx.text = itemData.text ?: ""
        } else {
            if (optionItemObj?.showChinese == true) {
                flyBinding.groupPC.visibility = GONE
                flyBinding.txSingle.visibility = VISIBLE
                flyBinding.txSingle.text = itemData.text ?: ""
            } else if (optionItemObj?.showPinyin == true) {
                flyBinding.groupPC.visibility = GONE
                flyBinding.txSingle.visibility = VISIBLE
                flyBinding.txSingle.text = itemData.pinyin.toNormalPinyin() ?: ""
            }
        }
        rootContainer.addView(flyView)
        // 调整飞行视图初始位置（覆盖在原点）
        flyView.translationX = (startCoords[0] - rootCoords[0]).toFloat()
        flyView.translationY = (startCoords[1] - rootCoords[1]).toFloat()

        // 4. 计算终点（TXT 位置对齐）
        val targetX = (targetPosition[0] - rootCoords[0]).toFloat()
        val targetY = (targetPosition[1] - rootCoords[1]).toFloat()

        // 5. 执行位移动画
        flyView.animate()
            .translationX(targetX)
            .translationY(targetY)
            .setDuration(350)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // 动画结束：执行业务逻辑
                onComplete()
                // 移除临时飞行控件
                rootContainer.removeView(flyView)
            }
            .start()
    }
    override fun changeImgState(state: Boolean) {
        // currentLv is only set after a tap in audio-only mode. Without it, the selected view (the
        // blank) is marked. With it, the option itself gets state 1 for correct and 2 for wrong.
        if (currentLv == null) {
            if (state) {// 对的化
                changeImgState(0, 2, listOf(currentSelectView))
            } else {// 错的话
                changeImgState(0, 3, listOf(currentSelectView))
            }
        } else {
            if (state) {// 对的化
                soltAdapter.getItem(currentSelectIndex)?.state = 1
            } else {// 错的话
                soltAdapter.getItem(currentSelectIndex)?.state = 2
            }
            soltAdapter.notifyItemChanged(currentSelectIndex)
        }
    }

    override fun shakeResult(state: Boolean) {
        if (state) {// 正确
            // The text view is redrawn afterwards so the span inside it is painted again.
            ShakeAnimationUtils.shakeTopToBottom(
                listOf(currentSelectView),
                onEnd = { binding.txAnswer.invalidate() })
        } else {
            ShakeAnimationUtils.shakeError(
                currentSelectView,
                onEnd = { binding.txAnswer.invalidate() })
        }
    }
}
