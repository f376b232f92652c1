/*
 * A pause screen in the hearing test that watches ambient noise and lets the user continue or
 * quit. Each volume reading passed to onVolumeChanged is compared with NOISE_LEVE, and the screen
 * swaps between a noisy look (orange animation, grey button) and a quiet look (green animation,
 * blue button) only when the state changes. currentState holds the latest verdict, and the next
 * button uses it either to finish at once with NEED_CHECK_NOISE set to true or to ask for
 * confirmation first. The companion flag stays true from initView until onDestroy.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.content.res.ColorStateList
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestStartParentActivity
import com.syvonor.hearing.util.AudioRecordDemo.Companion.NEED_CHECK_NOISE
import com.syvonor.hearing.util.AudioRecordDemo.Companion.NOISE_LEVE
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.MaterialConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestPauseBinding

class ProfessionalTestPauseActivity : ProfessionalTestStartParentActivity<ActivityProfessionalTestPauseBinding>() {

    override fun getViewBinding(): ActivityProfessionalTestPauseBinding {
        return ActivityProfessionalTestPauseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setViewMarginTopBarStatue(binding.bar)
        // This flag is shared by every instance. It is cleared only in onDestroy, so it reads true
        // for as long as any instance is between initView and onDestroy.
        ProfessionalTestPauseActivityState = true
        binding.bar.titleView.setTypeface(getTypeface(500))
        binding.bar.titleView.setTextSize(21f)
        // The orange scene matches the starting currentState of false. Because of this, the first
        // reading at or below the threshold triggers the switch to green.
        LottieAnimationViewUtil.loadAnimationFromRaw(
            binding.lottieAnimationView,
            "lottile_animals/main_scene_orange.json"
        )
        // The callback is enabled and has an empty body, so it swallows the back press. The screen
        // can then be left only through the title bar's right button, the next button or the tip
        // text.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //取消系统默认的退出机制
            }
        })
        initClick()
    }


    /**
     * This is true only after a reading at or below NOISE_LEVE, and false before any reading
     * arrives or after a reading above the threshold. onVolumeChanged uses it to redraw the UI
     * only on a transition.
     */
    private var currentState = false

    /**
     * A true value gives the enabled look (blue background, white text). A false value gives the
     * greyed look, although the button stays clickable.
     */
    private fun changeNextBtnColor(state: Boolean) {
        if (state) {
            binding.mbtnNext.backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_ff2279ea))
            binding.mbtnNext.setTextColor(getColor(R.color.white))
        } else {
            binding.mbtnNext.backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_ffefedf1))
            binding.mbtnNext.setTextColor(getColor(R.color.color_FFA6A6A6))
        }
    }

    private fun initClick() {

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(titleBar: TitleBar?) {
                // This debug-only toggle flips the shared threshold for every user of NOISE_LEVE.
                // A value of 50 becomes 100, and any other value, such as 100 or 70, becomes 50.
                if (isDebug(this@ProfessionalTestPauseActivity)) {
                    if (NOISE_LEVE == 50) {
                        NOISE_LEVE = 100
                    } else {
                        NOISE_LEVE = 50
                    }
                    showBottomToastShort("噪音阈值改成${NOISE_LEVE} 分贝")
                }
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showExitDialog()
            }
        })
        binding.mbtnNext.setOnGlobalSingleClickListener {
            // In the quiet state the button skips the dialog, sets NEED_CHECK_NOISE to true and
            // closes this screen.
            if (currentState) {
                NEED_CHECK_NOISE = true
                finish()
                return@setOnGlobalSingleClickListener
            }
            // In the noisy state, or before any reading, the user must confirm. Confirming sets
            // NEED_CHECK_NOISE to false and finishes, while cancelling leaves everything
            // unchanged.
            MaterialConfirmationDialog.Builder(this@ProfessionalTestPauseActivity)
                .setTitle("确定要继续检测吗？")
                .setContent("噪声过大可能影响测试准确性")
                .setNegativeButton("取消") {}
                .setPositiveButton("确定") {
                    NEED_CHECK_NOISE = false
                    finish()
                }
                .setCancelableOutside(true)
                .build()
                .showDialog(this@ProfessionalTestPauseActivity)
        }

        binding.txTip.setOnGlobalSingleClickListener {
            MaterialConfirmationDialog.Builder(this@ProfessionalTestPauseActivity)
                .setTitle("是否要退出检测？")
                .setContent("检测信息将不会保存")
                .setNegativeButton("取消") {}
                .setPositiveButton("确定") {
                    // The event is posted on the main thread 50 ms after the click handler
                    // returns. This screen does not call finish here.
                    Handler(mainLooper).postDelayed({
                        EventBus.getDefault().post(FinishProfessionalTestingEvent())
                    }, 50)
                }
                .setCancelableOutside(true)
                .build()
                .showDialog(this@ProfessionalTestPauseActivity)
        }
    }

    override fun onDestroy() {
        // The animation is released before super.onDestroy, while the binding can still be
        // reached.
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        ProfessionalTestPauseActivityState = false
        super.onDestroy()
    }

    override fun onVolumeChanged(volume: Double) {
        // launch needs an enclosing coroutine scope, which the parent activity provides. All view
        // updates then run on Main, whatever thread delivered the volume.
        launch {
            withContext(Dispatchers.Main) {
                if (isDebug(this@ProfessionalTestPauseActivity)) {
                    binding.debugTextDb.text = "$volume DB"
                    if (binding.debugTextDb.visibility != View.VISIBLE) {
                        binding.debugTextDb.visibility = View.VISIBLE
                    }
                }
                // Only a reading strictly above the threshold counts as noisy. With NOISE_LEVE at
                // 50, a reading of 50.0 is quiet and 50.1 is noisy.
                if (volume > NOISE_LEVE) {
                    // Repeated noisy readings fall through without reloading the animation or the
                    // drawables.
                    if (currentState) {
                        Log.d(TAG, "volume=$volume")
                        currentState = false
                        // Only this noisy transition clears the flag. The quiet branch leaves it
                        // alone, since the next button sets it on exit.
                        NEED_CHECK_NOISE = false
                        changeNextBtnColor(false)
                        LottieAnimationViewUtil.loadAnimationFromRaw(
                            binding.lottieAnimationView,
                            "lottile_animals/main_scene_orange.json"
                        )
                        ContextCompat.getDrawable(
                            this@ProfessionalTestPauseActivity,
                            R.drawable.ico_point1
                        )?.let {
                            binding.txNoiseState.setCompoundDrawablesWithIntrinsicBounds(
                                it,
                                null, null, null
                            )
                        }
                        binding.txNoiseState.setTextColor(getColor(R.color.color_ffff9840))
                        binding.txNoiseState.text = "噪音太大"
                    }
                } else {
                    if (!currentState) {
                        Log.d(TAG, "volume=$volume")
                        // The first quiet reading after any noisy period enables the button and
                        // shows the green scene and the check icon.
                        currentState = true
                        changeNextBtnColor(true)
                        LottieAnimationViewUtil.loadAnimationFromRaw(
                            binding.lottieAnimationView,
                            "lottile_animals/main_scene_green.json"
                        )
                        ContextCompat.getDrawable(
                            this@ProfessionalTestPauseActivity,
                            R.drawable.ico_right4
                        )?.let {
                            binding.txNoiseState.setCompoundDrawablesWithIntrinsicBounds(
                                it,
                                null, null, null
                            )
                        }
                        binding.txNoiseState.setTextColor(getColor(R.color.color_ff43cf7c))
                        binding.txNoiseState.text = "噪音正常"
                    }
                }
            }
        }

    }

    companion object {

        var ProfessionalTestPauseActivityState = false
    }


}
