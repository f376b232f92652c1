/*
 * Builds a settings panel with two controls: a three-tab text-size selector and a step bar for
 * speech speed. Both start from values stored in MMKV under hear_text_size and hear_voice_speed.
 * Every user change is passed to mInterface rather than written back here, and closing is
 * delegated the same way. The binding is inflated without a parent and attached in init so that it
 * fills the whole layout.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.view.custom_progress.StepProgressView
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogHearRecordDetailAdjustBinding

class DialogHearRecordDetailAdjust @JvmOverloads constructor(
    private val mContext: Context,
    private val mInterface: DialogHearRecordDetailAdjustInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {

    //ViewBinding
    private val binding = DialogHearRecordDetailAdjustBinding.inflate(LayoutInflater.from(mContext))

    //文字大小默认值
    private val defaultTextSize =
        MMKV.defaultMMKV().getInt("hear_text_size", 0)

    //语速默认值
    private val defaultVoiceSpeed =
        MMKV.defaultMMKV().getFloat("hear_voice_speed", 1.0f)

    // 文字大小TAB列表
    private val titles = listOf("默认", "中", "大")

    // 添加间距
    private val hPadding = MachineUtils.dpToPx(25)
    /**
     * Padding applied to every tab title, converted to pixels once at construction.
     */
    private val vPadding = MachineUtils.dpToPx(8)

    init {
        // The binding has no parent when inflated, so it must be added here and given MATCH_PARENT
        // params to fill this layout.
        addView(binding.root)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = params
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        initMagicIndicator()
        // The stored speed maps to a step by exact float match: 1.5 gives step 2 and 3.0 gives
        // step 4, while any other stored value, such as 1.25, falls back to step 1.
        binding.stepProgressView.setCurrentStep(
            when (defaultVoiceSpeed) {
                0.5f -> 0
                1.0f -> 1
                1.5f -> 2
                2.0f -> 3
                3.0f -> 4
                else -> 1
            }
        )
        // A do-nothing click handler makes the panel body consume taps rather than pass them to
        // views behind it.
        binding.conDetail.setOnGlobalSingleClickListener { }
        binding.stepProgressView.setOnStepChangeListener(object :
            StepProgressView.OnStepChangeListener {
            override fun onStepChanged(step: Int) {
                Log.d("DialogHearRecordDetailAdjust", "step=$step")
                // The step index is forwarded unchanged; turning it back into a speed is left to
                // the receiver.
                mInterface.onStepChange(step)
            }

        })
        binding.imgClose.setOnGlobalSingleClickListener { mInterface.closeDialog() }
    }

    /**
     * 初始化 MagicIndicator
     */
    private fun initMagicIndicator() {
        binding.magicIndicator.apply {
            val navigator = CommonNavigator(mContext)
            // Adjust mode spreads the tabs across the indicator's width.
            navigator.isAdjustMode = true
            navigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return titles.size
                }

                //设置文字大小tab
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                    simplePagerTitleView.text = titles[index]
                    simplePagerTitleView.textSize = 12f
                    simplePagerTitleView.normalColor = Color.BLACK
                    // Normal and selected colors are both black, so only the moving white
                    // indicator marks the selected tab.
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.width = ConvertUtils.dp2px(100f)
                    simplePagerTitleView.setPadding(
                        hPadding,
                        vPadding,
                        hPadding,
                        vPadding
                    )
                    simplePagerTitleView.setOnClickListener {
                        // No pager drives this navigator, so a click moves the selection and the
                        // indicator by hand before reporting the index.
                        navigator.onPageSelected(index)
                        navigator.onPageScrolled(index, 0f, 0)
                        mInterface.onSelectTextSize(index)
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    val lineHeight =
                        context.resources.getDimension(R.dimen.common_navigator_height)
                    val borderWidth: Float = UIUtil.dip2px(context, 1.0).toFloat()
                    // The line shrinks by one border on each side. If the height resolved to 90px
                    // at density 3, the 3px border leaves an 84px line, which yOffset shifts to
                    // sit inside the border.
                    val realLineHeight = lineHeight - 2 * borderWidth
                    indicator.lineHeight = realLineHeight
                    indicator.roundRadius =
                        context.resources.getDimension(R.dimen.common_navigator_radius)
                    indicator.yOffset = borderWidth
                    indicator.setColors(Color.parseColor("#ffffff"))
                    return indicator
                }
            }
            setNavigator(navigator)
            // The initial selection uses the stored index; getCount is 3, so the index is expected
            // to be in 0..2.
            onPageSelected(defaultTextSize)
            onPageScrolled(defaultTextSize, 0f, 0)
        }
    }

    /**
     * 工具类 将dp转换为px
     */
    private fun dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
