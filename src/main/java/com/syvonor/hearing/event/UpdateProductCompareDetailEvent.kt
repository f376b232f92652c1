package com.syvonor.hearing.event

/**
 * 对比产品有变，刷新对比记录
 */
class UpdateProductCompareDetailEvent
