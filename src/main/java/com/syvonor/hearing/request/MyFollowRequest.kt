package com.syvonor.hearing.request

/**
 * 关注列表请求
 */
data class MyFollowRequest(val uid: String)
