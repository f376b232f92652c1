/*
 * Shows the store's certification list and leads to the add/edit screen. onCreate sets up the
 * title bar and the RecyclerView adapter, and it binds a GetCertificateListPresenter. Each
 * onResume requests the list for the store id saved in MMKV under "store_id", so the list reloads
 * when the user comes back from AddAuthenticationActivity. The presenter answers through
 * onCertificateListSuccess, which fills the adapter and shows or hides the empty-state text. The
 * activity unbinds from the presenter in onDestroy.
 */
package com.syvonor.hearing.ui.business.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.AuthenticationAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.GetCertificateListPresenter
import com.syvonor.hearing.request.CertificateListRequest
import com.syvonor.hearing.response.CertificationResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityAuthenticationBinding

class AuthenticationActivity : BaseActivity(), GetCertificateListPresenter.Callback {

    private lateinit var binding: ActivityAuthenticationBinding

    private var mGetCertificateListPresenter: GetCertificateListPresenter? = null

    private var mAdapter: AuthenticationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        // Edge-to-edge drawing is on, so the root view is padded by the system bar insets to keep
        // content from being drawn under the status or navigation bars. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The null check keeps one presenter per activity instance. It is created in onCreate,
        // which always runs before the first onResume that uses it.
        if (mGetCertificateListPresenter == null) {
            mGetCertificateListPresenter = GetCertificateListPresenter()
            mGetCertificateListPresenter?.bindView(this)
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // The right action opens the add screen with no extras. An item click passes the
                // chosen item under "Certification", so the same screen serves both new and
                // existing entries.
                ActivityUtils.startActivity(AddAuthenticationActivity::class.java)
            }
        })
        mAdapter = AuthenticationAdapter()
        binding.recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            ActivityUtils.startActivity(
                bundleOf("Certification" to mAdapter?.getItem(position)),
                AddAuthenticationActivity::class.java
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first. "store_id" must already be saved in MMKV
        // before this screen opens, because the !! turns a missing value into a
        // NullPointerException.
        mGetCertificateListPresenter?.getCertificateList(
            CertificateListRequest(
                MMKV.defaultMMKV().getString(
                    "store_id",
                    null
                )!!
            )
        )
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    override fun onDestroy() {
        // The presenter is detached from this activity before the activity is torn down.
        mGetCertificateListPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onCertificateListSuccess(data: CertificationResponse) {
        // Either of two HttpStatus codes counts as success. Any other code only toasts the server
        // message and leaves the current list as it is.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val certifications = data.data
            if (certifications != null) {
                binding.txNothing.visibility = View.GONE
                mAdapter?.setNewData(certifications)
                // A null list and an empty list both show the "nothing" text, while a non-empty
                // list hides it.
                binding.txNothing.visibility = if (certifications.isEmpty()) View.VISIBLE else View.GONE
            } else {
                binding.txNothing.visibility = View.VISIBLE
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

}
