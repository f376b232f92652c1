/*
 * Shows a bottom dialog that tells the user, in Chinese, to turn on do-not-disturb and turn off
 * audio effects and accessibility sound features before a hearing test. onCreate applies the
 * dialog style, inflates the view binding and sets it as the content. It then runs initData,
 * initView and initClick in that order, so binding is ready before any text or listener is set.
 * initView fills four text views with fixed styled text, and the title bar's right button
 * dismisses the dialog.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogNoDisturbBinding

class NoDisturbDialog(
    private val context: Context
) : Dialog(context) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogNoDisturbBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框的样式
        DialogStyleUtils.setupBottomRoundDialog09(
            this,
            R.drawable.dialog_bg49,
            cancelable = false,
            canceledOnTouchOutside = true
        )
        // Inflated with the dialog's own layoutInflater, so the layout uses the dialog's context.
        binding = DialogNoDisturbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initClick()

    }

    private fun initClick() {
        // Only the right-hand title bar button is handled here, and it closes the dialog.
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(titleBar: TitleBar?) {
                dismiss()
            }
        })
    }

    private fun initView() {
        // Mixes plain appends, which keep the text view's default colour and size, with spans:
        // grey captions at the normal_34sp dimension, black body text at normal_42sp and a black
        // normal_45sp heading for the audio-effects section.
        val stringBuilder1 = SpannableStringBuilder()
            .append("打开“勿扰模式”").append("\n")
            .append(
                SpannableString("关闭通知、声音和震动\n")
                    .withColor(context, R.color.color_808080)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_34sp)
            )
            .append("\n").append(
                SpannableString(
                    "检测过程，系统己将您的手机音量调至最大，如有来电、短信提醒等通知，" +
                            "将会对您的检测结果造成影响，以及有可能对您的听力造成损伤，我们建议您在检测过程中打开“勿扰模式”。\n\n"
                )
                    .withColor(context, R.color.black)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_42sp)
            )
            .append(
                SpannableString("关闭音频效果\n")
                    .withColor(context, R.color.black)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_45sp)
            )
            .append("\n").append(
                SpannableString(
                    "例如：均衡器、杜比全景声或降噪功能。\n热门音效"
                ).withColor(context, R.color.color_808080)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_34sp)
            )

        // The text is set as a spanned sequence, so the colours and sizes carry through to the
        // view.
        binding.txTop.text = stringBuilder1

        // Unstyled list of audio effect names, each followed by a blank line so they read as
        // separate rows.
        val stringBuilder2 = SpannableStringBuilder()
            .append("\nEQ（均衡器）\n\n")
            .append("杜比全景声\n\n")
            .append("空间音频\n\n")
            .append("噪音消除\n\n")
            .append("透明度\n\n")
            .append("自适应音频\n\n")
            .append("低音增强环绕声\n\n")
            .append("LDAC\n")

        binding.txCenter.text = stringBuilder2

        // Same pattern for the accessibility section: an unstyled heading, a grey example line,
        // black advice and a grey caption that leads into the next list.
        val stringBuilder3 = SpannableStringBuilder()
            .append("关闭辅助功能\n").append(
                SpannableString(
                    "例如：耳机调节或扩音器\n"
                ).withColor(context, R.color.color_808080)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_34sp)
            ).append(
                SpannableString(
                    "辅助功能设置会影响音质和淮确性。我们建议您在测试过程中在手机和耳机上关闭这些功能。" +
                            "有关详细信息，请参闵设备手册。\n"
                ).withColor(context, R.color.black)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_42sp)
            ).append(
                SpannableString(
                    "常用辅助功能设置\n"
                ).withColor(context, R.color.color_808080)
                    .withSize(context, cn.garnotia.commonsize.R.dimen.normal_34sp)
            )
        binding.txBottom.text = stringBuilder3

        // Unstyled list of accessibility settings, spaced like the effects list above.
        val stringBuilder4 = SpannableStringBuilder()
            .append("\n耳机调节\n\n")
            .append("背景声音\n\n")
            .append("单声道音频\n\n")
            .append("平衡（设为0或者中性）\n\n")
            .append("音量限制器/音量限制器\n\n")
            .append("自适应音频\n\n")
            .append("自适应声音\n\n")
            .append("扩音器\n")

        binding.txBottom2.text = stringBuilder4
    }

    private fun initData() {
    }
}
