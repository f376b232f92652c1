/*
 * Shows a screen built from its inflated view binding; initView offsets the top bar with
 * setViewMarginTopBarStatue, then gives the bar's title the typeface from getTypeface(500) at
 * 21sp.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck

import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestAfter3Binding

class ProfessionalTestAfter3Activity : BaseNewActivity<ActivityProfessionalTestAfter3Binding>() {

    override fun getViewBinding(): ActivityProfessionalTestAfter3Binding {
        return ActivityProfessionalTestAfter3Binding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initTitle()
        initClick()
    }
    private fun initTitle(){
        // Font and size are set in code here, so they replace whatever the layout gives the title
        // view.
        binding.bar.titleView.typeface = getTypeface(500)
        binding.bar.titleView.textSize = 21f
    }
    private fun initClick(){


    }

}
