/*
 * Holds one plate entry of a response, as listed in Part.plates.
 */
package com.syvonor.hearing.response

data class Plate (
    val id: Int,
    val name: String,
    val learnNum: Int,
    val nextUnitId: Int,
    val state: Int,
    val totalCoin: Int,
    val totalExp: Int,
    val totalNum: Int,
    val weight: Int
)
