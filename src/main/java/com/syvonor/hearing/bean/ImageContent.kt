/*
 * Pairs a compressed image URL with its original URL; either may be null.
 */
package com.syvonor.hearing.bean

data class ImageContent(val compressUrl:String?,val originUrl:String?)
