/*
 * Shows an explanatory screen in the hearing-test flow, made of two text blocks and a next button.
 * Each block is a plain heading line followed by a smaller grey description, built as spans when
 * the view is set up. The back arrow closes the screen. The next button opens
 * ProfessionalTestingBefore1Activity and passes a "from" extra holding this screen's class name.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.upload_check

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.ProfessionalTestingBefore1Activity
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize
import androidx.core.os.bundleOf
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityUploadCheck1Binding

class UploadCheck1Activity : ProfessionalTestFinishParentActivity<ActivityUploadCheck1Binding>() {
    override fun getViewBinding(): ActivityUploadCheck1Binding =
            ActivityUploadCheck1Binding.inflate(layoutInflater)

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)


        // The newline after the heading puts the description on its own line, and only the
        // description span gets the 36sp size and grey colour, so the heading keeps the TextView's
        // own style.
        binding.txTop3.text = SpannableStringBuilder()
                .append("符号\n")
                .append(SpannableString("听力测试包含符号，代表听力的各个方面")
                        .withSize(null, cn.garnotia.commonsize.R.dimen.normal_36sp).withColor(R.color.color_FF8D8D8D))


        binding.txTop4.text = SpannableStringBuilder()
                .append("频率\n")
                .append(SpannableString("这些信息通常会与听力图并排显示")
                        .withSize(null, cn.garnotia.commonsize.R.dimen.normal_36sp)
                        .withColor(R.color.color_FF8D8D8D))

        initClick()
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

        binding.mbtnNext.setOnGlobalSingleClickListener {
            // The "from" value is the literal class name as a string, so the receiving screen can
            // tell where it was opened from.
            ActivityUtils.startActivity(bundleOf("from" to "UploadCheck1Activity"),
                    ProfessionalTestingBefore1Activity::class.java)
        }
    }
}
