/*
 * Adds plain-tap and long-press callbacks alongside the topic and image taps.
 */
package com.syvonor.hearing.util.text

interface RichTextPlusUtilsListener {

    fun onNormalClick()

    fun onLongClick()

    fun onTopicClick(topic: String)

    fun onImageClick(imageUrl: String)

}
