/*
 * Reads an EditText's text as a string; a null EditText yields the text "null".
 */
package com.syvonor.hearing.ui.store

import android.widget.EditText

object VerificationCodeText: Function1<EditText?, CharSequence> {
    override fun invoke(editText: EditText?): CharSequence {
        return editText?.text.toString()
    }
}
