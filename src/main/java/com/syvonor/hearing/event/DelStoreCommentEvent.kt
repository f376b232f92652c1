/*
 * Same shape as DelCommentEvent but with an Int postId.
 */
package com.syvonor.hearing.event

data class DelStoreCommentEvent(val postId: Int)
