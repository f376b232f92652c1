/*
 * Pairs an answer's expected and current values with its image view and pinyin text.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.widget.ImageView

data class AnswerData (
    //正确答案
    var rightAnswer: Int = 1,
    //当前答案
    var currentAnswer: Int = -1,
    //图片View
    var imgView: ImageView,
    //汉语拼音
    var pinYinAnswer:String
)
