/*
 * The two type strings that RecordContentBean compares against when choosing its item type.
 */
package com.syvonor.hearing.bean

const val RecordContentBeanText = "textInput"
const val RecordContentBeanAudio = "audioInput"
