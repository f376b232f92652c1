/*
 * Carries a post's text content and an integer type code.
 */
package com.syvonor.hearing.event

data class AddPostEvent(val content:String,val type:Int)
