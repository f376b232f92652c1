package com.syvonor.hearing.event

/**
 * 门店点评发布成功
 */
class StroerCommentPublishEvent
