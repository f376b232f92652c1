/*
 * Receives taps on a topic or an image within rich text.
 */
package com.syvonor.hearing.util.text

interface RichTextClickListener {

    fun onTopicClick(topic: String)

    fun onImageClick(imageUrl: String)

}
