/*
 * Holds a tag label with a mutable count that defaults to zero.
 */
package com.syvonor.hearing.adapter

data class TagsBean(val tag: String,var count:Int = 0)
