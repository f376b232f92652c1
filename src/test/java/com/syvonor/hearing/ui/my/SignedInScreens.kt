package com.syvonor.hearing.ui.my

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.util.UserInfoManager
import org.junit.Before

/** The My tab's screens want the signed-in user's profile too, as LoginActivity stores it (fetched from the backend stand-in). */
abstract class SignedInScreens : ScreenJobTest() {

    @Before
    fun storeProfile() {
        UserInfoManager.saveUserInfo(apiDeviceService().userInfo()!!.blockingFirst()!!)
    }

    protected fun click(a: Activity, id: Int) = click(a.window.decorView.findViewById<View>(id))

    protected fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)

    protected fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()
}
