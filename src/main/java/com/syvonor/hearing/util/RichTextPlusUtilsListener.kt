/*
 * Callbacks for image, topic, long and plain taps on rich text.
 */
package com.syvonor.hearing.util

interface RichTextPlusUtilsListener {
    fun onImageClick(imageUrl: String)
    fun onLongClick()
    fun onTopicClick(topic: String)
    fun onNormalClick()
}
