/*
 * Shows a store's fit technicians in a list, in one of two modes chosen by the "isUser" intent
 * extra. In user mode, the list is read once from StoreDetailCertifiedActivity.fitTechnicianList
 * and converted in initView, the title bar's right button is hidden, and no request is sent.
 * Otherwise, each onResume fetches the list for storeId through GetFitTechnicianPresenter, and its
 * success callback fills the adapter. Deletion goes through a confirmation dialog and
 * DeleteFitTechnicianPresenter, whose success callback reloads the list. initData must run before
 * initView, because the adapter and the click handler read isUser.
 */
package com.syvonor.hearing.ui.business.fit_technician

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.FitTechnicianAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.DeleteFitTechnicianPresenter
import com.syvonor.hearing.presenter.GetFitTechnicianPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetFitTechnicianResponse
import com.syvonor.hearing.response.StoreDetailResponse
import com.syvonor.hearing.response.Technician
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityFitTechnicianBinding

class FitTechnicianActivity : BaseActivity(), GetFitTechnicianPresenter.Callback,
    DeleteFitTechnicianPresenter.Callback {
    private lateinit var binding: ActivityFitTechnicianBinding
    private var mAdapter: FitTechnicianAdapter? = null
    private var mDeleteFitTechnicianPresenter: DeleteFitTechnicianPresenter? = null

    private var mGetFitTechnicianPresenter: GetFitTechnicianPresenter? = null
    /**
     * Set only from the intent extras in initData. When true, the screen is read-only and never
     * loads from the network.
     */
    private var isUser = false
    /**
     * Comes from the "storeId" extra, or in onResume from the MMKV "store_id" key. While it is
     * null, no fetch or reload is sent.
     */
    private var storeId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFitTechnicianBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This order matters: initView passes isUser to the adapter and decides from it whether to
        // wire item clicks, so initView would see the default false if initData ran after it.
        initData()
        initView()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Runs on every return to the screen, so coming back from AddFitTechnicianActivity refetches
     * the list. The presenter is created and bound only on the first call.
     */
    override fun onResume() {
        super.onResume()
        if (!isUser) {
            if (mGetFitTechnicianPresenter == null) {
                mGetFitTechnicianPresenter = GetFitTechnicianPresenter()
                mGetFitTechnicianPresenter?.bindView(this)
            }
            // The stored store id is used only when no "storeId" extra was given. If both are
            // missing, the list stays empty and txNothing keeps its layout state.
            if (storeId == null && !isUser) {
                storeId = MMKV.defaultMMKV().getString("store_id", null)
            }
            storeId?.let { mGetFitTechnicianPresenter?.getFitTechnician(BaseRequest(it)) }

        }
    }

    private fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            isUser = bundle.getBoolean("isUser", false)
            storeId = bundle.getString("storeId")
        }
        if (isUser) {
            binding.bar.rightView.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // Opens the editor with no extras, whereas an item click passes the technician id,
                // isUser and storeId.
                ActivityUtils.startActivity(AddFitTechnicianActivity::class.java)

            }

        })
        mAdapter = FitTechnicianAdapter(this, isUser)
        binding.recyclerView.adapter = mAdapter
        if (isUser) {
            // Users see the technicians of the store opened in StoreDetailCertifiedActivity
            StoreDetailCertifiedActivity.fitTechnicianList?.let {
                val list = ArrayList<Technician>()
                it.forEach {
                    list.add(changeFitTechniciansBeanToTechnicianBean(it))
                }
                mAdapter?.setNewData(list)
            }

        }
        if (!isUser) {
            // Only non-user mode makes items clickable, so users cannot open the editor.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = mAdapter?.getItem(position)
                Log.d("FitTechnicianActivity", "FitTechnicianActivity-data.id:${data?.id}")
                ActivityUtils.startActivity(
                    bundleOf(

                        "id" to data?.id,

                        "isUser" to isUser,

                        "storeId" to storeId

                    ), AddFitTechnicianActivity::class.java

                )
            }
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    /**
     * Copies only the fields the store-detail bean carries into Technician and leaves the other
     * constructor positions null. The final flag is always false, and the score is passed as its
     * toString() text.
     */
    private fun changeFitTechniciansBeanToTechnicianBean(bean: StoreDetailResponse.DataBean.FitTechniciansBean): Technician {
        val fitTechnicianName = bean.fitTechnicianName
        val fitTechnicianPhoto = bean.fitTechnicianPhoto
        val selfIntroduction = bean.selfIntroduction
        val years = bean.years
        val certificateLevel = bean.certificateLevel
        val certificateStatus = bean.certificateStatus
        val fitTechnicianScore = bean.fitTechnicianScore.toString()
        return Technician(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            fitTechnicianName,
            fitTechnicianPhoto,
            null,
            null,
            years,
            selfIntroduction,
            certificateLevel,
            null,
            certificateStatus,
            fitTechnicianScore,
            false,
        )
    }

    /**
     * Only the positive button sends a request, and it sends the single id as a one-element list.
     * The delete presenter is created and bound on the first confirmation and then reused.
     */
    fun delFitTechnician(id: Long) {
        MaterialConfirmationDialog.Builder(this)
            .setTitle("是否要删除此验配师？")
            .setNegativeButton("取消") {
            }.setPositiveButton("确定") {
                if (mDeleteFitTechnicianPresenter == null) {
                    mDeleteFitTechnicianPresenter = DeleteFitTechnicianPresenter()
                    mDeleteFitTechnicianPresenter!!.bindView(this)
                }
                mDeleteFitTechnicianPresenter?.deleteFitTechnician(listOf(id))
            }.setCancelableOutside(true).build().showDialog(this)
    }

    /**
     * Detaches this activity from whichever presenters were created before it is destroyed.
     */
    override fun onDestroy() {
        mDeleteFitTechnicianPresenter?.unBindView()
        mGetFitTechnicianPresenter?.unBindView()
        super.onDestroy()
    }

    /**
     * Codes 0 and 200 both count as success. A null data hides the list behind txNothing, and an
     * empty non-null list also shows txNothing.
     */
    override fun onGetFitTechnicianSuccess(data: GetFitTechnicianResponse) {
        // Any other code shows the response message as a toast and leaves the current list as it
        // is.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {

            data.data?.let {
                binding.txNothing.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                mAdapter?.setNewData(it)
            } ?: run { binding.txNothing.visibility = View.VISIBLE }

        } else ToastUtils.showShort(data.message)


    }

    override fun onDeleteFitTechnicianSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            // The reload uses the get presenter, which onResume creates only in non-user mode.
            // When that presenter or storeId is null, the success toast shows but the list is not
            // refreshed.
            storeId?.let {
                mGetFitTechnicianPresenter?.getFitTechnician(BaseRequest(it))
            }
        } else ToastUtils.showShort(data.msg)

    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }
}
