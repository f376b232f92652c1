/*
 * Keeps a MagicIndicator in step with a ViewPager2 by passing each page-change event the pager
 * reports straight to the indicator. bind registers one callback on the pager and nothing here
 * removes it.
 */
package com.syvonor.hearing.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class ViewPagerHelper {

    companion object {

        fun bind(indicator: MagicIndicator, viewPage: ViewPager2) {
            viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The offset runs from 0 toward 1 while moving to the next page, so the
                    // indicator can draw positions between tabs.
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    indicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    indicator.onPageScrollStateChanged(state)
                }

            })
        }
    }
}
