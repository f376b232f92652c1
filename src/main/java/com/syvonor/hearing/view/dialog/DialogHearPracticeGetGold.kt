/*
 * A reward-success popup that shows the coins just earned in gradient text, plays a one-shot
 * red-pack Lottie animation and offers a second reward for watching a video. Init runs in a fixed
 * order: it swallows content clicks, posts the gradient label, computes nowCoin, starts the
 * animation and then wires the buttons. nowCoin is computed once and shared by the button label
 * and the goToWatchAd callback, so the amount shown is the amount passed on.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.ad.RewardAdHelper
import com.syvonor.hearing.util.text.LinearGradientForegroundSpan
import uni.UNIBC9BF5E.databinding.DialogGetGoldSuccessBinding

class DialogHearPracticeGetGold @JvmOverloads constructor(
    mContext: Context,
    private val rewardCoin: Int,
    private val mInterface: DialogHearPracticeGetGoldInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is inflated into this layout on first access, which happens in init.
     */
    private val binding by lazy {
        DialogGetGoldSuccessBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private var nowCoin = 0

    init {
        // Swallow clicks on the content area
        binding.conDetail.setOnGlobalSingleClickListener { }
        initView()
        initDetailContent()
        startAnimation()
        initClick()
    }

    private fun initClick() {
        binding.txClose.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
        binding.txGoldWatch.setOnGlobalSingleClickListener {
            mInterface.goToWatchAd(nowCoin)
        }
    }


    private fun initDetailContent() {
        // With no eTmp value the offer is a random whole number from 760 to 1090. Otherwise it is
        // 330 × eTmp/1000 × 0.40 to 0.60, so an eTmp of 5000 with a random 50 gives 825.
        if (RewardAdHelper.eTmp == 0.0) {
            nowCoin = (760..1090).random()
        } else {
            val dac = RewardAdHelper.eTmp / 1000
            nowCoin = (330 * dac * (0.01 * (40..60).random())).toInt()
        }

        binding.imgTip.setImageResource(uni.UNIBC9BF5E.R.drawable.tx_congratulation)
        binding.txGoldWatch.text = "看视频再领${nowCoin}听币"
    }

    private fun initView() {
        // Posted so the span is built once the label has been laid out, because the gradient uses
        // the view's lineHeight.
        binding.txGoldValue.post {
            val content = "${rewardCoin}听币"
            binding.txGoldValue.setTipTextColor(content)
        }

    }

    /**
     * A single gradient span covers the whole string, running from orange to pale yellow.
     */
    private fun TextView.setTipTextColor(content: String) {
        val sp = SpannableString(content)
        sp.setSpan(
            LinearGradientForegroundSpan(
                Color.parseColor("#FFFF7517"),
                Color.parseColor("#FFFBED96"),
                lineHeight.toFloat()
            ), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val builder = SpannableStringBuilder()
        builder.append(sp)
        text = builder
    }

    private fun startAnimation() {
        binding.lottieAnimationView.setImageAssetsFolder("hear_practice/red_pack/images/")
        binding.lottieAnimationView.setAnimation("hear_practice/red_pack/reward.json")
        // A repeat count of 0 plays the reward animation once.
        binding.lottieAnimationView.repeatCount = 0
        binding.lottieAnimationView.playAnimation()
    }
}
