/*
 * Holds a TextView extension that colors a leading asterisk red, along with a permission list
 * chosen by SDK level. The extension is declared inside the companion object, so callers outside
 * the class must import it from FUtil.Companion.
 */
package com.syvonor.hearing.util

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

class FUtil {

    companion object {
        private const val TAG = "MatisseDemo"
        private const val REQUEST_CODE_CHOOSE = 100
        private const val REQUEST_CODE_CAMERA = 101
        private const val REQUEST_CODE_PERMISSIONS = 102



        /**
         * From Android 13 (TIRAMISU), READ_MEDIA_IMAGES replaces the storage permissions; CAMERA
         * is in both lists.
         */
        private val REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
        } else {
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA)
        }
        fun TextView.setRedStarText(fullText: String) {
            val spannable = SpannableString(fullText)

            // Only the first character is colored, and only when it is "*"; any other text is set
            // without styling.
            if (fullText.startsWith("*")) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            this.text = spannable
        }

    }






}
