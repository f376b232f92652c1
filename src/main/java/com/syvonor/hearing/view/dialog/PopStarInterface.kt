/*
 * A single callback through which PopStar and PopReply report the int tied to the tapped option.
 */
package com.syvonor.hearing.view.dialog

interface PopStarInterface {
    fun onSelectClick(value: Int)
}
