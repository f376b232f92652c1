/*
 * Gson type token that also targets ApplyInfoResponse, the same as InitDataApplyInfoType.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.google.gson.reflect.TypeToken
import com.syvonor.hearing.response.ApplyInfoResponse

class ModifyStoreEntranceRequestType : TypeToken<ApplyInfoResponse>()
