/*
 * Screen that shows either a confirmation for submitted feedback or the outcome of a report,
 * chosen from the intent extras. The companion starter packs type and hasResult into a bundle.
 * initView reads them through initData, which picks one of two setup paths for the title and icon,
 * and then makes the title bar's left button close the screen.
 */
package com.syvonor.hearing.ui.heargroup

import android.content.res.ColorStateList
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearGroupInformBackBinding

class HearGroupInformBackActivity :
    BaseNewActivity<ActivityHearGroupInformBackBinding>() {

    override fun getViewBinding(): ActivityHearGroupInformBackBinding {
        return ActivityHearGroupInformBackBinding.inflate(layoutInflater)
    }

    /**
     * 0 显示提交反馈，1 显示举报结果
     */
    private var type = 0
    /**
     * Stays null only when the intent carries no extras, because getBoolean yields false for a
     * missing or null entry.
     */
    private var hasResult: Boolean? = null
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initData()
        binding.bar.onTitleBarListener = object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        }
    }

    private fun initData(){
        intent.extras?.let {
            // A missing type gives 0, so the feedback view is the default.
            type = it.getInt("type")
            hasResult = it.getBoolean("hasResult")
        }

        // Any type other than 0 or 1 leaves the layout's own icon and title as they are.
        when(type){
            0 ->{
                initBackView()
            }
            1 ->{
                initResultView()
            }
        }
    }
    private fun initBackView(){
        binding.img.apply {
            setImageResource(R.drawable.ico_right2)
            imageTintList = ColorStateList.valueOf(getColor(R.color.color_ff43cf7c))
        }
    }
    private fun initResultView(){
        binding.bar.title = "举报结果"
        binding.img.apply {
            // Only an explicit true shows the green check; false or null shows the orange point
            // icon.
            if (hasResult == true){
                setImageResource(R.drawable.ico_right2)
                imageTintList = ColorStateList.valueOf(getColor(R.color.color_ff43cf7c))
            }else{
                setImageResource(R.drawable.ico_point1)
                imageTintList = ColorStateList.valueOf(getColor(R.color.color_FFFF7D03))
            }
        }
    }

    companion object {
        /**
         * 跳转举报反馈页
         */
        fun startHearGroupInformBackActivity(type:Int = 0,hasResult:Boolean? = null) {
            ActivityUtils.startActivity(
                bundleOf(
                    "hasResult" to hasResult,
                    "type" to type
                ),HearGroupInformBackActivity::class.java)
        }
    }
}
