/*
 * Base for middle pages that ask no questions; attaching passes the interface on to PartParent.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet

/**
 * 中间页的基类，不动作问题
 */
abstract class PartCenterParent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : PartParent(context, attrs, defStyleAttr) {
    /**
     * The caller's autoFetchRecord argument is ignored.
     */
    override fun attachInterface(inter: PartParentInterface, autoFetchRecord: Boolean) {
        //中间页面不用接口自动获取答题记录
        super.attachInterface(inter, false)
    }

}
