/*
 * Declares one callback, closeDialog, that an implementer uses to handle closing.
 */
package com.syvonor.hearing.view.dialog

interface DialogVoiceToTextInterface {
    fun closeDialog()


}
