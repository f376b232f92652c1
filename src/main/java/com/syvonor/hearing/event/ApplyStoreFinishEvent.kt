/*
 * A field-less class whose type is its whole meaning.
 */
package com.syvonor.hearing.event

class ApplyStoreFinishEvent
