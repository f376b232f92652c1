/*
 * Function object that, when invoked, replaces the LottieAnimationView's content with the static
 * ico_love drawable.
 */
package com.syvonor.hearing.ui.heargroup

import com.airbnb.lottie.LottieAnimationView
import uni.UNIBC9BF5E.R

private class CollectionResultLoveSetter(private val view: LottieAnimationView) : Function0<Unit> {
    override fun invoke() {
        setLoveImage()
    }

    private fun setLoveImage() {
        view.setImageResource(R.drawable.ico_love)
    }
}
