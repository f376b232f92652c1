/*
 * Pauses a running test when the surroundings get too loud. While noise checking is on and the
 * screen is resumed, it receives readings from the shared AudioRecordDemo, and any reading
 * strictly above NOISE_LEVE opens the pause screen.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.base

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.ui.home.fragment.listenercheck.ProfessionalTestPauseActivity
import com.syvonor.hearing.util.AudioRecordDemo
import com.syvonor.hearing.util.VolumeListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ProfessionalTestNoiseParentActivity <T: ViewBinding>
    : ProfessionalTestFinishParentActivity<T>(), VolumeListener{




    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause means readings arrive only while
        // this screen is in the foreground.
        if (AudioRecordDemo.NEED_CHECK_NOISE){
            AudioRecordDemo.getInstance().register(this)
        }
    }

    override fun onPause() {
        if (AudioRecordDemo.NEED_CHECK_NOISE){
            AudioRecordDemo.getInstance().unregister(this)
        }
        super.onPause()
    }

    override fun onVolumeChanged(volume: Double) {

        launch {
            // The activity is started on the main dispatcher, and the state flag stops a burst of
            // loud readings from opening a second pause screen.
            withContext(Dispatchers.Main){
                if (volume > AudioRecordDemo.NOISE_LEVE
                    //如果已经打开了了暂停界面就不弹出
                    && !ProfessionalTestPauseActivity.ProfessionalTestPauseActivityState
                ){
                    //跳转到暂停页
                    ActivityUtils.startActivity(ProfessionalTestPauseActivity::class.java)

                }
            }
        }

    }


}
