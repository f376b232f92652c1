package com.syvonor.hearing.ui.my

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.hearing.adapter.PublishAdapter
import com.syvonor.hearing.ui.my.userinfo.UploadAvatarActivity
import com.syvonor.hearing.util.UserInfoManager
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uni.UNIBC9BF5E.R
import java.io.File
import java.util.Calendar

/** My profile: the My tab, my posts, editing the name and the avatar, medals; against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobTest : SignedInScreens() {

    /** The My tab as MainActivity shows it (its fifth page). */
    private fun myTab(): View {
        val host = start(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        return host.findViewById(android.R.id.content)
    }

    // the tab shows my profile and posts; the profile screen renames me (a one-letter name is refused)
    @Test
    fun profileShowsMyPostsAndTheNameIsChanged() {
        val tab = myTab()
        val name = tab.findViewById<TextView>(R.id.tvNickname)
        waitUntil("my profile") { name.text == "听友小林" }
        assertEquals("关注 | 2", text(tab, R.id.tv_follow))
        assertEquals("获赞与浏览量 | 45", text(tab, R.id.tv_likes))
        val posts = tab.findViewById<View>(R.id.view_pager2).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("my posts") { posts.adapter?.itemCount == 2 }
        assertTrue(posts("/app/v2/post/getListByUid").single().contains("\"uid\":\"10001\""))
        // a next page from an earlier year: its year's heading, then the post itself
        val year = (Calendar.getInstance().get(Calendar.YEAR) - 1).toString()
        (posts.adapter as PublishAdapter).submitList(listOf(PublishAdapter.PostItem(
            902, "", "", "去年第一次验配", emptyList(), false, year, "助听器日常", 11, "$year-05-01 09:00:00")))
        idle()
        assertEquals("${year}年", text(row(posts, 1), R.id.tv_year))
        assertEquals("去年第一次验配", text(row(posts, 2), R.id.tv_content))

        click(tab.findViewById(R.id.linear_info))
        val info = next()
        assertEquals("浙江省杭州市", info.findViewById<TextView>(R.id.tv_region).text.toString())
        click(info, R.id.name_layout)
        val edit = next()
        val save = edit.findViewById<View>(R.id.topbar_edit_button).parent as View
        type(edit, R.id.tv_name, "林")
        click(save)
        assertEquals("昵称至少需要2个字符", toastText())
        type(edit, R.id.tv_name, "林间听雨")
        click(save)
        waitUntil("the new name") { edit.isFinishing }
        assertEquals("{\"username\":\"林间听雨\"}", posts("/app/user/userInfoEdit").last())
        assertEquals("林间听雨", UserInfoManager.getNickname())
    }

    // the likes count tapped before my profile has come shows nothing, and the app keeps running
    @Test
    fun likesCountTappedBeforeTheProfileCame() {
        val tab = myTab()
        GlobalSingleClickListener.lastClickTime = -1000
        tab.findViewById<View>(R.id.tv_likes).performClick()
        assertNull(ShadowDialog.getLatestDialog())
    }

    // a new avatar: picked from the device's pictures, cropped in uCrop, uploaded and saved to the profile
    @Test
    fun avatarIsPickedCroppedAndSaved() {
        val a = start(UploadAvatarActivity::class.java)
        click(a, R.id.tv_gallery)
        val photo = File(a.filesDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picker = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(a).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(cropped.path!!))
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        waitUntil("the new avatar") { a.isFinishing }
        val url = UserInfoManager.getAvatar()!!
        assertTrue(url, url.contains("/files/") && posts("/app/user/userInfoEdit").last().contains("\"avatar\""))
    }

    // medals: as many light up as the backend reports, the others stay dim
    @Test
    fun medalsLightUpAsEarned() {
        val tab = myTab()
        // the name as the profile answers it (another test may have changed it)
        waitUntil("my profile") { text(tab, R.id.tvNickname).isNotEmpty() }
        assertEquals("·共3枚", text(tab, R.id.tv_badge_count))
        click(tab.findViewById(R.id.linear_badge))
        val medals = next()
        val count = medals.findViewById<TextView>(R.id.tvBadgeCount)
        waitUntil("the medals") { count.text.isNotEmpty() }
        assertEquals("3/7 已获得徽章", count.text.toString())
        assertEquals(1f, medals.findViewById<View>(R.id.img3).alpha)
        assertEquals(0.5f, medals.findViewById<View>(R.id.img4).alpha)
    }
}
