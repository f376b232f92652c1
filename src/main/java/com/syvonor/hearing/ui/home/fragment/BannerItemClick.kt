package com.syvonor.hearing.ui.home.fragment

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.ui.web.WebActivityActivity
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.text.html.HtmlUtil
import com.tencent.mmkv.MMKV

private class BannerItemClick(
    private val fragment: HomeFragment,
    private val item: BannerResponse.PageBean.ListBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        Log.d(fragment.TAG, "onBindView: " + "")
        if (item.title.startsWith("http")) {
            val token = MMKV.defaultMMKV().getString("TOKEN", "")
            val uid = UserInfoManager.identifyCode

            WebActivityActivity.start(
                fragment.requireContext(),
                " ",
                "${item.title}?key1=$token&${HtmlUtil.clearHtmlContent(item.content)}&key3=$uid"
            )
        } else {
            ActivityUtils.startActivity(bundleOf("ListBean" to item, "title" to "文章"), BannerDetailActivity::class.java)
        }
    }
}
