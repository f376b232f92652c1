/*
 * Has no fields, so the class type alone is the signal.
 */
package com.syvonor.hearing.event

class AddStoreCommentEvent
