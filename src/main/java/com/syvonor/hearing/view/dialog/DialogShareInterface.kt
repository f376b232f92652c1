package com.syvonor.hearing.view.dialog

/**
 * Share-dialog callbacks with empty default bodies, so an implementer overrides only the actions
 * it handles.
 */
interface DialogShareInterface {
    fun wxFriend(){}
    fun sendFriend(){}
    fun wxGroup(){}
    fun copyLink(){}
    fun informer(){}
    fun negativeReviews(){}
    fun pullBack(){}
    fun close(){}

}
