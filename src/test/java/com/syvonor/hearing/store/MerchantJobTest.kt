/*
 * Runs the store account's screens with store_id 501 in storage. These are the dashboard fragment
 * and the information, brand, certification, device, technician and appeal screens. Each test
 * starts a screen with Robolectric and waits with waitFor until the data it loads is shown. It
 * then taps as a person would and checks the request bodies recorded for a path, the toasts, and
 * the screen a tap opens. Where a body is checked, it is also passed as the assertion's message,
 * so a failure prints what was sent.
 */
package com.syvonor.hearing.store

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.commonlibrary.dialog.getCountString
import androidx.test.core.app.ApplicationProvider
import com.syvonor.hearing.store.StoreTestSupport.lastToast
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.next
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.store.StoreTestSupport.rows
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.toasts
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.ui.business.BusinessHomeFragment
import com.syvonor.hearing.ui.business.authentication.AddAuthenticationActivity
import com.syvonor.hearing.ui.business.detailinfo.DeviceManagerActivity
import com.syvonor.hearing.ui.business.authentication.AuthenticationActivity
import com.syvonor.hearing.ui.business.detailinfo.SaleActivity
import com.syvonor.hearing.ui.business.fit_technician.AddFitTechnicianActivity
import com.syvonor.hearing.ui.business.fit_technician.FitTechnicianActivity
import com.syvonor.hearing.ui.store.AppealListActivity
import com.syvonor.hearing.ui.store.NegativeReviewsActivity
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import uni.UNIBC9BF5E.R

/** Dashboard, certifications, fitting technicians, appeals of a store account. */
@RunWith(RobolectricTestRunner::class)
class MerchantJobTest {

    @get:Rule
    val signedIn = SignedIn()

    @Before
    fun setUp() {
        // The dashboard reads the store id from here; the search test below expects 501 to reach
        // the screen it opens.
        mmkv().putString("store_id", "501")
    }

    @Test
    fun dashboardFiguresOfTenThousandAndMoreKeepTheirUnit() {
        // getCountString shortens at ten thousand with 万 and at a hundred million with 亿. It shows
        // 15,000 as 1.5万 and 10,000 as 1万, with no trailing .0.
        assertEquals(listOf("1万", "1.5万", "1亿", "1.5亿"), listOf(10_000L, 15_000L, 100_000_000L, 150_000_000L).map { getCountString(it) })
    }

    @Test
    fun dashboardShowsTodaysFiguresAndSavesTheStoreInformation() {
        // the approved application, as ReviewProcessActivity keeps it
        mmkv().putString("ApplyInfo", """{"code":200,"data":{"id":900,"storeId":"501"}}""")
        // A bare BaseActivity hosts the fragment, so no tab screen is needed around it.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BusinessHomeFragment()).commitNow()
        val chats = activity.findViewById<TextView>(R.id.tx_chat_num)
        // The test waits on the whole text, unit 条 included, since the figure is shown with its
        // unit.
        waitFor("the store figures") { chats.text.toString() == "3条" }
        // today's visits (5) and navigations (12), each under its own figure
        assertEquals("5", activity.findViewById<TextView>(R.id.tx_visit_num).text.toString())
        assertEquals("12", activity.findViewById<TextView>(R.id.tx_navigation_num).text.toString())

        tap(activity.findViewById(R.id.btn_store_info))
        val info = next()
        // The information screen is built from rows of one layout: ed_time is the hours row, and
        // its value sits in that row's ed_content.
        val hours = info.findViewById<View>(R.id.ed_time).findViewById<TextView>(R.id.ed_content)
        waitFor("the store information") { hours.text.toString() == "09:00-18:00" }
        // the brands it sells: the list of all brands marks the store's own
        tap(info.findViewById<View>(R.id.ed_sale_ll).findViewById(R.id.ll_parent))
        val sale = next()
        waitFor("the brands") { rows(sale, R.id.recyclerView) > 2 }
        // findViewById returns the first RadioButton in the tree, which is the first brand's row.
        val brand = sale.findViewById<RadioButton>(R.id.rbt)
        assertEquals("声悦", brand.text.toString())
        assertTrue(brand.isChecked)
        // Counted before the save, so the wait below can tell the new write from earlier ones.
        val before = writes("PUT /api/store/editEntryApply").size
        // The save is tapped on the information screen, not on the brand screen opened from it.
        tap(info.findViewById<TitleBar>(R.id.bar).rightView)
        waitFor("the saved information") { writes("PUT /api/store/editEntryApply").size > before }
        val sent = writes("PUT /api/store/editEntryApply").last()
        // The body must carry the loaded hours 09:00-18:00 and the contact phone, both taken from
        // the form as it was loaded.
        assertTrue(sent, sent.contains("\"openingHour\":\"09:00-18:00\"") && sent.contains("\"contactPhone\":\"13800000001\""))
    }

    @Test
    fun searchFromTheDashboardCarriesTheStoreId() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BusinessHomeFragment()).commitNow()
        // R.id.ll is the dashboard's search entry, and the screen it opens must get the stored id
        // as the extra storeId.
        tap(activity.findViewById(R.id.ll))
        assertEquals("501", next().intent.getStringExtra("storeId"))
    }

    @Test
    fun theDashboardLoadsItsFiguresAgainWhenItsViewIsMadeAgain() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val home = BusinessHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // its view is destroyed and made again, as on a return from the back stack
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        val chats = activity.findViewById<TextView>(R.id.tx_chat_num)
        waitFor("the store figures") { chats.text.toString() == "3条" }
    }

    @Test
    fun aBrandAddedToTheSoldBrandsIsSaved() {
        val sale = Robolectric.buildActivity(SaleActivity::class.java).setup().get()
        // Three brands before the add; after it, the test expects exactly four.
        waitFor("the brands") { rows(sale, R.id.recyclerView) == 3 }
        sale.findViewById<EditText>(R.id.ed_content).setText("新品牌")
        tap(sale.findViewById(R.id.tx_add))
        waitFor("the saved brand") { writes("POST /product/brand/save").isNotEmpty() }
        val sent = writes("POST /product/brand/save").last()
        // The app fills firstLetter itself; for 新品牌 it must be X.
        assertTrue(sent, sent.contains("\"name\":\"新品牌\"") && sent.contains("\"firstLetter\":\"X\""))
        waitFor("the new brand") { rows(sale, R.id.recyclerView) > 3 }
        assertEquals(4, rows(sale, R.id.recyclerView))
    }

    @Test
    fun certificationsAreListedAndANewOneNeedsPictures() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // The backend returns two certifications, so the empty-list message stays hidden.
        waitFor("the certifications") { rows(activity, R.id.recyclerView) == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_nothing).visibility)

        val add = Robolectric.buildActivity(AddAuthenticationActivity::class.java).setup().get()
        // tx_select opens a choice dialog. Confirming it right away sets the field to *听友认证, with
        // the asterisk shown as part of the text.
        tap(add.findViewById(R.id.tx_select))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm))
        assertEquals("*听友认证", add.findViewById<TextView>(R.id.tx_select).text.toString())
        // A type without any picture stops at a toast before any request is made.
        tap(add.findViewById<TitleBar>(R.id.bar).rightView)
        assertEquals("请先上传图片资料", lastToast())
    }

    @Test
    fun leavingANewCertificationWhileAPictureIsPreparedCrashesNothing() {
        // The controller is kept, not only the activity, so the test can destroy the screen later.
        val screen = Robolectric.buildActivity(AddAuthenticationActivity::class.java).setup()
        val list = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val cells = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // The first cell is created, bound and tapped by hand, which gives a tappable cell without
        // laying the list out; the tap starts the picture picker for a result.
        tap(cells.createViewHolder(list, cells.getItemViewType(0)).also { cells.bindViewHolder(it, 0) }.itemView)
        val picker = org.robolectric.Shadows.shadowOf(screen.get()).nextStartedActivityForResult
        val picture = android.net.Uri.fromFile(java.io.File("src/main/res/mipmap/bg_share_check_in1.png").absoluteFile)
        // The picker is answered with RESULT_OK and a PNG file taken from the project's resources.
        org.robolectric.Shadows.shadowOf(screen.get()).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(picture))
        // the screen is left while the picture is still being prepared for its upload
        screen.destroy()
        // The screen is already destroyed, yet preparing the picture still finishes and the rows
        // reach 2; getting this far without an exception is what the test checks.
        waitFor("the picture prepared") { rows(screen.get(), R.id.recyclerView) == 2 }
    }

    @Test
    fun aDeviceChipOnTheAddSlotsViewShowsItsDevice() {
        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        val chips = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycerView_all_devices)
        // Four devices and the add slot make five chips, so position 4 below is the add slot.
        waitFor("the devices") { rows(activity, R.id.recycerView_all_devices) == 5 }
        // Laid out as a phone's window so that every chip, the add slot included, has a view
        // holder.
        com.syvonor.hearing.layOut(chips)
        // the list reuses the add slot's view (the last chip) for the first device
        val slot = chips.findViewHolderForAdapterPosition(4) as com.syvonor.hearing.base.BaseRecyclerAdapter.CommonHolder
        (chips.adapter as com.syvonor.hearing.adapter.DeviceManagerAdapter).bindViewHolder(slot, 0)
        // Rebinding the add slot's holder to position 0 must replace its look: the first device's
        // name as text and a GradientDrawable as background.
        val reused = slot.itemView as TextView
        assertEquals("纯音听力计", reused.text.toString())
        assertTrue(reused.background is android.graphics.drawable.GradientDrawable)
    }

    @Test
    fun techniciansAreListedANewOneNeedsAWorkPhotoAndARefusedOneIsEdited() {
        val activity = Robolectric.buildActivity(FitTechnicianActivity::class.java).setup().get()
        waitFor("the technicians") { rows(activity, R.id.recyclerView) > 0 }

        val add = Robolectric.buildActivity(AddFitTechnicianActivity::class.java).setup().get()
        // A name is given but no work photo, so the save stops at a toast.
        add.findViewById<EditText>(R.id.ed_name).setText("李验配师")
        tap(add.findViewById<TitleBar>(R.id.bar).rightView)
        assertEquals("请上传工作照", lastToast())

        // a refused one: the first tap on 编辑 opens the form, the next saves it with its own photos
        val refused = Robolectric.buildActivity(AddFitTechnicianActivity::class.java, Intent(ApplicationProvider
            .getApplicationContext(), AddFitTechnicianActivity::class.java).putExtra("id", 602L)).setup().get()
        // The wait on 被驳回 shows that the refused technician with id 602 has loaded before the
        // first tap.
        waitFor("the refused technician") { refused.findViewById<TextView>(R.id.txState).text.toString() == "被驳回" }
        val edit = refused.findViewById<TitleBar>(R.id.bar).rightView
        tap(edit)
        // After the first tap the same bar view reads 保存 and the fields can be edited; the second
        // tap saves.
        assertEquals("保存", edit.text.toString())
        assertTrue(refused.findViewById<EditText>(R.id.ed_name).isEnabled)
        val before = writes("POST /api/fitTechnician/saveOrUpdate").size
        tap(edit)
        waitFor("the saved technician") { writes("POST /api/fitTechnician/saveOrUpdate").size > before }
        val sent = writes("POST /api/fitTechnician/saveOrUpdate").last()
        // The saved body must reuse the photos the refused record already had, both named for id
        // 602.
        assertTrue(sent, sent.contains("technician-602.png") && sent.contains("certificate-602.png"))
    }

    @Test
    fun aTechnicianOpenedWithItsStoreButNoIdIsANewOne() {
        val add = Robolectric.buildActivity(AddFitTechnicianActivity::class.java, Intent(ApplicationProvider
            .getApplicationContext(), AddFitTechnicianActivity::class.java).putExtra("isUser", false).putExtra("storeId", "501")).setup().get()
        // With isUser false and a store id but no id, the screen opens ready to save a new
        // technician.
        assertEquals("保存", add.findViewById<TitleBar>(R.id.bar).rightView.text.toString())
        // Idled so that any load the screen queued has run before the empty name is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("", add.findViewById<EditText>(R.id.ed_name).text.toString())
    }

    @Test
    fun aNewTechnicianSavedWhileBothPhotosGoUpIsSavedOnceWithBoth() {
        // the requests wait until the test lets them through
        val requests = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { requests }
        val add = Robolectric.buildActivity(AddFitTechnicianActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.ed_name).setText("李验配师")
        add.findViewById<EditText>(R.id.ed_introduction).setText("从事验配三年。")
        // The certificate level comes from a dialog, and confirming it sets the level.
        tap(add.findViewById(R.id.ed_certificate_level))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm))
        // Both photos are picked before the save, and their uploads are held by the scheduler, so
        // the save is tapped while both are still pending.
        pick(add, R.id.img_work_photo, "bg_share_check_in1.png")
        pick(add, R.id.img_licensure, "bg_share_check_in2.png")
        // selectImages holds the work photo and selectImages2 the licence photo; one in each means
        // both picks were taken.
        waitFor("the photos") { add.selectImages.size == 1 && add.selectImages2.size == 1 }
        val before = writes("POST /api/fitTechnician/saveOrUpdate").size
        tap(add.findViewById<TitleBar>(R.id.bar).rightView)
        // Each poll releases the held requests; the screen finishing shows the save is done.
        waitFor("the saved technician") { requests.triggerActions(); add.isFinishing }
        val saves = writes("POST /api/fitTechnician/saveOrUpdate").drop(before)
        // Exactly one save must be made, and it must carry both photos' realPath, even though the
        // save was tapped before the uploads ran.
        assertEquals(1, saves.size)
        assertTrue(saves[0], saves[0].contains(add.selectImages[0].realPath) && saves[0].contains(add.selectImages2[0].realPath))
        // nothing said a photo was missing
        assertEquals("提交成功", lastToast())
        assertTrue(toasts().toString(), toasts().none { it.startsWith("请上传") })
    }

    /**
     * Taps a photo slot and takes the picker it started for a result. It then answers the picker
     * with RESULT_OK and a file from the project's mipmap folder, so the screen handles it as a
     * chosen picture.
     */
    private fun pick(screen: android.app.Activity, slot: Int, picture: String) {
        tap(screen.findViewById(slot))
        val picker = org.robolectric.Shadows.shadowOf(screen).nextStartedActivityForResult
        val file = android.net.Uri.fromFile(java.io.File("src/main/res/mipmap/$picture").absoluteFile)
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(file))
    }

    @Test
    fun appealsAreListedAndAnAppealNeedsAReason() {
        val list = Robolectric.buildActivity(
            AppealListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AppealListActivity::class.java).putExtra("storeId", "501")
        ).setup().get()
        // The backend holds one appeal for store 501.
        waitFor("the appeals") { rows(list, R.id.recyclerView) == 1 }

        val appeal = Robolectric.buildActivity(
            NegativeReviewsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NegativeReviewsActivity::class.java)
                .putExtra("storeId", "501").putExtra("evaluateId", "1701").putExtra("type", 0)
        ).setup().get()
        // type 0 with an evaluateId opens a new appeal, and its submit button starts disabled
        // while no reason is given.
        assertFalse(appeal.findViewById<View>(R.id.qBtnSubmit).isEnabled)

        // the refused appeal is sent again with a changed reason and its own picture
        val again = Robolectric.buildActivity(
            NegativeReviewsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NegativeReviewsActivity::class.java)
                .putExtra("storeId", "501").putExtra("type", 1).putExtra("appealsId", 1201).putExtra("auditStatus", 2)
        ).setup().get()
        // type 1 with appealsId 1201 and auditStatus 2 opens the stored appeal, so its old reason
        // fills edReason once loaded; the wait below is on that text.
        val reason = again.findViewById<EditText>(R.id.edReason)
        waitFor("the refused appeal") { reason.text.toString() == "点评内容与到店事实不符" }
        reason.setText("补充：附上当天店内预约记录截图，顾客未到店")
        tap(again.findViewById(R.id.qBtnSubmit))
        waitFor("the appeal sent again") { writes("POST /api/store/appeal/addAppeal").isNotEmpty() }
        val sent = writes("POST /api/store/appeal/addAppeal").last()
        // Splitting on the picture's name gives two parts only when appeal-1201.png appears
        // exactly once in the body, so the old picture is sent and is not sent twice.
        assertTrue(sent, sent.contains("\"appealId\":1201") && sent.contains("附上当天") &&
            sent.split("appeal-1201.png").size == 2)
    }
}
