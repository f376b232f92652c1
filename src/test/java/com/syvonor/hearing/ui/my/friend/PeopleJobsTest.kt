/*
 * Covers the people screens against the test backend, each test walking from screen to screen and
 * checking both what is shown and the JSON bodies posted. My follows lead to a followed user's
 * homepage, where the unfollow goes through a confirming dialog. Search refuses an empty keyword
 * and toggles follow on its single result. The QR card's bitmap is decoded with ZXing, and its
 * text is fed to the scanner screen's callback. The signed-in user set up by SignedInScreens is
 * uid 10001, and the card must resolve to that uid.
 */
package com.syvonor.hearing.ui.my.friend

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.syvonor.hearing.ui.my.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import uni.UNIBC9BF5E.R

/** People: follows, a user's homepage, finding users, the QR card and its scan. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeopleJobsTest : SignedInScreens() {

    // my follows -> a followed user's homepage -> unfollow after confirming
    @Test
    fun followedUserIsOpenedAndUnfollowed() {
        // With index 1 the screen lists my follows, as the section title checked below confirms.
        val follows = start(FollowActivity::class.java, Bundle().apply { putInt("index", 1) })
        val list = follows.findViewById<RecyclerView>(R.id.userRecyclerView)
        waitUntil("my follows") { list.adapter?.itemCount == 2 }
        assertEquals("我的关注 (2)", follows.findViewById<TextView>(R.id.sectionTitle).text.toString())
        // The row order is not assumed: exactly one of the two rows must carry the store's name,
        // and single() fails on zero or two matches.
        val store = (0..1).map { row(list, it) }.single { text(it, R.id.userName) == "静听验配中心" }
        assertEquals("互相关注", text(store, R.id.followButton))
        click(store)

        val home = next()
        val attention = home.findViewById<TextView>(R.id.txAttention)
        waitUntil("the homepage") { attention.text == "互相关注" }
        assertEquals("静听验配中心", home.findViewById<TextView>(R.id.tvNickname).text.toString())
        // its posts are its own: none of mine
        val itsPosts = home.findViewById<View>(R.id.view_pager2).findViewById<View>(R.id.smartRefreshLayout).parent as View
        waitUntil("its posts") { itsPosts.findViewById<View>(R.id.empty_view)?.isShown == true }
        assertTrue(posts("/app/v2/post/getListByUid").any { it.contains("\"uid\":\"10002\"") })
        // btnStoreEnter and then btnPositive, in that order, confirm the unfollow; the label drops
        // from mutual follow to follow-back, and the body names the user's id 10002.
        click(home, R.id.btnStoreEnter)
        click(home, R.id.btnPositive)
        waitUntil("the unfollow") { attention.text == "回关" }
        assertEquals("{\"id\":10002}", posts("/app/user/cancelFollow").last())
    }

    // finding a user needs a keyword; a found user that I follow is unfollowed and followed again from the result
    @Test
    fun userIsFoundAndFollowed() {
        val search = start(SearchFriendActivity::class.java)
        click(search, R.id.searchText)
        assertEquals("请输入搜索内容", toastText())
        type(search, R.id.searchEditText, "阿梅")
        click(search, R.id.searchText)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the result") { list.adapter?.itemCount == 1 }
        assertEquals("听友阿梅", text(row(list, 0), R.id.userName))
        assertEquals("已关注", text(row(list, 0), R.id.followButton))
        // The same followButton toggles: on a followed user it posts cancelFollow, tapped again it
        // posts addFollow, each with id 10003. single() on addFollow shows the first tap sent no
        // follow.
        click(row(list, 0).findViewById(R.id.followButton))
        waitUntil("the unfollow") { text(row(list, 0), R.id.followButton) == "关注" }
        assertEquals("{\"id\":10003}", posts("/app/user/cancelFollow").last())
        click(row(list, 0).findViewById(R.id.followButton))
        waitUntil("the follow") { text(row(list, 0), R.id.followButton) == "已关注" }
        assertEquals("{\"id\":10003}", posts("/app/user/addFollow").single())
    }

    // my QR card decodes to my card; scanning it opens the card's homepage, another code is refused.
    // Robolectric has no camera: the decode result is handed to the scanner's callback that the screen set.
    @Test
    fun qrCardScansToTheHomepage() {
        val card = start(MyErcodeActivity::class.java)
        val code = card.findViewById<ImageView>(R.id.img_code)
        waitUntil("the QR image") { code.drawable is BitmapDrawable }
        val bitmap = (code.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with the width as stride, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Decoding the shown bitmap proves the image itself scans, not only that some text was
        // handed to an encoder.
        val decoded = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text

        click(card, R.id.btn_scan)
        val scan = next()
        val scanner = scan.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView
        // The callback is read from the BarcodeView's private field callback, the one the scan
        // screen registered; calling it delivers a result as a camera read would.
        val callback = ReflectionHelpers.getField<BarcodeCallback>(scanner, "callback")
        // A foreign URL is refused with a toast and leaves the scan screen waiting, so the second
        // result below is still handled.
        callback.barcodeResult(BarcodeResult(Result("https://example.com/", null, null, BarcodeFormat.QR_CODE), null))
        assertEquals("无效二维码，请扫描有效的名片二维码", toastText())
        callback.barcodeResult(BarcodeResult(Result(decoded, null, null, BarcodeFormat.QR_CODE), null))
        val home = started()
        assertEquals(FriendDetailActivity::class.java.name, home.component!!.className)
        // The card's text resolves to uid 10001, the signed-in user, and the scan screen finishes
        // after starting the homepage.
        assertEquals("10001", home.getStringExtra("uid"))
        assertTrue(scan.isFinishing)
    }
}
