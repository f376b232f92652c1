/*
 * Shows three privacy switches for being found by ID, by mobile number and by QR code, loads their
 * values from the server and writes changes back. On create, the activity binds itself to a getter
 * presenter and an updater presenter, then asks for the current flags using the UID kept in MMKV.
 * Each flag is an int: 0 shows its switch as selected and 1 as unselected. A tap flips one switch
 * and sends all three flags with the identify code in a single JSON body. A rejected update
 * restores the last confirmed values and reloads.
 */
package com.syvonor.hearing.ui.my.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.GetAllowFindPresenter
import com.syvonor.hearing.presenter.UpdateAllowFindPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApiUserSetting
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityPrivacySettingsBinding

/**
 * 隐私设置页面
 * 包含以下功能：
 * 1. 允许通过ID找到我
 * 2. 允许通过手机号找到我
 * 3. 允许通过二维码找到我
 */
class PrivacySettingsActivity : BaseActivity(), GetAllowFindPresenter.Callback, UpdateAllowFindPresenter.Callback {
    private lateinit var binding: ActivityPrivacySettingsBinding
    private val getAllowFindPresenter: GetAllowFindPresenter = GetAllowFindPresenter()
    private val updateAllowFindPresenter: UpdateAllowFindPresenter = UpdateAllowFindPresenter()
    
    /**
     * These pending flags go out with the next update. They start at 1, so every switch shows
     * unselected until a load succeeds.
     */
    private var allowIdFind = 1
    private var allowMobileFind = 1
    private var allowCodeFind = 1

    // Last values the server confirmed; flags go back to these when an update is rejected.
    private var settingsLoaded = false
    private var savedIdFind = 1
    private var savedMobileFind = 1
    private var savedCodeFind = 1

    // Both callbacks declare these defaults; use GetAllowFindPresenter.Callback's
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super<GetAllowFindPresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<GetAllowFindPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<GetAllowFindPresenter.Callback>.onRequestFinish(presenter, request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTopBar()
        initViews()
        // Binding happens before loadSettings, so both presenters already hold this activity when
        // the first request starts.
        initPresenters()
        loadSettings()
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener {
                finish()
            }
        binding.topbar.setTitle("隐私设置")
    }

    private fun initViews() {
        // At this point the flags still hold their defaults, so all three switches are drawn
        // unselected.
        updateSwitchState()

        binding.switchId.setOnClickListener {
            toggleSwitch(it, "id")
        }

        binding.switchPhone.setOnClickListener {
            toggleSwitch(it, "phone")
        }

        binding.switchQrCode.setOnClickListener {
            toggleSwitch(it, "qrCode")
        }
    }

    private fun initPresenters() {
        getAllowFindPresenter.bindView(this)
        updateAllowFindPresenter.bindView(this)
    }

    private fun loadSettings() {
        // The UID is read from the default MMKV store, with an empty string as the fallback when
        // no value is stored.
        val uid = MMKV.defaultMMKV().getString("UID", "")
        getAllowFindPresenter.getAllowFind(BaseRequest(uid.toString()))
    }

    private fun toggleSwitch(view: View, type: String) {
        // Until a load has succeeded, a tap only asks for the settings again: the switch is not
        // flipped and no update is sent.
        if (!settingsLoaded) {
            loadSettings()
            return
        }
        view.isSelected = !view.isSelected
        // Example: tapping an unselected switch makes it selected, giving 0; tapping it again
        // gives 1.
        val value = if (view.isSelected) 0 else 1

        when(type) {
            "id" -> allowIdFind = value
            "phone" -> allowMobileFind = value
            "qrCode" -> allowCodeFind = value
        }

        // All three flags are sent, not only the changed one, so the body always carries the full
        // pending state.
        val params = JsonUtils.toJson(
            "allowIdFind", allowIdFind,
            "allowMobileFind", allowMobileFind,
            "allowCodeFind", allowCodeFind,
            "identifyCode", UserInfoManager.getIdentifyCode()
        )
        
        updateAllowFindPresenter.update(JsonUtils.generateJsonContentTypeRequestBody(params))
    }

    private fun updateSwitchState() {
        binding.switchId.isSelected = allowIdFind == 0
        binding.switchPhone.isSelected = allowMobileFind == 0
        binding.switchQrCode.isSelected = allowCodeFind == 0
    }

    // UpdateAllowFindPresenter.Callback
    override fun onSuccess(data: BaseResponse) {
        // On an OK code the confirmed copies move up to the pending values, and later rejections
        // roll back to this point.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            savedIdFind = allowIdFind
            savedMobileFind = allowMobileFind
            savedCodeFind = allowCodeFind
            ToastUtils.showShort("设置已更新")
        } else {
            ToastUtils.showShort(data.msg ?: "更新设置失败")
            // The switch views are not reset here. They are redrawn by updateSwitchState once the
            // reload below answers, whether it succeeds or fails.
            allowIdFind = savedIdFind
            allowMobileFind = savedMobileFind
            allowCodeFind = savedCodeFind
            // 失败时重新加载设置
            loadSettings()
        }
    }

    // GetAllowFindPresenter.Callback
    override fun onDataSuccess(data: ApiUserSetting) {
        Log.e("Setting",data.data.toString())
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            Log.e("Setting",data.msg.toString())

            // With an OK code but null data, nothing changes and settingsLoaded keeps its value,
            // so before any successful load the next tap only reloads.
            data.data?.let {
                Log.d("Setting", (it.allowIdFind).toString() + "")
                allowIdFind = it.allowIdFind
                allowMobileFind = it.allowMobileFind
                allowCodeFind = it.allowCodeFind
                savedIdFind = allowIdFind
                savedMobileFind = allowMobileFind
                savedCodeFind = allowCodeFind
                // Setting this unlocks toggleSwitch, so taps from now on send updates.
                settingsLoaded = true
                updateSwitchState()
            }
        } else {
            // The switches are redrawn from the current flags, and settingsLoaded is left as it
            // was.
            ToastUtils.showShort(data.msg ?: "获取设置失败")
            updateSwitchState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are unbound here, pairing with the binding in initPresenters.
        updateAllowFindPresenter.unBindView()
        getAllowFindPresenter.unBindView()
    }
}
