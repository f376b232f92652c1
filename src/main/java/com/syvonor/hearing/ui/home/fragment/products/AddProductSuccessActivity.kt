/*
 * Confirms that a product was submitted. The title is chosen from the integer "from" extra: 0
 * gives the add-product title and 1 gives the error-report title. Pressing the title bar's back
 * arrow posts a close event, so listening screens such as AddProductActivity can finish, and then
 * this screen finishes too.
 */
package com.syvonor.hearing.ui.home.fragment.products

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.AddProductSuccessClosePreviousActivityEvent
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.ActivityAddProductSuccessBinding
import kotlin.properties.Delegates

class AddProductSuccessActivity : BaseNewActivity<ActivityAddProductSuccessBinding>() {

    /**
     * Delegates.notNull throws if the value is read before it is assigned, which is why initView
     * sets 0 before reading the extras.
     */
    private  var from : Int by Delegates.notNull()

    override fun getViewBinding(): ActivityAddProductSuccessBinding =
        ActivityAddProductSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        from =0
        intent.extras?.let {
            from = it.getInt("from",0)
        }

        // Values other than 0 and 1 leave the title from the layout.
        if(from == 0) {
            binding.bar.title = "新增产品"
        }else if(from == 1){
            binding.bar.title = "产品信息报错"
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                EventBus.getDefault().post(AddProductSuccessClosePreviousActivityEvent(true))
                finish()
            }
        })
    }
    companion object {

        /**
         * The default of 0 opens the add-product variant of the title.
         */
        fun startAddProductSuccessActivity(from: Int = 0) {
            ActivityUtils.startActivity(
                bundleOf("from" to from), AddProductSuccessActivity::class.java
            )
        }
    }
}
