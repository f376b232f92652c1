/*
 * Shows a form for reporting wrong product information: the product fields arrive prefilled from
 * the launch bundle and are locked, while the user types an error description capped at 200
 * characters and optional contact details. initView must read the bundle before building the
 * views, because initViewDetail reads the lateinit param. Tapping the title bar's right action
 * checks that the description is not empty, then sends contact, content, spuId and the stored UID
 * to the view model. When the view model's LiveData emits, a success screen opens and this one
 * closes. The companion starter writes param and from under the same keys that iniData reads.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.viewmodel.AddProductToCompareViewModel
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAddProductToErrorBinding

@SuppressLint("ClickableViewAccessibility")
class AddProductToErrorActivity : BaseNewActivity<ActivityAddProductToErrorBinding>() {
    /**
     * Set only in iniData; if the intent has no extras it stays unset, and the first read in
     * initViewDetail throws.
     */
    private lateinit var param: AddProductToErrorParam
    /**
     * Stays 0 unless the launcher passes 1, which is the only value that changes the title bar
     * text.
     */
    private var from = 0
    override fun getViewBinding(): ActivityAddProductToErrorBinding =
        ActivityAddProductToErrorBinding.inflate(layoutInflater)

    private val model: AddProductToCompareViewModel by viewModels()

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        iniData()
        initViewDetail()
        initClick()
    }


    private fun iniData() {
        intent.extras?.run {
            // Keys "param" and "from" must match the bundle built in
            // startAddProductToErrorActivity.
            param = getSerializable("param") as AddProductToErrorParam
            from = getInt("from")
        }
        if (from == 1) {
            binding.bar.title = "产品信息报错"
        }

    }

    /**
     * Becomes true once the LiveData observer is attached, so repeated taps on the right action
     * don't stack extra observers that would each open the success screen.
     */
    private var modelState = false
    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                val content = binding.edInput.text.toString()
                if (content.isEmpty()) {
                    ToastUtils.showShort("请输入错误信息")
                    return
                }
                val contact = binding.edContactInformation.edContent.text.toString()
                val spuId = param.spuId
                // Falls back to an empty string when no UID is stored, so the non-null assertion
                // below only fails if MMKV itself returns null.
                val uid = MMKV.defaultMMKV().getString("UID", "")
                // The request is sent on every valid tap, even after the observer exists; only the
                // observer registration is guarded.
                model.addProductErrorCorrection(contact, content, spuId, uid!!)
                if (!modelState) {
                    modelState = true
                    // Observes with this activity's lifecycle; the emitted data is not inspected,
                    // and any emission opens the success screen with argument 1 and finishes this
                    // screen.
                    model.addProductErrorCorrectionData.observe(this@AddProductToErrorActivity) { data ->
                        AddProductSuccessActivity.startAddProductSuccessActivity(1)
                        finish()
                    }
                }
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViewDetail() {
        with(param) {
            binding.edBrands.edContent.setText(brandName)
            binding.edSeries.edContent.setText(seriesName)
            binding.edLevel.edContent.setText(levelName)
            binding.edModel.edContent.setText(modelName)
            binding.edCatalog.edContent.setText(catalog)
        }
        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: pasting text that makes the input 230 characters long deletes characters
            // 200 to 230 and shows a toast. That delete fires this callback again with a length of
            // 200, so the else branch sets the counter to 200/200.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > 200) {
                        s.delete(200, s.length)
                        ToastUtils.showShort("输入内容，长度不能超过200")
                        changeNum(200)
                    } else {
                        changeNum(s.length)
                    }
                } else {
                    changeNum(0)
                }
            }

            @SuppressLint("SetTextI18n")
            private fun changeNum(nume: Int) {
                // Counter format is current length over the fixed 200 limit used above.
                binding.txNum.text = "$nume/200"
            }
        })
        // Product fields are shown read-only, since the flag defaults to false; the contact field
        // stays editable.
        setEditTextEnable(binding.edBrands.edContent)
        setEditTextEnable(binding.edSeries.edContent)
        setEditTextEnable(binding.edLevel.edContent)
        setEditTextEnable(binding.edModel.edContent)
        setEditTextEnable(binding.edCatalog.edContent)
        setEditTextEnable(binding.edContactInformation.edContent, true)



        setEditTextEnable(binding.edBrands.edContent)
        setEditTextEnable(binding.edBrands.edContent)

        with(binding.edBrands) {
            tvName.text = tvName.context.getString(R.string.brands1)
            TextViewUtil.setTextViewFirstRed(tvName)
            edContent.hint = edContent.context.getString(R.string.please_input_brands)
        }
        with(binding.edSeries) {
            tvName.text = "*系列"
            TextViewUtil.setTextViewFirstRed(tvName)
            edContent.hint = getString(R.string.please_input_series)
        }

        with(binding.edLevel) {
            tvName.text = "*等级"
            TextViewUtil.setTextViewFirstRed(tvName)
            edContent.hint = "请输入等级"
        }
        with(binding.edModel) {
            tvName.text = "*型号"
            TextViewUtil.setTextViewFirstRed(tvName)
            edContent.hint = "请输入型号"
        }
        with(binding.edCatalog) {
            tvName.text = "*机型"
            TextViewUtil.setTextViewFirstRed(tvName)
            edContent.hint = "请输入机型"
        }
        with(binding.edContactInformation) {
            tvName.text = "联系方式"
            edContent.hint = "微信/手机/QQ"
        }
        with(binding.edInput){
            TextViewUtil.setEditTextHintFirstRed(this,this.hint.toString())
            // Keep the parent from intercepting touches while the input is being scrolled
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (v is EditText) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // Parent interception stays blocked for the whole gesture and is released
                        // on ACTION_UP. Returning false lets the EditText still handle the touch
                        // itself.
                        if (event!!.action == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    return false
                }

            })
        }
    }

    /**
     * Disables by default, so callers must pass true to keep a field editable.
     */
    private fun setEditTextEnable(editText: EditText, enabled: Boolean = false) {
        editText.isEnabled = enabled
    }

    companion object {
        /**
         * from defaults to 0, which keeps the layout's default title.
         */
        fun startAddProductToErrorActivity(param: AddProductToErrorParam, from: Int = 0) {
            ActivityUtils.startActivity(
                bundleOf(
                    "param" to param,
                    "from" to from
                ),
                AddProductToErrorActivity::class.java
            )
        }
    }

}
