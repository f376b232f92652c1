/*
 * Page-change callback whose page-selected handler does nothing when a page is chosen.
 */
package com.syvonor.hearing.ui.my.friend

import androidx.viewpager2.widget.ViewPager2

class PageSelectedCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
