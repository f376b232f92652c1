/*
 * Lets any type that exposes an Int code be handled through one interface.
 */
package com.syvonor.hearing.response

interface CodeHolder {
    val code:Int
}
