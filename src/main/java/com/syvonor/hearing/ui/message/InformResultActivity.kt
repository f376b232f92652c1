/*
 * Shows the result screen for a report, with an icon and a title chosen from the two extras that
 * startInformResultActivity puts into the Intent. initView sets the top margin, reads the extras
 * and styles the view, then sets the back button to close the screen. type 0 shows a green check
 * mark. type 1 shows a "report passed" or "placed under close watch" state, depending on
 * hasResult.
 */
package com.syvonor.hearing.ui.message

import android.content.res.ColorStateList
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityInformResultBinding

class InformResultActivity : BaseNewActivity<ActivityInformResultBinding>() {
    /**
     * Stays 1 when the Intent has no extras; any value other than 0 or 1 leaves the default layout
     * unchanged.
     */
    private var type = 1

    /**
     * 是否有举报结果
     */
    private var hasResult: Boolean? = null

    companion object {
        /**
         * Both values always go into the Bundle, so initData always finds the "type" key.
         */
        fun startInformResultActivity(
            type: Int = 1,
            hasResult: Boolean? = null,
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "hasResult" to hasResult,
                    "type" to type,
                ),
                InformResultActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityInformResultBinding {
        return ActivityInformResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        initData()

        binding.bar.setOnTitleBarListener(
            object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            }
        )
    }

    private fun initData() {
        intent.extras?.run {
            type = getInt("type")
            // Bundle.getBoolean gives false when the value is missing or null, so a null passed to
            // the starter is read as false.
            hasResult = getBoolean("hasResult")
        }

        when (type) {
            0 -> initBackView()
            1 -> initResultView()
        }
    }

    private fun initBackView() {
        with(binding) {
            img.setImageResource(R.drawable.ico_right2)
            img.imageTintList = ColorStateList.valueOf(getColor(R.color.color_ff43cf7c))
        }
    }

    private fun initResultView() {
        binding.bar.setTitle("举报结果")

        with(binding) {
            img.run {
                // Only an explicit true shows the passed state; false or null shows the orange
                // state.
                if (hasResult == true) {
                    setImageResource(R.drawable.ico_right2)
                    imageTintList = ColorStateList.valueOf(getColor(R.color.color_ff43cf7c))

                    tx1.text = "举报通过"
                } else {
                    setImageResource(R.drawable.ico_point1)
                    imageTintList = ColorStateList.valueOf(getColor(R.color.color_FFFF7D03))

                    tx1.text = "已重点关注"
                }
            }
        }
    }
}
