/*
 * Shows the given place name in the home fragment's title view.
 */
package com.syvonor.hearing.ui.home.fragment

private fun HomeFragment.showOldAddress(poiName: String) {
    binding.title.setText(poiName)
}
