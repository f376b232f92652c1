package com.syvonor.hearing.adapter

/**
 * Fields every row in HearGroupFriendTopAdapter needs; isTitle picks the row's type.
 */
interface HearGroupFriendTopAdapterBeanInterface {
    var isTitle: Boolean

    var commentId: String?

}
