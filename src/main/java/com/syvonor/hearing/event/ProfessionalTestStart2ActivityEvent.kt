package com.syvonor.hearing.event

/**
 * 启动测试的时候传递一个参数
 * @param needReCheck false 无需再次注册 true 需要进行注册测试
 * @param goToOk 是否需要直接前往OK界面
 * @param leftEarTest true 左测试 false 右测试
 * @param isMaskTest true 是耳罩  false 不是
 */
data class ProfessionalTestStart2ActivityEvent(
    val needReCheck: Boolean? = null,
    val leftEarTest: Boolean? = null,
    val isMaskTest: Boolean? = null,
    val goToOk: Boolean? = null
)
