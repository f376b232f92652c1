/*
 * Shows the About screen: the installed version, links to permission, privacy and web agreement
 * pages, a cache-clearing confirmation, a store-rating entry and an in-app update check. onCreate
 * binds a GetAppVersionPresenter and requests the server version once, and the result comes back
 * through onGetVersionSuccess. The justGetVersion flag decides what that callback does: while it
 * is true, the result only updates the status label, and after the user taps update it starts the
 * download through updateApp. The presenter is unbound in onDestroy.
 */
package com.syvonor.hearing.ui.my.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.GetAppVersionPresenter
import com.syvonor.hearing.response.ApiAppVersion
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.ui.web.WebActivity
import com.syvonor.hearing.util.AppMarketUtils
import com.syvonor.hearing.util.CacheHelper
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAboutHearingBinding

class AboutUsActivity : BaseActivity(), GetAppVersionPresenter.Callback {
    private lateinit var binding: ActivityAboutHearingBinding

    // 是否是首次获取版本信息
    private var justGetVersion = true

    // 记录最新版本信息
    private var dataVersion: BaseNewResponse<ApiAppVersion>? = null
    /**
     * Nullable so onCreate can bind it once and onDestroy can unbind it safely.
     */
    private var presenter: GetAppVersionPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutHearingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (presenter == null) {
            presenter = GetAppVersionPresenter()
            presenter?.bindView(this)
        }

        // The request is asynchronous, so dataVersion stays null until an OK response reaches
        // onGetVersionSuccess.
        presenter?.getVersion()
        binding.txVersion.text = "版本号:" + AppUtils.getAppVersionName()

        initTopBar()
        initClick()
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("关于我们")
    }

    private fun initClick() {
        binding.btnPermissionManage.setOnGlobalSingleClickListener {
            startActivity(Intent(this, PermissionManagerActivity::class.java))
        }

        binding.btnPrivacySetting.setOnGlobalSingleClickListener {
            startActivity(Intent(this, PrivacySettingsActivity::class.java))
        }

        binding.btnUserProtocol.setOnGlobalSingleClickListener {
            WebActivity.start(this, "用户协议", "https://www.app.example/userAgreement.html")
        }

        binding.btnPrivacyPolicies.setOnGlobalSingleClickListener {
            WebActivity.start(this, "隐私政策", Constant.PRIVACY_POLICY)
        }

        binding.btnPersonalInfo.setOnGlobalSingleClickListener {
            WebActivity.start(this, "个人信息收集清单", "https://www.app.example/collectionList/index.html")
        }

        binding.btnThirdInfo.setOnGlobalSingleClickListener {
            WebActivity.start(this, "第三方信息共享清单", "https://www.app.example/thirdpartyList/index.html#/")
        }

        binding.btnClearCache.setOnGlobalSingleClickListener {
            showDelCommentDialog()
        }

        binding.conUpdate.setOnGlobalSingleClickListener {
            // 点击了检查更新
            justGetVersion = false
            // If no OK response is stored yet, the tap does nothing here, but a later OK response
            // starts the update because the flag is already false.
            dataVersion?.let {
                updateApp(it)
            }
        }

        binding.btnGoRemark.setOnGlobalSingleClickListener {
            AppMarketUtils.gotoMarketForRating(this, "setting_page")
        }
    }

    private var mDelCacheDialog: DialogConfirmationNewView? = null
    fun showDelCommentDialog() {
        // The check compares the formatted size string with "0K", so any other text opens the
        // dialog.
        if (CacheHelper.getTotalCacheSize(this) == "0K") {
            ToastUtils.showShort("没有可清理的缓存")
            return
        }
        // The dialog is built only on the first call and reused afterwards, so its message keeps
        // the cache size read at that time.
        if (null == mDelCacheDialog) {
            val mDelCacheDialogBean = DialogConfirmationNewViewBean(
                "清理缓存",
                null,
                "累计${CacheHelper.getTotalCacheSize(this)}应用缓存数据可清除，确认清除？",
                cancelableOutside = false
            )
            mDelCacheDialog =
                DialogConfirmationNewView(this, null, mDelCacheDialogBean, null)
        }
        // The listener is reassigned on every call, and both buttons remove the dialog from the
        // decor view. OK clears the cache first.
        mDelCacheDialog!!.mInterface = object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@AboutUsActivity, mDelCacheDialog!!)
            }

            override fun onOkClick() {
                CacheHelper.clearAllCache(this@AboutUsActivity)
                DecorViewDialogHelper.removeDialog(this@AboutUsActivity, mDelCacheDialog!!)
            }
        }
        DecorViewDialogHelper.showCustomDialog(this, mDelCacheDialog!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops the presenter from calling back into a destroyed activity.
        presenter?.unBindView()
    }

    // interface
    override fun onGetVersionSuccess(data: BaseNewResponse<ApiAppVersion>) {
        Log.d("VersionUpdate", "返回结果: ${data.code}")
        // Responses whose code is not OK are ignored, so the label and dataVersion stay unchanged.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            Log.d("VersionUpdate", "服务器版本: ${data.data.version}, 版本码: ${data.data.versionCode}")
            Log.d("VersionUpdate", "当前版本: ${ApkUtil.getVersionCode(this@AboutUsActivity)}, 版本码: ")
            Log.d("VersionUpdate", "强制更新: ${data.data.forceUpdate == 1}")

            dataVersion = data
            // For example, an installed versionCode of 12 against a server value of 13 shows
            // "最新版：" plus the server's version name. An equal or higher installed code shows
            // "已是最新版本".
            if (justGetVersion) { // 重置页面
                binding.txVersionState.text =
                    if (AppUtils.getAppVersionCode() >= data.data.versionCode)
                        "已是最新版本"
                    else
                        "最新版：" + data.data.version
            } else { // 点击了检查更新，立即进行更新
                updateApp(data)
            }
        }
    }

    // 版本更新
    private fun updateApp(data: BaseNewResponse<ApiAppVersion>) {
        // The download uses the server's url, version code, name and reasons, and a forceUpdate
        // value of 1 marks the upgrade as forced.
        val downloadManager = DownloadManager.Builder(this).apply {
            apkUrl(data.data.url)
            apkName("hearing.apk")
            smallIcon(R.mipmap.ic_launcher)
            apkVersionCode(data.data.versionCode)
            apkVersionName(data.data.version)
            forcedUpgrade(data.data.forceUpdate == 1)
            apkDescription(data.data.reasons)
        }.build()
        // The safe call means a null result from build() starts nothing.
        downloadManager?.download()
    }
}
