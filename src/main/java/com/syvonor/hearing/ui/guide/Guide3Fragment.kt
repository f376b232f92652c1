/*
 * Shows the third guide page as a static screen; the fragment only supplies its generated layout
 * binding and adds no behavior.
 */
package com.syvonor.hearing.ui.guide

import com.syvonor.hearing.base.BaseNewFragment
import uni.UNIBC9BF5E.databinding.FragmentGuide3Binding

class Guide3Fragment : BaseNewFragment<FragmentGuide3Binding>() {

    companion object {
        @JvmStatic
        fun newInstance() = Guide3Fragment()
    }

    override fun getViewBinding(): FragmentGuide3Binding {
        return FragmentGuide3Binding.inflate(layoutInflater)
    }

}
