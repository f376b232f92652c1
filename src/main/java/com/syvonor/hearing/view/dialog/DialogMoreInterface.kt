/*
 * Callbacks that DialogMore calls, one for each clickable row.
 */
package com.syvonor.hearing.view.dialog

interface DialogMoreInterface {
    fun onClick1()
    fun onClickAttention()
    fun onClickInforma()
    fun onClickBlockUser()
}
