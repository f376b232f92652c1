package com.syvonor.hearing.event

/**
 * 门店总评分与验配师评分
 */
data class StoreTotalAndFitScoreEvent(val mTotalScore: Double?, val mFitScore: Double?)
