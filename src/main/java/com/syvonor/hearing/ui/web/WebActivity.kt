/*
 * Shows a web page in a WebView under a top bar whose title follows the page. start packs a title
 * and a URL into the intent, and onCreate reads them, sets up the bar and the WebView clients,
 * then loads the URL. Tapped links stay inside the WebView for http(s) addresses and are handed to
 * other apps for other schemes. The back button walks the WebView history before it closes the
 * screen, and onDestroy tears the WebView down before the activity's own teardown.
 */
package com.syvonor.hearing.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.syvonor.hearing.base.BaseActivity

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityWebBinding

class WebActivity : BaseActivity() {
    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"

        /**
         * The title becomes the first text on the bar and the URL becomes the first page loaded; a
         * missing extra is read as an empty string in onCreate.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityWebBinding

    /**
     * Text on the top bar; it is replaced later by page titles from onReceivedTitle and by the
     * privacy branch of link handling.
     */
    private var currentTitle: String = ""
    /**
     * Set only through loadUrl, so it holds the first address and not pages reached by tapping
     * links.
     */
    private var currentUrl: String = ""

    // 用于管理WebView的历史记录
    private val urlHistory = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化数据
        currentTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        currentUrl = intent.getStringExtra(EXTRA_URL) ?: ""

        // The bar and both clients must exist before the first load, so that the first page's
        // title and links already pass through them.
        initTopBar()
        initWebView()
        loadUrl(currentUrl)
    }

    private fun initTopBar() {
        val topbar = binding.topbar
        topbar.setTitle(currentTitle)
        topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener {
                onBackPressed()
            }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // 优先处理WebView内部返回
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()

            // Checked again right after goBack: once no history is left, the first page is
            // showing, so the remaining history is dropped.
            if (!binding.webView.canGoBack()) {
                // 已经回到最初页面，清除历史
                binding.webView.clearHistory()
                urlHistory.clear()
            }
        } else {
            // 关闭当前Activity
            super.onBackPressed()
        }
    }

    private fun initWebView() {
        val webView = binding.webView

        // 配置WebView设置
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // 不支持多窗口
            setSupportMultipleWindows(false)
        }

        // 设置WebView客户端
        webView.webViewClient = object : WebViewClient() {
            @SuppressLint("RestrictedApi")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // A null request returns false, which leaves the load to the WebView itself.
                val uri = request?.url ?: return false
                val url = uri.toString()

                return when {
                    // 处理所有隐私相关链接
                    url.contains("privacy") || url.contains("agreement") -> {
                        // 更新标题
                        currentTitle = "隐私协议"
                        binding.topbar.setTitle(currentTitle)

                        // 在当前WebView加载隐私协议
                        webView.loadUrl(url)
                        true
                    }
                    // 处理普通网页
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        webView.loadUrl(url)
                        true
                    }
                    // 处理其他协议
                    else -> {
                        try {
                            // Schemes such as tel: or mailto: go to whichever app claims them; if
                            // none does, startActivity throws and false lets the WebView handle
                            // the URL.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            }
        }

        // 设置WebView Chrome客户端来处理标题更新
        webView.webChromeClient = object : WebChromeClient() {
            @SuppressLint("RestrictedApi")
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrBlank() && !title.contains("http") && !title.contains("www")) {
                    currentTitle = title
                    binding.topbar.setTitle(currentTitle)
                }
            }
        }
    }

    private fun loadUrl(url: String) {
        currentUrl = url
        binding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy, while the binding and the view are still attached.
        safeDestroyWebView(binding.webView)
        super.onDestroy()
    }

    /**
     * 安全销毁 WebView，防止内存泄漏和警告
     */
    private fun safeDestroyWebView(webView: WebView) {
        // onDestroy runs on the main thread, so runOnUiThread runs the block at once and every
        // step finishes before super.onDestroy.
        try {
            // 确保在主线程执行
            runOnUiThread {
                // 停止加载
                webView.stopLoading()

                // 清除客户端
                webView.webViewClient = object : WebViewClient() {}
                // With both clients replaced, no title or link callbacks reach this activity's
                // binding during teardown.
                webView.webChromeClient = null

                // 清除缓存和历史记录
                webView.clearHistory()
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearMatches()

                // 加载空白页以断开对上下文的引用
                webView.loadUrl("about:blank")

                // 从父容器移除
                val parent = webView.parent
                // The view is detached from its parent first; destroy comes last because the view
                // must not be used after it.
                if (parent is ViewGroup) {
                    parent.removeView(webView)
                }

                // 销毁 WebView
                webView.destroy()
            }
        } catch (e: Exception) {
            // 捕获所有异常，防止崩溃
            Log.w("WebView", "Cleanup failed: ${e.message}")
        }
    }
}
