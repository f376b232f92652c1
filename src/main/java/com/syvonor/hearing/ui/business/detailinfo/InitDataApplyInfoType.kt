/*
 * Gson type token for deserialising JSON into an ApplyInfoResponse.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.google.gson.reflect.TypeToken
import com.syvonor.hearing.response.ApplyInfoResponse

class InitDataApplyInfoType : TypeToken<ApplyInfoResponse>()
