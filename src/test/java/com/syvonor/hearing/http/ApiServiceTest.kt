/*
 * Runs real presenters against a MockWebServer. It checks the request line or body each ApiService
 * call builds, and the type each reply envelope is parsed into before it reaches the presenter's
 * callback. setUp points the app's base URL property at the server, and tearDown clears the
 * property again. Replies are queued one at a time, and each call waits for its callback before
 * the next reply is queued. So the requests the server recorded line up, one to one and in order,
 * with the received list.
 */
package com.syvonor.hearing.http

import android.os.Looper
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.presenter.CheckInDoPresenter
import com.syvonor.hearing.presenter.GetReportReasonPresenter
import com.syvonor.hearing.presenter.SearchPresenter
import com.syvonor.hearing.presenter.StoreDetailPresenter
import com.syvonor.hearing.presenter.WithdrawPresenter
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.request.StoreDetailRequest
import com.syvonor.hearing.response.CheckinDoResponse
import com.syvonor.hearing.response.SearchResponse
import com.syvonor.hearing.response.StoreDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Presenter → ApiService → NetExecute → Callback against a local server: paths and envelopes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ApiServiceTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Each callback adds its parsed reply here, so index order is callback order, which the casts
     * and comparisons below rely on.
     */
    private val received = mutableListOf<Any>()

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

    /**
     * MockWebServer answers requests with its queued responses in order, so a reply must be queued
     * before the call it answers.
     */
    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    /** The reply arrives on OkHttp's thread and is handed to the main looper, as in the app. */
    private fun awaitCallbacks(count: Int) {
        // Polls for up to 5 seconds and drains the main looper on each pass, since the callbacks
        // run only there. If time runs out, the count check after the loop fails the test.
        val end = System.currentTimeMillis() + 5_000
        while (received.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(count, received.size)
    }

    @Test
    fun envelopesReachTheirCallbacks() {
        reply("""{"msg":"ok","code":200,"data":null,"result":null}""")
        WithdrawPresenter().apply {
            bindView(object : WithdrawPresenter.Callback {
                override fun onWithdrawSuccess(data: BaseResponse) { received += data }
            })
        }.withdraw("5")
        // Waiting here, before the next call, keeps the requests in call order. Each one takes the
        // reply queued for it, and the takeRequest calls below see them in that order.
        awaitCallbacks(1)
        reply("""{"msg":"ok","code":200,"data":{"availableCoin":30,"cashBalance":1.5,"uid":7}}""")
        CheckInDoPresenter().apply {
            bindView(object : CheckInDoPresenter.Callback {
                override fun onCheckInDoSuccess(data: BaseNewResponse<CheckinDoResponse>) { received += data }
            })
        }.checkInDo(7)
        awaitCallbacks(2)
        reply("""{"msg":"ok","code":0,"result":["广告","辱骂"]}""")
        GetReportReasonPresenter().apply {
            bindView(object : GetReportReasonPresenter.Callback {
                override fun onGetReportReasonSuccess(data: BaseResultResponse<List<String>>) { received += data }
            })
        }.getReportReason()
        awaitCallbacks(3)

        // substringBeforeLast drops the protocol from the end of the request line and leaves
        // method and path. withdraw("5") sends the platform parameter together with amount 5.
        assertEquals("POST /app/listening/pay/withdraw?platform=ALIPAY&amount=5", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals("POST /app/listening/checkin/do?userId=7", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals("GET /app/report/getReportReason", server.takeRequest().requestLine.substringBeforeLast(" "))
        // Compared with equals, so the expected envelopes hold the same values the JSON replies
        // carried, among them 30, 1.5 and 7 from the check-in reply.
        assertEquals(
            listOf(
                BaseResponse("ok", 200, null, null),
                BaseNewResponse("ok", 200, null, CheckinDoResponse(30, 1.5, 7)),
                BaseResultResponse("ok", 0, listOf("广告", "辱骂"))
            ),
            received
        )
    }

    @Test
    fun beanResponsesKeepTheirFields() {
        reply(
            """{"code":200,"data":{"id":"12","storeName":"声悦听力","checkedIn":true,"storeImage":"a.jpg,b.jpg",
               "fitTechnicians":[{"fitTechnicianName":"王工","certificateStatus":1,"years":8}]}}"""
        )
        // The request's two strings go out as the query parameters storeId and uid, as the request
        // line below shows.
        StoreDetailPresenter().apply {
            bindView(object : StoreDetailPresenter.Callback {
                override fun onStoreSuccess(data: StoreDetailResponse) { received += data }
            })
        }.getStoreDetail(StoreDetailRequest("12", "7"))
        awaitCallbacks(1)
        reply("""{"code":0,"data":{"spuInfoVos":[{"id":3,"modelId":9,"spuName":"X1 Pro","price":2999.0,"tinnitus":true}]}}""")
        SearchPresenter().apply {
            bindView(object : SearchPresenter.Callback {
                override fun onSearchSuccess(data: SearchResponse) { received += data }
            })
        }.search(SearchRequest("X1", 5, "116.4", "39.9"))
        awaitCallbacks(2)

        assertEquals("GET /api/store/getStoreDetail?storeId=12&uid=7", server.takeRequest().requestLine.substringBeforeLast(" "))
        val search = server.takeRequest()
        // The search goes out as a JSON body, not as a query. The exact string also fixes the key
        // order and keeps the coordinates as strings.
        assertEquals("""{"keyword":"X1","queryType":5,"longitude":"116.4","latitude":"39.9"}""", search.body.readUtf8())

        val store = (received[0] as StoreDetailResponse).data
        assertEquals("声悦听力", store.storeName)
        // The JSON key checkedIn is read into isCheckedIn, and tinnitus is read into isTinnitus
        // below in the same way.
        assertTrue(store.isCheckedIn)
        assertEquals(listOf("王工" to 8), store.fitTechnicians.map { it.fitTechnicianName to it.years })
        val found = (received[1] as SearchResponse).data
        assertEquals(listOf(3 to 9), found.spuInfoVos.map { it.id to it.modelId })
        assertTrue(found.spuInfoVos[0].isTinnitus)
        // lists the server leaves out stay empty, so the screens can count them
        assertEquals(0, found.stores.size + found.brands.size + found.series.size + found.articles.size)
    }
}
