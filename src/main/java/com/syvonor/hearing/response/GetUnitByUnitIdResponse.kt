/*
 * Holds one question record with its animations, contents and options; every field has a default,
 * so a partial record still builds.
 */
package com.syvonor.hearing.response

/**
 * Only questionGroupName is var and can change after construction; isRandom is nullable yet
 * defaults to false.
 */
data class GetUnitByUnitIdResponse(

    val animationCategoryId: Int? = null,

    val animations: List<Animation>? = null,

    val attachUrl: String? = null,

    val coin: Int? = null,

    val contentItemObj: DatumContentItemObj? = null,

    val contents: List<Content>? = null,

    val correctOption: String? = null,

    val exp: Int? = null,

    val id: Int? = null,

    val level: Int? = null,

    val optionItemObj: OptionItemObj? = null,

    val options: List<Option>? = null,

    val questionCategoryId: Int? = null,

    val questionCategoryName: String? = null,

    val questionGroupId: Int? = null,

    var questionGroupName: String? = null,

    val unitId: Int? = null,

    val weight: Int? = null,

    val isRandom: Boolean?=false
)
