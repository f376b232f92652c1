/*
 * Holds a level id and name, both required by the constructor.
 */
package com.syvonor.hearing.response

data class ChildGetBrandsRelatedInfoDetail(
    val levelId: Int,
    val levelName: String
)
