/*
 * Callbacks that the privacy panel fires from its agree and disagree buttons.
 */
package com.syvonor.hearing.view.dialog

interface DialogPrivacyInterface {
    fun onClick()
    fun cancelClick()
}
