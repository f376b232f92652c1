/*
 * Handles a tap on a home banner item. A title starting with "http" is opened as a web page, with
 * a login token and user code attached only when the link's host matches the server base address.
 * Any other item opens the in-app article detail screen, with the whole item passed in the bundle.
 */
package com.syvonor.hearing.ui.home.fragment

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.Constant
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
        // The title field doubles as the link: any title with the "http" prefix (which also covers
        // "https") takes the web branch.
        if (item.title.startsWith("http")) {
            // 登录凭证只发往本应用服务器（同一主机，https 或服务器地址本身的协议）
            val base = Uri.parse(Constant.BASE_URL)
            val url = Uri.parse(item.title)
            // The host match ignores case, and the scheme must be https or equal to the base
            // address's own scheme, so a plain-http link to the same host counts only when the
            // base itself is http.
            val own = url.host.equals(base.host, true) && (url.scheme == "https" || url.scheme == base.scheme)
            // For a link on a foreign host, token and uid become empty strings, so key1 and key3
            // are still present in the URL but hold nothing.
            val token = if (own) MMKV.defaultMMKV().getString("TOKEN", "") else ""
            val uid = if (own) UserInfoManager.identifyCode else ""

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
