/*
 * Declares a class that keeps a constructor Context and defines no members.
 */
package com.syvonor.hearing.util

import android.content.Context

class TessOcrHelper (private val context: Context)  {

}
