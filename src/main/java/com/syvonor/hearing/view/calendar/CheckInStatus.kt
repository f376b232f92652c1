/*
 * Lists the distinct visual states a calendar day cell can take.
 */
package com.syvonor.hearing.view.calendar

enum class CheckInStatus {
    START_OR_END_DAY,
    LESS_THAN_7_DAYS,
    GRADIENT_ORANGE,
    NOT_CHECKED_TODAY,
    USED_CRYSTAL,
    EMPTY_DAY,
    NORMAL_CHECKED
}
