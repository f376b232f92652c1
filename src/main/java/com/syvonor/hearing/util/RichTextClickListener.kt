/*
 * Callbacks for taps on images and topics in rich text.
 */
package com.syvonor.hearing.util

interface RichTextClickListener {
    fun onImageClick(imageUrl: String)
    fun onTopicClick(topic: String)
}
