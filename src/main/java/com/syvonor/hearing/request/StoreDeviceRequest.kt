package com.syvonor.hearing.request

/**
 * 门店设备查询：只带门店 id，与 BaseRequest(storeId) 同一请求
 */
typealias StoreDeviceRequest = BaseRequest
