/*
 * Groups the mutable state of the current practice selection: the clicked root view, the pending
 * option, a start flag, the question item and the animation controller.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.hearing.response.ContentContentItemObj
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.util.LottieAnimationViewUtil

/**
 * Every field defaults to null or false, so an instance can be created empty.
 */
data class CurrentSelectData(
    //当前点击的根View
    var currentClickRootView:ConstraintLayout? = null,
    //准备点击的选项
    var currentOption:Option? = null,
    //当前是否已经开始
    var isStart:Boolean = false,
    //当前试题
    var contentItemObj:ContentContentItemObj? = null,
    //当前显示的动画
    var currentLottieController:LottieAnimationViewUtil.LottieController? = null
    ) {
}
