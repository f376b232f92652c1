/*
 * Runs the product jobs end to end under Robolectric: each test starts a screen, taps through it,
 * waits on adapter counts, toasts or recorded request bodies, then asserts on views, toasts,
 * started intents and the bodies sent to backend paths. The @Before step stores a user before
 * every test. One test replaces RxJava's io scheduler and restores it in a finally block; another
 * posts to the default EventBus. Two private helpers close the file: one recreates an activity to
 * see whether a tagged dialog survives, one reads a table row's cell texts.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.event.UpdateDelPostEvent
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.home.fragment.HomeFragment
import com.syvonor.hearing.util.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uni.UNIBC9BF5E.R

/**
 * The product jobs through the app's own screens and presenters, against the backend
 * stand-in and its sample data (stubs/backend/sample-data.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductJobsTest : ScreenJobTest() {

    /**
     * Runs before every test, so each screen finds a stored user with a username set.
     */
    @Before
    fun user() {
        UserInfoManager.saveUserInfo(UserInfoResponse().apply { result = UserInfoResponse.ResultBean().apply { username = "听友小林" } })
    }

    // the Home tab's catalogue button -> brand list -> the brand's series and models -> the product's detail
    @Test
    fun catalogueLeadsFromABrandToTheProductDetail() {
        val home = start(BaseActivity::class.java)
        // commitNow attaches the fragment synchronously, so its img_products view exists when the
        // next line looks it up.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        click(home.findViewById(R.id.img_products))
        val products = next()
        val brands = products.findViewById<RecyclerView>(R.id.rv)
        // Two brands are expected; row 1, the second brand, is opened.
        waitUntil("the brand list") { brands.adapter?.itemCount == 2 }
        click(row(brands, 1).findViewById(R.id.content))
        val brand = next()
        val models = brand.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the series' models") { models.adapter?.itemCount == 2 }
        click(row(models, 0))
        val detail = next()
        val name = detail.findViewById<TextView>(R.id.tx_detail)
        // The name is filled only once the product arrives, so the test waits for non-empty text
        // before comparing it.
        waitUntil("the product") { name.text.isNotEmpty() }
        assertEquals("声悦 S 系列 入门级", name.text.toString())
        // The collapsed list shows the quick-show attributes; "more" shows all of them.
        val attrs = detail.findViewById<RecyclerView>(R.id.recyclerView_data)
        // Two rows collapsed against four after tap ties the test to the sample product's
        // attributes.
        assertEquals(2, attrs.adapter!!.itemCount)
        click(detail.findViewById(R.id.tx_click_data_more))
        assertEquals(4, attrs.adapter!!.itemCount)
    }

    // the catalogue's filter offers the choices the server lists; one is needed, those picked are sent
    @Test
    fun filterOffersTheListedChoicesAndSendsThosePicked() {
        val products = start(ProductsActivity::class.java)
        click(products.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView)
        // The cast and the !! fail the test if the fragment with this tag is absent or its dialog
        // has no window yet.
        val filter = (products.supportFragmentManager.findFragmentByTag("FilterateDialog") as com.syvonor.hearing.view.FilterateDialog).dialog!!.window!!.decorView
        val categories = filter.findViewById<RecyclerView>(R.id.recyclerView_categories)
        val functions = filter.findViewById<RecyclerView>(R.id.recyclerView_function)
        waitUntil("the choices") { categories.adapter?.itemCount == 2 && functions.adapter?.itemCount == 3 }
        click(filter.findViewById(R.id.btn_ok))
        // OK with nothing picked must only toast, asking for a filter condition.
        assertEquals("请选择筛选条件", toastText())
        assertEquals("耳内式", text(row(categories, 1)))
        // The second category and the first function are picked; the request checked below must
        // carry "id":2 and 降噪.
        click(row(categories, 1))
        click(row(functions, 0))
        click(filter.findViewById(R.id.btn_ok))
        next()
        waitUntil("the filtered products") { posts("/api/spu/filter/getFilterSpuList").isNotEmpty() }
        // last() takes the newest body sent to that path.
        val sent = posts("/api/spu/filter/getFilterSpuList").last()
        assertTrue(sent, sent.contains("\"id\":2") && sent.contains("降噪"))
    }

    // a dialog open while the phone turns closes: its restored copy has lost the screen's request and actions
    @Test
    fun dialogsOpenAcrossARotationClose() {
        start(ProductsActivity::class.java)
        // The controller is kept, not the activity, because recreate replaces the instance; every
        // later lookup goes through get().
        val products = screens.last()
        click(products.get().findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView)
        // Null after the turn means the restored dialog was dismissed.
        assertNull(dialogAfterTurning(products, "FilterateDialog"))
        click(products.get().findViewById(R.id.tx_navigation_record))
        next()
        val visits = screens.last()
        // The elvis keeps the wait going while the adapter is not set yet.
        waitUntil("the history") { (visits.get().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        click(visits.get().findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView)
        click(visits.get().findViewById(R.id.tx_all_select))
        click(visits.get().findViewById(R.id.mbtn_del))
        // Edit mode, select all, delete opens the confirmation dialog that must also close on
        // turning.
        assertNull(dialogAfterTurning(visits, "confirmation_dialog"))
    }

    // pick two of the shortlist and compare them; one alone is not enough
    @Test
    fun comparingNeedsTwoPicksAndOpensTheSavedComparison() {
        click(start(ProductsActivity::class.java).findViewById(R.id.tx_pk))
        val a = next()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        val compare = a.findViewById<TextView>(R.id.tx_compare)
        // Six shortlisted products are expected.
        waitUntil("the shortlist") { list.adapter?.itemCount == 6 }
        click(row(list, 1).findViewById(R.id.img_state))
        // One tick leaves the button disabled; the second enables it and the label reads 2 of the
        // cap of 10.
        assertTrue(!compare.isEnabled)
        click(row(list, 2).findViewById(R.id.img_state))
        assertTrue(compare.isEnabled)
        assertEquals("开始对比（2/10）", compare.text.toString())
        click(compare)
        val next = started()
        // The saved comparison's id, 902, goes to the detail screen as spuCompareId, and exactly
        // one save request is sent.
        assertEquals(ProductCompareDetailActivity::class.java.name, next.component!!.className)
        assertEquals("902", next.getStringExtra("spuCompareId"))
        assertEquals(1, posts("/api/product/compare/record/save").size)
        // 对比记录 lists it first, under today
        click(start(ProductsActivity::class.java).findViewById(R.id.tx_pk_record))
        val records = next().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the compare records") { records.adapter?.itemCount == 4 }
        // Uses the default locale's MM-dd plus a space, so the first row must carry today's month
        // and day.
        assertTrue(row(records, 0).findViewById<TextView>(R.id.tx_tip).text.startsWith(java.text.SimpleDateFormat("MM-dd ").format(java.util.Date())))
    }

    // a comparison holds at most ten products
    @Test
    fun aComparisonTakesNoMoreThanTenProducts() {
        val a = start(AddProductToCompareActivity::class.java,
            bundleOf("isUpdate" to true, "datas" to ArrayList((1..10).toList()), "spuCompareId" to "901"))
        a.findViewById<View>(R.id.layout_top).findViewById<TextView>(R.id.ed_search).text = "声悦"
        click(a.findViewById<View>(R.id.layout_top).findViewById(R.id.tx_search))
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the search result") { (list.adapter?.itemCount ?: 0) >= 2 }
        click(row(list, 1).findViewById(R.id.img_state_click))
        assertEquals("最多选择10个备选产品\n请删除部分产品后继续添加", toastText())
    }

    // marks dropped on leaving the shortlist's delete mode delete nothing later
    @Test
    fun marksDroppedOnLeavingDeleteModeDeleteNothing() {
        val a = start(ProductCompareActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the shortlist") { list.adapter?.itemCount == 6 }
        val edit = a.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView
        // The first tap enters delete mode; after the tick the second leaves it and the third
        // enters again, so the delete must find no mark.
        click(edit)
        click(row(list, 1).findViewById(R.id.img_state))
        click(edit)
        click(edit)
        click(a.findViewById(R.id.mbtn_del))
        assertEquals("请选择要删除的产品", toastText())
    }

    // the browsing history by day; favourites: select all and remove them
    @Test
    fun historyShowsTheDayAndFavouritesAreRemovedTogether() {
        val products = start(ProductsActivity::class.java)
        click(products.findViewById(R.id.tx_navigation_record))
        val visits = next().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the history") { visits.adapter?.itemCount == 3 }
        // the day's header shows the visit's time (the year only when it is not this year)
        val day = row(visits, 0).findViewById<TextView>(R.id.tx_tip).text.toString()
        // The optional four-digit prefix allows for the year shown only when the visit is not in
        // the current year.
        assertTrue(day, Regex("(\\d{4}-)?03-01 09:40").matches(day))

        // products still points at the first screen, so the favourites open from it.
        click(products.findViewById(R.id.tx_collect))
        val a = next()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the favourites") { list.adapter?.itemCount == 2 }
        click(a.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView)
        click(a.findViewById(R.id.tx_all_select))
        click(a.findViewById(R.id.mbtn_del))
        // The confirm button is looked up in the activity's own decor view.
        click(a.window.decorView.findViewById(R.id.btnPositive))
        waitUntil("the removal") { posts("/api/product/spuCollect/cancelCollect/10001").isNotEmpty() }
        // Both favourites go in one request as a single JSON array; single() fails if there is
        // more than one.
        assertEquals("[801,802]", posts("/api/product/spuCollect/cancelCollect/10001").single())
    }

    // the saved comparison as a table; pinning moves a product into the fixed columns
    @Test
    fun compareDetailShowsOneRowPerAttributeAndPinsAProduct() {
        click(start(ProductsActivity::class.java).findViewById(R.id.tx_pk_record))
        val records = next().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the compare records") { (records.adapter?.itemCount ?: 0) >= 2 }
        click(row(records, 1).findViewById(R.id.linearLayout))
        val a = next()
        val fixed = a.findViewById<RecyclerView>(R.id.fixedColumn)
        val scroll = a.findViewById<RecyclerView>(R.id.scrollableContent)
        // Four attribute rows are expected in the full table.
        waitUntil("the table") { scroll.adapter?.itemCount == 4 }
        assertEquals(listOf("通道数"), cells(fixed, 0))
        // Row 0: the fixed column holds the attribute name, the scrollable part one cell per
        // product.
        assertEquals(listOf("16", "24"), cells(scroll, 0))

        val titles = a.findViewById<RecyclerView>(R.id.recyclerView_title)
        // Pinning the second product moves its value 24 into the fixed column, leaving 16 to
        // scroll.
        click(row(titles, 1).findViewById(R.id.tx_left))
        waitUntil("the pinned column") { cells(fixed, 0).size == 2 }
        assertEquals(listOf("通道数", "24"), cells(fixed, 0))
        assertEquals(listOf("16"), cells(scroll, 0))

        // Key parameters only: the attributes marked for the quick view.
        val fixTitles = a.findViewById<RecyclerView>(R.id.recyclerView_title_fix)
        click(row(fixTitles, 0).findViewById(R.id.tx_base_state))
        waitUntil("the key rows") { scroll.adapter?.itemCount == 2 }
        // take(1) keeps only the attribute name, dropping the pinned product's cell; the one
        // scrolling product then reads 锂电充电.
        assertEquals(listOf("充电方式", "锂电充电"), cells(fixed, 1).take(1) + cells(scroll, 1))
    }


    // the product's experience posts, and a new one; an empty post is refused
    @Test
    fun experiencePostIsSentWithTheProductAndTheTopic() {
        // modelId goes in as an Int extra, spuId as a Long.
        val detail = start(ProductDetailActivity::class.java, bundleOf("modelId" to 811, "spuId" to 801L))
        waitUntil("the product's posts") { text(detail.window.decorView).contains("嘈杂的餐厅里也能听清对面说话") }
        click(detail.findViewById(R.id.tx_input))
        val a = next()
        val submit = a.findViewById<View>(R.id.qBtnSubmit)
        click(submit)
        assertEquals("请输入评价内容", toastText())
        // An empty post shows the toast and sends nothing.
        assertTrue(posts("/app/v2/post/addPost").isEmpty())

        a.findViewById<TextView>(R.id.edReason).text = "戴了一个月，嘈杂餐厅里也能听清。"
        click(submit)
        waitUntil("the post") { posts("/app/v2/post/addPost").isNotEmpty() }
        val body = posts("/app/v2/post/addPost").single()
        // The body must carry spuId 801 from the extras, topicId 29 and the typed text.
        assertTrue(body, body.contains("\"spuId\":801") && body.contains("\"topicId\":29") && body.contains("嘈杂餐厅"))
        waitUntil("the screen to close") { a.isFinishing }
    }

    // a post deleted while the product is open takes one off its tab's count
    @Test
    fun deletedPostTakesOneOffItsTabCount() {
        val detail = start(ProductDetailActivity::class.java, bundleOf("modelId" to 811, "spuId" to 801L))
        waitUntil("the product's posts") { text(detail.window.decorView).contains("嘈杂的餐厅里也能听清对面说话") }
        val count = detail.findViewById<View>(R.id.indicator).findViewById<TextView>(R.id.tx_num)
        // The sample product starts with one post on its tab.
        assertEquals("1", count.text.toString())
        EventBus.getDefault().post(UpdateDelPostEvent(902))
        // idle() lets the main looper run the subscriber before the count is read again.
        idle()
        assertEquals("0", count.text.toString())
    }

    // an error report on a product; the description is required
    @Test
    fun errorReportIsSentAndShowsTheSuccessScreen() {
        val detail = start(ProductDetailActivity::class.java, bundleOf("modelId" to 811, "spuId" to 801L))
        waitUntil("the product") { detail.findViewById<TextView>(R.id.tx_detail).text.isNotEmpty() }
        click(detail.findViewById(R.id.tx_error))
        val a = next()
        // The form opens with the product's brand filled in.
        assertEquals("声悦", a.findViewById<View>(R.id.ed_brands).findViewById<TextView>(R.id.ed_content).text.toString())
        val submit = a.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView
        click(submit)
        assertEquals("请输入错误信息", toastText())

        a.findViewById<TextView>(R.id.edInput).text = "保修期应为三年"
        click(submit)
        waitUntil("the report") { posts("/api/product/errorCorrection/add").isNotEmpty() }
        assertTrue(posts("/api/product/errorCorrection/add").single().contains("保修期应为三年"))
        // After the request, the success screen is the next one started.
        assertEquals(AddProductSuccessActivity::class.java.name, started().component!!.className)
    }

    // taps before the product's reply has come (a slow network): the error report and the share
    // to a friend wait for the product instead of crashing the screen
    @Test
    fun reportAndShareWaitForTheProduct() {
        // the requests wait until the test lets them through
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        // The handler swaps the io scheduler for a TestScheduler that is never advanced, so
        // requests never complete and the taps below run with no product loaded.
        try {
            val detail = start(ProductDetailActivity::class.java, bundleOf("modelId" to 811, "spuId" to 801L))
            click(detail.findViewById(R.id.tx_error))
            click(detail.findViewById(R.id.share))
            click(detail.window.decorView.findViewById(R.id.img_send_friend))
            // Neither tap may start a screen while the product is missing.
            assertNull(shadowOf(detail.application).peekNextStartedActivity())
        } finally {
            // Restores the default schedulers, even if an assertion failed, so later tests are
            // unaffected.
            RxJavaPlugins.reset()
        }
    }

    // a product the catalogue lacks; the brand is required
    @Test
    fun missingProductNeedsABrand() {
        click(start(ProductsSearchActivity::class.java).findViewById(R.id.tx_add))
        val a = next()
        val submit = a.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView
        click(submit)
        assertEquals("请输入品牌", toastText())
        // Without a brand the form only toasts and sends no request.
        assertTrue(posts("/api/spu/user/saveSpuInfo").isEmpty())

        a.findViewById<View>(R.id.ed_brands).findViewById<TextView>(R.id.ed_content).text = "清音"
        a.findViewById<View>(R.id.ed_model).findViewById<TextView>(R.id.ed_content).text = "Q7"
        click(submit)
        waitUntil("the new product") { posts("/api/spu/user/saveSpuInfo").isNotEmpty() }
        assertTrue(posts("/api/spu/user/saveSpuInfo").single().contains("清音"))
    }

    // helpers

    /** The dialog with that tag, open on the screen, once the phone has turned. */
    private fun dialogAfterTurning(screen: org.robolectric.android.controller.ActivityController<out android.app.Activity>, tag: String): androidx.fragment.app.Fragment? {
        // A lambda, so each call reads the current activity's fragment manager; after recreate
        // get() returns the new instance.
        val fragments = { (screen.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager }
        // Checks the dialog is open first, so a null afterwards means it closed rather than never
        // opened.
        assertNotNull(fragments().findFragmentByTag(tag))
        screen.recreate()
        idle()
        // Read after idle(), once the recreated activity's work has run.
        return fragments().findFragmentByTag(tag)
    }

    private fun cells(rv: RecyclerView, position: Int): List<String> {
        val r = row(rv, position) as ViewGroup
        // Every child must be a TextView; any other child throws and fails the test.
        return (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() }
    }
}
