package com.syvonor.hearing.event

/**
 * 接通前调用取消通话，结束页面（通用）
 */
class MessageCloseDialogingEvent
