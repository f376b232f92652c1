/*
 * Shows the energy-empty prompt. The layout is inflated straight into this ConstraintLayout, and
 * initView writes a two-part tip and wires the leave and continue buttons to the optional
 * DialogEnergyEmptyInterface. setViews passes two outside views to guideHighLightView. If no
 * interface is passed, taps on those buttons do nothing.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.text.withBold
import com.syvonor.hearing.util.text.withGradient
import uni.UNIBC9BF5E.databinding.DialogHearPracticeEnergyEmptyBinding

class DialogEnergyEmpty @JvmOverloads constructor(
    context: Context,
    private val mInterface: DialogEnergyEmptyInterface? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this is assigned
     * before the init block calls initView.
     */
    private val binding = DialogHearPracticeEnergyEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    private fun initView() {
        binding.apply {
            txTip1.text = SpannableStringBuilder().apply {
                // The first line keeps the default styling, and the second is made bold and drawn
                // with a gradient between the two given colour ints.
                append(SpannableString("看广告\n"))
                append(
                    SpannableString("恢复能量")
                        .withBold(true)
                        .withGradient(-364347, -284288)
                )
            }
            txLeave.apply {
                setOnGlobalSingleClickListener {
                    mInterface?.backUnit()
                }
            }
            btnContinue.apply {
                setOnGlobalSingleClickListener {
                    mInterface?.watchAd()
                }
            }
            // This handler is attached but does nothing, so tapping the highlight view triggers no
            // callback.
            guideHighLightView.setOnGlobalSingleClickListener {
                // 不做处理
            }
        }
    }

    fun setViews(imgElectric: View, txElectric: View) {
        binding.guideHighLightView.setTargetViews(imgElectric, txElectric)
    }

}
