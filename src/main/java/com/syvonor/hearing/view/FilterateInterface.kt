/*
 * Single-method callback that passes a GetFilterSpuListRequest to whoever implements it.
 */
package com.syvonor.hearing.view

import com.syvonor.hearing.request.GetFilterSpuListRequest

interface FilterateInterface {
    fun onResult(request: GetFilterSpuListRequest)
}
