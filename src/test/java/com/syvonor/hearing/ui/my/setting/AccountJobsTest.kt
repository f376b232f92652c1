/*
 * Exercises the settings and account screens against the test backend: setting a password,
 * changing the phone with SMS codes, logging out, unblocking a user, a privacy switch and
 * cancelling the account. Each test starts a screen, moves on through next() and dialogs, and
 * checks both the UI and the JSON bodies posted. Refused input is checked by its toast and also by
 * the absence of a post. The phone change alters the backend's account, so that test restarts the
 * backend however it ends.
 */
package com.syvonor.hearing.ui.my.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.syvonor.hearing.ui.my.SignedInScreens
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uni.UNIBC9BF5E.R

/** Settings and account security (and the blocked users), account deletion, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest : SignedInScreens() {

    // settings -> account management -> set a password; a mismatch and a weak one are refused
    @Test
    fun passwordIsSetFromAccountManagement() {
        val settings = start(SettingActivity::class.java)
        click(settings, R.id.btn_account_manager)
        val account = next()
        // The wait ends once the binding status has loaded and the password row reports none set;
        // the phone is shown with its middle four digits masked.
        waitUntil("the binding status") { account.findViewById<TextView>(R.id.tv_pass).text == "未设置" }
        assertEquals("138****0001", account.findViewById<TextView>(R.id.tvPhone).text.toString())
        click(account, R.id.btn_pass)
        val pass = next()
        // The title shows the set-password variant, reached from an account with no password.
        assertEquals("设置密码", pass.findViewById<TextView>(R.id.tv_title).text.toString())

        type(pass, R.id.et_new_pass, "Tingyou#2026")
        // The two refusals come in order, a mismatch first and then a matching but too simple
        // pair; neither one posts, as the empty setPassword list shows.
        type(pass, R.id.et_new_pass_again, "Tingyou#2025")
        click(pass, R.id.btn_confirm)
        assertEquals("两次输入的密码不一致", toastText())
        type(pass, R.id.et_new_pass, "tingyou")
        type(pass, R.id.et_new_pass_again, "tingyou")
        click(pass, R.id.btn_confirm)
        assertEquals("密码设置过于简单", toastText())
        assertTrue(posts("/app/my/setPassword").isEmpty())

        type(pass, R.id.et_new_pass, "Tingyou#2026")
        type(pass, R.id.et_new_pass_again, "Tingyou#2026")
        click(pass, R.id.btn_confirm)
        waitUntil("the new password") { pass.isFinishing }
        // The body repeats the new password under both newPassword and password.
        assertEquals("{\"newPassword\":\"Tingyou#2026\",\"password\":\"Tingyou#2026\"}", posts("/app/my/setPassword").single())
    }

    // the phone is changed with the code texted to the old one, then the one texted to the new
    // one; the account, read again as a sign-in stores it, has the new phone
    @Test
    fun phoneIsChangedWithTheCodesOfBothPhones() {
        // Waits until the backend has logged an SMS to the phone, then takes the last such entry;
        // substringAfter keeps everything after the first ": " as the code.
        fun code(phone: String): String {
            waitUntil("the code texted to $phone") { Backend.writes().any { it.startsWith("SMS to $phone: ") } }
            return Backend.writes().last { it.startsWith("SMS to $phone: ") }.substringAfter(": ")
        }
        try {
            val change = start(VerifyBindPhoneActivity::class.java)
            type(change, R.id.et_phone, "13800000001")
            click(change, R.id.btnGetCode)
            // The old phone's code must be confirmed first; the same screen then switches its
            // title to the new-phone step and is reused for it.
            type(change, R.id.et_code, code("13800000001"))
            click(change, R.id.btnConfirm)
            waitUntil("the new phone's step") { change.findViewById<TextView>(R.id.tvTitle).text == "新手机号绑定" }
            type(change, R.id.et_phone, "13900000009")
            click(change, R.id.btnGetCode)
            type(change, R.id.et_code, code("13900000009"))
            click(change, R.id.btnConfirm)
            // btnPositive confirms the change in a dialog, after which the screen finishes.
            click(change, R.id.btnPositive)
            waitUntil("the change") { change.isFinishing }
            // Re-running the @Before step refreshes the stored profile before the account screen
            // reads the phone from it.
            storeProfile()
            assertEquals("139****0009", start(AccountManagerActivity::class.java).findViewById<TextView>(R.id.tvPhone).text.toString())
        } finally {
            // the other tests start from the data file's account again
            stopBackend()
            // Stopping and then starting again resets the backend even when an assertion above
            // failed.
            startBackend()
        }
    }

    // logging out forgets the user and the token
    @Test
    fun logoutClearsTheSession() {
        val settings = start(SettingActivity::class.java)
        click(settings, R.id.btn_logout)
        // The first tap only opens a confirming dialog; the user stays logged in until btn_sure in
        // it is tapped.
        assertTrue(UserInfoManager.isLoggedIn())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure))
        assertFalse(UserInfoManager.isLoggedIn())
        // The stored token is overwritten with an empty string rather than removed, so the
        // lookup's null default does not come back.
        assertEquals("", MMKV.defaultMMKV().getString("TOKEN", null))
        assertTrue(settings.isFinishing)
    }

    // settings -> the blocked users; one is taken off the list after confirming
    @Test
    fun blockedUserIsUnblockedFromSettings() {
        val settings = start(SettingActivity::class.java)
        click(settings, R.id.btn_block_list)
        val blocked = next()
        val list = blocked.findViewById<RecyclerView>(R.id.userRecyclerView)
        waitUntil("the blocked users") { list.adapter?.itemCount == 1 }
        assertEquals("推销助听器的账号", text(row(list, 0), R.id.userName))
        click(row(list, 0).findViewById(R.id.followButton))
        // Unblocking waits for the AlertDialog's positive button; the body names uid 10004 with
        // topicId 0.
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the unblock") { toastText() == "已移除黑名单" }
        assertEquals("{\"topicId\":0,\"uid\":10004}", posts("/app/topic/removeBlockUser").single())
    }

    // a privacy switch sends all three choices, the two untouched ones as loaded
    @Test
    fun privacySwitchKeepsTheOtherChoices() {
        val privacy = start(PrivacySettingsActivity::class.java)
        val byId = privacy.findViewById<android.view.View>(R.id.switchId)
        // switchId turning selected shows the loaded choices have been applied; the phone switch
        // starts off.
        waitUntil("the loaded choices") { byId.isSelected }
        assertFalse(privacy.findViewById<android.view.View>(R.id.switchPhone).isSelected)
        click(privacy, R.id.switchPhone)
        waitUntil("the update") { posts("/app/my/updateAllowFind").isNotEmpty() }
        // One request carries all three flags and identifyCode 10001 together, not only the switch
        // that was tapped.
        assertEquals("{\"allowIdFind\":0,\"allowMobileFind\":0,\"allowCodeFind\":1,\"identifyCode\":\"10001\"}",
            posts("/app/my/updateAllowFind").single())
    }

    // SMS check, the notice to agree to, a reason, and, once confirmed, the account is cancelled
    @Test
    fun accountIsCancelledAfterTheCodeTheNoticeAndAReason() {
        val account = start(AccountManagerActivity::class.java)
        click(account, R.id.btnAccountCancel)
        val first = next()
        click(first, R.id.btn_next)
        // Next without a code is refused with a toast; the code is typed only after tv_get_code
        // has posted sendSmsCode.
        assertEquals("请输入验证码", toastText())
        click(first, R.id.tv_get_code)
        waitUntil("the code to be sent") { posts("/app/user/sendSmsCode").isNotEmpty() }
        type(first, R.id.et_code, "123456")
        click(first, R.id.btn_next)

        val remind = next()
        // The check posts the account's old mobile together with the typed code.
        assertEquals("{\"oldMobile\":\"13800000001\",\"code\":\"123456\"}", posts("/app/my/checkBeforeMobileRight").single())
        // Next stays disabled on the notice until the agreement icon is tapped.
        assertFalse(remind.findViewById<android.view.View>(R.id.btn_next).isEnabled)
        click(remind, R.id.iv_agree)
        click(remind, R.id.btn_next)

        val apply = next()
        // Row 4 of the reasons is chosen; its text is what logoutReason carries below.
        click(row(apply.findViewById<RecyclerView>(R.id.rvReason), 4))
        click(apply, R.id.btn_confirm)
        // Confirming only opens a dialog, so nothing is posted until its positive button is
        // tapped.
        assertTrue(posts("/app/my/cancelAccount").isEmpty())
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the cancellation") { posts("/app/my/cancelAccount").isNotEmpty() }
        assertEquals("{\"logoutReason\":\"广告太多\"}", posts("/app/my/cancelAccount").single())
        // A second dialog follows the cancellation; its btn_sure clears the stored user and token
        // and finishes the screen.
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure))
        assertNull(UserInfoManager.getUserInfo())
        assertEquals("", MMKV.defaultMMKV().getString("TOKEN", null))
        assertTrue(apply.isFinishing)
    }
}
