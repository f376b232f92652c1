/*
 * Collects a device name and registers it for the store whose id MMKV holds under store_id.
 * Success is reported back through onAddDeviceName. On first use, Confirm creates and binds an
 * AddStoreDevicesPresenter and sends a StoreDevicesRequest. The presenter's onAddStoreDevices
 * callback then either hands the name to the caller and dismisses, or shows the server message.
 * The presenter is unbound when the dialog's window detaches.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.presenter.AddStoreDevicesPresenter
import com.syvonor.hearing.request.StoreDevicesRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.DialogAddDeviceBinding

class InputDeviceNameDialog(
    private val context: Context,
    private val onAddDeviceName: (String) -> Unit,
) : Dialog(context) , AddStoreDevicesPresenter.Callback{
    private var mAddStoreDevicesPresenter: AddStoreDevicesPresenter? = null
    private lateinit var binding: DialogAddDeviceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither back nor outside taps close this dialog, so only Cancel or a successful add
        // dismisses it.
        DialogStyleUtils.setupBottomRoundDialog(this,uni.UNIBC9BF5E.R.drawable.dialog_bg49, cancelable = false, canceledOnTouchOutside = false)
        binding = DialogAddDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initClick()
    }

    private fun initView() {
        binding.edtName.setRadioCorner(context.resources.getDimension(cn.garnotia.commonsize.R.dimen.normal_22dp))
    }
    private fun initClick() {
        binding.btnCancel.setOnGlobalSingleClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnGlobalSingleClickListener {
            val addDeviceName = binding.edtName.text.toString()
            // Only emptiness is checked, so a name made of spaces is accepted.
            if (addDeviceName.isNotEmpty()) {
                // The presenter is created on the first confirm and reused on later ones.
                if (mAddStoreDevicesPresenter == null) {
                    mAddStoreDevicesPresenter = AddStoreDevicesPresenter().apply {
                        bindView(this@InputDeviceNameDialog)
                    }
                }

                // If no store id is stored, no request is sent and the user sees no message.
                MMKV.defaultMMKV().getString("store_id", null)?.let {
                    mAddStoreDevicesPresenter?.addStoreDevices(
                        StoreDevicesRequest(
                            it,
                            addDeviceName
                        )
                    )
                }
            }
            else ToastUtils.showLong(context.getString(uni.UNIBC9BF5E.R.string.please_input_device_name))
        }
    }

    override fun onAddStoreDevices(data: BaseResponse) {
        if(data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            // This re-reads the field instead of using the submitted value, so any edit made while
            // the request was pending is what gets reported.
            onAddDeviceName(binding.edtName.text.toString())
            dismiss()
        }else{
            ToastUtils.showLong(data.msg)
        }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
    }

    override fun onDetachedFromWindow() {
        mAddStoreDevicesPresenter?.unBindView()
        super.onDetachedFromWindow()
    }
}
