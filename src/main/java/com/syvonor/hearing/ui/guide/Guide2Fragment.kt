/*
 * Shows the second guide page as a static screen; the fragment only supplies its generated layout
 * binding and adds no behavior.
 */
package com.syvonor.hearing.ui.guide

import com.syvonor.hearing.base.BaseNewFragment
import uni.UNIBC9BF5E.databinding.FragmentGuide2Binding

class Guide2Fragment : BaseNewFragment<FragmentGuide2Binding>() {

    companion object {
        @JvmStatic
        fun newInstance() = Guide2Fragment()
    }

    override fun getViewBinding(): FragmentGuide2Binding {
        return FragmentGuide2Binding.inflate(layoutInflater)
    }

}
