/*
 * Callback contract for a share dialog: each send, copy-link, informer and block action is left
 * for an implementer to define.
 */
package com.syvonor.hearing.view.dialog

interface Dialog2ShareInterface {
    /**
     * 发送给朋友
     */
    fun sendFriend()

    /**
     * 微信好友
     */
    fun wxFriend()

    /**
     * 微信群
     */
    fun wxGroup()

    /**
     * 复制链接
     */
    fun copyLink()

    fun informer()

    /**
     * 拉黑用户
     */
    fun pullBack()

}
