/*
 * Shows a web page in a WebView, whose title and URL come from the extras that start() puts on the
 * intent, under a top bar with a back button and a share button. Tapping share, or a page calling
 * goToInvite through the JavaScript bridge, draws an invite card off screen into a bitmap and
 * shows it in a sharing dialog. From that dialog the bitmap goes to WeChat, or it is stored in
 * activityBitmap and saved to the gallery. Saving uses MediaStore from Android 10 onward; below
 * that it writes a file directly once storage permission is granted. onCreate creates the bridge
 * object before initWebView, so the bridge is registered on the WebView before the first page
 * loads.
 */
package com.syvonor.hearing.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.dialog.DialogShareToWXApp
import com.syvonor.hearing.view.dialog.DialogShareWebInterface
import com.syvonor.hearing.wechat.WeChatShareManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityWebActivityBinding
import uni.UNIBC9BF5E.databinding.ViewActivityBinding

class WebActivityActivity : BaseActivity() {

    companion object {
        private const val REQUEST_CODE_PERMISSIONS = 101

        private const val REQUEST_SCAN_CODE = 10000

        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"


        /**
         * Puts the title and URL on the intent as extras; onCreate reads them back and falls back
         * to an empty string when either is missing.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivityActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
            }
            context.startActivity(intent)
        }

        /**
         * Computed once, when the companion object is initialised. hasPermissions and
         * requestPermissions only read it below Android 10, so in practice only
         * WRITE_EXTERNAL_STORAGE is ever checked or requested.
         */
        private val REQUIRED_PERMISSIONS = getRequiredPermissions()

        private fun getRequiredPermissions(): Array<String> {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> { // Android 13+
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                }
                // Android 10 to 12 need nothing, because saving there goes through MediaStore.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> { // Android 10+
                    arrayOf()
                }
                else -> {
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    lateinit var binding: ActivityWebActivityBinding

    /**
     * Set from the intent extra and overwritten by the privacy and agreement branch of the
     * WebViewClient; it is also shown as the top bar title.
     */
    var currentTitle = ""
    private var currentUrl = ""
    private lateinit var mDialogShareToWXApp: DialogShareToWXApp
    private val urlHistory = mutableListOf<String>()
    private var shareWebInterface: ShareWebInterface? = null
    /**
     * Set only by the dialog's save callback. It stays alive after the dialog closes, so the
     * permission-result callback can still save it.
     */
    private var activityBitmap: Bitmap? = null


    /**
     * The binding must be inflated before initTopBar and initWebView, because both read from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        currentUrl = intent.getStringExtra(EXTRA_URL) ?: ""

        Log.d(TAG, "onCreate: currentUrl=$currentUrl")

        shareWebInterface = ShareWebInterface()

        initTopBar()
        initWebView()
        loadUrl(currentUrl)
    }


    private fun initTopBar() {
        // Read before the top bar is laid out. If the window insets are not yet available,
        // getStatusBarHeight falls back to the system dimen resource.
        val statusHeight = getStatusBarHeight(this)
        // Deferred with post so that layoutParams exist. For example, at density 3 with a 72 px
        // status bar, the height becomes 168 + 72 = 240 px, with 72 px of top padding.
        binding.topbar.post {
            // 设置topbar高度为56dp加上状态栏高度
            val originalHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics)
                    .toInt()
            val params = binding.topbar.layoutParams
            params.height = originalHeight + statusHeight
            binding.topbar.layoutParams = params

            // 调整内部内容的位置，确保不被状态栏挡住
            binding.topbar.setPadding(0, statusHeight, 0, 0)
        }
        binding.topbar.setTitle(currentTitle)

        val leftBtn = binding.topbar.addLeftImageButton(
            R.mipmap.ic_back,
            R.id.bar_left
        )
        // The back arrow goes through onBackPressed, so it steps back through WebView history
        // before it closes the activity.
        leftBtn.setOnGlobalSingleClickListener {
            onBackPressed()
        }

        val rightBtn = binding.topbar.addRightImageButton(
            R.drawable.ic_share2,
            R.id.bar_right
        )
        rightBtn.setOnGlobalSingleClickListener {
            val bitmap = generateShareImage()
            if (bitmap != null) {
                showDialogShareToWXApp(bitmap)
            } else {
                showToast("生成分享图片失败")
            }
        }
    }

    /**
     * Builds a new dialog each time and stores it in mDialogShareToWXApp, which closeDialog reads
     * to remove it. Each callback hands on the bitmap the dialog supplies, not the one passed in
     * here.
     */
    private fun showDialogShareToWXApp(bitmap: Bitmap) {
        mDialogShareToWXApp = DialogShareToWXApp(
            this, bitmap,
            object : DialogShareWebInterface {

                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(
                        this@WebActivityActivity,
                        mDialogShareToWXApp
                    )
                }

                override fun shareWXFriend(drawToBitmap: Bitmap) {
                    WeChatShareManager.shareImage(drawToBitmap, false)
                    closeDialog()
                }

                override fun shareWX(drawToBitmap: Bitmap) {
                    WeChatShareManager.shareImage(drawToBitmap, true)
                    closeDialog()
                }

                override fun save(drawToBitmap: Bitmap) {
                    // Stored in the field before the check because, below Android 10, saving may
                    // have to wait for the permission result.
                    this@WebActivityActivity.activityBitmap = drawToBitmap
                    checkAndSaveNameCard()
                    closeDialog()
                }

            })
        DecorViewDialogHelper.showCustomDialog(this, mDialogShareToWXApp)
    }

    // 离屏绘制邀请视图生成分享图
    private fun generateShareImage(): Bitmap? {
        return try {
            // This local binding shadows the activity's binding. The card is never attached to the
            // window and is only measured, laid out and drawn.
            val binding = ViewActivityBinding.inflate(LayoutInflater.from(this))

            // 设置用户信息
            val inviteCode: String = UserInfoManager.getIdentifyCode() ?: ""
            binding.tvInviteCode.text = "邀请码：$inviteCode"

            // 测量
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val width = binding.root.measuredWidth
            val height = binding.root.measuredHeight

            // The UNSPECIFIED pass reports the card's natural size. If a dimension comes out as
            // zero, it falls back to screen width or 80% of screen height; on a 1080×2400 screen
            // that is 1080 and 1920.
            val finalWidth = if (width > 0) width else resources.displayMetrics.widthPixels
            val finalHeight = if (height > 0) height else (resources.displayMetrics.heightPixels * 0.8).toInt()

            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY)
            )
            binding.root.layout(0, 0, finalWidth, finalHeight)

            // 创建Bitmap
            val bitmap = createBitmap(finalWidth, finalHeight)
            val canvas = Canvas(bitmap)

            // 绘制
            binding.root.draw(canvas)

            // 移除视图
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)

            bitmap
        } catch (e: Exception) {
            Log.e("WebActivityActivity", "生成分享图片失败", e)
            null
        }
    }

    // 检查并保存名片
    private fun checkAndSaveNameCard() {
        // Read into a local variable so the null check and the save see the same bitmap.
        val bitmap = activityBitmap

        if (bitmap != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+，使用MediaStore不需要动态权限
                saveBitmapToGallery(bitmap, "活动邀请_")
            } else {
                // Android 10以下需要存储权限
                if (hasPermissions()) {
                    saveBitmapToGallery(bitmap, "活动邀请_")
                } else {
                    // 请求权限
                    requestPermissions()
                }
            }
        } else {
            showToast("图片数据为空")
        }
    }

    // 检查权限
    private fun hasPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+，使用MediaStore不需要存储权限
            true
        } else {
            // Only reached below Android 10, where REQUIRED_PERMISSIONS holds the storage-write
            // permission.
            EasyPermissions.hasPermissions(this, *REQUIRED_PERMISSIONS)
        }
    }

    // 请求权限
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+，直接保存
            activityBitmap?.let { bitmap ->
                saveBitmapToGallery(bitmap, "活动邀请_")
            }
        } else {
            // The result comes back through onRequestPermissionsResult with
            // REQUEST_CODE_PERMISSIONS.
            EasyPermissions.requestPermissions(
                this,
                "需要存储权限来保存名片到相册",
                REQUEST_CODE_PERMISSIONS,
                *REQUIRED_PERMISSIONS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is matched and the permission checked again, so a denial simply does
        // nothing and any other request code is ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS && hasPermissions()) {
            activityBitmap?.let { bitmap ->
                saveBitmapToGallery(bitmap, "活动邀请_")
            }
        }
    }

    // 保存图片到相册
    private fun saveBitmapToGallery(bitmap: Bitmap, title: String) {
        // Both branches report success with their own toast. IOException and SecurityException are
        // caught here; any other exception propagates.
        try {
            // 生成文件名
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // Callers pass a prefix that already ends in an underscore, so the name has two
            // underscores before the timestamp.
            val fileName = "${title}_$timestamp.jpg"

            // 保存图片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+使用MediaStore
                saveImageUsingMediaStore(bitmap, fileName)
            } else {
                // Android 10以下使用传统方式
                saveImageLegacy(bitmap, fileName)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showToast("保存失败: ${e.message}")
        } catch (e: SecurityException) {
            e.printStackTrace()
            showToast("保存失败: 没有存储权限")
            // Below Android 10, a missing permission triggers a new request, and a grant then
            // saves again through onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions()
            }
        }
    }

    // Android 10+使用MediaStore保存
    private fun saveImageUsingMediaStore(bitmap: Bitmap, fileName: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The image goes into a "听友说" subfolder of Pictures. The check repeats the
                // caller's version check and is always true here.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/听友说")
            }
        }

        val resolver = contentResolver
        // insert returning null is turned into an IOException, so saveBitmapToGallery shows the
        // failure toast.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("创建媒体记录失败")

        // use closes the stream even when the code throws. On a null stream or a failed compress,
        // the row just inserted is deleted so no empty gallery entry is left.
        resolver.openOutputStream(uri).use { outputStream ->
            if (outputStream == null) {
                resolver.delete(uri, null, null)
                throw IOException("获取输出流失败")
            }
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                resolver.delete(uri, null, null)
                throw IOException("图片压缩失败")
            }
            showToast("已保存到相册")
        }
    }

    // 传统方式保存
    private fun saveImageLegacy(bitmap: Bitmap, fileName: String) {
        // 获取相册目录
        val picturesDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "听友说"
        )
        // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
        // below throws an IOException instead.
        if (!picturesDir.exists()) {
            picturesDir.mkdirs()
        }

        val imageFile = File(picturesDir, fileName)
        // use closes the stream even when compress fails and the exception is thrown.
        FileOutputStream(imageFile).use { outputStream ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                throw IOException("图片保存失败")
            }
            outputStream.flush()

            // 通知系统扫描新图片
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imageFile)
                )
            )

            showToast("已保存到相册")
        }
    }

    // 显示Toast
    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tries three sources in order: the decor view's status-bar insets when they report more than
     * zero, then the framework dimen status_bar_height, then 0.
     */
    protected fun getStatusBarHeight( context: Context): Int {
        // 方法1：使用WindowInsets
        if (context is Activity) {
            val decorView = context.window.decorView
            val rootInsets = ViewCompat.getRootWindowInsets(decorView)
            rootInsets?.let { insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                if (statusBarInsets.top > 0) {
                    return statusBarInsets.top
                }
            }
        }

        // 方法2：使用dimen资源（备用方案）
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            // 方法3：默认值（兜底方案）
            0
        }
    }


    override fun onBackPressed() {
        // Goes back one page. If that reaches the first page, it clears both the WebView history
        // and urlHistory, so a later back press closes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            if (!binding.webView.canGoBack()) {
                binding.webView.clearHistory()
                urlHistory.clear()
            }
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = binding.webView

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportMultipleWindows(false)
            javaScriptCanOpenWindowsAutomatically = true
        }

        // shareWebInterface is assigned in onCreate before this call, so the bridge is exposed to
        // pages as AndroidJSInterface and this client is installed.
        shareWebInterface?.let { shareWebInterface ->
            webView.addJavascriptInterface(shareWebInterface, "AndroidJSInterface")
            // 设置WebViewClient
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // With a null request, returning false lets the WebView load the URL itself.
                    val url = request?.url?.toString() ?: return false

                    // Web URLs are loaded in this same WebView, so they stay in its back history.
                    // Any other scheme is handed to the system as an ACTION_VIEW intent.
                    return if (url.startsWith("http://") || url.startsWith("https://")) {
                        webView.loadUrl(url)
                        true
                    } else {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            }
        }  ?: run {
            // 如果shareWebInterface为null，使用普通配置
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString() ?: return false

                    // Any URL containing these words also switches the title to the privacy-policy
                    // title before it loads.
                    if (url.contains("privacy") || url.contains("agreement")) {
                        currentTitle = "隐私协议"
                        binding.topbar.setTitle(currentTitle)
                        webView.loadUrl(url)
                        return true
                    }

                    return if (url.startsWith("http://") || url.startsWith("https://")) {
                        webView.loadUrl(url)
                        true
                    } else {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            }
        }

        // An empty WebChromeClient keeps the WebView's default handling of JavaScript dialogs and
        // titles.
        webView.webChromeClient = object : WebChromeClient() {}
    }


    private fun loadUrl(url: String) {
        currentUrl = url
        binding.webView.loadUrl(url)
    }

    /**
     * The bridge is removed and the reference cleared before the WebView is torn down.
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        binding.webView.removeJavascriptInterface("AndroidJSInterface")
        shareWebInterface = null
        safeDestroyWebView(binding.webView)
        super.onDestroy()
    }

    private fun safeDestroyWebView(webView: WebView) {
        try {
            // onDestroy already runs on the UI thread, so this block runs at once. It loads
            // about:blank and detaches the WebView from its parent before calling destroy.
            runOnUiThread {
                webView.stopLoading()
                webView.webViewClient = object : WebViewClient() {}
                webView.webChromeClient = null
                webView.clearHistory()
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearMatches()
                webView.loadUrl("about:blank")
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.destroy()
            }
        } catch (e: Exception) {
            Log.w("WebView", "Cleanup failed: ${e.message}")
        }
    }

    // JavaScript接口类
    inner class ShareWebInterface {
        @JavascriptInterface
        fun goToInvite() {
            Log.d("WebActivityActivity", "goToInvite called from JS")
            runOnUiThread {
                val bitmap = generateShareImage()
                if (bitmap != null) {
                    showDialogShareToWXApp(bitmap)
                } else {
                    showToast("生成分享图片失败")
                }
            }
        }

        @JavascriptInterface
        fun getInviteCode(): String {
            // Called on the bridge thread. A null code becomes an empty string.
            return UserInfoManager.getIdentifyCode() ?: ""
        }

        @JavascriptInterface
        fun getUserInfo(): String {
            // Returns the map's toString form, such as {inviteCode=..., platform=android}, not
            // JSON.
            return mapOf(
                "inviteCode" to (UserInfoManager.getIdentifyCode() ?: ""),
                "platform" to "android"
            ).toString()
        }
    }
}
