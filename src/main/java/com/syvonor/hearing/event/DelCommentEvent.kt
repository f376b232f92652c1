/*
 * Carries a Long postId, unlike DelStoreCommentEvent, whose postId is Int.
 */
package com.syvonor.hearing.event

data class DelCommentEvent(val postId: Long)
