/*
 * Shows the store entry screen with no logic beyond layout setup, drawing edge to edge and padding
 * its root view so content stays clear of the system bars.
 */
package com.syvonor.hearing.ui.my.storeenter

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.syvonor.hearing.base.BaseActivity
import uni.UNIBC9BF5E.R

/**
 * Description: <店铺入驻><br>
 */
class StoreEnterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_store_enter)
        // The root view with id main gets padding equal to the system bar insets on each side, and
        // the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

}
