/*
 * Runs the first step of the store application. It takes an optional "storeId" from the intent
 * extras and forwards it to Settled2Activity when the button is tapped. It stays registered on
 * EventBus so that an ApplyStoreFinishEvent closes it.
 */
package com.syvonor.hearing.ui.store

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.event.ApplyStoreFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySettled1Binding

class Settled1Activity : BaseActivity() {

    private lateinit var binding:ActivitySettled1Binding
    /**
     * This stays empty when the activity is launched without extras, and is then forwarded as "".
     */
    private var storeId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivitySettled1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity must be registered for closeActivity to receive events. It is unregistered
        // in onDestroy.
        EventBus.getDefault().register(this)
        initTopBar()
        initData()
        binding.bt.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(bundleOf("storeId" to storeId),Settled2Activity::class.java)
        }
    }

    private fun initTopBar() {
        // 左侧返回按钮
        binding.topbar.addLeftImageButton(
            R.mipmap.iv_gold_back, R.id.bar_left
        ).setOnClickListener { finish() }
    }

    private fun initData() {
        if (intent.extras!=null){
            storeId = intent.extras!!.getString("storeId","")
        }
    }


    /**
     * This is called on the main thread whenever an ApplyStoreFinishEvent is posted while the
     * activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(event: ApplyStoreFinishEvent){
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
