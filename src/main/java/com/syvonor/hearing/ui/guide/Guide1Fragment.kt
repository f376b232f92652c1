/*
 * Shows the first guide page as a static screen; the fragment only supplies its generated layout
 * binding and adds no behavior.
 */
package com.syvonor.hearing.ui.guide

import com.syvonor.hearing.base.BaseNewFragment
import uni.UNIBC9BF5E.databinding.FragmentGuide1Binding

class Guide1Fragment : BaseNewFragment<FragmentGuide1Binding>() {

    companion object {
        @JvmStatic
        fun newInstance() = Guide1Fragment()
    }

    override fun getViewBinding(): FragmentGuide1Binding {
        return FragmentGuide1Binding.inflate(layoutInflater)
    }

}
