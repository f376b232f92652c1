/*
 * Checks the two static paths of NetworkHandler under the app's own Application. handleTokenError
 * takes a status code, and for token codes it clears the stored token and starts the login screen.
 * getExceptionMsg turns a thrown failure into the text a screen shows. The main looper is idled
 * before the started activities are read.
 */
package com.syvonor.hearing.base

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonSyntaxException
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

/** NetworkHandler: the token rule and the messages the screens show for failed requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NetworkHandlerTest {

    @After
    fun tearDown() {
        // Resets the static flag that lets the login open only once, so later tests can open it
        // again.
        LoginActivity.isTokenOverTime = false
    }

    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun tokenErrorsClearTheTokenAndOpenLoginOnce() {
        MMKV.defaultMMKV().putString("TOKEN", "token-1")
        // 403 is not a token code, so it returns false and the token is still there for the 401
        // that follows.
        assertFalse(NetworkHandler.handleTokenError(403))
        assertTrue(NetworkHandler.handleTokenError(401))
        assertTrue(NetworkHandler.handleTokenError(420))
        // an HTTP 401 is both a message and a token error
        assertEquals("请求错误 (401)", NetworkHandler.getExceptionMsg(http(401)))
        shadowOf(Looper.getMainLooper()).idle()

        val app = shadowOf(MyApplication.instance)
        val login = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // Three token errors came in (401, 420, and the HTTP 401 through getExceptionMsg), and
        // only one login screen was started.
        assertNull(app.nextStartedActivity)
        // The token is set to an empty string, not removed; a removed key would read as null here.
        assertEquals("", MMKV.defaultMMKV().getString("TOKEN", null))
    }

    @Test
    fun failuresBecomeMessages() {
        assertEquals("服务器网关错误", NetworkHandler.getExceptionMsg(http(502)))
        assertEquals("服务器维护中", NetworkHandler.getExceptionMsg(http(503)))
        assertEquals("服务器内部错误 (500)", NetworkHandler.getExceptionMsg(http(500)))
        assertEquals("请求错误 (404)", NetworkHandler.getExceptionMsg(http(404)))
        assertEquals("网络连接失败", NetworkHandler.getExceptionMsg(ConnectException()))
        assertEquals("网络请求超时", NetworkHandler.getExceptionMsg(SocketTimeoutException()))
        assertEquals("数据解析异常", NetworkHandler.getExceptionMsg(JsonSyntaxException("x")))
        // An exception of no known type gives back its own message.
        assertEquals("磁盘已满", NetworkHandler.getExceptionMsg(IllegalStateException("磁盘已满")))
        assertNull(shadowOf(MyApplication.instance).nextStartedActivity)
    }
}
