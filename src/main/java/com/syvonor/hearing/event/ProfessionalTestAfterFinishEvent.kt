package com.syvonor.hearing.event

/**
 * 从结果页面返回听力检测页面，如果是专业测试，需要从下一步返回上个页面
 */
class ProfessionalTestAfterFinishEvent
