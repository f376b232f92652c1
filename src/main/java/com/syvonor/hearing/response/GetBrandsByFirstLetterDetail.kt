/*
 * One brand entry whose fields all default to null; only letter is var, so it can be reassigned.
 */
package com.syvonor.hearing.response

data class GetBrandsByFirstLetterDetail(
    val brandId:Int?=null,
    val brandName:String?=null,
    val logo:String?=null,
    val name:String?=null,
    val isTop:Boolean?=null,
    var letter:String?=null//这里添加了个字符串属性用来存放A，B，C...等
)
