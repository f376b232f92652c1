/*
 * Drives the Messages tab's chat and notification screens under Robolectric as user 10001, against
 * the in-process Backend. The Backend's websocket relay links the app's chat socket with an
 * OtherUser client signed in as 10002. Before each test a signed-in user is stored and a
 * SocketState subscriber is registered on EventBus to follow the socket's open state. After each
 * test the bound WebSocketService is destroyed and the subscriber removed. A typical test binds
 * the chat socket, opens the tab in a host activity and opens a chat from its first row. It then
 * exchanges frames with OtherUser and polls until adapter counts or recorded requests change,
 * comparing counts against what was shown on arrival.
 */
package com.syvonor.hearing.ui.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.event.MessageUnReadCountEvent
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.message.websocket.WebSocketClient
import com.syvonor.hearing.ui.message.websocket.WebSocketService
import com.syvonor.hearing.ui.message.websocket.event.WebSocketStatusEvent
import com.syvonor.hearing.util.UserInfoManager
import com.luck.picture.lib.entity.LocalMedia
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import uni.UNIBC9BF5E.R

/**
 * The message jobs (chat, notifications) from the Messages tab through the app's own
 * screens, against the backend stand-in: its websocket relay carries the frames between the app
 * (user 10001) and a second client standing for the other user (10002).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageJobsTest : ScreenJobTest() {

    /** Whether the chat socket reports itself open (WebSocketService posts its state on EventBus). */
    class SocketState {
        /**
         * Volatile because EventBus delivers the event on whichever thread posts it, while the
         * test thread polls the flag.
         */
        @Volatile
        var open = false

        @Subscribe
        fun on(event: WebSocketStatusEvent) {
            open = event.isConnected
        }
    }

    private val socket = SocketState()
    /**
     * Set only by bindChatSocket; stays null in tests that never bind the service.
     */
    private var service: ServiceController<WebSocketService>? = null

    @Before
    fun storeUserAndWatchSocket() {
        // as LoginActivity stores a signed-in user
        UserInfoManager.saveUserInfo(UserInfoResponse().apply {
            // Only uid and username are filled; uid 10001 matches the receiverId in the frames
            // this class sends.
            result = UserInfoResponse.ResultBean().apply { uid = "10001"; username = "听友小林" }
        })
        // Registered before any screen opens so the socket's first status event is not missed.
        EventBus.getDefault().register(socket)
    }

    @After
    fun closeSocket() {
        service?.destroy()
        EventBus.getDefault().unregister(socket)
    }

    // the chat list opens the conversation; a text goes to the other user, whose answer arrives live
    @Test
    fun chatSendsTextAndReceivesTheAnswerLive() {
        // The service must be bound before the chat opens: the app's bindService is answered from
        // the binder registered there, and openChat waits for socket.open.
        bindChatSocket()
        val chat = openChat()
        assertEquals("静听验配中心", chat.findViewById<TextView>(R.id.tx_title).text.toString())
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        // Counts are taken relative to the rows present on arrival, because history left in the
        // Backend varies.
        val shown = messages.adapter!!.itemCount
        waitUntil("the unread count cleared") { posts("/app/chat/clearUnread").isNotEmpty() }
        // Opening the chat clears the unread count for friend 10002.
        assertTrue(posts("/app/chat/clearUnread").last().contains("\"friendId\":10002"))

        val other = OtherUser("sample-token-10002")
        // an empty box sends nothing
        click(chat.findViewById(R.id.img_send))
        assertEquals(shown, messages.adapter!!.itemCount)

        val input = chat.findViewById<TextView>(R.id.ed_input)
        input.text = "好的，周六上午见"
        click(chat.findViewById(R.id.img_send))
        waitUntil("the text at the other side") { other.received.any { it.contains("好的，周六上午见") } }
        // After sending, the input is emptied; the text reaches the other client through the relay
        // and adds one local row.
        assertEquals("", input.text.toString())
        waitUntil("the sent text in the chat") { messages.adapter!!.itemCount == shown + 1 }

        other.send(frame("带上您的听力报告"))
        waitUntil("the answer, live") { messages.adapter!!.itemCount == shown + 2 }
        // The answer is read at adapter position 0, so the newest message sits first in the
        // adapter.
        assertEquals("带上您的听力报告", item(messages, 0).content)
        other.close()
    }

    // a photo from the camera is uploaded and goes to the other user as an image message
    @Test
    fun aPhotoIsUploadedAndSentAsAnImage() {
        bindChatSocket()
        val chat = openChat()
        // Upload requests are counted beforehand, so exactly one new upload is expected.
        val uploads = posts("/app/common/upload").size
        val other = OtherUser("sample-token-10002")
        val photo = java.io.File(chat.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The camera callback is called directly with one LocalMedia pointing at a file of
        // arbitrary bytes in the cache dir.
        MessageActivityCameraCallback(chat).onCameraSuccess(arrayListOf(LocalMedia().apply { path = photo.absolutePath }))
        waitUntil("the image at the other side") { other.received.any { it.contains("\"messageType\":\"image\"") } }
        assertEquals(uploads + 1, posts("/app/common/upload").size)
        // The Backend records the URL it serves the upload at; the single frame the other user got
        // must contain that URL.
        val url = Backend.writes().last { it.contains("served at") }.substringAfter("served at ")
        assertTrue(other.received.single().contains(url))
        other.close()
    }

    // chat settings: the history by date opens the chat at the picked day; clearing empties the chat
    @Test
    fun historyByDateAndClearingTheChat() {
        bindChatSocket()
        val chat = openChat()
        click(chat.findViewById(R.id.img_more))
        // The cast throws ClassCastException if the app opened a different screen.
        val info = next() as MessageInfoActivity
        click(info.findViewById(R.id.chat_history))
        val dates = next() as MessageDateHistoryActivity
        val months = dates.findViewById<RecyclerView>(R.id.recyclerView)
        // November to December
        waitUntil("the months") { months.adapter?.itemCount == 2 }
        // Row 1 holds the later month; its days are tapped until one with messages opens the chat.
        tapDays(row(months, 1).findViewById(R.id.calendarView))
        val history = next() as MessageActivity
        // The chat opened from the calendar carries the picked day as targetDate.
        assertEquals("2026-12-16", history.targetDate)
        // the chat's own history (with what earlier tests sent): the picked day's message
        val days = history.findViewById<RecyclerView>(R.id.recyclerView)
        // The whole adapter is searched for the day's text, since its position depends on the
        // history already stored.
        waitUntil("the day's messages") { (0 until (days.adapter?.itemCount ?: 0)).any { item(days, it).content == "您好，周六上午可以来试戴。" } }

        val cleared = posts("/app/chat/clear").size
        // Clearing asks for confirmation in a dialog on the info screen's window, and btnPositive
        // confirms it.
        click(info.findViewById(R.id.txClear))
        click(info.window.decorView.findViewById(R.id.btnPositive))
        waitUntil("the clearing") { posts("/app/chat/clear").size == cleared + 1 }
        // The clear request names session 10001_10002, and the first chat screen, still alive,
        // empties too.
        assertTrue(posts("/app/chat/clear").last().contains("10001_10002"))
        waitUntil("the chat emptied") { chat.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 0 }
    }

    // a name card from the other user shows the person and opens their page
    @Test
    fun aNameCardOpensThePersonsPage() {
        bindChatSocket()
        val chat = openChat()
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = messages.adapter!!.itemCount
        // The card is a ShareRequest serialized to JSON and nested as a string in the frame's
        // content, with linktype person and id 10003.
        val card = com.google.gson.Gson().toJson(com.syvonor.hearing.request.ShareRequest(
            title = "听友阿梅", linktype = "person", id = "10003", ids = "10003"))
        val other = OtherUser("sample-token-10002")
        other.send(com.google.gson.Gson().toJson(mapOf("type" to "person-message", "data" to mapOf("messageType" to "link",
            "receiverId" to "10001", "senderId" to "10002", "sessionId" to "10001_10002", "content" to card,
            "sendTime" to "2026-12-17 09:00:00"))))
        waitUntil("the card") { messages.adapter!!.itemCount == shown + 1 }
        val row = row(messages, 0)
        assertEquals("听友阿梅", row.findViewById<TextView>(R.id.tx_title).text.toString())
        // The row shows the card's title and its id with an 'ID:' prefix.
        assertEquals("ID:10003", row.findViewById<TextView>(R.id.tx_id).text.toString())
        click(row.findViewById(R.id.con_detail))
        val page = started()
        assertEquals(com.syvonor.hearing.ui.my.friend.FriendDetailActivity::class.java.name, page.component!!.className)
        other.close()
    }

    // a shared post that came without its id opens nothing (and the chat stays)
    @Test
    fun aSharedPostWithoutAnIdOpensNothing() {
        bindChatSocket()
        val chat = openChat()
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = messages.adapter!!.itemCount
        // Same as the card test, but the ShareRequest has linktype post and no id.
        val post = com.google.gson.Gson().toJson(com.syvonor.hearing.request.ShareRequest(title = "试戴一周的感受", linktype = "post"))
        val other = OtherUser("sample-token-10002")
        other.send(com.google.gson.Gson().toJson(mapOf("type" to "person-message", "data" to mapOf("messageType" to "link",
            "receiverId" to "10001", "senderId" to "10002", "sessionId" to "10001_10002", "content" to post,
            "sendTime" to "2026-12-17 09:00:00"))))
        waitUntil("the post") { messages.adapter!!.itemCount == shown + 1 }
        click(row(messages, 0).findViewById(R.id.con_detail))
        // The shadow application's queue of started activities stays empty after the tap.
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
        other.close()
    }

    // a live message outside its chat refreshes the tab's unread counts; inside the open chat it does not
    @Test
    fun aLiveMessageRefreshesTheUnreadCountsOnlyOutsideItsChat() {
        bindChatSocket()
        val counts = posts("/app/message/num").size
        // Reads the count in the sticky MessageUnReadCountEvent, or null when none is posted.
        val unread = { EventBus.getDefault().getStickyEvent(MessageUnReadCountEvent::class.java)?.count }
        // Removing the sticky event first makes null mean 'not refreshed yet', so each wait sees a
        // fresh count.
        EventBus.getDefault().removeStickyEvent(MessageUnReadCountEvent::class.java)
        val tab = messagesTab()
        waitUntil("the socket") { socket.open }
        // Opening the tab requests the counts once and posts a new sticky count.
        waitUntil("the counts") { posts("/app/message/num").size == counts + 1 && unread() != null }
        val before = unread()!!
        EventBus.getDefault().removeStickyEvent(MessageUnReadCountEvent::class.java)
        val other = OtherUser("sample-token-10002")
        other.send(frame("在吗？"))
        // A frame for a chat that is not open triggers one more counts request, and the count
        // rises by one, e.g. from 3 to 4.
        waitUntil("the counts again") { posts("/app/message/num").size == counts + 2 && unread() != null }
        // the message counts in the tab's badge
        assertEquals(before + 1, unread())

        // The chat is opened from the same tab. A message arriving in the open chat must add a row
        // without another counts request, so the total stays at counts + 2.
        val chat = openChat(tab)
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = messages.adapter!!.itemCount
        other.send(frame("周六上午有空"))
        waitUntil("the message in the chat") { messages.adapter!!.itemCount == shown + 1 }
        assertEquals(counts + 2, posts("/app/message/num").size)
        other.close()
    }

    // a socket client closed by hand stays closed: it does not reconnect after its interval
    @Test
    fun aSocketClosedByHandDoesNotReconnect() {
        var opens = 0
        var closed = false
        // The URL is the relay's websocket URL with the token appended, the same form OtherUser
        // uses.
        val client = WebSocketClient(Backend.websocketUrl() + "sample-token-10001", object : WebSocketClient.WebSocketCallback {
            override fun onOpen(response: okhttp3.Response) { opens++ }
            override fun onMessage(text: String) {}
            override fun onMessage(bytes: okio.ByteString) {}
            override fun onClosing(code: Int, reason: String) {}
            override fun onClosed(code: Int, reason: String) { closed = true }
            override fun onFailure(t: Throwable, response: okhttp3.Response?) {}
        })
        client.connect()
        waitUntil("the socket") { opens == 1 }
        // After this hand close and its onClosed, the open count must stay at 1.
        client.disconnect()
        waitUntil("the close") { closed }
        // past the reconnect interval, then a moment for a new socket to open
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        // Real time lets a connection started on OkHttp's own threads complete if one were
        // started; idle() then runs any posted callbacks.
        Thread.sleep(1_000)
        idle()
        assertEquals(1, opens)
    }

    // a text frame that is no JSON object (a plain heartbeat reply) reaches the callback, and the link stays up
    @Test
    fun aPlainTextFrameKeepsTheSocketOpen() {
        // A MockWebServer socket, outside the Backend relay, that sends one plain text frame on
        // open and answers the close handshake so the client reaches onClosed.
        val server = okhttp3.mockwebserver.MockWebServer()
        server.enqueue(okhttp3.mockwebserver.MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { webSocket.send("pong") }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        }))
        val events = CopyOnWriteArrayList<String>()
        val client = WebSocketClient(server.url("/").toString().replaceFirst("http", "ws"), object : WebSocketClient.WebSocketCallback {
            override fun onOpen(response: okhttp3.Response) {}
            override fun onMessage(text: String) { events.add(text) }
            override fun onMessage(bytes: okio.ByteString) {}
            override fun onClosing(code: Int, reason: String) {}
            override fun onClosed(code: Int, reason: String) { events.add("closed") }
            override fun onFailure(t: Throwable, response: okhttp3.Response?) { events.add("failure") }
        })
        client.connect()
        waitUntil("the frame") { events.isNotEmpty() }
        // The non-JSON frame reaches onMessage unchanged, with no failure or close recorded before
        // or with it.
        assertEquals(listOf("pong"), events)
        assertTrue(client.isConnected())
        client.disconnect()
        waitUntil("the close") { "closed" in events }
        server.shutdown()
    }

    // the tab shows the unread counts; likes open their list, the system row the notices
    @Test
    fun notificationsShowLikesAndSystemNotices() {
        val tab = messagesTab()
        val likes = tab.binding.mbtnMessageNum1
        // The likes badge shows 1 once the counts load, and it must be visible.
        waitUntil("the counts") { likes.text.toString() == "1" }
        assertEquals(View.VISIBLE, likes.visibility)

        click(tab.binding.icon1)
        // icon1 opens likes and icon3 opens comments, both in ThumbActivity.
        val thumbs = next() as ThumbActivity
        val list = thumbs.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the likes") { (list.adapter?.itemCount ?: 0) >= 1 }
        click(tab.binding.icon3)
        val comments = (next() as ThumbActivity).findViewById<RecyclerView>(R.id.recyclerView)
        // the comment and the list's footer
        waitUntil("the comments") { comments.adapter?.itemCount == 2 }
        assertEquals("静听验配中心", row(comments, 0).findViewById<TextView>(R.id.tx_name).text.toString())
        assertEquals("调试经验很有用，欢迎来店里试戴新款。", row(comments, 0).findViewById<TextView>(R.id.tx_comment).text.toString())

        val chats = tab.binding.recyclerView
        // Two chat rows: the conversation at 0 and the system row at 1.
        waitUntil("the chats") { chats.adapter?.itemCount == 2 }
        click(row(chats, 1))
        val system = next() as MessageSystemActivity
        val notices = system.findViewById<RecyclerView>(R.id.recyclerView)
        // two notices and the list's footer
        waitUntil("the notices") { notices.adapter?.itemCount == 3 }
        // Row 2 is the footer, which has no txResult view.
        assertEquals(null, row(notices, 2).findViewById<View>(R.id.txResult))
        // Opening the notices both marks them read and lists them for uid 10001.
        assertTrue(posts("/app/message/updateSystemStatus").last().contains("\"uid\":10001"))
        assertTrue(posts("/app/user/systemInfoList").last().contains("\"uid\":10001"))
        // a report's outcome opens its result
        val report = row(notices, 1)
        assertEquals("处理结果：已通过", report.findViewById<TextView>(R.id.txResult).text.toString())
        click(report.findViewById(R.id.txDetail))
        val result = next()
        assertEquals(InformResultActivity::class.java.name, result.javaClass.name)
        // The result screen shows the outcome text of the notice.
        assertEquals("举报通过", result.findViewById<TextView>(R.id.tx1).text.toString())
    }

    // a new follower is followed back, and then offered a private message
    @Test
    fun aNewFollowerIsFollowedBack() {
        click(messagesTab().binding.icon2)
        val follows = next() as ThumbActivity
        val list = follows.findViewById<RecyclerView>(R.id.recyclerView)
        // the follower and the list's footer
        waitUntil("the followers") { list.adapter?.itemCount == 2 }
        // A follower not yet followed back shows the follow-back label. After addFollow for 10002
        // succeeds, the label turns to the private-message one.
        assertEquals("回关", row(list, 0).findViewById<TextView>(R.id.mbtn).text.toString())
        val followed = posts("/app/user/addFollow").size
        click(row(list, 0).findViewById(R.id.mbtn))
        waitUntil("the follow") { posts("/app/user/addFollow").size == followed + 1 }
        assertTrue(posts("/app/user/addFollow").last().contains("10002"))
        waitUntil("the button") { row(list, 0).findViewById<TextView>(R.id.mbtn).text.toString() == "发私信" }
    }

    // two messages deleted one after the other: the second delete takes the message that took the first one's row
    @Test
    fun deletingTwoMessagesOneAfterTheOther() {
        bindChatSocket()
        val other = OtherUser("sample-token-10002")
        other.send(frame("第一条"))
        other.send(frame("第二条"))
        // The Backend stores each frame; two writes holding either text mean both messages are
        // stored before the chat loads its history.
        waitUntil("both kept") { Backend.writes().count { it.contains("第一条") || it.contains("第二条") } == 2 }
        other.close()
        val chat = openChat()
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the history") { messages.adapter!!.itemCount >= 3 }
        val shown = messages.adapter!!.itemCount
        // Ids of the first three rows, newest first.
        val ids = (0 until 3).map { item(messages, it).id }
        val removed = posts("/app/chat/remove").size
        // Each round deletes whatever sits at row 0: long press, delete in the popup, then confirm
        // in the dialog. After the first delete, the row from position 1 moves up. The second
        // request must therefore name ids[1], and ids[2] ends on top.
        for (n in 1..2) {
            row(messages, 0).findViewById<View>(R.id.con_detail).performLongClick()
            click(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView.findViewById(R.id.txDel))
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure))
            waitUntil("the delete") { posts("/app/chat/remove").size == removed + n && messages.adapter!!.itemCount == shown - n }
        }
        assertTrue(posts("/app/chat/remove").last().contains(ids[1]!!))
        assertEquals(ids[2], item(messages, 0).id)
    }

    // an unfollow confirmed, then a follow of another user before the first reply: each reply marks its own row
    @Test
    fun anUnfollowAndAFollowEachMarkTheirOwnRow() {
        click(messagesTab().binding.icon2)
        val follows = next() as ThumbActivity
        val adapter = follows.findViewById<RecyclerView>(R.id.recyclerView).adapter as com.syvonor.hearing.adapter.NewAttentionAdapter
        waitUntil("the followers") { adapter.itemCount == 2 }
        // The list is replaced with two rows whose statuses differ: uid 10003 at status 2 and uid
        // 10002 at status 3. This lets each reply be matched to its own row.
        adapter.setNewData(listOf(
            com.syvonor.hearing.response.GetMessageListResponse(userInfo = com.syvonor.hearing.response.User(uid = 10003), followStatus = 2),
            com.syvonor.hearing.response.GetMessageListResponse(userInfo = com.syvonor.hearing.response.User(uid = 10002), followStatus = 3)))
        val control = AttentionControl(follows, adapter)
        // The unfollow of 10003 is confirmed after 600 ms of virtual time, and the follow of 10002
        // is sent before either reply is handled.
        control.showCancleAttentionDialog(10003, 2)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        follows.window.decorView.findViewById<View>(R.id.btnPositive).performClick()
        control.addAttention(10002, 3)
        // Expected after both replies: 0 for the unfollowed 10003 at row 0, and 1 for the followed
        // 10002 at row 1.
        waitUntil("both replies") { adapter.getItem(0).followStatus == 0 && adapter.getItem(1).followStatus == 1 }
    }

    // helpers

    private fun frame(text: String) =
        """{"type":"person-message","data":{"messageType":"text","receiverId":"10001","senderId":"10002",""" +
            """"sessionId":"10001_10002","content":"$text","sendTime":"2026-12-17 09:00:00"}}"""

    /**
     * The chat with the first row of the Messages tab, its history shown (with what earlier tests sent;
     * none where an earlier test cleared it: the history is asked for, then given a moment) and its socket open.
     */
    private fun openChat(tab: MessageFragment = messagesTab()): MessageActivity {
        val chats = tab.binding.recyclerView
        waitUntil("the chats") { chats.adapter?.itemCount == 2 }
        // Requests are counted before the tap, so the wait below sees this chat's own history
        // request.
        val asked = posts("/app/chat/list").size
        click(row(chats, 0))
        val chat = next() as MessageActivity
        waitUntil("the history asked for") { posts("/app/chat/list").size > asked }
        val end = System.currentTimeMillis() + 2_000
        // Up to two seconds of real time, idling the looper every 20 ms; leaving with zero rows is
        // no failure.
        while ((chat.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        waitUntil("the socket") { socket.open }
        return chat
    }

    /** The other user: a second client of the stand-in's websocket relay. */
    private class OtherUser(token: String) : WebSocketListener() {
        /**
         * Frames arrive on OkHttp's reader thread while the test thread reads them, hence the
         * copy-on-write list and the volatile flag.
         */
        val received = CopyOnWriteArrayList<String>()
        @Volatile
        var open = false
        /**
         * The socket starts connecting while the object is built, so onOpen may fire before init.
         * Init then blocks up to 10 seconds for the open and fails the test if it never comes.
         */
        private val ws: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(Backend.websocketUrl() + token).build(), this)

        init {
            val end = System.currentTimeMillis() + 10_000
            while (!open && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue("the other user's socket", open)
        }

        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            open = true
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            received.add(text)
        }

        fun send(text: String) = ws.send(text)
        /**
         * 1000 is the normal-closure code of the websocket protocol.
         */
        fun close() = ws.close(1000, null)
    }

    /** Robolectric binds no service by itself: hand the app's bindService the chat socket's binder. */
    private fun bindChatSocket() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, WebSocketService::class.java)
        // create() runs onCreate only. The binder from onBind is then registered, so the app's
        // bindService for this intent receives it.
        service = Robolectric.buildService(WebSocketService::class.java, intent).create()
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service!!.get().onBind(intent))
    }

    /** The Messages tab as MainActivity shows it: MessageFragment in its activity. */
    private fun messagesTab(): MessageFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the fragment's views inflate with the app theme.
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        // Kept with the other opened screens.
        screens.add(host)
        val fragment = MessageFragment()
        // commitNow attaches the fragment synchronously, so its binding is ready when it is
        // returned.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Taps the calendar's day cells one after the other until a day with messages opens something. */
    private fun tapDays(calendar: View) {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val w = calendar.width.toFloat()
        val h = calendar.height.toFloat()
        // Scans rows from a quarter of the height downwards in steps of one fortieth of the
        // height. Each row is tapped at the centre of seven columns, e.g. for width 700 the x
        // values are 50, 150, … 650.
        for (y in generateSequence(h * 0.25f) { it + h / 40 }.takeWhile { it < h }) {
            for (c in 0 until 7) {
                val x = w / 7 * (c + 0.5f)
                calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
                calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0))
                // Peeking leaves the intent queued, so next() can still open it afterwards.
                if (app.peekNextStartedActivity() != null) return
            }
        }
        // Reaching the end means no cell started a screen.
        error("no day with messages")
    }

    /**
     * Casts the adapter's item to MessageItem; an adapter or item of another type throws.
     */
    private fun item(rv: RecyclerView, position: Int) =
        (rv.adapter as BaseRecyclerAdapter<*>).getItem(position) as com.syvonor.hearing.response.MessageItem
}
