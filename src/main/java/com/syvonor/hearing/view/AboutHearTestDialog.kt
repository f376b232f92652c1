/*
 * Shows a bottom dialog explaining the hearing test: it applies the rounded-bottom style, inflates
 * the view binding, fills two text views with styled text and closes when the title bar's right
 * action is tapped. The text is assembled from SpannableString pieces passed through the withType,
 * withSize and withBold helpers. Each heading ends in a newline so its body starts on the next
 * line.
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
import com.syvonor.hearing.util.text.withBold
import com.syvonor.hearing.util.text.withSize
import com.syvonor.hearing.util.text.withType
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogAboutHearTestBinding

class AboutHearTestDialog(private val context: Context) : Dialog(context) {

    private lateinit var binding: DialogAboutHearTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogStyleUtils.setupBottomRoundDialog(
            this,
            R.drawable.dialog_bg49,
            canceledOnTouchOutside = false,
            cancelable = true
        )
        // The binding must be assigned before initView runs, because initView reads binding and a
        // lateinit property read before assignment throws.
        binding = DialogAboutHearTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

        // Only onRightClick is overridden, so the other title-bar callbacks keep the interface's
        // own implementations.
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(titleBar: TitleBar?) {
                dismiss()
            }
        })

    }

    /**
     * Builds two texts and sets each on its view. The first is one heading run given 700 through
     * withType, followed by one body paragraph passed through withSize and then withBold with
     * false. The second repeats a heading-and-body pair five times, one for each grade. Each
     * heading gets 500 and each body gets the normal_34sp size. Every body ends with two newlines,
     * which leaves a blank line before the next heading.
     */
    private fun initView() {
        val tip1 = SpannableStringBuilder().apply {
            append(
                withType(
                    SpannableString("打开“勿扰模式”\n"),
                    700
                )
            )
            append(
                withBold(
                    withSize(
                        SpannableString("左右耳平均听力基于对语音最重要的四种频率(500Hz、 1kHz、2kHz、4kHz)进行测量，这四个频率对于理解语音十分重要。听力损伤会根据在这些频率中的平均受损情况进行分类。世界卫生组织将听力损伤分为五级。"),
                        context, cn.garnotia.commonsize.R.dimen.normal_42sp
                    ), false
                )
            )
        }
        // Setting the builder directly keeps its spans on the view.
        binding.txTip1.text = tip1

        val tip2 = SpannableStringBuilder().apply {
            append(
                withType(
                    SpannableString("细微损伤或无损伤\n"),
                    500
                )
            )
            append(
                withSize(
                    SpannableString("若损伤小于25分贝，你几于没有听力问题，可以听到耳语。\n\n"),
                    context,
                    cn.garnotia.commonsize.R.dimen.normal_34sp
                )
            )

            append(
                withType(
                    SpannableString("轻度损伤\n"),
                    500
                )
            )
            append(
                withSize(
                    SpannableString("若损伤为 26-40分贝，你可听到并重复一米外以正常音量说出的字词。\n\n"),
                    context,
                    cn.garnotia.commonsize.R.dimen.normal_34sp
                )
            )

            append(
                withType(
                    SpannableString("中度损伤\n"),
                    500
                )
            )
            append(
                withSize(
                    SpannableString("若损伤为 41-60 分贝，你可听到井重复一米外以较高音量说出的字词。\n\n"),
                    context,
                    cn.garnotia.commonsize.R.dimen.normal_34sp
                )
            )

            append(
                withType(
                    SpannableString("重度损伤\n"),
                    500
                )
            )
            append(
                withSize(
                    SpannableString("若损伤为 61-80 分贝，对着你听力较好的耳朵大叫时，你可听到部分字词。\n\n"),
                    context,
                    cn.garnotia.commonsize.R.dimen.normal_34sp
                )
            )

            append(
                withType(
                    SpannableString("极重度损伤\n"),
                    500
                )
            )
            append(
                withSize(
                    SpannableString("若损伤大于81分贝，你无法听到喊出的字词。\n\n"),
                    context,
                    cn.garnotia.commonsize.R.dimen.normal_34sp
                )
            )
        }
        binding.txTip2.text = tip2
    }

}
