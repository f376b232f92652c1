/*
 * Callback the comment detail fragment uses to report input taps.
 */
package com.syvonor.hearing.ui.home.fragment.products

interface ProductCommentDetailFragmentInterface {
    fun onClickInput()
}
