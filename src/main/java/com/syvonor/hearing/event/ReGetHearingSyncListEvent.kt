package com.syvonor.hearing.event

/**
 *  重新获取“听”页面数据
 */
class ReGetHearingSyncListEvent
