/*
 * Shows the opening screen of the professional hearing test. It has a styled title bar whose left
 * button closes the screen and a next button that opens ProfessionalTestingBefore1Activity. The
 * next screen is started without extras, so that screen's "from" value stays null and it takes its
 * non-upload path.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestingBinding

class ProfessionalTestingActivity: ProfessionalTestFinishParentActivity<ActivityProfessionalTestingBinding>() {
    override fun getViewBinding(): ActivityProfessionalTestingBinding {
        return ActivityProfessionalTestingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.bar.setViewMarginTopBarStatue()
        binding.bar.titleView.apply {
            typeface = getTypeface(500)
            textSize = 21f
        }
        // Only onLeftClick is overridden, so the title bar's other callbacks keep the listener
        // interface's default behaviour.
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        // No bundle is passed here, unlike the later screens, which forward "from".
        binding.mbtnNext.setOnGlobalSingleClickListener{
            ActivityUtils.startActivity(ProfessionalTestingBefore1Activity::class.java)
        }
    }
}
