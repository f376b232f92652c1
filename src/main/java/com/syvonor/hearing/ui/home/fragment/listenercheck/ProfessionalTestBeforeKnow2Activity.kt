/*
 * Keeps the "next" button disabled behind a spinning loader until a wired or Bluetooth headset is
 * reported, then enables it to open ProfessionalTestBeforeKnow3Activity. While the screen is
 * resumed, it listens for headset state and, when NEED_CHECK_NOISE is set, for volume readings. A
 * reading above NOISE_LEVE opens ProfessionalTestPauseActivity. EventBus links it to the rest of
 * the test flow: FinishProfessionalTestingEvent closes it, and the title bar's confirm dialog
 * posts that event.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.AudioRecordDemo.Companion.NEED_CHECK_NOISE
import com.syvonor.hearing.util.AudioRecordDemo.Companion.NOISE_LEVE
import com.syvonor.hearing.util.CoroutineHeadsetMonitor
import com.syvonor.hearing.util.RotationAnimationHelper
import com.syvonor.hearing.util.VolumeListener
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MaterialConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestBeforeKnow2Binding

@SuppressLint("SetTextI18n")
class ProfessionalTestBeforeKnow2Activity : BaseNewActivity<ActivityProfessionalTestBeforeKnow2Binding>(),
    VolumeListener,CoroutineHeadsetMonitor.HeadsetListener {
    /**
     * Set once initView first registers the headset listener, so onResume and onPause only
     * re-register or unregister after that first registration.
     */
    private var isRegisterCoroutineHeadsetMonitor = false

    override fun getViewBinding(): ActivityProfessionalTestBeforeKnow2Binding =
        ActivityProfessionalTestBeforeKnow2Binding.inflate(layoutInflater)

    private lateinit var loadingAnimal: RotationAnimationHelper
    /**
     * loadingAnimal must be created before startMoniterHeadset, because headset callbacks call
     * start or cancel on it and would hit an uninitialised lateinit otherwise.
     */
    override fun initView() {
        binding.bar.setViewMarginTopBarStatue()
        binding.bar.titleView.typeface = getTypeface(500)
        binding.bar.titleView.textSize = 21F
        EventBus.getDefault().register(this)
        loadingAnimal = RotationAnimationHelper(binding.imgLoading, lifecycleOwner = this)
        initClick()
        initData()

        startMoniterHeadset()
    }

    private fun startMoniterHeadset(){
        // Headset callbacks from this registration drive headsetConnect and headsetDisConnect
        // through onHeadsetStateChanged.
        CoroutineHeadsetMonitor.getInstance(this).register(this)
        isRegisterCoroutineHeadsetMonitor = true
    }

    /**
     * Stops and hides the loader, shows the connected icon, and makes the button usable with its
     * label.
     */
    private fun headsetConnect() {
        binding.imgLoading.visibility = View.GONE
        binding.imgEraphone.setImageResource(R.mipmap.ear_phone_ok)
        loadingAnimal.cancel()
        binding.mbtnNext.apply {
            text = "下一步"
            isEnabled = true
        }
    }

    /**
     * Clears the label and disables the button, so the next step can't be reached until a headset
     * connects again.
     */
    private fun headsetDisConnect() {
        binding.imgLoading.visibility = View.VISIBLE
        binding.imgEraphone.setImageResource(R.mipmap.earphone)
        loadingAnimal.start()
        binding.mbtnNext.apply {
            text = ""
            isEnabled = false
        }
    }

    private fun initData() {

    }


    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {

                MaterialConfirmationDialog.Builder(this@ProfessionalTestBeforeKnow2Activity)
                    .setTitle("是否要退出检测？")
                    .setContent("检测信息将不会保存")
                    .setNegativeButton("取消")
                    {
                    }
                    .setPositiveButton("确定")
                    {
                        // The 50 ms delay posts the event after the dialog's click handling
                        // returns. Subscribers, including this activity's closeActivity, then
                        // finish themselves.
                        Handler(mainLooper).postDelayed({
                            EventBus.getDefault().post(FinishProfessionalTestingEvent())
                        }, 50)
                    }
                    .setCancelableOutside(true)
                    .setCancelable(false)
                    .build()
                    .showDialog(this@ProfessionalTestBeforeKnow2Activity)
            }

            override fun onTitleClick(titleBar: TitleBar) {
                // Only debug builds react to title taps. Any value other than 50 is reset to 50,
                // so an unexpected threshold falls back to the lower one.
                if (isDebug(this@ProfessionalTestBeforeKnow2Activity)) {
                    // Debug builds: toggle the noise threshold between 50 and 100
                    if (NOISE_LEVE == 50)
                        NOISE_LEVE = 100
                    else
                        NOISE_LEVE = 50

                }
            }

        })
        // Only reachable once headsetConnect has enabled the button.
        binding.mbtnNext.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(ProfessionalTestBeforeKnow3Activity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners attach only while the screen is in the foreground, and onPause undoes them
        // with the same conditions.
        if (NEED_CHECK_NOISE)
            AudioRecordDemo.getInstance().register(this)
        if (isRegisterCoroutineHeadsetMonitor)
            CoroutineHeadsetMonitor.getInstance(this).register(this)
    }

    override fun onPause() {
        if (NEED_CHECK_NOISE)
            AudioRecordDemo.getInstance().unregister(this)
        if (isRegisterCoroutineHeadsetMonitor)
            CoroutineHeadsetMonitor.getInstance(this).unregister(this)
        super.onPause()
    }

    /**
     * The reading is handled on the main thread before starting an activity. For example, with
     * NOISE_LEVE at 50, a volume of 62.3 opens the pause screen unless its state flag already
     * marks it as active, which stops repeated launches.
     */
    override fun onVolumeChanged(volume: Double) {
        launch {
            withContext(Dispatchers.Main) {
                if (volume > NOISE_LEVE && !ProfessionalTestPauseActivity.ProfessionalTestPauseActivityState) {
                    ActivityUtils.startActivity(ProfessionalTestPauseActivity::class.java)
                }
            }
        }
    }

    /**
     * MAIN thread mode makes finish run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(event: FinishProfessionalTestingEvent) {
        Log.d(TAG, "closeActivity")
        finish()
    }

    override fun onDestroy() {
        // Pairs with the register call in initView, so a finished activity stops receiving
        // FinishProfessionalTestingEvent.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Wired and Bluetooth connections lead to the same ready state. Any state other than the three
     * handled leaves the UI as it is.
     */
    override fun onHeadsetStateChanged(state: CoroutineHeadsetMonitor.HeadsetState) {
        when(state) {
            CoroutineHeadsetMonitor.HeadsetState.WIRED_CONNECTED-> {
                Log.d(TAG, "耳机 WIRED_CONNECTED")
                headsetConnect()
            }
            CoroutineHeadsetMonitor.HeadsetState.BLUETOOTH_CONNECTED-> {
                Log.d(TAG, "耳机 BLUETOOTH_CONNECTED")
                headsetConnect()
            }
            CoroutineHeadsetMonitor.HeadsetState.DISCONNECTED-> {
                Log.d(TAG, "耳机 DISCONNECTED")
                headsetDisConnect()
            }
            else -> {

            }
        }
    }

}
