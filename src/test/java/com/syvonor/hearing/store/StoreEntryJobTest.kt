/*
 * Walks through applying to list a store: the state shown for an application, the way in from the
 * My tab, and the second form with its licence recognition and SMS code. Screens are built with
 * Robolectric and driven by tap. The screen opened next is read from the started intents, either
 * by next or by shadowOf(...).nextStartedActivity. Request bodies recorded by the backend are read
 * back with writes, to show whether an application was sent. The licence case switches the UID to
 * an account with no application yet, so the review screen then shows the in-review text.
 */
package com.syvonor.hearing.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syvonor.hearing.store.StoreTestSupport.lastToast
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.next
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.ui.business.BusinessInfoActivity
import com.syvonor.hearing.ui.my.MyFragment
import com.syvonor.hearing.ui.store.ReviewProcessActivity
import com.syvonor.hearing.ui.store.Settled1Activity
import com.syvonor.hearing.ui.store.Settled2Activity
import com.syvonor.hearing.util.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import uni.UNIBC9BF5E.R

/** Apply to list a store and follow the review of the application. */
@RunWith(RobolectricTestRunner::class)
class StoreEntryJobTest {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun approvedApplicationLeadsToTheStoreInformation() {
        val activity = Robolectric.buildActivity(ReviewProcessActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn)
        // btn becomes visible only once the application's state has arrived, so its visibility is
        // the signal to go on.
        waitFor("the application state") { button.visibility == View.VISIBLE }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_pass_tip),
            activity.findViewById<TextView>(R.id.tv_describe).text.toString())
        // The approved state also stores the store id in MMKV under store_id.
        assertEquals("501", mmkv().getString("store_id", ""))
        tap(button)
        // nextStartedActivity reads the intent started by the tap without building the screen.
        assertEquals(BusinessInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun myTabStartsTheEntryWithTheStoreId() {
        // a user with a store id and no application yet
        UserInfoManager.saveUserInfo(apiDeviceService().userInfo()!!.blockingFirst()!!.apply { result.storeId = 501 })
        // The user info saved just before, with storeId 501, is what MyFragment reads; removing
        // ApplyInfo leaves no stored application.
        mmkv().remove("ApplyInfo")
        // BaseActivity only hosts the fragment, and commitNow attaches it at once so its views can
        // be found.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        tap(host.findViewById(R.id.btnStoreEnter))
        val step1 = next()
        assertEquals(Settled1Activity::class.java, step1.javaClass)
        tap(step1.findViewById(R.id.bt))
        // The store id set on the user info reaches the next step as a string extra.
        assertEquals("501", next().intent.getStringExtra("storeId"))
    }

    @Test
    fun applicationWithoutARecognisedLicenceIsNotSent() {
        val activity = Robolectric.buildActivity(Settled2Activity::class.java).setup().get()
        // Counted first, so the check at the end shows that this tap sent nothing.
        val before = writes("POST /api/store/v2/addEntryApply").size
        // validity type 2 (long-term) needs no dates, so the licence check comes first
        tap(activity.findViewById(R.id.rb3))
        // the SMS code pasted into the first box fills all six and enables the button
        activity.findViewById<EditText>(R.id.code1).setText("123456")
        // The button is enabled only once all six code boxes hold a digit.
        assertTrue(activity.findViewById<View>(R.id.tv_commit).isEnabled)
        tap(activity.findViewById(R.id.tv_commit))
        // No licence has been recognised on this form, so the tap shows this toast instead of
        // sending.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.business_ocr_check_faile_tip), lastToast())
        assertTrue(writes("POST /api/store/v2/addEntryApply").size == before)
    }

    @Test
    fun recognisedLicenceFillsTheFormAndTheApplicationIsInReview() {
        mmkv().putString("UID", "10099")   // an account with no application yet
        val activity = Robolectric.buildActivity(Settled2Activity::class.java).setup().get()
        // the licence picture, picked from the device's pictures, is uploaded and read by the recognizer's stand-in
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // iv opens a dialog for choosing the picture source; img2 in it starts the pick from the
        // device's pictures.
        tap(activity.findViewById(R.id.iv))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img2))
        // A small PNG written to the app's files dir serves as the picked picture; its pixels are
        // not checked.
        val photo = File(activity.filesDir, "licence.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // receiveResult hands the pick back as a RESULT_OK carrying the file's Uri; the started
        // intent is read from the application, where the pick was recorded.
        shadowOf(activity).receiveResult(shadowOf(activity.application).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // code is filled only after the upload and the recognition reply, so text in it marks the
        // form as filled.
        waitFor("the licence's fields") { activity.findViewById<TextView>(R.id.code).text.isNotEmpty() }
        assertEquals("静听助听器验配中心（滨江店）", activity.findViewById<TextView>(R.id.name).text.toString())

        tap(activity.findViewById(R.id.rb3))
        activity.findViewById<EditText>(R.id.contacts).setText("周店长")
        activity.findViewById<EditText>(R.id.phone).setText("13900000031")
        activity.findViewById<EditText>(R.id.code1).setText("123456")
        tap(activity.findViewById(R.id.tv_commit))
        // peek leaves the intent in place, so next below can still build the review screen from
        // it.
        waitFor("the review screen") { shadowOf(activity.application).peekNextStartedActivity() != null }
        val sent = writes("POST /api/store/v2/addEntryApply").last()
        // The body holds the credit code read from the licence and the typed contact name, both as
        // JSON strings.
        assertTrue(sent, sent.contains("\"unifiedSocialCreditCode\":\"91330108MA2H4K7X3P\"") && sent.contains("\"contactName\":\"周店长\""))
        val review = next()
        // tv_time is filled once the state reply arrives, and only then is the description
        // checked.
        waitFor("the application's state") { review.findViewById<TextView>(R.id.tv_time).text.isNotEmpty() }
        assertEquals("您的入驻申请正在审核中，请耐心等待", review.findViewById<TextView>(R.id.tv_describe).text.toString())
    }
}
