package com.syvonor.hearing.event

/**
 * 完成专业测试事件
 */
class FinishProfessionalTestingEvent
