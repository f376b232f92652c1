/*
 * A tab's display title together with the tab type it stands for.
 */
package com.syvonor.hearing.bean

data class TabItem(
    val title: String,
    val type: TabType
)
