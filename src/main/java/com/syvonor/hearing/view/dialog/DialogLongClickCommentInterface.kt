package com.syvonor.hearing.view.dialog

/**
 * 评论的长按弹窗点击回调
 */
interface DialogLongClickCommentInterface {
    /**
     * 回复
     */
    fun onReplyClick1()

    /**
     * 复制
     */
    fun onCopyClick2()

    /**
     * 举报
     */
    fun onInformClick3() {

    }

    /**
     * 删除
     */
    fun onDelClick4() {

    }

}
