/*
 * Models the three outcomes of a login as a sealed hierarchy, so a when over it needs no else
 * branch.
 */
package com.syvonor.hearing.response

sealed class WeChatLoginResult {
    data class Success(val userInfo: WeChatUserInfo): WeChatLoginResult()
    data class Failure(val errorCode: Int, val errorMsg: String): WeChatLoginResult()
    /**
     * Cancel carries no data, so a single object serves every cancellation.
     */
    object Cancel: WeChatLoginResult()
}
