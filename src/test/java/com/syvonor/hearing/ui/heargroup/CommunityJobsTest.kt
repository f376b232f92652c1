/*
 * Runs the community features end to end under Robolectric with native graphics, opening the app's
 * real fragments and activities through helpers inherited from ScreenJobTest. Before each test, a
 * @Before step saves user 10001 as the signed-in profile. Each test then drives a screen the way a
 * user would, with taps, typed text and simulated results. It checks what appears on screen or in
 * toasts, and which request bodies posts has recorded under a path. Tests wait on conditions
 * rather than fixed delays, so each one proceeds only after the loads it depends on have landed.
 */
package com.syvonor.hearing.ui.heargroup

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.adapter.HearCareArticalDetailExpendAdapter
import com.syvonor.hearing.adapter.HearCareArticalDetailExpendAdapterInterface
import com.syvonor.hearing.layOut
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.response.UserInfo
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ActivityDetailActivity
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ApplyInfoActivity
import com.syvonor.hearing.ui.heargroup.enjoy_circle.PartInHistoryActivity
import com.syvonor.hearing.ui.heargroup.hear_circle.HearCircleFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.dialog.DialogRisksInformation
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import uni.UNIBC9BF5E.R
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The community jobs from the Community tab through the app's own screens and presenters,
 * against the backend stand-in and its sample data (stubs/backend/sample-data.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityJobsTest : ScreenJobTest() {

    @Before
    fun signedInUser() {
        // Screens that read the current user find uid 10001 and the username shown here. The draft
        // and author-badge tests use the same uid.
        UserInfoManager.saveUserInfo(UserInfoResponse().apply { result = UserInfoResponse.ResultBean().apply { uid = "10001"; username = "听友小林" } })
    }

    // the Community tab shows the recommended feed; a post opens its detail
    @Test
    fun feedShowsRecommendedPostsAndOpensOne() {
        // A bare AppCompatActivity hosts the tab, so the tab is exercised apart from the main
        // screen. commitNow attaches it synchronously, before the wait starts.
        val host = start(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HearGroupFragment()).commitNow()
        var feed: RecyclerView? = null
        waitUntil("the recommended posts") {
            // The feed is any RecyclerView with this id that already has rows. A view with rows
            // shows that the recommended list has loaded, not just that the page was inflated.
            feed = views<RecyclerView>(host.window.decorView).firstOrNull { it.id == R.id.recyclerView && (it.adapter?.itemCount ?: 0) > 0 }
            feed != null
        }
        assertTrue(text(row(feed!!, 0)).contains("音乐厅里的小提琴声"))
        click(row(feed!!, 0))
        val detail = started()
        assertEquals(HearGroupPostDetailActivity::class.java.name, detail.component!!.className)
        // The post id travels as an Int extra named "id". With 0 as the fallback, a missing extra
        // fails this assert instead of passing silently.
        assertEquals(901, detail.getIntExtra("id", 0))
    }

    // the tab's view made again (back from the back stack) shows the hot topic in its search box again
    @Test
    fun recreatedTabShowsTheHotTopicAgain() {
        val host = start(AppCompatActivity::class.java)
        val tab = HearGroupFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The view is re-read on every call because detaching destroys the fragment's view and
        // attaching builds a new one. A TextView captured earlier would be stale.
        fun search() = tab.view?.findViewById<TextView>(R.id.tx_search)?.text?.toString()
        waitUntil("the hot topic") { search() == "助听器日常" }
        // Detach and attach rerun the view part of the lifecycle on the same fragment instance.
        // The new view must show the hot topic again without the fragment being recreated.
        host.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        host.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        waitUntil("the hot topic again") { search() == "助听器日常" }
    }

    // the tab's pages are its own: its child manager finds the first one under its "f"+position tag;
    // they go with it, the square's and the circle's own pages too
    @Test
    fun tabPagesAreItsOwn() {
        val host = start(AppCompatActivity::class.java)
        val tab = HearGroupFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitUntil("the first page") { tab.childFragmentManager.findFragmentByTag("f0") is HearSquareFragment }
        waitUntil("the recommended posts") { views<RecyclerView>(host.window.decorView).any { it.id == R.id.recyclerView && (it.adapter?.itemCount ?: 0) > 0 } }
        // Passing false jumps straight to page 1, so that page is created without waiting for a
        // scroll animation.
        tab.getViewPager2().setCurrentItem(1, false)
        // The circle page has its own child manager, and its own first page is found there under
        // the same "f0" tag.
        waitUntil("the circle's first page") { (tab.childFragmentManager.findFragmentByTag("f1") as? HearCircleFragment)?.childFragmentManager?.findFragmentByTag("f0") != null }
        host.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        // After the tab is removed, no fragment from the app's package may remain in the host's
        // manager. Filtering by package name leaves out any library fragments.
        assertEquals(listOf<String>(), host.supportFragmentManager.fragments.map { it.javaClass.name }.filter { it.startsWith("com.syvonor") })
    }

    // a post's detail: an empty comment is refused, a comment and a like are sent
    @Test
    fun postDetailTakesACommentAndALike() {
        // detailExtras(901) opens the plain post detail, with "from" 0 and "type" 0.
        val a = start(HearGroupPostDetailActivity::class.java, detailExtras(901))
        waitUntil("the post") { text(a.findViewById(R.id.expanded_list)).contains("音乐厅里的小提琴声") }
        // The send button is reached through tx_input. The first send, with the input still empty,
        // must only toast.
        click(a.findViewById(R.id.tx_input))
        click(a.findViewById(R.id.mbtn_send))
        assertEquals("请输入内容", toastText())
        a.findViewById<TextView>(R.id.ed_input).text = "谢谢分享，很有帮助"
        click(a.findViewById(R.id.mbtn_send))
        waitUntil("the comment") { posts("/app/post/addComment").isNotEmpty() }
        // single() also asserts that the comment was sent exactly once. The body is passed as the
        // failure message so a mismatch prints the request.
        val body = posts("/app/post/addComment").single()
        assertTrue(body, body.contains("谢谢分享，很有帮助") && body.contains("901"))
        click(a.findViewById(R.id.img_love))
        waitUntil("the like") { posts("/app/post/addCollection").isNotEmpty() }
        assertTrue(posts("/app/post/addCollection").single().contains("901"))
    }

    // a store review's author is blocked from its detail's more menu (a review has no topic)
    @Test
    fun storeReviewAuthorIsBlocked() {
        // The extras "from" 3 and "type" 6 open the detail for a store review rather than a plain
        // post, with 1701 as its id.
        val a = start(HearGroupPostDetailActivity::class.java, bundleOf("id" to 1701, "from" to 3, "type" to 6))
        waitUntil("the review") { text(a.findViewById(R.id.expanded_list)).contains("验配师很耐心") }
        click(a.findViewById(R.id.img_more))
        // The menu entry and its confirm dialog lie over the window, so both are looked up from
        // the decor view. In this dialog, btnNegative is the button that performs the block.
        click(a.window.decorView.findViewById(R.id.con_4))
        click(a.window.decorView.findViewById(R.id.btnNegative))
        waitUntil("the block") { posts("/app/topic/blockUser").isNotEmpty() }
        // The uid appears as a JSON number, with no quotes, in the block request.
        assertTrue(posts("/app/topic/blockUser").single().contains("\"uid\":10001"))
    }

    // search posts: an empty box searches the hot topic, a typed word shows the matching posts
    @Test
    fun searchUsesTheHotTopicWhenEmptyAndListsResults() {
        // Clearing the saved history first means the expected array below holds only this test's
        // two searches.
        MMKV.defaultMMKV().remove("History_Hear_Group_Search_All")
        val search = start(HearGroupSearchActivity::class.java)
        waitUntil("the hot topics") { (search.findViewById<RecyclerView>(R.id.hot_search_recyclerview).adapter?.itemCount ?: 0) > 0 }
        click(search.findViewById(R.id.tv_search))
        // With the box left empty, the search uses the hot topic as its keyword.
        assertEquals("助听器日常", started().getStringExtra("keyWord"))
        search.findViewById<TextView>(R.id.et_search).text = "音乐会"
        click(search.findViewById(R.id.tv_search))
        val result = next()
        // The history is newest first: "音乐会", searched second, comes before the hot topic from the
        // first search.
        assertEquals("[\"音乐会\",\"助听器日常\"]", MMKV.defaultMMKV().getString("History_Hear_Group_Search_All", null))
        waitUntil("the results") { views<RecyclerView>(result.window.decorView).any { (it.adapter?.itemCount ?: 0) > 0 } }
    }

    // a draft is reopened in the editor and published under its topic with its picture (once); the daily post task completes and the draft goes
    @Test
    fun draftIsPublishedAndCompletesTheDailyTask() {
        // Clearing the stored last-publish date lets the publish below lead to the complete-task
        // request that the test waits for.
        MMKV.defaultMMKV().remove("key_last_publish_date")
        val empty = start(HearSquarePublishPostActivity::class.java, bundleOf("type" to 2))
        // A type 2 editor with no content must refuse to save a draft and say so in a toast.
        click(empty.findViewById(R.id.tx_save))
        assertEquals("内容为空，无法存至草稿", toastText())

        val drafts = start(com.syvonor.hearing.ui.my.draft.DraftActivity::class.java)
        val list = drafts.findViewById<RecyclerView>(R.id.recyclerView)
        // The sample data holds one draft for this user, so the list is ready once it has exactly
        // one row.
        waitUntil("the drafts") { list.adapter?.itemCount == 1 }
        click(row(list, 0).findViewById(R.id.editButton))
        // next() takes the activity that the edit click started, which is the editor with the
        // draft's content loaded.
        val editor = next()
        assertEquals("周末去公园听鸟叫，清楚多了。", editor.findViewById<TextView>(R.id.ed_content).text.toString())
        click(editor.findViewById(R.id.mbtn_publish))
        waitUntil("the post") { posts("/app/v2/post/addPost").isNotEmpty() }
        val body = posts("/app/v2/post/addPost").single()
        assertTrue(body, body.contains("公园听鸟叫") && body.contains("\"topicId\":34"))
        // Counting matches, instead of using contains, also catches the draft's picture path being
        // listed twice in the body.
        assertEquals(body, 1, Regex("img/draft-1901.png").findAll(body).count())
        waitUntil("the daily task") { posts("/app/listening/task/complete-task").isNotEmpty() }
        // Once the daily-task request has been sent, the editor has finished itself.
        assertTrue(editor.isFinishing)
        // back in the drafts, the published draft goes
        shadowOf(drafts).receiveResult(shadowOf(drafts).nextStartedActivityForResult.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The line above hands the editor's result code and intent back to the drafts screen, as a
        // return from the editor would. That return is what leads to the delete request for draft
        // 1901.
        waitUntil("the draft's removal") { posts("/app/my/drafts/1901").isNotEmpty() }
        // The row count is checked after the delete request has been seen, so the local list must
        // already have dropped the row.
        assertEquals(0, list.adapter!!.itemCount)
    }

    // a question starts with the Q&A topic, which alone is no content; a topic may not appear twice, nor run past fifteen characters
    @Test
    fun questionTopicAloneIsNoContentAndATopicIsNotRepeatedNorTooLong() {
        // Type 1 opens the editor for a question. idle() lets the prefilled topic settle before
        // the text is read.
        val a = start(HearSquarePublishPostActivity::class.java, bundleOf("type" to 1))
        val content = a.findViewById<android.widget.EditText>(R.id.ed_content)
        val publish = a.findViewById<View>(R.id.mbtn_publish)
        idle()
        assertEquals("#听友问答 ", content.text.toString())
        // The prefilled topic alone leaves publish disabled. Adding a second topic is what enables
        // it.
        assertTrue(!publish.isEnabled)
        content.append("#助听器 ")
        idle()
        assertTrue(publish.isEnabled)
        // Appending the same topic again is stripped as it is typed, so the content stays exactly
        // as before.
        content.append("#助听器 ")
        assertEquals("#听友问答 #助听器 ", content.text.toString())
        // This topic has sixteen characters, one past the limit, so it is removed as typed and the
        // limit toast is shown.
        content.append("#一二三四五六七八九十一二三四五六 ")
        assertEquals("#听友问答 #助听器 ", content.text.toString())
        assertEquals("话题内容不能超过15个字", toastText())
    }

    // a draft whose update the server refuses stays open with its edits, and is not reported saved
    @Test
    fun refusedDraftUpdateKeepsTheEditorOpen() {
        // The draft is built directly with id 1901 and user 10001. The positional fields the test
        // does not need are left empty.
        val draft = com.syvonor.hearing.response.DraftsItem("1901", "10001", "听友小林", "", "", "听广场", 2, "听广场",
            "周末去公园听鸟叫，清楚多了。", emptyList(), "", "", "")
        val editor = start(HearSquarePublishPostActivity::class.java, bundleOf("draft" to draft))
        // The update callback is called directly with a code-500 response, so no request is made.
        // Its message must then be shown as a toast.
        editor.onUpdateDraftsSuccess(com.syvonor.hearing.response.baseresponse.BaseResponse(msg = "草稿不存在", code = 500))
        idle()
        assertEquals("草稿不存在", toastText())
        assertTrue(!editor.isFinishing)
        // RESULT_CANCELED is what an activity returns when no result was set, so the editor
        // reported nothing back.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
    }

    // a location that can't be had here closes the locating dialog
    @Test
    fun failedLocationClosesTheLocatingDialog() {
        // Runs the SDK setup the app defers, before the editor opens.
        com.syvonor.hearing.util.SDKLaterInit.initPrivacySDKs()
        val a = start(HearSquarePublishPostActivity::class.java, bundleOf("type" to 2))
        // Both location permissions are granted, so tapping the address goes straight to locating
        // rather than asking for permission.
        shadowOf(a.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        click(a.findViewById(R.id.tx_address))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Each poll advances the main looper by a second, giving the locating attempt time to fail
        // and dismiss its dialog.
        waitUntil("the locating dialog to close") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); !dialog.isShowing }
        // After the failure, the address field still shows its prompt text.
        assertEquals("点击获取所在城市定位", a.findViewById<TextView>(R.id.tx_address).text.toString())
    }

    // sign up for an event: a malformed phone number is refused, then the form is sent; the sign-up is cancelled
    @Test
    fun eventSignUpChecksThePhoneSendsTheFormAndIsCancelled() {
        val a = start(ApplyInfoActivity::class.java, bundleOf("activityId" to 2101))
        // The rest count from event 2101's data is used as the sign that the event has loaded.
        waitUntil("the event") { a.findViewById<TextView>(R.id.tx_rest_man_num).text.toString() == "剩余12人" }
        // Only the user's own phone is malformed, while the contact's number is well formed. The
        // first submit therefore fails on that one field.
        mapOf(R.id.ed_name to "林听", R.id.ed_age to "35", R.id.ed_phone to "12345678901", R.id.ed_concat_man to "林妈妈",
            R.id.ed_concat_man_phone to "13800000002").forEach { (id, t) -> a.findViewById<TextView>(id).text = t }
        // After this tap the apply button must be enabled, with all fields already filled.
        click(a.findViewById(R.id.linearLayout))
        val apply = a.findViewById<View>(R.id.tx_apply_now)
        assertTrue(apply.isEnabled)
        click(apply)
        assertEquals("本人手机号格式不正确", toastText())
        a.findViewById<TextView>(R.id.ed_phone).text = "13800000001"
        click(apply)
        waitUntil("the sign-up") { posts("/app/register/v2/save").isNotEmpty() }
        val body = posts("/app/register/v2/save").single()
        assertTrue(body, body.contains("\"activityId\":2101") && body.contains("林听") && body.contains("13800000001"))
        // the choices shown when the form opens (男, 有家属陪同) are the ones sent
        assertTrue(body, body.contains("\"sex\":1") && body.contains("\"status\":1"))
        // The screen closes only after the sign-up is accepted, and the success toast follows.
        waitUntil("the screen to close") { a.isFinishing }
        assertEquals("报名成功", toastText())

        // the page of the event the user takes part in (signed up for) cancels it after confirming;
        // its countdown moves with the clock, frame by frame, not on its own
        ShadowChoreographer.setPaused(true)
        // With the choreographer paused by the line above, frame callbacks run only as the looper
        // clock moves.
        val detail = start(ActivityDetailActivity::class.java, bundleOf("activityId" to 2102))
        val button = detail.findViewById<TextView>(R.id.mbtn)
        // "已报名" on the button shows that the user is already signed up for event 2102, so tapping
        // it offers cancelling.
        waitUntil("the event") { button.text == "已报名" }
        click(button)
        click(detail.window.decorView.findViewById(R.id.btnPositive))
        waitUntil("the cancel") { toastText() == "已取消报名" }
        // Exactly one delete request for event 2102, with the button switched back to the sign-up
        // text.
        assertEquals(1, posts("/app/register/delete/2102").size)
        assertEquals("立即报名", button.text.toString())

        // both show where they are read again: the reopened event, the participation history
        val again = start(ActivityDetailActivity::class.java, bundleOf("activityId" to 2102)).findViewById<TextView>(R.id.mbtn)
        // A reopened screen starts with blank button text, so the wait is for any text before
        // comparing it.
        waitUntil("the event again") { again.text.isNotEmpty() }
        assertEquals("立即报名", again.text.toString())
        val history = start(PartInHistoryActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        // The history lists two entries, read in adapter order.
        waitUntil("the history") { history.adapter!!.itemCount == 2 }
        assertEquals(listOf("已报名", "已取消"), (0..1).map { row(history, it).findViewById<TextView>(R.id.tx_state).text.toString() })
    }

    // the event's countdown stops with its page: a closed page's fields no longer tick
    @Test
    fun eventCountdownStopsWithItsPage() {
        // A paused choreographer makes the countdown advance only with the looper clock, so the
        // idling below is its only source of ticks.
        ShadowChoreographer.setPaused(true)
        val detail = start(ActivityDetailActivity::class.java, bundleOf("activityId" to 2102))
        waitUntil("the event") { detail.findViewById<TextView>(R.id.mbtn).text.isNotEmpty() }
        val second = detail.findViewById<TextView>(R.id.tx_second)
        // screens holds the started controllers. Taking the last one and driving it through pause,
        // stop and destroy closes the page while the test keeps its TextView.
        screens.removeAt(screens.lastIndex).pause().stop().destroy()
        val shown = second.text.toString()
        // Three seconds of clock would change a live seconds field, so the text must be unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, second.text.toString())
    }

    // the sign-up form's terms open when their title in the agreement line is tapped
    @Test
    fun eventSignUpTermsOpenFromTheirTitle() {
        val a = start(ApplyInfoActivity::class.java, bundleOf("activityId" to 2101))
        val tv = a.findViewById<TextView>(R.id.tx_protocol)
        // layOut gives the TextView a Layout, which is needed to turn text offsets into
        // coordinates.
        layOut(tv)
        // Adding 3 puts the point three characters into the bracketed title, so the touch lands
        // inside that title's span rather than on its edge.
        val at = tv.text.indexOf("《风险告知及免责声明》") + 3
        val x = tv.totalPaddingLeft + tv.layout.getPrimaryHorizontal(at)
        // Going 5 px above the baseline keeps y within the glyphs of that line.
        val y = tv.totalPaddingTop + tv.layout.getLineBaseline(tv.layout.getLineForOffset(at)) - 5f
        // Both DOWN and UP are dispatched at the same point, as a tap on text does.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        idle()
        // Exactly one terms dialog view must be in the window, so the tap opened it once.
        assertEquals(1, views<DialogRisksInformation>(a.window.decorView).size)
    }

    // the route goes to the map app with the place names whole, one with an ampersand too
    @Test
    fun eventRouteGoesToTheMapAppWithItsPlaceNames() {
        ShadowChoreographer.setPaused(true)
        // The stored start name contains an ampersand. It comes back whole only if it was encoded
        // as a single query value.
        MMKV.defaultMMKV().putString("LocationName", "文三路&学院路口")
        // Registering this package makes the map app appear installed, so the screen offers it.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val detail = start(ActivityDetailActivity::class.java, bundleOf("activityId" to 2102))
        waitUntil("the event") { detail.findViewById<TextView>(R.id.mbtn).text.isNotEmpty() }
        click(detail.findViewById(R.id.img_address))
        click(detail.window.decorView.findViewById(R.id.tx_gaode))
        click(detail.window.decorView.findViewById(R.id.btnPositive))
        // getQueryParameter decodes each value, so the names below are compared as the user would
        // see them.
        val route = shadowOf(detail).nextStartedActivity.data!!
        assertEquals("文三路&学院路口", route.getQueryParameter("sname"))
        assertEquals("杭州市西湖区文三路 100 号", route.getQueryParameter("dname"))
    }

    // report a post: a reason must be picked; the report opens the thank-you screen
    @Test
    fun reportNeedsAReasonAndIsSent() {
        // The post id is passed as a String here, and cateId as an Int.
        val a = start(InformaActivity::class.java, bundleOf("id" to "901", "cateId" to 1))
        click(a.findViewById(R.id.tx_select))
        val dialog = views<com.syvonor.hearing.view.dialog.DialogInform>(a.window.decorView).single()
        val reasons = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The sample data offers three report reasons.
        waitUntil("the reasons") { reasons.adapter?.itemCount == 3 }
        click(dialog.findViewById(R.id.mbtn))
        assertEquals("请选择举报原因", toastText())
        // Row 1 is picked, and its text is then shown in tx_select.
        click(row(reasons, 1).findViewById(R.id.main))
        click(dialog.findViewById(R.id.mbtn))
        assertEquals("人身攻击", a.findViewById<TextView>(R.id.tx_select).text.toString())
        a.findViewById<TextView>(R.id.et_content).text = "评论区骂人"
        click(a.findViewById(R.id.mbtn))
        waitUntil("the report") { posts("/app/report/addReport").isNotEmpty() }
        assertTrue(posts("/app/report/addReport").single().let { it.contains("人身攻击") && it.contains("901") && it.contains("评论区骂人") })
        // A successful report leads on to the thank-you screen.
        assertEquals(HearGroupInformBackActivity::class.java.name, started().component!!.className)
    }

    // a report takes three pictures, the third in the add tile's place; taking one out brings the tile back
    @Test
    fun reportTakesThreePicturesAndOneTakenOutBringsTheTileBack() {
        val a = start(InformaActivity::class.java, bundleOf("id" to "901", "cateId" to 1))
        // Image read permission is granted so that picking a picture is not stopped by a
        // permission request.
        shadowOf(a.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val pictures = a.findViewById<RecyclerView>(R.id.recyclerView)
        // A real PNG from the app's resources is used, so the picked file can be opened.
        val picture = android.net.Uri.fromFile(java.io.File("src/main/res/mipmap/bg_share_check_in1.png").absoluteFile)
        // Each round taps the current add tile, chooses img2 in the dialog, and returns the
        // picture as the result of the activity started for it.
        for (cell in 0..2) {
            click(row(pictures, cell).findViewById(R.id.img))
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.img2))
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picture))
            // The adapter's data grows by one per picture, so cell+1 marks that round as done.
            waitUntil("picture ${cell + 1}") { (pictures.adapter as com.syvonor.hearing.adapter.AddAuthenticationAdater).data.size == cell + 1 }
        }
        // With three pictures, every cell shows a delete button and no add tile is left.
        assertEquals(listOf(true, true, true), (0..2).map { row(pictures, it).findViewById<View>(R.id.img_del).isShown })
        click(row(pictures, 0).findViewById(R.id.img_del))
        // After one is removed, the last cell is the add tile again, without a delete button.
        assertEquals(listOf(true, true, false), (0..2).map { row(pictures, it).findViewById<View>(R.id.img_del).isShown })
    }

    // share a post: WeChat is not installed here (its own not-installed path), a friend gets it as a chat card
    @Test
    fun shareGoesToAFriendAndTellsWhenWeChatIsMissing() {
        // Runs the SDK setup the app defers, before opening the post.
        com.syvonor.hearing.util.SDKLaterInit.initPrivacySDKs()
        val a = start(HearGroupPostDetailActivity::class.java, detailExtras(901))
        waitUntil("the post") { text(a.findViewById(R.id.expanded_list)).contains("音乐厅里的小提琴声") }
        click(a.findViewById(R.id.img_more))
        click(a.findViewById(R.id.img_wx_friend))
        // WeChat is not installed under Robolectric, so the WeChat share ends in this toast.
        waitUntil("the WeChat answer") { toastText() == "分享失败，请检查是否安装微信" }
        click(a.findViewById(R.id.img_more))
        click(a.findViewById(R.id.img_send_friend))
        val friends = next()
        val list = friends.findViewById<RecyclerView>(R.id.recyclerView_top)
        // At least two recent chats must load so that row 1 exists.
        waitUntil("the recent chats") { (list.adapter?.itemCount ?: 0) >= 2 }
        click(row(list, 1))
        // Choosing a chat sends the share as a message, then opens the conversation.
        waitUntil("the conversation") { posts("/app/chat/sendMessage").isNotEmpty() }
        val chat = started()
        assertEquals(com.syvonor.hearing.ui.message.MessageActivity::class.java.name, chat.component!!.className)
        // The share card travels as a Serializable extra named "request".
        val card = chat.getSerializableExtra("request") as com.syvonor.hearing.request.ShareRequest
        assertEquals("901", card.id)
        assertEquals("音乐厅里的小提琴声终于又清楚了，分享一下我的调试经验。", card.title)
    }

    // the author's own post: the author's badge marks the author's comments, not the others'
    @Test
    fun authorBadgeMarksOnlyTheAuthorsComments() {
        val host = start(AppCompatActivity::class.java)
        // Gson builds the post from JSON with only id, uid and content. Its uid matches
        // comment(10001).
        val post = Gson().fromJson("""{"id":901,"uid":10001,"content":"音乐会"}""", PostDetailResponse::class.java)
        fun comment(uid: Long) = GetCommentListBean(content = "好", userInfo = UserInfo(uid = uid))
        // A dynamic proxy stands in for the adapter's callback interface, returning null for every
        // call.
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HearCareArticalDetailExpendAdapterInterface::class.java)) { _, _, _ -> null }
        // Group 0 is the post and groups 1 and 2 are the comments. Each group gets its own empty
        // child list.
        val adapter = HearCareArticalDetailExpendAdapter(host, listOf(post, comment(10001), comment(10002)),
            List(3) { mutableListOf() }, events as HearCareArticalDetailExpendAdapterInterface)
        adapter.misAuthor = true
        val list = ExpandableListView(host)
        // The post's group view is built first, as a list shows it, before the comment rows.
        adapter.getGroupView(0, true, null, list)
        // The badge's visibility is read from the comments by 10001 and by 10002, in that order.
        val badges = (1..2).map { adapter.getGroupView(it, true, null, list).findViewById<View>(R.id.tx_author).visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE), badges)
    }

    /**
     * The extras "from" 0 and "type" 0 open the plain post detail used by the comment and share
     * tests.
     */
    private fun detailExtras(id: Int) = bundleOf("id" to id, "from" to 0, "type" to 0)
}
