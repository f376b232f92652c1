/*
 * Drives the real-name verification screen under Robolectric. It fills the name and ID fields,
 * ticks the agreement, then taps submit. One test checks that a well-formed ID is posted and the
 * screen closes. The other checks that a malformed ID is refused with a toast and no request is
 * recorded.
 */
package com.syvonor.hearing.store

import android.widget.EditText
import android.widget.TextView
import com.syvonor.hearing.store.StoreTestSupport.lastToast
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.ui.my.verify.VerifyRealNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNIBC9BF5E.R

/** Real-name verification with name, ID number and the agreement. */
@RunWith(RobolectricTestRunner::class)
class VerifyRealNameJobTest {

    @get:Rule
    val signedIn = SignedIn()

    private fun fill(activity: VerifyRealNameActivity, name: String, cardNo: String) {
        activity.findViewById<EditText>(R.id.et_name).setText(name)
        activity.findViewById<EditText>(R.id.et_cardNo).setText(cardNo)
    }

    @Test
    fun validIdIsSentAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(VerifyRealNameActivity::class.java).setup().get()
        fill(activity, "张三", "11010519491231002X")
        val submit = activity.findViewById<TextView>(R.id.btn_submit)
        // With both fields filled, submit still stays disabled until the agreement image is
        // tapped.
        assertFalse(submit.isEnabled)
        tap(activity.findViewById(R.id.img_select))
        assertTrue(submit.isEnabled)

        tap(submit)
        // The screen finishing is taken as the sign that the verification was accepted, so the
        // recorded request can then be inspected.
        waitFor("the verification") { activity.isFinishing }
        assertTrue(writes("POST /app/my/verifyRealName").last().contains("11010519491231002X"))
    }

    @Test
    fun malformedIdIsRefusedBeforeSending() {
        val activity = Robolectric.buildActivity(VerifyRealNameActivity::class.java).setup().get()
        // Earlier posts to this path are counted first, so the check below compares counts rather
        // than assuming no requests were made before.
        val before = writes("POST /app/my/verifyRealName").size
        // This number differs from the accepted one only in its last character, so the refusal
        // rests on that character alone.
        fill(activity, "张三", "110105194912310021")
        tap(activity.findViewById(R.id.img_select))
        tap(activity.findViewById(R.id.btn_submit))
        assertEquals("请输入有效的身份证号码", lastToast())
        assertEquals(before, writes("POST /app/my/verifyRealName").size)
    }
}
