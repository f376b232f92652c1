package com.syvonor.hearing.event

/**
 * 重新获取门店全部验配师
 */
class StoreCommentFindAllFitTechnicianEvent
