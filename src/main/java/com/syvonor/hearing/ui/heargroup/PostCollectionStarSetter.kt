/*
 * Function object that, when invoked, replaces the LottieAnimationView's content with the static
 * ico_star drawable.
 */
package com.syvonor.hearing.ui.heargroup

import com.airbnb.lottie.LottieAnimationView
import uni.UNIBC9BF5E.R

private class PostCollectionStarSetter(private val view: LottieAnimationView) : Function0<Unit> {
    override fun invoke() {
        setStarImage()
    }

    private fun setStarImage() {
        view.setImageResource(R.drawable.ico_star)
    }
}
