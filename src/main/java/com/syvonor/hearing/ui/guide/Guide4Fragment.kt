/*
 * Shows the fourth guide page as a static screen; the fragment only supplies its generated layout
 * binding and adds no behavior.
 */
package com.syvonor.hearing.ui.guide

import com.syvonor.hearing.base.BaseNewFragment
import uni.UNIBC9BF5E.databinding.FragmentGuide4Binding

class Guide4Fragment : BaseNewFragment<FragmentGuide4Binding>() {

    companion object {
        @JvmStatic
        fun newInstance() = Guide4Fragment()
    }

    override fun getViewBinding(): FragmentGuide4Binding {
        return FragmentGuide4Binding.inflate(layoutInflater)
    }

}
