package com.syvonor.hearing.response

/**
 * Data class copy() is shallow, so nested objects and list items are copied here too. Null lists
 * and objects stay null.
 */
fun GetUnitByUnitIdResponse.deepCopy() = copy(
    animations = animations?.map { it.copy() },
    contentItemObj = contentItemObj?.copy(),
    contents = contents?.map { it.copy(contentItemObj = it.contentItemObj?.copy()) },
    optionItemObj = optionItemObj?.copy(),
    // copied options start with their 6th to 8th fields reset to false, -1 and 0
    options = options?.map {
        // The arguments are positional, so reordering Option's constructor parameters changes
        // which fields get reset.
        it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), false, -1, 0)
    }
)
