/*
 * Supplies a fixed fragment as the ViewModel owner; each call returns the same instance.
 */
package com.syvonor.hearing.ui.home.fragment

import androidx.fragment.app.Fragment

private class OwnerFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
