/*
 * Click handler that opens the professional test record list page with the argument 1.
 */
package com.syvonor.hearing.ui.message

import android.view.View
import com.syvonor.hearing.ui.home.fragment.listenercheck.recordlist.ProfessionalTestRecordListActivity

/**
 * 跳转到专业测试列表页
 */
internal object MessageActivityProfessionalTestClick : Function1<View, Unit> {
    override fun invoke(it: View) {
        ProfessionalTestRecordListActivity.startProfessionalTestRecordListActivity(1)
    }
}
