/*
 * Checks the room's background noise with the microphone before the hearing test continues.
 * initView asks for RECORD_AUDIO, and onResume checks it again; once granted, the screen registers
 * itself as a VolumeListener with the AudioRecordDemo singleton. Each volume reading is compared
 * with AudioRecordDemo.NOISE_LEVE. The screen then switches between a red "noise too loud" look
 * and a green "noise normal" look, and only the green look enables the next button. onPause
 * unregisters the listener, and isVolumeRegistered keeps onResume and the permission callback from
 * registering twice.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.PermissionHelper
import com.syvonor.hearing.util.RotationAnimationHelper
import com.syvonor.hearing.util.VolumeListener
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MaterialConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestBeforeKnow1Binding

/**
 * 环境噪音检测
 */

class ProfessionalTestBeforeKnow1Activity :
    ProfessionalTestFinishParentActivity<ActivityProfessionalTestBeforeKnow1Binding>(),
    VolumeListener {


    /**
     * Starts as null, becomes false while readings are above the threshold and true while they are
     * at or below it. Because null differs from both, the first reading always redraws one of the
     * two looks; after that, views are rebuilt only when the state flips.
     */
    var currentState : Boolean?=null
    private lateinit var loadingAnimal:RotationAnimationHelper
    private lateinit var mHandler: Handler
    /**
     * Drives the spinner and the next button through the observer in addObserve. The shown code
     * only ever sets it to true, in initView.
     */
    private val isLoading =MutableLiveData<Boolean>()
    /**
     * Set before register and cleared in onPause, so only one registration is active between a
     * resume and the next pause.
     */
    private var isVolumeRegistered = false

    private val permissionHelper by lazy { PermissionHelper(this) }

    override fun getViewBinding(): ActivityProfessionalTestBeforeKnow1Binding {
        return ActivityProfessionalTestBeforeKnow1Binding.inflate(layoutInflater)
    }


    /**
     * When permission is denied nothing happens, so no readings arrive and the screen keeps its
     * starting loading look.
     */
    private fun checkRecordAudioPermission() =
        permissionHelper.request(
            Manifest.permission.RECORD_AUDIO,
            "需要麦克风和位置权限来检测周围环境噪音水平",
            onGranted = { startEnvironmentDetection() },
            onDenied = {  }
        )


    /**
     * loadingAnimal must be created before addObserve, because the observer calls
     * loadingAnimal.start as soon as it receives the pending true value.
     */
    override fun initView() {
        super.initView()
        mHandler = Handler(mainLooper)
        checkRecordAudioPermission()
        binding.bar.setViewMarginTopBarStatue()
        binding.bar.titleView.apply {
            typeface=getTypeface(500)
            textSize =21f
        }
        LottieAnimationViewUtil.loadAnimationFromRaw(binding.lottieAnimationView, "lottile_animals/noise_green.json")
        loadingAnimal=RotationAnimationHelper(binding.imgLoading,this)
        // The screen starts with the spinner shown and the next button disabled with empty text.
        // Later volume readings change these views directly, without going through isLoading.
        isLoading.postValue(true)
        addObserve()
        initData()
        initClick()
    }


    /**
     * 初始化页面状态
     */
    private fun initViewDetail(){
        // Applies the same views as the loud branch of onVolumeChanged, including setting
        // currentState to false, so the two must be kept in step.
        binding.apply {
            LottieAnimationViewUtil.loadAnimationFromRaw(binding.lottieAnimationView, "lottile_animals/noise_red.json")
            val txtColor = getColor(R.color.color_ffff9840)

            // 给TextView添加左侧图片
            val drawableLeft = ContextCompat.getDrawable(this@ProfessionalTestBeforeKnow1Activity, R.drawable.ico_point1)

            // 设置图片到TextView
            drawableLeft?.let {
                txNoiseState.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
            txNoiseState.setTextColor(txtColor)
            mbtnNext.isEnabled=false
            mbtnNext.text = ""
            imgLoading.visibility = VISIBLE
            currentState=false
            txNoiseState.text="噪音太大"
        }
    }



    private fun initClick(){
        binding.apply {
            // Left finishes only this screen. Right asks for confirmation before ending the whole
            // test.
            bar.onTitleBarListener  = object : OnTitleBarListener{

                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }

                override fun onTitleClick(titleBar: TitleBar?) {
                    // In debug builds, tapping the title toggles the threshold between 50 and 100;
                    // any other value becomes 50. The change takes effect on the next reading, for
                    // example a volume of 70 counts as loud at 50 but normal at 100.
                    if (isDebug(this@ProfessionalTestBeforeKnow1Activity)) {
                        if (AudioRecordDemo.NOISE_LEVE == 50) {
                            AudioRecordDemo.NOISE_LEVE = 100
                        } else {
                            AudioRecordDemo.NOISE_LEVE = 50
                        }
                    }
                }

                override fun onRightClick(titleBar: TitleBar?) {
                    MaterialConfirmationDialog.Builder(this@ProfessionalTestBeforeKnow1Activity)
                        .setTitle("是否要退出检测？")
                        .setContent("检测信息将不会保存")
                        .setNegativeButton("取消") {
                        }
                        .setPositiveButton("确定") {
                            // The finish event is posted on the main looper 50 ms after the
                            // confirm click, not from inside the dialog callback.
                            Handler(mainLooper).postDelayed(
                                {EventBus.getDefault().post(FinishProfessionalTestingEvent())}, 50)

                        }
                        .setCancelableOutside(true)
                        .build()
                        .showDialog(this@ProfessionalTestBeforeKnow1Activity)
                }

            }

            mbtnNext.setOnGlobalSingleClickListener  {
                // Sets the shared flag on AudioRecordDemo before opening the second notice screen.
                AudioRecordDemo.NEED_CHECK_NOISE=true
                ActivityUtils.startActivity(bundleOf(),ProfessionalTestBeforeKnow2Activity::class.java)
            }


        }
    }

    private fun addObserve(){
        // The observer is bound to this activity's lifecycle. True shows and spins the loading
        // image and disables the button; false hides it, stops the rotation and labels the button
        // "下一步".
        isLoading.observe(this){
            binding.apply {
                imgLoading.visibility= if(it)VISIBLE else GONE
                mbtnNext.isEnabled=!it
                if(it){
                    mbtnNext.text=""
                    loadingAnimal.start()
                } else {
                    mbtnNext.text="下一步"
                    loadingAnimal.cancel()
                }
            }
        }
    }





    private fun startEnvironmentDetection() {
        // Repeat calls are ignored while registered, so the permission callback and onResume can
        // both call this safely.
        if (isVolumeRegistered) return
        isVolumeRegistered = true
        AudioRecordDemo.getInstance()
            .register(this)
    }

    override fun onResume() {
        super.onResume()
        // onPause always unregisters, so each resume has to register again, but only when the
        // microphone permission is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startEnvironmentDetection()
        }
    }

    override fun onPause() {
        // Unregisters before the superclass pause, then clears the flag so the next onResume
        // registers again.
        AudioRecordDemo.getInstance()
            .unregister(this)
        isVolumeRegistered = false
        super.onPause()
    }

    override fun onDestroy() {
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onVolumeChanged(volume: Double) {
        // The callback's thread is not fixed, so view work is switched to the main dispatcher.
        // Example with a threshold of 50: a reading of 62 shows the red look once, and further
        // loud readings change nothing because currentState is already false; a reading of 40 then
        // switches to green and enables the button.
        launch {
            withContext(Dispatchers.Main) {
                binding.apply {
                    // The comparison is strict, so a reading exactly equal to NOISE_LEVE counts as
                    // normal.
                    if (volume > AudioRecordDemo.NOISE_LEVE) {
                        if (currentState!=false) {
                            LottieAnimationViewUtil.loadAnimationFromRaw(binding.lottieAnimationView, "lottile_animals/noise_red.json")


                            val txtColor = getColor(R.color.color_ffff9840)
                            val drawableLeft = ContextCompat.getDrawable(this@ProfessionalTestBeforeKnow1Activity, R.drawable.ico_point1)
                            drawableLeft?.let {
                                txNoiseState.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                            }
                            txNoiseState.setTextColor(txtColor)
                            mbtnNext.isEnabled=false
                            mbtnNext.text = ""
                            imgLoading.visibility = VISIBLE
                            currentState=false
                            txNoiseState.text="噪音太大"
                        }
                    } else {
                        if (currentState!=true) {
                            LottieAnimationViewUtil.loadAnimationFromRaw(binding.lottieAnimationView, "lottile_animals/noise_green.json")

                            val txtColor = getColor(R.color.color_ff43cf7c)
                            val drawableLeft = ContextCompat.getDrawable(this@ProfessionalTestBeforeKnow1Activity, R.drawable.ico_right4)
                            drawableLeft?.let {
                                txNoiseState.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                            }
                            txNoiseState.setTextColor(txtColor)

                            mbtnNext.isEnabled=true
                            mbtnNext.text = "下一步"
                            imgLoading.visibility = GONE
                            currentState=true
                            txNoiseState.text="噪音正常"
                        }

                    }
                }
            }
        }
    }

    /**
     * Empty; it is called once from initView after the observers are set up.
     */
    fun initData() {

    }

}
