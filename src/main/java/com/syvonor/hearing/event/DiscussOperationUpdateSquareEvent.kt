/*
 * Carries a String postId and four optional values that default to null.
 */
package com.syvonor.hearing.event

/**
 * The optional fields are var, so holders can change counts or flags after construction.
 */
data class DiscussOperationUpdateSquareEvent(val postId: String,
                                             var collectionCount: Int? = null,
                                             var isCollection: Boolean? = null,
                                             var storeUpCount: Int? = null,
                                             var isThumb: Boolean? = null)
