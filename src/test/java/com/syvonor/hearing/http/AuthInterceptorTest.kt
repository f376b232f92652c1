/*
 * Sends two real calls through the app's device API client to a MockWebServer and reads the
 * headers each one arrived with. These are the stored token, a time in milliseconds taken during
 * the call, and a nonce that must parse as a non-negative Int. The second call is made after the
 * token is removed, to pin down what is sent without one.
 */
package com.syvonor.hearing.http

import com.syvonor.hearing.MyApplication
import com.tencent.mmkv.MMKV
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AuthInterceptor, as the app's Retrofit client runs it: the headers every request carries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AuthInterceptorTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("app.base.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.shutdown()
    }

    @Test
    fun everyRequestCarriesTimeNonceAndTheStoredToken() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))

        MMKV.defaultMMKV().putString("TOKEN", "token-1")
        val before = System.currentTimeMillis()
        // blockingFirst waits for the reply on this thread, so the clock reads before and after
        // the call bracket the time the header was made.
        apiDeviceService().getFriendList().blockingFirst()
        val signedIn = server.takeRequest()
        assertEquals("token-1", signedIn.getHeader("token"))
        assertTrue(signedIn.getHeader("x-sexytea-time")!!.toLong() in before..System.currentTimeMillis())
        // Only that the nonce parses as a non-negative Int is checked, not its value.
        assertTrue(signedIn.getHeader("x-sexytea-nonce")!!.toInt() >= 0)

        // without a stored token the header is still sent, empty
        MMKV.defaultMMKV().remove("TOKEN")
        apiDeviceService().getFriendList().blockingFirst()
        assertEquals("", server.takeRequest().getHeader("token"))
    }
}
