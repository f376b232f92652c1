/*
 * Drives NetExecute.execute with ready-made Observables and a callback that logs each call as
 * text. It then checks those events, the login screen started, the stored token and the toasts.
 * setUp swaps RxJava's io scheduler and RxAndroid's main-thread scheduler for trampoline, so each
 * subscription runs to its end inside execute. Idling the main looper then runs anything the code
 * posted there. tearDown resets both plugins and the login flag, because all three are static.
 */
package com.syvonor.hearing.http

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonSyntaxException
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

/** NetExecute: what each outcome of a request does to the caller, the token and the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NetExecuteTest {

    private val events = mutableListOf<String>()
    /**
     * onStart is not logged, so each outcome shows only as success, error or finish.
     */
    private val callback = object : NetExecute.Callback<BaseResponse> {
        override fun onStart() {}
        override fun onError(e: String) { events += "error $e" }
        override fun onFinish() { events += "finish" }
        override fun onSuccess(data: BaseResponse) { events += "success ${data.code}" }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        LoginActivity.isTokenOverTime = false
    }

    private fun run(source: Observable<out Any>) {
        NetExecute().execute(source, callback)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun body(code: Int) = Observable.just(BaseResponse(code = code))

    private fun http(code: Int) =
        Observable.error<BaseResponse>(HttpException(Response.error<Any>(code, "".toResponseBody(null))))

    @Test
    fun expiredTokenClearsTheTokenAndOpensLoginOnce() {
        val app = shadowOf(MyApplication.instance)
        // Five forms of an expired token: a body with code 401, a body with 420, an HTTP 401, an
        // HTTP 420, and an HttpResponse built with 401. Each form is run twice to show that the
        // login opens once per form.
        for (expired in listOf(body(401), body(420), http(401), http(420), Observable.just(HttpResponse(401, "token expired", 0)))) {
            // The flag and token are reset for each form, otherwise only the first form could
            // start the login.
            LoginActivity.isTokenOverTime = false
            MMKV.defaultMMKV().putString("TOKEN", "token-1")
            run(expired)
            run(expired)
            val login = app.nextStartedActivity
            assertEquals(LoginActivity::class.java.name, login.component?.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
            assertNull(app.nextStartedActivity)
            assertEquals("", MMKV.defaultMMKV().getString("TOKEN", null))
        }
        // neither onSuccess nor onError: the caller only hears that the request finished
        assertEquals(List(10) { "finish" }, events)
    }

    @Test
    fun httpErrorsBecomeToastsInsteadOfOnError() {
        mapOf(
            502 to "服务器网关错误，请稍后重试",
            503 to "服务器维护中，请稍后重试",
            500 to "服务器内部错误 (500)",
            404 to "请求错误 (404)"
        ).forEach { (code, text) ->
            run(http(code))
            // These texts differ from getExceptionMsg's for the same codes: the 502 and 503 texts
            // carry a retry hint. None of them reaches onError.
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
        assertEquals(List(4) { "finish" }, events)
        // None of these four codes starts the login.
        assertNull(shadowOf(MyApplication.instance).nextStartedActivity)
    }

    @Test
    fun otherResultsReachTheCallback() {
        run(body(200))
        run(Observable.error(ConnectException()))
        run(Observable.error(JsonSyntaxException("bad json")))
        run(Observable.error(IllegalStateException()))
        // Each error message has a code prefix chosen by the kind of exception: C06 for a failed
        // connection, C01 for a JSON parse failure, and C200 for any other exception. finish
        // follows every outcome.
        assertEquals(
            listOf(
                "success 200", "finish",
                "error C06-无法连接服务器，请检查您的网络", "finish",
                "error C01-查询数据错误", "finish",
                "error C200-未知错误", "finish"
            ),
            events
        )
    }
}
