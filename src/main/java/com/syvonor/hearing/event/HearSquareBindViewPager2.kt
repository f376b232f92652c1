package com.syvonor.hearing.event

/**
 * viewpager绑定
 */
data class HearSquareBindViewPager2(
    val state:Boolean//true 刷新热门的数据 false 刷新关注的数据
)
