/*
 * Animates tabs on selection. The selected tab's view grows to 105% over 150 ms, and an unselected
 * one goes back to full size.
 */
package com.syvonor.hearing.ui.my.friend

import com.google.android.material.tabs.TabLayout

class TabScaleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.animate().scaleX(1.05f).scaleY(1.05f)
            .setDuration(150).start()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.animate().scaleX(1.0f).scaleY(1.0f)
            .setDuration(150).start()
    }

    /**
     * Reselecting a tab leaves its current scale unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
