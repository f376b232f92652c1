/*
 * Shows a contact screen where a copy button places a fixed contact text on the clipboard and
 * confirms with a toast, while the title bar's back button closes the screen. The layout is drawn
 * edge to edge, so its root view is padded by the system bar insets.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityContactToUsBinding

class ContactToUsActivity : BaseActivity() {
    private lateinit var binding: ActivityContactToUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityContactToUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // After enableEdgeToEdge the content would extend under the status and navigation bars, so
        // the root view takes their insets as padding; the insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

        binding.btnCopy.setOnGlobalSingleClickListener {
            // The copied text is fixed here, not read from the layout.
            copyToClipboard(this, "contact@mailbox.example")
            ToastUtils.showShort("复制成功")

        }
    }
    /**
     * Replaces whatever primary clip the clipboard held; the label defaults when callers pass only
     * the text, as the button does.
     */
    fun copyToClipboard(context: Context, text: String, label: String = "Copied Text") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
