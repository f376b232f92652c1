/*
 * Shows the last guide page, where a skip button counts down and then opens the login screen and
 * finishes the host activity. Tapping the button opens login at once. A runnable on a main-looper
 * handler drives the countdown. It is posted in onResume and removed in onPause and onDestroyView,
 * so it only advances while the page is resumed.
 */
package com.syvonor.hearing.ui.guide

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.ui.login.LoginActivity

import uni.UNIBC9BF5E.databinding.FragmentGuide5Binding

class Guide5Fragment : BaseNewFragment<FragmentGuide5Binding>() {

    companion object {
        @JvmStatic
        fun newInstance() = Guide5Fragment()
    }

    override fun getViewBinding(): FragmentGuide5Binding {
        return FragmentGuide5Binding.inflate(layoutInflater)
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Seconds left. It is never reset, so after a pause the countdown resumes from the remaining
     * value rather than restarting at 3.
     */
    private var time = 3
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Trace from 3: one second after resume the label reads 2s, then 1s, then time reaches
            // 0, so login opens after three ticks.
            time -= 1
            binding.txTimeBtn.text = ("跳过" + time + "s")
            if (time > 0) {
                handler.postDelayed(this, 1000)
            } else {
                binding.txTimeBtn.text = "跳过"
                startLoginActivity()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txTimeBtn.setOnGlobalSingleClickListener {
            startLoginActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(runnable, 1000)
    }

    override fun onPause() {
        // Removing the callback here also stops a pending tick when a skip tap finishes the
        // activity, so login is not started a second time.
        handler.removeCallbacks(runnable)
        super.onPause()
    }

    private fun startLoginActivity() {
        ActivityUtils.startActivity(LoginActivity::class.java)
        requireActivity().finish()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(runnable)
        super.onDestroyView()
    }
}
