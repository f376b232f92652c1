/*
 * A dialog shown at the bottom that reports the headset state during testing, switching its
 * content between the two states held in mState. onCreate inflates the binding before it applies
 * the state. The exit button posts FinishProfessionalTestingEvent on the default EventBus and then
 * dismisses.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.DialogHeadsetOfflineBinding

class HeadSetOfflineDialog(private val context: Context,private var mState:Boolean = true) : Dialog(context){
   private lateinit var binding: DialogHeadsetOfflineBinding
   /**
    * setDialogState reads binding, so this must only run after onCreate has inflated it. An
    * earlier call throws, because the lateinit is still unset.
    */
   fun changeState(state:Boolean) {
        mState = state
    setDialogState()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogStyleUtils.setupBottomRoundDialogWidth09(this,uni.UNIBC9BF5E.R.drawable.dialog_bg_white_53, cancelable = true, canceledOnTouchOutside = true)
        binding = DialogHeadsetOfflineBinding.inflate(layoutInflater)
        setDialogState()
        binding.txExit.setOnGlobalSingleClickListener {
            EventBus.getDefault().post(FinishProfessionalTestingEvent())
            dismiss()
        }
        setContentView(binding.root)

    }

    // mState true: headset disconnected, false: reconnected
    private fun setDialogState() {
        if (mState) {
            // Exit is offered only while disconnected. In the reconnected state it uses GONE, so
            // it takes no layout space.
            binding.txExit.visibility = View.VISIBLE
            binding.txTip.text = "重新连接耳机以恢复测试"
            binding.txTitle.setTextColor(context.getColor(uni.UNIBC9BF5E.R.color.color_ffff0000))
            binding.imgEar.setBackgroundResource(uni.UNIBC9BF5E.R.drawable.bg_gray_84)
        } else {
            binding.txExit.visibility = View.GONE
            binding.txTip.text = "现在将恢复测试"
            binding.txTitle.setTextColor(context.getColor(uni.UNIBC9BF5E.R.color.color_ff43cf7c))
            binding.imgEar.setBackgroundResource(uni.UNIBC9BF5E.R.drawable.bg_green_84)
        }
    }
}
