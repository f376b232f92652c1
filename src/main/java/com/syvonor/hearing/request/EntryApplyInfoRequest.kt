package com.syvonor.hearing.request

/**
 * 入驻申请信息查询：只带门店 id，与 BaseRequest(id) 同一请求
 */
typealias EntryApplyInfoRequest = BaseRequest
